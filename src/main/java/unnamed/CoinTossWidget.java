package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.mi.launcher.cool.R;

/** The coin toss game: the side of the last toss ("coin_side"), heads before the first. */
public final class CoinTossWidget extends CollectionWidget {
    public CoinTossWidget(Context context, AppWidgetManager manager, int appWidgetId) {
        super(context, appWidgetId, "CoinToss1", "Game");
        setText(R.id.widget_main, prefs.getString("coin_side", "Heads"));
        setText(R.id.widget_sub, "Coin toss");
        push(manager);
    }
}
