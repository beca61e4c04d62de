/*
 * Ties the widget to the config bottom sheet's lifecycle. While the sheet is started, the widget
 * listens to its preferences file, so a save of this stack's key rebuilds the pages through
 * onSharedPreferenceChanged. On stop the listener is removed, and if the sheet reports a colour
 * change the pages are rebuilt once more.
 */
package com.mi.launcher.widget;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.mi.launcher.widget.flip.FlipWidgetConfigBottomSheet;

import unnamed.LifecycleStepObserver;

final class FlipWidgetView$ConfigSheetObserver implements LifecycleStepObserver {
    public FlipWidgetView$ConfigSheetObserver(FlipWidgetView flipWidgetView, FlipWidgetConfigBottomSheet flipWidgetConfigBottomSheet) {
        this.widgetView = flipWidgetView;
        this.flipWidgetConfigBottomSheet = flipWidgetConfigBottomSheet;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        FlipWidgetView.getConfigPrefs(widgetView).registerOnSharedPreferenceChangeListener(widgetView);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        FlipWidgetView.getConfigPrefs(widgetView).unregisterOnSharedPreferenceChangeListener(widgetView);
        if (flipWidgetConfigBottomSheet.hadChangeWidgetColor) {
            // configFlipWidget rebuilds every page, every dot and the adapter on the calling
            // thread.
            widgetView.configFlipWidget();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }
    
    final FlipWidgetView widgetView;
    final FlipWidgetConfigBottomSheet flipWidgetConfigBottomSheet;
}
