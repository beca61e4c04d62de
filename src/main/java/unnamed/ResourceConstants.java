package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Where the launcher's downloadable resources live, and file helpers for its caches and fonts. */
public final class ResourceConstants {
    /** Base address of the resource server; set by the application at start. */
    public static String baseUrl = "";

    private ResourceConstants() {
    }

    /** Deletes the folder (or file) at path with everything in it; a missing path is fine. */
    public static void deleteFolder(String path) {
        if (path == null) {
            return;
        }
        deleteRecursively(new File(path));
    }

    /** A copy of the drawable that can be tinted without changing other users of the same resource. */
    public static android.graphics.drawable.Drawable wrapDrawable(android.graphics.drawable.Drawable drawable) {
        return androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
    }

    private static final int META_TABLE_TAG = 0x6D657461; // "meta"
    private static final int EMJI_TAG = 0x456D6A69; // "Emji"
    private static final int EMJI_TAG_DEPRECATED = 0x656D6A69; // "emji"

    /**
     * The emoji metadata of an OpenType font file: the "Emji" entry of its 'meta' table, as a
     * buffer that starts at that entry (big-endian, as the file is). Throws when the font has none.
     */
    public static ByteBuffer readMetadata(ByteBuffer font) throws IOException {
        ByteBuffer in = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        in.position(4); // the scaler type
        int numTables = in.getShort() & 0xFFFF;
        in.position(in.position() + 6); // search range, entry selector, range shift
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int tag = in.getInt();
            in.getInt(); // checksum
            long offset = in.getInt() & 0xFFFFFFFFL;
            in.getInt(); // length
            if (tag == META_TABLE_TAG) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset < 0) {
            throw new IOException("Cannot read metadata.");
        }
        // version, flags and the reserved field come before the count of data maps
        in.position((int) metaOffset + 12);
        long mapsCount = in.getInt() & 0xFFFFFFFFL;
        for (long i = 0; i < mapsCount; i++) {
            int tag = in.getInt();
            long dataOffset = in.getInt() & 0xFFFFFFFFL;
            in.getInt(); // data length
            if (tag == EMJI_TAG || tag == EMJI_TAG_DEPRECATED) {
                in.position((int) (metaOffset + dataOffset));
                return in.slice().order(ByteOrder.BIG_ENDIAN);
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
