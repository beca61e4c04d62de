package com.mi.launcher;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mi.launcher.cool.R;

/**
 * The edit mode's panel: a bar of tabs over the edit mode's pages. The content tabs pick what the
 * pages show (apps, widgets, the screen grid, live effects); while widgets show, the widget tabs
 * (clock, weather, stacks, other) jump to their pages and follow the page being shown.
 */
public class EditModeTabHost extends FrameLayout {
    /** Tags of the widget tabs, in the order of the edit mode's widget pages. */
    static final String[] WIDGET_TABS = {"clock", "weather", "stacks", "other"};

    private EditModePagedView mPagedView;
    private View mContent;
    private ViewGroup mTabsContainer;
    private ViewGroup mWidgetTabsContainer;
    /** The widget tab shown; the widget pages start on the first one. */
    private String mCurrentTabTag = WIDGET_TABS[0];

    public EditModeTabHost(Context context) {
        this(context, null);
    }

    public EditModeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = findViewById(R.id.edit_mode_content);
        mPagedView = (EditModePagedView) findViewById(R.id.edit_mode_pane_content);
        mTabsContainer = (ViewGroup) findViewById(R.id.edit_mode_tabs_container);
        mWidgetTabsContainer = (ViewGroup) findViewById(R.id.edit_mode_widget_tabs_container);
        if (mPagedView != null) {
            mPagedView.setTabHost(this);
        }
        if (mTabsContainer != null) {
            addContentTab(EditModePagedView$ContentType.WIDGET, R.string.edit_mode_tab_widgets);
            addContentTab(EditModePagedView$ContentType.APP, R.string.edit_mode_tab_apps);
            addContentTab(EditModePagedView$ContentType.SCREEN_LAYOUT, R.string.edit_mode_tab_grid);
            addContentTab(EditModePagedView$ContentType.LIVE_EFFECT, R.string.edit_mode_tab_effects);
        }
        if (mWidgetTabsContainer != null) {
            for (String tag : WIDGET_TABS) {
                TextView tab = newTab(tag);
                tab.setTag(tag);
                tab.setOnClickListener(v -> selectWidgetTab(tag));
                mWidgetTabsContainer.addView(tab);
            }
        }
    }

    private TextView newTab(String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setTextColor(0xFFFFFFFF);
        int pad = (int) (getResources().getDisplayMetrics().density * 12);
        tab.setPadding(pad, pad / 2, pad, pad / 2);
        tab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return tab;
    }

    private void addContentTab(EditModePagedView$ContentType type, int titleRes) {
        TextView tab = newTab(getContext().getString(titleRes));
        tab.setTag(type);
        tab.setOnClickListener(v -> setContentTypeImmediate(type));
        mTabsContainer.addView(tab);
    }

    public static View getContentView(EditModeTabHost host) {
        return host.mContent;
    }

    public static ViewGroup getTabsContainer(EditModeTabHost host) {
        return host.mTabsContainer;
    }

    /**
     * Sets the panel up for picking a widget to put in a stack (flip) widget: only widgets can go
     * there, so the content tabs (apps, grid, effects) are hidden.
     */
    public void setupStackWidgetConfig() {
        if (mTabsContainer != null) {
            mTabsContainer.setVisibility(GONE);
        }
    }

    /** Shows that content on the pages at once, without animation. */
    public void setContentTypeImmediate(EditModePagedView$ContentType type) {
        if (mTabsContainer != null) {
            for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
                View tab = mTabsContainer.getChildAt(i);
                tab.setSelected(tab.getTag() == type);
            }
        }
        if (mWidgetTabsContainer != null) {
            mWidgetTabsContainer.setVisibility(type == EditModePagedView$ContentType.WIDGET ? VISIBLE : GONE);
        }
        if (mPagedView != null) {
            mPagedView.setContentType(type, mCurrentTabTag);
        }
    }

    /** Marks the widget tab the shown page belongs to, without moving the pages. */
    public void setCurrentTabByTagNoListener(String tag) {
        mCurrentTabTag = tag;
        if (mWidgetTabsContainer != null) {
            for (int i = 0; i < mWidgetTabsContainer.getChildCount(); i++) {
                View tab = mWidgetTabsContainer.getChildAt(i);
                tab.setSelected(TextUtils.equals((String) tab.getTag(), tag));
            }
        }
    }

    /** Moves the widget pages to the first page of that tab. */
    private void selectWidgetTab(String tag) {
        setCurrentTabByTagNoListener(tag);
        if (mPagedView != null) {
            mPagedView.setContentType(EditModePagedView$ContentType.WIDGET, tag);
        }
    }
}
