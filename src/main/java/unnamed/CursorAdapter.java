/*
 * Backs a list adapter with a database Cursor, moving the shared cursor to each requested row
 * before passing it to the subclass's bindView. changeCursor installs a cursor: it moves the
 * content and data-set observers from the old cursor to the new one, records the "_id" column,
 * sets dataValid and notifies listeners. Every read method checks dataValid before touching the
 * cursor. The replaced cursor is closed at the end, so callers must not keep using it. getFilter
 * creates one CursorFilter bound to this adapter on first use and reuses it afterwards.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

public abstract class CursorAdapter extends BaseAdapter implements Filterable {

   /**
    * The getters move this cursor's position, so after any call it points at the row last
    * requested.
    */
   public Cursor cursor;
   /**
    * Set when changeCursor installs a non-null cursor and cleared when it gets null; while false,
    * the read methods return 0 or null.
    */
   public boolean dataValid;
   public boolean requeryEnabled;
   public CursorFilter filter;
   public ContentChangeObserver changeObserver;
   public CursorDataSetObserver dataSetObserver;
   /**
    * Column index of "_id" in the current cursor, or -1 after the cursor is removed; getItemId
    * reads it.
    */
   public int rowIdColumn;

   public abstract void bindView(View view, Cursor cursor);
   public abstract String convertToString(Cursor cursor);
   public abstract View newView(ViewGroup viewGroup);

   public void changeCursor(Cursor newCursor) {
      Cursor oldCursor = this.cursor;
      // Passing the current cursor again is a no-op: oldCursor is cleared, so nothing is
      // re-registered, notified or closed.
      if (newCursor == oldCursor) {
         oldCursor = null;
      } else {
         if (oldCursor != null) {
            ContentChangeObserver cco = this.changeObserver;
            if (cco != null) {
               oldCursor.unregisterContentObserver(cco);
            }
            CursorDataSetObserver dso = this.dataSetObserver;
            if (dso != null) {
               oldCursor.unregisterDataSetObserver(dso);
            }
         }
         this.cursor = newCursor;
         if (newCursor != null) {
            ContentChangeObserver cco = this.changeObserver;
            if (cco != null) {
               newCursor.registerContentObserver(cco);
            }
            CursorDataSetObserver dso = this.dataSetObserver;
            if (dso != null) {
               newCursor.registerDataSetObserver(dso);
            }
            // getColumnIndexOrThrow throws when the cursor has no "_id" column, and at that point
            // the cursor is already stored and its observers are registered.
            this.rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            this.dataValid = true;
            notifyDataSetChanged();
         } else {
            this.rowIdColumn = -1;
            this.dataValid = false;
            notifyDataSetInvalidated();
         }
      }
      // Closing comes last, after the observers have been detached and listeners told about the
      // new data.
      if (oldCursor != null) {
         oldCursor.close();
      }
   }

   @Override
   public final int getCount() {
      if (this.dataValid) {
         Cursor cursor = this.cursor;
         if (cursor != null) {
            return cursor.getCount();
         }
      }
      return 0;
   }

   @Override
   public View getDropDownView(int position, View convertView, ViewGroup parent) {
      if (this.dataValid) {
         this.cursor.moveToPosition(position);
         if (convertView == null) {
            // When no view is recycled, this cast requires the adapter to be a
            // DropDownCursorAdapter; any other subclass gets a ClassCastException here.
            DropDownCursorAdapter cca = (DropDownCursorAdapter) this;
            int layout = cca.dropDownLayout;
            convertView = cca.inflater.inflate(layout, parent, false);
         }
         bindView(convertView, this.cursor);
         return convertView;
      }
      return null;
   }

   @Override
   public final Filter getFilter() {
      if (this.filter == null) {
         CursorFilter cursorFilter = new CursorFilter();
         cursorFilter.adapter = this;
         this.filter = cursorFilter;
      }
      return this.filter;
   }

   @Override
   public final Object getItem(int position) {
      if (this.dataValid) {
         Cursor cursor = this.cursor;
         if (cursor != null) {
            cursor.moveToPosition(position);
            // Returns the shared cursor positioned on the row, so a later getter call moves what
            // the caller holds.
            return this.cursor;
         }
      }
      return null;
   }

   @Override
   public final long getItemId(int position) {
      if (this.dataValid) {
         Cursor cursor = this.cursor;
         // If the move fails, for example because the position is past the end, the result is 0
         // rather than the id of the previous row.
         if (cursor != null && cursor.moveToPosition(position)) {
            return this.cursor.getLong(this.rowIdColumn);
         }
      }
      return 0L;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      if (this.dataValid) {
         if (this.cursor.moveToPosition(position)) {
            if (convertView == null) {
               convertView = newView(parent);
            }
            bindView(convertView, this.cursor);
            return convertView;
         }
         // Reports the unreachable position through CoroutineErrors.error; null is returned only
         // if that call comes back.
         CoroutineErrors.error(StringUtils2.withPrefix(position, "couldn't move cursor to position "));
         return null;
      }
      // Reached when no valid cursor is installed, because getCount returns 0 in that state.
      CoroutineErrors.error("this should only be called when the cursor is valid");
      return null;
   }
}
