package unnamed;

/** The field layout of a lite message: its default instance, the info string and the field objects. */
public final class SchemaInfo {
    public final BaseMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public SchemaInfo(BaseMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
