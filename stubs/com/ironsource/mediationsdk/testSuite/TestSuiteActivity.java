// Stand-in for IronSource/LevelPlay's com.ironsource.mediationsdk.testSuite.TestSuiteActivity (ad SDK, not rebuilt): only the members the code
// calls; they do nothing, since the SDK never creates this object here.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {
    public static void c(TestSuiteActivity activity) {
    }

    public static void d(TestSuiteActivity activity) {
    }
}
