package unnamed;

/** A callback of an ad loader: its owner, whose state is set when the load ends. */
public class OwnerCallback {
    public final AdStateOwner owner;

    public OwnerCallback(AdStateOwner owner) {
        this.owner = owner;
    }
}
