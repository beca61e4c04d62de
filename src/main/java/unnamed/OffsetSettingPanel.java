/*
 * Builds a horizontal row in code: an offset seek bar and its value text, both kept in a Binding.
 * Moves of the bar go to a SeekBarListener that holds this panel.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A panel with one offset bar centred on 0: the bar's middle is no offset, its ends -1 and 1.
 * The value text shows the offset in twentieths.
 */
public class OffsetSettingPanel extends LinearLayout {
    public static final class Binding {
        public final SeekBar seekBar;
        public final TextView valueText;

        Binding(SeekBar seekBar, TextView valueText) {
            this.seekBar = seekBar;
            this.valueText = valueText;
        }
    }

    /**
     * Public and left unset by the constructor, so it stays null until someone assigns it.
     */
    public OffsetChangeListener listener;
    public final Binding binding;

    public OffsetSettingPanel(Context context) {
        this(context, null);
    }

    public OffsetSettingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        SeekBar bar = new SeekBar(context);
        // Max 100 with progress 50 starts the thumb exactly at the bar's middle, which is the zero
        // offset, matching the "0" text.
        bar.setMax(100);
        bar.setProgress(50);
        TextView text = new TextView(context);
        text.setText("0");
        // Zero width with weight 1 lets the bar fill all the width the value text leaves.
        addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        binding = new Binding(bar, text);
        // The listener is attached last, after the binding exists.
        bar.setOnSeekBarChangeListener(new SeekBarListener(0, this));
    }
}
