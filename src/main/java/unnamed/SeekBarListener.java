/*
 * One seek-bar listener class serves four settings screens, with type picking the target and how
 * it is handled. Only progress changes act, since the tracking callbacks are empty. Type 0 turns
 * progress into a signed offset, type 1 sets a breathing-light width, type 6 saves a transparency
 * percent, and every other type sets a parallax layer offset.
 */
package unnamed;

import android.widget.SeekBar;

import com.collection.dalnorio.customview.TransparencyView;
import com.lib.liveeffect.LiveEffectSettingActivity;
import com.lib.parallax.wallpaper.ParameterSettingView;

import java.util.ArrayList;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int type;

    public SeekBarListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Object target = this.target;
        switch(this.type) {
            case 0:
                // Progress is mapped around the bar's middle: with max 100, progress 75 gives (75
                // - 50) / 50 = 0.5, and progress 0 gives -1. The divisor uses integer halving, so
                // max 101 divides by 50.
                float offset = (progress - seekBar.getMax() / 2.0F) / (seekBar.getMax() / 2);
                OffsetSettingPanel panel = (OffsetSettingPanel)target;
                OffsetChangeListener offsetListener = panel.listener;
                if (offsetListener != null) {
                    offsetListener.onOffsetChanged(offset);

                    // The label shows the offset times 20, so 0.5 shows 10, and it is only updated
                    // when a listener is set.
                    panel.binding.valueText.setText("" + (int)(offset * 20.0F));
                    return;
                }
                break;
            case 1:
                LiveEffectSettingActivity activity = (LiveEffectSettingActivity)target;
                // Values of 10 or less are ignored, so the width keeps its last value above 10.
                if (progress > 10) {
                    activity.mBreathWidth = progress;
                    activity.surfaceView.getBreathLight().width = activity.mBreathWidth;
                }
                break;
            case 6: {
                // The transparency editor: the value is shown in percent, saved, and passed on.
                TransparencyView transparencyView = (TransparencyView) target;
                transparencyView.transparency = progress;
                transparencyView.valueText.setText(progress + "%");
                transparencyView.prefsEditor.putInt("widthValue", progress).apply();
                // Every change is saved, but the listener hears only about changes the user made.
                if (fromUser && transparencyView.transparencyListener != null) {
                    transparencyView.transparencyListener.onTransparencySet(progress);
                }
                break;
            }
            default:
                ParameterSettingView view = (ParameterSettingView)target;
                // The value is stored on the view before it is shown with two decimals, formatted
                // in the default locale.
                float value = view.value = ParameterSettingView.progressToValue(view, 1.0F, -1.0F, progress);
                view.valueText.setText(String.format("%.2f", Float.valueOf(value)));
                ParameterChangeListener listener = view.listener;
                if (listener != null) {
                    float currentValue = view.value;
                    LayerParameterListener layerListener = (LayerParameterListener)listener;
                    ParallaxRenderer renderer = ((WallpaperController)layerListener.owner.value).engine.surfaceView.getRenderer();
                    int layerIndex = layerListener.layerIndex;
                    ArrayList layers = renderer.layers;
                    // The offset reaches the renderer's layer only when layerIndex is below the
                    // layer count; otherwise the change only updates the view.
                    if (layers.size() > 0 && layerIndex < layers.size()) {
                        ((ParallaxLayer)layers.get(layerIndex)).offset = currentValue;
                    }
                }
        }

    }

    private final void onSeekStart(SeekBar seekBar) {
    }

    private final void onSeekAdjust(SeekBar seekBar) {
    }

    private final void onSeekEnd(SeekBar seekBar) {
    }

    private final void onSeekCommit(SeekBar seekBar) {
    }

    private final void onSeekReset(SeekBar seekBar) {
    }

    private final void onSeekNotify(SeekBar seekBar) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
