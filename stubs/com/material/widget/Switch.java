// Stand-in for the Switch of the "com.material.widget" material widget library (no registry
// serves it): an on/off switch that reports changes to an OnSwitchCheckedChangeListener.
package com.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.OnSwitchCheckedChangeListener;

public class Switch extends FrameLayout {
    private final android.widget.Switch mSwitch;
    private OnSwitchCheckedChangeListener mListener;

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwitch = new android.widget.Switch(context);
        mSwitch.setClickable(false);
        mSwitch.setFocusable(false);
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public void setOnCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        mListener = listener;
    }

    /** Changes the state and, when it changed, tells the listener. */
    public void setChecked(boolean checked) {
        if (mSwitch.isChecked() == checked) {
            return;
        }
        mSwitch.setChecked(checked);
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    /** Same as setChecked, without the sliding animation. */
    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
        mSwitch.jumpDrawablesToCurrentState();
    }

    /** Changes the state without telling the listener. */
    public void setCheckedWithOutListener(boolean checked) {
        mSwitch.setChecked(checked);
    }
}
