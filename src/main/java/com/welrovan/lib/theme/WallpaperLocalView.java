package com.welrovan.lib.theme;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.BroadcastDispatchReceiver;
import unnamed.GridItemAdapter;
import unnamed.WallpaperRepository;

/**
 * The wallpaper tab's local page: the wallpapers saved on the device, in a grid; tapping one opens
 * it in the cropper to set it. The list is read again when a theme brings wallpapers or the
 * wallpaper changes (receiver).
 */
public class WallpaperLocalView extends TabView {
    public final Activity activity;
    public final Context context;
    public BroadcastDispatchReceiver receiver;
    /** The receiver that reloads the list once, then unregisters. */
    public BroadcastDispatchReceiver wallpaperReceiver;
    public WallpaperRepository repository;
    public ArrayList<String> wallpapers = new ArrayList<>();
    public ColorDrawable placeholder;
    public RecyclerView recyclerView;
    public GridItemAdapter adapter;
    public int columnCount = 3;
    public int itemWidth;
    public int itemHeight;

    public WallpaperLocalView(Activity activity, AttributeSet attrs) {
        super(activity, attrs);
        this.activity = activity;
        this.context = activity;
        LayoutInflater.from(activity).inflate(R.layout.wallpaper_local_view, this, true);
        receiver = new BroadcastDispatchReceiver(22, this);
        wallpaperReceiver = receiver;
    }
}
