/*
 * Shows the feedback help text in a padded view that scrolls, with the help title as the screen
 * title.
 */
package com.example.feedback_client;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mi.launcher.cool.R;

/** The frequently asked questions of the feedback screen, as plain text. */
public class FeedbackFAQActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.k_dispatch1_faq_title);
        TextView text = new TextView(this);
        // Converts 16 dp to pixels, so a density of 2 gives 32 px of padding on every side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(R.string.k_dispatch1_faq_text);
        // The scroll view lets help text longer than the screen be read.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
