package unnamed;

/** Copies the value of a future, once done, into the future that waits on it. */
public final class SetFuture implements Runnable {
    public final TimeoutFuture owner;
    public final ListenableTask delegate;

    public SetFuture(TimeoutFuture owner, ListenableTask delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        if (owner.value != this) {
            return;
        }
        Object result = TimeoutFuture.getFutureValue(delegate);
        if (AbstractFutureBase.ATOMIC_HELPER.casValue(owner, this, result)) {
            TimeoutFuture.complete(owner);
        }
    }
}
