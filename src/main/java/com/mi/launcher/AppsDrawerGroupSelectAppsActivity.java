/*
 * Edits one app drawer group: it lists apps with checkboxes, lets the user rename the group and
 * toggle its keep-apps flag, and saves on Done. onCreate reads the group extras and starts
 * BindDataTask, which fills mApps and mSelectApps. ItemClick then adds or removes component names
 * in mSelectApps, which the adapter reads to draw the checks. Done writes the selection through
 * DrawerGroupsManager, rewrites this group's record in the ';'-separated SettingData string, and
 * sets RESULT_OK so the groups list reloads.
 */
package com.mi.launcher;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mi.launcher.cool.R;
import com.mi.launcher.data.DrawerGroupsManager;
import com.mi.launcher.setting.data.SettingData;

import java.util.ArrayList;

public class AppsDrawerGroupSelectAppsActivity extends BaseCompatActivity {
    LauncherModel mModel;
    private ArrayList<AppInfo> mApps;
    private ListView mListView;
    private String mGroupId;
    DrawerGroupsManager gInstance;
    Drawable mDefaultDrawable;
    /**
     * Shared by the adapter, the comparator and ItemClick; it stays null until the bind task loads
     * it, and onDestroy clears it.
     */
    ArrayList<ComponentName> mSelectApps;
    private CheckBox group_checkbox;
    private EditText group_edit;
    private AppsDrawerGroupSelectAppsActivity$SelectorAdapter mAppAdapter;
    private AsyncTask<Integer, Void, Integer> mBindTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_group_select_apps);

        mGroupId = getIntent().getStringExtra("extra_group_id");
        String groupName = getIntent().getStringExtra("extra_group_name");
        // A missing keep-apps extra defaults to 1, so the checkbox starts checked.
        int isKeepApps = getIntent().getIntExtra("extra_group_is_keepapps", 1);

        group_edit = (EditText) findViewById(R.id.group_edit);
        View group_iskeepapps = findViewById(R.id.group_iskeepapps);
        group_checkbox = (CheckBox) findViewById(R.id.group_checkbox);
        mListView = (ListView) findViewById(R.id.group_applist);

        final LauncherAppState app = LauncherAppState.getInstance(this);
        mModel = app.getModel();
        mDefaultDrawable = app.getIconCache().getFullResDefaultActivityIcon();

        setTitle(groupName);
        group_edit.setText(groupName);
        group_checkbox.setChecked(isKeepApps == 1);

        LinearLayout button_layout = (LinearLayout) this.findViewById(R.id.button_layout);
        button_layout.setVisibility(View.VISIBLE);
        Button btn = (Button) this.findViewById(R.id.done);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pressing Done before the bind task has loaded the selection does nothing and
                // leaves the screen open.
                if (mSelectApps == null) {
                    return;
                }
                saveToPrefAndSQLite();
                finish();
            }
        });

        btn = (Button) this.findViewById(R.id.cancel);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        group_iskeepapps.setOnClickListener(new Folder$1(2, this));

        mAppAdapter = new AppsDrawerGroupSelectAppsActivity$SelectorAdapter(this);
        mListView.setAdapter(mAppAdapter);
        // The running task is kept so onDestroy can cancel it.
        mBindTask = new AppsDrawerGroupSelectAppsActivity$BindDataTask(this).execute();
    }

    /**
     * Appends apps from the given full list that are selected but absent from the filtered mApps.
     * The parameter shadows the field, so this.mApps is the target. Matching uses the string form
     * of componentName: a selected app hidden by a filter is added back once, and an app already
     * listed is skipped.
     */
    public final void addLoseSelectApps(ArrayList<AppInfo> mApps) {
        if (mSelectApps != null && mSelectApps.size() > 0) {
            for (AppInfo appInfo : mApps) {
                if (mSelectApps.contains(appInfo.componentName)) {
                    boolean isExists = false;
                    for (AppInfo info : this.mApps) {
                        if (TextUtils.equals("" + info.componentName, "" + appInfo.componentName)) {
                            isExists = true;
                            break;
                        }
                    }
                    if (!isExists) {
                        this.mApps.add(appInfo);
                    }
                }
            }
        }
    }

    /**
     * Prunes mApps in place with three Launcher filters; the last one is also given the group id.
     */
    public final void doFilterIfNeeds() {
        Launcher.folderAppIfNeeds(this, mApps);
        Launcher.hideAndPfolderAppIfNeeds(this, mApps);
        Launcher.groupsAppIfNeeds(this, mApps, mGroupId);
    }

    /**
     * Row click handler: it reads the AppInfo tag set by the adapter's getView and flips that
     * component's membership in mSelectApps, setting the row's checkbox to match. Before the
     * selection loads, clicks change nothing.
     */
    public void ItemClick(View view) {
        AppInfo appInfo = (AppInfo) view.getTag();
        CheckBox mark = (CheckBox) view.findViewById(R.id.mark);

        if (this.mSelectApps != null) {
            boolean isSelected = this.mSelectApps.contains(appInfo.componentName);
            if (isSelected) {
                this.mSelectApps.remove(appInfo.componentName);
                mark.setChecked(false);
            } else {
                this.mSelectApps.add(appInfo.componentName);
                mark.setChecked(true);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mBindTask.cancel(true);
        if (mApps != null) {
            mApps.clear();
        }
        mApps = null;
        mDefaultDrawable = null;
        gInstance = null;
        if (mSelectApps != null) {
            mSelectApps.clear();
        }
        mSelectApps = null;
    }

    /**
     * Saves in two steps: DrawerGroupsManager.saveData runs first, then the preference record is
     * written. An exception in the second step is caught after saveData has already run, and
     * RESULT_OK is then not set.
     */
    public final void saveToPrefAndSQLite() {
        try {
            if (gInstance == null) {
                gInstance = DrawerGroupsManager.getInstance(this);
            }
            gInstance.saveData(mGroupId, mSelectApps);
            // Each group is stored as four ";"-terminated fields: id, name, shown flag, keep-apps flag
            StringBuffer onegroupbuf = new StringBuffer();
            // The name has ';' removed so the field boundaries hold, and the shown flag is 1 when
            // any app is selected. Example: id g2, name 'Games; Fun', three selected apps and keep
            // checked give g2;Games Fun;1;1;.
            onegroupbuf.append(mGroupId).append(";").append(group_edit.getText().toString().replace(";", "")).append(";")
                    .append(mSelectApps.size() != 0 ? 1 : 0).append(";").append(group_checkbox.isChecked() ? 1 : 0).append(";");

            StringBuffer groupsbuf = new StringBuffer();
            String prefString = SettingData.getDrawerGroupsEnable(this);
            String[] groups = prefString.split(";");
            // Walks the stored string four tokens at a time and replaces only the matching record,
            // e.g. g1;Work;1;0;g2;Old;0;1; becomes g1;Work;1;0;g2;Games Fun;1;1;. A non-matching
            // record missing some of its four tokens throws inside the try, so nothing is written.
            // An id not found in the string adds no record.
            for (int i = 0; i < groups.length; i = i + 4) {
                if (TextUtils.equals(groups[i], mGroupId)) {
                    groupsbuf.append(onegroupbuf.toString());
                } else {
                    groupsbuf.append(groups[i]).append(";");
                    groupsbuf.append(groups[i + 1]).append(";");
                    groupsbuf.append(groups[i + 2]).append(";");
                    groupsbuf.append(groups[i + 3]).append(";");
                }
            }
            SettingData.setDrawerGroupsEnable(this, groupsbuf.toString());
            setResult(RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors that let the bind task and the adapter reach this activity's private
     * fields.
     */
    public static void setApps(AppsDrawerGroupSelectAppsActivity activity, ArrayList list) {
        activity.mApps = list;
    }

    public static ArrayList getApps(AppsDrawerGroupSelectAppsActivity activity) {
        return activity.mApps;
    }

    public static ListView getListView(AppsDrawerGroupSelectAppsActivity activity) {
        return activity.mListView;
    }

    public static AppsDrawerGroupSelectAppsActivity$SelectorAdapter getAppAdapter(AppsDrawerGroupSelectAppsActivity activity) {
        return activity.mAppAdapter;
    }

    public static CheckBox getGroupCheckbox(AppsDrawerGroupSelectAppsActivity activity) {
        return activity.group_checkbox;
    }

    public static String getGroupId(AppsDrawerGroupSelectAppsActivity activity) {
        return activity.mGroupId;
    }

}
