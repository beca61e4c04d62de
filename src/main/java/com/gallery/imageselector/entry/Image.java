package com.gallery.imageselector.entry;

import android.net.Uri;

/** A picture or video of the device's gallery: path, content uri, time, name, size, picked, and a
 * video's length in milliseconds (0 for a picture). */
public class Image {
    public String path;
    public Uri uri;
    public long time;
    public String name;
    public long size;
    public boolean selected;
    public long duration;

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
