/*
 * Shows the purchase screen. Its buttons carry cached prices, and a horizontally paged feature
 * list has dot indicators. A receiver listens for purchase-failure broadcasts. When billing setup
 * finishes, two product IDs are queried; their details arrive in onPurchaseQueryResult and are
 * passed to the UI thread, while onPurchasesUpdated stores which products are owned. The receiver
 * registered in onCreate is removed in onDestroy.
 */
package com.collection.dalnorio.billing

import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import com.collection.dalnorio.BaseActivity
import com.mi.launcher.cool.R

import unnamed.ActivityPrimeProBinding
import unnamed.BillingManager
import unnamed.BillingResult
import unnamed.BillingSetupListener
import unnamed.BorderListener
import unnamed.ClickDispatcher
import unnamed.ClickHandler
import unnamed.BillingConnectionCallback
import unnamed.BillingQueryTask
import unnamed.DispatchRunnable
import unnamed.HotWordParser
import unnamed.IndicatorScrollListener
import unnamed.ItemSpacingDecoration
import unnamed.PrimeFeatureAdapter
import unnamed.ProductDetailsInfo
import unnamed.Purchase
import unnamed.PurchaseListener
import unnamed.ReceiverUtils
import unnamed.SearchBoxClickListener
import unnamed.TaskRunnable3
import unnamed.WidgetBroadcastReceiver
import unnamed.WindowUtils

/**
 * This activity is both the billing setup and purchase listener given to BillingManager and the
 * click listener.
 */
class PrimeProActivity : BaseActivity(), BillingSetupListener, View.OnClickListener, PurchaseListener {

    lateinit var binding: ActivityPrimeProBinding
    lateinit var billingManager: BillingManager
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    lateinit var purchaseFailReceiver: WidgetBroadcastReceiver


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prime_pro)
        binding = ActivityPrimeProBinding(window.decorView)
        billingManager = BillingManager(this, this)
        WindowUtils.setupStatusBar(window)
        WindowUtils.setupNavigationBar(window)
        binding.back.setOnClickListener(SearchBoxClickListener(18, this))
        val screenWidth = resources.displayMetrics.widthPixels

        val lp: ViewGroup.LayoutParams =
            binding.primeButton.layoutParams
        // The prime button takes 60% of the screen width; on a 1080-pixel screen that is 648
        // pixels.
        lp.width = (screenWidth * 0.6f).toInt()
        binding.primeButton.layoutParams = lp

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val price = sharedPref.getString("one_time_price", "")
        // If no price is cached under "one_time_price", the label falls back to "$9.99".
        binding.primeButton.text =
            "Prime Version " + if (TextUtils.isEmpty(price)) "$9.99" else price
        // "$3.99" stays unless a non-empty "remove_ad_price" is stored, which then replaces it.
        binding.adFreeButton.text = "$3.99"
        val priceAd = sharedPref.getString("remove_ad_price", "")
        if (!TextUtils.isEmpty(priceAd)) {
            binding.adFreeButton.text = priceAd
        }
        val subPrice = sharedPref.getString("remove_ad_price", "")
        if (!TextUtils.isEmpty(subPrice)) binding.adFreeButton.text = subPrice

        purchaseFailReceiver = WidgetBroadcastReceiver(12, this)
        // Listens for the ".SEND_PURCHASE_FAIL_INTENT" action until onDestroy.
        ReceiverUtils.registerReceiverCompat(
            this,
            purchaseFailReceiver,
            IntentFilter(".SEND_PURCHASE_FAIL_INTENT"),
            4
        )
        val layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        binding.featureList.layoutManager = layoutManager
        val screenWidth1 = resources.displayMetrics.widthPixels
        // On a 1080-pixel screen the padding is 129 on each side, so each item is 1080 - 258 = 822
        // pixels wide and one page fills the padded area.
        val horizontalPadding = (screenWidth1 * 0.12f).toInt() // 12% of the screen width
        val itemWidth = screenWidth1 - horizontalPadding * 2
        val adapter = PrimeFeatureAdapter(itemWidth)
        binding.featureList.adapter = adapter
        binding.featureList.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        val snapHelper = PagerSnapHelper()
        // The snap helper stops scrolling on one item at a time and is also handed to the scroll
        // listener below.
        snapHelper.attachToRecyclerView(binding.featureList)

        // Initialize indicators
        binding.indicatorContainer.removeAllViews()
        // Sizes are converted from dp to pixels; at density 2.0 a dot is 16 pixels with a 12-pixel
        // gap.
        val size = (8 * Resources.getSystem().displayMetrics.density).toInt()
        val margin = (6 * Resources.getSystem().displayMetrics.density).toInt()
        // Seven dots are made for indices 0 to 6; only the first starts selected, and only the
        // later dots get a leading margin.
        for (i in 0..6) {
            val indicator = View(this)
            val params = LinearLayout.LayoutParams(size, size)
            params.marginStart = if (i > 0) margin else 0
            indicator.layoutParams = params
            indicator.setBackgroundResource(
                if (i == 0) R.drawable.indicator_selected else R.drawable.indicator_unselected
            )
            binding.indicatorContainer.addView(indicator)
        }
        // Posting defers this work until the list has been laid out.
        binding.featureList.post(DispatchRunnable(27, layoutManager))

        // Add spacing between items
        binding.featureList.addItemDecoration(ItemSpacingDecoration())

        // The listener updates the dots from the snapped position as the list scrolls.
        binding.featureList.addOnScrollListener(IndicatorScrollListener(snapHelper, layoutManager, this))
        binding.primeButton.setOnClickListener(
            ClickHandler(10, this)
        )
        binding.adFreeButton.setOnClickListener(
            ClickDispatcher(13, this)
        )
    }

    override fun onPurchaseQueryResult(billingResult: BillingResult, response: BorderListener?) {
        // Only a zero result code is handled; the non-null assertion throws if that result has no
        // response.
        if (billingResult.code == 0) {
            val purchaseResultList = response!!.value as List<ProductDetailsInfo>
            // The product details are handed to the UI thread, because views may only be updated
            // there.
            runOnUiThread(
                TaskRunnable3(24, purchaseResultList, this)
            )
        }
    }

    override fun onBillingClientSetupFinished() {
        // Queries the prime and ad-free product IDs with an empty subscription list.
        val mSkuList = arrayListOf("nice_widget_prime_all", "nice_widget_ad_free")
        val subscriptionList: ArrayList<String> =
            ArrayList<String>()
        val ackHandle = BillingQueryTask(this.billingManager, mSkuList, this, subscriptionList)
        // When already connected the query runs at once; otherwise the connection is started and
        // its callback is given the same task to run.
        if (this.billingManager.connected) {
            ackHandle.run()
        } else {
            this.billingManager.client.startConnection(
                BillingConnectionCallback(
                    this.billingManager,
                    ackHandle
                )
            )
        }
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions are swallowed, including the one thrown if onCreate ended before the receiver
        // was assigned.
        try {
            unregisterReceiver(purchaseFailReceiver)
        } catch (_: Exception) {
        }
    }

    override fun onPurchasesUpdated(purchases: ArrayList<*>) {
        var isAdFree = false
        var isPrimeAll = false
        // A purchase that lists the prime ID is counted only as prime, because the else-if never
        // checks it for the ad-free ID.
        for (item in purchases) {
            val purchase = item as Purchase
            if (purchase.productIds.contains("nice_widget_prime_all")) {
                HotWordParser.onPrimePurchased(this)
                isPrimeAll = true
            } else if (purchase.productIds.contains("nice_widget_ad_free")) {
                isAdFree = true
            }
        }
        // Both flags are written on every call, so a product missing from this list is stored as
        // not purchased.
        HotWordParser.setAdFreePurchased(this, isAdFree)
        HotWordParser.setPrimePurchased(this, isPrimeAll)
        // The toast appears only when a prime purchase is present.
        if (isPrimeAll) Toast.makeText(
            this,
            R.string.prime_user,
            Toast.LENGTH_LONG
        ).show()
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
