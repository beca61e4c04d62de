/*
 * Inflates a count editor row with a title, minus and plus buttons and a number text, and seeds
 * iconCount from the number the layout text holds. The minus and plus clicks are handed to
 * listener objects that receive this view. setIconCount keeps the int field and the displayed text
 * in step, and iconCountListener is only stored here for other code to read.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import unnamed.ClickActionListener;
import unnamed.SmallIconCountSetListener;
import unnamed.ClickDispatcher3;

public class IconCountSmallView extends SectionView {
    public int iconCount;
    public SmallIconCountSetListener iconCountListener;
    public final TextView iconCountTextView;

    public IconCountSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_icon_count, this, true);

        TextView titleTextView = findViewById(R.id.tv_title);
        TextView minusTextView = findViewById(R.id.btn_delete);
        iconCountTextView = findViewById(R.id.num);
        TextView plusTextView = findViewById(R.id.btn_add);
        // Integer.parseInt throws NumberFormatException when the layout's num text is empty or not
        // a plain integer, so construction depends on that text being numeric.
        this.iconCount = Integer.parseInt(iconCountTextView.getText().toString());

        minusTextView.setOnClickListener(new ClickActionListener(13, this));

        plusTextView.setOnClickListener(new ClickDispatcher3(11, this));
    }

    public void setIconCount(int count) {
        iconCount = count;
        iconCountTextView.setText(String.valueOf(count));
    }

    public void setIconCountSetListener(SmallIconCountSetListener listener) {
        iconCountListener = listener;
    }
}
