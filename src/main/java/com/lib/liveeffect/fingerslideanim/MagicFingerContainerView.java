package com.lib.liveeffect.fingerslideanim;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.MagicFingerAdapter;

/** The magic finger page of the effect tabs: the list of finger trail effects (MagicFingerAdapter). */
public class MagicFingerContainerView extends RecyclerView {

    public MagicFingerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        setAdapter(new MagicFingerAdapter(this, context));
    }

    /**
     * The preview of the picked effect. Nothing in the first commit draws a finger trail, so there
     * is no preview to show; the list marks the pick.
     */
    public void setPreviewSelectItem(String name) {
    }
}
