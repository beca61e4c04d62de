/*
 * Abstract AbstractJob subtype that declares no members, so subclasses inherit everything
 * unchanged.
 */
package unnamed;

public abstract class BaseAsyncJob extends AbstractJob {
}
