/*
 * Shows a list preference whose rows can carry an icon, a summary line and a marker image, and
 * stores the chosen entry value as a string through the preference's persistence. The constructor
 * reads parallel arrays from styled attributes. setValue persists a value and updates the summary
 * from the matching entry, and onBindView shows the stored entry's icon in the widget frame.
 * onPrepareDialogBuilder fills the framework AlertDialog builder, and showDialog builds its own
 * DialogBuilder dialog; both bind rows the same way. Both compute mClickedDialogEntryIndex from
 * mValue before any row is drawn, and onDialogClosed reads that index to pick the value to save.
 */
package com.mi.launcher.setting.sub;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.util.AppUtil;

import unnamed.CoroutineErrors;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.DialogThemeUtil;

/**
 * The entry arrays are parallel and indexed by the same position as mEntries. The adapters index
 * mEntryIcons, mEntrySummarys and mEntryPrimes by row position without a length check, so any of
 * them that is non-null must be at least as long as mEntries.
 */
public class IconListPreference2 extends DialogPreference {

    private final CharSequence[] mEntries;
    private final Drawable[] mEntryIcons;
    private final CharSequence[] mEntrySummarys;
    private final CharSequence[] mEntryValues;
    /**
     * Per-entry markers: an entry equal to "isPrime" marks a row whose list_prime image may be
     * shown.
     */
    private final CharSequence[] mEntryPrimes;
    /**
     * Index of the selected row, recomputed from mValue each time a dialog is prepared. It is -1
     * when mValue matches no entry value; then no row is checked and onDialogClosed saves nothing.
     */
    private int mClickedDialogEntryIndex;
    /**
     * Read from the boolean attribute at index 0, default true. When false, marker images are GONE
     * on every row, marked or not, as long as a marker array exists.
     */
    private boolean isEnablePrimes = true;
    View mView;
    /**
     * The current selection as a value string; only setValue assigns it.
     */
    private String mValue;
    /**
     * True only when AppUtil.isPrimeUser is false and at least one entry is marked "isPrime";
     * while it is false, every row's marker image is GONE.
     */
    private boolean isShowPrime = false;

    public IconListPreference2(Context context) {
        this(context, null);
    }

    public IconListPreference2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute indices read here: 1 entries, 4 summaries, 5 values, 2 icon array reference, 3
        // markers, 0 the enable flag.
        TypedArray a = context.obtainStyledAttributes(attrs,
                com.mi.launcher.R.styleable.IconListPreference, 0, 0);
        mEntries = a.getTextArray(1);
        mEntrySummarys = a.getTextArray(4);
        mEntryValues = a.getTextArray(5);

        TypedValue ta = new TypedValue();
        // getValue fills ta with the attribute's resource id. When the attribute is absent,
        // mEntryIcons stays null and rows hide their icon view.
        mEntryIcons = a.getValue(2, ta) ? getArray(
                a.getResources(), ta.resourceId) : null;
        mEntryPrimes = a.getTextArray(3);
        isEnablePrimes = a.getBoolean(0, true);
        isShowPrime = false;
        if (!AppUtil.isPrimeUser(getContext()) && mEntryPrimes != null) {
            for (int i = 0; i < mEntryPrimes.length; i++) {
                if (mEntryPrimes[i] != null && mEntryPrimes[i].equals("isPrime")) {
                    isShowPrime = true;
                    break;
                }
            }
        }
        // All attribute reads must come before this recycle call.
        a.recycle();

        float DENSITY = getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Resolves a typed-array resource into drawables position by position. A slot is left null
     * where an item has no resource id, so positions stay aligned with mEntries.
     */
    private static Drawable[] getArray(Resources r, int resId) {
        TypedArray array = r.obtainTypedArray(resId);
        int len = array.length();
        Drawable[] objs = new Drawable[len];
        for (int i = 0; i < len; i++) {
            int resid = array.getResourceId(i, 0);
            if (resid != 0) {
                objs[i] = r.getDrawable(resid);
            } else {
                objs[i] = null;
            }
        }
        array.recycle();
        return objs;
    }

    /**
     * Sets the selection index on the given instance from outside the class; onDialogClosed and
     * the row binders read this index.
     */
    public static void setClickedDialogEntryIndex(IconListPreference2 self, int index) {
        self.mClickedDialogEntryIndex = index;
    }

    /**
     * Searches from the end, so with duplicate values the last match wins: values {"a","b","a"}
     * and "a" give 2. Returns -1 for a null value, a null value array or no match.
     */
    public final int findIndexOfValue(String value) {
        if (value != null && mEntryValues != null) {
            for (int i = mEntryValues.length - 1; i >= 0; i--) {
                if (mEntryValues[i].equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Replaces whatever is in the widget frame with a new square ImageView sized by
     * icon_list_preference_preview_width, then shows the icon of the value stored under this
     * preference's key. Removing existing children first keeps repeated binds from stacking icons.
     */
    public final void onBindView(View view) {
        super.onBindView(view);
        mView = view;
        if (view == null) {
            return;
        }
        ImageView iconView = new ImageView(getContext());
        int iconDim = getContext().getResources().getDimensionPixelOffset(
                R.dimen.icon_list_preference_preview_width);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(iconDim, iconDim);
        LinearLayout widget = (LinearLayout) mView.findViewById(android.R.id.widget_frame);

        if (widget == null) {
            return;
        }
        widget.setVisibility(View.VISIBLE);
        // Right padding is cleared so the preview sits flush with the row's end.
        widget.setPadding(widget.getPaddingLeft(), widget.getPaddingTop(), 0,
                widget.getPaddingBottom());
        int count = widget.getChildCount();
        if (count > 0) {
            widget.removeViews(0, count);
        }
        widget.addView(iconView, params);
        widget.setMinimumWidth(0);
        // Reads the stored string for the key, not mValue. A missing key gives null, which
        // findIndexOfValue turns into -1.
        SharedPreferences prefs = getSharedPreferences();
        String value = prefs.getString(getKey(), null);
        int index = findIndexOfValue(value);
        // Leaves the ImageView empty when there are no icons, the index is -1, or the index is
        // past the end of mEntryIcons (for example index 5 with 5 icons).
        if (mEntryIcons == null || mEntryIcons.length <= index || index < 0) {
            return;
        }
        Drawable icon = mEntryIcons[index];
        iconView.setImageDrawable(icon);
    }

    /**
     * Only a positive result with a non-negative index saves the value. The change listener can
     * veto the save by returning false, in which case nothing is persisted.
     */
    public final void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult && mClickedDialogEntryIndex >= 0 && mEntryValues != null) {
            String value = mEntryValues[mClickedDialogEntryIndex].toString();
            if (callChangeListener(value)) {
                if (value != null) {
                    setValue(value);
                }
            }
        }
    }

    /**
     * The XML default is kept as a plain string so onSetInitialValue can cast it to String.
     */
    public final Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    /**
     * Prepares the framework AlertDialog as a single-choice list with the current selection
     * pre-checked; tapping a row commits the choice at once.
     */
    public final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        // Without entries or values, the message is passed to CoroutineErrors.log and the builder
        // keeps only what the superclass set.
        if (mEntries == null || mEntryValues == null) {
            CoroutineErrors
                    .log("ListPreference requires an entries array and an entryValues array.");
            return;
        }
        // Recomputed on each preparation so the checked row reflects mValue; -1 leaves no row
        // checked.
        mClickedDialogEntryIndex = findIndexOfValue(mValue);
        BaseAdapter adapter = new BaseAdapter() {
            public final int getCount() {
                return mEntries.length;
            }

            public final Object getItem(int arg0) {
                return mEntries[arg0];
            }

            public final long getItemId(int arg0) {
                return arg0;
            }

            // Rows are reused through convertView, so the summary and marker visibility are set
            // explicitly on every pass; a reused row would otherwise keep another position's
            // state.
            public final View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater layoutInflater;
                    layoutInflater = LayoutInflater.from(getContext());
                    convertView = layoutInflater.inflate(R.layout.summary_listview_row2, parent,
                            false);
                }
                ImageView iv = (ImageView) convertView.findViewById(R.id.iconId);
                TextView tv = (TextView) convertView.findViewById(R.id.titleId);
                TextView tv2 = (TextView) convertView.findViewById(R.id.summaryId);
                CheckedTextView textView = (CheckedTextView) convertView.findViewById(R.id.checkboxId);
                ImageView primes = convertView.findViewById(R.id.list_prime);
                // If the inflated row has no title view, binding is skipped and the row is
                // returned as inflated.
                if (null != tv) {
                    if (mEntryIcons == null) {
                        iv.setVisibility(View.GONE);
                    } else {
                        if (mEntryIcons[position] != null) {
                            iv.setBackgroundDrawable(mEntryIcons[position]);
                        } else {
                            iv.setBackgroundDrawable(null);
                        }
                    }
                    tv.setText(mEntries[position]);
                    if (mEntrySummarys == null) {
                        tv2.setVisibility(View.GONE);
                    } else {
                        tv2.setVisibility(View.VISIBLE);
                        tv2.setText(mEntrySummarys[position]);
                    }
                    // Marker visibility: GONE when isShowPrime is false. Otherwise it is VISIBLE
                    // for a marked row when enabled and INVISIBLE for an unmarked row when
                    // enabled, which keeps the column width. It is GONE when disabled, and
                    // INVISIBLE when there is no marker array.
                    if (isShowPrime) {
                        if (mEntryPrimes != null) {
                            if (mEntryPrimes[position] != null
                                    && mEntryPrimes[position].equals("isPrime")
                                    && isEnablePrimes) {
                                primes.setVisibility(View.VISIBLE);
                            } else {
                                if (isEnablePrimes) {
                                    primes.setVisibility(View.INVISIBLE);
                                } else {
                                    primes.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            primes.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        primes.setVisibility(View.GONE);
                    }

                    // The check mark follows mClickedDialogEntryIndex, which changes during the
                    // dialog only through a tap that also closes it.
                    textView.setChecked(mClickedDialogEntryIndex == position);
                }

                return convertView;
            }
        };
        // The second argument preselects the row; -1 checks none.
        builder.setSingleChoiceItems(adapter, mClickedDialogEntryIndex,
                new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        if (mEntryPrimes != null && "isPrime".equals(mEntryPrimes[which])
                                && mEntries != null && !mEntries[which].toString().isEmpty()) {
                            String key = getKey();
                            String name = mEntries[which].toString();
                            Context c = getContext();

                            int index = SettingsActivity.DEFAULT_INDEX;
                        }
                        // Records the tapped row, then calls DialogPreference.onClick with
                        // BUTTON_POSITIVE. Dismissing the dialog then reports a positive result to
                        // onDialogClosed, which saves mEntryValues[which].
                        mClickedDialogEntryIndex = which;
                        IconListPreference2.this.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    }
                });
        // A null text removes the positive button, because a tap on a row already commits the
        // choice.
        builder.setPositiveButton(null, null);
    }

    /**
     * Only a SavedState of exactly this class is unpacked; anything else, including null, goes
     * straight to the superclass.
     */
    public final void onRestoreInstanceState(Parcelable state) {
        if (state == null || !state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        // setValue also calls persistString and updates the summary, so restoring writes the value
        // back as well.
        setValue(myState.value);
    }

    /**
     * A persistent preference already has its value stored, so only the superclass state is
     * returned; otherwise mValue travels in a SavedState.
     */
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        if (isPersistent()) {
            return superState;
        }
        SavedState myState = new SavedState(superState);
        myState.value = mValue;
        return myState;
    }

    /**
     * When restoring, mValue is the fallback given to getPersistedString. Otherwise the string
     * from onGetDefaultValue is applied and persisted through setValue.
     */
    public final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        String value;
        if (restoreValue) {
            value = getPersistedString(mValue);
        } else {
            value = (String) defaultValue;
        }
        setValue(value);
    }

    /**
     * Always persists the value, but updates the summary only when the value matches an entry; an
     * unknown value leaves the previous summary in place.
     */
    public final void setValue(String value) {
        mValue = value;
        persistString(mValue);
        int index = findIndexOfValue(mValue);
        if (index >= 0) {
            setSummary(mEntries[index]);
        }
    }

    /**
     * Saves the entry value at index 8 through setValue, so mEntryValues needs at least nine
     * items.
     */
    public final void setValueIndex() {
        if (null != mEntryValues) {
            int index = 8;
            setValue(mEntryValues[index].toString());
        }
    }

    /**
     * Builds and shows a dialog with DialogBuilder, themed by DialogThemeUtil.getDialogTheme,
     * using a RadioButton instead of a CheckedTextView as the row's check. Item clicks go to a
     * FontListPreference$2 created with this preference and 1, and the cancel button has no
     * listener.
     */
    public final void showDialog(Bundle state) {
        if (mEntries == null || mEntryValues == null) {
            CoroutineErrors
                    .log("ListPreference requires an entries array and an entryValues array.");
            return;
        }
        DialogBuilder builder = new DialogBuilder(getContext(), DialogThemeUtil.getDialogTheme(getContext()));
        DialogParams P = builder.params;
        // Computed before the adapter exists; the row whose position equals it gets its
        // RadioButton checked.
        mClickedDialogEntryIndex = findIndexOfValue(mValue);
        BaseAdapter baseAdapter = new BaseAdapter() {
            public final int getCount() {
                return mEntries.length;
            }

            public final Object getItem(int arg0) {
                return mEntries[arg0];
            }

            public final long getItemId(int arg0) {
                return arg0;
            }

            public final View getView(int position, View convertView, ViewGroup parent) {
                LayoutInflater layoutInflater;
                if (convertView == null) {
                    layoutInflater = LayoutInflater.from(builder.params.context);
                    convertView = layoutInflater.inflate(R.layout.summary_listview_row2, parent,
                            false);
                }
                ImageView iv = (ImageView) convertView.findViewById(R.id.iconId);
                TextView tv = (TextView) convertView.findViewById(R.id.titleId);
                TextView tv2 = (TextView) convertView.findViewById(R.id.summaryId);
                RadioButton mRb = (RadioButton) convertView.findViewById(R.id.checkboxId);
                ImageView primes = convertView.findViewById(R.id.list_prime);
                if (null != tv) {
                    if (mEntryIcons == null) {
                        iv.setVisibility(View.GONE);
                    } else {
                        if (mEntryIcons[position] != null) {
                            iv.setBackgroundDrawable(mEntryIcons[position]);
                        } else {
                            iv.setBackgroundDrawable(null);
                        }
                    }
                    tv.setText(mEntries[position]);
                    if (mEntrySummarys == null) {
                        tv2.setVisibility(View.GONE);
                    } else {
                        tv2.setVisibility(View.VISIBLE);
                        tv2.setText(mEntrySummarys[position]);
                    }
                    if (isShowPrime) {
                        if (mEntryPrimes != null) {
                            if (mEntryPrimes[position] != null
                                    && mEntryPrimes[position].equals("isPrime")
                                    && isEnablePrimes) {
                                primes.setVisibility(View.VISIBLE);
                            } else {
                                if (isEnablePrimes) {
                                    primes.setVisibility(View.INVISIBLE);
                                } else {
                                    primes.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            primes.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        primes.setVisibility(View.GONE);
                    }

                    mRb.setChecked(mClickedDialogEntryIndex == position);
                }

                return convertView;
            }
        };
        // The params keep a reference back to this preference for the dialog's listeners and
        // builder.
        P.preference = this;
        if (TextUtils.equals("dark", SettingData.getColorMode(getContext()))) {
            Color.parseColor("#222222");
            Color.parseColor("#E6E6E6");
        } else {
            Color.parseColor("#e1e1e1");
            Color.parseColor("#212121");
        }
        // Title and message come from the preference's own dialog attributes.
        P.title = getDialogTitle();
        P.message = getDialogMessage();
        builder.setAdapter(baseAdapter, new FontListPreference$2(this, 1));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Carries mValue across instance-state saves when the preference is not persistent. The value
     * is written after the superclass state and read back in the same order.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public final SavedState createFromParcel(Parcel source) {
                SavedState savedState = new SavedState(source);
                savedState.value = source.readString();
                return savedState;
            }

            public final SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        String value;

        public SavedState(Parcel source) {
            super(source);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(value);
        }
    }
}
