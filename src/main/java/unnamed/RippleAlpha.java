/*
 * Immutable group of four alpha values for the dragged, focused, hovered and pressed states, with
 * value equality, a hash and a readable string form.
 */
package unnamed;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        // Floats are compared with ==, so a NaN field never equals itself and 0.0 equals -0.0.
        return this.draggedAlpha == ((RippleAlpha)obj).draggedAlpha && this.focusedAlpha == ((RippleAlpha)obj).focusedAlpha && this.hoveredAlpha == ((RippleAlpha)obj).hoveredAlpha && this.pressedAlpha == ((RippleAlpha)obj).pressedAlpha;
    }

    @Override
    public final int hashCode() {
        // Starts from draggedAlpha's bits times 31 and passes that through hashFloat, first with
        // focusedAlpha and then with hoveredAlpha, each with multiplier 31.
        int hash = StringUtils2.hashFloat(StringUtils2.hashFloat(Float.floatToIntBits(this.draggedAlpha) * 31, this.focusedAlpha, 31), this.hoveredAlpha, 31);
        // pressedAlpha's bits are added last and are not multiplied.
        return Float.floatToIntBits(this.pressedAlpha) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RippleAlpha(draggedAlpha=");
        sb.append(this.draggedAlpha);
        sb.append(", focusedAlpha=");
        sb.append(this.focusedAlpha);
        sb.append(", hoveredAlpha=");
        sb.append(this.hoveredAlpha);
        sb.append(", pressedAlpha=");
        return ContextResolver.appendClosing(sb, this.pressedAlpha, ')');
    }
}
