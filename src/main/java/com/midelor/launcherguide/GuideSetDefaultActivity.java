/*
 * Builds the guide screen in code: a hint, a GuideSetDefaultView and a button, all inside a
 * container that starts fully transparent. The two animators are only created here, and running
 * them is left to the DispatchRunnable posted at the end.
 */
package com.midelor.launcherguide;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DispatchRunnable;

/**
 * Guides the user to make this launcher the default home app: a hint and a button that opens the
 * system's home settings. The guide fades in (DispatchRunnable kind 11) after the screen shows.
 */
public class GuideSetDefaultActivity extends Activity {
    public LinearLayout guideContainer;
    public GuideSetDefaultView guideView;
    public Animator enterAnimator;
    public Animator hintAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guideContainer = new LinearLayout(this);
        guideContainer.setOrientation(LinearLayout.VERTICAL);
        // The container starts invisible, so nothing shows before the fade-in.
        guideContainer.setAlpha(0f);
        TextView hint = new TextView(this);
        hint.setText(com.mi.launcher.cool.R.string.guide_set_default_hint);
        guideContainer.addView(hint);
        guideView = new GuideSetDefaultView(this, null);
        guideContainer.addView(guideView);
        Button set = new Button(this);
        set.setText(android.R.string.ok);
        set.setOnClickListener(v -> {
            // If the home settings screen cannot be started, the general settings screen opens
            // instead.
            try {
                startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
            } catch (Exception e) {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
            // The guide closes whichever settings screen was opened.
            finish();
        });
        guideContainer.addView(set);
        // This slides the container from 60 px below its place up to it over 300 ms; it is not
        // started here.
        enterAnimator = ObjectAnimator.ofFloat(guideContainer, "translationY", 60f, 0f).setDuration(300);
        hintAnimator = ObjectAnimator.ofFloat(hint, "alpha", 0f, 1f).setDuration(300);
        setContentView(guideContainer);
        // Posting to the container lets the fade-in run only after the view has been attached and
        // laid out.
        guideContainer.post(new DispatchRunnable(11, this));
    }
}
