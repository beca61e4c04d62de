package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

/**
 * Where an image load delivers: it follows the load's life (start, stop, destroy), is told when
 * the load starts, fails, is cleared or is ready with its drawable, and keeps the load's request
 * (Glide's Target, but told of a ready resource without a transition).
 */
public interface ImageLoadTarget {
    void onStart();

    void onStop();

    void onDestroy();

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(Object resource);

    void onLoadCleared(Drawable placeholder);

    void getSize(SizeReadyCallback cb);

    void removeCallback(SizeReadyCallback cb);

    void setRequest(Request request);

    Request getRequest();
}
