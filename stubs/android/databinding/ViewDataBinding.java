/** Stand-in for the data-binding runtime's ViewDataBinding. */
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

/** Each binding class overrides one member of the pair markDirty()/invalidateAll(); the other one hands on to it. */
public abstract class ViewDataBinding {

    private final View root;
    private ViewDataBinding containingBinding;
    private boolean rebindPosted;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** Slot 0 is the root; a descendant fills slot N when tagged "binding_N" or when its id maps to N, and a child rooting an included layout gets that layout's binding. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren(bindingComponent, (ViewGroup) root, 0, bindings, includes, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(DataBindingComponent component, ViewGroup group, int index, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        String[] included = includes != null && index >= 0 ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            String tag = child.getTag() instanceof String ? (String) child.getTag() : "";
            int k = included == null || !tag.startsWith("layout/") ? -1
                    : Arrays.asList(included).indexOf(tag.substring(7, tag.length() - 2));
            if (k >= 0) {
                bindings[includes.indexes[index][k]] = DataBindingUtil.bind(component, child, includes.layoutIds[index][k]);
                continue;
            }
            int slot = tag.startsWith("binding_") ? Integer.parseInt(tag.substring(8))
                    : viewsWithIds == null ? -1 : viewsWithIds.get(child.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = child;
            }
            if (child instanceof ViewGroup) {
                mapChildren(component, (ViewGroup) child, slot, bindings, includes, viewsWithIds);
            }
        }
    }

    /** Nothing reads a root's binding back here, so the view's plain tag stays free (Glide uses it). */
    protected void setRootTag(View view) {
    }

    /** Runs the pending bindings on the main looper; a binding included in another asks its container. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        if (rebindPosted) {
            return;
        }
        rebindPosted = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            rebindPosted = false;
            if (hasPendingBindings()) {
                executeBindings();
            }
        });
    }

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public void invalidateAll() {
        markDirty();
    }

    public void markDirty() {
        invalidateAll();
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.containingBinding = this;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding binding) {
        binding.executeBindings();
    }

    public View getRoot() {
        return root;
    }

    /** Where included layouts sit: for the view in slot N, the layout names, their slots and layout ids. */
    public static class IncludedLayouts {
        private final String[][] layouts;
        private final int[][] indexes;
        private final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
