package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lib.liveeffect.LiveEffectSettingActivity;

import java.util.List;

/**
 * A callback that carries its owner; type says what it does. Type 22: a preset of the live effect
 * settings was clicked (the row is tagged with its item), so it becomes the current preset and
 * both previews show it. Type 5: the side menu opened, so its fragment is resumed once the menu
 * has laid out. Type 19: the picked icon shapes (owner: IconShapeState) were saved, so the state's
 * listener is told.
 */
public final class MenuOpenListener implements View.OnClickListener, Runnable, MaskListener {
    public final int type;
    public final Object owner;
    /** The same owner, under the names other callers read it by. */
    public final Object target;
    public final Object controller;
    /** The helper built for a text view (the one-argument text view constructor). */
    public Object impl;
    public List items;

    public MenuOpenListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
        this.target = owner;
        this.controller = owner;
    }

    public MenuOpenListener(int type) {
        this(type, null);
    }

    public MenuOpenListener(TextView textView) {
        this(0, textView);
    }

    @Override
    public void onClick(View view) {
        if (type == 22) {
            LiveEffectSettingActivity activity = (LiveEffectSettingActivity) owner;
            LiveEffectItem item = (LiveEffectItem) view.getTag();
            activity.currentItem = item;
            activity.currentName = item.name;
            activity.adapter.selectedName = item.name;
            activity.adapter.notifyDataSetChanged();
            activity.applySelection();
        }
    }

    @Override
    public void run() {
        if (type == 5) {
            com.mi.slidingmenu.BaseActivity activity = (com.mi.slidingmenu.BaseActivity) owner;
            activity.getSlidingMenu().post(activity.mOpenRunnable);
        }
    }

    @Override
    public void onSuccess() {
        if (type == 19) {
            IconShapeState state = (IconShapeState) owner;
            if (state.listener != null) {
                state.listener.onShapesChanged(state.selectedShapes);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        Log.e("MenuOpenListener", "saving icon options failed", error);
    }

    /** Keeps the loaded items for the owner. */
    public void onItemsLoaded(List items) {
        this.items = items;
    }
}
