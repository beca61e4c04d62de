/*
 * Renders each row of the icon source list as a text label with an icon at its start. The label
 * comes from the adapter's string list, and the icon comes from a parallel drawables list at the
 * same position.
 */
package com.mi.launcher;

import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

final class EditItemInfo$SelectIconAdapter extends ArrayAdapter<String> {
    final int mResId;
    /**
     * Must hold one drawable per label, in the same order, or getView fails with an index error.
     */
    final ArrayList drawables;
    final EditItemInfo owner;

    public EditItemInfo$SelectIconAdapter(EditItemInfo editItemInfo, ContextThemeWrapper contextThemeWrapper, ArrayList list, ArrayList drawables) {
        super(contextThemeWrapper, R.layout.add_list_item, list);
        this.owner = editItemInfo;
        this.mResId = R.layout.add_list_item;
        this.drawables = drawables;
    }

    @Override
    public final View getView(final int position, View view, final ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(mResId, null);
        }

        // The row layout's root view is used directly as the TextView, so that layout must have a
        // TextView at its root.
        TextView textView = (TextView) view;
        if (textView != null) {
            textView.setText(getItem(position));
            textView.setCompoundDrawablesWithIntrinsicBounds((Drawable) drawables.get(position), null, null, null);
            textView.setCompoundDrawablePadding((int) EditItemInfo.getLauncher(owner).getResources().getDimension(R.dimen.edit_icon_drawable_padding));
        }

        return view;
    }
}
