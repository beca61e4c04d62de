/*
 * A Consumer that calls start() on a Lifecycled argument when variant is 0, and calls stop() for
 * any other variant. Any argument that is not Lifecycled fails the cast with ClassCastException.
 */
package unnamed;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class LifecycleConsumer implements Consumer {
    public final int variant;

    public LifecycleConsumer(int variant) {
        this.variant = variant;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                Lifecycled lifecycled = (Lifecycled) obj;
                lifecycled.start();
                return;
            default:
                Lifecycled lifecycled2 = (Lifecycled) obj;
                lifecycled2.stop();
                return;
        }
    }

    /**
     * Chains a second consumer through the Consumer$_CC default implementation.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
