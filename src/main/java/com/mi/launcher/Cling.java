package com.mi.launcher;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A first-run teaching overlay: a short text over a scrim that dims the screen around what it
 * explains. A tap on the text or the scrim takes it away for good (the launcher keeps a flag).
 */
public class Cling extends FrameLayout implements View.OnClickListener {
    /** Default-preferences flag: the folder overlay was dismissed and does not show again. */
    static final String FOLDER_CLING_DISMISSED_KEY = "cling_gel.folder.dismissed";

    private Launcher mLauncher;
    /** The dimming view under the overlay (a sibling in the same parent), or null. */
    private View mScrim;

    public Cling(Context context) {
        super(context);
    }

    /**
     * Shows the title and text; the scrim, already in the parent, dims what lies under it. Taps
     * on either dismiss the overlay through the launcher.
     */
    void init(Launcher launcher, View scrim, CharSequence title, CharSequence text) {
        mLauncher = launcher;
        mScrim = scrim;
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        TextView view = new TextView(getContext());
        view.setText(title + "\n" + text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
        if (scrim != null) {
            scrim.setOnClickListener(this);
        }
    }

    /** Puts the scrim over every sibling; the caller then brings what stays bright above it. */
    void bringScrimToFront() {
        if (mScrim != null) {
            mScrim.bringToFront();
        }
    }

    /** Takes the scrim away and lets go of the launcher once the overlay is dismissed. */
    void cleanup() {
        if (mScrim != null && mScrim.getParent() instanceof ViewGroup) {
            ((ViewGroup) mScrim.getParent()).removeView(mScrim);
        }
        mScrim = null;
        mLauncher = null;
        setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        if (mLauncher != null) {
            mLauncher.dismissFolderCling(v);
        }
    }
}
