package unnamed;

import java.util.ArrayList;

/** What a parallax wallpaper draws: its layers, back to front. */
public final class ParallaxRenderer {
    public final ArrayList<ParallaxLayer> layers = new ArrayList<>();
}
