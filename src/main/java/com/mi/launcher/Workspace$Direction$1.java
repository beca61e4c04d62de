package com.mi.launcher;

import android.util.Property;
import android.view.View;

final class Workspace$Direction$1 extends Property {
    public Workspace$Direction$1(Class cls, String str) {
        super(cls, str);
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        View view = (View) obj;
        return null;
    }

    /**
     * Writes translationY only; get always returns null, so a start value has to be given
     * explicitly.
     */
    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        ((View) obj).setTranslationY(((Float) obj2).floatValue());
    }
}
