package unnamed;

/** Told when the user has watched a rewarded ad to its end. */
public interface UpdateListener {
    void onUserEarnedReward();
}
