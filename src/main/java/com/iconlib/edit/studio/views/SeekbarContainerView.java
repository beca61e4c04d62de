package com.iconlib.edit.studio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import unnamed.ClickDispatcher2;

/**
 * One adjustable value of the icon editor: its seek bar and a reset button that puts the bar back
 * to the default of its type ("opacity", "angle", "scale"...) or to presetProgress when one is set.
 */
public class SeekbarContainerView extends LinearLayout {
    /** The views of the row. */
    public static final class Binding {
        public final SeekBar seekBar;
        public final TextView resetButton;

        Binding(SeekBar seekBar, TextView resetButton) {
            this.seekBar = seekBar;
            this.resetButton = resetButton;
        }
    }

    /** Which value the bar sets; it picks the reset default. */
    public String type = "";
    /** The progress a reset restores instead of the type's default; -1 for none. */
    public int presetProgress = -1;
    public final Binding binding;

    public SeekbarContainerView(Context context) {
        this(context, null);
    }

    public SeekbarContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        SeekBar seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView reset = new TextView(context);
        reset.setText(R.string.k_dispatch1_reset);
        addView(reset, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        binding = new Binding(seekBar, reset);
        reset.setOnClickListener(new ClickDispatcher2(16, this));
    }
}
