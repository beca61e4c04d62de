package com.lib.parallax.wallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A parallax layer's parameter bar: moving it shows the value it now stands for. */
@RunWith(RobolectricTestRunner.class)
public class ParameterSettingViewTest {
    @Test
    public void movingTheBarShowsTheNewValue() {
        ParameterSettingView view = new ParameterSettingView(RuntimeEnvironment.getApplication());
        view.seekBar.setProgress(75);
        assertEquals(0.5f, view.value, 0.0001f);
        assertEquals("0.50", view.valueText.getText().toString());
    }
}
