package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.SectionView;

/**
 * One section of the widget editor: createView builds its view for the widget being edited,
 * then bind connects it to the config so changes are saved.
 */
public interface EditItem {
    SectionView createView(FragmentActivity context, ItemDataSource dataSource, int appWidgetId, WidgetConfig2 config);

    void bind(WidgetConfig2 config);
}
