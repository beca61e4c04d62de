package unnamed;

/** Told when a live effect parameter changes, by name. */
public interface ParamListener {
    void applyEffectParam(String name, float value);
}
