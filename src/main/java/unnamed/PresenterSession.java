/*
 * Presenter backed by a Session: its config is the session's parameters and its delegate is the
 * session itself. A Dispatcher is held alongside as target.
 */
package unnamed;

public final class PresenterSession extends Presenter {
    public final Session source;
    public final Dispatcher target;

    public PresenterSession(Session session, Dispatcher dispatcher) {
        this.source = session;
        this.target = dispatcher;
    }

    @Override // unnamed.Presenter
    public final Parameters getConfig() {
        return this.source.parameters;
    }

    @Override // unnamed.Presenter
    public final Owner getDelegate() {
        return this.source;
    }
}
