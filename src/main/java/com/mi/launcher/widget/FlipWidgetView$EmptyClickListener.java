/*
 * Click handler for the trailing empty page; any click opens this stack's configuration sheet.
 */
package com.mi.launcher.widget;

import android.view.View;

final class FlipWidgetView$EmptyClickListener implements View.OnClickListener {
    public FlipWidgetView$EmptyClickListener(final FlipWidgetView widgetView) {
        this.widgetView = widgetView;
    }

    @Override
    public void onClick(View v) {
        widgetView.openFlipWidgetConfig();
    }
    
    final FlipWidgetView widgetView;
}
