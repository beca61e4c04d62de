package com.mi.launcher;

import android.graphics.Rect;

/** A view that keeps clear of the system bars: it is told their sizes (the window insets). */
public interface Insettable {
    void setInsets(Rect insets);
}
