/*
 * Concrete BaseBuilder whose only work is passing its BaseMessage to super.
 */
package unnamed;

public final class FrameHolder extends BaseBuilder {
    public FrameHolder(BaseMessage header) {
        super(header);
    }
}
