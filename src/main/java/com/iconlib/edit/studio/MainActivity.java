package com.iconlib.edit.studio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** The icon studio's main screen: a preview of the icon being made. */
public class MainActivity extends Activity {
    /** How many icons were requested in this run. */
    public static int requestCount;

    private Binding binding;
    /** The tags of the screen's three tabs (a TabListener matches events by them). */
    public final Object firstTab = "first";
    public final Object secondTab = "second";
    public final Object thirdTab = "third";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(new LinearLayout(this), new ImageView(this));
        binding.root.addView(binding.preview);
        setContentView(binding.root);
    }

    /** Shows the icons again after they were updated elsewhere (the "UPDATE_ICONS" broadcast). */
    public void refreshIcons() {
        if (binding != null) {
            binding.preview.invalidate();
        }
    }

    public Binding getBinding() {
        return binding;
    }

    /** The screen's views. */
    public static final class Binding {
        public final LinearLayout root;
        public final ImageView preview;
        /** The pages the tabs switch between, when the screen has them. */
        public androidx.viewpager.widget.ViewPager viewPager;

        Binding(LinearLayout root, ImageView preview) {
            this.root = root;
            this.preview = preview;
        }
    }
}
