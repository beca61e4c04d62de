package com.mi.launcher.desktop;

import androidx.recyclerview.widget.PagerSnapHelper;

/** Makes a sideways list of choices stop at whole pages after a fling. */
public final class PagerGridSnapHelper extends PagerSnapHelper {
}
