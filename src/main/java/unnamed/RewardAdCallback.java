package unnamed;

/**
 * Base of the callbacks of a load that ends in a result or a failure (an ad reward, the emoji
 * font metadata): each method does nothing until a subclass overrides it. Also holds the argument
 * checks those loads use.
 */
public abstract class RewardAdCallback {
    public void onAdReward() {
    }

    public void onLoaded(CornerRoundedShape result) {
    }

    public void onFailed(Throwable error) {
    }

    public void onSuccess(CornerRoundedShape result) {
    }

    public void onFailure(Throwable error) {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkArgument(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }
}
