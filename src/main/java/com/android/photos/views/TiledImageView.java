package com.android.photos.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.TileManager;

/** Shows a large image (the wallpaper being cropped) decoded tile by tile by its renderer. */
public class TiledImageView extends FrameLayout {
    /** Draws the tiles that its tile manager has decoded. */
    public static class Renderer {
        public final TileManager tileManager = new TileManager();
    }

    public final Renderer renderer = new Renderer();

    public TiledImageView(Context context) {
        super(context);
    }

    public TiledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
