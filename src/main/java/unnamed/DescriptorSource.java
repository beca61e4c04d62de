package unnamed;

import android.os.ParcelFileDescriptor;
import java.io.IOException;

/** Opens a file descriptor, rewound to its start. */
public interface DescriptorSource {
    ParcelFileDescriptor openDescriptor() throws IOException;
}
