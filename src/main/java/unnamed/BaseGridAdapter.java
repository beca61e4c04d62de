package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Common part of a free-style widget's shape template: the apps chosen for its slots
 * ({@link #items}, FreeStyleAppInfo by slot index), the installed apps they are drawn from
 * ({@link #apps}), how it is shown ({@link #mode}: 0 edited, 1 on the home screen; {@link #scale},
 * {@link #alpha} of the background) and the widget that shows it. A click on a slot
 * (ClickDispatcher3 kind 2) records {@link #selectedId} and, by {@link #choiceMode}, opens the app
 * chooser or launches the slot's app.
 */
public abstract class BaseGridAdapter extends View implements GridItemHost {
    public final Context context;
    /** The template's size in pixels (its width and height). */
    public int gridSize;
    public int columnCount = 4;
    /** 0 while edited, 1 when shown on the home screen. */
    public int mode;
    /** The chosen apps (FreeStyleAppInfo), each with its slot index. */
    public ArrayList items = new ArrayList();
    /** The installed apps the chosen ones are looked up in. */
    public ArrayList<AppEntry> apps = new ArrayList<>();
    /** How many slots the widget offers, and whether app names show under the icons. */
    public int appsCount;
    public boolean showAppTitle;
    public float scale = 1f;
    /** The background's opacity, 0..1. */
    public float alpha = 1f;
    /** The view the slot views are laid out in. */
    public ViewGroup container;
    public View.OnTouchListener touchListener;
    /** 0: any click opens the app chooser; 1: a filled slot launches its app. */
    public int choiceMode;
    /** The id of the last clicked slot. */
    public int selectedId;
    /** The home screen widget showing this template (null while edited). */
    public FreeStyleWidgetView hostView;

    protected BaseGridAdapter(Context context) {
        super(context);
        this.context = context;
        this.gridSize = Math.round(240 * context.getResources().getDisplayMetrics().density);
    }

    /** Takes the installed apps the slots are looked up in; called before the template is shown. */
    @Override
    public void prepare() {
        apps = new ArrayList<>(AppEntry.ALL_APPS);
    }

    @Override
    public void setAppsCount(int count) {
        appsCount = count;
    }

    @Override
    public void setApps(ArrayList chosen) {
        setItems(chosen != null ? chosen : new ArrayList());
    }

    @Override
    public void setShowAppTitle(boolean show) {
        showAppTitle = show;
        setLoading(show);
    }

    /** The most apps the chooser lets the user pick: the widget's slot count. */
    public int getChooserExtra() {
        return appsCount > 0 ? appsCount : getSize();
    }

    /** The icon as a bitmap: a bitmap as it is, a drawable drawn at its own size (at least 1 px). */
    public static Bitmap toBitmap(Object icon) {
        if (icon == null || icon instanceof Bitmap) {
            return (Bitmap) icon;
        }
        Drawable drawable = (Drawable) icon;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
