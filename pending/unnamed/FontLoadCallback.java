/*
 * Passes font-loading outcomes back to a FontRequest. A failure, or a load that did not come from
 * the cache, sets the request's retrieved flag and calls onFontReady on the callback held in
 * callbackRef, if that reference still yields one.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends UnsafeCas {
   public final FontRequest holder;

   public FontLoadCallback(FontRequest holder) {
      this.holder = holder;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      this.holder.retrieved = true;
      FontCallback callback = (FontCallback) this.holder.callbackRef.get();
      if (callback != null) {
         callback.onFontReady();
      }
   }

   @Override
   public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
      // A cache hit leaves retrieved unchanged and skips the callback, so only a fresh load or a
      // failure triggers onFontReady.
      if (!fromCache) {
         this.holder.retrieved = true;
         FontCallback callback = (FontCallback) this.holder.callbackRef.get();
         if (callback != null) {
            callback.onFontReady();
         }
      }
   }
}
