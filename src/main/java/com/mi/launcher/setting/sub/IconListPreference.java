/*
 * Shows a single-choice list dialog whose rows can each carry an icon, a summary line, a radio
 * button and a badge for entries marked "isPrime", then persists the chosen entry's value as a
 * string and shows its label as the summary. The constructor loads parallel arrays of labels,
 * summaries, values, icons and markers from XML attributes, and it decides once, through
 * AppUtil.isPrimeUser, whether badges and subscription gating apply. Three dialog paths build the
 * same kind of adapter: onPrepareDialogBuilder, showDialog and showDialogSortAndStyle. In the
 * first two, an item click first passes a gate, where a marked entry may hand off to
 * AdLifecycleHelper.showSubscription and stop there. Otherwise the click records the row index and
 * reports BUTTON_POSITIVE, which leads through onDialogClosed to setValue. The adapters index
 * every array by row position, so summaries and markers need at least as many items as mEntries.
 */
package com.mi.launcher.setting.sub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.util.AppUtil;

import java.util.Objects;

import unnamed.AdLifecycleHelper;
import unnamed.CoroutineErrors;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.DialogThemeUtil;

public class IconListPreference extends DialogPreference {
    /**
     * Row labels, also used as the summary text for the current value; setEntries can replace them
     * after construction.
     */
    private CharSequence[] mEntries;
    /**
     * Optional second line for each row; when the array is null, every row hides its summary view.
     */
    private final CharSequence[] mEntrySummarys;
    /**
     * Icons resolved once in the constructor; a slot whose resource id is 0 stays null, so icons
     * keep the same index as the entries.
     */
    private final Drawable[] mEntryIcons;
    /**
     * Per-entry markers; an entry equal to "isPrime" counts as marked, and any other value, null
     * included, does not.
     */
    private final CharSequence[] mEntryPrimes;
    /**
     * Read from XML with a default of true; when false, the badge on every row becomes GONE
     * instead of VISIBLE or INVISIBLE, except where the marker array is null.
     */
    private boolean isEnablePrimes;
    /**
     * True only when the user is not a prime user and at least one marker equals "isPrime"; it
     * switches on both the badges and the subscription gate.
     */
    private boolean isShowPrime;
    /**
     * Stored values, matched to mEntries by index; findIndexOfValue maps a stored value back to
     * its row.
     */
    private CharSequence[] mEntryValues;
    /**
     * Row shown as checked and later committed; it is -1 when mValue matches no entry value, and
     * then nothing is committed.
     */
    private int mClickedDialogEntryIndex;
    /**
     * Current value, kept in step with the persisted string by setValue.
     */
    private String mValue;
    View mView;

    public IconListPreference(Context context) {
        this(context, null);
    }

    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults set before the attributes are read; a later line may still overwrite
        // isEnablePrimes.
        isEnablePrimes = true;
        isShowPrime = false;
        // Attributes are read by their position in the IconListPreference styleable; the indices
        // used below must match that declaration's order.
        TypedArray a = context.obtainStyledAttributes(attrs, com.mi.launcher.R.styleable.IconListPreference, 0, 0);
        mEntries = a.getTextArray(1);
        mEntrySummarys = a.getTextArray(4);
        mEntryValues = a.getTextArray(5);
        TypedValue val = new TypedValue();
        // The icon attribute refers to a typed array, and each item is resolved on its own, so a
        // missing drawable leaves a null slot rather than shifting later icons.
        if (a.getValue(2, val)) {
            Resources res = a.getResources();
            TypedArray icons = res.obtainTypedArray(val.resourceId);
            int len = icons.length();
            Drawable[] iconArray = new Drawable[len];
            for (int i = 0; i < len; i++) {
                int id = icons.getResourceId(i, 0);
                if (id != 0) {
                    iconArray[i] = res.getDrawable(id);
                } else {
                    iconArray[i] = null;
                }
            }
            // Both TypedArrays are recycled once read; the drawables already loaded do not depend
            // on them.
            icons.recycle();
            mEntryIcons = iconArray;
        } else {
            mEntryIcons = null;
        }
        mEntryPrimes = a.getTextArray(3);
        isEnablePrimes = a.getBoolean(0, true);

        // Example: markers {"", "isPrime", null} give true for a non-prime user, while for a prime
        // user the loop is skipped and the flag stays false.
        isShowPrime = false;
        boolean isPrimeUser = AppUtil.isPrimeUser(getContext());
        if (!isPrimeUser && mEntryPrimes != null) {
            for (int i = 0; i < mEntryPrimes.length; i++) {
                CharSequence prime = mEntryPrimes[i];
                if (prime != null && prime.equals("isPrime")) {
                    isShowPrime = true;
                    break;
                }
            }
        }
        a.recycle();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
    }

    /**
     * Static copy of the item-click logic that takes the preference explicitly. After a selection
     * it also calls onDialogClosed(true) itself, so mEntryValues[which] is committed through
     * setValue right away.
     */
    public static void onEntryChosen(final IconListPreference self, DialogInterface dialog, int which) {
        CharSequence[] mEntryPrimes = self.mEntryPrimes;
        // Gate: when isShowPrime is set and the chosen entry is marked, the method returns early
        // if showSubscription returns true, leaving the index and the dialog unchanged. The
        // context must be an Activity, since it is cast without a check.
        if (self.isShowPrime) {
            if (mEntryPrimes != null) {
                final CharSequence prime = mEntryPrimes[which];
                if (prime != null && prime.equals("isPrime")) {
                    self.getKey();
                    Objects.toString(self.mEntryValues[which]);
                    boolean showSubscriptionInActivity = AdLifecycleHelper.showSubscription((Activity) self.getContext());
                    if (showSubscriptionInActivity) {
                        return;
                    }
                }
            }
        } else if (mEntryPrimes != null && "isPrime".equals(mEntryPrimes[which])) {
            CharSequence[] mEntries = self.mEntries;
            if (mEntries != null && !mEntries[which].toString().isEmpty()) {

                self.getKey();
                CharSequence menuString = self.mEntries[which];
                String menuStr = menuString.toString();

                Context context = self.getContext();
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
            }
        }
        // The index must be set before onClick and onDialogClosed, because onDialogClosed reads it
        // to pick the value.
        self.mClickedDialogEntryIndex = which;
        self.onClick(null, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
        self.onDialogClosed(true);
    }

    /**
     * Static accessors that take the instance explicitly; the anonymous adapters read the fields
     * through them.
     */
    public static boolean isEnablePrimes(IconListPreference self) {
        return self.isEnablePrimes;
    }

    public static boolean isShowPrime(IconListPreference self) {
        return self.isShowPrime;
    }

    public static int getClickedDialogEntryIndex(IconListPreference self) {
        return self.mClickedDialogEntryIndex;
    }

    public static CharSequence[] getEntries(IconListPreference self) {
        return self.mEntries;
    }

    public static Drawable[] getEntryIcons(IconListPreference self) {
        return self.mEntryIcons;
    }

    public static CharSequence[] getEntryPrimes(IconListPreference self) {
        return self.mEntryPrimes;
    }

    public static CharSequence[] getEntrySummarys(IconListPreference self) {
        return self.mEntrySummarys;
    }

    public static CharSequence[] getEntryValues(IconListPreference self) {
        return self.mEntryValues;
    }

    public static void setClickedDialogEntryIndex(IconListPreference self, int index) {
        self.mClickedDialogEntryIndex = index;
    }

    /**
     * Replaces the labels with the drawer slide orientation array. Call setEntryValues as well, so
     * labels and values keep the same length and order; neither call refreshes the summary.
     */
    public final void setEntries() {
        CharSequence[] entries = getContext().getResources().getTextArray(R.array.pref_drawer_slide_orientation_entries);
        this.mEntries = entries;
    }

    public final void setEntryValues() {
        CharSequence[] entries = getContext().getResources().getTextArray(R.array.pref_drawer_slide_orientation_values);
        this.mEntryValues = entries;
    }

    /**
     * Scans from the end, so with duplicate values the last match wins: values {"a","b","a"} and
     * "a" return 2. A null value or a null array returns -1.
     */
    public final int findIndexOfValue(String value) {
        if (value == null) {
            return -1;
        }
        CharSequence[] mEntryValues = this.mEntryValues;
        if (null == mEntryValues) return -1;
        for (int i = mEntryValues.length - 1; i >= 0; i--) {
            if (this.mEntryValues[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void onBindView(View view) {
        super.onBindView(view);

        this.mView = view;
        ImageView imageView;
        LinearLayout rellay;
        int previewWidth;
        if (this.mView != null) {
            imageView = new ImageView(this.getContext());
            previewWidth = this.getContext().getResources().getDimensionPixelOffset(R.dimen.icon_list_preference_preview_width);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(previewWidth, previewWidth);
            rellay = this.mView.findViewById(android.R.id.widget_frame);
            if (rellay != null) {
                rellay.setVisibility(View.VISIBLE);
                rellay.setPadding(rellay.getPaddingLeft(), rellay.getPaddingTop(), 0, rellay.getPaddingBottom());
                int childCount = rellay.getChildCount();
                if (childCount > 0) {
                    rellay.removeViews(0, childCount);
                }
                rellay.addView(imageView, lp);
                rellay.setMinimumWidth(0);

                // preview the icon of the stored value
                SharedPreferences pre = this.getSharedPreferences();
                String key = this.getKey();
                String defaultStr = pre.getString(key, null);
                int indexOfValue = findIndexOfValue(defaultStr);
                // The index must fall inside the icon array: with 4 icons, an index of 5 or -1
                // leaves the image blank.
                if (mEntryIcons != null && mEntryIcons.length > indexOfValue &&  indexOfValue >= 0) {
                    imageView.setImageDrawable(mEntryIcons[indexOfValue]);
                }

            }
        }
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // The index is -1 when the current value matched nothing and no row was clicked, so
        // nothing is stored.
        if (positiveResult && this.mClickedDialogEntryIndex >= 0 && null != this.mEntryValues) {
            String value = this.mEntryValues[this.mClickedDialogEntryIndex].toString();
            if (this.callChangeListener(value) && value != null) {
                this.setValue(value);
            }
        }
    }

    @Override
    public final Object onGetDefaultValue(TypedArray array, int index) {
        return array.getString(index);
    }

    @Override
    public final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        if (this.mEntries != null && this.mEntryValues != null) {
            // Syncs the checked row with the current value before the rows render, so the radio
            // buttons match the stored setting.
            this.mClickedDialogEntryIndex = this.findIndexOfValue(this.mValue);
            BaseAdapter adapter = new BaseAdapter() {
                // The row count comes from mEntries alone; the other arrays are indexed by the
                // same positions.
                public int getCount() {
                    return mEntries.length;
                }

                public Object getItem(int position) {
                    return mEntries[position];
                }

                public long getItemId(int position) {
                    return (long) position;
                }

                // Reuses convertView when given. A row layout without a title view is returned
                // without being filled.
                public View getView(int position, View convertView, ViewGroup parent) {

                    View view = convertView;
                    if (convertView == null) {
                        view = LayoutInflater.from(IconListPreference.this.getContext()).inflate(R.layout.summary_listview_row, parent, false);
                    }
                    ImageView icon = view.findViewById(R.id.iconId);
                    TextView title = view.findViewById(R.id.titleId);
                    TextView summary = view.findViewById(R.id.summaryId);
                    RadioButton radiobtn = view.findViewById(R.id.checkboxId);
                    ImageView isPrimeIv = view.findViewById(R.id.list_prime);

                    if (title != null) {
                        // icon
                        if (getEntryIcons(IconListPreference.this) == null) {  //no icon array
                            // With no icon array the icon view is hidden. Otherwise a null slot
                            // clears the background, so a recycled row does not keep the previous
                            // icon.
                            icon.setVisibility(View.GONE);
                        } else {
                            if (getEntryIcons(IconListPreference.this)[position] != null) {
                                icon.setBackgroundDrawable(getEntryIcons(IconListPreference.this)[position]);
                            } else {
                                icon.setBackgroundDrawable(null);
                            }
                        }

                        //title
                        title.setText(getEntries(IconListPreference.this)[position]);

                        //summary
                        if (getEntrySummarys(IconListPreference.this) == null) {
                            summary.setVisibility(View.GONE);
                        } else {
                            summary.setVisibility(View.VISIBLE);
                            summary.setText(getEntrySummarys(IconListPreference.this)[position]);
                        }

                        // Badge rules: with no gating it is GONE. With gating, a marked row shows
                        // it when isEnablePrimes is set, and other rows get INVISIBLE, keeping its
                        // space. With isEnablePrimes false, rows whose marker array exists get
                        // GONE, and a null marker array gives INVISIBLE.
                        if (isShowPrime(IconListPreference.this)) {
                            if (getEntryPrimes(IconListPreference.this) != null) {
                                if (getEntryPrimes(IconListPreference.this)[position] != null
                                        && getEntryPrimes(IconListPreference.this)[position].equals("isPrime")
                                        && isEnablePrimes(IconListPreference.this)) {
                                    isPrimeIv.setVisibility(View.VISIBLE);
                                } else {
                                    if (isEnablePrimes(IconListPreference.this)) {
                                        isPrimeIv.setVisibility(View.INVISIBLE);
                                    } else {
                                        isPrimeIv.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                isPrimeIv.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            isPrimeIv.setVisibility(View.GONE);
                        }

                        //checkbox
                        boolean bFlag = false;
                        // Only the row equal to mClickedDialogEntryIndex is checked, so at most
                        // one radio button is set.
                        if (getClickedDialogEntryIndex(IconListPreference.this) == position) {
                            bFlag = true;
                        }
                        radiobtn.setChecked(bFlag);
                    }
                    return view;
                }
            };
            // Same gate as onEntryChosen. Passing BUTTON_POSITIVE to onClick records it as the
            // last button clicked, and DialogPreference's dismiss handling then calls
            // onDialogClosed(true), which commits the value.
            builder.setSingleChoiceItems(adapter, this.mClickedDialogEntryIndex, (dialog, which) -> {
                CharSequence[] mEntryPrimes = IconListPreference.this.mEntryPrimes;
                if (isShowPrime) {
                    if (mEntryPrimes != null) {
                        final CharSequence prime = mEntryPrimes[which];
                        if (prime != null && prime.equals("isPrime")) {
                            getKey();
                            Objects.toString(mEntryValues[which]);
                            boolean showSubscriptionInActivity = AdLifecycleHelper.showSubscription((Activity) getContext());
                            if (showSubscriptionInActivity) {
                                return;
                            }
                        }
                    }
                } else if (mEntryPrimes != null && "isPrime".equals(mEntryPrimes[which])) {
                    CharSequence[] mEntries = IconListPreference.this.mEntries;
                    if (mEntries != null && !mEntries[which].toString().isEmpty()) {
                        getKey();
                        CharSequence menuString = IconListPreference.this.mEntries[which];
                        String menuStr = menuString.toString();
                        Context context = getContext();
                        int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                    }
                }
                mClickedDialogEntryIndex = which;
                /*
                 * Clicking on an item simulates the positive button
                 * click, and dismisses the dialog.
                 */
                IconListPreference.this.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                dialog.dismiss();
            });
            // no positive button; choosing an item closes the dialog
            builder.setPositiveButton(null, null);
        } else {
            // Both arrays are needed, because the adapter and the commit step index them by row.
            CoroutineErrors.fail("ListPreference requires an entries array and an entryValues array.");
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only the exact SavedState class is unwrapped; onSaveInstanceState creates one only for
        // non-persistent preferences, so any other state goes to the superclass unchanged.
        if (state != null && state.getClass().equals(SavedState.class)) {
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            this.setValue(savedState.value);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // A persistent preference gets its value back from SharedPreferences, so the superclass
        // state alone is enough.
        if (this.isPersistent()) {
            return superState;
        } else {
            final SavedState myState = new SavedState(superState);
            myState.value = mValue;
            return myState;
        }
    }

    @Override
    public final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // When restoring, the persisted string is used, with mValue as the fallback; otherwise the
        // default from onGetDefaultValue is used, which must be a String or null.
        this.setValue(restoreValue ? this.getPersistedString(mValue) : (String) defaultValue);
    }

    /**
     * Stores, persists and then updates the summary to the matching label; a value that matches no
     * entry leaves the summary as it was.
     */
    public final void setValue(String value) {
        this.mValue = value;
        persistString(value);
        int index = this.findIndexOfValue(this.mValue);
        if (index >= 0) {
            this.setSummary(this.mEntries[index]);
        }
    }

    /**
     * The index must lie within mEntryValues; only a null array is checked, and then the call does
     * nothing.
     */
    public final void setValueIndex(int index) {
        CharSequence[] mEntryValues = this.mEntryValues;
        if (mEntryValues == null) return;
        this.setValue(mEntryValues[index].toString());
    }

    @Override
    public final void showDialog(Bundle state) {
        if (this.mEntries != null && this.mEntryValues != null) {
            DialogBuilder builder = new DialogBuilder(getContext(), DialogThemeUtil.getDialogTheme(this.getContext()));
            DialogParams params = builder.params;
            // Resets the checked row to the current value on every open, dropping any earlier
            // unconfirmed index.
            this.mClickedDialogEntryIndex = this.findIndexOfValue(this.mValue);
            BaseAdapter adapter = new BaseAdapter() {
                public int getCount() {
                    return mEntries.length;
                }

                public Object getItem(int position) {
                    return mEntries[position];
                }

                public long getItemId(int position) {
                    return (long) position;
                }

                public View getView(int position, View convertView, ViewGroup parent) {

                    View view = convertView;
                    if (convertView == null) {
                        view = LayoutInflater.from(params.context).inflate(R.layout.summary_listview_row, parent, false);
                    }
                    ImageView icon = view.findViewById(R.id.iconId);
                    TextView title = view.findViewById(R.id.titleId);
                    TextView summary = view.findViewById(R.id.summaryId);
                    RadioButton radiobtn = view.findViewById(R.id.checkboxId);
                    ImageView isPrimeIv = view.findViewById(R.id.list_prime);

                    if (title != null) {

                        // icon 影象
                        if (getEntryIcons(IconListPreference.this) == null) {
                            icon.setVisibility(View.GONE);
                        } else {
                            if (getEntryIcons(IconListPreference.this)[position] != null) {
                                icon.setBackgroundDrawable(getEntryIcons(IconListPreference.this)[position]);
                            } else {
                                icon.setBackgroundDrawable(null);
                            }
                        }

                        //title 文字
                        title.setText(getEntries(IconListPreference.this)[position]);

                        //summary 文字
                        if (getEntrySummarys(IconListPreference.this) == null) {
                            summary.setVisibility(View.GONE);
                        } else {
                            summary.setVisibility(View.VISIBLE);
                            summary.setText(getEntrySummarys(IconListPreference.this)[position]);
                        }

                        if (isShowPrime(IconListPreference.this)) {
                            if (getEntryPrimes(IconListPreference.this) != null) {
                                if (getEntryPrimes(IconListPreference.this)[position] != null
                                        && getEntryPrimes(IconListPreference.this)[position].equals("isPrime")
                                        && isEnablePrimes(IconListPreference.this)) {
                                    isPrimeIv.setVisibility(View.VISIBLE);
                                }  else {
                                    if (isEnablePrimes(IconListPreference.this)) {
                                        isPrimeIv.setVisibility(View.INVISIBLE);
                                    }  else {
                                        isPrimeIv.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                isPrimeIv.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            isPrimeIv.setVisibility(View.GONE);
                        }

                        //radiobtn
                        boolean bFlag = false;
                        if (getClickedDialogEntryIndex(IconListPreference.this) == position) {
                            bFlag = true;
                        }
                        radiobtn.setChecked(bFlag);
                    }
                    return view;
                }
            };
            params.title = this.getDialogTitle();
            params.message = this.getDialogMessage();
            // Unlike the other listeners, this one checks that the context is an Activity before
            // calling showSubscription; otherwise the gate lets the selection go through.
            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    CharSequence[] mEntryPrimes = IconListPreference.this.mEntryPrimes;
                    if (isShowPrime) {
                        if (mEntryPrimes != null) {
                            final CharSequence prime = mEntryPrimes[which];
                            if (prime != null && prime.equals("isPrime")) {
                                getKey();
                                Objects.toString(mEntryValues[which]);
                                Context context = getContext();
                                boolean showSubscriptionInActivity = context instanceof Activity
                                        && AdLifecycleHelper.showSubscription((Activity) context);
                                if (showSubscriptionInActivity) {
                                    return;
                                }
                            }
                        }
                    } else if (mEntryPrimes != null && "isPrime".equals(mEntryPrimes[which])) {
                        CharSequence[] mEntries = IconListPreference.this.mEntries;
                        if (mEntries != null && !mEntries[which].toString().isEmpty()) {
                            getKey();
                            CharSequence menuString = IconListPreference.this.mEntries[which];
                            String menuStr = menuString.toString();

                            Context context = getContext();
                            int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                        }
                    }
                    // Setting the index before reporting BUTTON_POSITIVE makes the dismiss
                    // handling commit this row.
                    IconListPreference.this.mClickedDialogEntryIndex = which;
                    /*
                     * Clicking on an item simulates the positive button
                     * click, and dismisses the dialog.
                     */
                    IconListPreference.this.onClick(null, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                }
            });
            // Cancel only dismisses; onDialogClosed then depends on whichever button onClick last
            // recorded.
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialogInterface, int cause) {
                    dialogInterface.dismiss();
                }
            });
            // Registering the preference as dismiss listener routes dismissal to
            // DialogPreference.onDismiss, which calls onDialogClosed with whether the last
            // recorded button was positive.
            params.onDismissListener = IconListPreference.this;
            builder.show();
        } else {
            CoroutineErrors.fail("ListPreference requires an entries array and an entryValues array.");
        }
    }

    /**
     * Variant of showDialog that uses a dark theme when the color mode equals "dark". Its rows set
     * icons as image content with a bounds check, and item clicks go to the FontListPreference$2
     * listener.
     */
    public final void showDialogSortAndStyle() {
        if (this.mEntries != null && this.mEntryValues != null) {

            DialogBuilder builder = new DialogBuilder(getContext(), TextUtils.equals("dark", SettingData.getColorMode(getContext())) ? R.style.Lib_M3_Dark_Dialog : DialogThemeUtil.getDialogTheme(this.getContext()));
            DialogParams params = builder.params;

            this.mClickedDialogEntryIndex = this.findIndexOfValue(this.mValue);
            BaseAdapter baseAdapter = new BaseAdapter() {
                public int getCount() {
                    return mEntries.length;
                }

                public Object getItem(int position) {
                    return mEntries[position];
                }

                public long getItemId(int position) {
                    return (long) position;
                }

                public View getView(int position, View convertView, ViewGroup parent) {

                    View view = convertView;
                    if (convertView == null) {
                        view = LayoutInflater.from(params.context).inflate(R.layout.summary_listview_row, parent, false);
                    }
                    ImageView icon = view.findViewById(R.id.iconId);
                    TextView title = view.findViewById(R.id.titleId);
                    TextView summary = view.findViewById(R.id.summaryId);
                    RadioButton radiobtn = view.findViewById(R.id.checkboxId);
                    ImageView isPrimeIv = view.findViewById(R.id.list_prime);

                    if (title != null) {

                        // icon 影象
                        if (getEntryIcons(IconListPreference.this) == null) {
                            icon.setVisibility(View.GONE);
                        } else {
                            // Unlike the other adapters, this one checks the icon array's length,
                            // so a shorter icon array leaves the later rows blank instead of
                            // failing.
                            if (getEntryIcons(IconListPreference.this).length > position
                                                    && getEntryIcons(IconListPreference.this)[position] != null) {
                                                icon.setImageDrawable(getEntryIcons(IconListPreference.this)[position]);
                                            } else {
                                                icon.setImageDrawable(null);
                                            }
                        }

                        //title 文字
                        title.setText(getEntries(IconListPreference.this)[position]);

                        //summary 文字
                        if (getEntrySummarys(IconListPreference.this) == null) {
                            summary.setVisibility(View.GONE);
                        } else {
                            summary.setVisibility(View.VISIBLE);
                            summary.setText(getEntrySummarys(IconListPreference.this)[position]);
                        }

                        // Here the badge is only VISIBLE or GONE, never INVISIBLE, so unmarked
                        // rows take no badge space.
                        if (isShowPrime(IconListPreference.this)) {
                            if (getEntryPrimes(IconListPreference.this) != null) {
                                if (getEntryPrimes(IconListPreference.this)[position] != null
                                        && getEntryPrimes(IconListPreference.this)[position].equals("isPrime")
                                        && isEnablePrimes(IconListPreference.this)) {
                                    // A marked row whose label equals the sort_style_custom string
                                    // shows no badge, even when gating is on.
                                    if (title.getText().equals(getContext().getResources().getString(R.string.sort_style_custom))){
                                        isPrimeIv.setVisibility(View.GONE);
                                    } else {
                                        isPrimeIv.setVisibility(View.VISIBLE);
                                    }
                                }  else {
                                    if (isEnablePrimes(IconListPreference.this)) {
                                        isPrimeIv.setVisibility(View.GONE);
                                    }  else {
                                        isPrimeIv.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                isPrimeIv.setVisibility(View.GONE);
                            }
                        } else {
                            isPrimeIv.setVisibility(View.GONE);
                        }

                        //radiobtn
                        boolean bFlag = false;
                        if (getClickedDialogEntryIndex(IconListPreference.this) == position) {
                            bFlag = true;
                        }
                        radiobtn.setChecked(bFlag);
                    }
                    return view;
                }
            };
            params.title = this.getDialogTitle();
            params.message = this.getDialogMessage();
            builder.setAdapter(baseAdapter, new FontListPreference$2(this, 2));
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
            // Records BUTTON_NEGATIVE as the last button right after showing; no dismiss listener
            // is set here, so committing is left to the item listener.
            onClick(null, DialogInterface.BUTTON_NEGATIVE);
        } else {
            CoroutineErrors.fail("ListPreference requires an entries array and an entryValues array.");
        }
    }

    /**
     * Carries mValue across a parcel after the superclass state. The string is written after the
     * superclass data and read back in the same order.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                final SavedState myState = new SavedState(in);
                // Reading the value after the superclass constructor matches the order used by
                // writeToParcel; swapping them would misread the parcel.
                myState.value = in.readString();
                return myState;
            }

            public SavedState[] newArray(int size) {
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

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(value);
        }
    }
}
