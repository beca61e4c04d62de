package com.example.emoji2.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a downloaded GIF (extra "ShowGifName", of extra "category") with another app: shows its
 * name and a share button that sends the file.
 */
public class EmojiShareActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("ShowGifName");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(name);
        root.addView(title);
        Button share = new Button(this);
        share.setText(com.mi.launcher.cool.R.string.k_dispatch1_share);
        share.setOnClickListener(v -> {
            File file = new File(getExternalFilesDir(null) + "/.EmojiGif/", name == null ? "" : name);
            // A content uri of the app's file provider, readable by the app picked in the chooser.
            Uri uri = FileProvider.getUriForFile(this, "com.mi.launcher.cool.backupfiles", file);
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/gif")
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, null));
        });
        root.addView(share);
        setContentView(root);
    }
}
