/*
 * Runs BillingManager and the prime and ad helpers under Robolectric. setUp clears BillingClient's
 * shared test state and registers a not-exported receiver that appends each ACTION_CONNECT and
 * ACTION_PURCHASE_FAIL action to broadcasts. tearDown clears the shared state again. Callbacks and
 * broadcasts queued on the main looper are delivered only when idle() drains it, so each check
 * comes after an idle. Purchases and products are seeded as JSON through BillingClient's test
 * setters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.mi.launcher.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The billing and ad rules the prime screens rest on, against the store and ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {
    private Activity activity;
    private final List<String> broadcasts = new ArrayList<>();

    /**
     * Keeps only the latest callback values; owned stays null until the first onPurchasesUpdated
     * and is replaced by each later call.
     */
    private static final class Recorder implements PurchaseListener {
        boolean setUp;
        ArrayList<Purchase> owned;

        @Override
        public void onBillingClientSetupFinished() {
            setUp = true;
        }

        @Override
        public void onPurchasesUpdated(ArrayList purchases) {
            owned = purchases;
        }
    }

    @Before
    public void setUp() {
        // Owned purchases and products set by one test would otherwise still be seen by the next
        // test, because BillingClient's state outlives each test.
        BillingClient.resetForTest();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        IntentFilter filter = new IntentFilter(BillingManager.ACTION_CONNECT);
        filter.addAction(BillingManager.ACTION_PURCHASE_FAIL);
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Actions are stored in delivery order, and the assertions compare that order
                // exactly.
                broadcasts.add(intent.getAction());
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @After
    public void tearDown() {
        BillingClient.resetForTest();
    }

    /**
     * Robolectric queues work posted to the main looper; idle runs everything queued so far,
     * including work that queues more work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlyPurchasedProductsAreReportedOwned() {
        // The subscription has purchaseState 0 and the one-time product has 4. The test expects
        // only the first to be reported, so a state other than 0 must not count as owned.
        BillingClient.setOwnedPurchasesForTest("subs",
                "{\"productIds\":[\"cool_mi_launcher_subs_yearly\"],\"purchaseState\":0}");
        BillingClient.setOwnedPurchasesForTest("inapp",
                "{\"productId\":\"cool_mi_launcher_onetime\",\"purchaseState\":4}");
        Recorder recorder = new Recorder();
        // Constructing the manager is enough to start its setup; the listener's callbacks arrive
        // during the idle that follows.
        new BillingManager(activity, recorder);
        idle();

        assertTrue(recorder.setUp);
        assertEquals(1, recorder.owned.size());
        assertEquals("cool_mi_launcher_subs_yearly", recorder.owned.get(0).getProductIds().get(0));
    }

    @Test
    public void startedPurchaseEndsUnpaidWithAFailureBroadcast() {
        Recorder recorder = new Recorder();
        BillingManager manager = new BillingManager(activity, recorder);
        idle();

        // the store offers nothing: the purchase cannot start
        manager.launchPurchaseFlow("cool_mi_launcher_onetime", "inapp");
        idle();
        assertEquals(List.of(BillingManager.ACTION_CONNECT, BillingManager.ACTION_PURCHASE_FAIL), broadcasts);

        // the store offers the product: the flow starts and ends cancelled
        broadcasts.clear();
        // Only the subscription product is offered, with one offer entry, so the later launch for
        // that product finds a match.
        BillingClient.setProductsForTest("{\"productId\":\"cool_mi_launcher_subs_yearly\",\"type\":\"subs\","
                + "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"t\",\"pricingPhases\":[]}]}");
        manager.launchPurchaseFlow("cool_mi_launcher_subs_yearly", "subs");
        idle();
        assertEquals(List.of(BillingManager.ACTION_CONNECT, BillingManager.ACTION_PURCHASE_FAIL), broadcasts);
        // The cancelled flow must leave an empty list rather than null, since isEmpty on null
        // would throw here.
        assertTrue(recorder.owned.isEmpty());
        assertFalse(AppUtil.isPrimeUser(activity));
    }

    @Test
    public void primeGatesAndAdsFollowThePrimeStatus() {
        // While not prime, requirePrime returns true and starts PrimeActivity.
        // getNextStartedActivity consumes that intent, so the later assertNull sees only starts
        // made after it.
        assertTrue(AdLifecycleHelper.requirePrime(activity));
        assertEquals("com.mi.prime.PrimeActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The ad manager is fetched before the status changes, so the checks below read the same
        // instance after setPrimeUser.
        AdProviderManager ads = AdProviderManager.getInstance(activity);
        assertFalse(AdManager.isAdFree());

        AdLifecycleHelper.setPrimeUser(activity, true);
        assertFalse(AdLifecycleHelper.requirePrime(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(AdManager.isAdFree());
        // The ad manager is one for the process: forget what settings screens opened by earlier tests asked for.
        ads.loadState.remove(AdLifecycleHelper.PLACEMENT_SETTING);
        AdLifecycleHelper.onSettingsCreated(activity);
        // A null entry means that, once the user is prime, opening a settings screen queued no
        // load for the settings placement.
        assertNull(ads.loadState.get(AdLifecycleHelper.PLACEMENT_SETTING));
    }
}
