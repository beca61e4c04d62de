package com.mi.launcher.desktop;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * One row of an icon pack's icons (up to five): each shows a drawable of the pack, and a tap on
 * it goes to the listener with the tapped ImageView.
 */
public class IconSingleListItemView extends LinearLayout {
    public IconSingleListItemView(Context context) {
        this(context, null);
    }

    public IconSingleListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows the drawables (their ids in the pack, as text) of packageName. */
    public void bind(int position, ArrayList<String> drawableIds, String packageName, View.OnClickListener listener) {
        removeAllViews();
        Resources res;
        try {
            res = getContext().getPackageManager().getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        int size = (int) (getResources().getDisplayMetrics().density * 56);
        for (String id : drawableIds) {
            ImageView icon = new ImageView(getContext());
            try {
                Drawable d = res.getDrawable(Integer.parseInt(id), null);
                icon.setImageDrawable(d);
            } catch (RuntimeException e) {
                continue;
            }
            icon.setOnClickListener(listener);
            addView(icon, new LayoutParams(0, size, 1f));
        }
    }
}
