// Stands in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, not served):
// the component interface generated for binding adapters; this app's layouts use none.
package androidx.databinding;

public interface DataBindingComponent {
}
