package unnamed;

/** A listener handed to a section or holder whose owner only keeps it (the font style chooser's among them). */
public interface Listener {
}
