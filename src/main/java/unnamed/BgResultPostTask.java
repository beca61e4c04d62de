package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.widget.WidgetBgItemDecoration;

import java.util.ArrayList;

/**
 * Runs on the main thread for a background choice dialog. Made with the dialog: spaces the
 * choices of its list in three columns ({@code WidgetBgItemDecoration}). Made with a kind (0,
 * the folder backgrounds' loaded list): the list takes the loaded choices and, while the list view is
 * attached, the progress hides and the list shows them, as DispatchRunnable6 of that kind does.
 */
public final class BgResultPostTask implements Runnable {
    final int kind;
    final RecyclerView rv;
    final ArrayList list;
    final ArrayList loaded;
    final View progress;

    public BgResultPostTask(BgSelectDialog dialog, RecyclerView rv, MaterialShapeDrawable background, ArrayList list) {
        this(-1, list, null, null, rv);
    }

    public BgResultPostTask(int kind, ArrayList list, ArrayList loaded, View progress, RecyclerView rv) {
        this.kind = kind;
        this.list = list;
        this.loaded = loaded;
        this.progress = progress;
        this.rv = rv;
    }

    @Override
    public void run() {
        if (kind == -1) {
            rv.addItemDecoration(new WidgetBgItemDecoration(list, 3));
            return;
        }
        new DispatchRunnable6(list, loaded, rv, progress, kind).run();
    }
}
