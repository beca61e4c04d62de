package com.mi.launcher;

import android.net.Uri;

/**
 * Names and values of the launcher database: the favorites table of the
 * {@link LauncherProvider} and the item types and containers its rows use.
 */
public final class LauncherSettings {
    public static final String AUTHORITY = "com.mi.launcher.settings";

    private LauncherSettings() {
    }

    /** Columns every item row has. */
    public interface BaseLauncherColumns {
        String _ID = "_id";
        String TITLE = "title";
        String INTENT = "intent";
        String ITEM_TYPE = "itemType";
        String ICON_TYPE = "iconType";
        String ICON_PACKAGE = "iconPackage";
        String ICON_RESOURCE = "iconResource";
        String ICON = "icon";

        /** An app: the row holds its launch intent. */
        int ITEM_TYPE_APPLICATION = 0;
        /** A shortcut an app made; its icon may be stored in the row. */
        int ITEM_TYPE_SHORTCUT = 1;

        /** The icon is named by iconPackage/iconResource. */
        int ICON_TYPE_RESOURCE = 0;
        /** The icon is the bitmap stored in the icon column. */
        int ICON_TYPE_BITMAP = 1;
    }

    /** The favorites table: everything on the home screens, in the dock and in folders. */
    public static final class Favorites implements BaseLauncherColumns {
        public static final String TABLE_NAME = "favorites";

        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME
                + "?notify=true");
        public static final Uri CONTENT_URI_NO_NOTIFICATION = Uri.parse("content://" + AUTHORITY
                + "/" + TABLE_NAME + "?notify=false");

        public static final String CONTAINER = "container";
        public static final String SCREEN = "screen";
        public static final String CELLX = "cellX";
        public static final String CELLY = "cellY";
        public static final String SPANX = "spanX";
        public static final String SPANY = "spanY";
        public static final String APPWIDGET_ID = "appWidgetId";
        public static final String APPWIDGET_PROVIDER = "appWidgetProvider";
        public static final String URI = "uri";
        public static final String DISPLAY_MODE = "displayMode";
        public static final String MODIFIED = "modified";

        /** Container of items placed on a home screen page. */
        public static final int CONTAINER_DESKTOP = -100;
        /** Container of items in the dock. */
        public static final int CONTAINER_HOTSEAT = -101;

        public static final int ITEM_TYPE_FOLDER = 2;
        public static final int ITEM_TYPE_LIVE_FOLDER = 3;
        public static final int ITEM_TYPE_APPWIDGET = 4;
        /** A widget the launcher draws itself (clock, weather, ...), not a system app widget. */
        public static final int ITEM_TYPE_CUSTOM_APPWIDGET = 5;

        private Favorites() {
        }

        /** The uri of one row. */
        public static Uri getContentUri(long id) {
            return getContentUri(id, true);
        }

        public static Uri getContentUri(long id, boolean notify) {
            return Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME + "/" + id + "?notify="
                    + notify);
        }
    }

    /** The workspaceScreens table: the order of the home screen pages. */
    public static final class WorkspaceScreens {
        public static final String TABLE_NAME = "workspaceScreens";
        public static final String _ID = "_id";
        public static final String SCREEN_RANK = "screenRank";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME
                + "?notify=true");

        private WorkspaceScreens() {
        }
    }
}
