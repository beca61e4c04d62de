package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Where an image load delivers: it follows the load's life (start, stop, destroy), is told when
 * the load starts, fails, is cleared or is ready with its drawable, and keeps the load's request.
 */
public interface k46 {
    void onStart();

    void onStop();

    void onDestroy();

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(Object resource);

    void onLoadCleared(Drawable placeholder);

    void getSize(ur5 cb);

    void removeCallback(ur5 cb);

    void setRequest(e05 request);

    e05 getRequest();
}
