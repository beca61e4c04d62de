package com.welrovan.lib.theme;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.WallpaperRepository;

/** Lists the wallpapers the store saved on the device; the list is read again on update. */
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
        setContentView(list);
        wallpaperHandler = new WallpaperHandler(adapter);
        wallpaperHandler.update();
    }
}
