package unnamed;

/** Describes no message class; used when the full protobuf runtime is absent. */
public class EmptyInfoSource implements MessageInfoSource {
    @Override
    public boolean isSupported(Class<?> messageType) {
        return false;
    }

    @Override
    public Object messageInfoFor(Class<?> messageType) {
        throw new IllegalStateException("This should never be called.");
    }
}
