package com.welrovan.lib.theme;

import com.mi.launcher.cool.R;

/** The theme store's attribute sets, as the views read them. */
public final class Styleable {
    private Styleable() {
    }

    /** Index 0: the corner radius. */
    public static final int[] RoundImageView = R.styleable.RoundImageView;
}
