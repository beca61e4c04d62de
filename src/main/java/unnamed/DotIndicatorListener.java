/*
 * Keeps a row of dot images in step with the selected page by switching each dot between two
 * background resources; scroll callbacks are ignored.
 */
package unnamed;

import android.widget.ImageView;

import java.util.ArrayList;

public final class DotIndicatorListener implements PageSelectionListener {
   public ArrayList dots;
   public int pageCount;
   public int selectedResId;
   public int unselectedResId;

   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public final void onPageSelected(int position) {
      for(int index = 0; index < this.pageCount; ++index) {
         // The modulo maps looping pagers onto the dots, e.g. with 4 pages, position 9 selects dot
         // 1. A pageCount of 0 skips the loop entirely.
         if (position % this.pageCount == index) {
            ((ImageView)this.dots.get(index)).setBackgroundResource(this.selectedResId);
         } else {
            ((ImageView)this.dots.get(index)).setBackgroundResource(this.unselectedResId);
         }
      }

   }
}
