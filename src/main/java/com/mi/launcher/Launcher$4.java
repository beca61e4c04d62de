/*
 * Applies a widget each time an observed WidgetApplyInfo is published, and ignores null values.
 * The apply is tagged in Analytics first. Any exception from WidgetApplier is caught and reported
 * with the widget's type and name instead of being passed on.
 */
package com.mi.launcher;

import com.welrovan.lib.theme.widget.model.WidgetApplyInfo;

import unnamed.ChangeObserver;
import unnamed.DynamicHolder;
import unnamed.Analytics;

final class Launcher$4 implements ChangeObserver {
    final Launcher owner;

    public Launcher$4(Launcher thisLauncher) {
        owner = thisLauncher;
    }

    @Override
    public final void onChanged(Object o) {
        WidgetApplyInfo widgetApplyInfo = (WidgetApplyInfo) o;
        if (widgetApplyInfo == null) return;
        Analytics.INSTANCE.tag("WidgetApply");
        DynamicHolder.log();
        try {
            // A new WidgetApplier is made for each change and bound to the owning Launcher.
            WidgetApplier widgetApplier = new WidgetApplier(owner);
            widgetApplier.applyWidget(widgetApplyInfo);
        } catch (Exception e) {
            Analytics.INSTANCE.tag("Launcher");
            DynamicHolder.fatal(widgetApplyInfo.widgetType, widgetApplyInfo.widgetName);
        }
    }
}
