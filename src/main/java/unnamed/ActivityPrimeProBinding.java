package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

/** The views of the widget collection's prime screen (activity_prime_pro). */
public final class ActivityPrimeProBinding {
    public final View root;
    public final View back;
    public final TextView primeButton;
    public final TextView adFreeButton;
    public final RecyclerView featureList;
    public final LinearLayout indicatorContainer;
    /** The prime button and the ad-free button under the names the price update uses: their texts show the prices. */
    public final TextView primeVersionText;
    public final TextView removeAdPriceText;

    public ActivityPrimeProBinding(View root) {
        this.root = root;
        back = root.findViewById(R.id.back);
        primeButton = root.findViewById(R.id.prime_button);
        adFreeButton = root.findViewById(R.id.ad_free_button);
        featureList = root.findViewById(R.id.feature_list);
        indicatorContainer = root.findViewById(R.id.indicator_container);
        primeVersionText = primeButton;
        removeAdPriceText = adFreeButton;
    }
}
