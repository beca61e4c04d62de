package com.welrovan.lib.theme.widget.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.widget.model.WidgetEntry;

import unnamed.ChangeListener;
import unnamed.ClickDispatcher2;
import unnamed.Loading;
import unnamed.Ready;

/**
 * Previews a theme's widget (intent extras "widget_name" and "widget_type"); its button asks the
 * launcher to put the widget on the home screen. While the preview loads, a spinner shows and the
 * button is off.
 */
public class WidgetPreviewActivity extends AppCompatActivity {
    /** What the screen shows: the widget picked and the preview's state (Loading, Ready). */
    public static class PreviewViewModel {
        public WidgetEntry selectedEntry;
        public final MutableLiveData<Object> state = new MutableLiveData<>();
    }

    public final PreviewViewModel viewModel = new PreviewViewModel();
    public View loading;
    public View applyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("widget_type");
        String name = getIntent().getStringExtra("widget_name");
        if (type == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(name);
        root.addView(title);
        loading = new ProgressBar(this);
        root.addView(loading);
        Button apply = new Button(this);
        apply.setText(R.string.k_dispatch1_widget_apply);
        apply.setOnClickListener(new ClickDispatcher2(22, this));
        applyButton = apply;
        root.addView(apply);
        setContentView(root);

        viewModel.state.observe(this, new ChangeListener(5, this));
        viewModel.state.setValue(new Loading());
        viewModel.selectedEntry = new WidgetEntry(name, type);
        viewModel.state.setValue(new Ready());
    }
}
