package unnamed;

import android.content.Context;
import android.view.View;

/** A view that draws tiles of a large image and redraws when new tiles are ready. */
public class TileHost extends View {
    public TileManager tileManager;

    public TileHost(Context context) {
        super(context);
    }

    /** Marks the whole view dirty so the next frame draws the tiles decoded since the last one. */
    public static void refreshTiles(TileHost host) {
        if (host.tileManager != null) {
            host.tileManager.dirtyRect.set(0, 0, host.getWidth(), host.getHeight());
        }
        host.invalidate();
    }
}
