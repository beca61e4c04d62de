package com.iconlib.edit.studio.bean;

/** A colour of the icon editor: ARGB colour and whether it is a gradient to endColor. */
public class ColorInfo {
    public int color = 0xFF000000;
    public int endColor = 0xFF000000;
    public boolean gradient;
}
