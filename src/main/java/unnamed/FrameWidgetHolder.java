package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One photo slot of a frame widget being edited: the screen it is edited in, the frame theme,
 * which photo of the frame it is, and the frame's description (frameBean).
 */
public class FrameWidgetHolder {
    public final Context context;
    public String theme;
    public int whichPhoto;
    public Frame frameBean;

    public FrameWidgetHolder(Context context) {
        this.context = context;
    }

    /**
     * A downloadable frame: its archive url, its mask images (by photo slot), the crop chosen for
     * each slot (Uri.EMPTY while none), its sizes and its back image.
     */
    public static class Frame {
        private String download_url = "";
        private final List<String> frame_mask = new ArrayList<>();
        private final HashMap<Integer, Uri> frame_item_crop = new HashMap<>();
        private final List<String> size = new ArrayList<>();
        private String frame_back = "";

        public String getDownload_url() {
            return download_url;
        }

        public List<String> getFrame_mask() {
            return frame_mask;
        }

        public HashMap<Integer, Uri> getFrame_item_crop() {
            return frame_item_crop;
        }

        public List<String> getSize() {
            return size;
        }

        public String getFrame_back() {
            return frame_back;
        }
    }
}
