package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

/** Edits one photo item of a frame widget: its crops, by frame index. */
public class PhotoItemEditor {
    public final Context context;
    public final PhotoData photoData = new PhotoData();

    public PhotoItemEditor(Context context) {
        this.context = context;
    }

    /** The photo item's data. */
    public static class PhotoData {
        private final HashMap<Integer, Uri> frameItemCrop = new HashMap<>();

        public HashMap<Integer, Uri> getFrame_item_crop() {
            return frameItemCrop;
        }
    }
}
