/*
 * Shows an icon picker row and holds the list of chosen app components, loading them at
 * construction from the "selected_apps" preferences file. Each saved string is unflattened into a
 * ComponentName. When the saved set is non-empty it replaces the list and its saved max length
 * replaces maxNum; otherwise the defaults, an empty list and 3, stay. Clicks on the icon container
 * go to a listener built with this view and the context, and setIcons swaps in the caller's list
 * by reference.
 */
package com.collection.dalnorio.customview;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.IconReplaceListener;
import unnamed.Receiver;
import unnamed.ActionClickListener2;

public class IconView extends SectionView {
    public String placeHolderText = "选择应用";
    public final RelativeLayout iconLayout;
    public Receiver receiver;
    /**
     * Upper bound on selectable apps; it starts at 3 and is overwritten only when saved apps
     * exist.
     */
    public int maxNum = 3;
    public String newLabel = "";
    // 存储选中的应用
    public ArrayList selectedApps = new ArrayList<ComponentName>();


    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_icon, this, true);
        iconLayout = findViewById(R.id.rl_icon);
        loadSelectedApps(context);
        // 设置根容器的点击事件
        iconLayout.setOnClickListener(new ActionClickListener2(2, this, context));
    }

    public void setIcons(ArrayList<ComponentName> selectedApps) {
        this.selectedApps = selectedApps;
    }

    private void loadSelectedApps(Context context) {
        // 从 SharedPreferences 加载已保存的应用
        SharedPreferences prefs = context.getSharedPreferences("selected_apps", Context.MODE_PRIVATE);
        // The apps come back as a Set, so the order of the loaded list follows the set's iteration
        // and need not match the order the apps were picked in.
        Set<String> savedApps = prefs.getStringSet("selected_apps_set", new HashSet<>());
        int length = prefs.getInt("selected_apps_max_length", 3);
        if (!savedApps.isEmpty()) {

            selectedApps.clear();

            ArrayList<ComponentName> loadedApps = new ArrayList<>();
            for (String appString : savedApps) {
                try {
                    ComponentName cn = ComponentName.unflattenFromString(appString);
                    loadedApps.add(cn);
                } catch (Exception e) {

                }
            }
            selectedApps.addAll(loadedApps);
            // The saved length is applied only together with a non-empty set; a stored length with
            // no stored apps is ignored.
            maxNum = length;
        }
    }

    public void setIconSetListener(Receiver r) {
        this.receiver = r;
    }

    public void setIconReplaceListener(IconReplaceListener r) {}
}
