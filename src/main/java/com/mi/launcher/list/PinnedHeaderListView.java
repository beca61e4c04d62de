/*
 * A list that keeps a header view pinned over its top edge, drawn over the rows rather than added
 * as a child. Measurement and layout size the header and then call configureHeaderView for the
 * first visible position. That method asks the CategoryAdapter for a pinned state and either hides
 * the header, pins it at the top, or pushes it up and fades it as the next section arrives. Once
 * setOnScrollListener is called, scrolls go to the adapter first and then to the caller's
 * listener.
 */
package com.mi.launcher.list;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mi.launcher.CategoryAdapter;
import com.mi.launcher.Launcher;

public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Drawn by dispatchDraw but never added as a child, so this view measures, lays out and draws
     * it itself.
     */
    private View mHeaderView;
    private int mHeaderViewHeight;
    private int mHeaderViewWidth;
    private boolean mHeaderViewVisible;
    private final PinnedHeader mPinned;
    /**
     * When false, the push-up state keeps the header fully opaque instead of fading it.
     */
    private boolean mEnableHeaderTransparencyChanges;
    private AbsListView.OnScrollListener mOnScrollListener;
    private CategoryAdapter mAdapter;

    static final class PinnedHeader {
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEnableHeaderTransparencyChanges = true;
        mPinned = new PinnedHeader();
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mEnableHeaderTransparencyChanges = true;
        mPinned = new PinnedHeader();
    }

    public PinnedHeaderListView(Launcher launcher) {
        super(launcher);
        mEnableHeaderTransparencyChanges = true;
        mPinned = new PinnedHeader();
    }

    public final void configureHeaderView(int position) {
        // Any exception while configuring is caught and ignored, leaving the header as it was last
        // set.
        try {
            if (mHeaderView == null) {
                return;
            }
            CategoryAdapter adapter = mAdapter;
            if (adapter == null) {
                return;
            }
            // State 0 hides the header, 1 pins it fully opaque at the top, and 2 lets the first
            // row's bottom push it up; any other value, or state 2 with no child row, leaves
            // visibility and position unchanged.
            int state = adapter.getPinnedHeaderState(position);
            if (state == 0) {
                mHeaderViewVisible = false;
                return;
            }
            if (state != 1) {
                if (state == 2) {
                    View firstView = getChildAt(0);
                    if (firstView != null) {
                        int bottom = firstView.getBottom();
                        int headerHeight = mHeaderView.getHeight();
                        int y;
                        int alpha;
                        // Example: a first row ending at 30 px with a 60 px header gives y = -30
                        // and alpha = 255 * 30 / 60 = 127, so the header is half slid out and half
                        // faded.
                        if (bottom < headerHeight) {
                            y = bottom - headerHeight;
                            alpha = 255 * (y + headerHeight) / headerHeight;
                        } else {
                            y = 0;
                            alpha = 255;
                        }

                        mAdapter.configurePinnedHeader(mHeaderView, position,
                                mEnableHeaderTransparencyChanges ? alpha : 255);
                        if (mHeaderView.getTop() != y) {
                            mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                        }
                        mHeaderViewVisible = true;
                        return;
                    }
                }
            } else {
                mAdapter.configurePinnedHeader(mHeaderView, position, 255);
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            // Drawn after the children so the header covers the top rows.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            // Reset to the top first; configureHeaderView then shifts it only in the push-up
            // state.
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is measured with the list's own specs, so it can take up to the list's
            // width.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (mAdapter != null) {
            mAdapter.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Outside edit mode the adapter must be a CategoryAdapter or the cast throws; in the
        // layout editor mAdapter stays null and configureHeaderView returns early.
        super.setAdapter(adapter);
        if (!isInEditMode()) {
            mAdapter = (CategoryAdapter) adapter;
        }
    }

    public void setEnableHeaderTransparencyChanges(boolean enabled) {
        mEnableHeaderTransparencyChanges = enabled;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
        // This view becomes the real scroll listener so the adapter sees each scroll before the
        // caller's listener; until this is called, onScroll is never reached.
        super.setOnScrollListener(this);
    }

    public void setPinnedHeaderView(View view) {
        mHeaderView = view;

        // Disable vertical fading when the pinned header is present
        mHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
            }
        });
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        // Runs onMeasure and onLayout again so the new header is sized and placed.
        requestLayout();
    }
}
