package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.PhotoSectionView;
import com.collection.dalnorio.customview.SectionView;
import com.collection.dalnorio.customview.TodoView;

import java.util.ArrayList;

/**
 * Editor sections with the widget's own content. Kind 1: its photo (PhotoSectionView). Kind 0
 * (createTodoItem): its to-do items (TodoView), whose checked states are saved with the config.
 */
public final class MediaItem extends SectionItem implements TodoSyncListener {
    public final int kind;
    public ArrayList photos;
    public final boolean[] todoStates = new boolean[4];

    public MediaItem(int kind) {
        this.kind = kind;
    }

    public static MediaItem createTodoItem() {
        return new MediaItem(0);
    }

    @Override
    protected SectionView buildView(FragmentActivity context) {
        if (kind == 1) {
            return new PhotoSectionView(context, null);
        }
        TodoView view = new TodoView(context, null);
        view.setTodoSyncListener(this);
        return view;
    }

    @Override
    public void bind(WidgetConfig2 config) {
        if (config != null && kind == 1) {
            ((PhotoSectionView) sectionView).setSelectedPhotoUri(config.photoPath);
        }
    }

    /** The to-do view of kind 0 (null before its view is built). */
    public TodoView getTodoView() {
        return (TodoView) sectionView;
    }

    /** Notes the done state of one to-do item (0 to 3; others are ignored) and saves the config. */
    public void updateTodoState(int index, boolean done) {
        if (index < 0 || index >= todoStates.length) {
            return;
        }
        todoStates[index] = done;
        save();
    }

    @Override
    public void onTodoStatesChanged(boolean[] states) {
        save();
    }
}
