/*
 * Lets the user choose what a launcher gesture does, from three tabbed lists: built-in launcher
 * actions, installed apps, and activities that create shortcuts. A static opener puts a preference
 * key and a fling mode into the intent, and onCreate reads them back before building the pager and
 * lists. Each list's click handler saves the choice in one of two places: default shared
 * preferences under the key when the mode is 0, or the static dock gesture info taken from the
 * launcher when the mode is 3 or 4. Shortcut picks go through a second activity and come back in
 * onActivityResult. Each finished pick ends in end(), which updates the static Workspace gesture
 * flags and closes the screen.
 */
package com.mi.launcher.gesture;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.midelor.ToolbarActivity;
import com.mi.launcher.AppInfo;
import com.mi.launcher.DockGesturesInfo;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherAppState;
import com.mi.launcher.LauncherModel;
import com.mi.launcher.Utilities;
import com.mi.launcher.Workspace;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ThemeHelper;
import unnamed.WindowUtils;
import unnamed.FragmentUtils;

public class AppChooserActivity extends ToolbarActivity {

    /**
     * Intent extra name for the preference key that the pick is saved under.
     */
    private static String PREFERENCE_KEY = "preference_key";

    /**
     * Intent extra name for the fling mode; an absent extra reads back as 0.
     */
    private static String FLING_GESTURE = "fling_gesture";
    /**
     * Request code that onActivityResult checks to recognise a returning shortcut creator.
     */
    private static int REQUEST_CREATE_SHORTCUT = 1;

    /**
     * Set by showAppChooserAcivity only when the caller is a Launcher, and cleared in onDestroy;
     * saveDockGesture does nothing while it is null.
     */
    public static DockGesturesInfo sDockGesturesInfo;
    private ListView mAppsList;
    private ActivityListAdapter mKKShortcutsAdapter;
    private ListView mKKShortcutsList;
    private ActivityListAdapter mAppsAdapter;
    private ActivityListAdapter mShortcutsAdapter;
    /**
     * Assigned at the start of onCreate; the adapters read it in their constructors, so they must
     * be built after that point.
     */
    private Context mContext;
    private ListView mShortcutsList;
    private String mPreferenceKey;
    private int mFlingGesture;

    /**
     * Trims transparent borders from an icon off the main thread, then puts the result into the
     * ImageView it was created for.
     */
    public static class ImageTask extends AsyncTask<Bitmap,Void,Bitmap> {

        private ImageView iv;

        public ImageTask(ImageView iv) {
            super();
            this.iv = iv;
            // Tagging the view with this task replaces the tag of any earlier task on the same
            // recycled view, so that task's late result is dropped in onPostExecute.
            iv.setTag(this);
        }

        @Override
        public Bitmap doInBackground(Bitmap... bitmaps) {
            Bitmap bitmap = bitmaps[0];
            // If trimming throws, the untrimmed input bitmap is returned instead.
            try{
                bitmap = UIUtil.cutBitmapTransparent(bitmap);
            }catch(Exception e){

            }
            if(bitmap != null){
                return bitmap;
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The tag check stops a task from an earlier list row from overwriting the icon of a
            // row that reused this view.
            if(bitmap != null && iv.getTag() == this){
                iv.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Gesture flags are updated before finish so that the Workspace flags already match the new
     * choice when the chooser closes.
     */
    private void end(boolean changed) {
        setGestureSwitch(changed);
        finish();
    }

    /**
     * Mode 3 writes the swipe-up fields and mode 4 writes the swipe-down fields. Any other mode
     * changes no fields, though it can still send the broadcast below, which reads the up tag in
     * that case.
     */
    private void saveDockGesture(DockGesturesInfo info, int newGuestureTag, String componentInfo,
                                 String shortcutUri, CharSequence shortcutName, int flingGesture) {
        if (info == null) {
            return;
        }

        // The previous gesture was the cover widget action; broadcast its component
        int oldGuestureTag = flingGesture == 4 ? info.downSpinnerSwitch : info.upSpinnerSwitch;
        // The broadcast is sent only when the old tag is 14, the tag the action list gives to its
        // cover widget entry, and the new tag differs from it.
        if (newGuestureTag != 14 && oldGuestureTag == 14 && oldGuestureTag != newGuestureTag) {
            ComponentName componentName = info.getComponentName();
            if (componentName != null) {
                Intent intent = new Intent("com.mi.launcher.ACTION_GESTURE_COVER_WIDGET_EVENT");
                intent.putExtra("extra_widget_componentname", componentName);
                // Setting the package limits delivery of the broadcast to receivers in that one
                // package.
                intent.setPackage("com.mi.launcher.cool");
                sendBroadcast(intent);
            }
        }

        if (flingGesture == 3) {
            info.upSpinnerSwitch = newGuestureTag;
            if (componentInfo != null) {
                info.upLauncherApp = componentInfo;
            } else {
                // A null app is stored as the marker text "null_string", so the field is never
                // left null.
                info.upLauncherApp = "null_string";
            }

            if (shortcutUri != null) {
                info.upShortcutIntent = shortcutUri;
            } else {
                info.upShortcutIntent = "null_string";
            }

            // A picked app or shortcut labels the spinner with its own name; otherwise the spinner
            // setter derives its label from the tag.
            if (shortcutName != null) {
                info.dockSwipeUpSpinner.setText(shortcutName);
            } else {
                info.setDockSwipeUpSpinner(newGuestureTag);
            }
        } else if (flingGesture == 4) {
            info.downSpinnerSwitch = newGuestureTag;
            if (componentInfo != null) {
                info.downLauncherApp = componentInfo;
            } else {
                info.downLauncherApp = "null_string";
            }

            if (shortcutUri != null) {
                info.downShortcutIntent = shortcutUri;
            } else {
                info.downShortcutIntent = "null_string";
            }

            if (shortcutName != null) {
                info.dockSwipeDownSpinner.setText(shortcutName);
            } else {
                info.setDockSwipeDownSpinner(newGuestureTag);
            }
        }
    }

    /**
     * When changed is true, the on-flag for the key's gesture family is set. When changed is false
     * (the default row was picked), the flag is recomputed from the paired gesture's setting. For
     * example, clearing swipe down leaves mSwipeGestureOn true only if the swipe-up setting is
     * nonzero. With no preference key, as in the dock modes, nothing changes.
     */
    private void setGestureSwitch(boolean changed) {
        if (mPreferenceKey == null) {
            return;
        }

        if (changed) {
            if (mPreferenceKey.equals("pref_guesture_swipe_down") || mPreferenceKey.equals("pref_guesture_swipe_up")) {
                Workspace.mSwipeGestureOn = true;
            } else if (mPreferenceKey.equals("pref_guesture_pinch_in") || mPreferenceKey.equals("pref_guesture_pinch_out")) {
                Workspace.mPinchGestureOn = true;
            } else if (mPreferenceKey.equals("pref_guesture_desktop_double_tap")) {
                Workspace.mDoubleTapGestureOn = true;
            } else if (mPreferenceKey.equals("pref_guesture_two_fingers_up") || mPreferenceKey.equals("pref_guesture_two_fingers_down")) {
                Workspace.sTwoFingersUpDownOn = true;
            } else if (mPreferenceKey.equals("pref_guesture_two_fingers_rotate_ccw") || mPreferenceKey.equals("pref_guesture_two_fingers_rotate_cw")) {
                Workspace.sTwoFingersRotateOn = true;
            }
        } else if (mPreferenceKey.equals("pref_guesture_swipe_down")) {
            Workspace.mSwipeGestureOn = SettingData.getGuestureSwipeUp(mContext) != 0;
        } else if (mPreferenceKey.equals("pref_guesture_swipe_up")) {
            Workspace.mSwipeGestureOn = SettingData.getGuestureSwipeDown(mContext) != 0;
        } else if (mPreferenceKey.equals("pref_guesture_pinch_in")) {
            Workspace.mPinchGestureOn = SettingData.getGuesturePinchOut(mContext) != 0;
        } else if (mPreferenceKey.equals("pref_guesture_pinch_out")) {
            Workspace.mPinchGestureOn = SettingData.getGuesturePinchIn(mContext) != 0;
        } else if (mPreferenceKey.equals("pref_guesture_desktop_double_tap")) {
            // Double tap has no paired gesture, so clearing it always turns its flag off.
            Workspace.mDoubleTapGestureOn = false;
        } else if (mPreferenceKey.equals("pref_guesture_two_fingers_up")) {
            Workspace.sTwoFingersUpDownOn = SettingData.getGuestureTwoFingersDown(mContext) != 0;
        } else if (mPreferenceKey.equals("pref_guesture_two_fingers_down")) {
            Workspace.sTwoFingersUpDownOn = SettingData.getGuestureTwoFingersUp(mContext) != 0;
        } else if (mPreferenceKey.equals("pref_guesture_two_fingers_rotate_ccw")) {
            Workspace.sTwoFingersRotateOn = SettingData.getGuestureTwoFingersRotateCW(mContext) != 0;
        } else if (mPreferenceKey.equals("pref_guesture_two_fingers_rotate_cw")) {
            Workspace.sTwoFingersRotateOn = SettingData.getGuestureTwoFingersRotateCCW(mContext) != 0;
        }
    }

    /**
     * A flingGesture of 0 means the pick is saved to the preference named by preferenceKey. 3 or 4 means it
     * is saved into the launcher's dock gesture info instead.
     */
    public static void showAppChooserAcivity(Activity activity, String preferenceKey, int flingGesture) {
        Intent intent = new Intent(activity, AppChooserActivity.class);
        intent.putExtra(FLING_GESTURE, flingGesture);
        // When no key is given the extra is left out, so mPreferenceKey reads back as null and
        // setGestureSwitch does nothing.
        if (preferenceKey != null) {
            intent.putExtra(PREFERENCE_KEY, preferenceKey);
        }

        if (activity instanceof Launcher) {
            sDockGesturesInfo = ((Launcher) activity).dockGesturesInfo;
        }

        activity.startActivity(intent);
    }

    /**
     * Dock variant with no preference key; pass 3 or 4 as the mode.
     */
    public static void showAppChooserAcivity(Activity activity, int flingGesture) {
        showAppChooserAcivity(activity, null, flingGesture);
    }

    /**
     * Preference variant: mode 0, so picks are saved under preferenceKey.
     */
    public static void showAppChooserAcivity(Activity activity, String preferenceKey) {
        showAppChooserAcivity(activity, preferenceKey, 0);
    }

    /**
     * The adapters are built once, only when all three are still null. They are bound only when
     * all three list views exist too, so this must run after onCreate has found the views.
     */
    private void tryBindLists() {
        if (this.mKKShortcutsAdapter == null
                && mAppsAdapter == null
                && mShortcutsAdapter == null) {

            // Only the action adapter gets a default row; it uses the fixed action list and no
            // query intent.
            mKKShortcutsAdapter = new ActivityListAdapter(null, true, false, true);
            // The apps adapter takes its entries from the launcher model's all-apps list, not from
            // this query.
            mAppsAdapter = new ActivityListAdapter(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), false, true, false);
            mShortcutsAdapter = new ActivityListAdapter(new Intent(
                    Intent.ACTION_CREATE_SHORTCUT).addCategory(
                    Intent.CATEGORY_DEFAULT), false, false, false);
        }
        if (mKKShortcutsAdapter != null && mKKShortcutsList != null
                && mAppsAdapter !=null && mAppsList != null
                && mShortcutsAdapter != null && mShortcutsList != null) {
            mKKShortcutsList.setAdapter(mKKShortcutsAdapter);
            mAppsList.setAdapter(mAppsAdapter);
            mShortcutsList.setAdapter(mShortcutsAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the activity open on the chooser.
        if (requestCode == REQUEST_CREATE_SHORTCUT && resultCode == RESULT_OK) {
            // The shortcut's name is copied into its own intent as "shortcut_extra_name", so it is
            // kept inside the stored URI string.
            if (data != null && data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT) != null) {
                Intent shortcutIntent = (Intent) data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
                String extra_name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
                shortcutIntent.putExtra("shortcut_extra_name", extra_name);
                if (mFlingGesture != 0) {
                    if (mFlingGesture == 3 || mFlingGesture == 4) {
                        // Tag 7 is the value every shortcut pick records, along with the shortcut
                        // intent's URI string and its name as the spinner label.
                        saveDockGesture(sDockGesturesInfo, 7, null, shortcutIntent.toURI(), extra_name, mFlingGesture);
                    }
                } else {
                    // In preference mode the URI goes under the key plus "_shortcut_intent", and
                    // the key itself gets "7".
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString(mPreferenceKey + "_shortcut_intent", shortcutIntent.toURI()).commit();
                    FragmentUtils.savePreference(mContext, mPreferenceKey, "7");
                }
            }
            // Any OK result finishes with changed set to true, even when no shortcut intent came
            // back.
            end(true);
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        // The theme is applied before super.onCreate and before inflation, so the inflated views
        // use it.
        ThemeHelper.applyTheme(this);
        super.onCreate(bundle);

        mContext = this;
        // A missing mode defaults to 0, which is preference mode.
        mFlingGesture = getIntent().getIntExtra(FLING_GESTURE, 0);
        mPreferenceKey = getIntent().getStringExtra(PREFERENCE_KEY);
        WindowUtils.setLightStatusBar(this, true);
        View content = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_app_chooser, null);
        ViewGroup tabs = content.findViewById(
                R.id.dialog_tabs);
        ViewPager vp = content.findViewById(R.id.pager);
        // 16dp is converted to pixels for the page gap; at a density of 2.0 that gives 32 px.
        int pagerMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, getResources().getDisplayMetrics());
        vp.setPageMargin(pagerMargin);
        // Tabs are added in pager order, and each one is linked to the list view with the matching
        // id.
        SimplePagedTabsHelper helper = new SimplePagedTabsHelper(
                mContext, tabs, vp);
        helper.addTab(R.string.shortcut_kk_actions, R.id.kk_shortcuts_list);
        helper.addTab(R.string.group_applications, R.id.apps_list);
        helper.addTab(R.string.group_shortcuts, R.id.shortcuts_list);
        mKKShortcutsList = content.findViewById(
                R.id.kk_shortcuts_list);
        mKKShortcutsList
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterview,
                                            View view,
                                            int position,
                                            long id) {
                        int gestureTag = 0;
                        boolean changed = true;

                        // The default row is at position 0 and has id -1 (see getItemId). Picking
                        // it saves tag 0 with changed set to false, so the gesture flags are
                        // recomputed rather than forced on.
                        if (id == -1 && position == 0) {
                            changed = false;
                        } else {
                            // The list position is shifted down by one for the default row.
                            // Position 1 maps to mInfos[0], which is tag 15.
                            gestureTag = mKKShortcutsAdapter.mInfos.get(position - (mKKShortcutsAdapter.mAllowUseDefault ? 1 : 0)).guestureTag;
                            // An entry whose tag is -1 is ignored, and the chooser stays open.
                            if (gestureTag == -1) {
                                return;
                            }
                        }

                        if (mFlingGesture != 0) {
                            if (mFlingGesture == 3 || mFlingGesture == 4) {
                                saveDockGesture(sDockGesturesInfo, gestureTag, null, null, null, mFlingGesture);
                            }
                        } else {
                            // The tag is stored as decimal text, for example "14".
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                    .putString(mPreferenceKey, "" + gestureTag).commit();
                        }
                        end(changed);
                    }
                });

        mAppsList = (ListView) content.findViewById(R.id.apps_list);
        mAppsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
                // The apps adapter has no default row, so the position is used unchanged.
                AppInfo appInfo = mAppsAdapter.mInfos.get(position - (mAppsAdapter.mAllowUseDefault ? 1 : 0));
                StringBuffer stringbuffer = new StringBuffer();
                if (appInfo != null) {
                    // The app is encoded as package, class and title, each followed by a
                    // semicolon, for example "a.b;a.b.Main;Main;".
                    stringbuffer.append(appInfo.componentName.getPackageName()).append(";")
                            .append(appInfo.componentName.getClassName()).append(";")
                            .append(appInfo.title).append(";");
                }
                String s = stringbuffer.toString();
                if (s == "") {
                    Toast.makeText(mContext, R.string.pre_more_notification_unsave, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (s != null) {
                    if (mFlingGesture != 0) {
                        if (mFlingGesture == 3 || mFlingGesture == 4) {
                            // Tag 6 is the value every app pick records, with the encoded app
                            // string and its title as the spinner label.
                            saveDockGesture(sDockGesturesInfo, 6, s, null, appInfo.title, mFlingGesture);
                        }
                    } else {
                        // In preference mode the key gets "6", and the encoded app string is saved
                        // under the key plus "_string".
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString(mPreferenceKey, "6").commit();
                        SettingData.setNotificationAppsPkg(mContext, s,mPreferenceKey + "_string");
                        Toast.makeText(mContext,
                                R.string.pre_more_notification_save,
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                end(true);
            }
        });

        mShortcutsList = content.findViewById(
                R.id.shortcuts_list);
        // A click starts the chosen shortcut creator for a result; the chooser stays open until
        // onActivityResult ends it.
        mShortcutsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
                try {
                    startActivityForResult(mShortcutsAdapter.getIntent(position), REQUEST_CREATE_SHORTCUT);
                } catch (SecurityException e) {
                    Toast.makeText(AppChooserActivity.this, "Permission denied.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return;
                }
            }
        });
        // Bound after all three list views have been looked up and before the content is shown.
        tryBindLists();
        setContentView(content);
    }

    @Override
    public void onDestroy() {
        // Clearing the shared info means a later chooser opened from a non-launcher activity has
        // no dock info to write into.
        sDockGesturesInfo = null;
        super.onDestroy();
    }

    /**
     * Supplies rows in one of three setups: the fixed action list with a default row at the top,
     * the launcher's app list, or the results of a package manager query.
     */
    public class ActivityListAdapter extends BaseAdapter {
        private Intent mQueryIntent;
        private boolean mAllowUseDefault;
        private ArrayList<AppInfo> mInfos;
        private PackageManager mPackageManager;
        private boolean isKKShortcuts = false;

        /**
         * allowUseDefault selects the fixed action list and ignores the other settings. Otherwise,
         * useAllApps takes the launcher model's apps, filtered and sorted with the launcher's
         * helpers. If neither applies, the activities matching queryIntent are loaded and sorted
         * by title.
         */
        private ActivityListAdapter(Intent queryIntent, boolean allowUseDefault, boolean useAllApps, boolean kkshortcuts) {
            this.mQueryIntent = queryIntent;
            this.mPackageManager = mContext.getPackageManager();
            this.mAllowUseDefault = allowUseDefault;
            this.isKKShortcuts = kkshortcuts;
            this.mInfos = new ArrayList<>();
            if (!this.mAllowUseDefault) {
                if (useAllApps) {
                    mInfos = (ArrayList<AppInfo>) LauncherAppState
                            .getInstance(mContext)
                            .getModel()
                            .mBgAllAppsList
                            .data
                            .clone();
                    Launcher.hideAndPfolderAppIfNeeds(mContext, mInfos);
                    Collections.sort(mInfos, LauncherModel.getAppNameComparator());
                } else {
                    List<ResolveInfo> apps = mPackageManager
                            .queryIntentActivities(mQueryIntent, 0);

                    for (ResolveInfo app : apps) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.iconBitmap = Utilities
                                .createIconBitmap(app.loadIcon(mPackageManager),
                                        mContext);
                        appInfo.title = app.loadLabel(mPackageManager);
                        appInfo.componentName = new ComponentName(
                                app.activityInfo.packageName,
                                app.activityInfo.name);
                        mInfos.add(appInfo);
                    }
                    // String.compareTo is case-sensitive, so "Zebra" sorts before "apple".
                    Collections.sort(this.mInfos, new Comparator<AppInfo>() {
                        @Override
                        public int compare(AppInfo lhs,
                                           AppInfo rhs) {
                            return lhs.title.toString().compareTo(rhs.title.toString());
                        }
                    });
                }
            } else {
                initKKShortcutList();
            }
        }

        /**
         * Action entries carry a tag but no component name, so getItemId falls back to the
         * position for them.
         */
        private void add(int iconRes, int titleRes, int type) {
            AppInfo appInfo = new AppInfo();
            appInfo.iconBitmap = Utilities
                    .createIconBitmap(mContext.getResources()
                                    .getDrawable(iconRes),
                            mContext);
            appInfo.title = mContext.getResources().getString(titleRes);
            appInfo.guestureTag = type;
            mInfos.add(appInfo);
        }

        /**
         * Entries are shown in the order they are added, each with its own tag; the click handler
         * saves the tag, not the position.
         */
        private void initKKShortcutList() {
            this.add(R.drawable.action_open_hide_app, R.string.shortcut_open_hide_apps, 15);
            this.add(R.drawable.action_open_cover_widget, R.string.kk_action_open_cover_widget, 14);
            this.add(R.drawable.action_all_app, R.string.shortcut_appdrawer, 4);
            this.add(R.drawable.action_system_setting, R.string.shortcut_system_settings, 2);
            this.add(R.drawable.action_edit_mode, R.string.shortcut_edit_mode, 8);
            this.add(R.drawable.action_toggle_notification_bar, R.string.shortcut_toggle_notificationbar, 10);
            this.add(R.drawable.action_expand_notification_bar, R.string.shortcut_expand_notificationbar, 1);
            this.add(R.drawable.action_recent_apps, R.string.shortcut_recent_apps, 9);
            this.add(R.drawable.action_default_screen, R.string.shortcut_default_page, 5);
            this.add(R.drawable.action_search, R.string.shortcut_search, 11);
            this.add(R.drawable.action_voice, R.string.shortcut_voice, 12);
            this.add(R.drawable.action_menu, R.string.shortcut_kk_menu, 13);

            this.add(R.drawable.action_launcher_setting, R.string.shortcut_settings, 3);
        }

        /**
         * One extra row is counted for the default entry, so the 13 actions give a count of 14.
         */
        public int getCount() {
            int i;
            if (this.mAllowUseDefault) {
                i = 1;
            } else {
                i = 0;
            }
            return i + this.mInfos.size();
        }

        /**
         * Returns null for the default row. For any other row it returns a copy of the query
         * intent aimed at that row's component; the shortcuts list uses this to start the creator.
         */
        public Intent getIntent(int i) {
            int j;
            if (this.mAllowUseDefault) {
                j = 1;
            } else {
                j = 0;
            }
            if (j != 0 && i == 0) {
                return null;
            } else {
                return new Intent(this.mQueryIntent)
                        .setComponent(this.mInfos.get(i - (this.mAllowUseDefault ? 1 : 0)).componentName);
            }
        }

        public Object getItem(int i) {
            int j = 0;
            if (this.mAllowUseDefault) {
                j = 1;
            }
            if (j != 0 && i == 0) {
                return null;
            } else {
                return this.mInfos.get(i - j);
            }
        }

        /**
         * The default row returns -1, and the action list's click handler checks for that value.
         * Other rows use the component's hash code, or the position when that lookup throws, as it
         * does for action entries that have no component.
         */
        public long getItemId(int i) {
            int j = 0;
            if (this.mAllowUseDefault) {
                j = 1;
            }
            if (j != 0 && i == 0) {
                return -1;
            }
            try {
                return this.mInfos.get(i - j).componentName.hashCode();
            } catch (Exception e) {
                return i;
            }
        }

        /**
         * Reuses the recycled view when one is given. The layout is chosen by isKKShortcuts, so
         * each adapter keeps reusing the same row type.
         */
        public View getView(int i, View view, ViewGroup viewgroup) {
            Object localView = view;

            if (localView == null) {
                if (isKKShortcuts) {
                    localView = LayoutInflater.from(mContext).inflate(R.layout.list_item_intent_kkshortcut, viewgroup, false);
                } else {
                    localView = LayoutInflater.from(mContext).inflate(R.layout.list_item_intent, viewgroup, false);
                }
            }
            int j;
            if (this.mAllowUseDefault) {
                j = 1;
            } else {
                j = 0;
            }
            // The default row shows the default-action label and the do-nothing icon instead of an
            // entry.
            if (j != 0 && i == 0) {
                TextView textView1 = (TextView) ((View) localView)
                        .findViewById(android.R.id.text1);
                textView1.setText(getString(R.string.pref_guesture_action_default));
                ImageView imageView = ((ImageView) ((View) localView)
                        .findViewById(android.R.id.icon));
                imageView.setImageResource(R.drawable.action_do_nothing);
                return ((View) localView);
            }
            AppInfo appInfo = this.mInfos.get(i - j);
            TextView textView = (TextView) ((View) localView).findViewById(android.R.id.text1);
            textView.setText(appInfo.title);
            // Action icons are set directly from their bitmaps; app and shortcut icons are trimmed
            // in the background by ImageTask.
            if (isKKShortcuts) {
                ((ImageView) ((View) localView).findViewById(android.R.id.icon)).setImageDrawable(new BitmapDrawable(appInfo.iconBitmap));
            } else {
                new ImageTask((ImageView) ((View) localView).findViewById(android.R.id.icon)).execute(appInfo.iconBitmap);
            }

            return ((View) localView);
        }
    }

}
