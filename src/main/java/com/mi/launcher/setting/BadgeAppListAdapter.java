/*
 * Backs a RecyclerView listing apps whose badges can be shown, with a header row holding a
 * select-all checkbox followed by one checkbox row per app, positions laid out by
 * BadgeAppsItemHelper. The selected package names are loaded once in the constructor from
 * SettingData.getShowBadgeApps into mSelectedPkgs. Every check change, from a row or from the
 * header, goes through updateSelectedPkgs, which rewrites the whole semicolon-joined list into
 * preferences. The header's checked state is held in commonSate and read each time the header is
 * bound.
 */
package com.mi.launcher.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.AppInfo;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.FragmentUtils;
import unnamed.PreferenceStore;

public final class BadgeAppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The helper's rows are built from this list once, in the constructor, so their indices only
     * match while the list keeps its size and order.
     */
    private final List<AppInfo> mApps;
    private final Context mContext;
    /**
     * Package names whose badges are shown; updateSelectedPkgs adds a name only when it is absent.
     */
    private final ArrayList<String> mSelectedPkgs;
    /**
     * Checked state of the header's select-all box, read from default preferences at construction
     * and changed only by a header click.
     */
    private boolean commonSate;
    private final BadgeAppsItemHelper badgeAppsItemHelper;

    public BadgeAppListAdapter(Context context, List<AppInfo> apps) {
        mContext = context;
        mSelectedPkgs = new ArrayList<>();
        mApps = apps;
        badgeAppsItemHelper = new BadgeAppsItemHelper(apps);
        String mThemeFilePath = SettingData.THEME_FILE_PATH;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        commonSate = sharedPreferences.getBoolean("pref_badge_common_apps_state",false);

        String badgeApps = SettingData.getShowBadgeApps(context);
        // The stored format is "a;b;", and split drops the trailing empty piece, giving ["a","b"];
        // an empty or null string leaves the selection empty.
        if (!TextUtils.isEmpty(badgeApps)) {
            String[] arr = badgeApps.split(";");
            for (int i = 0; i < arr.length; i++) {
                mSelectedPkgs.add(arr[i]);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One header plus one row per app: 3 apps give 4 rows.
        return badgeAppsItemHelper.getItemInfo().size();
    }

    public static final class BadgeAppViewHolder extends RecyclerView.ViewHolder  {
        ImageView mAppIcon;
        TextView mAppName;
        CheckBox mCheckBox;
        View mLine;

        public BadgeAppViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class CommonHeaderViewHolder extends RecyclerView.ViewHolder {
        CheckBox selectAll;

        public CommonHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1000 marks the header row and 1001 an app row, as set by BadgeAppsItemHelper.
        return  ((BadgeAppsItemHelper.BadgeAppsItemInfo) badgeAppsItemHelper.getItemInfo().get(position)).getType();
    }
    
      @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BadgeAppsItemHelper.BadgeAppsItemInfo itemInfo = (BadgeAppsItemHelper.BadgeAppsItemInfo) badgeAppsItemHelper.getItemInfo().get(position);
        int viewType = itemInfo.getType();
        // 绑定应用数据
        if (viewType == 1001) {
             BadgeAppViewHolder vh = (BadgeAppViewHolder) holder;
                int   sectionPosition = itemInfo.getSectionPosition();
                     
                // sectionPosition skips the header at position 0, so adapter position 2 maps to
                // mApps index 1.
                final AppInfo appInfo = mApps.get(sectionPosition);
                    final BadgeAppViewHolder vh2 = vh;
                    vh.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap anywhere on the row toggles the checkbox, which fires its
                            // change listener as a direct tap would.
                            vh2.mCheckBox.performClick();
                        }
                    });
                    // A recycled bitmap cannot be drawn, and clearing the image keeps a reused
                    // view from showing the previous app's icon.
                    if (appInfo.iconBitmap != null && !appInfo.iconBitmap.isRecycled()) {
                        vh2.mAppIcon.setImageBitmap(appInfo.iconBitmap);
                    } else {
                        vh2.mAppIcon.setImageDrawable(null);
                    }
                    vh2.mAppName.setText(appInfo.title);
                    // The listener is removed before setChecked so that restoring this row's state
                    // does not fire a listener left from the app this view showed before and
                    // change that app's selection.
                    vh2.mCheckBox.setOnCheckedChangeListener(null);
                    // With no componentName, the checkbox keeps whatever state the reused view
                    // already had.
                    if (appInfo.componentName != null) {
                        String pkg = appInfo.componentName.getPackageName();
                        vh2.mCheckBox.setChecked(mSelectedPkgs != null && !mSelectedPkgs.isEmpty() && mSelectedPkgs.contains(pkg));
                    }
                    vh2.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            updateSelectedPkgs(isChecked, appInfo);
                        }
                    });
            return;
        } else if (viewType == 1000) {
            CommonHeaderViewHolder vh= (CommonHeaderViewHolder) holder;
                        // The header box mirrors the stored flag only; it is not derived from
                        // which rows are checked.
                        if (commonSate) {
                        vh.selectAll.setChecked(true);
                    } else {
                            vh.selectAll.setChecked(false);
                    }
                    
                    final CommonHeaderViewHolder holder2 = vh;
                    holder2.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        // 全选
                        boolean newState = !holder2.selectAll.isChecked();
                        holder2.selectAll.setChecked(newState);
                         commonSate(newState);
                         // Persisted through PreferenceStore under its own prefs name, while the
                         // constructor reads this key from default SharedPreferences.
                         PreferenceStore.getInstance(mContext).putBoolean(PreferenceStore.getPrefsName(mContext), "pref_badge_common_apps_state", newState);
                        // Each call rewrites the full package list into preferences, so n apps
                        // cause n writes.
                        for (int i = 0; i < getApps().size(); i++) {
                            updateSelectedPkgs(newState, getApps().get(i));
                        }
                        // Rebinds every row so each checkbox picks up the updated mSelectedPkgs.
                        notifyDataSetChanged();
                        }
                    });
                    return;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view types here must match the values BadgeAppsItemHelper assigns: 1000 for the
        // header, 1001 for app rows.
        Context context = mContext;
        if (viewType == 1000) {
             LayoutInflater mInflater = LayoutInflater.from(context);
            View headerView = mInflater.inflate(R.layout.badge_header, parent, false);
                    CommonHeaderViewHolder vh = new CommonHeaderViewHolder(headerView);
                     vh.selectAll = headerView.findViewById(R.id.cb_badge_header);
            return vh;
        } else if (viewType == 1001) {
             LayoutInflater mInflater = LayoutInflater.from(context);
            View headerView = mInflater.inflate(R.layout.badge_item, parent, false);
            BadgeAppViewHolder vh = new BadgeAppViewHolder(headerView);
            vh.mAppIcon = headerView.findViewById(R.id.iv_app_icon);
            vh.mAppName = headerView.findViewById(R.id.tv_app_name);
            vh.mCheckBox = headerView.findViewById(R.id.cb_badge_app);
            vh.mLine = headerView.findViewById(R.id.line);
            return vh;
        }

        return null;
    }

    void commonSate(boolean state){ //通用应用cb状态数据
        this.commonSate = state;
    }

    List<AppInfo> getApps(){ //通用应用数据
        return mApps;
    }

    /**
     * Adds or removes the app's package from the in-memory selection, then persists the whole
     * selection; apps without a componentName are ignored and nothing is written.
     */
    void updateSelectedPkgs(boolean checked, AppInfo info) {
        final ArrayList<String> selectedPkgs = mSelectedPkgs;
        if (info.componentName == null) {
            return;
        }
        String pkg = info.componentName.getPackageName();
        if (checked) {
            if (!selectedPkgs.contains(pkg)) {
                selectedPkgs.add(pkg);
            }
        } else {
            if (selectedPkgs.contains(pkg)) {
                selectedPkgs.remove(pkg);
            }
        }
        final Context context = mContext;
        if (!selectedPkgs.isEmpty()) {
            // Names are joined with a trailing ";", e.g. [a,b] becomes "a;b;", the same format the
            // constructor splits.
            StringBuffer sb = new StringBuffer();
            Iterator<String> it = selectedPkgs.iterator();
            while (it.hasNext()) {
                String cn = it.next();
                sb.append(cn);
                sb.append(";");
            }
            String pkgs = sb.toString();
            try {
                String mThemeFilePath = SettingData.THEME_FILE_PATH;
                // commit writes synchronously on the calling thread; if it throws, the trace is
                // printed and the in-memory change is kept.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString("pref_show_badge_app", pkgs)
                        .commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String mThemeFilePath = SettingData.THEME_FILE_PATH;
            // When nothing is selected, an empty string is stored under the same key through
            // FragmentUtils rather than the default preferences editor.
            FragmentUtils.putString(context, "pref_show_badge_app", "");
        }
    }
}
