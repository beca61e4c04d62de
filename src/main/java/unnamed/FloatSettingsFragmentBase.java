/*
 * Builds a vertical list of labelled sliders, one for each key that keys() returns, with each
 * slider's starting value taken from initial(key). Only changes the user makes by dragging reach
 * the listener, which gets the key together with the new progress.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A settings sheet of named sliders (0 to 100); each change goes to the listener as
 * onFloatSettingChanged(key, value).
 */
public abstract class FloatSettingsFragmentBase extends Fragment {
    public FloatSettingListener listener;

    protected abstract String[] keys();

    protected abstract float initial(String key);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Each key gets its own label and bar, in the order keys() returns them, and the slider
        // callback built below keeps that key.
        for (String key : keys()) {
            TextView label = new TextView(inflater.getContext());
            label.setText(key);
            root.addView(label);
            SeekBar bar = new SeekBar(inflater.getContext());
            bar.setMax(100);
            // The cast drops the fraction, so an initial value of 37.9 puts the thumb at 37.
            // Because this call comes before the change listener is attached, setting the start
            // value notifies no one.
            bar.setProgress((int) initial(key));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only moves made by the user are reported. The listener is read at each
                    // change, so it can be set after the view is built. The int progress reaches
                    // it as a float, so 42 becomes 42.0.
                    if (fromUser && listener != null) {
                        listener.onFloatSettingChanged(key, progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            root.addView(bar);
        }
        return root;
    }
}
