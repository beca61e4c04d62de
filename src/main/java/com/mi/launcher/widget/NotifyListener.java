package com.mi.launcher.widget;

/** The widget list adapter's listener for the diff reporter's change notifications. */
public class NotifyListener extends WidgetsAdapterListener {
    public NotifyListener(WidgetsListAdapter adapter) {
        super(adapter);
    }
}
