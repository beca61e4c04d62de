package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.mi.launcher.cool.R;

/**
 * A labelled slider of an icon editor sheet. Its key is the view's android:tag and its range its
 * android:max (100 when absent); each change the user makes goes to the listener as
 * onFloatSettingChanged(key, progress).
 */
public class SettingSeekBarView extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public final SettingSeekBarBinding binding;

    public SettingSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.lib_setting_seekbar_row, this, true);
        binding = new SettingSeekBarBinding(this);
        if (attrs != null) {
            binding.seekBar.setMax(attrs.getAttributeIntValue(ANDROID_NS, "max", 100));
            int titleRes = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            if (titleRes != 0) {
                binding.title.setText(titleRes);
            } else {
                binding.title.setText(attrs.getAttributeValue(ANDROID_NS, "text"));
            }
        }
    }

    /** The setting key the slider edits (its tag). */
    public String getKey() {
        Object tag = getTag();
        return tag == null ? null : tag.toString();
    }

    public void setOnSeekbarChangeListener(FloatSettingListener listener) {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBarRelay(this, listener));
    }

    /** Hands the user's slider changes to the setting listener under the row's key. */
    static final class SeekBarRelay implements SeekBar.OnSeekBarChangeListener {
        private final SettingSeekBarView row;
        private final FloatSettingListener listener;

        SeekBarRelay(SettingSeekBarView row, FloatSettingListener listener) {
            this.row = row;
            this.listener = listener;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser && listener != null) {
                listener.onFloatSettingChanged(row.getKey(), progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
