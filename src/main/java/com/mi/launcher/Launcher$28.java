/*
 * Click listener that acts only when the clicked view is not yet selected. It marks the view
 * selected, shows the home-target label and asks the workspace to set its default page. Clicks on
 * an already selected view do nothing.
 */
package com.mi.launcher;

import android.view.View;
import android.widget.TextView;

final class Launcher$28 implements View.OnClickListener {
    final Launcher launcher;
    final TextView homeTargetText;

    public Launcher$28(Launcher launcher, TextView view) {
        this.launcher = launcher;
        this.homeTargetText = view;
    }

    @Override
    public final void onClick(View view) {
        if (!view.isSelected()) {
            view.setSelected(true);
            homeTargetText.setVisibility(View.VISIBLE);
            launcher.mWorkspace.setDefaultPage();
        }
    }
}
