package com.example.feedback_client;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.FeedbackParser;

/**
 * The feedback screen: the replies to the user's feedback (items, newest first), kept up to date
 * by the replies broadcast; editor keeps the time of the newest reply seen ("time").
 */
public class MainActivity extends Activity {
    public static final String TAG = "FeedbackMainActivity";

    public final ArrayList<FeedbackParser.FeedbackItem> items = new ArrayList<>();
    public SharedPreferences.Editor editor;
    public ArrayAdapter<FeedbackParser.FeedbackItem> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editor = getSharedPreferences("feedback", Context.MODE_PRIVATE).edit();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        setContentView(list);
    }
}
