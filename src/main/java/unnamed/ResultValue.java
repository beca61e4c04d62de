package unnamed;

/** A value a suspended call is resumed with. */
public class ResultValue {
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }
}
