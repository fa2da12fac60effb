// Stands in for the androidx data-binding runtime (normally generated): the component handed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
