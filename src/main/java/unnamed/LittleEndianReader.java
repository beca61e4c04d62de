package unnamed;

/**
 * Reads numbers stored little-endian, as zip extra fields hold them.
 */
public interface LittleEndianReader {
    long readLongLe();
}
