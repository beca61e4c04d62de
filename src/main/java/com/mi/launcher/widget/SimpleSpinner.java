/*
 * An image button that owns a ListPopupWindow listing its SimpleDropDownAdapter rows. Callers set
 * the adapter and the listener, then call toggleDropDownList. The first call that opens the list
 * builds the popup, and later calls reuse it. Picking a row closes the popup and then passes that
 * row's entry to the listener.
 */
package com.mi.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

/**
 * A menu button that opens a drop-down list of {@link SimpleDropDownAdapter} entries under
 * itself and reports the picked entry to its {@link SimpleSpinner$OnDropDownListener}.
 */
public class SimpleSpinner extends ImageView {
    private SimpleDropDownAdapter mAdapter;
    private SimpleSpinner$OnDropDownListener mListener;
    private ListPopupWindow mPopup;

    public SimpleSpinner(Context context) {
        this(context, null);
    }

    public SimpleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpinnerAdapter(SimpleDropDownAdapter adapter) {
        mAdapter = adapter;
        // Before the first opening there is no popup yet, and the adapter is handed over when the
        // popup is built.
        if (mPopup != null) {
            mPopup.setAdapter(adapter);
        }
    }

    public void setOnDropDownListener(SimpleSpinner$OnDropDownListener listener) {
        mListener = listener;
    }

    public boolean isDropDownShowing() {
        return mPopup != null && mPopup.isShowing();
    }

    public void closeDropDownList() {
        if (isDropDownShowing()) {
            mPopup.dismiss();
        }
    }

    /** Opens the list under the anchor, or closes it when it is open. */
    public void toggleDropDownList(View anchor) {
        if (isDropDownShowing()) {
            mPopup.dismiss();
            return;
        }
        // With no entries the popup is never built or shown.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        if (mPopup == null) {
            mPopup = new ListPopupWindow(getContext());
            mPopup.setModal(true);
            mPopup.setAdapter(mAdapter);
            mPopup.setOnItemClickListener((parent, view, position, id) -> {
                // Dismisses first, so the listener runs with the list already closed.
                mPopup.dismiss();
                if (mListener != null) {
                    mListener.onDropDownItemClick(mAdapter.getItem(position));
                }
            });
        }
        mPopup.setAnchorView(anchor != null ? anchor : this);
        // Fixed 200dp width; at density 2.0 this is 400 px.
        mPopup.setContentWidth((int) (getResources().getDisplayMetrics().density * 200));
        mPopup.show();
    }
}
