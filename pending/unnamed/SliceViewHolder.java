/*
 * Row holder for a slice list. It forwards clicks to the adapter's parent slice view and mirrors
 * touches onto a foreground view's pressed state and ripple hotspot. Both handlers read their
 * state from the adapter, which holds the parent view and the touch tracker.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.slice.widget.SliceChildView;
import androidx.slice.widget.SliceView;

public final class SliceViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, View.OnClickListener {
	public final SliceChildView childView;
	public final SliceRowAdapter adapter;

	public SliceViewHolder(SliceRowAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		// Rows whose view is not a SliceChildView keep a null childView.
		this.childView = itemView instanceof SliceChildView ? (SliceChildView) itemView : null;
	}

	@Override
	public final void onClick(View v) {
		if (SliceViewHolder.this.adapter.parentView != null) {
			// The clicked view's tag must be an int array, and it becomes the click info before
			// the parent's click runs.
			SliceViewHolder.this.adapter.parentView.setClickInfo((int[]) v.getTag());
			SliceViewHolder.this.adapter.parentView.performClick();
		}
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		final SliceRowAdapter adapter = SliceViewHolder.this.adapter;
		ForegroundTouchTracker helper = adapter.touchTracker;
		if (helper != null) {
			final int[] location = helper.location;
			SliceView sliceView = helper.sliceView;
			// While x is null, a slice with no content or no primary action clears the pressed
			// state and returns here, so no ripple is shown.
			if (sliceView != null && sliceView.x == null) {
				SliceContentInfo content = sliceView.a;
				if (content == null || content.getPrimaryAction(sliceView.getContext()) == null) {
					helper.foreground.setPressed(false);
					return false;
				}
			}
			helper.foreground.getLocationOnScreen(location);
			// Raw screen coordinates minus the foreground's screen position give a local hotspot:
			// a touch at 300,500 over a foreground at 100,400 gives 200,100.
			final int x = (int) (event.getRawX() - location[0]);
			final int y = (int) (event.getRawY() - location[1]);
			helper.foreground.getBackground().setHotspot(x, y);
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
			// Any move ends the pressed look, as do up and cancel.
			case MotionEvent.ACTION_MOVE: {
				helper.foreground.setPressed(false);
				break;
			}
			case MotionEvent.ACTION_DOWN: {
				helper.foreground.setPressed(true);
				break;
			}
			}
		}
		// Returning false leaves the touch unconsumed, so the row's normal click handling still
		// runs.
		return false;
	}
}
