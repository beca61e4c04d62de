/*
 * Stores a pair of integers, each bounded by its own range, as one string of the form "a x b", and
 * edits them with two NumberPickers in a dialog. The constructor reads both ranges, an optional
 * default pair and two titles from styled attributes. setValue clamps, persists and sets the
 * summary; setValueFromStr parses the string form and hands it to setValue. onBindDialogView loads
 * the current pair into the pickers and onDialogClosed reads them back, so the picker fields are
 * set only after a dialog has been bound.
 */
package com.mi.launcher.setting.sub;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mi.launcher.cool.R;

public class TwoNumberPickerPreference extends DialogPreference {

    private final int mDefaultValue1;
    private final int mDefaultValue2;
    private final int mMaxValue1;
    private final int mMaxValue2;
    private final int mMinValue1;
    private final int mMinValue2;
    private NumberPicker mPicker1;
    private NumberPicker mPicker2;
    private final String mTitle1;
    private final String mTitle2;
    private int mValue1;
    private int mValue2;

    public TwoNumberPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        setDialogLayoutResource(R.layout.two_number_picker_preference_layout);

        TypedArray a = context.obtainStyledAttributes(attrs,
                com.mi.launcher.R.styleable.TwoNumberPickerPreference, 0, 0);
        // Each range resource must hold at least two ints, minimum first then maximum; {2, 8} lets
        // the first value run from 2 to 8.
        int resId1 = a.getResourceId(3, 0);
        int[] values = a.getResources().getIntArray(resId1);
        mMinValue1 = values[0];
        mMaxValue1 = values[1];

        int resId2 = a.getResourceId(4, 0);
        values = a.getResources().getIntArray(resId2);
        mMinValue2 = values[0];
        mMaxValue2 = values[1];

        // The default pair comes from the attribute at index 0 when it is set; otherwise each
        // default falls back to its range minimum.
        resId1 = a.getResourceId(0, -1);
        if (resId1 != -1) {
            values = a.getResources().getIntArray(resId1);
            mDefaultValue1 = values[0];
            mDefaultValue2 = values[1];
        } else {
            mDefaultValue1 = mMinValue1;
            mDefaultValue2 = mMinValue2;
        }

        mTitle1 = a.getString(1);
        mTitle2 = a.getString(2);
        a.recycle();
    }

    /**
     * Both the stored and the displayed form: 4 and 5 give "4 x 5".
     */
    private static String getValueString(int value1, int value2) {
        return value1 + " x " + value2;
    }

    /**
     * A value outside its range snaps to the nearest bound: with a range of 2 to 8, 10 becomes 8
     * and 0 becomes 2.
     */
    private void setValue(int value1, int value2) {
        if (value1 < mMinValue1) {
            value1 = mMinValue1;
        } else if (value1 > mMaxValue1) {
            value1 = mMaxValue1;
        }
        if (value2 < mMinValue2) {
            value2 = mMinValue2;
        } else if (value2 > mMaxValue2) {
            value2 = mMaxValue2;
        }
        mValue1 = value1;
        mValue2 = value2;
        String valueString = getValueString(value1, value2);
        persistString(valueString);
        setSummary(valueString);
    }

    /**
     * Splits at the first " x " and parses both sides, so "4 x 5" yields 4 and 5, which then pass
     * through the clamping in setValue.
     */
    private void setValueFromStr(String s) {
        int index = s.indexOf(" x ");
        int[] values = index == -1 ? null :
                new int[]{
                        Integer.parseInt(s.substring(0, index)),
                        Integer.parseInt(s.substring(index + 3))
                };
        setValue(values[0], values[1]);
    }

    /**
     * Wrap-around lets the wheel move from the maximum straight to the minimum. The pickers start
     * at the current pair, which setValue has already clamped into range.
     */
    @Override
    public final void onBindDialogView(View view) {
        super.onBindDialogView(view);
        mPicker1 = view.findViewById(R.id.picker1);
        mPicker1.setWrapSelectorWheel(true);
        mPicker1.setMinValue(mMinValue1);
        mPicker1.setMaxValue(mMaxValue1);
        mPicker1.setValue(mValue1);
        mPicker2 = view.findViewById(R.id.picker2);
        mPicker2.setWrapSelectorWheel(true);
        mPicker2.setMinValue(mMinValue2);
        mPicker2.setMaxValue(mMaxValue2);
        mPicker2.setValue(mValue2);
        ((TextView) view.findViewById(R.id.title1)).setText(mTitle1);
        ((TextView) view.findViewById(R.id.title2)).setText(mTitle2);
    }

    /**
     * The change listener receives an int array {value1, value2}, not the string form, and can
     * veto the save by returning false.
     */
    @Override
    public final void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            int value1 = mPicker1.getValue();
            int value2 = mPicker2.getValue();
            int [] val = new int[]{ value1, value2 };
            if (callChangeListener(val)) {
                setValue(value1, value2);
            }
        }
    }

    /**
     * Returns the constructor's default pair in string form, for example "4 x 5".
     */
    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        StringBuilder builder = new StringBuilder();
        builder.append(mDefaultValue1);
        builder.append(" x ");
        builder.append(mDefaultValue2);
        return builder.toString();
    }

    /**
     * Only an exact SavedState is unpacked; its string is parsed, clamped and persisted through
     * setValue.
     */
    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state == null || !state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        setValueFromStr(myState.valueStr);
    }

    /**
     * A persistent preference relies on its stored string, so only a non-persistent one carries
     * the pair in SavedState.
     */
    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        if (isPersistent()) {
            return superState;
        }
        final SavedState myState = new SavedState(superState);
        myState.valueStr = getValueString(mValue1, mValue2);
        return myState;
    }

    /**
     * The default pair's string is the fallback when nothing is persisted. Either way the string
     * is parsed, clamped and written back.
     */
    @Override
    public final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        String defValue = getValueString(mDefaultValue1, mDefaultValue2);
        if (restoreValue) {
            setValueFromStr(getPersistedString(defValue));
        } else {
            setValueFromStr(defValue);
        }
    }

    /**
     * Holds the pair in its "a x b" string form. CREATOR reads it after the superclass state,
     * matching the order in writeToParcel.
     */
    public static class SavedState extends BaseSavedState {
        String valueStr;

        public SavedState(Parcel source) {
            super(source);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(valueStr);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                SavedState state = new SavedState(source);
                state.valueStr = source.readString();
                return state;
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
