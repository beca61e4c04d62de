/*
 * Presents a dialog list of font choices and stores the chosen one as a string preference. When
 * the dialog is prepared, the entry list is built from a built-in system group plus fonts read per
 * app from the UserFontsTable database, and each font is expanded into style variants. A
 * background task then loads each entry's typeface into a parallel list and refreshes the adapter.
 * Tapping a row records its index and closes the dialog as positive, so onDialogClosed passes the
 * entry's save string to setValue, which persists it and updates the summary. Calling
 * resetArrayList before the dialog opens makes the next opening rebuild both lists.
 */
package com.mi.launcher.setting.sub;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.data.SelfFontBean;
import com.mi.launcher.data.UserFonts;
import com.mi.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.List;

import unnamed.CoroutineErrors;
import unnamed.UserFontDbHelper;

/**
 * Entries are SelfFontBean objects, matched to the stored value by getSavePrefStr and shown by
 * mShowStr.
 */
public class FontListPreference extends DialogPreference {

    private ListAdapter adapter;
    /**
     * One entry per font and style, rebuilt in onPrepareDialogBuilder when it is empty or after
     * resetArrayList.
     */
    private ArrayList<SelfFontBean> mArrayList;
    private final Context mContext;
    /**
     * Set by resetArrayList and cleared by the next onPrepareDialogBuilder, which forces both the
     * entry list and the typeface list to be rebuilt.
     */
    private boolean isReset;
    /**
     * Position of the chosen row in mArrayList, or -1 when the stored value matches no entry; read
     * by onDialogClosed.
     */
    private int mClickedDialogEntryIndex;
    /**
     * The saved preference string, compared against each entry's getSavePrefStr.
     */
    private String mValue;
    /**
     * Parallel to mArrayList: each position holds a TypeInfo or null, filled by
     * ProgressBarAsyncTask.
     */
    private ArrayList mTypeInfoList;

    /**
     * Fallback used by getView: loads the typeface for row i synchronously from its bean fields,
     * and leaves the text face unchanged if loading returns null.
     */
    private void setTextTypefaceSecondMethod(TextView textView, int i) {
        Typeface typeface = UserFonts.getTypefaceFromSelect(getContext(), mArrayList.get(i).mFontName, mArrayList.get(i).mStyle, mArrayList.get(i).mPackageName, mArrayList.get(i).mPackagePath, mArrayList.get(i).mFontPath, null);
        if (typeface != null) {
            textView.setTypeface(typeface, UserFonts.getFontStyleInte(mArrayList.get(i).mStyle));
        }
    }

    /**
     * Pairs a loaded typeface with the style int from UserFonts.getFontStyleInte, so a row can
     * apply both in one setTypeface call.
     */
    final static class TypeInfo {
        private final int typefaceStyle;
        private final Typeface typeface;

        public TypeInfo(Typeface typeface, int typefaceStyle) {
            this.typeface = typeface;
            this.typefaceStyle = typefaceStyle;
        }

        public static Typeface getTypeface(TypeInfo typeInfo) {
            return typeInfo.typeface;
        }

        public static int getTypefaceStyle(TypeInfo typeInfo) {
            return typeInfo.typefaceStyle;
        }
    }

    //ProgressBarAsyncTask
    static final class ProgressBarAsyncTask extends AsyncTask<Integer, Void, List> {

        /**
         * The entries are read from this preference when doInBackground runs, not when the task is
         * created.
         */
        final FontListPreference preference;

        public ProgressBarAsyncTask(FontListPreference preference) {
            super();
            this.preference = preference;
        }

        /**
         * Builds one TypeInfo for each entry, holding null where the typeface fails to load so
         * positions match the entries. It returns null if there were no entries.
         */
        public final List doInBackground(Integer buff[]) {
            FontListPreference preference = this.preference;
            ArrayList fonts = FontListPreference.getArrayList(preference);
            ArrayList arraylist = null;
            if (fonts != null && !fonts.isEmpty()) {
                arraylist = new ArrayList();
                for (int i = 0; i < fonts.size(); i++) {
                    Typeface typeface = UserFonts.getTypefaceFromSelect(preference.getContext(), ((SelfFontBean) (fonts.get(i))).mFontName, ((SelfFontBean) (fonts.get(i))).mStyle, ((SelfFontBean) (fonts.get(i))).mPackageName, ((SelfFontBean) (fonts.get(i))).mPackagePath, ((SelfFontBean) (fonts.get(i))).mFontPath, null);
                    if (typeface != null) {
                        int style = UserFonts.getFontStyleInte(((SelfFontBean) (fonts.get(i))).mStyle);
                        TypeInfo typechildinfo = new TypeInfo(typeface, style);
                        arraylist.add(typechildinfo);
                    } else {
                        arraylist.add(null);
                    }
                }
            }
            return arraylist;
        }

        /**
         * Runs on the main thread and stores the new list only when it is non-null, so with no
         * entries any earlier list stays. It then refreshes the adapter so visible rows rebind
         * with the preloaded typefaces.
         */
        public final void onPostExecute(List list) {
            FontListPreference preference = this.preference;
            if (list != null) {
                FontListPreference.setTypeInfoList(preference, (ArrayList) list);
            }
            if (FontListPreference.getAdapter(preference) != null) {
                ((BaseAdapter) FontListPreference.getAdapter(preference)).notifyDataSetChanged();
            }
            super.onPostExecute(list);
        }
    }

    {
        isReset = false;
    }

    public FontListPreference(Context context) {
        this(context, null);
    }

    /**
     * Sets a summary from the raw stored selection before any setValue call. The string is split
     * on semicolons, needs at least five parts, and its first two parts are joined with two
     * spaces. The default "DEFAULT;NORMAL;system;null;null;" splits into five parts and gives the
     * summary "DEFAULT  NORMAL".
     */
    public FontListPreference(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        mContext = context;
        String THEME_STYLE_FONT = SettingData.THEME_FILE_PATH;
        SharedPreferences mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        String mSelectTypefaceStr = mSharedPrefs.getString("pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;");
        String buff[];
        if (mSelectTypefaceStr != null && !mSelectTypefaceStr.isEmpty() && ((buff = mSelectTypefaceStr.split(";")) != null) && buff.length >= 5) {
            StringBuffer mTempBuff = new StringBuffer();
            if (buff[0] != null) {
                mTempBuff.append(buff[0]);
            }
            if (buff[0] != null && buff[1] != null) {
                mTempBuff.append("  ");
            }
            if (buff[1] != null) {
                mTempBuff.append(buff[1]);
            }
            setSummary(mTempBuff.toString());
        }
    }

    /**
     * These static accessors let ProgressBarAsyncTask, a static nested class, reach the private
     * fields.
     */
    public static ListAdapter getAdapter(FontListPreference fontlistpreference)
    {
        return fontlistpreference.adapter;
    }

    public static ArrayList getArrayList(FontListPreference fontlistpreference)
    {
        return fontlistpreference.mArrayList;
    }

    public static int getClickedDialogEntryIndex(FontListPreference fontlistpreference)
    {
        return fontlistpreference.mClickedDialogEntryIndex;
    }
    public static List getTypeInfoList(FontListPreference fontlistpreference)
    {
        return fontlistpreference.mTypeInfoList;
    }

    public static void setClickedDialogEntryIndex(FontListPreference fontlistpreference, int i)
    {
        fontlistpreference.mClickedDialogEntryIndex = i;
    }
    public static void setTypeInfoList(FontListPreference fontlistpreference, ArrayList arraylist)
    {
        fontlistpreference.mTypeInfoList = arraylist;
    }

    /**
     * Scans from the last entry back, so if two entries share a save string the later one wins.
     * Returns -1 when mValue is null, the list is empty, or nothing matches.
     */
    private int getValueIndex() {
        int index = -1;
        if (mValue != null && mArrayList != null && !mArrayList.isEmpty() && mArrayList.size() != 0) {
            int size = mArrayList.size();
            for (int i = size-1; i >= 0; i--) {
                if (mArrayList.get(i).getSavePrefStr().equals(mValue)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Reached after a row tap through onClick(dialog, -1). With a positive result and a valid
     * index, it offers the entry's save string to the change listener and stores it only if the
     * listener accepts.
     */
    public final void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult && mClickedDialogEntryIndex >= 0 && mArrayList != null && !mArrayList.isEmpty() && mArrayList.size() != 0) {
            String value = mArrayList.get(mClickedDialogEntryIndex).getSavePrefStr();
            if (callChangeListener(value) && value != null) {
                setValue(value);
            }
        }
    }

    /**
     * The default value from XML is read as a string.
     */
    public final Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    /**
     * Builds the entry list if needed, starts typeface loading, then installs a single-choice
     * adapter whose tap commits the choice.
     */
    public final void onPrepareDialogBuilder(android.app.AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        if(isReset || mArrayList == null || mArrayList.isEmpty()){
            UserFonts.GetInstance().getClass();
            ArrayList<SelfFontBean> mArrayList = new ArrayList<SelfFontBean>();
            int primarySize = 1;
            int secondarySize;
            String[] systemFontName = null;

            // If opening fails, the helper is closed and the database stays null, so no entries
            // are built.
            SQLiteOpenHelper unnamed = new UserFontDbHelper(mContext);
            SQLiteDatabase userFontsLibrary = null;
            String[][] primaryList = null;
            try {
                userFontsLibrary = unnamed.getWritableDatabase();
            } catch (SQLiteException e) {
                unnamed.close();
            }
            if (userFontsLibrary != null) {
                // Groups by appName so each app gives a single row.
                Cursor query = userFontsLibrary.query("UserFontsTable", new String[]{"appName", "pkgName"}, null, null, "appName", null, null);
                if(query != null && query.getCount() > 0 && query.moveToFirst()){
                    // Sized one larger than the row count because slot 0 is reserved for the
                    // system group; rows fill from slot 1. Three apps give a length of four.
                    primaryList = new String[query.getCount() + 1][2];
                    int index_AppName = query.getColumnIndex("appName");
                    int index_pkgName = query.getColumnIndex("pkgName");
                    int count = 1;
                    do{
                        primaryList[count][0] = query.getString(index_AppName);
                        primaryList[count][1] = query.getString(index_pkgName);
                        count++;
                    } while(query.moveToNext());
                }

                if (query != null) {
                    query.close();
                }
                unnamed.close();
                if(primaryList == null){
                    // With no user fonts there is still one slot, so the system group is offered
                    // whenever the database opened.
                    primaryList = new String[primarySize][2];
                }
                // Slot 0's package column is never set, so the system group's entries get a null
                // package name.
                primaryList[0][0] = "system";
            }
            if(primaryList != null && primaryList.length > 0){
                primarySize = primaryList.length;
                // Every font gets these four styles, in this order.
                systemFontName = new String[]{"NORMAL", "BOLD", "ITALIC", "BOLD_ITALIC"};

                for (int i = 0; i < primarySize; i++) {
                    String primaryBuff[] = primaryList[i];
                    String appName = primaryBuff[0];
                    String pkgName = primaryBuff[1];

                    String[][] secondaryList = null;
                    if (appName == null) {
                        continue;
                    }

                    // The system group lists four built-in families with null paths instead of
                    // querying the database.
                    if (appName.equals("system")) {
                        secondaryList = new String[4][2];
                        secondaryList[0][0] = "DEFAULT";
                        secondaryList[1][0] = "MONOSPACE";
                        secondaryList[2][0] = "SERIF";
                        secondaryList[3][0] = "SANS_SERIF";
                    } else {
                        UserFontDbHelper unnamed2 = new UserFontDbHelper(mContext);
                        SQLiteDatabase lsqLite = null;
                        try {
                            lsqLite = unnamed2.getWritableDatabase();
                        } catch (android.database.sqlite.SQLiteException sqLiteException) {
                            unnamed2.close();
                        }
                        if (lsqLite != null) {
                            // Fetches every font name and path registered under this app.
                            Cursor cursor = lsqLite.query("UserFontsTable", new String[]{"FontName", "path"}, "appName=?", new String[]{appName}, null, null, null);
                            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                                secondaryList = new String[cursor.getCount()][2];
                                int index_FontName = cursor.getColumnIndex("FontName");
                                int index_path = cursor.getColumnIndex("path");

                                int j = 0;
                                do {
                                    secondaryList[j][0] = cursor.getString(index_FontName);
                                    secondaryList[j][1] = cursor.getString(index_path);
                                    j++;
                                } while (cursor.moveToNext());
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                            unnamed2.close();
                        }
                    }

                    // An app whose query returns no rows adds no entries.
                    if(secondaryList == null || secondaryList.length <= 0){
                        continue;
                    }

                    secondarySize = secondaryList.length;

                    for(int j = 0; j < secondarySize; j++){
                        String[] secondaryBuff = secondaryList[j];
                        String secondaryName = secondaryBuff[0];
                        String secondaryPathName = secondaryBuff[1];
                        int c = 0;

                        // Adds one entry per style for this font: a font X becomes four entries, X
                        // with NORMAL, BOLD, ITALIC and BOLD_ITALIC.
                        for(int tempLength = 4; c < tempLength; c++){
                            mArrayList.add(new SelfFontBean(pkgName, appName, secondaryPathName, secondaryName, systemFontName[c]));
                        }

                        String thirdlySupportFontName;
                        // SANS_SERIF gets three extra variants, so the system group alone yields 4
                        // × 4 + 3 = 19 entries.
                        if((thirdlySupportFontName = secondaryName).equals("SANS_SERIF")){
                            String[] thirdlyName = {"Light", "Condensed", "Thin"};

                            int i1 = 0;
                            for (int thirdlyLength = thirdlyName.length; i1 < thirdlyLength; i1++) {
                                mArrayList.add(new SelfFontBean(pkgName, appName, secondaryPathName, thirdlySupportFontName, thirdlyName[i1]));
                            }
                        }
                    }
                }
            }
            // The field is replaced only after building completes, so the adapter and the task see
            // the finished list. An empty result leads to the error branch below.
            this.mArrayList = mArrayList;
        }
        ArrayList arrayList;
        // Typefaces are reloaded after a reset or when none are loaded yet. Until the task
        // finishes, rows load their typefaces directly.
        if(isReset || (arrayList = mTypeInfoList) == null || arrayList.isEmpty() || arrayList.size() == 0){
            new ProgressBarAsyncTask(this).execute(new Integer[0]);
        }
        // Cleared here, so a reset applies to one opening only.
        isReset = false;

        if(mArrayList != null && !mArrayList.isEmpty()){
            // Preselects the row matching the stored value; -1 leaves nothing checked.
            mClickedDialogEntryIndex = getValueIndex();
            adapter = new BaseAdapter() {

                public final int getCount() {
                    return mArrayList.size();
                }

                public final Object getItem(int position) {
                    return mArrayList.get(position).mShowStr;
                }

                public final long getItemId(int position) {
                    return position;
                }

                public final View getView(final int position, View view, ViewGroup parent) {
                    CheckedTextView mCheckView;
                    TextView titleText;
                    if (view == null || !(view instanceof CheckedTextView)) {
                        view = LayoutInflater.from(getContext()).inflate(R.layout.font_listview_row, parent, false);
                        titleText = (TextView) view.findViewById(R.id.titleId);
                        mCheckView = (CheckedTextView) view.findViewById(R.id.checkboxId);
                    } else {
                        mCheckView = null;
                        titleText = null;
                    }
                    if (titleText != null) {
                        titleText.setText(mArrayList.get(position).mShowStr);
                        // The TypeInfo list holds null where a typeface failed to load, and can be
                        // shorter than mArrayList. A null entry or a position past its end throws
                        // and falls back to loading the typeface directly.
                        if (mTypeInfoList != null && !mTypeInfoList.isEmpty() && mTypeInfoList.size() != 0) {
                            try {
                                titleText.setTypeface(TypeInfo.getTypeface((TypeInfo) mTypeInfoList.get(position)), TypeInfo.getTypefaceStyle((TypeInfo) mTypeInfoList.get(position)));
                            } catch (Exception e) {
                                setTextTypefaceSecondMethod(titleText, position);
                            }
                        } else {
                            setTextTypefaceSecondMethod(titleText, position);
                        }
                        // The check mark follows mClickedDialogEntryIndex, so the stored choice
                        // appears marked.
                        mCheckView.setChecked(mClickedDialogEntryIndex == position);
                    }
                    return view;
                }
            };
            // A tap stores the index and calls onClick with -1, the positive-button value.
            // DialogPreference then treats the close as positive, and onDialogClosed saves the
            // choice.
            builder.setSingleChoiceItems(adapter, mClickedDialogEntryIndex, new android.content.DialogInterface.OnClickListener(){
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    mClickedDialogEntryIndex = which;
                    FontListPreference.this.onClick(dialog, -1);
                    dialog.dismiss();
                }
            });
            // No OK button is shown, since tapping a row already commits.
            builder.setPositiveButton(null, null);
        } else {
            CoroutineErrors.error("ListPreference requires an entries array and an entryValues array.");
        }
    }

    public final void onRestoreInstanceState(Parcelable state) {
        // Only a SavedState from onSaveInstanceState carries a value; any other state goes
        // straight to the superclass.
        if (state == null || !state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        } else {
            SavedState mySavedState = (SavedState) state;
            super.onRestoreInstanceState(mySavedState.getSuperState());
            setValue(mySavedState.value);
            return;
        }

    }

    public final Parcelable onSaveInstanceState() {
        Parcelable pareclableObject = super.onSaveInstanceState();
        // A persistent preference is restored from storage, so only a non-persistent one needs its
        // value carried in the saved state.
        if (isPersistent()) {
            return pareclableObject;
        } else {
            SavedState mySavedState = new SavedState(pareclableObject);
            mySavedState.value = mValue;
            return mySavedState;
        }
    }

    /**
     * When restoring, the persisted string wins, falling back to the current mValue. Otherwise the
     * XML default is used, and null is passed on when there is none.
     */
    public final void onSetInitialValue(boolean initialValue, Object defaultValueObject) {
        String mTempValue = null;

        if (initialValue) {
            mTempValue = getPersistedString(mValue);
        } else if (defaultValueObject != null) {
            mTempValue = (String)defaultValueObject;
        }
        setValue(mTempValue);

    }

    /**
     * Call before the dialog next opens to make it re-read the font database and reload typefaces.
     */
    public final void resetArrayList(){
        isReset = true;
    }


    /**
     * Persists first, then updates the summary only if the value matches an entry. Before the list
     * is built the index is -1, so the constructor's summary stays.
     */
    public final void setValue(String s) {
        mValue = s;
        persistString(s);
        int index = getValueIndex();
        if (index >= 0) {
            if( null != mArrayList && !mArrayList.isEmpty() && mArrayList.size() != 0) {
                String showStr = mArrayList.get(index).mShowStr;
                setSummary(showStr);
            } else {
                setSummary(null);
            }
        }
    }



    /**
     * Carries the value across instance-state saves for non-persistent preferences.
     */
    public static class SavedState extends BaseSavedState {

        String value;

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(value);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);
            value = source.readString();
        }

        /**
         * Required by Parcelable so the framework can recreate the state from a parcel, which is
         * read in the order writeToParcel wrote it.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }
}
