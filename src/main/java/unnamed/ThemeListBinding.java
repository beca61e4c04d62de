/*
 * Binds the theme list layout: a LinearLayout root, a text view and a RecyclerView, keeping only
 * the RecyclerView. It binds no variables, so a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

public final class ThemeListBinding extends ViewDataBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   public final RecyclerView themeList;

   static {
      // Maps view ids to slots in the bindings array; slot 0 is the root, so the text view goes to
      // 1 and the list to 2.
      sViewsWithIds.put(R.id.textView, 1);
      sViewsWithIds.put(R.id.theme_rv, 2);
   }

   public ThemeListBinding(View root) {
      super(root, 0, null);
      // Three slots: root plus the two views.
      Object[] bindings = ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds);
      TextView textView = (TextView)bindings[1];
      LinearLayout rootLayout = (LinearLayout)bindings[0];
      RecyclerView recyclerView = (RecyclerView)bindings[2];
      this.themeList = recyclerView;
      this.mDirtyFlags = -1L;
      rootLayout.setTag(null);
      this.setRootTag(root);
      synchronized(this) {
         // Setting the flag to 1 marks a pending bind, which requestRebind schedules.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Clearing the flag makes hasPendingBindings return false until the next rebind request.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }
}
