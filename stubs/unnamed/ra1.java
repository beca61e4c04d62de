// Stands in for androidx.databinding.DataBindingComponent of the data binding runtime AAR, which
// no public registry (Maven Central) serves; part of the app's bindings name it so.
package unnamed;

import androidx.databinding.DataBindingComponent;

/** The binding component under another name. */
public interface ra1 extends DataBindingComponent {
}
