package com.midelor.photoframe;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.FrameItem;
import unnamed.ViewClickDispatcher;

/**
 * Crops a picked photo for a photo frame widget: shows the photo (extra is_select_images_uri)
 * under the frame's mask (mask_file), "change photo" picks another one and "done" cuts the photo
 * to the mask, puts the frame over it and hands the result back (ViewClickDispatcher kind 5).
 */
public class CropPhotoActivity extends Activity {
    /** Request code of the photo pick started by "change photo". */
    public static final int REQUEST_PICK = 0x5f21;

    public CropSurface cropView;
    public final ShapeDetector shapeDetector = new ShapeDetector(600);
    public FrameStore frameStore;
    public FrameItem frameItem;
    public Bitmap maskBitmap;
    public Bitmap croppedBitmap;
    public Bitmap frameBitmap;
    public Bitmap resultBitmap;
    public int frameResId;
    public String framePath;
    public String frameType;
    public int layoutType;
    public final ArrayList<Uri> cropUris = new ArrayList<>();
    public ArrayList photoUris = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameStore = new FrameStore(this);
        frameType = getIntent().getStringExtra("type_frame");
        framePath = getIntent().getStringExtra("back_file");
        frameResId = getIntent().getIntExtra("frame_res_id", 0);
        layoutType = getIntent().getIntExtra("layout_type", 0);
        String maskFile = getIntent().getStringExtra("mask_file");
        int maskRes = getIntent().getIntExtra("mask_res_id", 0);
        if (!TextUtils.isEmpty(maskFile)) {
            maskBitmap = BitmapFactory.decodeFile(maskFile);
        } else if (maskRes != 0) {
            maskBitmap = BitmapFactory.decodeResource(getResources(), maskRes);
        }
        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
            maskBitmap.eraseColor(0xFFFFFFFF);
        }
        Object uris = getIntent().getSerializableExtra("is_select_images_uri");
        if (uris instanceof ArrayList) {
            photoUris = (ArrayList) uris;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cropView = new CropSurface(this);
        if (!photoUris.isEmpty() && photoUris.get(0) instanceof Uri) {
            cropView.setImageURI((Uri) photoUris.get(0));
        }
        root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        Button change = new Button(this);
        change.setId(R.id.change_photo);
        change.setText(R.string.crop_change_photo);
        Button done = new Button(this);
        done.setId(R.id.action);
        done.setText(android.R.string.ok);
        ViewClickDispatcher clicks = new ViewClickDispatcher(5, this);
        change.setOnClickListener(clicks);
        done.setOnClickListener(clicks);
        buttons.addView(change);
        buttons.addView(done);
        root.addView(buttons);
        setContentView(root);
    }

    /** A picture picked by "change photo" replaces the one being cropped. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            photoUris = new ArrayList();
            photoUris.add(data.getData());
            cropView.setImageURI(data.getData());
        }
    }

    /** The source cut to the mask's shape: the part of src inside rect, kept where the mask is opaque. */
    public static Bitmap composeMasked(Bitmap src, Bitmap mask, Rect rect) {
        Bitmap out = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Rect dst = new Rect(0, 0, rect.width(), rect.height());
        canvas.drawBitmap(src, rect, dst, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, null, dst, paint);
        return out;
    }

    /** The photo being cropped, drawn to fill the screen; its current picture can be taken as a bitmap. */
    public static class CropSurface extends ImageView {
        public CropSurface(Context context) {
            super(context);
            setScaleType(ScaleType.CENTER_CROP);
        }

        /** What the view shows now, as a bitmap; null before it is laid out. */
        public Bitmap getSurfaceViewBitmap() {
            if (getWidth() == 0 || getHeight() == 0) return null;
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }

    /**
     * Finds where a cut photo's visible pixels are, on a copy at most maxSize on its longer side:
     * [0] their bounds, [1] the same bounds inset by a tenth (the inner part), [2] the whole copy.
     */
    public static class ShapeDetector {
        public final int maxSize;

        public ShapeDetector(int maxSize) {
            this.maxSize = maxSize;
        }

        public Rect[] findBounds(Bitmap bitmap) {
            float scale = Math.min(1f, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Bitmap small = scale < 1f ? Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true) : bitmap;
            int w = small.getWidth();
            int h = small.getHeight();
            int left = w, top = h, right = -1, bottom = -1;
            int[] row = new int[w];
            for (int y = 0; y < h; y++) {
                small.getPixels(row, 0, w, 0, y, w, 1);
                for (int x = 0; x < w; x++) {
                    if ((row[x] >>> 24) != 0) {
                        if (x < left) left = x;
                        if (x > right) right = x;
                        if (y < top) top = y;
                        if (y > bottom) bottom = y;
                    }
                }
            }
            Rect bounds = right < 0 ? new Rect(0, 0, w - 1, h - 1) : new Rect(left, top, right, bottom);
            Rect inner = new Rect(bounds);
            inner.inset(bounds.width() / 10, bounds.height() / 10);
            return new Rect[]{bounds, inner, new Rect(0, 0, w, h)};
        }
    }

    /** Keeps the photo paths of each frame item, by frame index, in the "photo_frame" preferences. */
    public static class FrameStore {
        private final Context context;

        public FrameStore(Context context) {
            this.context = context;
        }

        public void save(FrameItem item) {
            context.getSharedPreferences("photo_frame", Context.MODE_PRIVATE).edit()
                    .putString("frame_" + item.index, TextUtils.join("|", item.photoPaths)).apply();
        }

        /** The frame item saved under index with its photo paths, or null when none was saved. */
        public FrameItem findFrame(int index) {
            String paths = context.getSharedPreferences("photo_frame", Context.MODE_PRIVATE)
                    .getString("frame_" + index, null);
            if (paths == null) {
                return null;
            }
            FrameItem item = new FrameItem(context, index);
            for (String path : TextUtils.split(paths, "\\|")) {
                if (!path.isEmpty()) {
                    item.photoPaths.add(path);
                }
            }
            return item;
        }
    }
}
