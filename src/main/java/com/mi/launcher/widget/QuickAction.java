/*
 * Builds and shows a popup menu of icon-and-title items placed beside an anchor rectangle, with a
 * triangular arrow pointing at the anchor. Callers construct it, call setColorFilter if icons
 * should be tinted, call addItem for each action and then call show. show measures the content,
 * places the popup centred on the anchor horizontally and above, below or centred on it
 * vertically, inserts the arrow and runs a scale-and-fade-in animation. A click on an item reports
 * its action id to the listener, while BACK or a touch outside the content reports 100 through
 * cancel. dismiss animates the content out and leaves the real PopupWindow dismissal to
 * QuickActionAnimationListener when that animation ends.
 */
package com.mi.launcher.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;

import unnamed.CoroutineErrors;
import unnamed.DrawableLoader;
import unnamed.ThreadLocalCache;

/**
 * Acts as its own click, key and touch listener: item title views, the content view and the
 * popup's touch interceptor all call back into this object.
 */
public final class QuickAction implements View.OnClickListener, View.OnKeyListener, View.OnTouchListener {
    private final onActionListener mListener;
    private final Object mTarget;
    private final LinearLayout mItemGroup;
    
    private final LayoutInflater mInflater;
    protected final ViewGroup mContentView;
    private final PopupWindow mPopupWindow;

    /**
     * Rectangle the popup points at, in the same coordinates later passed to showAtLocation; show
     * reads its centre, top, bottom and height.
     */
    private final Rect mAnchor;
    private final Context mContext;
    /**
     * Display size is read once in the constructor, so later size changes do not affect placement.
     */
    private final int mScreenWidth;

    private final int mScreenHeight;
    /**
     * Minimum gaps between the arrow and the left and right edges of the content, loaded in the
     * constructor.
     */
    private int mArrowPaddingLeft = 0;
    private int mArrowPaddingRight = 0;
    private ColorFilter mColorFilter;
    private final View mPView;

    /**
     * Reused by onTouch so each touch event does not allocate a new Rect.
     */
    private final Rect mScrollRect = new Rect();
    /**
     * Set by show and read by dismiss, so the exit animation pivots on the same edge as the entry
     * animation.
     */
    boolean onTop = false;
    /**
     * Arrow added by the previous show; it is removed before remeasuring so repeated shows do not
     * stack arrows.
     */
    private View mArrowView;

    /**
     * The target is never read here; it is only handed back to the listener together with
     * parentView.
     */
    public QuickAction(Context context, Object target,
                       Rect anchor, View parentView, onActionListener listener) {
        this.mListener = listener;
        this.mAnchor = anchor;
        this.mContext = context;
        this.mTarget = target;
        this.mPView = parentView;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        this.mScreenWidth = windowManager.getDefaultDisplay().getWidth();
        this.mScreenHeight = windowManager.getDefaultDisplay().getHeight();
        this.mInflater = LayoutInflater.from(context);
        this.mContentView = (ViewGroup) this.mInflater.inflate(
                R.layout.quickaction, null);
        this.mContentView.setOnKeyListener(this);
        this.mContentView.setOnTouchListener(this);
        this.mPopupWindow = new PopupWindow(this.mContentView);
        this.mItemGroup = ((LinearLayout) this.mContentView
                .findViewById(R.id.tracks));
        Resources resources = context.getResources();
        this.mArrowPaddingLeft = resources.getDimensionPixelOffset(R.dimen.qa_arrow_padding_left);
        this.mArrowPaddingRight = resources.getDimensionPixelOffset(R.dimen.qa_arrow_padding_right);
    }

    /**
     * Static accessor that lets QuickActionAnimationListener dismiss the popup after the exit
     * animation.
     */
    public static PopupWindow getPopupWindow(QuickAction mQuickAction) {
        return mQuickAction.mPopupWindow;
    }

    /**
     * Inflates one row into mItemGroup and tags its title with actionId so onClick can report it.
     * The colour filter is read at this point, so setColorFilter only affects items added after
     * it. If DrawableLoader throws, Resources.getDrawable is tried instead; if that also fails,
     * the row has no icon. An OutOfMemoryError is printed and the row is skipped.
     */
    public final void addItem(int actionId, int iconResId, int titleResId) {
        ViewGroup viewGroup = this.mItemGroup;
        Context context = this.mContext;
        try {
            viewGroup = (ViewGroup) this.mInflater.inflate(
                    R.layout.quickactionitem, viewGroup, false);
            TextView titleView = (TextView) viewGroup.findViewById(R.id.deep_shortcut);
            titleView.setTag(Integer.valueOf(actionId));
            titleView.setFocusable(true);
        
            Drawable drawable = null;
            try {
                drawable = DrawableLoader.load(context.getResources(), iconResId, null);
            } catch (Exception e) {
                try {
                    ThreadLocal threadLocalCache = ThreadLocalCache.cache;
                    drawable = context.getResources().getDrawable(iconResId, null);
                } catch (Exception e2) {
                    // the item is shown without an icon
                }
            }
            if (drawable != null) {
                // On Lollipop and later the icon is inset by quick_item_icon_padding on all four
                // sides.
                if (Utilities.ATLEAST_LOLLIPOP) {
                    int padding = (int) context.getResources().getDimension(R.dimen.quick_item_icon_padding);
                    drawable = new InsetDrawable(drawable, padding, padding, padding, padding);
                }
                if (this.mColorFilter != null)
                    drawable.setColorFilter(this.mColorFilter);
                else
                    drawable.setColorFilter(null);
            }
            titleView.setText(titleResId);
            titleView.setOnClickListener(this);
        
            View shortcutIcon = viewGroup.findViewById(R.id.deep_shortcut_icon);
            shortcutIcon.setBackgroundDrawable(drawable);

            // The row is attached last, so a failure in any earlier step leaves the group
            // unchanged.
            this.mItemGroup.addView(viewGroup);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from a BACK key-up and from touches outside the content; it dismisses before
     * notifying the listener.
     */
    public final void cancel() {
        dismiss();
        // 100 is reported to the listener as the cancel action
        if (this.mListener != null)
            this.mListener.onActionClick(mPView, 100, mTarget);
    }

    /**
     * Does nothing when the popup is hidden. Otherwise the content shrinks to zero scale and alpha
     * over 150 ms, starting from its current values, so a dismiss during the entry animation
     * continues from wherever it is. Each call made before the animation ends starts another exit
     * animation, because isShowing stays true until then.
     */
    public final void dismiss() {
        if (!this.mPopupWindow.isShowing())
            return;
        final AnimatorSet mAnimator  = new AnimatorSet();
        mAnimator.playTogether(ObjectAnimator.ofFloat(mContentView, View.SCALE_X, mContentView.getScaleX(), 0),
                ObjectAnimator.ofFloat(mContentView, View.SCALE_Y, mContentView.getScaleY(), 0),
                ObjectAnimator.ofFloat(mContentView, View.ALPHA, mContentView.getAlpha(), 0));
        mAnimator.setDuration(150).setInterpolator(new AccelerateInterpolator());
        // The pivot is centred horizontally (a width of 300 gives 150) and sits vertically on the
        // arrow side: the bottom edge when the popup is above the anchor, the top edge otherwise.
        mContentView.setPivotX(mContentView.getWidth() >> 1);
        mContentView.setPivotY(onTop ? mContentView.getHeight() : 0);
        mAnimator.addListener(new QuickActionAnimationListener(0, this));
        mAnimator.start();
    }

    public final ColorFilter getColorFilter() {
        return mColorFilter;
    }

    /**
     * Dismisses first, then reports the Integer tag set in addItem; a view without an Integer tag
     * only dismisses.
     */
    @Override
    public final void onClick(View view) {
        dismiss();
        Object tag = view.getTag();
        if (tag != null && tag instanceof Integer) {
            int actionId = (Integer) tag;
            if (this.mListener != null)
                this.mListener.onActionClick(mPView, actionId, mTarget);
        }
    }

    /**
     * Returns true for a BACK key-up, even when the popup is already hidden, and false for every
     * key-down and for all other keys.
     */
    @Override
    public final boolean onKey(View view, int keyCode,
                               KeyEvent event) {
        // Only the key-up of BACK cancels, so one press cancels once.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            return false;
        // Only KEYCODE_BACK leaves the switch and reaches the cancel code; every other key returns
        // from the default branch.
        switch (keyCode) {
            default:
                return false;
            case KeyEvent.KEYCODE_BACK:
        }
        if (mPopupWindow.isShowing())
            cancel();
        return true;
    }

    /**
     * Compares the event coordinates with the content's hit rect, which getHitRect fills in the
     * parent's coordinates. Returns true only when a cancel happened.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Either ACTION_DOWN or ACTION_UP landing outside the content's hit rect cancels the popup.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            View contentView = this.mContentView;
            Rect scollRect = this.mScrollRect;
            contentView.getHitRect(scollRect);
            if (mPopupWindow.isShowing()) {
                if (!scollRect.contains(x, y)) {
                    cancel();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * White clears the filter so icons keep their own colours. Any other colour uses SRC_ATOP, so
     * for example red turns every visible icon pixel red while keeping its alpha.
     */
    public final void setColorFilter(int color) {
        if (color == Color.WHITE) {
            this.mColorFilter = null;
            return;
        }
        this.mColorFilter = new PorterDuffColorFilter(color,
                PorterDuff.Mode.SRC_ATOP);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.mColorFilter = colorFilter;
    }

    /**
     * Can be called again: an open popup is closed first without animation, and the old arrow is
     * removed before the content is measured.
     */
    public final void show() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        ViewGroup myView = mContentView;
        if (myView != null) {
            this.mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.mPopupWindow.setTouchable(true);
            this.mPopupWindow.setFocusable(true);
            this.mPopupWindow.setOutsideTouchable(true);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            myView.setLayoutParams(layoutParams);
            if (mArrowView != null)
                mContentView.removeView(mArrowView);
            // The content is measured before the new arrow is added, so horizontal placement uses
            // the size of the items alone.
            myView.measure(-2, -2);
            myView.setFocusableInTouchMode(true);
            myView.setFocusable(true);
            myView.requestFocus();

            int mContentHeight = myView.getMeasuredHeight();
            int mContentWidth = myView.getMeasuredWidth();

            Rect anchor = this.mAnchor;
            int centerX = this.mAnchor.centerX();
            // Centred on the anchor, then clamped to the screen. With a screen width of 1080, an
            // anchor centreX of 1000 and a content width of 400, 1000+200 exceeds 1080, so xpos
            // becomes 680. With a centreX of 100, xpos would be -100 and is clamped to 0.
            int xpos = centerX - mContentWidth / 2;

            if (mContentWidth > this.mScreenWidth)
                xpos = 0;
            if (centerX + mContentWidth / 2 > this.mScreenWidth)
                xpos = this.mScreenWidth - mContentWidth;
            if (xpos < 0) {
                xpos = 0;
            }

            boolean onTop = false;
            int ypos = 0;
            // An anchor taller than 80% of the screen gets the popup centred on it. Otherwise the
            // popup goes above when anchor.top exceeds the content height, and below anchor.bottom
            // if not. For example, an anchor top of 500 with a content height of 300 puts the
            // popup above at ypos 200.
            if ((float) anchor.height() / mScreenHeight > 0.8f) {
                ypos = anchor.centerY() - mContentHeight / 2;
            } else if (anchor.top > mContentHeight) {
                ypos = anchor.top - mContentHeight;
                onTop = true;
            } else {
                ypos = anchor.bottom;
            }

            // Horizontal position of the anchor centre measured from the popup's left edge; this
            // is where the arrow should point.
            final int pos = centerX - xpos;

            View arrowView = new View(mContext);
            mArrowView = arrowView;

            int arrowWidth = mContext.getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_arrow_width);
            int arrowHeight = mContext.getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_arrow_height);
            int arrowVerticalOffset = mContext.getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_arrow_vertical_offset);
            int spacing = mContext.getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_spacing);
            
            LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(
                    arrowWidth, arrowHeight);
            int mDecorViewGroupChildCount = mItemGroup.getChildCount();
            for (int index = 0; index < mDecorViewGroupChildCount; index++) {
                // above the anchor the arrow follows the last item, so it keeps no bottom margin
                if (onTop) {
                    if (index == mDecorViewGroupChildCount - 1)
                        continue;
                }
                ((LinearLayout.LayoutParams) mItemGroup.getChildAt(index).getLayoutParams()).bottomMargin = spacing;
            }

            ShapeDrawable arrowDrawable = new ShapeDrawable(TriangleShape.create(arrowWidth,
                    arrowWidth, !onTop));

            // The arrow is always painted white and does not use the icon colour filter.
            arrowDrawable.getPaint().setColor(Color.WHITE);
            arrowView.setBackgroundDrawable(arrowDrawable);

            // The arrow is centred at pos, then clamped between the left padding and the content
            // width minus the right padding. With pos 380, an arrow width of 40, a content width
            // of 400 and a right padding of 30, the margin of 360 gives 400 > 370, so it becomes
            // 330.
            int mLeftMargin = pos - arrowWidth / 2;
            mLeftMargin = Math.max(mArrowPaddingLeft, mLeftMargin);
            int t = mContentWidth - mArrowPaddingRight;
            if (mLeftMargin + arrowWidth > t)
                mLeftMargin = t - arrowWidth;

            arrowParams.leftMargin = mLeftMargin;
            arrowParams.width = arrowWidth;
            arrowParams.height = arrowHeight;
            
            // The arrow goes at child index 0, before everything, when the popup is below the
            // anchor, and at child index 1 when it is above.
            mContentView.addView(arrowView, onTop ? 1 : 0, arrowParams);
            // The arrow adds height, so above the anchor the content is measured again and ypos is
            // recomputed to keep the popup's bottom at anchor.top.
            if (onTop) {
                myView.measure(-2, -2);
                mContentHeight = myView.getMeasuredHeight();
                ypos = anchor.top - mContentHeight;
            }
            this.onTop = onTop;
            
            if (onTop)
                this.mPopupWindow.setAnimationStyle(R.style.QuickActionAboveAnimation);
            else
                this.mPopupWindow.setAnimationStyle(R.style.QuickActionBelowAnimation);

            // With the window animation style cleared, the entry effect comes only from the
            // AnimatorSet below.
            this.mPopupWindow.setAnimationStyle(0);
            this.mPopupWindow.showAtLocation(mPView, Gravity.NO_GRAVITY, xpos, ypos);
            // The content stays at scale 0 through the 30 ms start delay, then grows from half
            // size and full transparency to full size and opacity over 150 ms.
            AnimatorSet mAnimatorSet = new AnimatorSet();
            myView.setScaleX(0);
            myView.setScaleY(0);
            mAnimatorSet.playTogether(ObjectAnimator.ofFloat(myView, View.SCALE_X, 0.5f, 1.0f),
                    ObjectAnimator.ofFloat(myView, View.SCALE_Y, 0.5f, 1.0f),
                    ObjectAnimator.ofFloat(myView, View.ALPHA, 0, 1.0f));
            mAnimatorSet.setDuration(150).setStartDelay(30);
            mAnimatorSet.setInterpolator(new AccelerateInterpolator());
            myView.setLayoutMode(2);
            mAnimatorSet.addListener(new RulerView$1(1, this));
            myView.setPivotX(mContentWidth >> 1);
            myView.setPivotY(onTop ? mContentHeight : 0);
            mAnimatorSet.start();
            // Sends the popup window's touch events to onTouch, which is where taps outside the
            // content cancel the menu.
            this.mPopupWindow.setTouchInterceptor(this);
            this.mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                }
            });
        }
        else {
            CoroutineErrors.reportError("setContentView was not called with a view to display.");
        }
    }

    /**
     * Receives the parent view, the item's actionId (or 100 on cancel) and the target given to the
     * constructor.
     */
    public interface onActionListener {

        void onActionClick(View parView, int position, Object tag);
    }
}
