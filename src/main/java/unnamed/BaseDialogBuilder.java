/*
 * Collects a dialog's title, message, content and buttons into one DialogParams through chained
 * setters, and create() turns them into a BgSelectDialog. The constructor reads the theme's
 * background colour once, and create() insets that background and sets it on the window. Content
 * is chosen in this order: an adapter, else a list built from items, else a custom view. Whether a
 * list click closes the dialog depends on whether single choice was set. show() is create()
 * followed by showing the result.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Builds an alert dialog (title, message or custom view or list, up to three buttons) from
 * {@link #params}. The dialog is themed with the theme given to the constructor.
 */
public class BaseDialogBuilder {
    /**
     * Written by every setter and read by create(). The list's click handler reads it again at
     * click time, so a later setAdapter, setItems or setSingleChoiceItems call changes which
     * listener an already built list dialog calls.
     */
    public final DialogParams params;
    /** The dialog's window background: the theme's background colour with rounded corners. */
    public final ShapeDrawableBackground background = new ShapeDrawableBackground();
    /** The same background as a surface whose corners callers may round differently. */
    public final DialogSurface surface = new DialogSurface(background);

    public BaseDialogBuilder(Context context, int theme) {
        params = new DialogParams(context, theme);
        // Resolves colorBackground through a wrapper of the given theme, so the fill matches the
        // dialog's theme rather than the caller's context. Opaque white is the fallback when the
        // attribute is absent.
        android.content.res.TypedArray a = new android.view.ContextThemeWrapper(context, theme)
                .obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        background.setFillColor(android.content.res.ColorStateList.valueOf(a.getColor(0, 0xFFFFFFFF)));
        // Hands the TypedArray back to the system; it must not be read after this.
        a.recycle();
    }

    private CharSequence text(int resId) {
        return params.context.getText(resId);
    }

    public BaseDialogBuilder setTitle(int titleId) {
        params.title = text(titleId);
        return this;
    }

    public BaseDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public BaseDialogBuilder setMessage(int messageId) {
        params.message = text(messageId);
        return this;
    }

    public BaseDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    /** The dialog shows the layout (inflated in the dialog's themed context). */
    public BaseDialogBuilder setView(int layoutResId) {
        // Inflated with no parent, so the layout root's own layout params are not applied.
        params.view = android.view.LayoutInflater.from(params.context).inflate(layoutResId, null);
        return this;
    }

    public BaseDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public BaseDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public BaseDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text(textId), listener);
    }

    public BaseDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    /** The positive button with this text (as setPositiveButton). */
    public BaseDialogBuilder setPositiveText(CharSequence text, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public BaseDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text(textId), listener);
    }

    public BaseDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    public BaseDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        return setNeutralButton(text(textId), listener);
    }

    public BaseDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.neutralText = text;
        params.neutralListener = listener;
        return this;
    }

    public BaseDialogBuilder setItems(int itemsId, DialogInterface.OnClickListener listener) {
        // Only the texts are stored here. create() wraps them in an ArrayAdapter only when no
        // adapter was set, so an adapter wins over items whichever setter ran first.
        params.items = params.context.getResources().getTextArray(itemsId);
        params.itemClickListener = listener;
        return this;
    }

    public BaseDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        params.adapter = adapter;
        params.itemClickListener = listener;
        return this;
    }

    /**
     * A checkedItem below 0 leaves no row checked. Clicks keep this dialog open, so the user can
     * change the choice before pressing a button.
     */
    public BaseDialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem,
                                                  DialogInterface.OnClickListener listener) {
        params.adapter = adapter;
        params.itemClickListener = listener;
        params.singleChoice = true;
        params.checkedItem = checkedItem;
        return this;
    }

    public BgSelectDialog create() {
        // Final so that the click lambda can reach it. For example, three items with no adapter
        // give an ArrayAdapter with simple_list_item_1 rows that closes on any click.
        final DialogParams p = params;
        final BgSelectDialog dialog = new BgSelectDialog(p.context, p.theme);
        if (p.title != null) {
            dialog.setTitle(p.title);
        }
        if (p.message != null) {
            dialog.setMessage(p.message);
        }
        // Stored on the controller even when it is null.
        dialog.controller.message = p.message;
        ListAdapter adapter = p.adapter;
        if (adapter == null && p.items != null) {
            adapter = new ArrayAdapter<>(p.context, p.singleChoice
                    ? android.R.layout.simple_list_item_single_choice
                    : android.R.layout.simple_list_item_1, p.items);
        }
        // A list takes the content slot, so a custom view set as well is not shown; both go
        // through setView.
        if (adapter != null) {
            ListView list = new ListView(p.context);
            list.setAdapter(adapter);
            if (p.singleChoice) {
                list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                if (p.checkedItem >= 0) {
                    list.setItemChecked(p.checkedItem, true);
                    // Scrolls the checked row into view.
                    list.setSelection(p.checkedItem);
                }
            }
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (p.itemClickListener != null) {
                    // The clicked row's position is passed as which.
                    p.itemClickListener.onClick(dialog, position);
                }
                // Plain lists close once the listener has run; single-choice lists stay open.
                if (!p.singleChoice) {
                    dialog.dismiss();
                }
            });
            dialog.setView(list);
            dialog.controller.listView = list;
        } else if (p.view != null) {
            dialog.setView(p.view);
        }
        // Each button is added only when its text was set; its listener is passed on as given,
        // null included.
        if (p.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeText, p.negativeListener);
        }
        if (p.neutralText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralText, p.neutralListener);
        }
        if (dialog.getWindow() != null) {
            // Kept off the screen edges as dialogs are: 24dp at the sides, 80dp above and below.
            float density = p.context.getResources().getDisplayMetrics().density;
            // For example, at density 2.75, 24dp rounds to 66px and 80dp to 220px.
            int side = Math.round(24 * density);
            int topBottom = Math.round(80 * density);
            dialog.getWindow().setBackgroundDrawable(
                    new android.graphics.drawable.InsetDrawable(background, side, topBottom, side, topBottom));
        }
        dialog.setCancelable(p.cancelable);
        // Ties outside taps to the same flag, so setCancelable(false) blocks both the back key and
        // taps outside.
        dialog.setCanceledOnTouchOutside(p.cancelable);
        if (p.onDismissListener != null) {
            dialog.setOnDismissListener(p.onDismissListener);
        }
        return dialog;
    }

    public BgSelectDialog show() {
        // Builds a new dialog on each call, so calling show twice opens two dialogs.
        BgSelectDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
