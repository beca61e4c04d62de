/*
 * Wraps a stored content function and a flag value as a two-argument function: invoking it with a
 * ComposeContext hands the content, composer and adjusted flags to
 * ComposeThemeEditor.EditInfoComposeTheme and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeThemeInvoker implements Function2 {

    public final int flags;
    public final Function2 content;

    public ComposeThemeInvoker(int i, Function2 function2) {
        this.content = function2;
        this.flags= i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags, so stored flags of 4 are passed in as 5.
        int flags = ComposeFlags.updateChangedFlags(this.flags | 0x1);
        ComposeThemeEditor.EditInfoComposeTheme(this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
