/*
 * Runnable that redraws shortcut icons with a notification count badge. It walks every child of
 * the given container and picks views tagged with a ShortcutInfo whose intent component belongs to
 * pkgName; an empty className matches any class, otherwise the class must match exactly. Each
 * match's top drawable is replaced by a badged bitmap. The pass is bracketed by EventTracker
 * sections, and a null pkgName skips the scan but still closes the section.
 */
package com.mi.launcher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.UIUtil;

import unnamed.EventTracker;

final class Launcher$2 implements Runnable {
    final Launcher launcher;
    final String pkgName;
    /**
     * Held as a ViewGroup, since only the child count, the children and their tags are used.
     */
    final ViewGroup shortcutAndWidgetContainer;
    final String className;
    final int count;

    public Launcher$2(Launcher launcher, String pkgName, ShortcutAndWidgetContainer container, String className,
            int count) {
        this.launcher = launcher;
        this.pkgName = pkgName;
        this.shortcutAndWidgetContainer = container;
        this.className = className;
        this.count = count;
    }

    @Override
    public final void run() {
        EventTracker.beginSection("anr_recv_notifier_s_p");
        String targetPackage = pkgName;
        if (targetPackage != null) {
            ViewGroup group = shortcutAndWidgetContainer;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = group.getChildAt(i);
                Object tag = childAt.getTag();
                if (tag instanceof ShortcutInfo) {
                    ShortcutInfo info = (ShortcutInfo) tag;
                    Intent intent = info.intent;
                    if (intent != null && intent.getComponent() != null) {
                        String packageName = intent.getComponent().getPackageName();
                        String componentClassName = intent.getComponent().getClassName();
                        if (packageName.equals(targetPackage)) {
                            String targetClass = className;
                            // A null or empty className matches every activity of the package. For
                            // example, a null className badges all shortcuts of pkgName, while a
                            // given className badges only the shortcut launching that class.
                            if (TextUtils.isEmpty(targetClass) || TextUtils.equals(targetClass, componentClassName)) {
                                // A matching child is cast to BubbleTextView, so the cast throws
                                // if it is some other view.
                                TextView view = (BubbleTextView) childAt;
                                long container = info.container;
                                Launcher launcher = this.launcher;
                                float desktopIconScale;
                                // -100: desktop, -101: dock
                                if (container == -100L) {
                                    desktopIconScale = SettingData.getDesktopIconScale(launcher);
                                } else if (container == -101L) {
                                    desktopIconScale = SettingData.getDockIconSize(launcher);
                                } else {
                                    desktopIconScale = 1.0F;
                                }
                                // The cached icon is scaled by the same factor that is handed to
                                // createIconBitmapNotifier with the count. Items outside the
                                // desktop and dock use scale 1.0.
                                Bitmap bitmap = Utilities.createIconBitmapNotifier(launcher,
                                        UIUtil.getScaleBitmap(info.getIcon(Launcher.getIconCache(launcher)),
                                                desktopIconScale),
                                        count, desktopIconScale);
                                // The badged drawable goes in the top slot and replaces whatever
                                // drawable was there.
                                view.setCompoundDrawablesWithIntrinsicBounds(null, new FastBitmapDrawable(bitmap), null,
                                        null);
                            }
                        }
                    }
                }
            }
        }
        EventTracker.endSection("anr_recv_notifier_s_p", true);
    }
}
