package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.IconCountSmallView;
import com.collection.dalnorio.customview.PhotoSectionView;
import com.collection.dalnorio.customview.SectionView;

/**
 * Editor sections of the widget's look. Kind 0: the background number ("bg_def" for 0, else
 * "bg_" and the number). Kind 1: the small icon count. Kind 2: the photos of a rolling photo
 * widget (PhotoSectionView). Kind 3: the style number. The numbers use the small stepper.
 */
public final class StyleItem extends SectionItem implements SmallIconCountSetListener {
    public final int kind;

    public StyleItem(int kind) {
        this.kind = kind;
    }

    @Override
    protected SectionView buildView(FragmentActivity context) {
        if (kind == 2) {
            return new PhotoSectionView(context, null);
        }
        IconCountSmallView view = new IconCountSmallView(context, null);
        view.setIconCountSetListener(this);
        return view;
    }

    /** The background number stored in the config: 0 for "bg_def" or anything unreadable. */
    public static int backgroundNumber(String background) {
        if (background == null || !background.startsWith("bg_")) {
            return 0;
        }
        try {
            return Integer.parseInt(background.substring(3));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void bind(WidgetConfig2 config) {
        if (config == null) {
            return;
        }
        switch (kind) {
            case 0:
                ((IconCountSmallView) sectionView).setIconCount(backgroundNumber(config.background));
                break;
            case 1:
                ((IconCountSmallView) sectionView).setIconCount(config.rows);
                break;
            case 2:
                ((PhotoSectionView) sectionView).setSelectedPhotoUri(config.photoPath);
                break;
            default:
                ((IconCountSmallView) sectionView).setIconCount(config.colorIndex);
                break;
        }
    }

    @Override
    public void onIconCountSet(int count) {
        if (widgetConfig == null) {
            return;
        }
        if (kind == 0) {
            widgetConfig.background = count <= 0 ? "bg_def" : "bg_" + count;
        } else if (kind == 1) {
            widgetConfig.rows = count;
        } else if (kind == 3) {
            widgetConfig.colorIndex = count;
        }
        save();
    }
}
