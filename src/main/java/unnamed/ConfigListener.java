package unnamed;

/**
 * Saves what a font colour or transparency section chose into the config being edited: the font
 * colour index (kept in borderIndex, where the widget reads "font_color") or the transparency
 * (kept in styleIndex, where the widget reads "transparency").
 */
public final class ConfigListener implements FontColorListener, TransparencySetListener {
    public final WidgetConfig2 config;
    public final SectionViewFactory factory;
    public final boolean fromUser;

    public ConfigListener(WidgetConfig2 config, SectionViewFactory factory, boolean fromUser) {
        this.config = config;
        this.factory = factory;
        this.fromUser = fromUser;
    }

    public ConfigListener(SectionViewFactory factory, WidgetConfig2 config) {
        this(config, factory, true);
    }

    @Override
    public void onFontColorSet(int index) {
        if (config != null) {
            config.borderIndex = index;
            factory.host.configHolder().update(config);
        }
    }

    @Override
    public void onTransparencySet(int transparency) {
        if (config != null) {
            config.styleIndex = transparency;
            factory.host.configHolder().update(config);
        }
    }
}
