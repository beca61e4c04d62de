// Stands in for androidx.databinding.DataBindingComponent of the data binding runtime AAR, which
// no public registry (Maven Central) serves; part of the app's bindings name it this way.
package unnamed;

import androidx.databinding.DataBindingComponent;

/** The binding component under another name; it has no members. */
public interface BindingComponentProvider extends DataBindingComponent {
}
