/*
 * One Function2 class serves three callbacks, chosen by kind, with owner cast to the type each one
 * needs. Kind 0 delegates to ChangeIconSelectActivity.content. Kind 1 composes the title text. Any
 * other kind emits a SelectionEvent built from the two Integer arguments into the owner's events.
 */
package unnamed;

import com.welrovan.editlib.ChangeIconSelectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconSelectLambda implements Function2 {
    public final int kind;
    public final Object owner;

    public IconSelectLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return ChangeIconSelectActivity.content((ChangeIconSelectActivity) owner, (ComposerScope) first, (Integer) second);
            case 1:
                ChangeIconSelectActivity changeIconSelectActivity = (ChangeIconSelectActivity) owner;
                ComposerScope composerScope = (ComposerScope) first;
                // The title is recomposed unless the low two bits of the changed mask equal 2 and
                // the composer reports skipping; in that case the group is skipped as a whole.
                if ((((Integer) second).intValue() & 3) != 2 || !((Composer) composerScope).isSkipping()) {
                    ((Composer) composerScope).startReplaceGroup(269945572);
                    String iconPackTitle = changeIconSelectActivity.getIconPackTitle();
                    // An empty icon pack title is replaced by the pref_icon_theme_title string
                    // resource.
                    if (iconPackTitle.length() == 0) {
                        iconPackTitle = StringResources.stringResource(com.mi.launcher.cool.R.string.pref_icon_theme_title, (Composer) composerScope);
                    }
                    ((Composer) composerScope).endGroup(false);
                    // The text color is read from ThemeColorsLocal through the composer, so the
                    // title follows the current theme colors.
                    TextKt.text(iconPackTitle, null, ((ThemeColors) ((Composer) composerScope).consume(ThemeColorsLocal.local)).textColor, 0L, 0L, 0L, 0, false, 1, 0, null, (Composer) composerScope, 0, 3072, 122874);
                } else {
                    ((Composer) composerScope).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Both arguments are unboxed as Integer, so for any kind other than 0 and 1 they must
            // be non-null Integers.
            default:
                ((SelectionHost) owner).events.emit(new SelectionEvent(((Integer) first).intValue(), ((Integer) second).intValue()));
                return Unit.INSTANCE;
        }
    }
}
