package unnamed;

/** A call into an upload data provider. */
public interface ProviderCall {
    void execute() throws Exception;
}
