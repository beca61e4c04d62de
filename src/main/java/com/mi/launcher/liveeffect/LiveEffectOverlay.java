package com.mi.launcher.liveeffect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.preference.PreferenceManager;

import com.lib.liveeffect.LiveEffectGLSurfaceView;
import com.lib.liveeffect.LiveEffectSurfaceView;
import com.mi.launcher.views.CustomPageAdapter;

import java.util.ArrayList;

import unnamed.LiveEffectItem;
import unnamed.ReceiverUtils;
import unnamed.StreamUtils;

/**
 * The live effects drawn over the home screen: the effect chosen in each tab of the live effect
 * list or the emoji tab (pref_live_effect_name, pref_edge_effect_name, pref_photo_effect_name), each drawn by the
 * view of its kind (OpenGL or canvas; each view takes only the kinds it draws). The effect
 * settings screens report a change with action_change_live_effect_item; the effects are then
 * made again from the stored settings.
 */
public final class LiveEffectOverlay extends BroadcastReceiver {
    public static final String ACTION_CHANGE_LIVE_EFFECT_ITEM = "action_change_live_effect_item";

    private final Context mContext;
    public final LiveEffectGLSurfaceView glView;
    public final LiveEffectSurfaceView surfaceView;
    /** The effects shown, as chosen (a category stands for its chosen variant). */
    public ArrayList<LiveEffectItem> items = new ArrayList<>();

    public LiveEffectOverlay(Context context, LiveEffectGLSurfaceView glView, LiveEffectSurfaceView surfaceView) {
        mContext = context;
        this.glView = glView;
        this.surfaceView = surfaceView;
        IntentFilter filter = new IntentFilter(ACTION_CHANGE_LIVE_EFFECT_ITEM);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        update();
    }

    /** The chosen effect of each tab that has one ("none" is no effect). */
    public static ArrayList<LiveEffectItem> getChosenItems(Context context) {
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        // The emoji tab's page keeps its pick in the same place as the live effect list.
        ArrayList<LiveEffectItem> effects = StreamUtils.getLiveEffectItems();
        effects.addAll(CustomPageAdapter.getEmojiEffect());
        add(items, StreamUtils.findItemByName(ReceiverUtils.getLiveEffectName(context), effects));
        add(items, StreamUtils.findItemByName(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_edge_effect_name", "none"), StreamUtils.getEdgeEffectItems()));
        add(items, StreamUtils.findItemByName(ReceiverUtils.getPhotoEffectName(context), StreamUtils.getPhotoEffectItems()));
        return items;
    }

    private static void add(ArrayList<LiveEffectItem> items, LiveEffectItem item) {
        if (item != null && !"none".equals(item.name)) {
            items.add(item);
        }
    }

    /** Told after each update (the edit mode's live effect list then marks the stored choice). */
    public Runnable onChange;

    /** Makes the effects again from the stored choices and settings. */
    public void update() {
        items = getChosenItems(mContext);
        glView.setLiveEffectItems(items);
        surfaceView.setLiveEffectItems(items);
        if (onChange != null) {
            onChange.run();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update();
    }

    public void resume() {
        glView.onResume();
        surfaceView.resume();
    }

    public void pause() {
        glView.onPause();
        surfaceView.pause();
    }

    public void destroy() {
        try {
            mContext.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // Not registered any more.
        }
        glView.release();
        surfaceView.release();
    }
}
