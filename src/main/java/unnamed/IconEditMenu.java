package unnamed;

import java.util.ArrayList;

/** The icon edit menu: its entries and who is told which one was clicked. */
public final class IconEditMenu {
    public final ArrayList items = new ArrayList();
    public IconEditItemClickListener.Callback callback;
}
