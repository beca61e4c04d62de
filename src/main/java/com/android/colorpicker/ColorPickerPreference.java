/*
 * Shows a colour setting's current value as a round swatch at the end of its row and lets the user
 * pick a new one from a grid of preset colours in a dialog. The colour lives in mValue, which
 * onSetInitialValue loads from storage or the default, and which setShownColor, setColor and a
 * palette choice change. A palette tap goes through choose, which asks the change listener first
 * and only then stores the colour, redraws the swatch and has the row rebound. The swatch view
 * exists only after onBindView, so updateSwatch does nothing before the row is shown.
 */
package com.android.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import unnamed.BgSelectDialog;
import unnamed.DialogBuilder;

/**
 * A colour setting: the row shows the colour; a tap (or {@link #g()}) opens a palette, and the
 * chosen colour is offered to the change listener and, when accepted, stored as an int under the
 * key.
 */
public class ColorPickerPreference extends Preference {
    /**
     * Sixteen fully opaque colours, laid out four per row by openPalette.
     */
    private static final int[] PALETTE = {
            0xFFFFFFFF, 0xFF9E9E9E, 0xFF424242, 0xFF000000,
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
            0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548,
    };

    /** When true the row shows the colour swatch at its end. */
    public boolean showSwatch = true;
    /** When true the palette also offers the colour's opacity (alpha). */
    public boolean alphaEnabled = false;
    /**
     * Black until onSetInitialValue puts in the stored or default colour.
     */
    private int mValue = Color.BLACK;
    /**
     * Null until onBindView creates it, and replaced on each bind.
     */
    private ImageView mSwatch;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getValue() {
        return mValue;
    }

    /** Sets the colour shown and offered first, without storing it. */
    public void setShownColor(int color) {
        mValue = color;
        updateSwatch();
    }

    /** Sets the colour and stores it under the key. */
    public void setColor(int color) {
        mValue = color;
        persistInt(color);
        updateSwatch();
    }

    /** Opens the palette. */
    public void openPalette() {
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        content.setPadding(pad, pad, pad, pad);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        content.addView(grid);
        final SeekBar alpha = new SeekBar(context);
        alpha.setMax(255);
        // The seek bar starts at the current colour's opacity even when it is hidden; when alpha
        // is off its value is never read.
        alpha.setProgress(Color.alpha(mValue));
        if (alphaEnabled) {
            content.addView(alpha);
        }
        // A one-slot array, so the click handlers, made before the dialog exists, can dismiss the
        // dialog that show() later puts here.
        final BgSelectDialog[] dialog = new BgSelectDialog[1];
        for (final int color : PALETTE) {
            ImageView swatch = new ImageView(context);
            swatch.setImageDrawable(circle(color));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = dp(48);
            lp.height = dp(48);
            lp.setMargins(dp(6), dp(6), dp(6), dp(6));
            swatch.setLayoutParams(lp);
            swatch.setOnClickListener(v -> {
                // The swatch's colour is kept and the seek bar value becomes its opacity byte:
                // progress 128 with 0xFFF44336 gives 0x80F44336.
                int chosen = alphaEnabled ? (color & 0x00FFFFFF) | (alpha.getProgress() << 24) : color;
                choose(chosen);
                if (dialog[0] != null) {
                    dialog[0].dismiss();
                }
            });
            grid.addView(swatch);
        }
        DialogBuilder builder = new DialogBuilder(context);
        builder.setTitle(getTitle());
        builder.setView(content);
        dialog[0] = builder.show();
    }

    private void choose(int color) {
        // When the listener refuses, the value, the stored colour and the swatch all stay as they
        // were.
        if (callChangeListener(color)) {
            mValue = color;
            persistInt(color);
            updateSwatch();
            notifyChanged();
        }
    }

    @Override
    protected void onClick() {
        openPalette();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInteger(index, Color.BLACK);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // A default that is not an Integer, such as none at all, falls back to the current value.
        int def = defaultValue instanceof Integer ? (Integer) defaultValue : mValue;
        mValue = restorePersistedValue ? getPersistedInt(def) : def;
        // The default is stored at once, so later reads of the key find it.
        if (!restorePersistedValue) {
            persistInt(mValue);
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        ViewGroup frame = view.findViewById(android.R.id.widget_frame);
        // Old children are removed so that repeated binds do not stack swatches.
        if (frame != null && showSwatch) {
            frame.removeAllViews();
            mSwatch = new ImageView(getContext());
            frame.addView(mSwatch, new ViewGroup.LayoutParams(dp(32), dp(32)));
            frame.setVisibility(View.VISIBLE);
            updateSwatch();
        }
    }

    private void updateSwatch() {
        if (mSwatch != null) {
            mSwatch.setImageDrawable(circle(mValue));
        }
    }

    private GradientDrawable circle(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        // The faint one-pixel-scale outline keeps very light colours visible against the row.
        d.setStroke(dp(1), 0x33000000);
        return d;
    }

    private int dp(int v) {
        // The result is truncated: density 2.625 with 16 gives 42.
        return (int) (getContext().getResources().getDisplayMetrics().density * v);
    }
}
