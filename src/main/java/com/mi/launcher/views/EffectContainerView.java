/*
 * Panel with a horizontal strip of tabs above a ViewPager. After inflation it finds six tabs and
 * sizes their text from the device profile. It registers only the magic-finger and emoji tabs with
 * a CustomPageAdapter, so the pager has two pages in normal mode. It listens to the pager to keep
 * the tab strip scrolled along with the swipe, and on reaching the emoji page it writes a
 * preference and clears that tab's drawables. setCurrentPage switches between the normal tab set
 * and the single-page edge or photo modes by toggling tab visibility and the adapter's single
 * mode.
 */
package com.mi.launcher.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mi.launcher.DeviceProfile;
import com.mi.launcher.DynamicGrid;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherAppState;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

import unnamed.PreferenceStore;

public class EffectContainerView extends FrameLayout implements View.OnClickListener, ViewPager.OnPageChangeListener{
    private final Launcher mLauncher;
    private HorizontalScrollView mScrollView;
    private ViewGroup mTabContainer;
    private TextView mShapeTab;
    private TextView mMagicFingerTab;
    private TextView mEffectTab;
    private TextView mEmojiTab;
    private TextView mEdgeTab;
    private TextView mPhotoTab;
    private ViewPager mViewpager;
    private CustomPageAdapter mPageAdapter;
    private int lastScrollX = 0;

    public EffectContainerView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public EffectContainerView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        mLauncher = Launcher.getLauncher(context);
    }

    /**
     * Returns 0 until onFinishInflate has found the pager.
     */
    public int getCurrentPage(){
        if(mViewpager != null){
            return mViewpager.getCurrentItem();
        }else{
            return 0;
        }
    }

    @Override
    public void onClick(View v){
        v.getId();
    }

    @Override
    public void onFinishInflate(){
        super.onFinishInflate();
        mScrollView = findViewById(R.id.effect_tab_scroll_view);
        mTabContainer = findViewById(R.id.tab_container);
        mShapeTab = findViewById(R.id.tab0);
        mMagicFingerTab = findViewById(R.id.tab1);
        mEffectTab = findViewById(R.id.tab2);
        mEmojiTab = findViewById(R.id.tab3);
        mEdgeTab = findViewById(R.id.tab4);
        mPhotoTab = findViewById(R.id.tab5);
        // The effect and photo tabs start hidden; setCurrentPage can show them later.
        mEffectTab.setVisibility(GONE);
        mPhotoTab.setVisibility(GONE);
        // Applies desktopTextSize in sp to every TextView child of the tab container. The step is
        // skipped if the grid or its profile is null.
        DynamicGrid grid = LauncherAppState.getInstance(getContext()).getDynamicGrid();
        if (grid != null){
            DeviceProfile grip = grid.getDeviceProfile();
            if (grip != null)
            {
                for (int i = 0; i < mTabContainer.getChildCount(); i++) {
                    View textView = mTabContainer.getChildAt(i);
                  if (textView instanceof TextView) {
                      ((TextView) textView).setTextSize(TypedValue.COMPLEX_UNIT_SP, grip.desktopTextSize);
                  }
                }
            }
        }
        mViewpager = findViewById(R.id.viewPager);
        mPageAdapter = new CustomPageAdapter(mViewpager);

        // Registration order fixes the page indexes: magic finger is page 0 and emoji is page 1.
        // getTabForPage mirrors this order.
        mPageAdapter.addTagView(mMagicFingerTab);
        mPageAdapter.addTagView(mEmojiTab);
        mViewpager.setAdapter(mPageAdapter);
        mViewpager.setCurrentItem(0);
        // A second listener next to the adapter's own, used for strip scrolling and the emoji-page
        // handling.
        mViewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
        // Scrolls the tab strip to follow the pager. The target is the tab's left edge plus the
        // swipe fraction of its width. Example: left 200, width 120, offset 0.5 gives 260. The
        // tab is the one registered for that page position.
        View pageTab = getTabForPage(position);
        if (pageTab != null) {
            int scrollPos = (int) (pageTab.getWidth() * positionOffset);
            int currentWeight = scrollPos + pageTab.getLeft();
            // Skips scrollTo when the target has not moved since the last call.
            if (currentWeight == lastScrollX) return;
            lastScrollX = currentWeight;
            mScrollView.scrollTo(currentWeight,0);

        }
    }

    /**
     * Any position other than 0 or 1 yields null, so onPageScrolled does nothing for it.
     */
    private View getTabForPage(int position) {
        if (position == 0) return mMagicFingerTab;
        if (position == 1) return mEmojiTab;
        return null;
    }

    @Override
    public void onPageSelected(int position){
        // Index 2 of getCompoundDrawables is the right-hand drawable. Only when one is present
        // does this call PreferenceStore.putInt with 3 and the pref_live_effect_version name, then
        // clear all four compound drawables, so later visits skip the block.
        if (position == 1) {
            Drawable rp = mEmojiTab.getCompoundDrawables()[2];
            if (rp != null) {
                Context context = getContext();
                String themeFilePath = SettingData.THEME_FILE_PATH;
                PreferenceStore.getInstance(context).putInt(3, PreferenceStore.getPrefName(context), "pref_live_effect_version");
                mEmojiTab.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /*
     * SHAPE = 0; MAGIC_FINGER = 1; EFFECT = 2; EMOJI = 3;
     */
    public void setCurrentPage(int index) {
        // Any index up to 3, negatives included, restores the four normal tabs and leaves single
        // mode. The page moves only if the index is below getCount, which is 2 here. For example,
        // 1 shows the emoji page, while 3 leaves the current page as it is. Indexes above 5 change
        // nothing.
        if (index <= 3) {
            mShapeTab.setVisibility(View.VISIBLE);
            mMagicFingerTab.setVisibility(View.VISIBLE);
            mEffectTab.setVisibility(View.VISIBLE);
            mEmojiTab.setVisibility(View.VISIBLE);
            mEdgeTab.setVisibility(View.GONE);
            mPhotoTab.setVisibility(View.GONE);

            mPageAdapter.changToSingleMode(-1);
            // Needed because changToSingleMode(-1) does not notify, and the notify makes the pager
            // rebuild its two normal pages.
            mPageAdapter.notifyDataSetChanged();
            if (index < mPageAdapter.getCount()) {
                mViewpager.setCurrentItem(index);
            }
        } else if (index == 4) {
            mShapeTab.setVisibility(View.GONE);
            mMagicFingerTab.setVisibility(View.GONE);
            mEffectTab.setVisibility(View.GONE);
            mEmojiTab.setVisibility(View.GONE);
            mEdgeTab.setVisibility(View.VISIBLE);
            mPhotoTab.setVisibility(View.GONE);

            // Position 0 is set first because single mode has only one page.
            mViewpager.setCurrentItem(0);
            mPageAdapter.changToSingleMode(1);
        } else if (index == 5) {
            mShapeTab.setVisibility(View.GONE);
            mMagicFingerTab.setVisibility(View.GONE);
            mEffectTab.setVisibility(View.GONE);
            mEmojiTab.setVisibility(View.GONE);
            mEdgeTab.setVisibility(View.GONE);
            mPhotoTab.setVisibility(View.VISIBLE);

            mViewpager.setCurrentItem(0);
            mPageAdapter.changToSingleMode(2);
        }
    }

}
