/*
 * Inflates the position row layout and keeps references to its title text and position container,
 * so other code can fill in text or attach handlers; the row icon is looked up but held only
 * locally.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mi.launcher.cool.R;

public class PositionView extends SectionView {
    public final TextView titleEdit;
    public final LinearLayout positionLayout;

    public PositionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.edititem_position, this, true);

        ImageView iv = findViewById(R.id.iv_position);
        titleEdit = findViewById(R.id.ed_title);
        positionLayout = findViewById(R.id.ll_position);
    }

}
