/*
 * Adapts a pager's state holder to LazyListInfo by reading its layout info, scroll position and
 * remeasure handle on every call. Nothing is cached, so each answer reflects the current layout.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import kotlin.collections.CollectionsKt;

public final class LazyPagerState implements LazyListInfo {
   public final PagerStateHolder source;

   public LazyPagerState(PagerStateHolder source) {
      this.source = source;
   }

   @Override
   public final int getItemCount() {
      return this.source.getLayoutInfo().totalItemsCount;
   }

   @Override
   public final int getLastVisibleIndex() {
      // CollectionsKt.last throws NoSuchElementException on an empty list, so check
      // hasVisibleItems first. The min keeps the result at or below itemCount - 1, e.g. index 12
      // with 10 items gives 9.
      return Math.min(this.getItemCount() - 1, ((VisibleItem)CollectionsKt.last(this.source.getLayoutInfo().visibleItems)).index);
   }

   @Override
   public final void remeasure() {
      RemeasureHandle remeasurement = this.source.remeasurement;
      if (remeasurement != null) {
         ((MeasuredNode)remeasurement).forceRemeasure();
      }

   }

   @Override
   public final boolean hasVisibleItems() {
      boolean hasItems;
      if (!this.source.getLayoutInfo().visibleItems.isEmpty()) {
         hasItems = true;
      } else {
         hasItems = false;
      }

      return hasItems;
   }

   @Override
   public final int getFirstVisibleIndex() {
      // Clamped at 0, so a negative stored index reads as the first page.
      return Math.max(0, ((ParcelableSnapshotMutableIntState)this.source.scrollPosition.indexState).i());
   }
}
