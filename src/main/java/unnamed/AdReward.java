package unnamed;

/** What a rewarded ad gives: the reward's type and amount. */
public class AdReward {
    public final String type;
    public final int amount;

    public AdReward(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
