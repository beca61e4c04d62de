package com.mi.launcher.widget;

/** Request codes of the image picks the widgets start. */
public final class Builder {
    /** A picture for the blur weather frame widget. */
    public static final int ENROLL_WEATHER = 0x6219;

    private Builder() {
    }
}
