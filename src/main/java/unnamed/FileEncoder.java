package unnamed;

import java.io.File;

/** Writes data to a file with the given options; returns false when it could not be written. */
public interface FileEncoder {
    boolean encode(Object data, File file, Constraints2 options);
}
