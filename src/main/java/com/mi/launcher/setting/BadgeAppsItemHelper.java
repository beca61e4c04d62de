/*
 * Flattens an app list into the row model the badge adapter shows: one header item of type 1000,
 * then one item of type 1001 per app, each holding its index into the list. The items are built
 * once in the constructor, so later changes to the list are not reflected, and getItemInfo hands
 * out the internal list itself.
 */
package com.mi.launcher.setting;

import com.mi.launcher.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首先抽取一个通用的帮助类用于显示列表UI
 */
public final class BadgeAppsItemHelper {
    private final ArrayList itemInfos = new ArrayList();
    private final List<AppInfo> mCommonApps; //通用的列表UI数据
    public BadgeAppsItemHelper(List<AppInfo> apps) {
        mCommonApps = apps;

        //1.添加headers
        BadgeAppsItemInfo commonHeader = new BadgeAppsItemInfo();
        commonHeader.setType(1000); //通用应用标题
        itemInfos.add(commonHeader);

        //2.添加通用应用
        for (int i = 0; i < mCommonApps.size(); i++) {
            BadgeAppsItemInfo commonItem = new BadgeAppsItemInfo();
            commonItem.setType(1001); //应用项
            // i indexes the app list; the row's adapter position is i + 1 because the header
            // occupies position 0.
            commonItem.setSectionPosition(i);
            itemInfos.add(commonItem);
        }
    }

    public ArrayList getItemInfo() {
        return itemInfos;
    }

    /**
     * Description: 抽取的item data
     */
     public static final class BadgeAppsItemInfo {
        private int type; //view类型
        private int sectionPosition; //在应用列表中的位置

        public int getSectionPosition() {
            return sectionPosition;
        }

        public void setSectionPosition(int sectionPosition) {
            this.sectionPosition = sectionPosition;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public BadgeAppsItemInfo() {
        }
    }
}
