package com.example.feedback_client;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ActivityMessageHandler;

/**
 * Asks the feedback server for the replies to the user's feedback (intent extra "data": what to
 * ask for) and broadcasts them (action ACTION, extra "data") to the feedback screen. The server's
 * address is the setting "pref_feedback_server_url"; without one nothing is asked.
 */
public class GetFeedBackService extends Service {
    public static final String ACTION = "com.mi.launcher.cool.action.FEEDBACK_REPLIES";
    public static final String broadcastAction = ACTION;
    public static final String PREF_SERVER_URL = "pref_feedback_server_url";

    /** The request while asking, then the server's answer (JSON of the replies). */
    public String feedbackData;
    public ActivityMessageHandler handler;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        feedbackData = intent != null ? intent.getStringExtra("data") : null;
        handler = new ActivityMessageHandler(this, 0);
        handler.sendEmptyMessage(1);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
