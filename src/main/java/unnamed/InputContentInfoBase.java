package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** Content a keyboard commits (before Android 7.1): its uri, description and a link to it. */
public class InputContentInfoBase {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public InputContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
