package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a battery widget: percent text and clipped battery image, and its widget slot. */
public class BatteryViewHolder {
    public final WidgetSlot widgetSlot;
    public TextView percentText;
    public ImageView batteryImage;
    public TextView statusText;
    public boolean charging;

    public BatteryViewHolder(WidgetSlot widgetSlot) {
        this.widgetSlot = widgetSlot;
    }
}
