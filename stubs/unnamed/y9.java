// Stands in for androidx.databinding.ViewDataBinding.IncludedLayouts of the data binding runtime
// AAR, which no public registry (Maven Central) serves.
package unnamed;

/**
 * The layouts included into a binding's layout, per index of the including view: b holds the
 * included layout names, c the binding slots they go to, d_3 their layout ids.
 */
public final class y9 {
    public final String[][] b;
    public final int[][] c;
    public final int[][] d_3;

    public y9(int bindingCount) {
        b = new String[bindingCount][];
        c = new int[bindingCount][];
        d_3 = new int[bindingCount][];
    }
}
