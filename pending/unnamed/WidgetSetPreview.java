/*
 * Frame that hosts one PowerWidgetHolder preview for a widget set id. The constructor fills the
 * holder's day, month, context and id fields, inflates the layout picked by the id into it, and
 * then looks up optional controls and gives each one it finds a click listener. Only after that
 * does it add the holder as a child and call updateViews. Later WidgetSetListener calls either
 * pass on to the holder (refresh, style, theme, config bean) or do nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mi.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

/**
 * Preview of one widget set, inflated from the matching widget_set_N_preview layout.
 */
public final class WidgetSetPreview extends FrameLayout implements WidgetSetListener {

    /**
     * Holder that the constructor builds and wires in full; later listener calls reach it through
     * this field.
     */
    public final PowerWidgetHolder widgetSetView;
    public final int widgetSetViewId;

    /**
     * widgetSetViewId picks the preview layout, and ids 1 through 10 each have their own.
     */
    public WidgetSetPreview(Context context,  int widgetSetViewId) {
        super(context);

        PowerWidgetHolder widgetSetView = new PowerWidgetHolder(context);
        // Seven slots for day icons, one per weekday; the day and month name tables are fixed
        // English strings set here and are not read from resources.
        widgetSetView.dayIcons = new ImageView[7];
        widgetSetView.monthNames = new String[]{"January", "February", "March", "April", "May", "June", "July",
                "August", "September", "October", "November", "December"};
        widgetSetView.dayNames = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
                "Saturday"};
        widgetSetView.context = context;
        widgetSetView.widgetSetId = widgetSetViewId;

        // An id outside 1 to 10 matches no case, so no preview layout is inflated into the holder.
        switch (widgetSetViewId) {
            case 1:
                // Passing true attaches the inflated layout to the holder directly, so the
                // findViewById calls below search it.
                LayoutInflater.from(context).inflate(R.layout.widget_set_1_preview, widgetSetView, true);
                break;
            case 2:
                LayoutInflater.from(context).inflate(R.layout.widget_set_2_preview, widgetSetView, true);
                break;
            case 3:
                LayoutInflater.from(context).inflate(R.layout.widget_set_3_preview, widgetSetView, true);
                break;
            case 4:
                LayoutInflater.from(context).inflate(R.layout.widget_set_4_preview, widgetSetView, true);
                break;
            case 5:
                LayoutInflater.from(context).inflate(R.layout.widget_set_5_preview, widgetSetView, true);
                break;

            case 6:
                LayoutInflater.from(context).inflate(R.layout.widget_set_6_preview, widgetSetView, true);
                break;
            case 7:
                LayoutInflater.from(context).inflate(R.layout.widget_set_7_preview, widgetSetView, true);
                break;
            case 8:
                LayoutInflater.from(context).inflate(R.layout.widget_set_8_preview, widgetSetView, true);
                break;
            case 9:
                LayoutInflater.from(context).inflate(R.layout.widget_set_9_preview, widgetSetView, true);
                break;
            case 10:
                LayoutInflater.from(context).inflate(R.layout.widget_set_10_preview, widgetSetView, true);
                break;

        }
        // findViewById returns null when a layout lacks this id, and photoView is stored as
        // returned.
        widgetSetView.photoView =  widgetSetView.findViewById(R.id.widget_set_iv_photo);

        // Each control is optional per layout, so every lookup below is null-checked before a
        // listener is attached; each listener receives the holder and a small int along with its
        // class.
        ImageView imageView = widgetSetView.findViewById(R.id.weather_select);
        if (imageView != null) {
            imageView.setOnClickListener(new ImageClickListener(3, widgetSetView, context));
        }

        // Mode 0 is Context.MODE_PRIVATE; the preferences are set before updateViews runs at the
        // end of the constructor.
        widgetSetView.preferences = context.getSharedPreferences("MyPreferences", 0);

        // The same view variable is reused for every lookup, so each null check tests only the id
        // just searched.
        View view = widgetSetView.findViewById(R.id.widget_power);
        if (view != null) {
            view.setOnClickListener(new ClickListenerY(widgetSetView, 2));
        }
        view = widgetSetView.findViewById(R.id.phone);
        if (view != null) {
            view.setOnClickListener(new ClickListenerX(widgetSetView, 2));
        }
        view = widgetSetView.findViewById(R.id.contacts);
        if (view != null) {
            view.setOnClickListener(new ClickListenerY(widgetSetView, 3));
        }

        view = widgetSetView.findViewById(R.id.message);
        if (view != null) {
            view.setOnClickListener(new ClickListenerZ(widgetSetView, 2));
        }

        view = widgetSetView.findViewById(R.id.browser);
        if (view != null) {
            view.setOnClickListener(new ClickListenerX(widgetSetView,  0));
        }

        view = widgetSetView.findViewById(R.id.camera);
        if (view != null) {
            view.setOnClickListener(new ClickListenerY(widgetSetView, 0));
        }

        view = widgetSetView.findViewById(R.id.photo);
        if (view != null) {
            view.setOnClickListener(new ClickListenerZ(widgetSetView,  0));
        }
        view = widgetSetView.findViewById(R.id.music);
        if (view != null) {
            view.setOnClickListener(new ClickListenerA(widgetSetView, 0));
        }
        view = widgetSetView.findViewById(R.id.clock);
        if (view != null) {
            view.setOnClickListener(new ClickListenerX(widgetSetView, 1));
        }
        view = widgetSetView.findViewById(R.id.settings);
        if (view != null) {
            view.setOnClickListener(new ClickListenerY(widgetSetView, 1));
        }

        view = widgetSetView.findViewById(R.id.calendar_iv);
        if (view != null) {
            view.setOnClickListener(new ClickListenerZ(widgetSetView, 1));
        }
        view = widgetSetView.findViewById(R.id.map);
        if (view != null) {
            view.setOnClickListener(new ClickListenerA(widgetSetView,  1));
        }
        // The holder is stored and attached first and refreshed last, so updateViews runs only
        // after every field and listener above is in place.
        this.widgetSetView = widgetSetView;
        this.addView(widgetSetView);
        this.widgetSetViewId = widgetSetViewId;
        this.widgetSetView.updateViews();
    }

    public final PowerWidgetHolder getWidgetSetView() {
        return widgetSetView;
    }
    public final int getWidgetSetViewId() {
        return widgetSetViewId;
    }

    /**
     * Refresh reruns the same updateViews pass that ends the constructor.
     */
    @Override
    public final void refresh() {
        widgetSetView.updateViews();
    }

    @Override
    public final void applyStyle(int style) {
        widgetSetView.setStyle(style);
    }

    /**
     * Size changes are ignored; this and the other empty overrides below leave the preview as it
     * is.
     */
    @Override
    public final void setSize(int size) {
    }

    /**
     * Only the scope reaches the holder; the theme object is dropped.
     */
    @Override
    public final void applyTheme(int scope, Object theme) {
        widgetSetView.setTheme(scope);
    }

    @Override
    public void setPhotoPath(String path) {
    }

    @Override
    public void setSelectedPhotoPath(String path) {
    }

    @Override
    public void setIcons(ArrayList<ComponentName> arrayList) {
    }

    @Override
    public void setIconCount(int i) {
    }

    @Override
    public void setIconCountSmall(int i) {
    }


    @Override
    public void setRemainDays(int remainDays) {

    }
    @Override
    public void setCalendar(boolean b) {

    }

    @Override
    public void setDate(String s) {
    }

    @Override
    public void setBorder(String s) {
    }

    @Override
    public void setBgItem(String s) {

    }
    @Override
    public void setTitle(String s) {
    }
    @Override
    public void setTransparency(int transparency) {

    }


    @Override
    public void setFontColor(int fontColor) {
    }

    @Override
    public void setEditConfig(EditConfig editConfig) {
    }


    @Override
    public void setFontScan(int scale) {
    }

    @Override
    public void setLamination(String laminationItem) {
    }

    /**
     * The configuration bean is the one data setter here that is passed on to the holder.
     */
    @Override
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
        widgetSetView.setWidgetCfgBean(widgetCfgBean);
    }

    @Override
    public void setDifficulty(int i) {
    }
}
