package unnamed;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float f, float f2, float f3, float f4) {
        this.draggedAlpha = f;
        this.focusedAlpha = f2;
        this.hoveredAlpha = f3;
        this.pressedAlpha = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        return this.draggedAlpha == ((RippleAlpha)obj).draggedAlpha && this.focusedAlpha == ((RippleAlpha)obj).focusedAlpha && this.hoveredAlpha == ((RippleAlpha)obj).hoveredAlpha && this.pressedAlpha == ((RippleAlpha)obj).pressedAlpha;
    }

    @Override
    public final int hashCode() {
        int hash = StringUtils2.hashFloat(StringUtils2.hashFloat(Float.floatToIntBits(this.draggedAlpha) * 31, this.focusedAlpha, 31), this.hoveredAlpha, 31);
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
