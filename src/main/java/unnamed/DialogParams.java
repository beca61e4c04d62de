package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

/**
 * What a {@link BaseDialogBuilder} builds its dialog from. Callers may set the fields directly
 * (e.g. {@code items} and {@code itemClickListener} for a plain list) before show().
 */
public class DialogParams {
    /** The themed context the dialog and its custom views are made with (context in theme). */
    public final android.view.ContextThemeWrapper context;
    public final int theme;
    public CharSequence title;
    public CharSequence message;
    public View view;
    /** A layout to inflate as the content when view is not given (0: none). */
    public int viewLayoutId;
    public boolean cancelable = true;
    public DialogInterface.OnDismissListener onDismissListener;
    /** The preference whose list this dialog shows, when a preference built it. */
    public Object preference;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
    /** A plain list: a tap calls itemClickListener with the position and closes the dialog. */
    public CharSequence[] items;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener itemClickListener;
    /** With singleChoice the list shows checkedItem as chosen and a tap does not close it. */
    public boolean singleChoice;
    public int checkedItem = -1;

    public DialogParams(Context context, int theme) {
        this.context = new android.view.ContextThemeWrapper(context, theme);
        this.theme = theme;
    }
}
