/*
 * Maps six framework tag names to their AppCompat subclasses and passes the XML attributes
 * through, so settings from the layout still apply.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Inflater factory that builds the AppCompat version of the plain framework widgets (so they take
 * the AppCompat theme); any other tag is left to the inflater (null).
 */
public class ViewInflater {
    public View createView(View parent, String name, Context context, AttributeSet attrs,
                           boolean inheritContext, boolean readAndroidTheme) {
        // With inheritContext and a parent, the parent's context is used, so a theme set on the
        // parent reaches the child; readAndroidTheme is not read.
        Context ctx = inheritContext && parent != null ? parent.getContext() : context;
        // Names are matched exactly, so qualified tags such as "android.widget.TextView" and
        // custom views fall to default.
        switch (name) {
            case "TextView":
                return new AppCompatTextView(ctx, attrs);
            case "ImageView":
                return new AppCompatImageView(ctx, attrs);
            case "Button":
                return new AppCompatButton(ctx, attrs);
            case "EditText":
                return new AppCompatEditText(ctx, attrs);
            case "ImageButton":
                return new AppCompatImageButton(ctx, attrs);
            case "CheckBox":
                return new AppCompatCheckBox(ctx, attrs);
            default:
                // Returning null leaves the inflater to build the view itself.
                return null;
        }
    }
}
