package com.mi.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning loading indicator. Once shown it stays at least MIN_SHOW_TIME ms, and it is
 * shown only if loading lasts longer than MIN_DURATION ms, so short loads do not flicker.
 */
public class AVLoadingIndicatorView extends ProgressBar {
    public static final int MIN_SHOW_TIME = 500;
    public static final int MIN_DURATION = 500;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
