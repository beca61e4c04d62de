/*
 * Adapts the platform InputContentInfo to InputContentHost, and every getter and requestPermission
 * forward to the one wrapped instance. One constructor builds that instance from a content URI, a
 * description and a link URI. The other takes an existing object and casts it, so any other type
 * throws ClassCastException. getInputContentInfo returns the wrapped instance itself.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentWrapper implements InputContentHost {
   public final InputContentInfo info;

   public InputContentWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.info = new InputContentInfo(contentUri, description, linkUri);
   }

   public InputContentWrapper(Object inputContentInfo) {
      this.info = (InputContentInfo)inputContentInfo;
   }

   @Override
   public final ClipDescription getDescription() {
      return this.info.getDescription();
   }

   @Override
   public final Uri getContentUri() {
      return this.info.getContentUri();
   }

   @Override
   public final Uri getLinkUri() {
      return this.info.getLinkUri();
   }

   @Override
   public final Object getInputContentInfo() {
      return this.info;
   }

   @Override
   public final void requestPermission() {
      this.info.requestPermission();
   }
}
