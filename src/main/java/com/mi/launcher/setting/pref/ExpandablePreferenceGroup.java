/*
 * A preference group that expands and collapses its children on each click and swaps its arrow
 * icon to match. onBindView keeps a weak reference to the bound row view. After an expanding
 * click, onClick reads that reference back, walks up to the enclosing ListView and scrolls the
 * group's row into view.
 */
package com.mi.launcher.setting.pref;

import android.content.Context;
import android.preference.PreferenceGroup;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.mi.launcher.cool.R;

import java.lang.ref.WeakReference;

public class ExpandablePreferenceGroup extends PreferenceGroup {
    /**
     * Flipped by every click and returned from isOnSameScreenAsChildren, so it decides whether the
     * children are shown inline.
     */
    private boolean mSameScreen;
    private WeakReference<View> mWeakImageView;

    public ExpandablePreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isOnSameScreenAsChildren() {
        return mSameScreen;
    }

    @Override
    public final void onBindView(View view) {
        // Held weakly so this group does not keep the row view alive; it may read back as null
        // later.
        mWeakImageView = new WeakReference<>(view);
        super.onBindView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.expander);
        if (imageView != null) {
            imageView.setImageResource(mSameScreen ? R.drawable.ic_action_arrow_up : R.drawable.ic_action_arrow_down);
        }
    }

    @Override
    public final void onClick() {
        super.onClick();
        mSameScreen = !mSameScreen;
        // Must follow the toggle, so that the list rebuilds with the children shown or hidden
        // according to the new flag.
        notifyHierarchyChanged();
        if (mSameScreen && mWeakImageView != null) {
            // Walk up the view hierarchy to find the enclosing ListView
            ListView listView;
            View view = mWeakImageView.get();
            while (true) {
                if (view == null) {
                    listView = null;
                    break;
                } else if (view instanceof ListView) {
                    listView = (ListView) view;
                    break;
                } else {
                    view = (View) view.getParent();
                }
            }
            if (listView != null) {
                final ListView listView2 = listView;
                // getPositionForView returns a negative value when the view is not in the list;
                // the max clamps that case to the first row.
                final int max = Math.max(0, listView.getPositionForView(mWeakImageView.get()));
                // The 100 ms delay gives the rebuilt list time to lay out before scrolling. Any
                // failure while scrolling is swallowed.
                listView.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            listView2.smoothScrollToPosition(max, 0);
                        } catch (Throwable ignored) {
                        }
                    }
                }, 100);
            }
        }
    }
}
