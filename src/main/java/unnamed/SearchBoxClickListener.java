package unnamed;

import android.app.Activity;
import android.view.View;

import com.collection.dalnorio.MainActivity;
import com.collection.dalnorio.customview.IconCountView;
import com.collection.dalnorio.customview.TargetDateView;

/**
 * A click handler that carries its owner; type says what the click does. 9: the plus of the
 * icon count editor. 11: the home tab of the widget collection. 16 and 18: the back arrow of a
 * screen, which closes it. 22: "count down" of the target date editor.
 */
public final class SearchBoxClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;

    public SearchBoxClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 9: {
                IconCountView view = (IconCountView) owner;
                view.setIconCount(view.iconCount + 1);
                if (view.iconCountListener != null) {
                    view.iconCountListener.onIconCountSet(view.iconCount);
                }
                break;
            }
            case 11: {
                MainActivity activity = (MainActivity) owner;
                activity.showFragment(activity.tabFragment);
                break;
            }
            case 16:
            case 18:
                ((Activity) owner).finish();
                break;
            case 22:
                ((TargetDateView) owner).setSelected(true);
                break;
            default:
                break;
        }
    }
}
