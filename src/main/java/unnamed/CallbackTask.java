package unnamed;

/** Tells a pack callback on its thread; kind 14 means there is no pack to load. */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final PackCallback callback;

    public CallbackTask(int kind, PackCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 14) {
            callback.onPackLoaded(null);
        }
    }
}
