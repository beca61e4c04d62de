package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.widget.RWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$1$1;

import java.util.ArrayList;

/**
 * Runs once a background choice dialog shows: spaces the choices of its list (a gap around each,
 * none after the last).
 */
public final class BgResultPostTask implements Runnable {
    final BgSelectDialog dialog;
    final RecyclerView rv;
    final MaterialShapeDrawable background;
    final ArrayList list;

    public BgResultPostTask(BgSelectDialog dialog, RecyclerView rv, MaterialShapeDrawable background, ArrayList list) {
        this.dialog = dialog;
        this.rv = rv;
        this.background = background;
        this.list = list;
    }

    @Override
    public void run() {
        rv.addItemDecoration(new RWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$1$1(list));
    }
}
