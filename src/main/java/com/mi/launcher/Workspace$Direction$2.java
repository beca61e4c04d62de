package com.mi.launcher;

import android.util.Property;
import android.view.View;

final class Workspace$Direction$2 extends Property {
    public Workspace$Direction$2(Class cls, String str) {
        super(cls, str);
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        View view = (View) obj;
        return null;
    }

    /**
     * Writes translationX only; get always returns null, so a start value has to be given
     * explicitly.
     */
    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        ((View) obj).setTranslationX(((Float) obj2).floatValue());
    }
}
