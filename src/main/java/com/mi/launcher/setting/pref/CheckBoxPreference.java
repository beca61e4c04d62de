/*
 * Checkbox preference drawn as a material Switch that keeps the switch and the stored checked
 * value in step. onBindView attaches the switch and fills the summary. onClick and the switch
 * listener share the mPreferenceClick flag, so a row click runs the change listener once in
 * onClick, while a direct switch flip runs it inside the switch listener. onClick uses the switch
 * stored by onBindView, so binding must happen first.
 */
package com.mi.launcher.setting.pref;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.material.widget.Switch;
import com.mi.launcher.cool.R;

import unnamed.OnSwitchCheckedChangeListener;

public class CheckBoxPreference extends android.preference.CheckBoxPreference {
    private Switch mCheckboxView;
    /**
     * True while a row click is being applied, telling the switch listener that the change
     * listener has already approved the value; cleared after each switch callback or when the
     * change is rejected.
     */
    private boolean mPreferenceClick;
    private final OnSwitchCheckedChangeListener mOnCheckedListener = new OnSwitchCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(Switch switchView, boolean isChecked) {
            CheckBoxPreference preference = CheckBoxPreference.this;
            boolean tempNewValue = !preference.isChecked();
            // A row click has already passed callChangeListener, so only a direct flip is checked
            // here; the flag is cleared afterwards either way.
            if (mPreferenceClick || callChangeListener(tempNewValue)) {
                setChecked(isChecked);
            }
            if (switchView != mCheckboxView) {
                mCheckboxView = switchView;
            }
            mPreferenceClick = false;
        }
    };

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkBoxPreferenceStyle);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWidgetLayoutResource(R.layout.pref_layout_widget_switch);
    }

    @Override
    public final void onBindView(View view) {
        super.onBindView(view);
        Switch checkboxView = (Switch) view.findViewById(android.R.id.checkbox);
        if (checkboxView != null) {
            // The listener is removed while the switch is set to the stored value, so binding is
            // not taken as a user change.
            checkboxView.setOnCheckedChangeListener(null);
            checkboxView.setCheckedImmediately(isChecked());
            mCheckboxView = checkboxView;
            mCheckboxView.setOnCheckedChangeListener(mOnCheckedListener);
        }
        View moreArrow = view.findViewById(R.id.more_arrow);
        if (moreArrow != null) {
            moreArrow.setVisibility(View.GONE);
        }
        TextView summaryView = (TextView) view.findViewById(android.R.id.summary);
        if (summaryView != null) {
            boolean checked = isChecked();
            CharSequence summaryOn = getSummaryOn();
            CharSequence summaryOff = getSummaryOff();
            // Summary choice: checked uses summaryOn and unchecked uses summaryOff, and an empty
            // one falls back to getSummary. For example, checked with an empty summaryOn and a
            // summary of "Off by default" shows that summary; with all three empty the view is
            // hidden.
            boolean useDefaultSummary = true;
            if (checked) {
                if (!TextUtils.isEmpty(summaryOn)) {
                    summaryView.setText(summaryOn);
                    useDefaultSummary = false;
                }
            } else {
                if (!TextUtils.isEmpty(summaryOff)) {
                    summaryView.setText(summaryOff);
                    useDefaultSummary = false;
                }
            }
            if (useDefaultSummary) {
                CharSequence newSummary = getSummary();
                if (!TextUtils.isEmpty(newSummary)) {
                    summaryView.setText(newSummary);
                    useDefaultSummary = false;
                }
            }
            int newVisibility;
            if (!useDefaultSummary) {
                newVisibility = View.VISIBLE;
            } else {
                newVisibility = View.GONE;
            }
            if (newVisibility != summaryView.getVisibility()) {
                summaryView.setVisibility(newVisibility);
            }
        }
    }

    @Override
    public final void onClick() {
        boolean tempNewValue = !isChecked();
        mPreferenceClick = true;
        if (callChangeListener(tempNewValue)) {
            mCheckboxView.setChecked(tempNewValue);
            // A switch with no handler is not attached to a window, so the preference value is set
            // directly as well.
            if (mCheckboxView.getHandler() == null) {
                setChecked(tempNewValue);
            }
        } else {
            mPreferenceClick = false;
        }
    }

    /**
     * Pushes the stored value onto the switch without firing its listener, keeping the view in
     * step when the value changed outside a click.
     */
    public final void updateSwitchViewState() {
        Switch switchView = mCheckboxView;
        if (switchView != null) {
            switchView.setCheckedWithOutListener(isChecked());
        }
    }
}
