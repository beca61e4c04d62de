package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.lib.liveeffect.views.ColorGradientPickerLayout;

/**
 * Taps handled by kind: 0 the memory and storage figures of the blur battery/memory/storage
 * widget open the system's storage settings; 3 the gradient editor's reset button puts the default
 * two colours (red to green, one colour shown) back; 5 the cancel button of a dialog (the owner) closes
 * it; 10 the date of the sidebar clock opens the calendar app.
 */
public class DateClickListener implements View.OnClickListener {
    private final int kind;
    private final Object owner;

    public DateClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    v.getContext().startActivity(intent);
                } catch (RuntimeException e) {
                    // no settings screen for storage
                }
                break;
            }
            case 3: {
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout) owner;
                GradientColorOption option = layout.getColorOption();
                option.positions = new float[] {0f, 1f};
                option.colors = new int[] {Color.RED, Color.GREEN};
                option.kind = ColorGradientPickerLayout.DEFAULT_MODE;
                option.type = ColorGradientPickerLayout.DEFAULT_MODE;
                option.radius = 0.5f;
                option.startX = 0f;
                option.startY = 0f;
                option.angle = 0;
                ColorGradientPickerBinding binding = layout.getBinding();
                if (binding != null) {
                    binding.firstColorView.setImageDrawable(new GradientDrawableLinear(layout.getResources(), option.colors[0]));
                    binding.secondColorView.setImageDrawable(new GradientDrawableLinear(layout.getResources(), option.colors[1]));
                }
                layout.updatePreview();
                break;
            }
            case 5:
                if (owner instanceof Dialog) {
                    ((Dialog) owner).dismiss();
                }
                break;
            case 10: {
                Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    v.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("DateClickListener", "no calendar app", e);
                }
                break;
            }
            default:
                break;
        }
    }
}
