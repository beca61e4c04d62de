package com.mi.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The drawer's search bar: the text field the app search and the web search read from. */
public class AppsSearchView extends LinearLayout {
    private final EditText mSearchInput;

    public AppsSearchView(Context context) {
        this(context, null);
    }

    public AppsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mSearchInput = new EditText(context);
        mSearchInput.setSingleLine(true);
        mSearchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(mSearchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public static Context getViewContext(AppsSearchView view) {
        return view.getContext();
    }

    public static EditText getSearchInput(AppsSearchView view) {
        return view.mSearchInput;
    }
}
