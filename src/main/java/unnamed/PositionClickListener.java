package unnamed;

import android.content.Intent;
import android.view.View;

import com.collection.dalnorio.customview.LaminationSectionView;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;

/**
 * A click on a row or cell at a position. Weather widget editor (kind 1): the position row opens
 * the city choice. Clock face list: the face clicked becomes the applied one and is saved.
 * Lamination row: the lamination clicked becomes the chosen one and is passed to the section's
 * listener.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object owner;
    public final Object item;
    public final Object adapter;

    public PositionClickListener(int kind, SectionViewFactory factory, WidgetConfig2 config) {
        this.kind = kind;
        this.position = -1;
        this.owner = factory;
        this.item = config;
        this.adapter = null;
    }

    public PositionClickListener(int position, Object clockSettings, ClockTheme theme, MultiTypeAdapter adapter) {
        this.kind = 2;
        this.position = position;
        this.owner = clockSettings;
        this.item = theme;
        this.adapter = adapter;
    }

    public PositionClickListener(LaminationSectionView section, int position, MultiTypeAdapter adapter, LaminationViewHolder holder) {
        this.kind = 3;
        this.position = position;
        this.owner = section;
        this.item = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            com.mi.kkwidget.clock.ClockSettingActivity settings = (com.mi.kkwidget.clock.ClockSettingActivity) owner;
            ArrayList themes = settings.items;
            for (Object o : themes) {
                ((ClockTheme) o).applied = o == item;
            }
            // The face is kept for the widget being set (its item id), else as the clocks'
            // default; leaving the screen then tells the clocks (action_clock_view_update).
            String key = ((ClockTheme) item).id;
            if (settings.getItemId() > 0) {
                com.mi.launcher.compat.UserManagerCompat.setClockWidgetTheme(settings, settings.getItemId(), key);
            } else {
                android.preference.PreferenceManager.getDefaultSharedPreferences(settings).edit()
                        .putString("pref_widget_clock_theme_key", key).apply();
            }
            settings.setSelectedIndex(position);
            settings.setThemeChanged(true);
            ((MultiTypeAdapter) adapter).notifyDataSetChanged();
        } else if (kind == 3) {
            LaminationSectionView section = (LaminationSectionView) owner;
            String key = (String) LaminationSectionView.laminationKeys.get(position);
            section.setIndex(position);
            section.setSelectedColorIndex(key);
            if (section.getLaminationListener() != null) {
                section.getLaminationListener().onLaminationSet(key);
            }
            ((MultiTypeAdapter) adapter).notifyDataSetChanged();
        } else {
            Intent intent = new Intent(v.getContext(), WidgetWeatherActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        }
    }
}
