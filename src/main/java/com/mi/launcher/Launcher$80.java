package com.mi.launcher;

import android.view.View;

/**
 * A click listener of the launcher's views, picked by kind. Kind 1 (the page indicator) does
 * nothing on a click: it only makes the view clickable, so it keeps getting the moves and the
 * release of a touch that its touch listener turns into page changes.
 */
public final class Launcher$80 implements View.OnClickListener {
    private final int kind;

    public Launcher$80(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
