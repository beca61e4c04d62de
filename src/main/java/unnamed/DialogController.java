package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

/**
 * The parts of a shown dialog (dialog) that can change: its message (and the view showing it) and its list;
 * and its buttons with the message each sends when clicked. After any button click the handler
 * gets message 1 with the dialog, and dismisses it.
 */
public final class DialogController {
    /** The dialog these parts belong to. */
    public DialogInterface dialog;
    public CharSequence message;
    public TextView messageView;
    public View listView;

    public View positiveButton;
    public Message positiveMessage;
    public View negativeButton;
    public Message negativeMessage;
    public View neutralButton;
    public Message neutralMessage;
    public DialogInterface dialogInterface;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1 && msg.obj instanceof DialogInterface) {
            ((DialogInterface) msg.obj).dismiss();
        }
        return true;
    });
}
