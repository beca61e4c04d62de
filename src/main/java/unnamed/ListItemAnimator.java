package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Item animator of the launcher's editable lists: the default add, remove and move animations, without change fades. */
public class ListItemAnimator extends DefaultItemAnimator {
    public ListItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
