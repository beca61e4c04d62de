package unnamed;

/** A database session opened as a resource; closing it closes the database. */
public final class SessionResource implements OpenedResource {
    public final SessionHandle session;

    public SessionResource(SessionHandle session) {
        this.session = session;
    }

    @Override
    public void close() {
        if (session != null && session.database != null && session.database.isOpen()) {
            session.database.close();
        }
    }
}
