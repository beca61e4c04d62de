/*
 * Builds a real icon pack APK during the test with the aapt tool and registers it with
 * Robolectric's package manager. It reads icon colours by drawing each home screen icon into a 48
 * px bitmap with native graphics. The @Before step installs two sample apps and the pack, starts
 * the launcher, and writes one page-0 desktop item per sample app. It then reloads the model so
 * those icons exist as views. Themes are switched the ways the store, the pack's apply screen, the
 * online store and the colour theme screen do it, and the tests mostly compare pixels before and
 * after. The stored theme is also cached statically, so @After sets it back to the default
 * package.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.theme.ColorThemeConfigActivity;
import com.welrovan.lib.theme.MainStoreActivity;
import com.welrovan.lib.theme.ThemeStoreTest;
import com.welrovan.lib.theme.config.ThemeConfigService;
import com.welrovan.lib.theme.config.ThemeStoreServer;
import com.welrovan.lib.theme.fragment.ThemeFragment;
import com.welrovan.lib.theme.view.ThemeInstalledView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Icon themes from the launcher's home screen: the theme store applies an installed icon pack
 * (the ACTION_APPLY_THEME it sends), the home screen icons become the pack's, and applying the
 * default theme gives the apps their own icons back; a colour theme set in its screen is stored
 * and draws the icons on its tinted shape.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconPackThemeTest {
    /**
     * The package of the pack built in start; applyTheme and the apply screen refer to it by this
     * name.
     */
    private static final String PACK = "com.example.neonicons";
    /**
     * The same ARGB value as the solid colour of the neon_mail shape written into the pack. A
     * centre pixel equal to it means Mail is drawn with the pack's icon.
     */
    private static final int PACK_GREEN = 0xFF00C853;

    /**
     * A fresh folder per test holds each pack's sources and its built APK.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Launcher launcher;
    /**
     * The application context, used for broadcasts, settings and the package manager shadow.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        TestApps.install("Mail", "Maps");
        // The pack is installed before the launcher is built.
        installIconPack(PACK, "Neon Icons", "res/xml");
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.idleLoader();
        LauncherModel model = launcher.getModel();
        int n = 0;
        // Iterates over a copy rather than the model's live list, so the database writes below
        // cannot change the list mid-loop.
        for (AppInfo info : new ArrayList<>(model.mBgAllAppsList.data)) {
            // Only the sample apps go on the page, in list order, at cells (0,0), (1,0) and so on;
            // other installed apps are left off.
            if (info.componentName.getPackageName().startsWith("com.example.")) {
                LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(info),
                        LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, n++, 0);
            }
        }
        // Registers screen 0 so the loader places the page-0 items.
        model.mBgDataModel.workspaceScreens.add(0L);
        // Clears the loaded state so startLoader reads the new rows from the database instead of
        // keeping the earlier load.
        model.resetLoadedState(true, true);
        model.startLoader(false, -1);
        TestApps.idleLoader();
    }

    @After
    public void backToTheDefaultTheme() {
        // The stored theme is also kept in a static cache.
        SettingData.setThemePackageName(app, "com.mi.launcher.androidN_1");
    }

    /**
     * An icon pack app whose appfilter, in {@code filterDir} ("res/xml" or "assets"), gives Mail a green icon of its
     * own and names no iconback.
     */
    private void installIconPack(String pkg, String label, String filterDir) throws Exception {
        // Each pack gets its own subfolder; newFolder throws if the same name is used twice in one
        // test.
        File dir = tmp.newFolder(pkg);
        write(new File(dir, "AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"" + pkg + "\"><application /></manifest>");
        // Maps only Mail's component to the drawable neon_mail. Maps has no pack icon, and no
        // iconback entry is written.
        write(new File(dir, filterDir + "/appfilter.xml"), "<resources><item component=\"ComponentInfo{com.example.mail/"
                + "com.example.mail.MainActivity}\" drawable=\"neon_mail\" /></resources>");
        write(new File(dir, "res/drawable/neon_mail.xml"), "<shape xmlns:android=\"http://schemas.android.com/apk/res/android\">"
                + "<solid android:color=\"#FF00C853\" /></shape>");
        File apk = new File(dir, "pack.apk");
        // aapt packages the manifest and res folder against the framework resource APK at this
        // fixed path. -f overwrites the output APK.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-M", dir + "/AndroidManifest.xml",
                "-S", dir + "/res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()));
        // For the assets case the appfilter is written under assets, which aapt packages only when
        // given -A.
        if (filterDir.equals("assets")) {
            command.addAll(List.of("-A", dir + "/assets"));
        }
        // Error output is merged into stdout and read fully before waitFor, so a full pipe cannot
        // stall aapt. A non-zero exit fails with that output as the message.
        Process aapt = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, aapt.waitFor());

        // Only the fields needed to find and label the pack are set. sourceDir points at the built
        // APK so the pack's resources come from it.
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = pkg;
        appInfo.sourceDir = apk.getPath();
        appInfo.publicSourceDir = apk.getPath();
        appInfo.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = appInfo;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void write(File file, String text) throws Exception {
        // Creates folders such as res/xml or assets before writing into them.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private BubbleTextView icon(String title) {
        // Searches every page's container and returns the first bubble text view whose text equals
        // the title, or null if none matches.
        for (ShortcutAndWidgetContainer c : launcher.getWorkspace().getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < c.getChildCount(); i++) {
                View v = c.getChildAt(i);
                if (v instanceof BubbleTextView && title.contentEquals(((BubbleTextView) v).getText())) {
                    return (BubbleTextView) v;
                }
            }
        }
        return null;
    }

    /** The colour in the middle of the icon the home screen shows for the app. */
    private int centreColour(String title) {
        // 24 is the middle of the 48 px bitmap that colourAt draws.
        return colourAt(title, 24);
    }

    /** The colour at (at, at) of the icon the home screen shows for the app, drawn 48 px wide. */
    private int colourAt(String title, int at) {
        BubbleTextView v = icon(title);
        assertNotNull(title + " is on the home screen", v);
        Drawable d = v.getIcon();
        Bitmap b = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // Drawing a new drawable from the constant state keeps setBounds from changing the icon on
        // screen. Without a constant state, the shown drawable itself is drawn.
        Drawable copy = d.getConstantState() != null ? d.getConstantState().newDrawable() : d;
        copy.setBounds(0, 0, 48, 48);
        copy.draw(new Canvas(b));
        return b.getPixel(at, at);
    }

    private void applyTheme(String pkg) {
        // What the theme store's installed tab sends when a theme is applied.
        app.sendBroadcast(new Intent(app.getPackageName() + ".ACTION_APPLY_THEME")
                .setPackage(app.getPackageName()).putExtra("EXTRA_THEME_PKG", pkg));
        TestApps.idleLoader();
    }

    @Test
    public void appliedIconPackDrawsTheHomeScreenIconsAndTheDefaultThemeRestoresThem() {
        int ownMail = centreColour("Mail");
        int ownMaps = centreColour("Maps");
        // Guards the test: if Mail were already this green, the later check would prove nothing.
        assertNotEquals(PACK_GREEN, ownMail);

        applyTheme(PACK);
        assertEquals(PACK, SettingData.getThemePackageName(app));
        assertEquals("the pack's own icon for Mail", PACK_GREEN, centreColour("Mail"));
        // Maps keeps its own icon because the pack's appfilter has no entry for it.
        assertEquals("the pack has none for Maps", ownMaps, centreColour("Maps"));

        // The same default package that @After restores.
        applyTheme("com.mi.launcher.androidN_1");
        assertEquals(ownMail, centreColour("Mail"));
    }

    @Test
    public void iconPackWithItsAppfilterOnlyInAssetsAndNoIconBackDrawsItsIcon() throws Exception {
        // A second pack with the same Mail entry, built with its appfilter in assets only.
        installIconPack("com.example.asseticons", "Assets Icons", "assets");
        applyTheme("com.example.asseticons");
        assertEquals("the pack's own icon for Mail", PACK_GREEN, centreColour("Mail"));
    }

    @Test
    public void iconPackConfirmedInItsApplyScreenDrawsTheHomeScreenIcons() {
        assertNotEquals(PACK_GREEN, centreColour("Mail"));
        Intent ask = new Intent(app, com.mi.launcher.theme.IconThemeApplyActivity.class)
                .putExtra("com.mi.launcher.theme.EXTRA_PKG", PACK);
        // setup shows the confirm dialog, whose positive button is pressed next.
        Robolectric.buildActivity(com.mi.launcher.theme.IconThemeApplyActivity.class, ask).setup();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's main-looper work; idleLoader then lets the reload finish before pixels
        // are read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        TestApps.idleLoader();
        assertEquals("the pack's own icon for Mail", PACK_GREEN, centreColour("Mail"));
    }

    @Test
    public void storeThemeDownloadedAndAppliedDrawsItsZipsIconBackground() throws Exception {
        // The colour filling the theme's iconback image. It must not already be at (1,1) of Mail.
        int red = 0xFFE53935;
        assertNotEquals(red, colourAt("Mail", 1));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap back = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        back.eraseColor(red);
        // PNG bytes of a 48 px square filled entirely with red, served as iconback.png inside the
        // theme zip.
        back.compress(Bitmap.CompressFormat.PNG, 100, png);
        ThemeStoreServer server = new ThemeStoreServer();
        server.start();
        try {
            // The config lists one theme whose apk_url points at the zip on the same local server.
            server.serve("/theme_cfg", 200, "{\"data\":[{\"package_name\":\"com.welrovan.theme.Ruby\","
                    + "\"theme_name_en\":\"Ruby\",\"apk_url\":\"" + server.url("/ruby.zip") + "\"}]}");
            server.serve("/ruby.zip", 200, ThemeStoreTest.zipOf("iconback.png", png.toByteArray()));
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString(ThemeConfigService.PREF_CONFIG_URL, server.url("/theme_cfg")).commit();
            MainStoreActivity.setBasePath(null);
            MainStoreActivity store = ThemeStoreTest.openStoreFrom(launcher);
            ThemeFragment fragment = MainStoreActivity.getThemeFragment(store);
            // Waits until the fragment has finished updating from the config.
            ThemeStoreTest.waitFor(() -> !fragment.isUpdating());

            // Download it from the online page.
            androidx.recyclerview.widget.RecyclerView online = fragment.getOnlineThemeView()
                    .findViewById(com.mi.launcher.cool.R.id.recycler_view);
            // Tapping the first online cell opens a dialog, whose positive button starts the
            // download.
            ThemeStoreTest.tapCell(store, online, 0);
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            ThemeInstalledView installed = fragment.getLocalThemeView();
            // Waits until a theme titled Ruby appears in the installed list.
            ThemeStoreTest.waitFor(() -> installed.getThemeList().stream().anyMatch(t -> "Ruby".equals(t.getTitle())));

            // Apply it from the installed page.
            BuiltinWidgetsTest.findText(store.getWindow().getDecorView(),
                    app.getString(com.mi.launcher.cool.R.string.theme_installed_tab_name)).performClick();
            int ruby = 0;
            // Finds Ruby's position, since other themes can come before it; if Ruby is missing,
            // get throws and the test fails.
            while (!"Ruby".equals(installed.getThemeList().get(ruby).getTitle())) {
                ruby++;
            }
            ThemeStoreTest.tapCell(store, installed.findViewById(com.mi.launcher.cool.R.id.recycler_view), ruby);
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            TestApps.idleLoader();
        } finally {
            // The server is stopped even when a step above fails.
            server.stop();
        }
        assertEquals("com.welrovan.theme.Ruby", SettingData.getThemePackageName(app));
        // (1,1) is near the icon's corner, where the red background shows around the app's own
        // picture.
        assertEquals("the theme's background shows round the app's icon", red, colourAt("Mail", 1));
    }

    /** The icon pack's own request to be applied (nothing in the launcher opens this screen). */
    @Test
    public void iconThemeApplyScreenStoresTheIconPackItNamesOnConfirm() {
        Intent ask = new Intent(app, com.mi.launcher.theme.IconThemeApplyActivity.class)
                .putExtra("com.mi.launcher.theme.EXTRA_PKG", PACK);
        com.mi.launcher.theme.IconThemeApplyActivity screen =
                Robolectric.buildActivity(com.mi.launcher.theme.IconThemeApplyActivity.class, ask).setup().get();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog names the pack by the label given in installIconPack.
        assertTrue(((android.widget.TextView) confirm.findViewById(android.R.id.message)).getText().toString().contains("Neon Icons"));
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        // RESULT_OK is the result the screen sets when it is confirmed.
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(screen).getResultCode());
        assertEquals(PACK, SettingData.getThemePackageName(app));
        assertEquals("Neon Icons", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_theme_app_name", null));
    }

    @Test
    public void colourThemeChosenInItsScreenIsStoredAndDrawsTheIcons() {
        // (1,1) of Maps must not already be the blue set below.
        assertNotEquals(0xFF2196F3, colourAt("Maps", 1));
        ColorThemeConfigActivity screen = Robolectric.buildActivity(ColorThemeConfigActivity.class).setup().get();
        // A blue square under every icon.
        ((ListPreference) screen.findPreference("pref_color_theme_below")).setValue("k_settings_color_theme_square");
        // The colour is written to settings directly rather than picked in the screen; button_ok
        // then applies it together with the chosen shape.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("pref_color_theme_color", 0xFF2196F3).commit();
        screen.findViewById(com.mi.launcher.cool.R.id.button_ok).performClick();
        assertTrue(screen.isFinishing());
        TestApps.idleLoader();

        assertEquals("com.mi.launcher.colortheme", SettingData.getThemePackageName(app));
        assertEquals("k_settings_color_theme_square", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("pref_color_theme_below", null));
        // The theme's ten backgrounds fade by 5% each, so only the colour is the same.
        assertBlue(colourAt("Maps", 1));
        assertBlue(colourAt("Mail", 1));
    }

    private static void assertBlue(int pixel) {
        // Accepts alpha above 0x80 and red, green and blue each within 2 of 0x21, 0x96 and 0xF3,
        // the channels of 0xFF2196F3. The tolerance leaves room for small differences in drawing.
        assertTrue(Integer.toHexString(pixel), (pixel >>> 24) > 0x80
                && Math.abs(((pixel >> 16) & 0xFF) - 0x21) <= 2
                && Math.abs(((pixel >> 8) & 0xFF) - 0x96) <= 2
                && Math.abs((pixel & 0xFF) - 0xF3) <= 2);
    }
}
