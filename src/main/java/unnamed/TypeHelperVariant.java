package unnamed;

/** A TypeHelper of a special kind (TypeHelper.isSpecialCase is true for it). */
public class TypeHelperVariant extends TypeHelper {
    public TypeHelperVariant(int type) {
        super(type);
    }
}
