package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The parameters of a purchase flow: the products and what goes with them. */
public class ProductParams {
    public boolean hasPackageName;
    public FeatureCallback featureCallback;
    public ArrayList additionalItems;
    public List productDetailsParamsList;
}
