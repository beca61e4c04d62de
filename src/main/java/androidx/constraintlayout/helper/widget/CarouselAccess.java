package androidx.constraintlayout.helper.widget;

/**
 * The package-private update task of Carousel (constraintlayout 2.1.4) that the app's copy of it
 * (MultiTaskRunnable4) runs: the app was minified together with the library, so that task sits in
 * the app's code. Its work reads the carousel's private adapter, index and touch-up settings, so
 * living in the library's own package (same class loader at runtime), this class runs the
 * carousel's own task.
 */
public final class CarouselAccess {
    private CarouselAccess() {
    }

    /**
     * After a transition: progress back to 0, the items refilled for the current index, the
     * adapter told of that item, and a fast swipe carried on to the next one.
     */
    public static void update(Carousel carousel) {
        carousel.mUpdateRunnable.run();
    }
}
