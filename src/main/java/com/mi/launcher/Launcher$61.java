/*
 * Redraws the notification badge on the shortcut icons of one app component. run() splits the flag
 * into a package name and a class name. It then scans the children of the captured container for
 * shortcuts whose intent component matches both names. Each match gets its cached icon scaled,
 * drawn by one of two badge drawers with the missed count, and set as the view's top drawable.
 * Nothing happens if the flag is null or has fewer than two parts.
 */
package com.mi.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.UIUtil;

final class Launcher$61 implements Runnable {
    final Launcher outer;
    /**
     * Holds the package and class name joined by ';', for example "pkg;pkg.Main". Any parts past
     * the second are ignored.
     */
    final String flag;
    final ViewGroup container;
    /**
     * Count handed to the badge drawer for each matching icon.
     */
    final int missCount;

    public Launcher$61(Launcher outer, String flag, ShortcutAndWidgetContainer container, int missCount) {
        this.outer = outer;
        this.flag = flag;
        this.container = container;
        this.missCount = missCount;
    }

    @Override
    public final void run() {
        if(this.flag != null) {
            String[] mr = this.flag.split(";");
            if(mr.length >= 2) {
                String packageName = mr[0];
                String className = mr[1];
                ViewGroup group = this.container;
                int childCount = group.getChildCount();

                // The loop does not stop at the first match, so several shortcuts to the same
                // component all get the badge.
                for(int i = 0; i < childCount; ++i) {
                    View it = group.getChildAt(i);
                    Object tag = it.getTag();
                    if(tag instanceof ShortcutInfo) {
                        ShortcutInfo info = (ShortcutInfo)tag;
	                    Intent intent = info.intent;
                        ComponentName component = null;
                        if(intent != null) {
                            component = intent.getComponent();
                        }

                        if(component != null && component.getPackageName().equals(packageName) && component.getClassName().equals(className)) {
                            // The cast requires every matching shortcut child to be a
                            // BubbleTextView.
                            BubbleTextView view = (BubbleTextView)it;
                            long itemContainer = info.container;
                            float desktopIconScale = 1.0F;
                            // Only items whose container is -100 take the desktop icon scale from
                            // settings. All other items keep a scale of 1.0.
                            if(itemContainer == -100L) {
                                desktopIconScale = SettingData.getDesktopIconScale(this.outer);
                            }

                            com.mi.launcher.Launcher launcher = this.outer;
                            Bitmap scaleBitmap = UIUtil.getScaleBitmap(info.getIcon(Launcher.getIconCache(launcher)), desktopIconScale);
                            boolean isGmail = TextUtils.equals(packageName, "com.google.android.gm");
                            int missCount = this.missCount;
                            Bitmap bitmap;
                            // Two specific package names use createGmailIconBitmapNotifier, and
                            // every other package uses createIconBitmapNotifier. Both get the same
                            // size factor, desktop scale times theme icon scale, for example 0.9 ×
                            // 1.1 = 0.99.
                            if(!isGmail && !TextUtils.equals(packageName, "com.whatsapp")) {
                                bitmap = com.mi.launcher.Utilities.createIconBitmapNotifier(launcher, scaleBitmap, missCount, desktopIconScale * SettingData.getThemeIconScale(launcher));
                            } else {
                                bitmap = com.mi.launcher.Utilities.createGmailIconBitmapNotifier(launcher, scaleBitmap, missCount, desktopIconScale * SettingData.getThemeIconScale(launcher));
                            }

                            FastBitmapDrawable drawable = new FastBitmapDrawable(bitmap);
                            // Puts the badged icon in the top slot with its intrinsic bounds and
                            // clears the left, right and bottom slots.
                            view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        }
                    }
                }
            }
        }

    }
}
