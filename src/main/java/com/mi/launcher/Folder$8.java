/*
 * Runs one of six deferred tasks selected by an action code, each casting the untyped target to
 * the type it needs, so a mismatched pair throws ClassCastException.
 */
package com.mi.launcher;

import android.view.View;

import java.util.ArrayList;

final class Folder$8 implements Runnable {
    public final int action;

    final Object target;

    public Folder$8(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ((Folder) target).mContent.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            case 1:
                ((AppWidgetResizeFrame) target).snapToWidget(true);
                return;
            case 2:
                // The target must be the vertical subtype even though it is used through its base
                // type; both fields are reset to -1.
                AppsCustomizeCellLayout li = (AppsCustomizeCellLayoutVertical) target;
                li.mHighLightRange = -1;
                li.mFastScrollFocused = -1;
                return;
            case 3:
                AppsCustomizeTabHost mTabHost = (AppsCustomizeTabHost) target;
                AppsCustomizePagedView mAppsCustomizePane = mTabHost.mAppsCustomizePane;
                // Suggestions are recomputed from all apps and the column count; if that throws
                // any exception, the suggestion list is replaced with an empty one instead of
                // propagating.
                if (mAppsCustomizePane != null) {
                    try {
                        ArrayList<AppInfo> mApps = mAppsCustomizePane.mApps;
                        mAppsCustomizePane.updateSuggestAppInfos(mAppsCustomizePane.mCellCountX, mApps, true);
                        return;
                    } catch (Exception e) {
                        mAppsCustomizePane.mSuggestApps = new ArrayList<AppInfo>();
                        return;
                    }
                }
                return;
            case 4:
                FolderIcon.runPendingTask((FolderIcon) target);
                return;
            // Any action above 4 reaches here and expects a Launcher$92.
            default:
                ((Launcher$92) target).launcher.showSetDefaultDesktopView();
                return;
        }
    }
}
