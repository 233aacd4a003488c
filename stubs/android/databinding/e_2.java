/** Stand-in for the data-binding runtime's DataBindingComponent under its shrunk name. */
package android.databinding;

public interface e_2 extends DataBindingComponent {
}
