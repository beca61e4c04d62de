/*
 * Immutable holder for one Dispatcher reference.
 */
package unnamed;

public final class ParamHolder {
    public final Dispatcher param;

    public ParamHolder(Dispatcher param) {
        this.param = param;
    }
}
