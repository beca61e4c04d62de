// Stand-in for piemods.Protect, the app-protection library the original build loads natively
// (not served by any registry). Its start hook does nothing here; it grants no licence and
// passes no check.
package piemods;

public final class Protect {
    private Protect() {
    }

    /** The library's start hook, called once when the application class loads. */
    public static void initDcc() {
    }
}
