package unnamed;

/** One menu of a cascade that is showing: its popup window and the menu it lists. */
public class PopupEntry {
    /** The window a menu shows in; a modal one takes all input. */
    public static class Window {
        public boolean modal;
        public final android.widget.ListPopupWindow popup;

        public Window(android.widget.ListPopupWindow popup) {
            this.popup = popup;
        }

        public void show() {
            popup.show();
        }
    }

    public final Window window;
    public final MenuModel menu;
    public final int position;

    public PopupEntry(Window window, MenuModel menu, int position) {
        this.window = window;
        this.menu = menu;
        this.position = position;
    }
}
