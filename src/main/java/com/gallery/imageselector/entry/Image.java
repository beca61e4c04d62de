package com.gallery.imageselector.entry;

import android.net.Uri;

/** A picture or video of the device's gallery: path, content uri, time, name, size, picked. */
public class Image {
    public String path;
    public Uri uri;
    public long time;
    public String name;
    public long size;
    public boolean selected;

    public Image() {
    }

    public Image(String path, Uri uri, long time, String name, long size) {
        this.path = path;
        this.uri = uri;
        this.time = time;
        this.name = name;
        this.size = size;
    }
}
