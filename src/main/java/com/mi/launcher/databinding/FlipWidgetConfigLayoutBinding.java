/*
 * Abstract holder for the views of the flip-widget configuration screen: an add button, the
 * widgets container, a reveal view, a progress bar, an edit panel container and a swipe-menu list.
 * The constructor passes the root and binding component to ViewDataBinding and then stores each
 * view in a public final field, so a subclass must look the views up before calling it.
 */
package com.mi.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.widget.WidgetsContainerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class FlipWidgetConfigLayoutBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final TextView addWidget;
    public final WidgetsContainerView flipWidgetContainer;
    public final View revealView;
    public final ProgressBar widgetCfgProgress;
    public final FrameLayout widgetEditPanelContainer;
    public final SwipeMenuRecyclerView widgetRv;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public FlipWidgetConfigLayoutBinding(DataBindingComponent bindingComponent, View root
            , TextView addWidget
            , WidgetsContainerView flipWidgetContainer
            , View revealView
            , ProgressBar widgetCfgProgress
            , FrameLayout widgetEditPanelContainer
            , SwipeMenuRecyclerView widgetRv
    ) {
        super(root, 0, bindingComponent);
        this.addWidget = addWidget;
        this.flipWidgetContainer = flipWidgetContainer;
        this.revealView = revealView;
        this.widgetCfgProgress = widgetCfgProgress;
        this.widgetEditPanelContainer = widgetEditPanelContainer;
        this.widgetRv = widgetRv;
    }
}
