/** Stand-in for the data-binding runtime's DataBindingUtil under its shrunk name: a() is getDefaultComponent, a(...) inflate. */
package android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class f_2 {
    public static e_2 a() {
        return (e_2) DataBindingUtil.getDefaultComponent();
    }

    public static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, e_2 component) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component);
    }
}
