/*
 * Runs the premium upgrade screen: it shows a paged, auto-scrolling carousel of feature icons with
 * a dot indicator, fills in prices for a one-time purchase and a yearly subscription, and starts a
 * purchase when one of them is tapped. BillingManager is created last in onCreate and calls back
 * into onBillingClientSetupFinished, which queries product details; onPurchaseQueryResult then
 * fills the price views through runnables posted to the UI thread. Purchases come back through
 * onPurchasesUpdated, which records prime status. The yearly price is cached in default
 * SharedPreferences so a later launch can show it before billing answers. The auto-scroll task is
 * posted on onCreate and onResume and cancelled on onStop.
 */
package com.mi.prime;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.util.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.ActionReceiver;
import unnamed.AdLifecycleHelper;
import unnamed.BackPressedCallback;
import unnamed.BillingConnectionCallback;
import unnamed.BillingManager;
import unnamed.BillingQueryTask;
import unnamed.BillingResult;
import unnamed.BillingSetupListener;
import unnamed.BorderListener;
import unnamed.BroadcastDispatchReceiver;
import unnamed.ClickActionListener;
import unnamed.ClickDispatcher3;
import unnamed.DispatchRunnable3;
import unnamed.DispatchRunnable5;
import unnamed.DispatchRunnable7;
import unnamed.DotIndicatorListener;
import unnamed.FeatureIconAdapter;
import unnamed.InsetsListener;
import unnamed.ListUtil;
import unnamed.LoadingDialogFragment;
import unnamed.MultiTaskRunnable4;
import unnamed.OneTimeOffer;
import unnamed.PageScrollListener;
import unnamed.PriceTextRunnable;
import unnamed.ProductDetailsInfo;
import unnamed.Purchase;
import unnamed.PurchaseListener;
import unnamed.ReceiverUtils;
import unnamed.SubscriptionOffer;
import unnamed.SubscriptionPricing;
import unnamed.SubscriptionStateRunnable;
import unnamed.ThemeHelper;
import unnamed.TouchPauseListener;
import unnamed.ViewCompat;
import unnamed.ViewTagStore;
import unnamed.WindowUtils;

public class PrimeActivity extends AppCompatActivity implements BillingSetupListener, View.OnClickListener,
        PurchaseListener {
    public BillingManager billing;
    public RecyclerView pager;
    public LinearLayout dotContainer;
    public LoadingDialogFragment loadingDialog;
    public FeatureIconAdapter pagerAdapter;
    /**
     * The length of this array, eight, sets both the adapter's page count and the number of
     * indicator dots built in onCreate.
     */
    public final int[] featureIcons = new int[]{
            R.drawable.prime_ad_free,
            R.drawable.prime_notification_badges,
            R.drawable.prime_themes,
            R.drawable.prime_gestures,
            R.drawable.prime_applock_security,
            R.drawable.prime_hide_app,
            R.drawable.prime_color_mode,
            R.drawable.prime_video_wallpaper
    };
    public static final int defaultFlag = 0;
    public View yearSubContainer;
    public TextView yearPriceText;
    public TextView yearTrialText;
    public TextView oneTimeBuyText;

    public View loadingView;
    /**
     * Constant true, so onPurchasesUpdated always starts the yearly subscription flow when the
     * placeholder loading view is still attached.
     */
    public final boolean autoSubscribe = true;

    public PagerSnapHelper snapHelper;
    /**
     * Guards scheduleAutoScroll so repeated calls from onCreate and onResume never post
     * autoScrollTask twice; onStop clears it.
     */
    public boolean autoScrollScheduled = false;
    /**
     * The Handler is created while the activity is constructed, so it is bound to that thread's
     * looper.
     */
    public final android.os.Handler handler = new android.os.Handler();

    /**
     * Any exception from startActivity is swallowed, so a caller never sees a failed launch.
     */
    public static void launch(Context context) {
        boolean atLeastS = Utilities.ATLEAST_S;
        Intent intent = new Intent(context, PrimeActivity.class);

        try {
                context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates and shows the dialog only once; while loadingDialog is non-null, later calls do
     * nothing.
     */
    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
            loadingDialog.show(getSupportFragmentManager(), "dialogFragment");
        }
    }

    public final MultiTaskRunnable4 autoScrollTask = new MultiTaskRunnable4(22, this);

    /**
     * Posts the task with a 2000 ms delay. If the pager is not bound yet, or a post is already
     * pending, it returns without posting.
     */
    public final void scheduleAutoScroll() {
        if (autoScrollScheduled || pager == null) return;
        handler.postDelayed(autoScrollTask, 2000L);
        autoScrollScheduled = true;
    }

    public boolean active = true;
    public final BackPressedCallback backPressedCallback = new BackPressedCallback(true);

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onPurchaseQueryResult(BillingResult billingResult, BorderListener listBorderListener) {
        List<ProductDetailsInfo> data = (List<ProductDetailsInfo>) listBorderListener.value;
        int responseCode = billingResult.code;
        runOnUiThread(new DispatchRunnable7(22, this));
        if (responseCode == 0 && ListUtil.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                ProductDetailsInfo d = data.get(i);
                if (TextUtils.equals("cool_mi_launcher_subs_yearly", d.productId)) {
                    List<SubscriptionOffer> offers = d.subscriptionOffers;
                    if (ListUtil.isNotEmpty(offers) && offers.get(0).pricing.phases.size() > 0) {
                        ArrayList<SubscriptionPricing> pricingPhases = offers.get(0).pricing.phases;
                        boolean hasTrial = false;
                        for (int j = 0; j < pricingPhases.size(); j++) {
                            SubscriptionPricing pricing = pricingPhases.get(j);
                            String period = pricing.billingPeriod;
                            String price = pricing.formattedPrice;
                            // a three-day phase marks the free trial
                            if (period.contains("P3D")) {
                                hasTrial = true;
                            }
                            if (TextUtils.equals("P1Y", period)) {
                                runOnUiThread(new PriceTextRunnable(12, this, price));
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                                // commit writes synchronously, so the cached price is on disk
                                // before the next onCreate reads it back.
                                prefs.edit().putString("prime_year_price", price).commit();
                            }
                        }
                        // Posted after the phase loop, so it carries the trial result from all
                        // phases, not only the last one.
                        runOnUiThread(new SubscriptionStateRunnable(2, this, hasTrial));
                    }
                } else if (TextUtils.equals("cool_mi_launcher_onetime", d.productId)) {
                    OneTimeOffer offer = d.getOneTimeOffer();
                    if (offer != null) {
                        String price = offer.formattedPrice;
                        if (!TextUtils.isEmpty(price)) {
                            // Posted only for a non-empty formatted price, so an offer without a
                            // price leaves the view unchanged.
                            runOnUiThread(new DispatchRunnable5(27, this, price));
                        }
                    }
                }
            }
        } else {
            runOnUiThread(new DispatchRunnable3(29, this));
        }
    }

    @Override
    public final void onBillingClientSetupFinished() {
        if (billing != null) {
            ArrayList<String> inAppProducts = new ArrayList<>();
            inAppProducts.add("cool_mi_launcher_onetime");
            ArrayList<String> subProducts = new ArrayList<>();
            subProducts.add("cool_mi_launcher_subs_yearly");
            BillingManager manager = billing;
            BillingQueryTask billingRunnable = new BillingQueryTask(manager, inAppProducts, this, subProducts);
            if (manager.connected) {
                billingRunnable.run();
            } else {
                manager.client.startConnection(new BillingConnectionCallback(manager, billingRunnable));
            }
        }
    }

    /**
     * Both purchase buttons follow the same steps. A prime user only gets a toast. If billing is
     * still null, a placeholder progress view is added over the whole window, to be removed later
     * by onPurchasesUpdated. Otherwise the dialog is shown and the flow is launched with the
     * matching product type, "inapp" or "subs".
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.close) {
            finish();
        } else if (vId == R.id.one_time_buy_container) {
            if (AppUtil.isPrimeUser(this)) {
                Toast.makeText(this, R.string.primed_user, Toast.LENGTH_LONG).show();
            } else {
                if (this.billing == null) {
                    LayoutInflater inflater = LayoutInflater.from(this);
                    int layoutId = R.layout.prime_loading_progress;
                    loadingView = inflater.inflate(layoutId, (ViewGroup) null);
                    ((ViewGroup) getWindow().getDecorView()).addView(loadingView);
                    this.loadingView.setOnClickListener(new ClickActionListener(22, this));
                } else {
                    showLoadingDialog();
                    this.billing.launchPurchaseFlow("cool_mi_launcher_onetime", "inapp");
                }
            }
        } else if (vId == R.id.year_sub_container) {
            if (AppUtil.isPrimeUser(this)) {
                Toast.makeText(this, R.string.primed_user, Toast.LENGTH_LONG).show();
            } else {
                if (this.billing == null) {
                    LayoutInflater inflater = LayoutInflater.from(this);
                    int layoutId = R.layout.prime_loading_progress;
                    loadingView = inflater.inflate(layoutId, (ViewGroup) null);
                    ((ViewGroup) getWindow().getDecorView()).addView(loadingView);
                    this.loadingView.setOnClickListener(new ClickDispatcher3(19, this));
                } else {
                    showLoadingDialog();
                    this.billing.launchPurchaseFlow("cool_mi_launcher_subs_yearly", "subs");
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so the callback is in place before anything in the
        // activity can dispatch a back press.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // Runs before super.onCreate and setContentView, so whatever it applies is in place before
        // the layout inflates.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_prime_new);
        View rootView = this.findViewById(R.id.root_layout);
        if (rootView != null) {
            InsetsListener insetsListener = new InsetsListener(23);
            WeakHashMap views = ViewTagStore.views;
            ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
        }
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        WindowUtils.applyTransparentStatusBar(this.getWindow());
        WindowUtils.applyTransparentNavBar(this.getWindow());
        toolbar.setTitle("");
        this.setTitle("");
        IntentFilter filter = new IntentFilter();
        filter.addAction("receiver_finish");
        ReceiverUtils.registerReceiverCompat(this, finishReceiver, filter, 4);
        // Clearing the window background leaves drawing to the inflated layout alone.
        this.getWindow().setBackgroundDrawable(null);
        ViewGroup mainContainer = (ViewGroup) this.findViewById(R.id.ll_main_content);
        View view = this.findViewById(R.id.dot_horizontal);
        this.dotContainer = (LinearLayout) view;
        this.oneTimeBuyText = (TextView) this.findViewById(R.id.one_time_buy_container);
        this.yearSubContainer = this.findViewById(R.id.year_sub_container);
        view = this.findViewById(R.id.vp_main_pager);
        this.pager = (RecyclerView) view;
        this.pagerAdapter = new FeatureIconAdapter(this.pager, this.featureIcons);
        ViewGroup dotIndicator = this.dotContainer;
        int pageCount = this.featureIcons.length;
        // The indicator is set up by hand here: page count, the two dot drawables, and one
        // ImageView per page.
        DotIndicatorListener indicator = new DotIndicatorListener();
        indicator.pageCount = pageCount;
        indicator.dots = new ArrayList<>();
        indicator.selectedResId = R.drawable.prime_dot_select;
        indicator.unselectedResId = R.drawable.prime_dot_normal;
        for (int dotCount = 0; dotCount < indicator.pageCount; ++dotCount) {
            View dot = new ImageView(this);
            // -2 is WRAP_CONTENT for both dimensions. The 10 px side margins are raw pixels, not
            // dp.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -2);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(params);
            lp.leftMargin = lp.rightMargin = 10;
            // Only the first dot starts selected, matching the pager's initial position 0.
            if (dotCount == 0) {
                dot.setBackgroundResource(indicator.selectedResId);
            } else {
                dot.setBackgroundResource(indicator.unselectedResId);
            }
            dotIndicator.addView(dot, lp);
            indicator.dots.add(dot);
        }
        // Orientation 0 is horizontal, not reversed, so pages scroll left to right.
        this.pager.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.pager.setAdapter(this.pagerAdapter);
        Intent intent = this.getIntent();
        int flag = intent.getIntExtra("flag", 0);
        // A non-zero "flag" extra moves the indicator's selection to that index. The default 0
        // keeps the first dot selected.
        if (flag != 0) {
            indicator.onPageSelected(flag);
        }
        view = this.findViewById(R.id.one_year_paid_tv);
        this.yearPriceText = (TextView) view;
        view = this.findViewById(R.id.one_year_paid_trial_tv);
        this.yearTrialText = (TextView) view;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String yearPrice = prefs.getString("prime_year_price", "");
        // An empty stored value, which is also the default, leaves the layout's own text in place.
        if (!TextUtils.isEmpty(yearPrice)) {
            this.yearPriceText.setText("Subscription " + yearPrice + "/year");
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String oneTimePaidPrice = prefs.getString("one_time_paid_price", "");
        if (!TextUtils.isEmpty(oneTimePaidPrice)) {
            this.oneTimeBuyText.setText("One time paid " + oneTimePaidPrice);
        }
        // PagerSnapHelper makes each fling settle on exactly one page. The scroll listener then
        // keeps the dots in step with the visible page.
        this.snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(pager);
        pager.addOnScrollListener(new PageScrollListener(this, indicator));
        scheduleAutoScroll();
        View closeView = this.findViewById(R.id.close);
        closeView.setOnClickListener(this);
        pager.setOnTouchListener(new TouchPauseListener(2, this));
        // The dialog opens before billing exists and stays up until a callback dismisses it.
        this.showLoadingDialog();
        this.oneTimeBuyText.setOnClickListener(this);
        this.yearSubContainer.setOnClickListener(this);
        this.connectReceiver = new ActionReceiver(8, this);
        IntentFilter intentFileter = new IntentFilter("com.mi.launcher.cool.SEND_PURCHASE_FAIL_INTENT");
        intentFileter.addAction("com.mi.launcher.cool.SEND_CONNECT_INTENT");
        ReceiverUtils.registerReceiverCompat(this, connectReceiver, intentFileter, 4);
        // Created last, so every view and receiver that its callbacks touch is already set up.
        this.billing = new BillingManager(this, this);
    }

    @Override
    public final void onDestroy() {
        // Unregistering the receivers and destroying billing here stops callbacks from reaching
        // this activity after it is gone.
        super.onDestroy();
        if (finishReceiver != null) {
            this.unregisterReceiver(finishReceiver);
        }

        if (this.billing != null) {
            this.billing.destroy();
        }

        if (this.connectReceiver != null) {
            try {
                this.unregisterReceiver(this.connectReceiver);
            } catch (Exception ignored) {

            }
        }

    }

    public ActionReceiver connectReceiver;

    public final BroadcastDispatchReceiver finishReceiver = new BroadcastDispatchReceiver(11, this);

    @Override
    public final void onPurchasesUpdated(ArrayList purchases) {
        boolean purchaseOk = false;
        if (purchases != null) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase items = (Purchase) purchases.get(i);
                if (!items.getProductIds().contains("cool_mi_launcher_subs_monthly")
                        && !items.getProductIds().contains("cool_mi_launcher_subs_yearly")
                        && !items.getProductIds().contains("cool_mi_launcher_subs_half_yearly")) {
                    if (items.getProductIds().contains("cool_mi_launcher_onetime")) {
                        purchaseOk = true;
                        AdLifecycleHelper.markOneTimePurchase(this);
                    }
                } else {
                    purchaseOk = true;
                }
            }
            AdLifecycleHelper.setPrimeUser(this, purchaseOk);
        }

        if (purchaseOk) {
            Toast.makeText(this, R.string.primed_user, Toast.LENGTH_LONG).show();
        }

        // A placeholder view that is still attached means a purchase was tapped while billing was
        // null. Once billing exists, the yearly flow is launched and the placeholder is removed.
        // If billing is still null, the view stays.
        if (this.loadingView != null && this.loadingView.getParent() != null) {
            if (this.billing != null) {
                if (this.autoSubscribe) {
                    this.billing.launchPurchaseFlow("cool_mi_launcher_subs_yearly", "subs");
                }
                ((ViewGroup) this.loadingView.getParent()).removeView(this.loadingView);
                this.loadingView = null;
            }

        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Together with onStop, this restarts auto-scroll each time the screen returns to the
        // foreground.
        scheduleAutoScroll();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removing the callbacks and clearing the flag lets the next onResume post the task again.
        if (autoScrollScheduled && pager != null) {
            handler.removeCallbacks(autoScrollTask);
            autoScrollScheduled = false;
        }
    }


}
