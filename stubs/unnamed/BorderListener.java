// Stand-in for Google Play Billing's product-details query result (the program imports it as
// unnamed.BorderListener): value holds the List<ProductDetailsInfo> found (also read as purchases).
// Built with (kind, false) it is the builder of one product of a purchase flow (Google's
// ProductDetailsParams.Builder): a product, the offer token of a subscription, then build().
// The same name also serves the widget editor's border section (own logic, not a stand-in): built
// with the config edited and the section item, it saves the border key chosen; and the search
// widget's bar (kind 28): when its ripple ends, the launcher's search opens.
package unnamed;

public final class BorderListener implements BorderSectionListener, OnRippleCompleteListener {
    public final Object value;
    /** The products of a product query: the same list as value. */
    public final java.util.List purchases;
    /** The product-params builder: the product and the offer token set so far. */
    private ProductInfo product;
    private String offerToken;
    /** The widget config the border section edits (a WidgetConfig2). */
    public final Object config;
    /** The editor section (a ChoiceItem) whose model saves the config. */
    public final Object owner;
    /** The icon stroke copy: the context and the UriFactory of the icon settings provider. */
    public Object context;
    public Object uriFactory;
    /** A pointer input event of the same name: its pointers (PointerEventData), in order. */
    public java.util.List pointers = new java.util.ArrayList();

    /** What the listener is for: 28 the search widget's bar (owner the SearchWidgetView); 0 the others. */
    public int kind;

    public BorderListener(int kind, Object owner, android.content.Context context, boolean unused) {
        this.kind = kind;
        this.value = null;
        this.purchases = null;
        this.config = null;
        this.owner = owner;
        this.context = context;
    }

    /** A product-params builder (kind 4); the flag is not used. */
    public BorderListener(int kind, boolean unused) {
        this.kind = kind;
        this.value = null;
        this.purchases = null;
        this.config = null;
        this.owner = null;
    }

    /** Sets the product to buy. */
    public BorderListener addPurchase(ProductInfo productInfo) {
        this.product = productInfo;
        return this;
    }

    /** Sets the offer of a subscription to buy. */
    public BorderListener setOfferToken(String offerToken) {
        this.offerToken = offerToken;
        return this;
    }

    /** The product of the flow; like the store's builder, it needs a product, and a subscription an offer token. */
    public ProductDetailsParam build() {
        if (product == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if ("subs".equals(product.productType) && offerToken == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        return new ProductDetailsParam(product, offerToken);
    }

    public BorderListener(Object value) {
        this.value = value;
        this.purchases = value instanceof java.util.List ? (java.util.List) value : null;
        this.config = null;
        this.owner = null;
    }

    public BorderListener(android.content.Context context, UriFactory uriFactory) {
        this.value = null;
        this.purchases = null;
        this.config = null;
        this.owner = null;
        this.context = context;
        this.uriFactory = uriFactory;
    }

    public BorderListener(WidgetConfig2 config, ChoiceItem owner) {
        this.value = null;
        this.purchases = null;
        this.config = config;
        this.owner = owner;
    }

    @Override
    public void onComplete(com.example.search.view.RippleView rippleView) {
        if (kind == 28) {
            SearchWidgetView.openLauncherSearch((SearchWidgetView) owner, (android.content.Context) context);
        }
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
