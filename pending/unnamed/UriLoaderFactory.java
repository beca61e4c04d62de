/*
 * Loader factory for Uri models. a accepts a Uri only on API 29 and above when
 * HotWordParser.isSupportedUri agrees. b wraps the Uri in a yx3 that pairs a SourceKey with a
 * UriDataFetcher, which gets the context, both loaders, the requested size, the options and
 * uriLoader.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriLoaderFactory implements zx3 {
   public final Context context;
   public final zx3 fileLoader;
   public final Class uriLoader;
   public final zx3 uri;

   public UriLoaderFactory(Context context, zx3 fileLoader, zx3 uri, Class uriLoader) {
      // Keeps the application context rather than the caller's own context.
      this.context = context.getApplicationContext();
      this.fileLoader = fileLoader;
      this.uri = uri;
      this.uriLoader = uriLoader;
   }

   @Override
   public final yx3 b(Object model, int width, int height, Constraints2 options) {
      Uri source = (Uri)model;
      return new yx3(new SourceKey(source), new UriDataFetcher(this.context, this.fileLoader, this.uri, source, width, height, options, this.uriLoader));
   }

   @Override
   public final boolean a(Object model) {
      Uri source = (Uri)model;
      return Build.VERSION.SDK_INT >= 29 && HotWordParser.isSupportedUri(source);
   }
}
