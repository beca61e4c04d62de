package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.BorderSectionView;
import com.collection.dalnorio.customview.IconCountSmallView;
import com.collection.dalnorio.customview.IconCountView;
import com.collection.dalnorio.customview.SectionView;
import com.collection.dalnorio.customview.TitleView;

/**
 * Editor sections that choose one value. Kind 0: the border (BorderSectionView). Kind 1: the game
 * difficulty and kind 3: the theme, both numbers on the small stepper. Kind 2: the icon count
 * (IconCountView). Kind 4: the title (TitleView).
 */
public final class ChoiceItem extends SectionItem implements IconCountSetListener, SmallIconCountSetListener, TitleListener {
    public final int kind;

    public ChoiceItem(int kind) {
        this.kind = kind;
    }

    @Override
    protected SectionView buildView(FragmentActivity context) {
        switch (kind) {
            case 0: {
                BorderSectionView view = new BorderSectionView(context, null);
                view.setBorderListener(new BorderListener(widgetConfig, this));
                return view;
            }
            case 2: {
                IconCountView view = new IconCountView(context, null);
                view.setIconCountSetListener(this);
                return view;
            }
            case 4: {
                TitleView view = new TitleView(context, null);
                view.setTitleSetListener(this);
                return view;
            }
            default: {
                IconCountSmallView view = new IconCountSmallView(context, null);
                view.setIconCountSetListener(this);
                return view;
            }
        }
    }

    @Override
    public void bind(WidgetConfig2 config) {
        if (config == null) {
            return;
        }
        switch (kind) {
            case 0:
                ((BorderSectionView) sectionView).setSelectedColorIndex(config.border);
                break;
            case 1:
                ((IconCountSmallView) sectionView).setIconCount(config.spanX);
                break;
            case 2:
                ((IconCountView) sectionView).setIconCount(config.columns);
                break;
            case 3:
                ((IconCountSmallView) sectionView).setIconCount(config.sizeIndex);
                break;
            default:
                ((TitleView) sectionView).setTitle(config.title);
                break;
        }
    }

    /** The count from either stepper: columns for kind 2, difficulty for 1, theme for 3. */
    @Override
    public void onIconCountSet(int count) {
        if (widgetConfig == null) {
            return;
        }
        if (kind == 1) {
            widgetConfig.spanX = count;
        } else if (kind == 2) {
            widgetConfig.columns = count;
        } else if (kind == 3) {
            widgetConfig.sizeIndex = count;
        }
        save();
    }

    @Override
    public void onTitleChanged(String title) {
        if (widgetConfig != null) {
            widgetConfig.title = title;
            save();
        }
    }
}
