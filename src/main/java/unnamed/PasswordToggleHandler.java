package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

/** Shows or hides the password typed in editText; the icon says which. */
public class PasswordToggleHandler {
    public final EditText editText;
    public final ImageView icon;

    public PasswordToggleHandler(EditText editText, ImageView icon) {
        this.editText = editText;
        this.icon = icon;
    }

    /** The icon is "selected" while the password is shown. */
    public void updateIcon() {
        icon.setSelected(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
