package unnamed;

/** Set on the icon editor for replacing an icon; the editor calls nothing on it. */
public interface IconReplaceListener {
}
