package unnamed;

import android.view.View;

import com.collection.dalnorio.MainActivity;

/** Kind 1: the "mine" tab of the widget collection shows the user's own widgets page. */
public final class MineClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final TabHelper page;

    public MineClickListener(int kind, MainActivity activity, TabHelper page) {
        this.kind = kind;
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        activity.showFragment(page);
    }
}
