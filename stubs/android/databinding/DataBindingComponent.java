/** Stand-in for the data-binding runtime's DataBindingComponent (the app's binding adapters; it declares none). */
package android.databinding;

public interface DataBindingComponent {
}
