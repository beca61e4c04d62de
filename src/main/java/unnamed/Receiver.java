package unnamed;

/** Told when the icon editor's chosen apps are set; the views call nothing on it themselves. */
public interface Receiver {
}
