package unnamed;

/**
 * A float property of a ScalableView (ScaleYProperty: its vertical scale).
 */
public abstract class FloatProperty {
    public abstract void setValue(ScalableView view, float value);
    
    public abstract float getValue(ScalableView view);
}
