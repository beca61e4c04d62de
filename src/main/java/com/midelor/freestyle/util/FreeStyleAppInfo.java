package com.midelor.freestyle.util;

import android.content.ComponentName;

import com.midelor.compat.ComponentKey;

/** An app put in a slot of a free-style widget: the slot's index and the app (its key and component). */
public class FreeStyleAppInfo {
    public final int index;
    public final ComponentKey app;
    public final ComponentName componentName;

    public FreeStyleAppInfo(int index, ComponentKey app) {
        this.index = index;
        this.app = app;
        this.componentName = app.componentName;
    }
}
