/*
 * Supplies the pages of a ViewPager, one per registered tab view, and keeps the tabs' selected
 * state in step with the pager. Tabs are registered in order with addTagView. Each tab gets its
 * index as its tag and a null slot in the page cache, which instantiateItem fills on first use
 * with a layout chosen by the tab's view id. In single-tab mode the adapter reports one page and
 * builds a fresh LiveEffectContainerView for the chosen effect type, bypassing the cache. Because
 * getItemPosition returns POSITION_NONE, each notifyDataSetChanged makes the pager drop and
 * rebuild its pages, which is how a mode switch takes effect.
 */
package com.mi.launcher.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mi.launcher.cool.R;
import com.mi.launcher.liveeffect.LiveEffectContainerView;

import java.util.ArrayList;

import unnamed.CubePhotoEffect;
import unnamed.LiveEffectItem;
import unnamed.LiveEffectTypeEleven;
import unnamed.LiveEffectTypeFour;
import unnamed.StreamUtils;

public final class CustomPageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Page cache parallel to mTabs: slot i holds the page for tab i, and stays null until that
     * page is first built or when the tab id matches no known layout.
     */
    private final ArrayList<View> mViews;
    /**
     * Registered tabs in page order; a tab's tag is its index in this list.
     */
    private final ArrayList<View> mTabs;
    private final ViewPager       mViewPager;
    /**
     * When true, getCount reports a single page and singleTab picks its items: 1 gives edge
     * effects, 2 gives photo effects, and any other value leaves the container without items.
     */
    private boolean    singleTabMode;
    private int        singleTab;
    /**
     * Holds the photo-effect page once the tab5 branch of instantiateItem has built it.
     */
    private LiveEffectContainerView mPhotoEffectView;

    /**
     * The page built in single mode; destroyItem removes it from the container and clears it.
     */
    private LiveEffectContainerView singleTabView;

    public CustomPageAdapter(ViewPager viewPager){
        mViews = new ArrayList<>();
        mTabs = new ArrayList<>();
        singleTabMode = false;
        singleTab = 0;
        singleTabView = null;
        mViewPager=viewPager;
        // Registering here lets onPageSelected move the tab highlight whenever the page changes,
        // including after a tab click.
        mViewPager.addOnPageChangeListener(this);

    }

    public void addTagView(View tab){
        // The tag is the size before adding, so the first tab gets 0 and is the only one that
        // starts selected; a third call gets tag 2, unselected.
        tab.setTag(mTabs.size());
        tab.setSelected(mTabs.size()==0);
        mTabs.add(tab);
        // Keeps mViews the same length as mTabs, since instantiateItem and destroyItem index
        // mViews by page position.
        mViews.add(null);
        tab.setOnClickListener(this);
    }

    public void changToSingleMode(int mode){
        // A non-negative mode enters single mode and notifies at once. A negative mode only clears
        // the flag, so the caller must call notifyDataSetChanged itself, as
        // EffectContainerView.setCurrentPage does.
        if(mode >= 0){
            singleTab=mode;
            singleTabMode=true;
            notifyDataSetChanged();
        }else {
            singleTabMode=false;
        }
    }
    @Override
    public int getCount(){
        return singleTabMode?1:mTabs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object){
        return view == object;
    }

    @Override
    public int getItemPosition(Object object){
        return POSITION_NONE;
    }

    /**
     * Builds a new list on each call, in this order: a "none" entry, emoji_1, a gravity entry
     * using the five SVG paths below, then emoji_2 to emoji_10. That is 12 items.
     */
    public static ArrayList<LiveEffectItem> getEmojiEffect(){
        ArrayList<LiveEffectItem> items=new ArrayList<>();
        items.add(new LiveEffectItem(R.drawable.ic_none, R.string.live_effect_none, "none"));
        items.add(new LiveEffectTypeFour(R.drawable.ic_effect_emoji_1, R.string.emogji_ball, "ic_effect_emoji_1",R.drawable.ic_effect_emoji_1,10));
        String paths[]={"data/emoji/hugging_face_color.svg",
                "data/emoji/nerd_face_color.svg",
                "data/emoji/relieved_face_color.svg",
                "data/emoji/slightly_smiling_face_color.svg",
                "data/emoji/smiling_face_with_heart-eyes_color.svg"};
        items.add(new LiveEffectTypeEleven(R.drawable.smile_weather_emoji_11, R.string.live_effect_emoji_gravity, paths, 10));

        items.add(new LiveEffectTypeFour(R.drawable.ic_effect_emoji_2, R.string.emogji_ball, "ic_effect_emoji_2",R.drawable.ic_effect_emoji_2,10));
        items.add(new LiveEffectTypeFour(R.drawable.ic_effect_emoji_3, R.string.live_effect_emoji_yolo, "ic_effect_emoji_3",R.drawable.ic_effect_emoji_3,10));
        items.add(new LiveEffectTypeFour(R.drawable.ic_effect_emoji_4, R.string.emogji_ball, "ic_effect_emoji_4",R.drawable.ic_effect_emoji_4,10));
        items.add(new LiveEffectTypeFour(R.drawable.ic_effect_emoji_5, R.string.emogji_ball, "ic_effect_emoji_5",R.drawable.ic_effect_emoji_5,10));
        items.add(new LiveEffectTypeFour(R.drawable.ic_effect_emoji_6, R.string.emogji_ball, "ic_effect_emoji_6",R.drawable.ic_effect_emoji_6,10));
        items.add(new LiveEffectTypeFour(R.drawable.ic_effect_emoji_7, R.string.emogji_ball, "ic_effect_emoji_7",R.drawable.ic_effect_emoji_7,10));
        items.add(new LiveEffectTypeFour(R.drawable.ic_effect_emoji_8, R.string.emogji_ball, "ic_effect_emoji_8",R.drawable.ic_effect_emoji_8,10));
        items.add(new LiveEffectTypeFour(R.drawable.ic_effect_emoji_9, R.string.emogji_ball, "ic_effect_emoji_9",R.drawable.ic_effect_emoji_9,10));
        items.add(new LiveEffectTypeFour(R.drawable.ic_effect_emoji_10, R.string.emogji_ball, "ic_effect_emoji_10",R.drawable.ic_effect_emoji_10,10));
        return items;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        final View view;
        // Single mode inflates a new page on every call and never touches mViews, so the
        // normal-mode cache survives the switch.
        if(singleTabMode) {
            view = LayoutInflater.from(mViewPager.getContext()).inflate(R.layout.live_effect_container_view, container, false);
            LiveEffectContainerView photoEffectContainerView = ((LiveEffectContainerView) view);
            switch (singleTab) {
                case 1:
                    ArrayList<LiveEffectItem> edge = StreamUtils.getEdgeEffectItems();
                    photoEffectContainerView.setItems(singleTab, edge);
                    break;
                case 2:
                    ArrayList<LiveEffectItem> liveEffectItems = StreamUtils.getPhotoEffectItems();
                    photoEffectContainerView.setItems(singleTab, liveEffectItems);
                    break;
                default:
                    break;
            }
            // Kept so destroyItem can remove this page, since it is not stored in mViews.
            singleTabView = photoEffectContainerView;
            container.addView(view);
            return  view;
        }

        // Builds the page only once; later calls reuse the cached view.
        if(mViews.get(position) == null){
            final LayoutInflater mLayoutInflater = LayoutInflater.from(mViewPager.getContext());
            final View tabView = mTabs.get(position);
            // Layout is picked by the tab's id, not its position: tab1 gets the magic-finger
            // layout, tab3 emoji effects, tab4 edge effects and tab5 photo effects.
            if(tabView.getId()==R.id.tab1){
                view= mLayoutInflater.inflate(R.layout.magic_finger_container_view, container, false);
            }else if(tabView.getId()==R.id.tab3){
                view = mLayoutInflater.inflate(R.layout.live_effect_container_view, container, false);
                final LiveEffectContainerView effectContainerView = (LiveEffectContainerView) view;
                // type 0: emoji effects
                effectContainerView.setItems(0, getEmojiEffect());
            }else if(tabView.getId()==R.id.tab4){
                view = mLayoutInflater.inflate(R.layout.live_effect_container_view, container, false);
                final LiveEffectContainerView effectContainerView = (LiveEffectContainerView) view;

                ArrayList<LiveEffectItem> edge = StreamUtils.getEdgeEffectItems();
                // type 1: edge effects
                effectContainerView.setItems(1, edge);
            }else if(tabView.getId()==R.id.tab5){
                view = mLayoutInflater.inflate(R.layout.live_effect_container_view, container, false);
                mPhotoEffectView = ((LiveEffectContainerView) view);
                // Works on a copy, so the removal below changes only this page's list and not the
                // list that getPhotoEffectItems returned.
                ArrayList<LiveEffectItem> liveEffectItems = new ArrayList<>(StreamUtils.getPhotoEffectItems());
                // Removes only the first CubePhotoEffect found; the break ends the loop right
                // after the removal shifts the later indexes.
                for (int i =0; i< liveEffectItems.size(); i++){
                    if(liveEffectItems.get(i) instanceof CubePhotoEffect){
                        liveEffectItems.remove(liveEffectItems.get(i));
                        break;
                    }
                }
                // type 2: photo effects
                mPhotoEffectView.setItems(2,liveEffectItems);
                LiveEffectContainerView photoEffectContainerView = ((LiveEffectContainerView) view);
                photoEffectContainerView.setItems(2 ,liveEffectItems);
            }else {
                // For any other tab id the slot stays null, so the id check runs again on the next
                // call.
                view=null;
            }
            mViews.set(position, view);
        }
        container.addView(mViews.get(position));
        return mViews.get(position);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        final View item = mViews.get(position);
        if(item != null){
            container.removeView(item);
        }
        if(singleTabView!= null){
            container.removeView(singleTabView);
            singleTabView=null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}

    @Override
    public void onPageSelected(int position){
        for(int i=0;i<mTabs.size();i++){
            mTabs.get(i).setSelected(i==position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state){}

    @Override
    public void onClick(View v){
        final int position = (int)v.getTag();
        mViewPager.setCurrentItem(position,true);
    }
}
