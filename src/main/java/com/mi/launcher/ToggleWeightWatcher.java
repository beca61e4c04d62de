/*
 * An activity that adds nothing to Activity and inherits all its behaviour unchanged.
 */
package com.mi.launcher;

import android.app.Activity;

public class ToggleWeightWatcher extends Activity {
}
