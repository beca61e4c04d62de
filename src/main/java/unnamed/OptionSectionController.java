package unnamed;

import android.view.View;

/** One section of customization options: its view, the option waiting to be applied and whether it was. */
public class OptionSectionController {
    public final View view;
    public Object pendingOption;
    public boolean applied;

    public OptionSectionController(View view) {
        this.view = view;
    }
}
