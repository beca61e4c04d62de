/*
 * Offers several unrelated orderings behind one Comparator; the mode given at construction picks
 * the branch, and each branch casts both arguments to the type it expects. DEFAULT uses mode 0,
 * which orders text nodes by their bounds. Several branches swap the arguments to get a descending
 * order. Kotlin's compareValues, used in several modes, ranks null before any non-null value.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
  public static final SortComparator DEFAULT = new SortComparator(0);
  public final int mode;

  public SortComparator(int mode) {
    this.mode = mode;
  }

  @Override // java.util.Comparator
  public final int compare(Object a, Object b) {
    int compare;
    switch (this.mode) {
      case 0:
        TextNode textNode = (TextNode) a;
        TextNode textNode2 = (TextNode) b;
        NodeBounds bounds = textNode.getBounds();
        NodeBounds otherBounds = textNode2.getBounds();
        // Rightmost first: right 50 comes before right 30. Ties go to smaller top, then smaller
        // bottom, then larger left.
        compare = Float.compare(otherBounds.right, bounds.right);
        if (compare == 0) {
          compare = Float.compare(bounds.top, otherBounds.top);
          if (compare == 0) {
            compare = Float.compare(bounds.bottom, otherBounds.bottom);
            if (compare == 0) {
              compare = Float.compare(otherBounds.left, bounds.left);
            }
          }
        }
        return compare;
      case 1:
        int[] first = (int[]) a;
        int[] second = (int[]) b;
        // Ascending by element 0, so [3, ...] comes before [7, ...] because 3 - 7 is negative.
        return first[0] - second[0];
      case 2:
        // Ascending by sortKey, with null keys first.
        return ComparisonsKt.compareValues(((SortEntry) a).sortKey, ((SortEntry) b).sortKey);
      case 3:
        // Descending priority: 9 comes before 4.
        return ((RankedItem) b).getPriority() - ((RankedItem) a).getPriority();
      case 4:
        // The entries are swapped, so larger Double values come first.
        return ComparisonsKt.compareValues(
            (Double) ((Map.Entry) b).getValue(), (Double) ((Map.Entry) a).getValue());
      case 5:
        float z1 = ViewElevationCompat.getZ((View) a);
        float z2 = ViewElevationCompat.getZ((View) b);
        // Highest Z first, so the most raised view sorts to the front.
        return z1 > z2 ? -1 : z1 < z2 ? 1 : 0;
      case 6:
        PrefetchTask task = (PrefetchTask) a;
        PrefetchTask otherTask = (PrefetchTask) b;
        RecyclerView recyclerView = task.view;
        // Tasks with a RecyclerView come before tasks without one.
        if ((recyclerView == null) != (otherTask.view == null)) {
          return recyclerView == null ? 1 : -1;
        }
        boolean immediate = task.immediate;
        // Among tasks with equal immediate flags, higher view velocity comes first, then smaller
        // distance to the item. A task with immediate set comes before one without.
        if (immediate == otherTask.immediate) {
          compare = otherTask.viewVelocity - task.viewVelocity;
          if (compare != 0) {
            return compare;
          }
          compare = task.distanceToItem - otherTask.distanceToItem;
          if (compare != 0) {
            return compare;
          }
          return 0;
        } else if (!immediate) {
          return 1;
        }
        return -1;
      case 7:
        // Swapped arguments put entries that have their bitmap icon before the rest (AppEntry
        // keeps its icon as a bitmap).
        return ComparisonsKt.compareValues(
            ((AppEntry) b).icon != null,
            ((AppEntry) a).icon != null);
      case 8:
        // Ascending by order; Integer.compare avoids subtracting the values.
        return Integer.compare(((OrderedItem) a).order, ((OrderedItem) b).order);
      case 9:
        // Compares string forms, with null arguments sorting first.
        return ComparisonsKt.compareValues(a == null ? null : a.toString(), b != null ? b.toString() : null);
      default:
        ActivityTransition activityTransition = (ActivityTransition) a;
        ActivityTransition activityTransition2 = (ActivityTransition) b;
        RewardAdCallback.checkNotNull(activityTransition);
        RewardAdCallback.checkNotNull(activityTransition2);
        // Ascending by activity type, then by transition type.
        int activityType = activityTransition.getActivityType();
        int activityType2 = activityTransition2.getActivityType();
        if (activityType != activityType2) {
          // Returns only 1 or -1 rather than the difference of the two types.
          return activityType >= activityType2 ? 1 : -1;
        }
        int transitionType = activityTransition.getTransitionType();
        int transitionType2 = activityTransition2.getTransitionType();
        if (transitionType == transitionType2) {
          return 0;
        }
        return transitionType >= transitionType2 ? 1 : -1;
    }
  }
}
