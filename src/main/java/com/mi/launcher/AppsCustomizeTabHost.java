package com.mi.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.data.DrawerGroupsManager;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.DrawerSortingPrefActivity;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.widget.RulerView;
import com.mi.launcher.widget.SimpleDropDownAdapter;
import com.mi.launcher.widget.SimpleDropDownAdapter$DropDownItem;
import com.mi.launcher.widget.SimpleSpinner;

import java.util.ArrayList;

/**
 * The app drawer: a tab bar (all apps, then one tab per drawer group), the paged app list under
 * it, the drawer's menu button and the fast-scroll letter ruler beside the pages. Picking a tab
 * moves the pages to where that group's pages start.
 */
public class AppsCustomizeTabHost extends FrameLayout implements LauncherTransitionable {
    /** The tag of the all-apps tab; group tabs carry their group id. */
    static final String APPS_TAB_TAG = "APPS";
    /** Set while the drawer must show no ads (e.g. while the app library covers it). */
    public static boolean disableAd;

    public AppsCustomizePagedView mAppsCustomizePane;
    public ViewGroup mTabsContainer;
    public View mContent;
    public View mAppsCustomizeBg;
    public RulerView mRulerView;
    /** The circle that grows over the home screen as the drawer opens with the circle animation. */
    private com.reveal.widget.RevealBackgroundView mRevealView;
    private SimpleSpinner mDrawerSpinner;
    private String mCurrentTabTag = APPS_TAB_TAG;
    private final ArrayList<String> mTabTags = new ArrayList<>();
    private boolean mInTransition;
    /** Whether closing the drawer is to end in the rate-us prompt; a drop out of the drawer clears it. */
    public boolean endToShowRate;

    public AppsCustomizeTabHost(Context context) {
        this(context, null);
    }

    public AppsCustomizeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.apps_customize_search_button).setOnClickListener(new Folder$1(1, this));
        findViewById(R.id.apps_customize_tnine_button).setOnClickListener(v -> ((Launcher) getContext()).showT9Search());
        mContent = findViewById(R.id.apps_customize_content);
        mAppsCustomizePane = (AppsCustomizePagedView) findViewById(R.id.apps_customize_pane_content);
        mTabsContainer = (ViewGroup) findViewById(R.id.apps_customize_tabs_container);
        mAppsCustomizeBg = findViewById(R.id.apps_customize_bg);
        mRulerView = (RulerView) findViewById(R.id.apps_customize_ruler);
        mRevealView = (com.reveal.widget.RevealBackgroundView) findViewById(R.id.apps_customize_reveal_view);
        mDrawerSpinner = (SimpleSpinner) findViewById(R.id.apps_customize_menu_button);
        if (mAppsCustomizePane != null && mRulerView != null) {
            mRulerView.setOnRulerChangeListener(mAppsCustomizePane);
        }
        if (mDrawerSpinner != null) {
            setupDrawerMenu();
        }
        syncTabs();
        refreshShowRulerView();
    }

    /** The drawer's content (its pages and tabs) above its background. */
    public View getContent() {
        return mContent;
    }

    /** Colours the drawer's background (it moves from the dock's colour to the drawer's). */
    public void setRevealDrawableColor(int color) {
        if (mAppsCustomizeBg != null) {
            mAppsCustomizeBg.setBackgroundColor(color);
        }
    }

    /** Fades the drawer's background (0: gone, 1: full). */
    public void setRevealBgAlpha(float alpha) {
        if (mAppsCustomizeBg != null) {
            mAppsCustomizeBg.setAlpha(alpha);
        }
    }

    public com.reveal.widget.RevealBackgroundView getRevealView() {
        return mRevealView;
    }

    public RulerView getRulerView() {
        return mRulerView;
    }

    public static Context getHostContext(AppsCustomizeTabHost host) {
        return host.getContext();
    }

    public static SimpleSpinner getDrawerSpinner(AppsCustomizeTabHost host) {
        return host.mDrawerSpinner;
    }

    /**
     * The drawer's menu: its sort screen (sort order, layout and A-Z bar over the launcher) and the
     * drawer's page of the settings. The button itself is Folder$2's kind 1.
     */
    private void setupDrawerMenu() {
        ArrayList<SimpleDropDownAdapter$DropDownItem> items = new ArrayList<>();
        items.add(new SimpleDropDownAdapter$DropDownItem(0, getContext().getString(R.string.drawer_menu_sort)));
        items.add(new SimpleDropDownAdapter$DropDownItem(1, getContext().getString(R.string.drawer_menu_settings)));
        mDrawerSpinner.setSpinnerAdapter(new SimpleDropDownAdapter(getContext(), items));
        mDrawerSpinner.setOnDropDownListener(item -> {
            if (item.id == 0) {
                getContext().startActivity(new Intent(getContext(), DrawerSortingPrefActivity.class));
            } else {
                SettingsActivity.startActivity(getContext(), "Draw");
            }
        });
        mDrawerSpinner.setOnClickListener(new Folder$2(1, this));
    }

    public static View getContentView(AppsCustomizeTabHost host) {
        return host.mContent;
    }

    public String getCurrentTabTag() {
        return mCurrentTabTag;
    }

    /** Shows the all-apps tab for that content (the drawer has one content type, its apps). */
    public void setCurrentTabFromContent(AppsCustomizePagedView$ContentType type) {
        setCurrentTab(APPS_TAB_TAG);
    }

    /** Selects the tab and moves the pages to the first page of its group. */
    void setCurrentTab(String tag) {
        mCurrentTabTag = tag;
        if (mTabsContainer != null) {
            for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
                View tab = mTabsContainer.getChildAt(i);
                tab.setSelected(TextUtils.equals((String) tab.getTag(), tag));
            }
        }
        if (mAppsCustomizePane == null) {
            return;
        }
        int page = 0;
        if (!APPS_TAB_TAG.equals(tag) && mAppsCustomizePane.mGroups != null) {
            for (AppsTabBean bean : mAppsCustomizePane.mGroups) {
                if (TextUtils.equals(bean.mGroupId, tag)) {
                    page = bean.mFirstNum;
                    break;
                }
            }
        }
        if (page < mAppsCustomizePane.getPageCount()) {
            mAppsCustomizePane.setCurrentPage(page);
        }
    }

    /**
     * Builds the tab bar again from the drawer group setting ("id;name;shown;keepApps" per group):
     * all apps, then each shown group titled by its name. The bar hides when there are no groups.
     */
    private void syncTabs() {
        if (mTabsContainer == null) {
            return;
        }
        // Groups show only once some group has apps saved.
        Launcher.isHaveDrawerGroups = DrawerGroupsManager.getInstance(getContext()).isHaveDrawerGroupsData();
        mTabTags.clear();
        mTabsContainer.removeAllViews();
        addTab(APPS_TAB_TAG, getContext().getString(R.string.all_apps_button_label));
        String[] fields = SettingData.getDrawerGroupsEnable(getContext()).split(";");
        if (Launcher.isHaveDrawerGroups && fields.length % 4 == 0) {
            for (int i = 0; i + 3 < fields.length; i += 4) {
                if (TextUtils.equals(fields[i + 2], "1")) {
                    addTab(fields[i], fields[i + 1]);
                }
            }
        }
        mTabsContainer.setVisibility(mTabTags.size() > 1 ? VISIBLE : GONE);
        if (!mTabTags.contains(mCurrentTabTag)) {
            mCurrentTabTag = APPS_TAB_TAG;
        }
        setCurrentTab(mCurrentTabTag);
    }

    private void addTab(String tag, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setTag(tag);
        int pad = (int) (getResources().getDisplayMetrics().density * 12);
        tab.setPadding(pad, pad / 2, pad, pad / 2);
        tab.setOnClickListener(v -> setCurrentTab(tag));
        mTabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mTabTags.add(tag);
    }

    /** The ruler shows beside horizontal pages sorted by name, when the settings turn it on. */
    public void refreshShowRulerView() {
        if (mRulerView == null) {
            return;
        }
        // The drawer settings' quick A-Z bar switch, as the pages read it for their margin.
        boolean show = SettingData.getAppsSort(getContext()) == 0 && android.preference.PreferenceManager
                .getDefaultSharedPreferences(getContext()).getBoolean("pref_drawer_enable_quick_A_Z_bar", true);
        mRulerView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Leaves room for the ruler at the pages' end edge when it shows. */
    public void setRulerViewLayout() {
        syncTabs();
        refreshShowRulerView();
        if (mContent != null && mRulerView != null) {
            ViewGroup.LayoutParams lp = mContent.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                ((MarginLayoutParams) lp).setMarginEnd(mRulerView.getVisibility() == VISIBLE
                        ? mRulerView.getLayoutParams().width : 0);
                mContent.setLayoutParams(lp);
            }
        }
    }

    /** Whether the drawer is opening or closing right now. */
    public boolean isTransitioning() {
        return mInTransition;
    }

    @Override
    public void onLauncherTransitionPrepare(Launcher l, boolean animated, boolean toWorkspace) {
        mInTransition = true;
        if (mAppsCustomizePane != null) {
            mAppsCustomizePane.onLauncherTransitionPrepare(l, animated, toWorkspace);
        }
    }

    @Override
    public void onLauncherTransitionStart(Launcher l, boolean animated, boolean toWorkspace) {
        if (mAppsCustomizePane != null) {
            mAppsCustomizePane.onLauncherTransitionStart(l, animated, toWorkspace);
        }
    }

    @Override
    public void onLauncherTransitionStep(float t) {
        if (mAppsCustomizePane != null) {
            mAppsCustomizePane.onLauncherTransitionStep(t);
        }
    }

    @Override
    public void onLauncherTransitionEnd(Launcher l, boolean animated, boolean toWorkspace) {
        mInTransition = false;
        if (mAppsCustomizePane != null) {
            mAppsCustomizePane.onLauncherTransitionEnd(l, animated, toWorkspace);
        }
    }

    /** An app was installed or removed: the pages (and their new-app dots) are built again. */
    public void onAppInstallChange() {
        if (mAppsCustomizePane != null) {
            mAppsCustomizePane.refreshAppsView();
        }
    }
}
