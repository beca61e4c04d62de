/*
 * Loads one resource, either from app assets or from a content URI as chosen by type, and later
 * closes what it loaded. execute opens the data through the abstract open methods, stores it in
 * data and hands it to the callback. run closes that stored data, so it belongs after execute.
 * Subclasses supply the opening and closing for their concrete data class.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class DataFetcher implements DataSourceFetcher {

   /**
    * source and key must match the type: an AssetManager and a String path for type 0, and a
    * ContentResolver and a Uri for any other type, or the casts in execute fail.
    */
   public final Object source;
   public final Comparable key;
   public Object data;
   public final int type;

   public DataFetcher(Object source, Comparable key, int type) {
      this.type = type;
      this.source = source;
      this.key = key;
   }

   private final void onReleaseAsset() {
   }

   private final void onReleaseUri() {
   }

   public abstract Object openUriData(ContentResolver resolver, Uri uri) throws FileNotFoundException;

   public abstract void closeResource(Object data) throws IOException;

   public abstract Object openAssetData(AssetManager assets, String path) throws IOException;

   @Override
   public final void cancel() {
      int type = this.type;
   }

   @Override
   public final void execute(FetchPriority priority, FetchCallback callback) {
      switch(this.type) {
      case 0:
         try {
            Object assetData = this.openAssetData((AssetManager)this.source, (String)this.key);
            this.data = assetData;
            callback.onDataReady(assetData);
            break;
         } catch (IOException e) {
            Log.isLoggable("AssetPathFetcher", 3);
            // On failure data keeps its earlier value, and only onLoadFailed is called.
            callback.onLoadFailed(e);
            return;
         }
      default:
         try {
            Object uriData = this.openUriData((ContentResolver)this.source, (Uri)this.key);
            this.data = uriData;
            callback.onDataReady(uriData);
            break;
         } catch (FileNotFoundException e) {
            Log.isLoggable("LocalUriFetcher", 3);
            callback.onLoadFailed(e);
            return;
         }
      }

   }

   @Override
   public final int getPriority() {
      // Every type reports priority 1.
      switch(this.type) {
      case 0:
      default:
         return 1;
      case 1:
         return 1;
      }
   }

   /**
    * Close errors are swallowed, and a null data, as after a failed load, is skipped.
    */
   @Override
   public final void run() {
      switch(this.type) {
      case 0:
         if (this.data != null) {
            try {
               this.closeResource(this.data);
            } catch (IOException e) {
            }
         }

         return;
      default:
         if (this.data != null) {
            try {
               this.closeResource(this.data);
            } catch (IOException e) {
            }
         }

      }
   }
}
