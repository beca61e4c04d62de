package unnamed;

import android.view.View;
import android.widget.TextView;

import com.mi.launcher.cool.R;

/** The binding of the font style section (edititem_font_scan): its title, which shows the style. */
public final class TextViewHolderImpl extends TextViewHolder {
    public TextViewHolderImpl(View root) {
        super(null, root, (TextView) root.findViewById(R.id.title_view));
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
