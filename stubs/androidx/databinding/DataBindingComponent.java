// Stands in for androidx.databinding.DataBindingComponent of the data binding runtime AAR, which
// no public registry (Maven Central) serves.
package androidx.databinding;

/** Supplies binding adapters to bindings; the app's bindings use none, so it has no members. */
public interface DataBindingComponent {
}
