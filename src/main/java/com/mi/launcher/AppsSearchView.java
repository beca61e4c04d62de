/*
 * Filters the launcher's searchable apps by the typed text and lists their titles under the field.
 * Each edit runs afterTextChanged, which rebuilds mResults and the adapter in the same order, so a
 * tapped row's position indexes straight into mResults. onItemClick then hides the bar and asks
 * the drawer's paged view to locate that app.
 */
package com.mi.launcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The drawer's search bar: the text field the app search and the web search read from, its clear
 * button, and the list of the drawer's apps (Launcher.mSearchApps) whose names hold what is typed,
 * those that begin with it first. A tap on one closes the bar and shows the app in the drawer.
 */
public class AppsSearchView extends LinearLayout implements TextWatcher, AdapterView.OnItemClickListener {
    private final EditText mSearchInput;
    private final Button mClearButton;
    private final ArrayList<AppInfo> mResults = new ArrayList<>();
    private final ArrayAdapter<CharSequence> mResultAdapter;

    public AppsSearchView(Context context) {
        this(context, null);
    }

    public AppsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        setClickable(true); // a tap on the bar does not reach the drawer under it
        LinearLayout bar = new LinearLayout(context);
        mSearchInput = new EditText(context);
        mSearchInput.setSingleLine(true);
        mSearchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchInput.setHint(R.string.apps_search_hint);
        mSearchInput.addTextChangedListener(this);
        bar.addView(mSearchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mClearButton = new Button(context);
        mClearButton.setText(R.string.apps_search_clear);
        // Hidden until the field holds text; afterTextChanged toggles it.
        mClearButton.setVisibility(INVISIBLE);
        mClearButton.setOnClickListener(new Folder$1(3, this));
        bar.addView(mClearButton);
        Button web = new Button(context);
        web.setText(R.string.apps_search_store);
        web.setOnClickListener(new Folder$2(3, this));
        bar.addView(web);
        addView(bar);
        mResultAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView list = new ListView(context);
        list.setAdapter(mResultAdapter);
        list.setOnItemClickListener(this);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Matching ignores case and surrounding spaces. The clear button goes by the raw length,
        // so a field of only spaces shows the button but lists nothing.
        String query = s.toString().trim().toLowerCase(Locale.ROOT);
        mClearButton.setVisibility(s.length() > 0 ? VISIBLE : INVISIBLE);
        mResults.clear();
        // An empty query leaves the list empty rather than showing every app.
        if (!query.isEmpty()) {
            ArrayList<AppInfo> others = new ArrayList<>();
            for (AppInfo app : ((Launcher) getContext()).mSearchApps) {
                String title = app.title == null ? "" : app.title.toString().toLowerCase(Locale.ROOT);
                // Prefix matches come first and substring matches after, each in mSearchApps
                // order. For "ma", Maps joins mResults at once, while Gmail waits in others and is
                // appended below it.
                if (title.startsWith(query)) {
                    mResults.add(app);
                } else if (title.contains(query)) {
                    others.add(app);
                }
            }
            mResults.addAll(others);
        }
        // The adapter is refilled from mResults in the same order, which keeps list positions and
        // mResults indices equal.
        mResultAdapter.clear();
        for (AppInfo app : mResults) {
            mResultAdapter.add(app.title);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is valid for mResults because the adapter was filled from it, row for row.
        AppInfo app = mResults.get(position);
        Launcher launcher = (Launcher) getContext();
        // The bar is closed before the drawer scrolls to the app and marks it.
        launcher.hideAppsSearchView();
        launcher.getAppsCustomizeTabHost().mAppsCustomizePane.locationSearchItemForPackageName(app);
    }

    public static Context getViewContext(AppsSearchView view) {
        return view.getContext();
    }

    public static EditText getSearchInput(AppsSearchView view) {
        return view.mSearchInput;
    }
}
