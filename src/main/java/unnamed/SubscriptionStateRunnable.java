package unnamed;

import android.view.View;

import com.mi.prime.PrimeActivity;

/** Shows the free-trial line of the yearly subscription only when the offer has a trial. */
public final class SubscriptionStateRunnable implements Runnable {
    public final int kind;
    public final PrimeActivity activity;
    public final boolean hasTrial;

    public SubscriptionStateRunnable(int kind, PrimeActivity activity, boolean hasTrial) {
        this.kind = kind;
        this.activity = activity;
        this.hasTrial = hasTrial;
    }

    @Override
    public void run() {
        if (activity.yearTrialText != null) {
            activity.yearTrialText.setVisibility(hasTrial ? View.VISIBLE : View.GONE);
        }
    }
}
