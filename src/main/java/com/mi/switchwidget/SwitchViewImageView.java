package com.mi.switchwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The image of one switch in the switches panel: shows the switch's state icon. */
public class SwitchViewImageView extends ImageView {
    public SwitchViewImageView(Context context) {
        super(context);
    }

    public SwitchViewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
