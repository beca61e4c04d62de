/*
 * Toast-style overlay view for a message and an icon. The constructor inflates the layout into
 * this frame, hides the root layout, the message and the icon, and builds paired one-second show
 * and hide animations over the root layout and the message. It also gets the window manager from
 * the application context and prepares full-screen overlay window parameters that take neither
 * focus nor touches. This class starts no animation and adds itself to no window; setMessage only
 * changes the text.
 */
package com.mi.notificationtoolbar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import unnamed.ToastViewTask;

/**
 * Window清理提示框
 */
public class CleanToastView extends FrameLayout {
    public boolean visible;
    public final ToastViewTask hideTask = new ToastViewTask(this, 0);
    public final View contentView;
    public final TextView messageTextView;
    public final LinearLayout rootLayout;
    public final ImageView toastIcon;
    public final AnimatorSet showAnimator;
    public final AnimatorSet hideAnimator;
    public final WindowManager windowManager;

    public CleanToastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the lookups below search the inflated children.
        contentView = LayoutInflater.from(context).inflate(R.layout.clean_toast_layout, this);
        messageTextView = contentView.findViewById(R.id.message_textview);
        rootLayout = contentView.findViewById(R.id.root_layout);
        toastIcon = contentView.findViewById(R.id.toast_iv);
        // All three start GONE, and the show animation changes only alpha and scale, so visibility
        // must be set to VISIBLE separately for anything to be seen.
        messageTextView.setVisibility(View.GONE);
        rootLayout.setVisibility(View.GONE);
        toastIcon.setVisibility(View.GONE);
        // 动画效果
        showAnimator = new AnimatorSet();
        hideAnimator = new AnimatorSet();
        // Setting the duration on the set applies it to every child animation and overrides their
        // own durations.
        showAnimator.setDuration(1000);
        hideAnimator.setDuration(1000);
        //透明度0到1 宽高0.5到1
        ObjectAnimator shownAlpha = ObjectAnimator.ofFloat(rootLayout, View.ALPHA, 0, 1);
        ObjectAnimator shownScaleX = ObjectAnimator.ofFloat(rootLayout, View.SCALE_X, 0.5f, 1);
        ObjectAnimator shownScaleY = ObjectAnimator.ofFloat(rootLayout, View.SCALE_Y, 0.5f, 1);
        ObjectAnimator shownTextAlpha = ObjectAnimator.ofFloat(messageTextView, View.ALPHA, 0, 1);
        ObjectAnimator shownTextScaleX = ObjectAnimator.ofFloat(messageTextView, View.SCALE_X, 0.5f, 1);
        ObjectAnimator shownTextScaleY = ObjectAnimator.ofFloat(messageTextView, View.SCALE_Y, 0.5f, 1);
        // playTogether starts all six at once, so the card and its text fade and grow in step.
        showAnimator.playTogether(shownAlpha, shownScaleX, shownScaleY, shownTextAlpha, shownTextScaleX, shownTextScaleY);
        //透明度1到0 宽高1到0.5
        ObjectAnimator hidedAlpha = ObjectAnimator.ofFloat(rootLayout, View.ALPHA, 1, 0);
        ObjectAnimator hidedScaleX = ObjectAnimator.ofFloat(rootLayout, View.SCALE_X, 1, 0.5f);
        ObjectAnimator hideScaleY = ObjectAnimator.ofFloat(rootLayout, View.SCALE_Y, 1, 0.5f);
        ObjectAnimator hidedTextAlpha = ObjectAnimator.ofFloat(messageTextView, View.ALPHA, 1, 0);
        ObjectAnimator hidedTextScaleX = ObjectAnimator.ofFloat(messageTextView, View.SCALE_X, 1, 0.5f);
        ObjectAnimator hidedTextScaleY = ObjectAnimator.ofFloat(messageTextView, View.SCALE_Y, 1, 0.5f);
        hideAnimator.playTogether(hidedAlpha, hidedScaleX, hideScaleY, hidedTextAlpha, hidedTextScaleX, hidedTextScaleY);

        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        //初始化window的layoutparams
        WindowManager.LayoutParams wmLayoutParams = new WindowManager.LayoutParams();
        // Overlay windows from API 26 on must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        wmLayoutParams.format = PixelFormat.TRANSPARENT;
        // Not focusable and not touchable, so key and touch input pass to whatever lies beneath
        // the overlay.
        wmLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        wmLayoutParams.gravity = Gravity.TOP;
        wmLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    public void setMessage(String message) {
        messageTextView.setText(message);
    }
}
