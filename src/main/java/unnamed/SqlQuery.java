package unnamed;

/** An SQL statement with its arguments: the text, how many arguments, and binding them to a statement. */
public interface SqlQuery {
    String getSql();

    int getArgCount();

    void bindTo(BindableStatement statement);
}
