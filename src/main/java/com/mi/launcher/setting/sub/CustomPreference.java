package com.mi.launcher.setting.sub;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A preference row that can show any view at its end (e.g. the current theme's icon) and tells a
 * listener when the row is shown.
 */
public class CustomPreference extends Preference {
    private CustomPreference$OnPreferenceVisibleListener mVisibleListener;
    private View mWidgetView;

    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreferenceVisibleListener(CustomPreference$OnPreferenceVisibleListener listener) {
        mVisibleListener = listener;
    }

    /** Shows the view in the row's widget area; the row is bound again to show it. */
    public void setWidgetLayout(View view) {
        mWidgetView = view;
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        ViewGroup frame = view.findViewById(android.R.id.widget_frame);
        if (frame != null && mWidgetView != null) {
            if (mWidgetView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWidgetView.getParent()).removeView(mWidgetView);
            }
            frame.removeAllViews();
            int size = (int) (view.getResources().getDisplayMetrics().density * 36);
            frame.addView(mWidgetView, new ViewGroup.LayoutParams(size, size));
            frame.setVisibility(View.VISIBLE);
        }
        if (mVisibleListener != null && mWidgetView == null) {
            mVisibleListener.onPreferenceVisible();
        }
    }
}
