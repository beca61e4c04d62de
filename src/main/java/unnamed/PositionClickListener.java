package unnamed;

import android.content.Intent;
import android.view.View;

import com.weather.widget.WidgetWeatherActivity;

/** Kind 1: the position row of a weather widget's editor opens the city choice. */
public final class PositionClickListener implements View.OnClickListener {
    public final int kind;
    public final SectionViewFactory factory;
    public final WidgetConfig2 config;

    public PositionClickListener(int kind, SectionViewFactory factory, WidgetConfig2 config) {
        this.kind = kind;
        this.factory = factory;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), WidgetWeatherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        v.getContext().startActivity(intent);
    }
}
