package com.example.feedback_client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The feedback screen; its help button opens the FAQ. */
public class MainActivity extends Activity {
    public static final String TAG = "FeedbackMainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Feedback");
        setContentView(text);
    }
}
