package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.Map;

/**
 * Bar of action buttons under a wallpaper preview. An action may own content shown in a bottom
 * sheet; the selected action's button is shown active while its sheet is expanded.
 */
public class BottomActionBar extends FrameLayout {
    /** The button of each action. */
    public final Map<BottomAction, View> actionViews = new EnumMap<>(BottomAction.class);
    /** The sheet content of the actions that have one. */
    public final Map<BottomAction, View> actionContents = new EnumMap<>(BottomAction.class);
    public BottomAction selectedAction;

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the action's button as active or not. */
    public void updateActionState(BottomAction action, boolean active) {
        View view = actionViews.get(action);
        if (view != null) {
            view.setSelected(active);
        }
    }

    /** Bottom sheet behaviour that goes through a queue of target states one after another. */
    public static class QueueStateBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
        public final ArrayDeque<Integer> stateQueue = new ArrayDeque<>();

        public QueueStateBottomSheetBehavior() {
            super();
        }
    }
}
