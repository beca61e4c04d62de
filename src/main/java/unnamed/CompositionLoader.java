package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;

/** Loads Lottie compositions from their JSON text, cached under the key when one is given. */
public final class CompositionLoader {
    private CompositionLoader() {
    }

    public static LottieTask<LottieComposition> load(String json, String cacheKey) {
        return LottieCompositionFactory.fromJsonString(json, cacheKey);
    }
}
