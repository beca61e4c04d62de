package unnamed;

/** Owns an ad load and keeps its state ("loading", "suc", or AdProviderManager.IDLE). */
public interface AdStateOwner {
    void setState(String state);
}
