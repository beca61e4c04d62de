package com.mi.launcher;

import android.graphics.PointF;

/** One known screen size (its minimum width and height in dp) and a value measured for it. */
class DeviceProfileQuery {
    PointF dimens;
    float value;
}
