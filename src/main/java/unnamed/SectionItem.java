package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.SectionView;

/**
 * What the editor's sections share: the activity, where changes are saved, the widget's id, the
 * config being edited and the view built for it. save() writes the config through the data source.
 */
public abstract class SectionItem implements EditItem {
    public FragmentActivity activity;
    public ItemDataSource model;
    public ItemDataSource host;
    public int appWidgetId;
    public WidgetConfig2 widgetConfig;
    public SectionView sectionView;

    @Override
    public final SectionView createView(FragmentActivity context, ItemDataSource dataSource, int appWidgetId, WidgetConfig2 config) {
        this.activity = context;
        this.model = dataSource;
        this.host = dataSource;
        this.appWidgetId = appWidgetId;
        this.widgetConfig = config;
        this.sectionView = buildView(context);
        return sectionView;
    }

    protected abstract SectionView buildView(FragmentActivity context);

    /** Where this section's changes go, under the name the border clicks use. */
    public final ItemDataSource getEditWidgetConfigModel() {
        return model;
    }

    public final void save() {
        if (model != null && widgetConfig != null) {
            model.getConfigStore().update(widgetConfig);
        }
    }
}
