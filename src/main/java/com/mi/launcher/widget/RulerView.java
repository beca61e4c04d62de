/*
 * Draws a vertical index ruler in a strip at the right edge of the view and turns touches on it
 * into slot picks. The slots come from a letter string chosen by locale or set through
 * changeValue, which may add a leading "1" slot drawn as a history icon. Touch handling scrolls
 * the ruler with mTranslateY, maps the finger to a slot index and reports that slot's string to
 * the listener. mPositionY, mEndY and mLastPositionY are shared with onDraw, which uses them to
 * enlarge and shift letters near the finger. On release, a 400 ms ValueAnimator fades that effect
 * out through applyAnimatedOffset, and RulerView$1 clears the state when the animation ends.
 */
package com.mi.launcher.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mi.launcher.AppsCustomizeCellLayout;
import com.mi.launcher.AppsCustomizePagedView;
import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.theme.ThemeColorObservable;

import java.util.Locale;

import unnamed.AnimatorUpdateDispatcher;

public class RulerView extends View {

    /**
     * When true, a lightRuler call with byStep set narrows the highlight to the start slot alone.
     */
    public static  boolean sSingleLetter                    = true;
    /**
     * Enables the white focus circle that onDraw paints behind the focused slot.
     */
    protected static final boolean mNewStyle                = Utilities.IS_MI;

    /**
     * Extra space added after every slot so the rows fill the usable height; it is 0 when the
     * slots do not fit.
     */
    private float              mGap                         = 0;
    /**
     * 所有字符串的高度
     */
    private float              mValuesHeight;
    private String             mValues;
    /**
     * 可用的宽度
     */
    private int                mAvailableWidth;
    /**
     * Inclusive range of highlighted slot indices drawn at full alpha; changeValue sets both to
     * -1, so nothing is highlighted until lightRuler runs.
     */
    private int                mLightStart                  = 0, mLightEnd = 0;
    /**
     * Right-edge strip mAvailableWidth wide and 20 px taller than the usable height; an
     * ACTION_DOWN outside it is refused.
     */
    private final Rect         mTouchRect                   = new Rect();

    /**
     * 可用的高度
     */
    private float              mUsableHeight;
    /**
     * 触摸位置
     */
    private float              mPositionY                   = 0;

    /**
     * Finger position scaled by the release animator from mPositionY toward 0. Its ratio to
     * mPositionY is how much of the magnify effect is left; it is 0 during a fresh press.
     */
    private float              mLastPositionY;
    /**
     * Distance around the finger within which letters are enlarged and shifted: five font heights
     * plus four gaps, e.g. font 16 and gap 4 give 96.
     */
    private float       		mScaleRange;
   
    /**
     * Previous and current touch Y. Their difference scrolls mTranslateY, and mEndY > 0 selects
     * the drag branch of the effect in onDraw.
     */
    private float              mStartY                      = 0;
    private float              mEndY                        = 0;
    /**
     * Horizontal center of the ruler column; onDraw translates to it, so text x values are offsets
     * from this center.
     */
    private float              mTranslateX                  = 0;
    /**
     * Vertical scroll of the slots, held between mUsableHeight - mValuesHeight and 0.
     */
    private float              mTranslateY                  = 0;
    private ValueAnimator      mReleaseAnimator;
    private PorterDuffColorFilter mBitmapFilter;
    private PorterDuffColorFilter mDefalutBitmapFilter;
    private Paint       	mTextPaint;
    private final float        mFontSize;
    /**
     * Slot last reported to the listener, or -1 when there is none; it is drawn bold in
     * mFocusLetterColor.
     */
    private int                mFocusLetterIndex            = -1;
    private RulerView$OnRulerChangeListener mListener;
    /**
     * Clears dithering and turns on bitmap filtering, only while the history icon is drawn.
     */
    final PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(Paint.DITHER_FLAG,
            Paint.FILTER_BITMAP_FLAG);
    private final Bitmap       mSuggestHistroyBitmap;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Decoded once and reused for every icon slot and for the icon-slot height in the touch
        // math.
        mSuggestHistroyBitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ic_menu_recent_history);

        int labelColor = SettingData.getDrawerIconLabelColor(context);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(labelColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAlpha(0x58);
        mBitmapFilter = new PorterDuffColorFilter(labelColor, PorterDuff.Mode.SRC_IN);
        mDefalutBitmapFilter = new PorterDuffColorFilter(Color.argb(0x58, Color.red(labelColor),
                Color.green(labelColor), Color.blue(labelColor)), PorterDuff.Mode.SRC_IN);
        mAvailableWidth = Utilities.pxFromDp(23, context.getResources().getDisplayMetrics());
        String language = Locale.getDefault().getLanguage();

        // The language is read only here, and changeValue later replaces mValues completely.
        if (language.equals(Locale.KOREA.getLanguage())) {
            mValues = "@#\u3131\u3132\u3134\u3137\u3138\u3139\u3141\u3142\u3143\u3145\u3146\u3147\u3148\u3149\u314a\u314b\u314c\u314d\u314e";
        } else if (language.equals("ru")) {
            mValues = "@#\u0410\u0411\u0412\u0413\u0414\u0415\u0401\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042b\u042c\u042d\u042e\u042f";
        } else {
            mValues = "@#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        }
        mFontSize = getContext().getResources().getDimensionPixelSize(R.dimen.ruler_font_size);
        // First estimate of the content height, with no gap; onSizeChanged recomputes it once the
        // real height is known.
        mValuesHeight = getRuleLength() * mFontSize;
        mTextPaint.setTextSize(mFontSize);
        mFocusLetterColor = AppsCustomizeCellLayout.getHighLightTextColor(getContext());

    }

    private int mFocusLetterColor = 0xff74c255;
    public static void applyAnimatedOffset(RulerView v, ValueAnimator a) {
		// With the release animator going from 1 to 0, a position of 200 and a value of 0.25 give
		// mLastPositionY 50, a quarter of the effect.
		float value = ((Float) a.getAnimatedValue()).floatValue();
		v.mLastPositionY = v.mPositionY * value;
		v.invalidate();
	}

    public static void clearEndY(RulerView v) {
		v.mEndY = 0;
	}

    public static void clearFocusLetterIndex(RulerView v) {
		v.mFocusLetterIndex = -1;
	}

    private int getRuleLength() {
        return mValues.length();
    }

    /**
     * 修改内容
     */
    public final void changeValue(String newValue) {
        this.mValues = newValue;

        mTextPaint.setAlpha(0x58);
        mLightStart = -1;
        mLightEnd = -1;
        StringBuilder tmp联系人 = new StringBuilder();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		// The history slot is on by default when the preference has never been written.
		boolean appRecentHistroy = prefs.getBoolean("pref_drawer_enable_app_recent_history", true);

        // "1" marks the recent history icon slot
        if (appRecentHistroy) {
            tmp联系人.append("1");
        }
        this.mValues = new String(tmp联系人.append(this.mValues));
        mUsableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mValuesHeight = getRuleLength() * mFontSize;

        // Spreads spare height evenly over the slots, e.g. height 600, no padding, 30 slots at
        // font 16: 480 px of text, gap 120 / 30 = 4, content height becomes 600.
        if (mValuesHeight < mUsableHeight && this.mValues.length() > 0) {
            mGap = (mUsableHeight - mValuesHeight) / this.mValues.length();
            mValuesHeight = mUsableHeight;
        } else {
            mGap = 0;
        }
		// Must follow the gap update because the range includes four gaps.
		mScaleRange = mFontSize * 5 + mGap *4;
        invalidate();
    }

    public int[] getPosition() {
        int[] location = new int[2];
        location[0] = getWidth();
        // mPositionY was stored as the clamped touch Y minus mTranslateY, so this gives back
        // padding plus the clamped touch Y in view coordinates.
        location[1] = (int) (getPaddingTop() + mTranslateY + mPositionY);
        return location;
    }

    public final void lightRuler(String start, String end, boolean byStep) {
        // Upper-casing with Locale.ROOT matches the stored upper-case letters whatever the default
        // locale; the "1" and symbol slots are matched as given.
        int indexOfStart = mValues.indexOf(start.toUpperCase(Locale.ROOT));
        int indexOfEnd = mValues.indexOf(end.toUpperCase(Locale.ROOT));

        // Redraws only when the looked-up range differs from the stored one. The comparison uses
        // the raw indices, before a missing letter (-1) is replaced by slot 1.
        if (indexOfStart != mLightStart || indexOfEnd != mLightEnd) {
            indexOfStart = indexOfStart == -1 ? 1 : indexOfStart;
            indexOfEnd = indexOfEnd == -1 ? 1 : indexOfEnd;
            mLightStart = indexOfStart;
            mLightEnd = indexOfEnd;
            if (sSingleLetter && byStep) {
                mLightEnd = mLightStart;
            }
                invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the paint and filters from the current label color, which may have changed
        // since construction, before observing theme color changes; onDetachedFromWindow removes
        // the observer.
        update();
        ThemeColorObservable.instance.registerObserver(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeColorObservable.instance.unregisterObserver(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        final int clipTop = getPaddingTop();
        final int clipRight = getWidth();
        final int clipBottom = getHeight() - getPaddingBottom();

        canvas.save();
        // Clips to the padded area, so rows scrolled past the edges are hidden.
        canvas.clipRect(0, clipTop, clipRight, clipBottom);
        canvas.translate(mTranslateX, mTranslateY);
        float mTextSize = mFontSize;
        Bitmap mDrawerHistoryIcon = mSuggestHistroyBitmap;

        mTextPaint.setTextSize(mFontSize);
        // The first baseline sits one ascent below the top padding, so the top of the first glyph
        // touches the padding.
        float Y2 = -mTextPaint.ascent() + getPaddingTop();
        // The circle is skipped for slot 0 and only drawn while a drag or the release animation is
        // under way.
        if (mNewStyle && mFocusLetterIndex>0&&(mLastPositionY != 0 || mEndY > 0)) {
            float Y = Y2;
            float X = 0;
            if (mFocusLetterIndex>0) {
            	// Slot 0 may be the history icon and every later slot is a text row. Keep this
            	// in step with the Y2 advances in the loop below.
            	Y = Y + (mValues.startsWith("1") ? mDrawerHistoryIcon.getHeight() : mTextSize) + mGap;
            	Y = Y + (mTextSize + mGap) * (mFocusLetterIndex - 1);
        	}
            if (mNewStyle) {
                if (mLastPositionY != 0) {
                    if (Math.abs((mPositionY - Y)) > mScaleRange) {
                        X = 0;
                    } else {
                        float baseFraction =  Math.min(mScaleRange, Math.abs(mPositionY - Y))/ mScaleRange;
                        X = mTranslateX - mTextSize / 2f;
                        // With base = mTranslateX - textSize / 2, this is -(1 - fraction) * base *
                        // 2/3. E.g. mTranslateX 100 and font 16 give base 92: the shift is -61.3
                        // at the finger and 0 at mScaleRange or beyond.
                        X = baseFraction * X / 3f * 2f - X / 3f * 2f;
                        X=X *(mLastPositionY/mPositionY);
                    }
                } else if (mEndY > 0) {
                    float baseFraction = Math.min(mScaleRange, Math.abs(mPositionY - Y))/ mScaleRange;
                    X = mTranslateX - mTextSize / 2f;
                    X = baseFraction * X / 3f * 2f - X / 3f * 2f;
                }
            }
            int oldCircleColor = mTextPaint.getColor();
            mTextPaint.setColor(getResources().getColor(android.R.color.white));
            // Radius 60, centered above the baseline by the width of "A".
            canvas.drawCircle(X, Y - mTextPaint.measureText("A"), 60, mTextPaint);
            mTextPaint.setColor(oldCircleColor);
        }
        // X is only reset after a letter, so a letter that follows the history icon keeps its offset
        float X = 0;
        // Rows advance by the unscaled font size or the icon height plus the gap, so enlarged
        // letters overlap their neighbours instead of pushing them apart.
        for (int i = 0; i < mValues.length(); i++) {
        	float TextSize = mTextSize;
			mTextPaint.setTextSize(TextSize);
			// The release branch is checked first because mEndY is still set while the animator
			// runs; it is only cleared when the animation ends.
			if (mLastPositionY != 0) {
                if (Math.abs((mPositionY - Y2)) > mScaleRange) {
                    TextSize = mTextSize * 1f;
                } else {
                    float baseFraction = Math.min(mScaleRange ,Math.abs(mPositionY - Y2))/ mScaleRange;
                    float scaleAdj = Math.abs(mLastPositionY/mPositionY * 1f * (mScaleRange - Math.abs(Math.min(mScaleRange, Math.abs(mPositionY - Y2)))) / mScaleRange);
                    // At the release start the ratio is 1, so letters reach at most 1.5 times the
                    // size. E.g. range 96 and distance 48 give 16 * 1.25 = 20.
                    TextSize = mTextSize * (1f + (scaleAdj / 2f));
                    X = mTranslateX- mTextSize / 2f;
                    X = baseFraction * X / 3f * 2f - X / 3f * 2f;
                    X=X * (mLastPositionY/mPositionY);
                }
            } else if (mEndY > 0) {
                final float base_fraction =Math.min(mScaleRange, Math.abs(mPositionY - Y2)) / mScaleRange;
                X=mTranslateX-mTextSize / 2f;
                X = base_fraction * X / 3f * 2f - X / 3f * 2f;
                // While dragging, letters reach up to twice the size; at distance 48 of 96 they
                // are 16 * 1.5 = 24.
                TextSize = 1f*(mTextSize * (1f + ((mScaleRange - Math.abs(
                         Math.min(mScaleRange, Math.abs(mPositionY - Y2)))) / mScaleRange)));
            }
			mTextPaint.setTextSize(TextSize);
            final String textString = mValues.substring(i, i + 1);
            if ("1".equals(textString)) {
                int save = canvas.save();
                float scale = 0.8f;
                // Shrinks the icon to 0.8 about the top of the column's center; restoreToCount
                // below undoes the scale and the draw filter before the next row.
                canvas.scale(scale, scale, mAvailableWidth/2, 0);
                DrawFilter oldDrawFilter = canvas.getDrawFilter();
                canvas.setDrawFilter(mDrawFilter);
                int oldcolor = mTextPaint.getColor();
                // A highlighted icon is tinted with the full label color and others with its
                // 0x58-alpha variant. Alpha goes back to 0x58, the resting alpha for text.
                if (i >= mLightStart && i <= mLightEnd) {
                    mTextPaint.setColorFilter(mBitmapFilter);
                    mTextPaint.setAlpha(0xff);
                    if (mFocusLetterIndex == i) {
                    	mTextPaint.setColor(mFocusLetterColor);
					}
                    canvas.drawBitmap(mDrawerHistoryIcon,
                    		X - mDrawerHistoryIcon.getWidth()/ 2 - 5,
                            Y2-mDrawerHistoryIcon.getHeight()/2, mTextPaint);
                    mTextPaint.setAlpha(0x58);
                    mTextPaint.setColorFilter(null);
                } else {
                    mTextPaint.setColorFilter(mDefalutBitmapFilter);
                    mTextPaint.setAlpha(0xff);
                    canvas.drawBitmap(mDrawerHistoryIcon,
                    		X - mDrawerHistoryIcon.getWidth() / 2 - 5,
                            Y2-mDrawerHistoryIcon.getHeight() / 2, mTextPaint);
                    mTextPaint.setAlpha(0x58);
                    mTextPaint.setColorFilter(null);
                }
                mTextPaint.setColor(oldcolor);
                canvas.setDrawFilter(oldDrawFilter);
                canvas.restoreToCount(save);
                Y2 = Y2 + mDrawerHistoryIcon.getHeight() + mGap;

            } else {
                // Highlighted letters are drawn at full alpha and the focused one is bold in the
                // focus color. Typeface, color and alpha are put back before the next row.
                if (i >= mLightStart && i <= mLightEnd) {
                    mTextPaint.setAlpha(0xff);
                    int save2 = mTextPaint.getColor();
                    if (mFocusLetterIndex == i ) {
                        if (mFocusLetterIndex == i) {
                        	mTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            if (mFocusLetterIndex == i) {
                                mTextPaint.setColor(mFocusLetterColor);
                            }
						}
                    }
                    canvas.drawText(textString, X, Y2, mTextPaint);
                    if (mFocusLetterIndex == i) {
						mTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					}                    
                    mTextPaint.setColor(save2);
                    mTextPaint.setAlpha(0x58);
                } else {
                    // While a slot past slot 0 is focused, letters outside the highlight are also
                    // drawn at full alpha.
                    if (mFocusLetterIndex > 0) {
                        mTextPaint.setAlpha(0xff);
                    }
                    canvas.drawText(textString, X, Y2, mTextPaint);
                    mTextPaint.setAlpha(0x58);
                }
                Y2 = Y2 + mGap + mTextSize;
                X = 0;
            }
        }
		try {
            // Pairs with the save at the top of onDraw.
            canvas.restore();
        } catch (Exception e) {
            // ignored
        }
    }

	@Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Same gap calculation as changeValue, now with the laid-out height.
        mUsableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mValuesHeight = getRuleLength() * mFontSize;

        if (mValuesHeight < mUsableHeight && this.mValues.length() > 0) {
            mGap = (mUsableHeight - mValuesHeight) / this.mValues.length();
            mValuesHeight = mUsableHeight;
        } else {
            mGap = 0;
        }

        int tRight = getWidth() - mAvailableWidth;
        int tLeft = getWidth();
		// E.g. width 200 and a strip 60 px wide give a touch strip from x 140 to 200, and
		// mTranslateX becomes 170.
		mTouchRect.set(tRight, 0, tLeft, (int) mUsableHeight+20);
        mTranslateX = getWidth() - mAvailableWidth/2;
        mScaleRange = mFontSize * 5 + mGap *4;

        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled ruler still consumes the event but does nothing.
        if (!isEnabled()) {
            return true;
        }

        invalidate();

        float usableY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                mEndY = event.getY();
                setPressed(true);
                break;
            case MotionEvent.ACTION_DOWN:
                // cancel also triggers RulerView$1's end callback, which zeroes mEndY and the
                // focus. It must run before the new start and end Y are stored below.
                if (mReleaseAnimator != null && mTouchRect.contains((int) event.getX(), (int) event.getY())) {
                    mReleaseAnimator.cancel();
                }
                mStartY = event.getY();
                mEndY = event.getY();

                if (!mTouchRect.contains((int) event.getX(), (int) mEndY)) {
                    mStartY = 0;
                    mEndY = 0;
                    // Returning false refuses the gesture, so no later events of it reach this
                    // view.
                    return false;
                }
                // Zero selects the drag branch of the effect in onDraw.
                mLastPositionY = 0;
                setPressed(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // onTouchEvent treats the listener as an AppsCustomizePagedView and clears the
                // focus of each of its pages.
                if (mListener != null) {
                    AppsCustomizePagedView pagedView = (AppsCustomizePagedView) mListener;
                    for (int page = 0; page < pagedView.getChildCount(); page++) {
                        AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) pagedView.getPageAt(page);
                        if (layout != null) {
                            layout.cancelFocusabelView();
                        }
                    }
				}
                  ValueAnimator a = ValueAnimator.ofFloat(1.0f,0);
				  // The animation starts from the full effect at the last finger position and
				  // returns before the slot lookup, so a release reports no slot.
				  mLastPositionY = mPositionY;
				  a.setDuration(400).addListener(new RulerView$1(0,this));
				  a.addUpdateListener(new AnimatorUpdateDispatcher(3,this));
                mReleaseAnimator = a;
                a.start();
                return true;
            default:
                // Any other action resets the drag and unpresses the view.
                mStartY = 0;
                mEndY = 0;
                setPressed(false);
                return true;

        }
        // y轴移动的差值
        final float difOffset = mEndY - mStartY;
        mStartY = mEndY;
        // 总偏移量
        mTranslateY = mTranslateY - difOffset;

        if (mTranslateY > 0) {
        	mTranslateY = 0;
        } else if (mTranslateY < mUsableHeight - mValuesHeight) {
            mTranslateY = mUsableHeight - mValuesHeight;
        }
        // The touch Y is clamped to the usable band, then converted to a content position by
        // removing the scroll.
        float y = event.getY() - getPaddingTop();
        if (y <= 0) {
            usableY = 0;
        } else if (y >= mUsableHeight) {
            usableY = mUsableHeight;
        } else {
            usableY = y;
        }
        mPositionY = usableY - mTranslateY;
        int offset;
        // Slot index by row height after the history icon slot if present, e.g. font 16, gap 4,
        // position 130: 130 / 20 = 6.5, truncated to 6.
        if (mValues.startsWith("1")) {
            float iconSlot = mSuggestHistroyBitmap.getHeight() + mGap;
            offset = mPositionY < iconSlot ? 0 : 1 + (int) ((mPositionY - iconSlot) / (mFontSize + mGap));
        } else {
            offset = (int) (mPositionY / (mFontSize + mGap));
        }

        // The index is clamped so positions past either end pick the first or last slot.
        if (offset < 0) {
            offset = 0;
        } else if (offset >= getRuleLength()) {
            offset = getRuleLength() - 1;
        }
        // The listener is called on every down and move, even when the slot has not changed, and
        // gets "1" for the icon slot.
        if (mListener != null) {
            final String textString = mValues.substring(offset, offset + 1);
            mFocusLetterIndex = offset;
            ((AppsCustomizePagedView) mListener).onRulerChange(textString);
        }
        return true;
    }

    /**
     * 设置标尺变动监听器
     * 
     * @param listener
     *            监听器
     */
    public void setOnRulerChangeListener(RulerView$OnRulerChangeListener listener) {
        // onTouchEvent casts this listener to AppsCustomizePagedView, so the object set here must
        // be one.
        mListener = listener;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
    }

    public final void update() {
        int labelColor = SettingData.getDrawerIconLabelColor(getContext());

        // The new paint has no text size; onDraw sets the size every frame before drawing. The
        // highlight range and focus state are left as they are.
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(labelColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAlpha(0x58);
        mBitmapFilter = new PorterDuffColorFilter(labelColor, PorterDuff.Mode.SRC_IN);
        mDefalutBitmapFilter = new PorterDuffColorFilter(Color.argb(0x58,
                Color.red(labelColor), Color.green(labelColor), Color.blue(labelColor)),
                PorterDuff.Mode.SRC_IN);
        mAvailableWidth = Utilities.pxFromDp(23, getResources().getDisplayMetrics());
    }

}
