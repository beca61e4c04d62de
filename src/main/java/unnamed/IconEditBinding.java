/*
 * Wraps an inflated icon editor root in a data binding that has no variables or expressions. The
 * constructor looks up each view by id once and keeps it in a final field, so callers reach the
 * views through fields instead of searching the tree again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

/** The binding of the icon editor's screen (layout icon_edit_main_layout): the views it uses. */
public class IconEditBinding extends ViewDataBinding {
    public final ImageView iconPreview;
    public final ProgressBar loadingView;
    public final ScrollView scrollView;
    public final Button actionButton;
    public final LinearLayout shapePanel;
    public final TextView shapeTitle;
    public final RecyclerView shapeList;
    public final LinearLayout pageIndicator;
    public final TextView styleTitle;
    public final RecyclerView styleList;

    public IconEditBinding(View root) {
        // No observed fields and no binding component: nothing can change, so executeBindings has
        // nothing to do.
        super(root, 0, null);
        // findViewById returns null when the root has no view with that id, and nothing here
        // checks for it.
        iconPreview = root.findViewById(R.id.icon_preview);
        loadingView = root.findViewById(R.id.loading_view);
        scrollView = root.findViewById(R.id.scroll_view);
        actionButton = root.findViewById(R.id.action_button);
        shapePanel = root.findViewById(R.id.shape_panel);
        shapeTitle = root.findViewById(R.id.shape_title);
        shapeList = root.findViewById(R.id.shape_list);
        pageIndicator = root.findViewById(R.id.page_indicator);
        styleTitle = root.findViewById(R.id.style_title);
        styleList = root.findViewById(R.id.style_list);
        // Tags the root with this binding so the data binding library can find the binding again
        // from the view.
        setRootTag(root);
    }

    /** The layout binds no expressions. */
    @Override
    public void executeBindings() {
    }

    /**
     * Always false, so the framework never schedules a rebind for this screen.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
