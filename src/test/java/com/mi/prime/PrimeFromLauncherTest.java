/*
 * Drives the launcher, the settings and the prime screen end to end under Robolectric, with the
 * billing client preloaded with a yearly subscription and a one-time product. Each test starts the
 * launcher, opens the settings through the launcher's gesture action, and follows the prime-screen
 * intent the settings started. It then checks the prices, the prime status and the settings'
 * locked entries. Between steps, settle pumps the model's worker looper and the main looper. The
 * billing test data and the ad manager's load-state map are reached through static calls, so both
 * are cleared after each test.
 */
package com.mi.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceFragment;
import android.view.View;

import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherModel;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.util.AppUtil;
import com.mi.launcher.util.UIUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import unnamed.AdLifecycleHelper;
import unnamed.AdProviderManager;
import unnamed.BillingClient;

/**
 * The prime screen as a user meets it: the launcher's settings action opens the settings, whose
 * first opening shows the prime screen with the store's products; a purchase started there ends
 * unpaid (the store stand-in takes no payment) and the settings keep their prime entries locked;
 * a subscription the store reports as owned (set by the test) unlocks them.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimeFromLauncherTest {
    /**
     * A subscription with a single offer of two pricing phases: a three-day phase priced Free,
     * then the yearly price. The prime screen shows the second phase as the price and turns the
     * first into a trial label.
     */
    private static final String YEARLY = "{\"productId\":\"cool_mi_launcher_subs_yearly\",\"type\":\"subs\","
            + "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"year\",\"pricingPhases\":["
            + "{\"billingPeriod\":\"P3D\",\"formattedPrice\":\"Free\"},"
            + "{\"billingPeriod\":\"P1Y\",\"formattedPrice\":\"$19.99\"}]}]}";
    /**
     * A one-time product whose formatted price is shown in the one-time purchase line.
     */
    private static final String ONE_TIME = "{\"productId\":\"cool_mi_launcher_onetime\",\"type\":\"inapp\","
            + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$29.99\"}}";

    private Launcher launcher;

    @Before
    public void startLauncher() {
        // Resetting before seeding keeps products or owned purchases from an earlier test out. The
        // products are seeded before the launcher starts, so any query made during startup already
        // sees them.
        BillingClient.resetForTest();
        BillingClient.setProductsForTest(YEARLY, ONE_TIME);
        // The launcher is started as the home activity, through the MAIN action with the HOME
        // category.
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        settle();
    }

    @After
    public void resetStore() {
        BillingClient.resetForTest();
        AdProviderManager.getInstance(launcher).loadState.clear();
    }

    /**
     * Three rounds, because work can pass back and forth between the worker thread and the main
     * thread. Each round empties the worker queue and then advances the main looper by one second,
     * so a result that is posted back and queued again a couple of times still lands.
     */
    private static void settle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** The launcher's "launcher settings" action (gesture action 3) opens the settings screen. */
    private SettingsActivity openSettings() {
        // Clearing first makes the intent read below the settings one, rather than something
        // queued earlier, for example during launcher start.
        shadowOf(launcher).clearNextStartedActivities();
        UIUtil.startGestureAction(9, launcher, 3, null, null, null);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        // The settings are built from the exact intent the launcher started, so any extras it
        // carries reach the activity.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        settle();
        return settings;
    }

    /** The prime screen the settings started (among the screens they start), or null. */
    private static Intent primeStartedBy(SettingsActivity settings) {
        // Drains the settings' started-activity queue, so a second call on the same settings finds
        // nothing. Other started screens are skipped, and so is any intent without a component.
        for (Intent i = shadowOf(settings).getNextStartedActivity(); i != null; i = shadowOf(settings).getNextStartedActivity()) {
            if (i.getComponent() != null && PrimeActivity.class.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private static PrimeActivity openPrime(Intent started) {
        assertNotNull("the prime screen is started", started);
        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class, started).setup().get();
        settle();
        return prime;
    }

    private static PreferenceFragment settingsList(SettingsActivity settings) {
        // The settings keep their preference list under this tag. The cast fails the test if a
        // fragment of another type is found there.
        return (PreferenceFragment) settings.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
    }

    @Test
    public void settingsOpenThePrimeScreenWithTheStoresProductsNotPurchased() {
        SettingsActivity settings = openSettings();
        assertEquals("the settings asked for their interstitial, which the ad stand-in does not fill",
                "none", AdProviderManager.getInstance(settings).loadState.get(AdLifecycleHelper.PLACEMENT_SETTING));
        PrimeActivity prime = openPrime(primeStartedBy(settings));

        // Built from the YEARLY phases: the one-year phase's price is shown with a per-year
        // suffix, and the three-day Free phase turns on the trial label.
        assertEquals("Subscription $19.99/year", prime.yearPriceText.getText().toString());
        assertEquals("the three-day phase is a free trial", View.VISIBLE, prime.yearTrialText.getVisibility());
        // The ONE_TIME formatted price, with the screen's own prefix.
        assertEquals("One time paid :$29.99", prime.oneTimeBuyText.getText().toString());
        assertEquals(8, prime.pager.getAdapter().getItemCount());
        assertNull("the loading dialog is gone once the products came", prime.loadingDialog);
        assertFalse(AppUtil.isPrimeUser(prime));
    }

    @Test
    public void aPurchaseStartedOnThePrimeScreenEndsUnpaidAndPrimeEntriesStayLocked() {
        SettingsActivity settings = openSettings();
        PrimeActivity prime = openPrime(primeStartedBy(settings));

        // Both purchase entry points are tapped in turn. Each tap is followed by settle, so its
        // billing flow has ended before the next step.
        prime.findViewById(R.id.year_sub_container).performClick();
        settle();
        prime.oneTimeBuyText.performClick();
        settle();
        assertFalse(AppUtil.isPrimeUser(prime));
        // The third test shows the primed-user toast appearing once prime is granted. Here it must
        // not be the latest toast, and the prime screen must stay open.
        assertNotEquals(prime.getString(R.string.primed_user), ShadowToast.getTextOfLatestToast());
        assertFalse(prime.isFinishing());

        // Back on the settings: the prime entries keep their lock and the ad removal is offered.
        PreferenceFragment list = settingsList(openSettings());
        // Locked prime entries use the pro layout, so both checked entries keep it.
        assertEquals(R.layout.preference_layout_pro, list.findPreference("color_mode").getLayoutResource());
        assertEquals(R.layout.preference_layout_pro, list.findPreference("counter").getLayoutResource());
        assertNotNull(list.findPreference("remove_ad"));
    }

    @Test
    public void aSubscriptionTheStoreReportsOwnedUnlocksThePrimeEntries() {
        // Owned purchases are set before the settings open, so the prime check already sees the
        // subscription by the time the prime screen starts.
        BillingClient.setOwnedPurchasesForTest("subs",
                "{\"productIds\":[\"cool_mi_launcher_subs_yearly\"],\"purchaseState\":0}");
        SettingsActivity settings = openSettings();
        PrimeActivity prime = openPrime(primeStartedBy(settings));
        // The owned subscription makes the user prime as soon as the prime screen has started and
        // settled, with no purchase tapped.
        assertTrue(AppUtil.isPrimeUser(prime));
        assertEquals(prime.getString(R.string.primed_user), ShadowToast.getTextOfLatestToast());

        // The next settings screen opens no prime screen and shows the entries unlocked.
        SettingsActivity again = openSettings();
        // A prime user's settings start no prime screen, so draining their started intents finds
        // none.
        assertNull(primeStartedBy(again));
        PreferenceFragment list = settingsList(again);
        // Unlocked entries no longer use the pro layout.
        assertNotEquals(R.layout.preference_layout_pro, list.findPreference("color_mode").getLayoutResource());
        assertNotEquals(R.layout.preference_layout_pro, list.findPreference("counter").getLayoutResource());
        assertNull("no ad removal to sell", list.findPreference("remove_ad"));
    }
}
