package com.welrovan.lib.theme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.wallpaperpicker.WallpaperCropActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.WallpaperRepository;

/**
 * Lists the wallpapers the store saved on the device; the list is read again on update. A tap sets
 * one through the crop screen.
 */
public class WallpaperSelectActivity extends AppCompatActivity {
    /** Reads the saved wallpapers into the list. */
    public static class WallpaperHandler {
        private final ArrayAdapter<String> adapter;
        public final ArrayList<String> paths = new ArrayList<>();

        public WallpaperHandler(ArrayAdapter<String> adapter) {
            this.adapter = adapter;
        }

        public void update() {
            paths.clear();
            paths.addAll(WallpaperRepository.getInstance().getLocalWallpapers());
            adapter.clear();
            for (String path : paths) {
                adapter.add(new File(path).getName());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /** Null until the screen is built. */
    public WallpaperHandler wallpaperHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        // A tap opens the crop screen on that wallpaper, which sets it.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this,
                WallpaperCropActivity.class).setData(Uri.fromFile(new File(wallpaperHandler.paths.get(position))))));
        setContentView(list);
        wallpaperHandler = new WallpaperHandler(adapter);
        wallpaperHandler.update();
    }
}
