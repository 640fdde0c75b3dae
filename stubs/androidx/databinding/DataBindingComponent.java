// Stand-in for the interface that the data-binding compiler generates into each app (no served jar
// holds it): it lists the binding adapters that are instance methods; this app's layouts bind with
// none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
