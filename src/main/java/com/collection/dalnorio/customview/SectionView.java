/*
 * Abstract base for the edit sections: a LinearLayout that rejects a null context at construction,
 * reporting the error before throwing. It also carries a plain title string, and subclasses may
 * override setTitle to mirror that title in their own widgets.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.CoroutineErrors;
import unnamed.ViewListener;

public abstract class SectionView extends LinearLayout {

    public String title;

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            CoroutineErrors.reportError("Context cannot be null");
            throw null;
        }
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewListener(ViewListener viewListener) {}
}
