package com.lib.parallax.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Previews a parallax wallpaper: its layer pictures drawn over each other. The next button
 * cycles through the path groups (ClickDispatcher3 kind 15); apply saves the layers
 * (ClickActionListener kind 18).
 */
public class ParallaxPreviewActivity extends Activity {
    public final ArrayList<Object> wallpaperLayers = new ArrayList<>();
    public final ArrayList<Object> pictures = new ArrayList<>();
    public final LinkedList<ArrayList<String>> pathGroups = new LinkedList<>();
    public final ArrayList<String> wallpaperPaths = new ArrayList<>();
    public int pathIndex;
    public PreviewView previewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewView = new PreviewView(this);
        setContentView(previewView);
    }

    /** Draws the layer pictures of the current paths, first at the back. */
    public static class PreviewView extends View {
        private final ArrayList<Bitmap> layers = new ArrayList<>();

        public PreviewView(Context context) {
            super(context);
        }

        public void setWallpaperPaths(ArrayList<String> paths) {
            layers.clear();
            for (String path : paths) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    layers.add(bitmap);
                }
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Bitmap layer : layers) {
                canvas.drawBitmap(layer, null, new android.graphics.Rect(0, 0, getWidth(), getHeight()), null);
            }
        }
    }
}
