package unnamed;

import android.view.View;

/** A click on an entry of the icon edit menu, told to the menu's callback with its position. */
public final class IconEditItemClickListener implements View.OnClickListener {
    public interface Callback {
        void onIconEditItemClick(int position);
    }

    public final IconEditMenu menu;
    public final int position;

    public IconEditItemClickListener(IconEditMenu menu, int position) {
        this.menu = menu;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (menu.callback != null) {
            menu.callback.onIconEditItemClick(position);
        }
    }
}
