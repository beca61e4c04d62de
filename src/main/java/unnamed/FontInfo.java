package unnamed;

import android.net.Uri;

/** A font file a font provider returned: where it is and its result code (0 = OK). */
public class FontInfo {
    public final Uri fileHandle;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;
    public final int status;

    public FontInfo(Uri fileHandle, int ttcIndex, int weight, boolean italic, int status) {
        this.fileHandle = fileHandle;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.status = status;
    }
}
