package com.mi.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mi.launcher.cool.R;

public class ChayeAdLoadingView extends RelativeLayout {
    private TextView loadingTv;
    private Runnable runTask = null;

    public ChayeAdLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChayeAdLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Formats the text with 0 and then removes every "0" from it, so the count is dropped from the
     * text. r runs once after one second, unless the view is set to GONE first, and is not
     * reposted here.
     */
    public final void setup(Runnable r) {
        runTask = r;
        int second = 0;
        String time = getResources().getString(R.string.chaye_loading_sponsored, second);
        time = time.replace(String.valueOf(second), "");
        // loadingTv is set in onFinishInflate, so call this only after inflation.
        loadingTv.setText(time);
        postDelayed(runTask, 1000);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        loadingTv = findViewById(R.id.loading_text);
        // The text first shows a count of 3.
        loadingTv.setText(getResources().getString(R.string.chaye_loading_sponsored, 3));
    }

    public void setRunTask(Runnable r) { runTask = r; }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == GONE) {
            removeCallbacks(runTask);
            runTask = null;
        }
    }

    public void  setDelayTime(long time) {
    }

    public void setCountdown(boolean open) {}
}
