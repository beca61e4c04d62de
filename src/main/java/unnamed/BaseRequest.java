/*
 * Final subclass that adds nothing; all behavior comes from AbstractFieldAccessor.
 */
package unnamed;

public final class BaseRequest extends AbstractFieldAccessor {
}
