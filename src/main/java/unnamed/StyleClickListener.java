package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mi.launcher.compat.UserManagerCompat;
import com.mi.launcher.widget.SmileQuoteBean;
import com.mi.launcher.widget.SmileQuoteView;
import com.mi.launcher.widget.StyleTabFragment;

/**
 * A tap on a style preview of the quote widget's style tab (kind 1, the only one): marks the
 * style as the tab's choice, moves the selection mark, and shows the widget in that style (the
 * style is stored with the widget's theme, which the widget reads back when it lays itself out).
 */
public final class StyleClickListener implements View.OnClickListener {
    private final StyleTabFragment fragment;
    private final String type;
    private final RecyclerView.Adapter<?> adapter;

    public StyleClickListener(StyleTabFragment fragment, String type, RecyclerView.Adapter<?> adapter, int kind) {
        this.fragment = fragment;
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        fragment.setCurrentType(type);
        adapter.notifyDataSetChanged();
        SmileQuoteView widget = fragment.getWidgetView();
        if (widget == null) {
            return;
        }
        SmileQuoteBean bean = widget.getBean() != null ? widget.getBean() : new SmileQuoteBean();
        bean.setType(type);
        UserManagerCompat.setWeatherWidgetTheme(v.getContext(), widget.getWidgetId(), new Gson().toJson(bean));
        widget.updateView();
    }
}
