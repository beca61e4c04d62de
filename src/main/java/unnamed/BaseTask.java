/*
 * Abstract type that joins TaskBase with TaskContract and adds no members.
 */
package unnamed;

public abstract class BaseTask extends TaskBase implements TaskContract {
}
