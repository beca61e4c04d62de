/*
 * Comparator that sorts the select-apps list built by the bind task, reading the activity's
 * mSelectApps through the task reference it is constructed with. Membership is checked by
 * componentName, so the selection list must already be loaded when the sort runs.
 */
package com.mi.launcher;

import com.mi.launcher.util.WordLocaleUtils;

import java.text.Collator;
import java.util.Comparator;

// Orders selected apps first, then by title (first letter for non-Latin titles), then by component
final class AppsDrawerGroupSelectAppsActivity$BindDataTask$1 implements Comparator<AppInfo> {

    final AppsDrawerGroupSelectAppsActivity$BindDataTask task;

    public AppsDrawerGroupSelectAppsActivity$BindDataTask$1(AppsDrawerGroupSelectAppsActivity$BindDataTask app) {
        task = app;
    }

    @Override
    public int compare(AppInfo a, AppInfo b) {
        // A null entry compares equal to anything, so nulls stay wherever the sort leaves them.
        if (a == null || b == null)
            return 0;

        Collator collator = Collator.getInstance();

        boolean conteins1 = false;
        boolean conteins2 = false;
        // With no selection loaded, both flags stay false and the order falls through to the
        // titles.
        if (task.activity.mSelectApps != null && !task.activity.mSelectApps.isEmpty()){
            conteins1 = task.activity.mSelectApps.indexOf(a.componentName)>-1;
            conteins2 = task.activity.mSelectApps.indexOf(b.componentName)>-1;
        }

        if (conteins1 && !conteins2) {
            return -1;
        } else if (conteins2 && !conteins1) {
            return 1;
        }

        String aName = a.title.toString().trim();
        // A blank title collates as the empty string, which puts it ahead of any non-empty name.
        if (aName.length() == 0) {
            aName = "";
        } else if (aName.substring(0, 1).matches("[a-zA-Z]+")) {
            // whether the first is English characters, do not need to convert
        } else {
            WordLocaleUtils localeUtils = WordLocaleUtils.getIntance();
            // Titles that do not start with a Latin letter are compared by the getFirstLetter
            // result instead of the full title.
            aName = localeUtils.getFirstLetter(aName);
        }

        String bName = b.title.toString().trim();
        if (bName.length() == 0) {
            bName = "";
        } else if (bName.substring(0, 1).matches("[a-zA-Z]+")) {
            // whether the first is English characters, do not need to convert
        } else {
            WordLocaleUtils localeUtils = WordLocaleUtils.getIntance();
            bName = localeUtils.getFirstLetter(bName);
        }

        // Equal collation keys fall back to ComponentName ordering, e.g. two apps both titled
        // Camera are ordered by package, then class name.
        int result = collator.compare(aName, bName);
        if (result == 0) {
            result = a.componentName.compareTo(b.componentName);
        }
        return result;
    }

}
