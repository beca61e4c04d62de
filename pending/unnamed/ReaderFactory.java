/*
 * Keeps a ReaderSource and, on every build call, returns a new ReaderLoader over it with 0 as the
 * first argument, ignoring the registry passed in.
 */
package unnamed;

public abstract class ReaderFactory implements ModelLoaderProvider {
    public final ReaderSource source;

    public ReaderFactory(ReaderSource source) {
        this.source = source;
    }

    @Override
    public final ModelLoaderFactory build(LoaderRegistry model) {
        return new ReaderLoader(0, this.source);
    }
}
