/*
 * Scales only the red and blue channels by settings from -100 to 100 and leaves green untouched,
 * re-mixing all three rows before every draw.
 */
package com.mi.launcher.theme.filter.color;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import unnamed.CoroutineErrors;

public class ColorBalanceFilter extends ChannelMixerFilter {
    private int red;
    private int blue;

    public ColorBalanceFilter() {
        red = 0;
        blue = 0;
    }

    public ColorBalanceFilter(int r, int b) {
        red = 0;
        blue = 0;
        if (r < -100 || r > 100) {
            CoroutineErrors.throwException("Argument 'red' must between -100 and 100!");
            throw null;
        }
        red = r;
        if (b < -100 || b > 100) {
            CoroutineErrors.throwException("Argument 'blue' must between -100 and 100!");
            throw null;
        }
        blue = b;
    }

    @Override
    public final Bitmap filterLink(Canvas canvas, Bitmap bitmap) {
        // The gain in percent is 100 plus half the setting, using integer division: red 60 gives
        // 130 (1.3), and red -100 gives 50 (0.5).
        mixRedChanel(100 + red/2, 0, 0);
        mixGreenChanel(0, 100, 0);
        mixBlueChanel(0, 0, 100 + blue/2);

        return super.filterLink(canvas, bitmap);
    }
}
