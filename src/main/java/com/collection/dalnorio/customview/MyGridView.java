/*
 * A GridView that stores a tip position, starting at -1, and starts a new background thread
 * running a task built with this view from each of its two constructors. setTipPosition writes the
 * position while holding the view's own lock, so the write is serialized with other code that
 * synchronizes on this view.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import unnamed.TipListener;
import unnamed.MultiTaskRunnable4;

public class MyGridView extends GridView {
    public int tipPosition = -1;

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        new Thread(new MultiTaskRunnable4(21, this)).start();
    }

    public void setTipPosition(int pos) {
        synchronized (this) {
            this.tipPosition = pos;
        }
    }

    public void setOnTipListener(TipListener listener) {
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        new Thread(new MultiTaskRunnable4(21, this)).start();
    }
}
