/*
 * A horizontal or vertical grid of live effect choices for one settings tab, where tapping an
 * entry either opens a settings screen for that kind of effect or makes it the tab's current
 * choice. setItems builds the Adapter and measures one sample item to decide the grid's span
 * count, direction and cell size, which the Adapter reads back from this view when binding.
 * Applying a choice saves its name for the tab, rebinds the grid so the check mark moves, and asks
 * the launcher to update its live effects. setItems must run before setLiveEffectItem, which goes
 * to the Adapter it creates.
 */
package com.mi.launcher.liveeffect;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.LiveEffectSettingActivity;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;
import com.lib.liveeffect.rgbLight.RGBLightSettingActivity;
import com.mi.launcher.DeviceProfile;
import com.mi.launcher.Launcher;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.AnimalLiveEffect;
import unnamed.FootprintLiveEffect;
import unnamed.GradientSpec;
import unnamed.LayoutInflaterUtils;
import unnamed.LiveEffectItem;
import unnamed.LiveEffectTypeFive;
import unnamed.LiveEffectTypeOne;
import unnamed.LiveEffectTypeSeven;
import unnamed.LiveEffectTypeSix;
import unnamed.LiveEffectTypeZero;
import unnamed.NeonLightLiveEffect;
import unnamed.PreferenceStore;
import unnamed.ReceiverUtils;
import unnamed.StreamUtils;
import unnamed.TitledItem;

public class LiveEffectContainerView extends RecyclerView {

    public static final int DEFAULT_TAB = 0;
    private ArrayList<LiveEffectItem> mItems;
    private Adapter mAdapter;
    /**
     * Cell size used by the Adapter when binding; a height above 0 turns the override on, and both
     * are 0 in landscape.
     */
    private int preSizeHeight, preSizeWidth;
    /**
     * Rows of the first horizontal grid: 1 in landscape, 2 in portrait; setItems may replace it.
     */
    private int spanCount;

    public LiveEffectContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = 1;
        }else{
            spanCount = 2;
        }
    }

    public LiveEffectContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setItems(final int fragId, ArrayList<LiveEffectItem> items) {
        // Passing the same list object does nothing, so repeated calls keep the existing Adapter
        // and layout.
        if (mItems == items) {
            return;
        }
        mItems = items;
        mAdapter = new Adapter(this, getContext(), mItems, fragId);
        setAdapter(mAdapter);
        LayoutManager layoutManager=new GridLayoutManager(getContext(), spanCount, GridLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // A throwaway holder is inflated only to measure one item at up to screen size, giving the
        // cell width used below.
        View view = mAdapter.onCreateViewHolder(this).itemView;
        view.measure(MeasureSpec.makeMeasureSpec(dm.widthPixels,
                MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(dm.heightPixels,
                        MeasureSpec.AT_MOST));
        preSizeWidth = view.getMeasuredWidth();
        int dir = GridLayoutManager.HORIZONTAL;
        // Only when all items fit within two screen widths is the grid resized; for example 6
        // items of 200 px on a 1080 px screen is 1200 < 2160, giving 1080 / 200 = 5 columns.
        if(mItems.size() *preSizeWidth < dm.widthPixels*2){
            spanCount = dm.widthPixels/preSizeWidth;
            Launcher launcher = Launcher.getLauncher(getContext());
            DeviceProfile deviceProfile = launcher.getDeviceProfile();
            if (!deviceProfile.isLandscape) {
                // A portrait row height is half of 26% of the available height less the pane
                // title; 2000 px with a 60 px title gives (520 - 60) / 2 = 230 px.
                preSizeHeight = ((int) (deviceProfile.availableHeightPx * 0.26f) - getContext().getResources().getDimensionPixelSize(R.dimen.overview_pane_title_height))/2;
                dir = GridLayoutManager.VERTICAL;
            }else{
                // Landscape falls back to one horizontal row, with zero sizes so binding keeps
                // each item's own layout size.
                spanCount = 1;
                preSizeHeight = 0;
                preSizeWidth = 0;
                dir = GridLayoutManager.HORIZONTAL;
            }

        }
        // Replaces the first layout manager; with many items the first grid's span count and
        // direction are kept.
        layoutManager=new GridLayoutManager(getContext(), spanCount, dir, false);
        setLayoutManager(layoutManager);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {}

    public void setPreviewSelectItem(String name) {
    }

    /**
     * Applies an item as if chosen in the grid; needs setItems first, since mAdapter is null until
     * then.
     */
    public void setLiveEffectItem(LiveEffectItem item){
        mAdapter.setLiveEffectItem(item);
    }

    public interface OnItemClickListener {
    }

    static final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        final LiveEffectContainerView container;
        private final Context mContext;
        private final ArrayList<LiveEffectItem> mItems;
        /**
         * Which category this grid edits: 0 the live effect, 1 the edge effect, 2 the photo
         * effect; it decides where the selected name is read and saved.
         */
        private final int mTab;
        private final Launcher mLauncher;
        private String mSelectItemName;

        public Adapter(LiveEffectContainerView container, Context context, ArrayList<LiveEffectItem> items, int tab) {
            super();
            this.container = container;
            mContext = context;
            mLauncher = Launcher.getLauncher(context);
            // Copies the list, so later changes to the caller's list don't reach the Adapter.
            mItems = new ArrayList<>(items);
            mTab = tab;
            // Loads the current choice so binding can show its check mark; a tab other than 0, 1
            // or 2 leaves it null.
            if (mTab == 0) {
                mSelectItemName = ReceiverUtils.getLiveEffectName(context);
            } else if (mTab == 1) {
                mSelectItemName = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_edge_effect_name", "none");
            }else if(mTab == 2){
                mSelectItemName = ReceiverUtils.getPhotoEffectName(context);
            }
        }

        @Override
        public final int getItemCount() {
            return mItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ViewHolder imageItem = (ViewHolder) viewHolder;
            // The cell size is forced only in the portrait sized grid that setItems set up.
            if(container.preSizeHeight > 0) {
                ViewGroup.LayoutParams params = imageItem.itemView.getLayoutParams();
                params.width = container.preSizeWidth;
                params.height = container.preSizeHeight;
            }
            imageItem.ivItem.setImageResource(mItems.get(position).iconRes);
            imageItem.tvItem.setText(mItems.get(position).title);
            // The check mark shows on each item whose name equals the saved choice.
            if (TextUtils.equals(mSelectItemName, mItems.get(position).name)) {
                imageItem.ivSelect.setVisibility(View.VISIBLE);
            } else {
                imageItem.ivSelect.setVisibility(View.GONE);
            }
            // The position tag is how onClick finds the item, since the listener sits on the inner
            // fl_item view.
            imageItem.item.setTag(position);
        }

        @Override
        public final void onClick(View v) {
            // Types are checked in order and the first match wins; matching types open a settings
            // screen with an index per type and this tab, so only items of none of these types are
            // applied directly, and tapping the current choice does nothing.
            if(v.getId() == R.id.fl_item){
                final int position = (Integer) v.getTag();
                LiveEffectItem liveEffectItem = mItems.get(position);
                String imageUrl = liveEffectItem.name;
                if(liveEffectItem instanceof LiveEffectTypeZero ){
                    LiveEffectSettingActivity.start(mContext, 0, mTab);
                }else if(liveEffectItem instanceof LiveEffectTypeOne){
                    LiveEffectSettingActivity.start(mContext, 1, mTab);
                }else if(liveEffectItem instanceof TitledItem){
                    LiveEffectSettingActivity.start(mContext, 2, mTab);
                }else if(liveEffectItem instanceof AnimalLiveEffect){
                    LiveEffectSettingActivity.start(mContext, 3, mTab);
                }else if(liveEffectItem instanceof NeonLightLiveEffect){
                    LiveEffectSettingActivity.start(mContext, 4, mTab);
                }else if(liveEffectItem instanceof FootprintLiveEffect){
                    LiveEffectSettingActivity.start(mContext, 5, mTab);
                }else if(liveEffectItem instanceof LiveEffectTypeSix || liveEffectItem instanceof LiveEffectTypeSeven) {
                    // these items are neither opened nor applied on click
                } else if (liveEffectItem instanceof GradientSpec) {
                    Intent rgbSetting = new Intent(mContext, RGBLightSettingActivity.class);
                    mContext.startActivity(rgbSetting);
                }else if(liveEffectItem instanceof LiveEffectTypeFive){
                    Intent clockSetting = new Intent(mContext, ClockSettingActivity.class);
                    mContext.startActivity(clockSetting);
                } else if (!TextUtils.equals(imageUrl, mSelectItemName)){
                    setLiveEffectItem(liveEffectItem);
                }
            }
        }

        /**
         * Public overload also called by setItems to build a sample item for measuring; every
         * holder uses the same layout.
         */
        public final ViewHolder onCreateViewHolder(ViewGroup parent) {
            View itemView = LayoutInflaterUtils.inflate(parent, R.layout.live_particle_item, parent, false);
            return new ViewHolder(this, itemView);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent);
        }

        public final void setLiveEffectItem(LiveEffectItem liveEffectItem) {
            // Saves the name for this grid's tab, then gathers the current item of each of the
            // three categories by saved name, with the new item in place of this tab's entry.
            mSelectItemName = liveEffectItem.name;
            ArrayList<LiveEffectItem> strings = new ArrayList<>();
            ArrayList<LiveEffectItem> rollStrings = new ArrayList<>();
            ArrayList<LiveEffectItem> wallpaperItems = StreamUtils.getLiveEffectItems();
            LiveEffectItem wallpaper = StreamUtils.findItemByName(ReceiverUtils.getLiveEffectName(mLauncher), wallpaperItems);
            ArrayList<LiveEffectItem> particleItems = StreamUtils.getEdgeEffectItems();
            LiveEffectItem particle = StreamUtils.findItemByName(PreferenceManager.getDefaultSharedPreferences(mLauncher).getString("pref_edge_effect_name", "none"), particleItems);
            ArrayList<LiveEffectItem> photoItems = StreamUtils.getPhotoEffectItems();
            LiveEffectItem photoItem = StreamUtils.findItemByName(ReceiverUtils.getPhotoEffectName(mLauncher), photoItems);
            if (mTab == 0) {
                wallpaper = liveEffectItem;
                // Tab 0 stores through ReceiverUtils, tabs 1 and 2 through PreferenceStore under
                // their preference keys.
                ReceiverUtils.setLiveEffectName(mContext, mSelectItemName);
            } else if (mTab == 1) {
                particle = liveEffectItem;
                PreferenceStore.getInstance(mContext).putString(PreferenceStore.getPrefsName(mContext), "pref_edge_effect_name", mSelectItemName);
            } else if(mTab == 2) {
                photoItem = liveEffectItem;
                PreferenceStore.getInstance(mContext).putString(PreferenceStore.getPrefsName(mContext), "pref_photo_effect_name", mSelectItemName);
            }
            strings.add(wallpaper);
            rollStrings.add(wallpaper);
            strings.add(particle);
            strings.add(photoItem);
            rollStrings.add(photoItem);

            // Rebinds every row so the check mark moves to the new choice.
            notifyDataSetChanged();
            // The launcher draws the chosen effects over the home screen.
            mLauncher.getLiveEffects().update();

            int key = LiveEffectContainerView.DEFAULT_TAB;
        }

        static final class ViewHolder extends RecyclerView.ViewHolder {
            private final ImageView ivItem;
            private final ImageView ivSelect;
            private final TextView tvItem;
            private final View item;

            public ViewHolder(Adapter adapter, final View view) {
                super(view);
                this.ivItem = view.findViewById(R.id.iv_item);
                this.ivSelect = view.findViewById(R.id.iv_select);
                this.tvItem = view.findViewById(R.id.tv_item);
                this.item = view.findViewById(R.id.fl_item);
                // Clicks on fl_item go to the Adapter, whose onClick checks for that id.
                this.item.setOnClickListener(adapter);
            }
        }
    }
}
