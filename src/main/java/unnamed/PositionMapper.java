package unnamed;

/** Maps a packed screen position to the packed local position of a layout. */
public interface PositionMapper {
    long screenToLocal(long screenPosition);
}
