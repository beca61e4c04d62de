package unnamed;

import android.os.Message;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A popup menu shown from a cached view: pending while its content loads, message the callback
 * to send on a choice. closeOnShow closes it right after showing.
 */
public class MenuController {
    public static final Map<Object, View> viewCache = new HashMap<>();

    public final Object key;
    public final AtomicBoolean pending = new AtomicBoolean();
    public View anchor;
    public Message message;
    public boolean closeOnShow;
    public View shownView;

    public MenuController(Object key) {
        this.key = key;
    }

    public void show(View view) {
        shownView = view;
        view.setVisibility(View.VISIBLE);
    }

    public void close() {
        if (shownView != null) {
            shownView.setVisibility(View.GONE);
            shownView = null;
        }
    }
}
