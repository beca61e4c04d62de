package unnamed;

/**
 * The type ByteConstants implements.
 */
public interface ByteContract {
}
