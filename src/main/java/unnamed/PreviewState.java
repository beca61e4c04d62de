package unnamed;

import java.util.ArrayList;

/** The items a parallax preview shows, in drawing order. */
public class PreviewState {
    public final ArrayList items = new ArrayList();
}
