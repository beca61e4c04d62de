package com.welrovan.lib.theme.widget;

/**
 * One of the launcher's own widgets as the theme store lists it: its id, the widget class that
 * provides it, its size in cells, its preview picture, the address that applies it
 * ("builtin://ID") and its category ("clock", "weather", "photo").
 */
public class BuiltinWidgetInfo {
    public final String id;
    public final String providerClassName;
    public final int spanX;
    public final int spanY;
    public final int previewRes;
    public final String uri;
    public final String category;

    public BuiltinWidgetInfo(String id, String providerClassName, int spanX, int spanY, int previewRes,
                             String uri, String category) {
        this.id = id;
        this.providerClassName = providerClassName;
        this.spanX = spanX;
        this.spanY = spanY;
        this.previewRes = previewRes;
        this.uri = uri;
        this.category = category;
    }
}
