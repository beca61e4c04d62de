/*
 * Wraps one SeekBar tied to the ring stream: the constructor sizes and fills the bar from
 * AudioManager, a listener writes the user's moves back as the ring volume, and a settings
 * observer is registered only while the view is attached to a window. Attach and detach must
 * therefore stay paired.
 */
package com.mi.switchwidget.util;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import unnamed.ContentChangeObserver;

/**
 * The ring volume slider of the switch widget: moving it sets the ring volume, and it follows
 * volume changes made elsewhere (ContentChangeObserver kind 1).
 */
public class RingtoneSeekBar extends FrameLayout {
    public final SeekBar seekbar;
    public final AudioManager mAudioManager;
    private final ContentObserver volumeObserver;

    /** The ring volume bar. */
    public SeekBar getSeekBar() {
        return seekbar;
    }

    public AudioManager getAudioManager() {
        return mAudioManager;
    }

    public RingtoneSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        seekbar = new SeekBar(context);
        // The bar's range is the ring stream's own volume steps, so progress maps one to one onto
        // the volume index; e.g. with 7 steps the bar runs 0 to 7.
        seekbar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        seekbar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_RING));
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only moves by the user write the volume, so progress set from code does not loop
                // back into setStreamVolume.
                if (fromUser) {
                    // Flags 0: the volume changes without showing the system volume panel or
                    // playing a sound.
                    mAudioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(seekbar);
        // The observer's callbacks go through a Handler on the looper of the thread that builds
        // the view.
        volumeObserver = new ContentChangeObserver(this, new Handler(), 1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Watches every key under Settings.System, descendants included, for as long as the view
        // is attached; the matching unregister is in onDetachedFromWindow.
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().getContentResolver().unregisterContentObserver(volumeObserver);
        super.onDetachedFromWindow();
    }
}
