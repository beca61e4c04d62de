package com.welrovan.select.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import unnamed.IndexChangeListener;
import unnamed.ScrubberIndexListener;
import unnamed.ScrubberPageHost;

/**
 * A bar of section letters beside a list of apps: touching or sliding on a letter shows it large
 * in the indicator and moves the pages to the first app of that section.
 */
public class BaseRecyclerViewScrubber extends View {
    /** The pages the scrubber moves, and how many apps each page holds. */
    public ScrubberPageHost pageHost;
    public int itemsPerPage;
    /** The section letters, and for each the position of its first app. */
    public String[] sections;
    public HashMap<String, Integer> sectionPositions;
    private TextView mIndicator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCurrentSection = -1;

    public BaseRecyclerViewScrubber(Context context) {
        this(context, null);
    }

    public BaseRecyclerViewScrubber(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The view that shows the touched letter large. */
    public void setScrubberIndicator(TextView indicator) {
        mIndicator = indicator;
        if (mIndicator != null) {
            mIndicator.setVisibility(GONE);
        }
    }

    /** The sections changed: the bar is drawn again. */
    public void refreshSections() {
        mCurrentSection = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sections == null || sections.length == 0) {
            return;
        }
        float step = (float) getHeight() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            mPaint.setAlpha(i == mCurrentSection ? 255 : 160);
            canvas.drawText(sections[i], getWidth() / 2f, step * i + step / 2f + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sections == null || sections.length == 0 || getHeight() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mCurrentSection = -1;
            if (mIndicator != null) {
                mIndicator.setVisibility(GONE);
            }
            invalidate();
            return true;
        }
        int section = (int) (event.getY() / getHeight() * sections.length);
        section = Math.max(0, Math.min(sections.length - 1, section));
        if (section != mCurrentSection) {
            mCurrentSection = section;
            if (mIndicator != null) {
                mIndicator.setText(sections[section]);
                mIndicator.setVisibility(VISIBLE);
            }
            IndexChangeListener listener = new ScrubberIndexListener(this, itemsPerPage);
            listener.onIndexChanged(section);
            invalidate();
        }
        return true;
    }
}
