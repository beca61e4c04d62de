package unnamed;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;

/** The icon decorations in use on the launcher's icons. */
public class IconDecorator {
    public final ArrayList<IconDecOption> options = new ArrayList<>();
}
