/*
 * Installs Compose content as an activity's content view. A ComposeView already sitting as the
 * first child of the content frame is reused. Otherwise a new one is created, the activity is
 * tagged on the decor view as lifecycle, view-model-store and saved-state owner, and the view is
 * attached with wrap-content layout parameters.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

import com.mi.launcher.cool.R;

public abstract class ComposeActivityUtils {
    public static final ViewGroup.LayoutParams WRAP_LAYOUT_PARAMS;

    public static void setComposeContent(ComponentActivity receiver, ComposableContent content) {
        View decorView = receiver.getWindow().getDecorView();
        View contentView = decorView.findViewById(android.R.id.content);
        // The content frame is cast to ViewGroup, and only its first child is checked for reuse.
        View existingView = ((ViewGroup) contentView).getChildAt(0);
        ComposeView composeView = existingView instanceof ComposeView ? (ComposeView) existingView : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeView newComposeView = new ComposeView(receiver, null, 6, 0);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(content);
            View decor = receiver.getWindow().getDecorView();
            // Each owner tag is set only when no owner is found, so owners already present are
            // kept. Tagging happens before setContentView, so the owners are in place when the
            // ComposeView is attached.
            if (ViewTreeLifecycle.findOwner(decor) == null) {
                decor.setTag(R.id.view_tree_lifecycle_owner, receiver);
            }

            if (ViewTreeViewModelStore.findOwner(decor) == null) {
                decor.setTag(R.id.view_tree_view_model_store_owner, receiver);
            }

            if (SizeFactory.findSavedStateRegistryOwner(decor) == null) {
                decor.setTag(R.id.view_tree_saved_state_registry_owner, receiver);
            }

            receiver.setContentView(newComposeView, WRAP_LAYOUT_PARAMS);
        }
    }

    static {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
        WRAP_LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);
    }
}
