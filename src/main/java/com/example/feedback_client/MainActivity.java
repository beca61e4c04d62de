package com.example.feedback_client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.ChatExportTask;
import unnamed.ClickHandler;
import unnamed.DispatchReceiver;
import unnamed.FeedbackParser;
import unnamed.ReceiverUtils;

/**
 * The feedback screen: the user writes a message and sends it (GetFeedBackService asks the
 * feedback server with it); the replies (items, newest first) come back through the replies
 * broadcast; editor keeps the time of the newest reply seen ("time"). chatLog holds what the user
 * wrote, until it is exported to STORAGE_FOLDER when the screen is left. The FAQ button opens the
 * frequent questions.
 */
public class MainActivity extends Activity {
    public static final String TAG = "FeedbackMainActivity";
    /** Folder of the exported chat log (CHATDATA.txt). */
    public static final String STORAGE_FOLDER = "feedback";

    public final ArrayList<FeedbackParser.FeedbackItem> items = new ArrayList<>();
    public SharedPreferences.Editor editor;
    public ArrayAdapter<FeedbackParser.FeedbackItem> adapter;
    /** The messages the user sent, one a line; null once exported. */
    public StringBuilder chatLog;
    public EditText input;
    private DispatchReceiver repliesReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.feedback_title_name);
        editor = getSharedPreferences("feedback", Context.MODE_PRIVATE).edit();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button faq = new Button(this);
        faq.setText(R.string.k_dispatch1_faq_title);
        faq.setOnClickListener(new ClickHandler(8, this));
        root.addView(faq);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout row = new LinearLayout(this);
        input = new EditText(this);
        input.setHint(R.string.feedback_input_hint);
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(this);
        send.setText(R.string.feedback_send);
        send.setOnClickListener(v -> send());
        row.addView(send);
        root.addView(row);
        setContentView(root);
        repliesReceiver = new DispatchReceiver(7, this);
        // Only the app's own service broadcasts the replies.
        ReceiverUtils.registerReceiver(this, repliesReceiver, new IntentFilter(GetFeedBackService.ACTION), Context.RECEIVER_NOT_EXPORTED);
    }

    /** Sends the written message to the feedback server; an empty one is not sent. */
    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (chatLog == null) {
            chatLog = new StringBuilder();
        }
        chatLog.append(text).append('\n');
        input.setText("");
        startService(new Intent(this, GetFeedBackService.class).putExtra("data", text));
    }

    /** Leaving the screen exports what the user wrote (ChatExportTask adds it to CHATDATA.txt). */
    @Override
    protected void onStop() {
        super.onStop();
        if (chatLog != null) {
            new Thread(new ChatExportTask(this)).start();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(repliesReceiver);
        super.onDestroy();
    }
}
