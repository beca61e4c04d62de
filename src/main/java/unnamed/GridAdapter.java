/*
 * Adapts the activity's allApps list to a grid. Each cell is a single TextView with the app's icon
 * drawn above its one-line title. The count, items and fallback icon are read from the activity on
 * every call, so the grid follows whatever list and order the activity holds when it is redrawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mi.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.mi.launcher.AppInfo;

/** The apps of the drawer sort screen, in the screen's order: an icon with its name below. */
public final class GridAdapter extends BaseAdapter {
    private final Context mContext;
    private final DraggableGridViewPagerTestActivity mActivity;

    public GridAdapter(Context context, DraggableGridViewPagerTestActivity activity) {
        mContext = context;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // A list not yet loaded gives an empty grid instead of a crash.
        return mActivity.allApps == null ? 0 : mActivity.allApps.size();
    }

    @Override
    public Object getItem(int position) {
        return mActivity.allApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not follow an app when the order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a new one is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setMaxLines(1);
        AppInfo app = (AppInfo) getItem(position);
        view.setText(app.title);
        // Apps without a loaded bitmap fall back to the activity's default icon, which may itself
        // be null.
        Drawable icon = app.iconBitmap != null
                ? new BitmapDrawable(mContext.getResources(), app.iconBitmap) : mActivity.defaultIcon;
        if (icon != null) {
            // setCompoundDrawables draws with the bounds already set, so the icon gets a 48 dp
            // square, for example 144 px at density 3.
            int size = Math.round(48 * mContext.getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
        }
        // Putting the icon in the top slot places the title under it.
        view.setCompoundDrawables(null, icon, null, null);
        return view;
    }
}
