/*
 * Holds the caller's entry list as given and shows each entry as one text row of its title.
 * SimpleSpinner sets this adapter on its popup, and a click there looks the entry up again through
 * getItem. The row id is the entry's own id.
 */
package com.mi.launcher.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Lists the titles of a {@link SimpleSpinner}'s drop-down entries, one text row each. */
public final class SimpleDropDownAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<SimpleDropDownAdapter$DropDownItem> mItems;

    public SimpleDropDownAdapter(Context context, ArrayList<SimpleDropDownAdapter$DropDownItem> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public SimpleDropDownAdapter$DropDownItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The entry's int id widens to the long row id that item click listeners receive.
        return mItems.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when it is a TextView; otherwise it inflates the platform's
        // one-line list item, whose root is a TextView, without attaching it to the parent.
        TextView row = (TextView) (convertView instanceof TextView ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(mItems.get(position).title);
        return row;
    }
}
