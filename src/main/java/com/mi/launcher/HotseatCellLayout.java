package com.mi.launcher;

import android.content.Context;

/** One page of the dock: a one-row (or, at the side, one-column) cell layout. */
public class HotseatCellLayout extends CellLayout {
    public HotseatCellLayout(Context context) {
        super(context);
        setIsHotseat(true);
    }
}
