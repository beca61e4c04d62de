/*
 * Runs a prime upgrade screen reached to remove ads, with three choices: buy the one-time prime
 * product, buy the separate remove-ads product, or watch a rewarded ad. A horizontal list shows
 * eight prime features with fixed spacing, and cached prices from SharedPreferences label the
 * buttons until billing answers. BillingManager is created right after the layout is bound and
 * calls onBillingClientSetupFinished, which queries product details; results flow to
 * onPurchaseQueryResult and purchases to onPurchasesUpdated. A receiver for purchase-failure
 * broadcasts is registered in onCreate and unregistered in onDestroy.
 */
package com.mi.prime;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mi.launcher.cool.R;
import com.mi.launcher.databinding.PrimeCloseAdLayoutBindingImpl;
import com.mi.launcher.util.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.ActionReceiver;
import unnamed.AdLifecycleHelper;
import unnamed.AdProviderManager;
import unnamed.BillingConnectionCallback;
import unnamed.BillingManager;
import unnamed.BillingQueryTask;
import unnamed.BillingResult;
import unnamed.BillingSetupListener;
import unnamed.BorderListener;
import unnamed.ClickDispatcher3;
import unnamed.FeatureAdapter;
import unnamed.ListUtil;
import unnamed.ProductDetailsInfo;
import unnamed.Purchase;
import unnamed.PurchaseListener;
import unnamed.ReceiverUtils;
import unnamed.RewardedAdListener;
import unnamed.SpacingDecoration;
import unnamed.TaskRunnable;
import unnamed.ThemeHelper;
import unnamed.ViewCompat;
import unnamed.ViewTagStore;
import unnamed.WindowInsetsHandler;
import unnamed.WindowUtils;

public class PrimeCloseAdActivity extends AppCompatActivity implements BillingSetupListener, View.OnClickListener,
        PurchaseListener {
    public static final int defaultFlag = 0;

    /**
     * Set in onCreate to 8 dp in pixels, before the spacing decoration is built.
     */
    public int itemSpacing;

    /**
     * Each title pairs by index with the icon at the same position in featureIcons, so both arrays
     * must keep the same order and length.
     */
    public final int[] featureTitles = new int[]{
            R.string.prime_feature_more_theme,
            R.string.prime_feature_no_ad,
            R.string.prime_feature_widget_color,
            R.string.prime_feature_widget_stack,
            R.string.prime_feature_transition_anime,
            R.string.prime_feature_hide_app,
            R.string.prime_feature_gesture,
            R.string.prime_feature_icon_size
    };
    public final int[] featureIcons = new int[]{
            R.drawable.prime_themes,
            R.drawable.prime_ad_free,
            R.drawable.prime_custom_widget,
            R.drawable.prime_widget_stack,
            R.drawable.prime_desktop_effect,
            R.drawable.prime_hide_app,
            R.drawable.prime_gestures,
            R.drawable.prime_icon_size,
    };

    public PrimeCloseAdLayoutBindingImpl binding;
    public BillingManager billing;

    public ActionReceiver purchaseReceiver;

    /**
     * Set just before a purchase flow starts, to mark which button began it.
     */
    public boolean buyPending;
    public boolean removeAdPending;

    @Override
    public final void onPurchaseQueryResult(BillingResult billingResult, BorderListener listBorderListener) {
        List<ProductDetailsInfo> data = (List<ProductDetailsInfo>) listBorderListener.value;
        int responseCode = billingResult.code;
        if (responseCode == 0 && ListUtil.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                ProductDetailsInfo d = data.get(i);
                if (d != null && TextUtils.equals(d.productType, "inapp")) {
                    runOnUiThread(new TaskRunnable(7, this, d, false));
                } else if (d != null && TextUtils.equals(d.productType, "subs")) {
                }
            }
        }

    }

    @Override
    public final void onBillingClientSetupFinished() {
        ArrayList<String> inAppProducts = new ArrayList<>();
        inAppProducts.add("cool_mi_launcher_onetime");
        inAppProducts.add("cool_mi_remove_ad");
        ArrayList<String> subProducts = new ArrayList<>();
        subProducts.add("cool_mi_launcher_subs_yearly");
        BillingManager manager = this.billing;
        BillingQueryTask billingRunnable = new BillingQueryTask(manager, inAppProducts, this, subProducts);
        if (manager.connected) {
            billingRunnable.run();
        } else {
            manager.client.startConnection(new BillingConnectionCallback(manager, billingRunnable));
        }

    }

    @Override
    public void onClick(View v) {
        PrimeCloseAdLayoutBindingImpl binding = this.binding;
        // Views are matched by identity against the binding fields, not by id.
        if (v == binding.buyBt) {
            if (AppUtil.isPrimeUser(this)) {
                Toast.makeText(this, R.string.primed_user, Toast.LENGTH_LONG).show();
            } else {
                buyPending = true;
                this.billing.launchPurchaseFlow("cool_mi_launcher_onetime", "inapp");
            }
        } else {
            boolean shown = false;
            if (v == binding.watchBt) {
                // showRewardedAd returns false when no ad can be shown, and that case gets a short
                // toast.
                shown = AdProviderManager.getInstance(this).showRewardedAd(this, new RewardedAdListener(this));
                if (!shown) {
                    Toast.makeText(this, "No reward Ad for now, please try later ", Toast.LENGTH_SHORT).show();
                }
            } else if (v == binding.noAdBt) {
                if (AppUtil.isPrimeUser(this)) {
                    Toast.makeText(this, R.string.primed_user, Toast.LENGTH_LONG).show();
                } else {
                    SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(this);
                    // The remove-ads purchase is tracked only through this preference, so a set
                    // flag blocks a second purchase attempt.
                    if (pre.getBoolean("is_remove_ad", false)) {
                        Toast.makeText(this, "You had remove AD, Thanks!", Toast.LENGTH_LONG).show();
                    } else {
                        removeAdPending = true;
                        this.billing.launchPurchaseFlow("cool_mi_remove_ad", "inapp");
                    }
                }
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        binding = (PrimeCloseAdLayoutBindingImpl) DataBindingUtil.setContentView(this, R.layout.prime_close_ad_layout);
        // Created straight after binding, so billing callbacks can reach the binding's views.
        this.billing = new BillingManager(this, this);
        WindowUtils.applyTransparentNavBar(this.getWindow());
        WindowUtils.applyTransparentStatusBar(this.getWindow());
        View decorView = this.getWindow().getDecorView();
        WindowInsetsHandler insetsHandler = new WindowInsetsHandler(11, this);
        WeakHashMap views = ViewTagStore.views;
        ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsHandler);

        this.binding.close.setOnClickListener(new ClickDispatcher3(20, this));
        this.binding.noAdBt.setOnClickListener(this);
        this.binding.buyBt.setOnClickListener(this);
        this.binding.watchBt.setOnClickListener(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String noAdPrice = prefs.getString("remove_ad_price", "");
        // Cached prices replace the button labels only when non-empty; otherwise the layout text
        // stays.
        if (!TextUtils.isEmpty(noAdPrice)) {
            this.binding.noAdBt.setText(noAdPrice);
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String onetimePrice = prefs.getString("one_time_paid_price", "");
        if (!TextUtils.isEmpty(onetimePrice)) {
            this.binding.buyBt.setText(onetimePrice);
        }

        this.purchaseReceiver = new ActionReceiver(9, this);
        IntentFilter intentFileter = new IntentFilter("com.mi.launcher.cool.SEND_PURCHASE_FAIL_INTENT");
        ReceiverUtils.registerReceiverCompat(this, this.purchaseReceiver, intentFileter, 4);
        this.binding.primeFeatureRv.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.binding.primeFeatureRv.setAdapter(new FeatureAdapter(this));
        Resources res = this.getResources();
        // Computed before the decoration is added, so the value is ready when the list first lays
        // out.
        itemSpacing = WindowUtils.dpToPx(8.0F, res.getDisplayMetrics());
        this.binding.primeFeatureRv.addItemDecoration(new SpacingDecoration(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            // Wrapped in try because unregistering a receiver that is not registered throws.
            this.unregisterReceiver(this.purchaseReceiver);
        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onPurchasesUpdated(ArrayList purchases) {
        boolean isPurchaseOk = false;
        if (purchases != null) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase items = (Purchase) purchases.get(i);
                if (!items.getProductIds().contains("cool_mi_launcher_subs_monthly")
                        && !items.getProductIds().contains("cool_mi_launcher_subs_yearly")
                        && !items.getProductIds().contains("cool_mi_launcher_subs_half_yearly")) {
                    if (!items.getProductIds().contains("cool_mi_launcher_onetime")) {
                        if (items.getProductIds().contains("cool_mi_remove_ad")) {
                            SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(this);
                            // commit writes synchronously, so the next tap on the remove-ads
                            // button sees the flag at once.
                            pre.edit().putBoolean("is_remove_ad", true).commit();
                        }
                    } else {
                        isPurchaseOk = true;
                        AdLifecycleHelper.markOneTimePurchase(this);
                    }
                } else {
                    isPurchaseOk = true;
                }
            }
            AdLifecycleHelper.setPrimeUser(this, isPurchaseOk);

            if (isPurchaseOk) {
                Toast.makeText(this, R.string.primed_user, Toast.LENGTH_LONG).show();
            }

        }
    }
}
