/*
 * One class that serves as several unrelated callbacks: the type field picks the role and decides
 * what the untyped fields first and second hold. Each constructor sets that pair. Type 2 holds a
 * hue provider and a chroma provider for computeLevelValues, type 4 a BoundsCallback and a
 * reusable BoundsCheck for the view-range searches, and type 5 a ViewPager and a scratch Rect for
 * window insets. The load and weather callbacks take their pair from the general constructor.
 * Every method casts first and second to the types its role needs, so calling a method that does
 * not match the instance's role throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.weather.widget.WeatherData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class DualRoleListener implements LoadCallback, WindowInsetsListener, Listener {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order second, then first, which reverses the field order. Callers
     * pass the pair that matches type, e.g. a WeatherData array as first and a WeatherUpdater as
     * second for type 6 in back.
     */
    public DualRoleListener(int type, Object second, Object first) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * Type 3 gets a BitmapHelper and a KeyedStore. Any other type gets an empty list and a
     * CompositeAnimatorListener, the pair that addAnimationListener casts to.
     */
    public DualRoleListener(int type) {
        this.type = type;
        switch(type) {
            case 3:
                first = new BitmapHelper(25);
                second = new KeyedStore();
                return;
            default:
                first = new ArrayList<>();
                second = new CompositeAnimatorListener();
                return;
        }
    }

    public DualRoleListener(HueProvider dynamicColorsOptions, ChromaProvider colorMatch) {
        this.type = 2;
        this.first = dynamicColorsOptions;
        this.second = colorMatch;
    }

    public DualRoleListener(BoundsCallback helper) {
        this.type = 4;
        this.first = helper;
        // The check is created here once and shared by findViewInRange and checkViewBounds, which
        // write their own bounds and flags into it before each match.
        this.second = new BoundsCheck();
        ((BoundsCheck)this.second).flags = 0;
    }

    public DualRoleListener(ViewPager pager) {
        this.type = 5;
        this.second = pager;
        // Scratch rectangle that onApplyWindowInsets refills on each call to hold the smallest
        // inset per side returned by the pages.
        this.first = new Rect();
    }

    /**
     * Registers the shared composite listener on the animator and appends a new AnimatorEntry to
     * the list held in first.
     */
    public final void addAnimationListener(ValueAnimator animator) {
        AnimatorEntry entry = new AnimatorEntry(2);
        animator.addListener((CompositeAnimatorListener) second);
        ((ArrayList)this.first).add(entry);
    }

    /**
     * Walks child indices from fromIndex toward toIndex, stopping before toIndex. It returns the
     * first child that matches preferredFlags, or else the last child that matched
     * acceptableFlags, or null. A flags value of 0 skips that test. Example: fromIndex 5 and
     * toIndex 2 step by -1 and visit 5, 4 and 3.
     */
    public final View findViewInRange(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        int parentStart = ((BoundsCallback)this.first).getParentStart();
        int parentEnd = ((BoundsCallback)this.first).getParentEnd();
        int step = toIndex > fromIndex ? 1 : -1;

        View acceptable = null;
        for(; fromIndex != toIndex; fromIndex += step) {
            View child = ((BoundsCallback)this.first).getChildAt(fromIndex);
            int childStart = ((BoundsCallback)this.first).getChildStart(child);
            int childEnd = ((BoundsCallback)this.first).getChildEnd(child);
            ((BoundsCheck)this.second).parentStart = parentStart;
            ((BoundsCheck)this.second).parentEnd = parentEnd;
            ((BoundsCheck)this.second).childStart = childStart;
            ((BoundsCheck)this.second).childEnd = childEnd;
            // All four bounds are written for each child before either test, so no values from the
            // previous child remain in the check.
            if (preferredFlags != 0) {
                ((BoundsCheck)this.second).flags = preferredFlags;
                if (((BoundsCheck)this.second).matches()) {
                    return child;
                }
            }

            if (acceptableFlags != 0) {
                ((BoundsCheck)this.second).flags = acceptableFlags;
                if (((BoundsCheck)this.second).matches()) {
                    // Later matches overwrite earlier ones, so the acceptable child returned is
                    // the one farthest along the walk.
                    acceptable = child;
                }
            }
        }

        return acceptable;
    }

    @Override
    public final void back(String value) {
        // Both branches do nothing when the first array slot is null. The value argument is not
        // read.
        switch(this.type) {
            case 6: {
                WeatherUpdater updater = (WeatherUpdater)this.second;
                WeatherData data = ((WeatherData[])this.first)[0];
                if (data != null) {
                    WeatherUpdater.applyData(data, updater.display);
                    try {
                        // keeps the checked ParseException catchable below
                        if (false) {
                            throw (ParseException) null;
                        }
                        updater.refresh(false);
                    } catch (ParseException e) {
                        // parse failures are ignored
                    }
                }
                return;
            }
            default:
                if (((WeatherData[])this.first)[0] != null) {
                    try {
                        if (false) {
                            throw (ParseException) null;
                        }
                        ((WeatherPresenter)this.second).update();
                    } catch (ParseException e) {
                        // parse failures are ignored
                    }
                }
                return;
        }
    }

    /**
     * Tests one view against the parent bounds with a fixed flag set, using the same BoundsCheck
     * instance as findViewInRange.
     */
    public final boolean checkViewBounds(View view) {
        int parentStart = ((BoundsCallback)this.first).getParentStart();
        int parentEnd = ((BoundsCallback)this.first).getParentEnd();
        int childStart = ((BoundsCallback)this.first).getChildStart(view);
        int childEnd = ((BoundsCallback)this.first).getChildEnd(view);
        ((BoundsCheck)this.second).parentStart = parentStart;
        ((BoundsCheck)this.second).parentEnd = parentEnd;
        ((BoundsCheck)this.second).childStart = childStart;
        ((BoundsCheck)this.second).childEnd = childEnd;
        ((BoundsCheck)this.second).flags = 24579;
        return ((BoundsCheck)this.second).matches();
    }

    @Override
    public final void onFailure(Exception e) {
        SourceLoader loader = (SourceLoader)this.second;
        LoadRequest request = (LoadRequest)this.first;
        // The failure is forwarded only while this request is still the loader's current one. A
        // callback from a request that has since been replaced is dropped.
        if (loader.loadingRequest != null && loader.loadingRequest == request) {
            FetcherCallback callback = loader.callback;
            CacheKey originalKey = loader.originalKey;
            Fetcher fetcher = request.fetcher;
            callback.onFetchFailed(originalKey, e, fetcher, fetcher.getDataSource());
        }

    }

    /**
     * Builds twelve ARGB colors from one hue and chroma at fixed tones running from 99 down to 0,
     * returned in that order.
     */
    public final List computeLevelValues(ColorScheme scheme) {
        double hue = ((HueProvider)this.first).valueFor(scheme);
        double chroma = ((ChromaProvider)this.second).valueFor(scheme);
        float hueValue = (float)hue;
        float chromaValue = (float)chroma;
        float[] tones = new float[]{99.0F, 95.0F, 90.0F, 80.0F, 70.0F, 60.0F, 49.6F, 40.0F, 30.0F, 20.0F, 10.0F, 0.0F};
        int[] colors = new int[12];
        // Only the two lightest tones use the capped chroma. For example, a chroma of 60 gives 40
        // for tones 99 and 95 and 60 for the other ten.
        float cappedChroma = Math.min(40.0F, chromaValue);
        colors[0] = ColorMath.toArgb(hueValue, cappedChroma, tones[0]);
        colors[1] = ColorMath.toArgb(hueValue, cappedChroma, tones[1]);

        for(int i = 2; i < 12; ++i) {
            colors[i] = ColorMath.toArgb(hueValue, chromaValue, tones[i]);
        }

        return ArraysKt.toList(colors);
    }

    @Override
    public final void onResult(Object data) {
        SourceLoader loader = (SourceLoader)this.second;
        LoadRequest request = (LoadRequest)this.first;
        // As in onFailure, a result for a request that is no longer current is ignored.
        if (loader.loadingRequest != null && loader.loadingRequest == request) {
            CacheStrategy strategy = loader.helper.cacheStrategy;
            // Non-null data whose source the cache strategy accepts is stored on the loader, and
            // the callback is rescheduled. Null data, or data from a source it does not accept,
            // goes straight to onFetchReady with the source key and the original key.
            if (data != null) {
                Fetcher fetcher = request.fetcher;
                if (strategy.isDataCacheable(fetcher.getDataSource())) {
                    loader.dataToCache = data;
                    loader.callback.reschedule();
                    return;
                }
            }

            FetcherCallback callback = loader.callback;
            ResourceKey sourceKey = request.sourceKey;
            Fetcher fetcher = request.fetcher;
            callback.onFetchReady(sourceKey, data, fetcher, fetcher.getDataSource(), loader.originalKey);
        }

    }

    @Override
    public final WindowInsetsInfo onApplyWindowInsets(View view, WindowInsetsInfo insets) {
        ViewPager pager = (ViewPager)this.second;
        insets = ViewInsets.applyInsets(view, insets);
        // If the pager's own insets come back consumed, they are returned without visiting the
        // pages.
        if (insets.impl.isConsumed()) {
            return insets;
        } else {
            Rect bounds = (Rect)this.first;
            bounds.left = insets.getLeft();
            bounds.top = insets.getTop();
            bounds.right = insets.getRight();
            bounds.bottom = insets.getBottom();
            int childCount = pager.getChildCount();

            // Each page receives the same insets, and the rect keeps, per side, the smallest value
            // any page returned. That amount is then passed to inset. Example: a left inset of 24
            // with pages returning 24 and 10 gives bounds.left 10.
            for(int i = 0; i < childCount; ++i) {
                WindowInsetsInfo childInsets = ViewInsets.dispatchInsets(pager.getChildAt(i), insets);
                bounds.left = Math.min(childInsets.getLeft(), bounds.left);
                bounds.top = Math.min(childInsets.getTop(), bounds.top);
                bounds.right = Math.min(childInsets.getRight(), bounds.right);
                bounds.bottom = Math.min(childInsets.getBottom(), bounds.bottom);
            }

            insets = insets.inset(bounds.left, bounds.top, bounds.right, bounds.bottom);
            return insets;
        }
    }
}
