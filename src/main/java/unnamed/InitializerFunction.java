package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers chosen by type. Type 6 takes a ViewHelper holding a view and gives the
 * input method manager of the view's context.
 */
public final class InitializerFunction implements Function0<Object> {
    public final int type;
    public final Object owner;

    public InitializerFunction(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 6:
                View view = (View) ((ViewHelper) owner).target;
                return view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            default:
                throw new IllegalStateException("unknown initializer type " + type);
        }
    }
}
