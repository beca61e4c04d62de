package com.midelor.freestyle.bean;

import java.util.ArrayList;

import unnamed.ShapePoint;

/**
 * A free-style widget's saved shape (its JSON config): the app slots' points on the picture (0..1
 * on both axes), the picture (a drawable resource, 0 for none) and the shape kind.
 */
public class FreeStyleItemBean {
    public ArrayList<ShapePoint> points = new ArrayList<>();
    public int drawableRes;
    public int type;
}
