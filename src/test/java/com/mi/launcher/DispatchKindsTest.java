package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.mi.launcher.cool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Cases of the first commit's dispatch classes, joined to the screens they act on. */
@RunWith(RobolectricTestRunner.class)
public class DispatchKindsTest {
    private Launcher launcher;

    @Before
    public void start() {
        TestApps.install("Mail", "Maps");
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        launcher.getModel().mBgDataModel.workspaceScreens.add(0L);
        launcher.getModel().startLoader(false, -1);
        TestApps.settle(launcher);
    }

    /** The edit mode's folder item opens the app chooser; its Cancel (ClickActionListener 6) gives up. */
    @Test
    public void cancelOfTheEditModesAppChooserClosesItWithoutAnswer() {
        TestApps.pinchIn(launcher);
        TestApps.settle(launcher);
        EditModeTabHost panel = launcher.findViewById(R.id.edit_mode_tabhost);
        ((ViewGroup) panel.findViewById(R.id.edit_mode_tabs_container)).getChildAt(1).performClick();
        TestApps.settle(launcher);
        View folder = BuiltinWidgetsTest.findText(panel.findViewById(R.id.edit_mode_pane_content),
                launcher.getString(R.string.pref_folder_title));
        folder.performClick();
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        Activity chooser = Robolectric.buildActivity(
                com.welrovan.select.activities.ChoseAppsActivity.class, pick).setup().get();

        BuiltinWidgetsTest.findText(chooser.getWindow().getDecorView(), chooser.getString(R.string.cancel))
                .performClick();

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
    }
}
