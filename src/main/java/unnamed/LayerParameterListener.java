package unnamed;

/** Hands a parameter bar's value to one layer (layerIndex) of the wallpaper that owner holds. */
public final class LayerParameterListener implements ParameterChangeListener {
    public final ObjectHolder owner;
    public final int layerIndex;

    public LayerParameterListener(ObjectHolder owner, int layerIndex) {
        this.owner = owner;
        this.layerIndex = layerIndex;
    }
}
