package unnamed;

/** Holds one value that is set later (the wallpaper controller a settings panel edits). */
public final class ObjectHolder {
    public Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
