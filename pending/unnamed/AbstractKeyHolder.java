/*
 * Abstract ReceiverUtils subclass whose concrete subclasses must return their key data as Bytes.
 */
package unnamed;

public abstract class AbstractKeyHolder extends ReceiverUtils {
    public abstract Bytes getKeyData();
}
