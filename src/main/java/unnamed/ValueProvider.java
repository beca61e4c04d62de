/*
 * ProviderBase extension giving an int value for a Constraints2 argument.
 */
package unnamed;

public interface ValueProvider extends ProviderBase {
    int getValue(Constraints2 dir);
}
