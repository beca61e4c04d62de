/*
 * Abstract type adding nothing to RefreshUtils; subclasses inherit its behaviour unchanged.
 */
package unnamed;

public abstract class BaseItem extends RefreshUtils {
}
