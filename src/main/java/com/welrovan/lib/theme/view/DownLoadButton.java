package com.welrovan.lib.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A download button: state 0 ready to download, 1 downloading (shows the percent), 2 done.
 * setCurrentText puts a text on it, such as "set to wallpaper" once done.
 */
public class DownLoadButton extends TextView {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_FINISH = 2;

    public int state;
    public int progress;

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        this.state = state;
        setEnabled(state != STATE_DOWNLOADING);
        if (state == STATE_DOWNLOADING) {
            setText(progress + "%");
        }
    }

    public void setDownLoadProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        if (state == STATE_DOWNLOADING) {
            setText(this.progress + "%");
        }
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }
}
