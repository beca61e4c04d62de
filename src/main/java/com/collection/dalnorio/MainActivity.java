/*
 * Hosts the app's home screen: an edge-to-edge window, a fragment container with a home tab and a
 * mine tab, and start-up work run on each create. onCreate sizes the shared
 * ShortcutStyleWidgetView metrics and shows TabFragment. It registers broadcast receivers that
 * onDestroy unregisters, may open the guide, may start IslandService, and counts launches for the
 * rating dialog. A tab index passed as "restore_tab_position" is held in restoreTabPosition. It is
 * applied to TabFragment in onResume, or at once in onNewIntent when the fragment's view exists.
 * Purchase updates set the ad-free and prime flags through HotWordParser.
 */
package com.collection.dalnorio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.collection.dalnorio.customview.PermissionView;
import com.mi.launcher.cool.R;
import com.dalnorio.lib.base.ShortcutStyleWidgetView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.BorderListener;
import unnamed.BroadcastDispatchReceiver;
import unnamed.CoroutineLauncher;
import unnamed.HotWordParser;
import unnamed.InsetsUtils;
import unnamed.IslandService;
import unnamed.MineClickListener;
import unnamed.PrefsHelper;
import unnamed.PurchaseListener;
import unnamed.PurchaseRecord;
import unnamed.RatingDialogFragment;
import unnamed.SearchBoxClickListener;
import unnamed.TabFragment;
import unnamed.TabHelper;
import unnamed.ComponentAlias;
import unnamed.ViewTagStore;
import unnamed.WidgetBroadcastReceiver;
import unnamed.WidgetCallback;
import unnamed.WidgetConfig2;
import unnamed.WidgetInfo;
import unnamed.WidgetPresenter;
import unnamed.WindowUtils;

public class MainActivity extends BaseActivity implements WidgetCallback, PurchaseListener {
    public static boolean rateShown = false;
    public BroadcastDispatchReceiver exitReceiver;
    public WidgetBroadcastReceiver finishReceiver;
    public RelativeLayout homeLayout;
    public ImageView homeIcon;
    public ImageView homeLabel;
    public RelativeLayout mineLayout;
    public ImageView mineIcon;
    public ImageView mineLabel;
    /**
     * Pending tab index from an intent, where -1 means none. onResume applies it and resets it to
     * -1.
     */
    public int restoreTabPosition = -1;
    public TabFragment tabFragment;

    static {
        new ArrayList<>();
    }

    /**
     * Widget info and billing setup callbacks do nothing here.
     */
    @Override
    public final void onWidgetInfo(WidgetInfo widgetInfo, BorderListener borderListener) {
    }

    @Override
    public final void onBillingClientSetupFinished() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // With the transparent status bar, content can draw behind the system bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setStatusBarColor(0);

        // On API 30 and up, the decor also stops fitting system windows, so the layout extends
        // under the bars there as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window = getWindow();
            window.setDecorFitsSystemWindows(false);
        }

        setContentView(R.layout.activity_main);

        View rootView = findViewById(R.id.root_view);
        rootView.setPadding(0, 0, 0, 0);
        // true ^ true is false, so updateSystemBars is called with false.
        WindowUtils.updateSystemBars(this, true ^ true);
        WeakHashMap viewMap = ViewTagStore.views;
        InsetsUtils.setInsetsListener(rootView, null);

        new WidgetPresenter(this, this);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int previousMaxHeight = ShortcutStyleWidgetView.titleMaxHeight;
        // These sizes are static on ShortcutStyleWidgetView, so every instance shares them, and
        // they are recomputed from the current display metrics on each create. iconPadding is a
        // raw 8.0 with no dp conversion.
        ShortcutStyleWidgetView.titleMinHeight = WindowUtils.dpToPx(60.0f, displayMetrics);
        ShortcutStyleWidgetView.titleMaxHeight = WindowUtils.dpToPx(80.0f, displayMetrics);
        ShortcutStyleWidgetView.iconSize = WindowUtils.dpToPx(48.0f, displayMetrics);
        ShortcutStyleWidgetView.titlePadding = WindowUtils.dpToPx(7.0f, displayMetrics);
        ShortcutStyleWidgetView.iconPadding = 8.0f;
        // For example, 12sp at scaledDensity 3.0 rounds to 36px.
        ShortcutStyleWidgetView.titleTextSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, displayMetrics));
        FrameLayout frameLayout = findViewById(R.id.fragment_container);
        this.mineLayout = findViewById(R.id.mine_rl);
        this.homeLayout = findViewById(R.id.home_rl);
        this.homeIcon = findViewById(R.id.home_iv);
        this.mineIcon = findViewById(R.id.mine_iv);
        this.homeLabel = findViewById(R.id.home_tv);
        this.mineLabel = findViewById(R.id.mine_tv);
        // TabFragment is shown first, so showFragment marks home as selected. tabHelper is only
        // handed to the mine tab listener.
        this.tabFragment = new TabFragment();
        TabHelper tabHelper = new TabHelper();
        showFragment(this.tabFragment);
        // Only indices of 0 or more are kept. A missing extra yields -1 and leaves nothing
        // pending.
        int intExtra = getIntent().getIntExtra("restore_tab_position", -1);
        if (intExtra >= 0) {
            this.restoreTabPosition = intExtra;
        }
        this.homeLayout.setOnClickListener(new SearchBoxClickListener(11, this));
        this.mineLayout.setOnClickListener(new MineClickListener(1, this, tabHelper));
        getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        this.finishReceiver = new WidgetBroadcastReceiver(11, this);
        // The "finish" receiver is registered with RECEIVER_NOT_EXPORTED on every create.
        CoroutineLauncher.registerReceiver(this, this.finishReceiver, new IntentFilter("finish"), Context.RECEIVER_NOT_EXPORTED);
        // The guide opens until "first_guide_pref" is set.
        // The exit receiver is registered only on this path, so it can be null in onDestroy.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("first_guide_pref", false)) {
            Intent intent = new Intent(this, com.collection.dalnorio.guide.GuideActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            this.exitReceiver = new BroadcastDispatchReceiver(10, this);
            CoroutineLauncher.registerReceiver(this, this.exitReceiver, new IntentFilter("exit_app"), Context.RECEIVER_NOT_EXPORTED);
        }
        // When the "aSwitch4" permission switch is on, the alias component is toggled and the
        // island service may be started.
        if (getSharedPreferences("PermissionSwitch", MODE_PRIVATE).getBoolean("aSwitch4", false)) {
            PackageManager packageManager = getPackageManager();
            // Disabled, then enabled, with DONT_KILL_APP. Reversing the order would leave the
            // component disabled.
            packageManager.setComponentEnabledSetting(new ComponentName(this, ComponentAlias.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(this, ComponentAlias.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            // IslandService starts only when both the overlay permission and the notification
            // listener are enabled. The "Island" preference "lastApp" is cleared before it starts.
            if (PermissionView.hasOverlayPermission(this) && PermissionView.isNotificationListenerEnabled(this)) {
                getBaseContext().getSharedPreferences("Island", MODE_PRIVATE).edit().putString("lastApp", null).commit();
                startService(new Intent(this, IslandService.class));
            }
        }
        // The count is read before it is increased, so the dialog shows when the stored count is
        // 2, 5, 8 and so on. A count of 2 gives 2 % 3 == 2, shows the dialog and stores 3, while
        // counts of 3 and 4 do not show it. Once "hasGotoRate" is true, both the dialog and the
        // counting stop.
        if (!PrefsHelper.getPrefs(this).getBoolean("hasGotoRate", false)) {
            int i = PrefsHelper.getPrefs(this).getInt("showRateCount", 0);
            if (i >= 2 && i % 3 == 2) {
                RatingDialogFragment ratingDialogFragment = new RatingDialogFragment(R.layout.rating_app_dialog_layout);
                ratingDialogFragment.show(getSupportFragmentManager(), "ColorPickerBottomSheetFragment");
            }
            SharedPreferences preferences = PrefsHelper.getPrefs(this);
            int showRateCount = preferences.getInt("showRateCount", 0);
            // apply stores the new count asynchronously. The count rises on every create,
            // including the one that shows the dialog.
            preferences.edit().putInt("showRateCount", showRateCount + 1).apply();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The exit receiver is null unless the guide path ran. An exception from
        // unregisterReceiver, such as the one thrown for a receiver that is not registered, is
        // ignored.
        BroadcastDispatchReceiver broadcastDispatchReceiver = this.exitReceiver;
        if (broadcastDispatchReceiver != null) {
            try {
                unregisterReceiver(broadcastDispatchReceiver);
            } catch (Exception unused) {
            }
        }
        WidgetBroadcastReceiver widgetBroadcastReceiver = this.finishReceiver;
        if (widgetBroadcastReceiver != null) {
            try {
                unregisterReceiver(widgetBroadcastReceiver);
            } catch (Exception unused2) {
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // restoreTabPosition is set here and not cleared, so the following onResume selects the
        // same tab again and then resets it.
        int intExtra = intent.getIntExtra("restore_tab_position", -1);
        if (intExtra >= 0) {
            this.restoreTabPosition = intExtra;
            TabFragment tabFragment = this.tabFragment;
            // Without a fragment view, the index stays pending for onResume.
            if (tabFragment == null || tabFragment.getView() == null) {
                return;
            }
            TabFragment tabFragment2 = this.tabFragment;
            tabFragment2.currentPosition = intExtra;
            if (intExtra >= 0) {
                String[] strArr = WidgetConfig2.CATEGORIES;
                // Indices of 20 or more update currentPosition but select no tab.
                if (intExtra < 20) {
                    tabFragment2.selectTab(intExtra);
                }
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(ArrayList arrayList) {
        arrayList.size();
        // z records the ad-free product and z2 the prime product. Both start false, so a list
        // without them, or an empty list, turns both flags off.
        boolean z = false;
        boolean z2 = false;
        for (int i = 0; i < arrayList.size(); i++) {
            PurchaseRecord purchaseRecord = (PurchaseRecord) arrayList.get(i);
            // The checks are if/else, so a record listing both products counts only as ad-free.
            // onPrimePurchased runs once for each record with the prime product.
            if (purchaseRecord.getProducts().contains("nice_widget_ad_free")) {
                z = true;
            } else if (purchaseRecord.getProducts().contains("nice_widget_prime_all")) {
                HotWordParser.onPrimePurchased(this);
                z2 = true;
            }
        }
        HotWordParser.setAdFree(this, z);
        HotWordParser.setPrimeAll(this, z2);
    }

    @Override
    public final void onResume() {
        super.onResume();
        int i = this.restoreTabPosition;
        if (i >= 0) {
            TabFragment tabFragment = this.tabFragment;
            if (tabFragment != null) {
                tabFragment.currentPosition = i;
                if (i >= 0) {
                    String[] strArr = WidgetConfig2.CATEGORIES;
                    // This uses the same bound as onNewIntent. The pending index is cleared even
                    // when it is 20 or more, but it stays pending while tabFragment is null.
                    if (i < 20) {
                        tabFragment.selectTab(i);
                    }
                }
                this.restoreTabPosition = -1;
            }
        }
    }

    /**
     * Shows the fragment in the container and sets the bottom bar icons. Only the mine page
     * (TabHelper) selects the mine tab; any other fragment selects home.
     */
    public final void showFragment(Fragment pVar) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction aVar = supportFragmentManager.beginTransaction();
        aVar.replace(R.id.fragment_container, pVar);
        // commitAllowingStateLoss lets the replace run even after the state is saved, but the
        // change may be lost if the activity is later restored.
        aVar.commitAllowingStateLoss();
        if (pVar instanceof TabHelper) {
            this.homeIcon.setImageResource(R.drawable.home_unselected);
            this.mineIcon.setImageResource(R.drawable.mine_selected_1);
            this.homeLabel.setImageResource(R.drawable.home_text_unselected);
            this.mineLabel.setImageResource(R.drawable.mine_text_selected);
            return;
        }
        this.homeIcon.setImageResource(R.drawable.home_selected_1);
        this.mineIcon.setImageResource(R.drawable.mine_unselected);
        this.homeLabel.setImageResource(R.drawable.home_text_selected);
        this.mineLabel.setImageResource(R.drawable.mine_text_unselected);
    }
}
