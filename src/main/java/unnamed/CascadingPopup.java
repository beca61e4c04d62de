package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** A menu that opens its submenus beside it; showingMenus are the open ones (PopupEntry). */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList showingMenus = new ArrayList();
}
