package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The app's typed Glide request (what Glide's generated API names GlideRequest): a RequestBuilder
 * that loads into a view with N.
 */
public class GlideRequest<T> extends RequestBuilder<T> {
    public GlideRequest(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /** Loads the image into the view. */
    public void N(ImageView view) {
        into(view);
    }
}
