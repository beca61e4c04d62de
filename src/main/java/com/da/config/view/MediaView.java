/*
 * A frame that holds one media child at a time. Each setter builds a fresh view for the file and
 * swaps it in as the frame's only child, filling the frame.
 */
package com.da.config.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.File;

/** Shows one media file of a recommendation: a picture, an animation (in a web view) or a video. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void setImageView(File file) {
        ImageView view = new ImageView(getContext());
        // decodeFile returns null for a file it can't decode, which leaves the image empty.
        view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        show(view);
    }

    public void setWebView(File file) {
        WebView view = new WebView(getContext());
        view.loadUrl(Uri.fromFile(file).toString());
        show(view);
    }

    public void setVideoView(File file) {
        VideoView view = new VideoView(getContext());
        view.setVideoPath(file.getPath());
        show(view);
        // Playback starts only after the view is in the frame.
        view.start();
    }

    private void show(android.view.View view) {
        // Dropping the old child keeps only the newest media shown.
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
