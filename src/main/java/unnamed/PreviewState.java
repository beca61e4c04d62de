package unnamed;

import java.util.ArrayList;

/**
 * The state of a preview: the items it shows, in drawing order. Loading and Ready are the states
 * a preview goes through while its content is prepared.
 */
public class PreviewState {
    public final ArrayList items = new ArrayList();
}
