/*
 * An app entry copied from another AppInfo that also serves as an image-load target. When a load
 * delivers a BitmapDrawable, onResourceReady replaces iconBitmap and, if a PagedViewIcon was
 * attached through setTag and is still reachable, redraws that icon from this entry. All other
 * load callbacks do nothing.
 */
package com.mi.launcher;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import unnamed.ImageLoadTarget;

public final class SuggestAppInfo extends AppInfo implements ImageLoadTarget {

	public String mMarketUrl;
	public int infoType;
	/** What an advertised app's icon (infoType 107) starts. */
	public Intent advitisementIntent;
	/**
	 * Held weakly, so this entry does not keep the icon view from being collected.
	 */
	private WeakReference<PagedViewIcon> mTextViewWeak;

	public SuggestAppInfo() {
		itemType = 0;
	}

	/**
	 * The title becomes an empty string when the source title is null, and the intent is a new
	 * Intent built from the source's.
	 */
	public SuggestAppInfo(AppInfo app) {
		super(app);
		guestureTag = -1;
		flags = 0;
		componentName = app.componentName;

		if (app.title != null) {
			title = app.title.toString();
		} else {
			title = "";
		}
		intent = new Intent(app.intent);
		// Replaces the zero set above, so the copy ends with the source's flags.
		flags = app.flags;
		firstInstallTime = app.firstInstallTime;
		lastUpdateTime = app.lastUpdateTime;
        iconBitmap = app.iconBitmap;
	}

	public final void setTag(PagedViewIcon textView) {
		mTextViewWeak = new WeakReference<>(textView);
	}

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(Object resource) {
        Drawable drawable = (Drawable)resource;
        // Any other drawable type is ignored and the previous icon stays.
        if (drawable instanceof BitmapDrawable) {
            iconBitmap = ((BitmapDrawable) drawable).getBitmap();
            // The view is refreshed only if setTag was called and the view is still alive.
            if (mTextViewWeak != null && mTextViewWeak.get() != null) {
                mTextViewWeak.get().applyFromApplicationInfo(this, null);
            }
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public final void setRequest(Request request) {
    }

    @Override
    public final Request getRequest() {
        // No request is kept, since setRequest discards what it is given.
        return null;
    }
}
