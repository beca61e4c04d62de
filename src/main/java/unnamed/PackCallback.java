package unnamed;

/** Told the icon pack once it is loaded, or that there is none; errors go to onError. */
public interface PackCallback extends ErrorListener {
    void onPackLoaded(Object pack);
}
