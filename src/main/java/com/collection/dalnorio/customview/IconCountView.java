/*
 * Inflates the same count-editor layout as the small variant, seeding iconCount from the number
 * text and sending minus and plus clicks to listener objects that receive this view. setIconCount
 * is the single place that keeps the field and the label equal, and the stored listener is left
 * for other code to call.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import unnamed.ViewClickDispatcher;
import unnamed.SearchBoxClickListener;
import unnamed.IconCountSetListener;

public class IconCountView extends SectionView {
    public int iconCount;
    public IconCountSetListener iconCountListener;
    public final TextView iconCountTextView;

    public IconCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_icon_count, this, true);

        TextView titleTextView = findViewById(R.id.tv_title);
        TextView minusTextView = findViewById(R.id.btn_delete);
        iconCountTextView = findViewById(R.id.num);
        TextView plusTextView = findViewById(R.id.btn_add);

        // Parsing fails with NumberFormatException if the layout text is not an integer, so the
        // num text must hold a default number.
        this.iconCount = Integer.parseInt(iconCountTextView.getText().toString());

        minusTextView.setOnClickListener(new ViewClickDispatcher(11, this));

        plusTextView.setOnClickListener(new SearchBoxClickListener(9, this));
    }

    /**
     * Updates the field and the label together, so readers of iconCount and the visible number
     * never disagree after this call.
     */
    public void setIconCount(int count) {
        iconCount = count;
        iconCountTextView.setText(String.valueOf(count));
    }

    public void setIconCountSetListener(IconCountSetListener listener) {
        iconCountListener = listener;
    }
}
