package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.Calendar;

/**
 * The view of a widget set (one of ten layouts, widgetSetId): battery bars or balls, the power
 * text, the week's day icons, month and day names, a photo, and the style and theme picked for
 * it. The battery receiver fills the battery views; updateViews redraws the rest.
 */
public class PowerWidgetHolder extends FrameLayout {
    public Context context;
    public int widgetSetId;
    public SharedPreferences preferences;
    public View photoView;
    public ImageView[] dayIcons;
    public String[] monthNames;
    public String[] dayNames;
    public TextView powerText;
    public ImageView battery1;
    public ImageView battery2;
    public ImageView battery3;
    public ImageView battery4;
    public ImageView maoqiu1;
    public ImageView maoqiu2;
    public ImageView maoqiu3;
    public ImageView maoqiu4;
    public ImageView maoqiu5;
    public ImageView maoqiu6;
    public ImageView maoqiu7;
    public ImageView maoqiu8;
    public ImageView maoqiu9;
    public ImageView maoqiu10;
    public ImageView lowPower;
    /** The view updateViews(View, Object) redraws, and the state it redraws with. */
    public View rootView = this;
    public Object state;
    public int style;
    public int theme;
    public WidgetCfgBean widgetCfgBean;

    public PowerWidgetHolder(Context context) {
        super(context);
        this.context = context;
    }

    /** Marks today's day icon (the others unmarked) and redraws. */
    public void updateViews() {
        if (dayIcons != null) {
            int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
            for (int i = 0; i < dayIcons.length; i++) {
                if (dayIcons[i] != null) {
                    dayIcons[i].setSelected(i == today);
                }
            }
        }
        invalidate();
    }

    /** Redraws root with the given state. */
    public void updateViews(View root, Object state) {
        this.state = state;
        updateViews();
        if (root != null && root != this) {
            root.invalidate();
        }
    }

    public void setStyle(int style) {
        this.style = style;
        updateViews();
    }

    public void setTheme(int theme) {
        this.theme = theme;
        updateViews();
    }

    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
        this.widgetCfgBean = widgetCfgBean;
        updateViews();
    }
}
