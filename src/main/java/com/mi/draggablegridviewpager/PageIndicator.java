/*
 * Shows a row of page markers and tracks the selected page. The activity inflates one marker per
 * page into both markers and the layout. onPageSelected dims the previously selected marker to
 * UNSELECTED_PAGE_ALPHA and sets the new one to full opacity. The scroll callbacks do nothing.
 */
package com.mi.draggablegridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.PageChangeListener;

public class PageIndicator extends LinearLayout implements PageChangeListener {
    public static final float UNSELECTED_PAGE_ALPHA = 0.5f;
    public final LayoutInflater inflater;
    public final ArrayList markers = new ArrayList();
    /**
     * -1 means no page is selected yet, so the first selection has no old marker to dim.
     */
    public int selectedPage = -1;

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int page) {
        // Pages past the last marker are ignored and selectedPage keeps its value.
        if (page <= markers.size() - 1) {
            if (this.selectedPage >= 0) {
                PageIndicatorMarker oldMarker = (PageIndicatorMarker) markers
                        .get(this.selectedPage);
                if (oldMarker != null) {
                    ImageView makorOldImageView = oldMarker.activeImage;
                    if (makorOldImageView != null) {
                        makorOldImageView.setAlpha(UNSELECTED_PAGE_ALPHA);
                    }
                }
            }
            PageIndicatorMarker newMarker = (PageIndicatorMarker) markers
                    .get(page);
            if (newMarker != null) {
                ImageView markerImageView = newMarker.activeImage;
                if (markerImageView != null) {
                    markerImageView.setAlpha(1.0F);
                }
                // Recorded only when a marker exists, so the next call dims the right one.
                this.selectedPage = page;
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
