package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;

/** Parses Lottie compositions from JSON text, cached under the key when one is given. */
public final class CompositionFactory {
    private CompositionFactory() {
    }

    public static LottieTask<LottieComposition> fromJson(String json, String cacheKey) {
        return LottieCompositionFactory.fromJsonString(json, cacheKey);
    }
}
