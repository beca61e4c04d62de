package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.lib.liveeffect.LiveEffectSettingActivity;

/**
 * A breath light colour cell: a click makes that cell's colour the first the light breathes in,
 * and the preview breathes the new order at once.
 */
public final class BreathColorClickListener implements View.OnClickListener {
    public final LiveEffectSettingActivity activity;
    public final int[] colors;
    public final int index;
    public final ImageView image;

    public BreathColorClickListener(LiveEffectSettingActivity activity, int[] colors, int index, ImageView image) {
        this.activity = activity;
        this.colors = colors;
        this.index = index;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        int chosen = colors[index];
        colors[index] = colors[0];
        colors[0] = chosen;
        activity.populateColorGrid(colors);
        BreathLight light = activity.surfaceView.getBreathLight();
        if (light != null) {
            light.colors = colors;
        }
    }
}
