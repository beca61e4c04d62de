/*
 * Data binding for a recent-apps layout with an icon, a content layout and two recycler views. A
 * single dirty flag is its whole state. invalidateAll sets the flag and requests a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

public final class RecentAppsBinding extends ViewDataBinding {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      VIEWS_WITH_IDS.put(R.id.more_icon, 1);
      VIEWS_WITH_IDS.put(R.id.recent_apps_content, 2);
      VIEWS_WITH_IDS.put(R.id.recent_apps_content2, 3);
   }

   public RecentAppsBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView moreIcon, LinearLayout contentLayout, RecyclerView recentAppsContent, RecyclerView recentAppsContent2) {
      super(bindingComponent, root, moreIcon, contentLayout, recentAppsContent, recentAppsContent2);
   }

   @Override
   public final void executeBindings() {
      // The flag is read and written only under the instance lock, so threads see a consistent
      // value.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      // The rebind is requested after the lock is released.
      this.requestRebind();
   }
}
