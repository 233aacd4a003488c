/*
 * Gives the password screen typed access to twenty-two identified views. These include the header,
 * logo and footer images, the password field in its TextInputLayout, the confirm button and four
 * indicator groups. Each group is a LinearLayout holding an image and a text. The static table
 * assigns every id a slot, mapBindings fills a 23-slot array from the root, and the constructor
 * casts each slot into a field. Static helpers inflate R.layout.fragment_password through
 * DataBindingUtil, and a lock-guarded flag tracks whether a rebind is pending.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;

public class FragmentPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. The indicator groups occupy consecutive runs of three slots, in the order
     * layout, image, text.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final AppCompatImageView footerImage;
    @NonNull
    public final AppCompatImageView headerImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final AppCompatImageView logoImage;
    /**
     * The four indicator groups follow one rule: group n (1 to 4) puts its layout at slot 6+3n,
     * its image at 7+3n and its text at 8+3n. For example, group 1 uses 9, 10 and 11, and group 4
     * uses 18, 19 and 20.
     */
    @NonNull
    public final LinearLayout fourthIndicator;
    @NonNull
    public final LinearLayout firstIndicator;
    @NonNull
    public final LinearLayout thirdIndicator;
    @NonNull
    public final LinearLayout secondIndicator;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout passwordIndicator;
    @NonNull
    public final LinearLayout indicatorsLayout;
    @NonNull
    public final TextView passwordDescText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView secondText;
    /**
     * Pending-rebind flag. After the constructor's first write, it is read and written under the
     * instance lock.
     */
    private long mDirtyFlags;

    public FragmentPasswordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // -1L sets every bit, so the binding reports pending before invalidateAll replaces it with
        // 1L.
        this.mDirtyFlags = -1L;
        // The value 23 covers root slot 0 plus table values 1 to 22, where R.id.footer holds 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, FragmentPasswordBinding.sIncludes, FragmentPasswordBinding.sViewsWithIds);
        // button reads slot 21 (R.id.btn) and footerImage reads slot 22 (R.id.footer). These are
        // the last two entries of the table.
        this.button = (Button) bindings[21];
        this.descriptionText = (TextView) bindings[3];
        this.passwordEdit = (EditText) bindings[6];
        this.footerImage = (AppCompatImageView) bindings[22];
        this.headerImage = (AppCompatImageView) bindings[1];
        // The fields are assigned in name order, not slot order, so fourthImage (slot 19) comes
        // before firstImage (slot 10). Each index still has to match the table.
        this.fourthImage = (ImageView) bindings[19];
        this.firstImage = (ImageView) bindings[10];
        this.thirdImage = (ImageView) bindings[16];
        this.secondImage = (ImageView) bindings[13];
        this.passwordLayout = (TextInputLayout) bindings[5];
        this.logoImage = (AppCompatImageView) bindings[2];
        // Indicator layouts sit at 9, 12, 15 and 18, each exactly three slots apart.
        this.fourthIndicator = (LinearLayout) bindings[18];
        this.firstIndicator = (LinearLayout) bindings[9];
        this.thirdIndicator = (LinearLayout) bindings[15];
        this.secondIndicator = (LinearLayout) bindings[12];
        (this.rootLayout = (RelativeLayout) bindings[0]).setTag((Object) null);
        this.passwordIndicator = (RelativeLayout) bindings[7];
        this.indicatorsLayout = (LinearLayout) bindings[8];
        this.passwordDescText = (TextView) bindings[4];
        // The texts sit at 11, 14, 17 and 20, each one slot after its group's image.
        this.fourthText = (TextView) bindings[20];
        this.firstText = (TextView) bindings[11];
        this.thirdText = (TextView) bindings[17];
        this.secondText = (TextView) bindings[14];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Writes 1L under the lock, then calls requestRebind outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Any nonzero flag reads as pending, so it reports true from construction until
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The flag is captured and zeroed under the lock, and no view is written afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Supplies DataBindingUtil's default component and forwards to the four-argument overload.
     */
    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_password via DataBindingUtil and returns its binding. A null
     * component is allowed.
     */
    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_password, root, attachToRoot, bindingComponent);
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.header, 1);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.logo, 2);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.description, 3);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.txtDescPassword, 4);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.layoutPassword, 5);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.editPassword, 6);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.password_indicator, 7);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.rlIndicators, 8);
        // First indicator group: layout 9, image 10, text 11. Each later group repeats the pattern
        // three slots further on.
        FragmentPasswordBinding.sViewsWithIds.put(R.id.lrOne, 9);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.imgOne, 10);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.txtOne, 11);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.lrTwo, 12);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.imgTwo, 13);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.txtTwo, 14);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.lrThree, 15);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.imgThree, 16);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.txtThree, 17);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.lrFour, 18);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.imgFour, 19);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.txtFour, 20);
        FragmentPasswordBinding.sViewsWithIds.put(R.id.btn, 21);
        // R.id.footer is the highest value, 22, which fixes the array size of 23 passed to
        // mapBindings.
        FragmentPasswordBinding.sViewsWithIds.put(R.id.footer, 22);
    }
}
