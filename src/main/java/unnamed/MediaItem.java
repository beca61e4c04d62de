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

    @Override
    public void onTodoStatesChanged(boolean[] states) {
        save();
    }
}
