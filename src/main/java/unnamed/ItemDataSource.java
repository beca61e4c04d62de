package unnamed;

/** Where the widget editor's sections save the config they change. */
public interface ItemDataSource {
    WidgetConfigStore getConfigStore();

    default WidgetConfigStore configHolder() {
        return getConfigStore();
    }

    default WidgetConfigStore configState() {
        return getConfigStore();
    }

    default WidgetConfigStore getConfigData() {
        return getConfigStore();
    }

    default WidgetConfigStore getWidgetConfigDao() {
        return getConfigStore();
    }
}
