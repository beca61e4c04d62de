package unnamed;

/**
 * The statement a ForwardingWriter binds its values to.
 */
public interface StatementDelegate extends BindableStatement {
}
