/*
 * Routes each accepted value by kind. Kinds 0 and 1 pass the Function1 target and the value to two
 * static helpers in ads_mobile_sdk.ds0. Any other kind treats the value as a BarAction and hands
 * it to the BottomActionBar target with false.
 */
package unnamed;

import com.android.wallpaper.widget.BottomActionBar;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

public final class DispatchingConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchingConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ads_mobile_sdk.ds0.c((Function1) target, obj);
                return;
            case 1:
                ads_mobile_sdk.ds0.a((Function1) target, obj);
                return;
            default:
                BarAction event = (BarAction) obj;
                int i = BottomActionBar.h;
                ((BottomActionBar) target).b(event, false);
                return;
        }
    }

    /**
     * Composition uses the desugared default andThen.
     */
    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
