package com.mi.launcher.widget;

import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;

/** A triangle shape (the arrow of a popup), pointing up or down, filling width by height. */
public class TriangleShape extends PathShape {
    public TriangleShape(Path path, float stdWidth, float stdHeight) {
        super(path, stdWidth, stdHeight);
    }

    /** A triangle with its point at the top middle (isPointingUp) or the bottom middle. */
    public static TriangleShape create(float width, float height, boolean isPointingUp) {
        Path path = new Path();
        if (isPointingUp) {
            path.moveTo(0, height);
            path.lineTo(width, height);
            path.lineTo(width / 2, 0);
        } else {
            path.moveTo(0, 0);
            path.lineTo(width / 2, height);
            path.lineTo(width, 0);
        }
        path.close();
        return new TriangleShape(path, width, height);
    }
}
