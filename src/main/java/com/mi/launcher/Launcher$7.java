/*
 * Runs one of two refresh jobs, picked by a mode that depends on which constructor was used. Mode
 * 0 walks a shortcut container and redraws every icon whose intent data has the
 * com.mi.launcher.cool scheme and the kk_theme host. It scales the cached icon and redraws it with
 * createIconBitmapNewKKThemeIcon, passing isNew. Mode 1 rebinds the widgets model of a
 * LauncherModel. When isNew is set and the model is not empty, it first binds a clone of the
 * current model. It then binds a freshly updated clone and drops cached previews that the updated
 * list lacks.
 */
package com.mi.launcher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mi.launcher.mode.WidgetsModel;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.UIUtil;

final class Launcher$7 implements Runnable {
    // 0: refresh theme icons in a container, 1: rebind the widgets model
    public final int mode;
    final Launcher outer;
    /**
     * Holds a ShortcutAndWidgetContainer in mode 0 and a LauncherModel in mode 1, and run() casts
     * it to match.
     */
    final Object target;
    /**
     * In mode 0 this flag goes to the icon drawer. In mode 1 it asks for a bind of the existing
     * model before the update.
     */
    final boolean isNew;

    public Launcher$7(Launcher outer, ShortcutAndWidgetContainer container, boolean isNew) {
        this.mode = 0;
        this.outer = outer;
        this.target = container;
        this.isNew = isNew;
    }

    @Override
    public final void run() {
        int mMode = this.mode;
        boolean isNew = this.isNew;
        Object target = this.target;
        switch (mMode) {
	        // Any mode other than 0 lands here, so mode 1 is served by the default label.
	        default:
		        LauncherModel launcherModel = (LauncherModel)target;
		        if(isNew && !LauncherModel.getWidgetsModelOf(launcherModel).isEmpty()) {
			        // Shows the widgets already known before updateAndClone runs below. An empty
			        // model skips this early bind.
			        LauncherModel.bindWidgets(launcherModel, this.outer, LauncherModel.getWidgetsModelOf(launcherModel).clone());
		        }

		        WidgetsModel widgetsModel = LauncherModel.getWidgetsModelOf(launcherModel).updateAndClone(LauncherModel.getAppOf(launcherModel).getContext());
		        LauncherModel.bindWidgets(launcherModel, this.outer, widgetsModel);
		        // Pruning checks against the raw list of the updated model, so the widget cache
		        // drops previews for widgets no longer in it.
		        LauncherAppState.getInstance(LauncherModel.getAppOf(launcherModel).getContext()).getWidgetCache().removeObsoletePreviews(widgetsModel.getRawList());
		        break;
	        case 0:
		        ViewGroup vg = (ViewGroup)target;
		        int childCount = vg.getChildCount();

		        for (int index = 0; index < childCount; ++index) {
			        View child = vg.getChildAt(index);
			        Object tag = child.getTag();
			        if(tag instanceof ShortcutInfo) {
				        ShortcutInfo sinfo = (ShortcutInfo)tag;
				        if("THEME".equals("THEME")) {
					        Intent all = sinfo.intent;
					        BitmapDrawable backgroundIconBelow = Launcher.sBackgroundIconBelow;
					        if(all != null) {
						        Uri data = all.getData();
						        if(data != null) {
							        String host = data.getHost();
							        String scheme = data.getScheme();
							        // Scheme and host are lower-cased before the comparison, so a
							        // host such as KK_Theme also matches. A URI missing either
							        // part is skipped.
							        if(host != null && scheme != null && TextUtils.equals(scheme.toLowerCase(), "com.mi.launcher.cool") && TextUtils.equals(host.toLowerCase(), "kk_theme")) {
								        BubbleTextView v = (BubbleTextView)child;
								        float desktopIconScale = 1.0F;
								        // Only container -100 applies the desktop icon scale.
								        // Other items draw at 1.0 before the theme icon scale is
								        // applied.
								        if(sinfo.container == -100L) {
									        desktopIconScale = SettingData.getDesktopIconScale(this.outer);
								        }

								        Bitmap scaleBitmap = UIUtil.getScaleBitmap(sinfo.getIcon(Launcher.getIconCache(this.outer)), desktopIconScale);
								        Bitmap draw = Utilities.createIconBitmapNewKKThemeIcon(this.outer, scaleBitmap, isNew, desktopIconScale * SettingData.getThemeIconScale(this.outer));
								        FastBitmapDrawable fastBitmap = new FastBitmapDrawable(draw);
								        v.setCompoundDrawablesWithIntrinsicBounds(null, fastBitmap, null, null);
							        }
						        }
					        }
				        }
			        }
		        }
		        break;

        }

    }

    /**
     * Takes the model first and the launcher last. The parameter types alone select this mode-1
     * overload.
     */
    public Launcher$7(LauncherModel model, boolean isNew, Launcher outer) {
        this.mode = 1;
        this.target = model;
        this.isNew = isNew;
        this.outer = outer;
    }
}
