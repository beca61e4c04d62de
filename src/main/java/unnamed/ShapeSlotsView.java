package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

/**
 * Common part of the free-style widget's shape templates: a number of slots placed along a shape,
 * each holding one app. A subclass gives the place of each slot (-1..1 on both axes around the
 * centre); pointOffsets, when set and autoLayout is off, place the slots instead, in eighths of the
 * template's size. The view itself draws the slots as dots (the template's preview).
 */
public abstract class ShapeSlotsView extends BaseGridAdapter {
    /** How many slots the shape has. */
    public int pointCount;
    /** When false and pointOffsets is set, the offsets place the slots. */
    public boolean autoLayout = true;
    public int[][] pointOffsets;
    public boolean loading;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected ShapeSlotsView(Context context, int pointCount) {
        super(context);
        this.pointCount = pointCount;
        dotPaint.setColor(0xFF90A4AE);
    }

    /** Place of slot index of count, each axis -1..1 around the centre. */
    protected abstract PointF slot(int index, int count);

    @Override
    public int getSize() {
        return pointCount;
    }

    @Override
    public void setPosition(int position) {
        pointCount = position;
    }

    @Override
    public int getPosition() {
        return pointCount;
    }

    @Override
    public CellPosition getEntry(int index) {
        if (!autoLayout && pointOffsets != null && index < pointOffsets.length) {
            int[] offset = pointOffsets[index];
            return new CellPosition(offset[0] * gridSize / 8, (int) ((offset[1] - 0.5f) * gridSize / 8f));
        }
        PointF point = slot(index, Math.max(1, pointCount));
        return new CellPosition(Math.round(point.x * gridSize / 2f), Math.round(point.y * gridSize / 2f));
    }

    @Override
    public void setItems(ArrayList items) {
        this.items = items != null ? items : new ArrayList();
        invalidate();
    }

    @Override
    public void setLoading(boolean value) {
        loading = value;
    }

    @Override
    public void refresh() {
        mode = 1;
        invalidate();
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }

    /**
     * The item of the slot when it is a view, else the slot's view: the icon of the app chosen for
     * it (tagged with the app's component), or an add picture. A tap goes to ClickDispatcher3
     * kind 2, which launches the tagged app or opens the app chooser.
     */
    @Override
    public View getItem(int index) {
        if (index >= 0 && index < items.size() && items.get(index) instanceof View) {
            return (View) items.get(index);
        }
        ImageView slot = new ImageView(getContext());
        slot.setMinimumWidth(gridSize / 8);
        slot.setMinimumHeight(gridSize / 8);
        slot.setImageResource(R.drawable.favorite_app_add);
        for (Object item : items) {
            if (item instanceof FreeStyleAppInfo && ((FreeStyleAppInfo) item).index == index) {
                ComponentName app = ((FreeStyleAppInfo) item).componentName;
                try {
                    slot.setImageDrawable(getContext().getPackageManager().getActivityIcon(app));
                    slot.setTag(app);
                } catch (PackageManager.NameNotFoundException e) {
                    // The app is gone: its slot keeps the add picture and no tag, so a tap opens
                    // the app chooser as on an empty slot.
                }
            }
        }
        slot.setId(index);
        slot.setOnClickListener(new ClickDispatcher3(2, this));
        return slot;
    }

    /** Templates show no thumbnail; the space is kept. */
    @Override
    public void loadThumbnail(ImageView target) {
        target.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float scale = size / gridSize;
        float radius = size / 24f;
        for (int i = 0; i < pointCount; i++) {
            CellPosition position = getEntry(i);
            canvas.drawCircle(getWidth() / 2f + position.x * scale, getHeight() / 2f + position.y * scale, radius, dotPaint);
        }
    }

    /** A point on the circle of the given radius, at the index's share of a full turn (from the top). */
    protected static PointF onCircle(int index, int count, float radius) {
        double angle = -Math.PI / 2 + 2 * Math.PI * index / count;
        return new PointF((float) (Math.cos(angle) * radius), (float) (Math.sin(angle) * radius));
    }
}
