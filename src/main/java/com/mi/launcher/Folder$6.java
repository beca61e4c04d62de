/*
 * Runs one of eleven deferred tasks on a single target object, chosen by the action code given at
 * construction, so one Runnable class can be posted for many launcher views. Each branch casts the
 * target to the type it expects, so pairing a code with a target of another type throws
 * ClassCastException when run() is called. Action 3 posts itself again, so it keeps running.
 */
package com.mi.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.HashMap;

final class Folder$6 implements Runnable {
    // Selects which deferred task run() performs on the target
    public final int action;

    /**
     * Held untyped; its real type depends on action, for example a Folder for 0 or a
     * BubbleTextView for 3.
     */
    final Object target;

    public Folder$6(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any action outside 0 to 9 falls to the default branch, which expects a
        // WidgetPreviewLoader$PreviewLoadTask.
        switch (this.action) {
            case 0:
                ((Folder) this.target).setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            case 1:
                AppsCustomizePagedView apcpv = (AppsCustomizePagedView) this.target;
                // Caches the quick alpha search index for the full app list under the key APPS,
                // then one index per group keyed by its group id, so a repeated id replaces the
                // earlier map.
                HashMap appsMap = AppsCustomizePagedView.buildSectionIndexMap(apcpv, apcpv.mApps, true);
                AppsCustomizePagedView.getQuickAlphaSearchCache(apcpv).put("APPS", appsMap);
                for (AppsTabBean group : apcpv.mGroups) {
                    HashMap groupMap = AppsCustomizePagedView.buildSectionIndexMap(apcpv, group.mGroup, false);
                    AppsCustomizePagedView.getQuickAlphaSearchCache(apcpv).put(group.mGroupId, groupMap);
                }
                return;
            case 2:
                AppsCustomizeTabHost atbh = (AppsCustomizeTabHost) this.target;
                AppsCustomizeTabHost.getContentView(atbh).requestLayout();
                atbh.mTabsContainer.setAlpha(1.0f);
                return;
            case 3:
                BubbleTextView btv = (BubbleTextView) this.target;
                // Only the icon's top-left corner is tested, inclusive of the display edges, so an
                // icon partly off screen still counts as shown when that corner is inside.
                btv.getLocationInWindow(BubbleTextView.getLocationBuffer(btv));
                int screenWidth = btv.getResources().getDisplayMetrics().widthPixels;
                int screenHeight = btv.getResources().getDisplayMetrics().heightPixels;
                // Bounce once each time the icon comes on screen; re-checked every 5 seconds
                if (BubbleTextView.getLocationBuffer(btv)[0] >= 0 && BubbleTextView.getLocationBuffer(btv)[0] <= screenWidth
                        && BubbleTextView.getLocationBuffer(btv)[1] >= 0 && BubbleTextView.getLocationBuffer(btv)[1] <= screenHeight) {
                    // The flag is cleared in the else branch once the corner leaves the screen,
                    // for example at x = -20, which arms the next bounce.
                    if (!BubbleTextView.isBounceShown(btv)) {
                        BubbleTextView.setBounceShown(btv, true);
                        AnimatorSet animSet = new AnimatorSet();
                        animSet.setDuration(1000L);
                        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
                        // Scale X and Y move in opposite directions at each keyframe, squashing
                        // and stretching the icon over one second before both end at 1.0.
                        animSet.playTogether(
                                ObjectAnimator.ofFloat(btv, "scaleX", new float[]{1.0f, 1.25f, 0.75f, 1.15f, 1.0f}),
                                ObjectAnimator.ofFloat(btv, "scaleY", new float[]{1.0f, 0.75f, 1.25f, 0.85f, 1.0f}));
                        animSet.start();
                    }
                } else {
                    BubbleTextView.setBounceShown(btv, false);
                }
                // Reposts this same runnable, so the check loops every 5 seconds until it is
                // removed from the view's queue.
                btv.postDelayed(this, 5000L);
                return;
            case 4:
                CheckLongPressHelper ck = (CheckLongPressHelper) this.target;
                // The long press fires only if the view is still attached, has window focus and
                // has not already fired; otherwise nothing changes.
                if (CheckLongPressHelper.getView(ck).getParent() != null) {
                    if (CheckLongPressHelper.getView(ck).hasWindowFocus()) {
                        if (!CheckLongPressHelper.hasPerformedLongPress(ck)) {
                            try {
                                if (CheckLongPressHelper.getView(ck).performLongClick()) {
                                    CheckLongPressHelper.getView(ck).setPressed(false);
                                    CheckLongPressHelper.onLongPressPerformed(ck);
                                }
                            } catch (ClassCastException e1) {
                                CheckLongPressHelper.onLongPressPerformed(ck);
                            }
                        }
                    }
                }
                return;
            case 5:
                EditModeTabHost emth = (EditModeTabHost) this.target;
                EditModeTabHost.getContentView(emth).requestLayout();
                EditModeTabHost.getTabsContainer(emth).setAlpha(1.0f);
                return;
            case 6:
                ((Launcher) ((Folder$2) this.target).switching_field).showWidgetsView(true);
                return;
            case 7:
                LauncherAppWidgetHostView.runPendingTask((LauncherAppWidgetHostView) this.target);
                return;
            case 8:
                PageIndicator.fadeOutPaint((PageIndicator) this.target);
                return;
            case 9:
                PagedViewWidget pvw = (PagedViewWidget) this.target;
                // While the static sShortpressTarget is non-null, no other widget gets a short
                // press.
                if (PagedViewWidget.sShortpressTarget == null) {
                    PagedViewWidget.ShortPressListener mShortPressListener = pvw.mShortPressListener;
                    if (mShortPressListener != null) {
                        mShortPressListener.onShortPress(pvw);
                        PagedViewWidget.sShortpressTarget = pvw;
                    }
                    // Marked triggered even when no listener is set, though sShortpressTarget then
                    // stays null.
                    pvw.mShortPressTriggered = true;
                    return;
                }
                return;
            default:
                WidgetPreviewLoader$PreviewLoadTask pl = (WidgetPreviewLoader$PreviewLoadTask) this.target;
                // The shared unused-bitmap list is locked while adding; the reference is then
                // cleared so this task no longer holds the bitmap.
                synchronized (pl.loader.mUnusedBitmaps) {
                    pl.loader.mUnusedBitmaps.add(pl.mBitmapToRecycle);
                }
                pl.mBitmapToRecycle = null;
                return;
        }
    }
}
