/*
 * Serves the launcher's layout database through the ContentProvider API and seeds it with a
 * default layout the first time the database is found empty. query, insert, bulkInsert, update,
 * delete and getType all read the URI the same way: one path segment names a table, and two
 * segments select a single row of that table by its numeric id. Writes stamp a "modified" time and
 * notify observers. loadDefaultFavoritesIfNecessary runs the seeding: it applies preset
 * preferences, loads an XML layout through the database helper, then places app shortcuts and
 * folders by claiming cells in three static occupancy grids. Item and screen ids come from the
 * helper created in onCreate, which all instance methods rely on.
 */
package com.mi.launcher;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.mi.launcher.compat.LauncherActivityInfoCompat;
import com.mi.launcher.compat.LauncherAppsCompat;
import com.mi.launcher.compat.UserHandleCompat;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.FileUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogger;
import unnamed.StringUtils;
import unnamed.CoroutineErrors;
import unnamed.BitmapHelper;
import unnamed.FragmentUtils;
import unnamed.WarningLogger;
import unnamed.ListUtil;

public class LauncherProvider extends ContentProvider {
	/**
	 * Set by markJustLoadedFromOldDb and reset by justLoadedOldDb, so each time it is set it is
	 * reported at most once.
	 */
	private static boolean sJustLoadedFromOldDb;
	static final Uri CONTENT_APPWIDGET_RESET_URI = Uri
			.parse("content://com.mi.launcher.settings/appWidgetReset");

	/**
	 * The -1 default keeps the positive-id check at the end of loadFavoritedShortcut false.
	 */
	public static int FREE_STYLE_WIDGET_ID_INIT = -1;
	/**
	 * Occupancy grids for screens 1, 2 and 3 of the default layout, indexed [row][column], where
	 * true marks a taken cell. loadDefaultFavoritesIfNecessary replaces these 6x4 arrays with
	 * arrays sized to the device grid before seeding starts.
	 */
	private static boolean[][] sOccupied = new boolean[6][4];
	private static boolean[][] sOccupied2 = new boolean[6][4];
	private static boolean[][] sOccupied3 = new boolean[6][4];
	/**
	 * Container id of the system folder; loadSystemFolder does nothing while it stays at or below
	 * zero.
	 */
	public static long S_SYSTEM_FOLDER_ID = -1;

	/**
	 * Holds the SQLite connection and the item and screen id counters; it is null until onCreate
	 * runs.
	 */
	private LauncherProvider$DatabaseHelper mOpenHelper;

	public static boolean[][] getOccupied() {
		return sOccupied;
	}

	public static boolean[][] getOccupied2() {
		return sOccupied2;
	}

	/**
	 * Joins "itemType=N" terms with OR while walking the array backwards, so {0, 1} gives
	 * "itemType=1 OR itemType=0". An empty array gives an empty string.
	 */
	public static String buildOrWhereString(int[] types) {
		StringBuilder selectWhere = new StringBuilder();
		for (int i = types.length - 1; i >= 0; i--) {
			selectWhere.append("itemType=");
			selectWhere.append(types[i]);
			if (i > 0) {
				selectWhere.append(" OR ");
			}
		}
		return selectWhere.toString();
	}

	public static boolean[][] getOccupied3() {
		return sOccupied3;
	}

	public static void markJustLoadedFromOldDb() {
		sJustLoadedFromOldDb = true;
	}

	/**
	 * Rows without an explicit _id are logged and not written, and 0 is returned for them.
	 * Otherwise the result is the row id from SQLiteDatabase.insert, which is -1 on failure, so
	 * callers test for a value above 0 to detect success.
	 */
	private static long dbInsertAndCheck(SQLiteDatabase db, String table,
			ContentValues values) {
		if (!values.containsKey("_id")) {
			ErrorLogger
					.logError("Error: attempting to add item without specifying an id");
			return 0;
		}
		return db.insert(table, null, values);
	}

	public static long insertFavorite(SQLiteDatabase db, ContentValues values) {
		return dbInsertAndCheck(db, "favorites",
				values);
	}

	public static void deleteFavorite(SQLiteDatabase db, long itemId) {
		// The item URI has two path segments, so the delete goes through the id branch and removes
		// the favorites row whose _id equals itemId.
		final Uri uri = LauncherSettings.Favorites.getContentUri(itemId);
		String table = null;
		String selection = null;
		String selectionArgs[] = null;

		if (uri.getPathSegments().size() == 1) {
			table = uri.getPathSegments().get(0);
		} else if (uri.getPathSegments().size() == 2) {
			if (!TextUtils.isEmpty(selection)) {
				WarningLogger
						.warn(FragmentUtils.format(uri, "WHERE clause not supported: "));
				return;
			}
			table = uri.getPathSegments().get(0);
			selection = "_id=" + ContentUris.parseId(uri);
		} else {
			CoroutineErrors
					.reportError(FragmentUtils.format(uri, "Invalid URI: "));
			return;
		}
		db.delete(table, selection, selectionArgs);
	}

	/**
	 * Scans rows from the bottom up and columns from left to right, claims the first free cell by
	 * marking it, and returns {x, y}, or {-1, -1} when the grid is full. On a 6x4 grid with rows
	 * 0–3 pre-filled, successive calls return (0,5), (1,5), (2,5), (3,5) and then (0,4).
	 */
	private static int[] findSpaceForItemBottom(boolean[][] occupied) {
		int[] result = new int[] { -1, -1 };
		for (int y = occupied.length - 1; y >= 0; y--) {
			for (int x = 0; x < occupied[y].length; x++) {
				if (!occupied[y][x]) {
					occupied[y][x] = true;
					result[0] = x;
					result[1] = y;
					return result;
				}
			}
		}
		return result;
	}

	/**
	 * Seeds up to 12 default apps, up to two 1x2 shortcuts and an extra-apps folder onto screens 1
	 * to 3. Cell positions are derived from the device grid's column and row counts read first.
	 */
	private void loadFavoritedShortcut(IconCache iconCache) {
		DeviceProfile deviceProfile = LauncherAppState
				.getInstance(getContext()).getDynamicGrid()
				.getDeviceProfile();
		Context context = getContext();
		int numColumn = (int) deviceProfile.numColumns;
		int numRow = (int) deviceProfile.numRows;

		// find apps first
		ArrayList<String> defaultApps = FileUtil
				.readAssetsRankPkgFile(context);
		// When the asset list is empty, a fixed list of twelve package names is used instead.
		if (defaultApps.isEmpty()) {
			defaultApps.add("com.facebook.katana"); // Facebook
			defaultApps.add("com.twitter.android"); // Twitter
			defaultApps.add("com.whatsapp"); // WhatsApp
			defaultApps.add("com.tencent.mm"); // WeChat
			defaultApps.add("com.tencent.mobileqq"); // QQ
			defaultApps.add("jp.naver.line.android"); // Line
			defaultApps.add("com.skype.rover"); // Skype
			defaultApps.add("com.kakao.talk"); // KakaoTalk
			defaultApps.add("com.instagram.android"); // Instagram
			defaultApps.add("com.android.vending"); // Play Store
			defaultApps.add("com.google.android.gm"); // Gmail
			defaultApps.add("com.evernote"); // Evernote
		}
		ArrayList<String> defaultExtraApps = FileUtil
				.readAssetsSocialPkgFile(context);
		// Packages already in the main list are removed here, so no app is placed both on a screen
		// and inside the folder.
		defaultExtraApps.removeAll(defaultApps);

		PackageManager packageManager = getContext().getPackageManager();
		ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
		ArrayList<AppInfo> apps_extra = new ArrayList<AppInfo>();

		for (String appPkg : defaultApps) {
			// Stops at 12 resolved apps. A package with no launchable activity, or one whose
			// lookup throws, is skipped silently, and the first resolved activity stands for the
			// whole package.
			if (apps.size() >= 12) {
				break;
			}
			try {
				List<ResolveInfo> componentNames = AllAppsList.findActivitiesForPackage(
						context, appPkg);
				if (componentNames.size() > 0 && apps.size() < 12) {
					apps.add(new AppInfo(componentNames.get(0), iconCache));
				}
			} catch (Exception ignored) {

			}
		}

		// Unlike the main list, this list has no cap; every package that resolves goes on to the
		// folder.
		for (String appPkg : defaultExtraApps) {
			try {
				List<ResolveInfo> componentNames = AllAppsList.findActivitiesForPackage(
						context, appPkg);
				if (componentNames.size() > 0) {
					apps_extra.add(new AppInfo(componentNames.get(0), iconCache));
				}
			} catch (Exception ignored) {

			}
		}

		ContentValues initialValues = new ContentValues();

		boolean[][] occupied = getOccupied();
		boolean[][] occupied2 = getOccupied2();
		boolean[][] occupied3 = getOccupied3();

		// only the last two rows stay free for default apps
		for (int i = 0; i < occupied.length - 2; ++i) {
			for (int j = 0; j < occupied[i].length; ++j) {
				occupied[i][j] = true;
				occupied2[i][j] = true;
				occupied3[i][j] = true;
			}
		}
		// Under this build flag, up to two packages get 1x2 shortcuts with custom bitmaps in the
		// last column of screen 1.
		if (Utilities.IS_MI) {
			// 1x2 shortcuts with custom icons in the last column
			ArrayList<String> miCutsLosePkgs = new ArrayList<String>();
			ArrayList<Bitmap> miCutsLoseIcons = new ArrayList<Bitmap>();

			// The calendar found by the helper is queued first, and the helper's flag is cleared
			// so it is handled only once. Any favorites row at cell (1, numRow-2), on any screen,
			// is deleted, and that cell is freed in the screen-1 grid.
			if (mOpenHelper.hasCalendar
					&& mOpenHelper.calendarComponentName != null) {
				String pkg = mOpenHelper.calendarComponentName.getPackageName();
				mOpenHelper.hasCalendar = false;

				Bitmap calendarIcon = BitmapHelper.createIcon(2, context, null);

				miCutsLosePkgs.add(pkg);
				miCutsLoseIcons.add(calendarIcon);

				mOpenHelper
						.getWritableDatabase()
						.delete("favorites",
								"cellX = ? and cellY = ?",
								new String[] { "" + 1, (numRow - 2) + "" });

				occupied[occupied.length - 2][1] = false;
			}

			// The first hard-coded package is taken out of the plain list and gets its own 1x2
			// icon. The second gets one only while fewer than two icons are queued, so the queue
			// never holds more than two.
			if (defaultApps.contains("com.facebook.katana")) {
				defaultApps.remove("com.facebook.katana");

				Bitmap fb_icon = BitmapFactory.decodeResource(
						context.getResources(), R.drawable.edit_facebook_1x2);

				miCutsLosePkgs.add("com.facebook.katana");
				miCutsLoseIcons.add(fb_icon);
			}

			if (defaultApps.contains("com.twitter.android")) {
				if (miCutsLoseIcons.size() < 2) {
					defaultApps.remove("com.twitter.android");

					Bitmap twitter_icon = BitmapFactory.decodeResource(
							context.getResources(),
							R.drawable.edit_twitter_1x2);

					miCutsLosePkgs.add("com.twitter.android");
					miCutsLoseIcons.add(twitter_icon);
				}
			}

			// The first queued shortcut goes to (numColumn-1, numRow-2) and the second to
			// (numColumn-1, numRow-4); with 4 columns and 6 rows these are (3,4) and (3,2). The
			// loop ends after index 1. A package that no longer resolves throws at get(0) and is
			// skipped.
			for (int i = 0; i < miCutsLosePkgs.size(); i++) {
				try {
					String pkg = miCutsLosePkgs.get(i);
					Bitmap icon_drawable = miCutsLoseIcons.get(i);
					icon_drawable = BitmapHelper.convertIcon(icon_drawable);
					List<ResolveInfo> componentNames = AllAppsList.findActivitiesForPackage(context, pkg);
					AppInfo app = new AppInfo(
							componentNames.get(0), iconCache);
					initialValues.clear();

					initialValues.put("container", -100);
					if (app.title != null) {
						initialValues.put("title",
								app.title.toString());
					}
					ShortcutInfo shortcut = new ShortcutInfo(app);
					String intent = shortcut.intent.toUri(0);
					initialValues
							.put("intent", intent);
					initialValues.put("itemType", 0);
					initialValues.put("screen", 1);
					initialValues.put("spanX", 1);
					initialValues.put("spanY", 2);
					if (i == 0) {
						initialValues.put("cellX",
								numColumn - 1);
						initialValues.put("cellY",
								numRow - 2);
					} else {
						initialValues.put("cellX",
								numColumn - 1);
						initialValues.put("cellY",
								numRow - 4);
					}
					initialValues.put("iconType", 1);
					byte[] iconResource = ItemInfo
							.flattenBitmap(icon_drawable);
					initialValues.put("icon",
							iconResource);
					long itemId = mOpenHelper.generateNewItemId();
					initialValues.put("_id", itemId);

					// Before the first insert, rows at both last-column cells of the bottom two
					// rows are deleted, so the 1x2 span does not overlap items loaded from the XML
					// layout.
					if (i == 0) {
						mOpenHelper
								.getWritableDatabase()
								.delete("favorites",
										"cellX = ? and cellY = ?",
										new String[] { "" + (numColumn - 1),
												"" + (numRow - 2) });
						mOpenHelper
								.getWritableDatabase()
								.delete("favorites",
										"cellX = ? and cellY = ?",
										new String[] { "" + (numColumn - 1),
												"" + (numRow - 1) });
					}

					if (dbInsertAndCheck(mOpenHelper.getWritableDatabase(),
							"favorites",
							initialValues) > 0L) {
						// Reserves the last column of the two bottom rows on screen 1, so the
						// app-placement loop below skips those cells.
						occupied[numRow - 1][numColumn - 1] = true;
						occupied[numRow - 2][numColumn - 1] = true;
					}

					if (i == 1) {
						break;
					}
				} catch (Exception ignored) {

				}
			}
		}
		boolean isSymmetrical = Utilities.ATLEAST_S;

		ArrayList<ComponentName> packagesLose = new ArrayList<ComponentName>();

		// The folder is built only when at least two extra apps resolved. It is a folder item
		// (itemType 2, titled "Social") at column 3 of the second-to-last row on screen 2. One
		// shortcut per extra app follows, each using the row id returned by the folder insert as
		// its container.
		if (apps_extra.size() > 1) {
			int posY = numRow - 2;
			// Column 3 is a fixed index, so the grid must have at least four columns.
			occupied2[posY][3] = true;

			initialValues.clear();
			initialValues.put("screen", 2);
			initialValues.put("cellX", 3);
			initialValues.put("cellY", posY);
			initialValues.put("container", -100);
			initialValues.put("title", "Social");
			initialValues.put("itemType", 2);
			initialValues.put("spanX", 1);
			initialValues.put("spanY", 1);
			long folderId = mOpenHelper.generateNewItemId();
			initialValues.put("_id", folderId);
			long insertResult = dbInsertAndCheck(
					mOpenHelper.getWritableDatabase(),
					"favorites", initialValues);
			// If the folder row is not written, its apps are dropped as well.
			if (insertResult > 0) {
				for (int i = 0; i < apps_extra.size(); i++) {
					initialValues.clear();
					AppInfo app = apps_extra.get(i);

					initialValues.clear();
					initialValues.put(
							"container", insertResult);
					initialValues
							.put("screen", 0);
					if (app.title != null) {
						initialValues.put("title",
								app.title.toString());
					}
					ShortcutInfo shortcut = new ShortcutInfo(app);
					String intent = shortcut.intent.toUri(0);
					initialValues
							.put("intent", intent);

					initialValues.put("itemType", 0);
					initialValues.put("spanX", 1);
					initialValues.put("spanY", 1);
					long itemId = mOpenHelper.generateNewItemId();
					initialValues.put("_id", itemId);

					dbInsertAndCheck(
							mOpenHelper.getWritableDatabase(),
							"favorites",
							initialValues);
				}
			}
		}

		// Put app icons.
		Collections.shuffle(apps);

		// Apps are placed in shuffled order, so the default layout differs between runs. Each app
		// tries screen 1's grid, then screen 2's, then screen 3's. An app that fits none is only
		// recorded in packagesLose and gets no row.
		for (int i = 0; i < apps.size(); i++) {
			initialValues.clear();
			AppInfo app = apps.get(i);

			int appPosition[] = findSpaceForItemBottom(occupied);
			if (appPosition[0] < 0) {
				appPosition = findSpaceForItemBottom(occupied2);
				if (appPosition[0] < 0) {
					appPosition = findSpaceForItemBottom(occupied3);
					initialValues.put("screen", 3);
				} else {
					initialValues.put("screen", 2);
				}
			} else {
				initialValues.put("screen", 1);
			}

			// can't find position anywhere.
			if (appPosition[0] < 0) {
				packagesLose.add(app.componentName);
			} else {
				int posX = appPosition[0];
				int posY = appPosition[1];

				initialValues.put("cellX", posX);
				initialValues.put("cellY", posY);

				initialValues.put("container", -100);
				if (app.title != null) {
					initialValues.put("title",
							app.title.toString());
				}
				ShortcutInfo shortcut = new ShortcutInfo(app);
				String intent = shortcut.intent.toUri(0);
				initialValues.put("intent", intent);

				initialValues.put("itemType", 0);
				initialValues.put("spanX", 1);
				initialValues.put("spanY", 1);
				long itemId = mOpenHelper.generateNewItemId();
				initialValues.put("_id", itemId);

				dbInsertAndCheck(
						mOpenHelper.getWritableDatabase(),
						"favorites", initialValues);
			}
		}

		if (FREE_STYLE_WIDGET_ID_INIT > 0) {
			boolean isAtLeastS = Utilities.ATLEAST_S;
		}
	}

	/**
	 * Puts launchable system apps into the folder whose id is S_SYSTEM_FOLDER_ID, on screen 0.
	 * Non-system packages whose name contains "calculator" are included too when a further flag
	 * bit is clear. Any exception while listing activities ends the scan, but apps collected
	 * before it are still inserted.
	 */
	private void loadSystemFolder(IconCache iconCache) {
		Context context = getContext();
		if (context == null || S_SYSTEM_FOLDER_ID <= 0) {
			return;
		}

		ArrayList<AppInfo> apps_extra = new ArrayList<AppInfo>();
		ContentValues initialValues = new ContentValues();

		Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
		launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		PackageManager pm = context.getPackageManager();
		if (pm != null) {
			try {
				LauncherAppsCompat launcher = LauncherAppsCompat.getInstance(context);
				List<LauncherActivityInfoCompat> pkgs = launcher.getActivityList(null, UserHandleCompat.myUserHandle());
				if (ListUtil.isNotEmpty(pkgs)) {

					for (LauncherActivityInfoCompat pkgInfo : pkgs) {
						boolean isLocalApp = false;
						ApplicationInfo applicationInfo = pkgInfo.getApplicationInfo();
						// is system app
						if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
							isLocalApp = true;
						}
						// Special Case: calculator
						if ((applicationInfo.flags & 0x100000) == 0
								&& pkgInfo.getComponentName().getPackageName().contains("calculator")) {
							isLocalApp = true;
						}
						if (isLocalApp) {
							AppInfo app = new AppInfo(getContext(), pkgInfo, UserHandleCompat.myUserHandle(), iconCache);
							iconCache.getTitleAndIcon(app, pkgInfo, false);
							apps_extra.add(app);
						}
					}
				}
			} catch (Exception ignored) {
			}
		}

		// put all system apps into the system folder.
		for (int i = 0; i < apps_extra.size(); i++) {
			AppInfo app = apps_extra.get(i);

			initialValues.clear();
			initialValues.put("container", S_SYSTEM_FOLDER_ID);
			initialValues.put("screen", 0);
			if (app.title != null) {
				initialValues.put("title", app.title.toString());
			}
			ShortcutInfo shortcut = new ShortcutInfo(app);
			String intent = shortcut.intent.toUri(0);
			initialValues.put("intent", intent);

			initialValues.put("itemType", 0);
			initialValues.put("spanX", 1);
			initialValues.put("spanY", 1);
			long item_id = mOpenHelper.generateNewItemId();
			initialValues.put("_id", item_id);

			dbInsertAndCheck(mOpenHelper.getWritableDatabase(), "favorites", initialValues);
		}
	}

	/**
	 * Copies preset preferences into the default SharedPreferences, but only when the
	 * empty-database flag is set or force is true. A fixed block of defaults is staged first, then
	 * each key in the asset JSON's "setting" object overrides it, and one commit writes them all.
	 * AssetManager.open throws IOException for a missing file, and that exception reaches the
	 * caller.
	 */
	public static void preSetDefaultPreferences(Context context, boolean force)
			throws IOException, JSONException {
		SharedPreferences sp = context.getSharedPreferences(
				"com.mi.launcher.prefs",
				Context.MODE_PRIVATE);
		boolean gotCreatedBefore = sp.getBoolean(
				"EMPTY_DATABASE_CREATED", false);
		if (!gotCreatedBefore && !force) {
			return;
		}
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		AssetManager assets = context.getAssets();
		if (assets == null) {
			return;
		}
		InputStream assetsStream = assets.open("cooll_run_cfg"); // info file
		if (assetsStream == null) {
			return;
		}
		StringBuffer jsonStr = new StringBuffer();
		try {
			BufferedReader b = new BufferedReader(new InputStreamReader(
					assetsStream, "UTF-8"));
			String line = null;
			// readLine strips line breaks, so the lines are joined directly; JSON parsing does not
			// depend on those breaks.
			while ((line = b.readLine()) != null) {
				jsonStr.append(line);
			}
		} finally {
			assetsStream.close();
		}
		final String json = new String(jsonStr);
		JSONObject reader = new JSONObject(json);
		JSONObject settings = reader.getJSONObject("setting");
		Iterator<String> iterator = settings.keys();

		SharedPreferences.Editor edit = pref
				.edit()
				.putBoolean("pref_desktop_show_notification", false)
				.putString("pref_desktop_minimum_desktop_number", "1")
				.putString("pref_desktop_widget_padding", "0")
				.putBoolean("pref_desktop_hide_desktop_indicator", false)
				.putInt("pref_desktop_icon_label_color", -1)
				.putString("pref_desktop_transition_effect", "Standard")
				.putBoolean("pref_desktop_hide_shadow", true)
				.putBoolean("pref_desktop_new_adding_widget_ui", false)
				.putBoolean("pref_desktop_transparent_status_bar_clone", false)
				.putBoolean("pref_desktop_hide_notification_bar", false)
				.putString("pref_desktop_vertical_margin", "1")
				.putBoolean("pref_desktop_hide_icon_label", false)
				.putString("pref_desktop_horizontal_margin", "1")
				.putBoolean("pref_persistent_search_bar", false)
				.putInt("pref_drawer_iconbg_color", -16777216)
				.putString("pref_drawer_transition_animation", "SlideUp")
				.putInt("pref_drawer_icon_label_color", -1)
				.putString("pref_dock_pages", "1")
				.putString("pref_dock_height", "2")
				.putBoolean("pref_dock_enable_icon_label", false)
				.putBoolean("pref_dock_enable_dock", true)
				.putString("pref_key_folder_preview_background", "1")
				.putInt("pref_folder_background_color", -1)
				.putString(
						"pref_folder_style",
						context.getResources().getString(
								R.string.folder_default_style))
				.putInt(
						"pref_folder_icon_label_color",
						(SettingData.isFolderMiStyle(context) || SettingData
								.isFolderEmuiStyle(context)) ? -1
								: -16777216)
				.putString("pref_theme_scroll_speed", "100")
				.putString("pref_theme_screen_orientation", "0")
				.putString("pref_theme_ui_size_mode", "1")
				.putBoolean("pref_theme_enable_font_shadows", false)
				.putString("pref_theme_select_font",
						"DEFAULT;NORMAL;system;null;null;")
				.putBoolean("pref_more_unread_k9mail_count", false)
				.putBoolean("pref_more_unread_samsung_email_count", false)
				.putBoolean("pref_more_unread_whatsapp_count", false)
				.putBoolean("pref_key_persistent", true);

		// Values are typed by their text: "true" and "false" become booleans, an optional minus
		// followed by digits becomes an int, and anything else stays a string. For example, "-5"
		// is stored with putInt(-5), and "SlideUp" with putString. Empty keys and values are
		// skipped.
		Pattern p = Pattern.compile("(-)?[0-9]*");
		while (iterator.hasNext()) {
			String key = iterator.next();
			String value = settings.optString(key);
			if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
				continue;
			}
			if ((TextUtils.equals(value, "false") || TextUtils.equals(value,
					"true"))) {
				edit.putBoolean(key, Boolean.valueOf(value).booleanValue());
			} else if (p.matcher(value).matches()) {
				// This key stays a string even when its value is numeric, matching the string
				// default staged above.
				if ("pref_key_folder_preview_background".equals(key)) {
					edit.putString(key, value);
					continue;
				}
				edit.putInt(key, Integer.valueOf(value));
			} else {
				edit.putString(key, value);
			}
		}
		edit.commit();
	}

	/**
	 * Notifies observers unless the URI has a notify parameter whose value is not "true"; when the
	 * parameter is absent, observers are notified.
	 */
	private void sendNotify(Uri uri) {
		String notify = uri.getQueryParameter("notify");
		if (notify == null || "true".equals(notify)) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
	}

	/**
	 * Inserts all rows into the single named table inside one transaction, and stamps each row
	 * with a modified time. A negative insert result returns 0 before setTransactionSuccessful, so
	 * endTransaction rolls back every row. A row missing _id yields 0, which is not negative, so
	 * only that row is skipped while the others commit. Any other URI shape is reported and
	 * returns 0.
	 */
	@Override
	public final int bulkInsert(Uri uri, ContentValues[] values) {
		if (uri.getPathSegments().size() == 1) {
			String table = uri.getPathSegments().get(0);
			SQLiteDatabase db = mOpenHelper.getWritableDatabase();
			db.beginTransaction();
			try {
				int numValues = values.length;
				for (int i = 0; i < numValues; i++) {
					values[i].put("modified",
							Long.valueOf(System.currentTimeMillis()));
					if (dbInsertAndCheck(db, table, values[i]) < 0) {
						return 0;
					}
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
			sendNotify(uri);
			return values.length;
		}
		CoroutineErrors
				.reportError(FragmentUtils.format(uri, "Invalid URI: "));
		return 0;
	}

	/**
	 * With one segment, the caller's selection is used. With two, the row is chosen by id, and an
	 * extra selection is rejected with a return of 0. Observers are notified only when a row was
	 * removed.
	 */
	@Override
	public final int delete(Uri uri, String selection, String[] selectionArgs) {
		String table = null;

		if (uri.getPathSegments().size() == 1) {
			table = uri.getPathSegments().get(0);
		} else {
			if (uri.getPathSegments().size() == 2) {
				if (!TextUtils.isEmpty(selection)) {
					WarningLogger
							.warn(FragmentUtils.format(uri, "WHERE clause not supported: "));
					return 0;
				}
				table = uri.getPathSegments().get(0);
				selection = "_id=" + ContentUris.parseId(uri);
				selectionArgs = null;
			} else {
				CoroutineErrors
						.reportError(FragmentUtils.format(uri, "Invalid URI: "));
				return 0;
			}
		}

		SQLiteDatabase dbConn = mOpenHelper.getWritableDatabase();

		int count = dbConn.delete(table, selection, selectionArgs);

		if (count > 0) {
			sendNotify(uri);
		}

		return count;
	}

	/**
	 * This method and the next three delegate to the helper, which owns the item and screen id
	 * counters.
	 */
	public final long generateNewItemId() {
		return mOpenHelper.generateNewItemId();
	}

	public final long generateNewScreenId() {
		return mOpenHelper.generateNewScreenId();
	}

	public final long getMaxScreenId() {
		return mOpenHelper.getMaxScreenId();
	}

	public final long getNextNewItemId() {
		return mOpenHelper.getNextNewItemId();
	}

	@Override
	public final String getType(Uri uri) {
		String where = null;
		String table = null;
		String idWhere = null;
		if (uri.getPathSegments().size() == 1) {
			table = uri.getPathSegments().get(0);
		} else if (uri.getPathSegments().size() == 2) {
			if (!TextUtils.isEmpty(where)) {
				WarningLogger.warn(FragmentUtils.format(uri, "WHERE clause not supported: "));
				return null;
			} else {
				table = uri.getPathSegments().get(0);
				idWhere = (new StringBuilder()).append("_id")
						.append("=").append(ContentUris.parseId(uri)).toString();
			}
		} else {
			CoroutineErrors.reportError(FragmentUtils.format(uri, "Invalid URI: "));
			return null;
		}
		if (TextUtils.isEmpty(idWhere)) {
			return StringUtils.concat("vnd.android.cursor.dir/", table);
		} else {
			return StringUtils.concat("vnd.android.cursor.item/", table);
		}
	}

	@Override
	public final Uri insert(Uri uri, ContentValues contentvalues) {
		if (uri.getPathSegments().size() == 1) {
			String table = uri.getPathSegments().get(0);
			SQLiteDatabase dbconn = mOpenHelper.getWritableDatabase();
			contentvalues.put("modified", Long.valueOf(System.currentTimeMillis()));
			long rowid = dbInsertAndCheck(dbconn, table, contentvalues);
			if (rowid <= 0L) {
				return null;
			}
			uri = ContentUris.withAppendedId(uri, rowid);
			sendNotify(uri);
			return uri;
		} else {
			CoroutineErrors.reportError(FragmentUtils.format(uri, "Invalid URI: "));
			return null;
		}
	}

	/**
	 * True if the persisted upgrade flag is set, or if markJustLoadedFromOldDb ran since the last
	 * call. The static flag is reset here, so it counts only once.
	 */
	public final synchronized boolean justLoadedOldDb() {
		SharedPreferences sp = getContext().getSharedPreferences(
                "com.mi.launcher.prefs", Context.MODE_PRIVATE);
		boolean temp = sJustLoadedFromOldDb;
		sJustLoadedFromOldDb = false;
		return sp.getBoolean("UPGRADED_FROM_OLD_DATABASE", false)
				|| temp;
	}

	/**
	 * Seeding runs only when EMPTY_DATABASE_CREATED is set. The layout resource comes from the
	 * argument, else the stored id, else a default picked by phone size. After the XML layout
	 * loads, shortcuts and folders are added if iconcache is not null. Without the flag, defaults
	 * load only when the upgrade flag is unset. The all-apps hotseat layout is added once in
	 * either case.
	 */
	public final synchronized void loadDefaultFavoritesIfNecessary(int workspaceLayoutId, IconCache iconcache) {
		SharedPreferences sp = getContext().getSharedPreferences("com.mi.launcher.prefs",
				Context.MODE_PRIVATE);
		sp.getBoolean("EMPTY_DATABASE_CREATED", false);
		boolean isEmptyDb = sp.getBoolean("EMPTY_DATABASE_CREATED", false);
		if (isEmptyDb) {
			try {
				// Failures while applying the presets are swallowed, so seeding continues with
				// whatever preferences already exist.
				preSetDefaultPreferences(getContext(), false);
			} catch (Exception e) {
			}
			int workspaceId = workspaceLayoutId;
			if (workspaceLayoutId == 0) {
				workspaceId = sp.getInt("DEFAULT_WORKSPACE_RESOURCE_ID",
						Launcher.isSmallPhone ?	R.xml.default_workspace_smallphone : R.xml.default_workspace);
			}
			DeviceProfile deviceProfile = LauncherAppState.getInstance(
					getContext()).getDynamicGrid().getDeviceProfile();
			int numColumn = (int) deviceProfile.numColumns;
			int numRow = (int) deviceProfile.numRows;

			// Fresh all-false grids sized rows by columns, so a rerun never sees marks left from
			// earlier seeding.
			sOccupied = (boolean[][]) Array
					.newInstance(Boolean.TYPE, new int[] { numRow, numColumn });
			sOccupied2 = (boolean[][]) Array
					.newInstance(Boolean.TYPE, new int[] { numRow, numColumn });
			sOccupied3 = (boolean[][]) Array
					.newInstance(Boolean.TYPE, new int[] { numRow, numColumn });
			// The editor's changes are committed only after the layout loads; if loading throws,
			// the empty flag stays set and the next call seeds again.
			SharedPreferences.Editor editor = sp.edit();
			editor.remove("EMPTY_DATABASE_CREATED");
			editor.putInt("KEY_RECOMMEND_VERSION", 1);

			if (workspaceLayoutId != 0) {
				editor.putInt("DEFAULT_WORKSPACE_RESOURCE_ID",
						workspaceLayoutId);
			}

			LauncherProvider$DatabaseHelper.loadFavoritesFor(mOpenHelper, mOpenHelper.getWritableDatabase(),
					workspaceId);
			LauncherProvider$DatabaseHelper.markUpgradedFromOldDatabase(mOpenHelper);
			editor.commit();
			if (null != iconcache) {
				loadFavoritedShortcut(iconcache);
				// disable the quick A-Z bar when few apps are installed
				PackageManager pm = getContext().getPackageManager();
				Intent intent = new Intent(Intent.ACTION_MAIN, null);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				// Counts launchable activities; with fewer than 100, the quick A-Z bar preference
				// is turned off.
				int appCount = pm.queryIntentActivities(intent, 0).size();
				if (appCount < 100) {
					boolean xx = Utilities.ATLEAST_S;
					PreferenceManager
							.getDefaultSharedPreferences(getContext()).edit()
							.putBoolean("pref_drawer_enable_quick_A_Z_bar", false)
							.commit();
				}
				// put apps in system folder
				loadSystemFolder(iconcache);
			}

		} else if (!sp.getBoolean("UPGRADED_FROM_OLD_DATABASE", false)) {
			LauncherProvider$DatabaseHelper.loadDefaultFavorites(mOpenHelper, mOpenHelper.getWritableDatabase());
		}

		// The default comes from a resource boolean. The flag is cleared before the hotseat layout
		// loads, so that layout is added at most once even if the load fails.
		boolean needAddAllAppsShortcut = sp.getBoolean(
				"NEED_ADD_ALLAPPS_SHORTCUT", getContext()
						.getResources()
						.getBoolean(R.bool.need_add_allapps_default));
		if (needAddAllAppsShortcut) {
			sp.edit()
					.putBoolean("NEED_ADD_ALLAPPS_SHORTCUT", false)
					.commit();
			LauncherProvider$DatabaseHelper.loadFavoritesFor(mOpenHelper,
					mOpenHelper.getWritableDatabase(),
					R.xml.dw_phone_hotseat);
		}
	}

	@Override
	public final boolean onCreate() {
		Context context = getContext();
		// Registers this instance with LauncherAppState, so code holding that state can reach the
		// seeding and id methods.
		mOpenHelper = new LauncherProvider$DatabaseHelper(context);
		LauncherAppState.setLauncherProvider(this);
		return true;
	}

	/** Closes the layout database: a restored backup replaces its file (the next access opens it again). */
	@Override
	public final void shutdown() {
		mOpenHelper.close();
	}

	@Override
	public final Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		String table = null;
		// A two-segment URI queries one row by id and rejects an extra selection by returning
		// null.
		if (uri.getPathSegments().size() == 1) {
			table = uri.getPathSegments().get(0);
		} else if (uri.getPathSegments().size() == 2) {
			if (!TextUtils.isEmpty(selection)) {
				WarningLogger
						.warn(FragmentUtils.format(uri, "WHERE clause not supported: "));
				return null;
			}
			table = uri.getPathSegments().get(0);
			selection = "_id=" + ContentUris.parseId(uri);
			selectionArgs = null;
		} else {
			CoroutineErrors
					.reportError(FragmentUtils.format(uri, "Invalid URI: "));
			return null;
		}

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(table);

		SQLiteDatabase dbConn = mOpenHelper.getWritableDatabase();
		Cursor result = qb.query(dbConn, projection, selection, selectionArgs,
				null, null, sortOrder);
		// The cursor watches the request URI, so notifyChange from sendNotify on that URI lets its
		// holders know the data changed.
		result.setNotificationUri(getContext().getContentResolver(), uri);
		return result;
	}

	@Override
	public final int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		String table = null;
		// The URI is read as in query, but an unsupported URI or selection returns 0 instead of
		// null.
		if (uri.getPathSegments().size() == 1) {
			table = uri.getPathSegments().get(0);
		} else if (uri.getPathSegments().size() == 2) {
			if (!TextUtils.isEmpty(selection)) {
				WarningLogger
						.warn(FragmentUtils.format(uri, "WHERE clause not supported: "));
				return 0;
			}
			table = uri.getPathSegments().get(0);
			selection = "_id=" + ContentUris.parseId(uri);
			selectionArgs = null;
		} else {
			CoroutineErrors
					.reportError(FragmentUtils.format(uri, "Invalid URI: "));
			return 0;
		}
		// The caller's ContentValues gains the modified stamp. An SQLException from the update
		// returns 0 rather than propagating, and observers are notified only when a row changed.
		values.put("modified", Long.valueOf(System.currentTimeMillis()));
		SQLiteDatabase dbConn = mOpenHelper.getWritableDatabase();
		try {
			int count = dbConn.update(table, values, selection, selectionArgs);
			if (count > 0) {
				sendNotify(uri);
			}
			return count;
		} catch (SQLException e) {
			return 0;
		}

	}

	/**
	 * This method and the next let callers raise the helper's id counters after assigning ids
	 * themselves.
	 */
	public final void updateMaxItemId(long id) {
		mOpenHelper.updateMaxItemId(id);
	}

	public final void updateMaxScreenId(long maxScreenId) {
		mOpenHelper.updateMaxScreenId(maxScreenId);
	}
}
