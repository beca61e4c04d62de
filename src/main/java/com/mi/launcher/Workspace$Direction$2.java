/*
 * Property that animates a view's horizontal position. Set writes the Float value to translationX,
 * while get always returns null instead of reading the view.
 */
package com.mi.launcher;

import android.util.Property;
import android.view.View;

final class Workspace$Direction$2 extends Property {
    public Workspace$Direction$2(Class type, String name) {
        super(type, name);
    }

    @Override // android.util.Property
    public final Object get(Object object) {
        View view = (View) object;
        return null;
    }

    @Override // android.util.Property
    public final void set(Object object, Object value) {
        ((View) object).setTranslationX(((Float) value).floatValue());
    }
}
