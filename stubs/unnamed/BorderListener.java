// Stand-in for Google Play Billing's product-details query result (the program imports it as
// unnamed.BorderListener): value holds the List<ProductDetailsInfo> found.
// The same name also serves the widget editor's border section (own logic, not a stand-in): built
// with the config edited and the section item, it saves the border key chosen.
package unnamed;

public final class BorderListener implements BorderSectionListener {
    public final Object value;
    /** The widget config the border section edits (a WidgetConfig2). */
    public final Object config;
    /** The editor section (a ChoiceItem) whose model saves the config. */
    public final Object owner;
    /** The icon stroke copy: the context and the UriFactory of the icon settings provider. */
    public Object context;
    public Object uriFactory;
    /** A pointer input event of the same name: its pointers (PointerEventData), in order. */
    public java.util.List pointers = new java.util.ArrayList();

    public BorderListener(Object value) {
        this.value = value;
        this.config = null;
        this.owner = null;
    }

    public BorderListener(android.content.Context context, UriFactory uriFactory) {
        this.value = null;
        this.config = null;
        this.owner = null;
        this.context = context;
        this.uriFactory = uriFactory;
    }

    public BorderListener(WidgetConfig2 config, ChoiceItem owner) {
        this.value = null;
        this.config = config;
        this.owner = owner;
    }

    @Override
    public void onBorderSet(String key) {
        if (config == null || owner == null) {
            return;
        }
        WidgetConfig2 widgetConfig = (WidgetConfig2) config;
        widgetConfig.border = key;
        ItemDataSource model = ((ChoiceItem) owner).getEditWidgetConfigModel();
        if (model != null) {
            model.configState().update(widgetConfig);
        }
    }
}
