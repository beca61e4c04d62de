package com.collection.dalnorio.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.IconAdapter;

/**
 * The widget editor's background section: a row of background pictures (drawable ids), the
 * chosen one marked. In the alternate mode the transparent background sits at index 50, else at
 * 52. Decoded pictures are cached by size and id.
 */
public class BackgroundSectionView extends SectionView {
    public final ArrayList<Integer> backgroundIds = new ArrayList<>();
    public boolean alternateMode;
    public int selectedIndex = -1;
    /** An eighth of the heap, counted in kilobytes. */
    public final LruCache<Integer, Bitmap> bitmapCache =
            new LruCache<Integer, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024L / 8L)) {
                @Override
                protected int sizeOf(Integer key, Bitmap value) {
                    return value.getByteCount() / 1024;
                }
            };
    public final RecyclerView rv;

    public BackgroundSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_bg, this, true);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.k_settings_background_section);
        rv = findViewById(R.id.rv_editable_items);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rv.setAdapter(new IconAdapter(this, context));
    }
}
