/*
 * Plain holder for one CheckBox reference, which is assigned and read directly.
 */
package unnamed;

import android.widget.CheckBox;

public final class CheckBoxHolder {
    public CheckBox checkBox;
}
