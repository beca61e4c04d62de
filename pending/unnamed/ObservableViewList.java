/*
 * An ArrayList of Views that reports changes made through its overridden methods to a
 * ChangeObserver2, as an event code plus a range built by obtainRange(start, count). Insertions
 * send code 2, set sends code 1, and removals send code 4. Single-item add goes through addView,
 * which also records the view's bottom margin in bottomMargins, and remove(Object) drops that
 * entry again. The lookup methods contains, indexOf and lastIndexOf answer false or -1 for
 * non-View arguments without searching. A null argument is passed on to ArrayList.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class ObservableViewList extends ArrayList implements List {
  /**
   * Transient, so Java serialization skips it; the null checks below matter only when the field is
   * left unset after deserialization.
   */
  public final transient ChangeObserver2 observer = new ChangeObserver2();
  /**
   * Maps each View added through addView to the bottom margin it had when added, as an Integer.
   */
  public final HashMap bottomMargins = new HashMap();

  public final void addView(View view) {
    int bottomMargin;
    addItem(view);
    // Views whose layout params carry no margins are recorded with a margin of 0.
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      bottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
    } else {
      bottomMargin = 0;
    }
    this.bottomMargins.put(view, Integer.valueOf(bottomMargin));
  }

  @Override // java.util.List
  public final void add(int i, Object obj) {
    super.add(i, obj);
    notifyRangeChanged(i, 1);
  }

  @Override // java.util.ArrayList, java.util.Collection
  public final boolean addAll(Collection collection) {
    // The size is read before appending so the event starts at the first new index; for example, 3
    // items plus a 2-item collection reports range (3, 2).
    int size = super.size();
    boolean addAll = super.addAll(collection);
    // ArrayList.addAll returns false for an empty collection, so no event is sent then.
    if (addAll) {
      notifyRangeChanged(size, super.size() - size);
    }
    return addAll;
  }

  public final boolean addItem(Object obj) {
    super.add(obj);
    // After the append, size() - 1 is the new item's index; for example, the fifth item reports
    // range (4, 1).
    notifyRangeChanged(super.size() - 1, 1);
    return true;
  }

  @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
  public final void clear() {
    // The old size is kept so the removal event can cover (0, size); clearing an empty list sends
    // nothing.
    int size = super.size();
    super.clear();
    if (size != 0) {
      ChangeObserver2 changeObserver2 = this.observer;
      if (changeObserver2 != null) {
        changeObserver2.notifyCallbacks(this, 4, ChangeObserver2.obtainRange(0, size));
      }
    }
  }

  @Override // java.util.ArrayList, java.util.List, java.util.Collection
  public final boolean contains(Object obj) {
    if (obj != null && !(obj instanceof View)) {
      return false;
    }
    return super.contains((View) obj);
  }

  // Event type 2: items inserted
  public final void notifyRangeChanged(int start, int count) {
    ChangeObserver2 changeObserver2 = this.observer;
    if (changeObserver2 != null) {
      changeObserver2.notifyCallbacks(this, 2, ChangeObserver2.obtainRange(start, count));
    }
  }

  public final boolean removeItem(Object obj) {
    // indexOf finds only the first occurrence, and going through remove(int) sends the code 4
    // event.
    int indexOf = indexOf(obj);
    if (indexOf >= 0) {
      remove(indexOf);
      return true;
    }
    return false;
  }

  @Override // java.util.ArrayList, java.util.List, java.util.Collection
  public final int indexOf(Object obj) {
    if (obj != null && !(obj instanceof View)) {
      return -1;
    }
    return super.indexOf((View) obj);
  }

  @Override // java.util.ArrayList, java.util.List, java.util.Collection
  public final int lastIndexOf(Object obj) {
    if (obj != null && !(obj instanceof View)) {
      return -1;
    }
    return super.lastIndexOf((View) obj);
  }

  @Override // java.util.ArrayList, java.util.List, java.util.Collection
  public final boolean remove(Object obj) {
    if (!(obj instanceof View)) {
      return false;
    }
    View view = (View) obj;
    boolean removeItem = removeItem(view);
    // The margin entry is dropped only after the view was actually found and removed.
    if (removeItem) {
      this.bottomMargins.remove(view);
    }
    return removeItem;
  }

  @Override // java.util.ArrayList
  public final void removeRange(int fromIndex, int toIndex) {
    super.removeRange(fromIndex, toIndex);
    // For example, removing 2 up to 5 takes out indices 2, 3 and 4 and reports range (2, 3).
    int count = toIndex - fromIndex;
    ChangeObserver2 changeObserver2 = this.observer;
    if (changeObserver2 != null) {
      changeObserver2.notifyCallbacks(this, 4, ChangeObserver2.obtainRange(fromIndex, count));
    }
  }

  @Override // java.util.ArrayList, java.util.List
  public final Object set(int i, Object obj) {
    Object previous = super.set(i, obj);
    ChangeObserver2 changeObserver2 = this.observer;
    if (changeObserver2 != null) {
      changeObserver2.notifyCallbacks(this, 1, ChangeObserver2.obtainRange(i, 1));
    }
    return previous;
  }

  @Override // java.util.ArrayList, java.util.List, java.util.Collection
  public final boolean add(Object obj) {
    // The cast throws ClassCastException for a non-View argument, so every element added this way
    // is a View with a margin entry.
    addView((View) obj);
    return true;
  }

  @Override // java.util.ArrayList, java.util.List, java.util.Collection
  public final boolean addAll(int i, Collection collection) {
    boolean addAll = super.addAll(i, collection);
    if (addAll) {
      // The reported count is the collection's size, inserted starting at index i.
      notifyRangeChanged(i, collection.size());
    }
    return addAll;
  }

  @Override // java.util.ArrayList, java.util.List
  public final Object remove(int i) {
    Object removed = super.remove(i);
    ChangeObserver2 changeObserver2 = this.observer;
    if (changeObserver2 != null) {
      changeObserver2.notifyCallbacks(this, 4, ChangeObserver2.obtainRange(i, 1));
    }
    return removed;
  }
}
