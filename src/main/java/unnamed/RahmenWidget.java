package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.midelor.photoframe.CropPhotoActivity;

/**
 * A photo frame on the home screen: shows the newest photo of its frame item (frameId in
 * frameManager). When the crop screen saves a new photo it sends
 * "com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT"; WidgetBroadcastReceiver kind 7 then finds
 * the frame again and applies it here.
 */
public class RahmenWidget extends FrameLayout {
    public final int frameId;
    public final CropPhotoActivity.FrameStore frameManager;
    private final ImageView photoView;

    public RahmenWidget(Context context, int frameId) {
        super(context);
        this.frameId = frameId;
        this.frameManager = new CropPhotoActivity.FrameStore(context);
        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the frame's newest photo (slot 0); a frame without a readable photo shows none. */
    public void applyFrame(FrameItem frame) {
        Bitmap photo = null;
        if (!frame.photoPaths.isEmpty()) {
            photo = BitmapFactory.decodeFile(String.valueOf(frame.photoPaths.get(0)));
        }
        photoView.setImageBitmap(photo);
    }
}
