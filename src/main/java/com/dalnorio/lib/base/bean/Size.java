package com.dalnorio.lib.base.bean;

/** A photo slot of a frame widget: position and size as fractions of the frame (0..1). */
public class Size {
    private float x;
    private float y;
    private float width;
    private float height;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
