package unnamed;

/** Set on a parallax parameter bar; the bar's listener hands the value to the layer it names. */
public interface ParameterChangeListener {
}
