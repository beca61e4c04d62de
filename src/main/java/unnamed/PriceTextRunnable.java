/*
 * Sets the yearly price label on PrimeActivity to the given price, once the runnable is run.
 */
package unnamed;

import com.mi.prime.PrimeActivity;

/** Shows the yearly subscription's price on the prime screen (kind 12). */
public final class PriceTextRunnable implements Runnable {
    public final int kind;
    public final PrimeActivity activity;
    public final String price;

    public PriceTextRunnable(int kind, PrimeActivity activity, String price) {
        this.kind = kind;
        this.activity = activity;
        this.price = price;
    }

    @Override
    public void run() {
        // Does nothing when the label view is null.
        if (activity.yearPriceText != null) {
            // Example: a price of "$9.99" shows as "Subscription $9.99/year".
            activity.yearPriceText.setText("Subscription " + price + "/year");
        }
    }
}
