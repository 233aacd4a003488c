/*
 * Base activity that owns the app bar. It switches between a plain toolbar and a collapsing
 * toolbar with a header image, and adjusts the status bar and the content container's margin for
 * each. It wires the toolbar's left icon to a custom action, the menu hook or back navigation. It
 * also carries a last-configured progress indicator and an RxJava subscription bag disposed in
 * onDestroy. Each toolbar method looks its views up by id on every call, so the layout must hold
 * the container, app bar, collapsing toolbar and standard toolbar ids used here.
 */
package com.gardenex.ui.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.gardenex.R;
import com.gardenex.ui.common.payment.PaymentFragment;
import com.gardenex.utils.Log;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class ToolbarActivity extends MvpAppCompatActivity {
    private ProgressDialog progressDialog;
    /**
     * Selects which indicator showProgress and hideProgress drive; empty means neither does
     * anything.
     */
    private String progressState = "";
    private SwipeRefreshLayout swipeRefreshLayout;
    private CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * This only creates (once) and configures the dialog, and nothing appears until showProgress()
     * is called; a dialog already showing stays on with the new message, so hideProgress still
     * dismisses it. The dialog is not cancelable, so the user cannot dismiss it while work is running.
     */
    public void showProgressDialog(@StringRes int messageId) {
        progressState = "progress_dialog";
        if (progressDialog == null) progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(messageId));
    }

    /**
     * Drives whichever indicator was configured last; before any, it does nothing. The isShowing
     * check keeps repeated calls from showing the dialog twice.
     */
    public void showProgress() {
        switch (progressState) {
            case "progress_dialog": if (!progressDialog.isShowing()) progressDialog.show(); break;
            case "progress_swipe": swipeRefreshLayout.setRefreshing(true); break;
        }
    }

    /**
     * Acts on the same indicator as showProgress; repeated calls are harmless because the dialog
     * is dismissed only while it is showing.
     */
    public void hideProgress() {
        switch (progressState) {
            case "progress_dialog": if (progressDialog.isShowing()) progressDialog.dismiss(); break;
            case "progress_swipe": swipeRefreshLayout.setRefreshing(false); break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribeAll();
    }

    protected void addSubscription(Disposable subscription) {
        subscriptions.add(subscription);
    }

    protected void unsubscribeAll() {
        Log.v("Отписываемся от подписок: " + subscriptions.size());
        if (!subscriptions.isDisposed()) subscriptions.dispose();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump must wrap the base context here, before any layout is inflated, so that its
        // interceptors see every inflated view.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to each PaymentFragment in the manager, whatever the request code, so
        // those fragments must check requestCode themselves.
        for(Fragment frag : getSupportFragmentManager().getFragments())
            if (frag instanceof PaymentFragment) frag.onActivityResult(requestCode, resultCode, data);
    }

    public void showToolbar(String title) {
        setupToolbar(title, false);
    }

    public void showToolbarWithAction(String title, ToolbarAction action) {
        // Unlike setupToolbar, this binds the standard toolbar and leaves the status bar,
        // container margin and collapsing layout untouched; the given action takes precedence over
        // the icon's default back behavior.
        bindToolbar(title, false, (Toolbar) findViewById(R.id.standardToolbar), action);
    }

    public void showToolbarWithMenu(String title) {
        setupToolbar(title, true);
    }

    public void setupToolbar(String title, boolean isMenu) {
        // Plain mode sets a primary-colored status bar, turns the collapsing title off and hides
        // the header image, then binds the toolbar inside the collapsing layout; isMenu chooses
        // the menu icon over the back arrow.
        setStatusBarPrimary();
        adjustContainerMargin();
        setCollapsingTitleEnabled(false);
        bindToolbar(title, isMenu, (Toolbar) getCollapsingToolbar().findViewById(R.id.collapsingStandardToolbar), null);
    }

    public void showCollapsingToolbar(String title, int appearance, @DimenRes int height) {
        initCollapsingToolbar(title, false, appearance, height);
    }

    public void showCollapsingToolbarDefault(String title, int appearance) {
        // Falls back to the standard header image height when the caller gives none.
        initCollapsingToolbar(title, false, appearance, R.dimen.standard_toolbar_image_height);
    }

    private void initCollapsingToolbar(String title, boolean isMenu, int appearance, @DimenRes int height) {
        Typeface typeface;
        // setCollapsingTitleEnabled below clears the header image, so a caller must load its image
        // only after this method returns.
        setStatusBarTransparent();
        adjustContainerMargin();
        setCollapsingTitleEnabled(true);
        setImageHeight(height);
        getAppBar().setExpanded(true);
        // The collapsing title starts empty and is filled only by setCollapsingTitle, while
        // bindToolbar fills the custom title view.
        getCollapsingToolbar().setTitle(null);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        getCollapsingToolbar().setCollapsedTitleTypeface(typeface);
        // -1 keeps the layout's own expanded text appearance; any other value is applied as a
        // style resource.
        if (appearance != -1) getCollapsingToolbar().setExpandedTitleTextAppearance(appearance);
        bindToolbar(title, isMenu, (Toolbar) getCollapsingToolbar().findViewById(R.id.collapsingStandardToolbar), null);
    }

    private void setCollapsingTitleEnabled(boolean isEnabled) {
        getCollapsingToolbar().setTitleEnabled(isEnabled);
        // Clears the header bitmap on every mode switch, so the previous screen's image never
        // carries over.
        getToolbarImage().setImageBitmap(null);
        getToolbarImage().setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    private void setImageHeight(@DimenRes int height) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getToolbarImage().getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(height);
        // The bottom margin becomes minus the status bar height, e.g. -24 for a 24 px bar; the
        // params object is changed in place.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, -getStatusBarHeight());
    }

    private void setStatusBarTransparent() {
        // setStatusBarColor exists only from API 21, so older devices keep their default bar; the
        // translucent flag is cleared because the color does not apply while it is set.
        if (Build.VERSION.SDK_INT < 21) return;
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    private void setStatusBarPrimary() {
        if (Build.VERSION.SDK_INT < 21) return;
        Window window = getWindow();
        // The window must draw system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    private void bindToolbar(String title, boolean isMenu, Toolbar toolbar, ToolbarAction action) {
        ImageView icon;
        int padding;
        // The built-in title is blanked before the toolbar becomes the action bar, so only the
        // custom title TextView shows text; a null title hides that view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.titleMainToolbar);
        if (title == null) {
            toolbarTitle.setVisibility(View.GONE);
        } else {
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarTitle.setText(title);
        }
        icon = (ImageView) toolbar.findViewById(R.id.iconToolbar);
        if (isMenu) {
            // The menu icon gets medium padding and the back arrow small padding, applied equally
            // on all four sides.
            padding = getResources().getDimensionPixelOffset(R.dimen.standard_toolbar_icon_margin_medium);
            icon.setImageResource(R.mipmap.ic_menu);
        } else {
            padding = getResources().getDimensionPixelOffset(R.dimen.standard_toolbar_icon_margin_small);
            icon.setImageResource(R.mipmap.ic_arrow_left);
        }
        icon.setPadding(padding, padding, padding, padding);
        icon.setOnClickListener(view -> {
            // A custom action always wins; otherwise the menu icon calls onNavigateBack, and the
            // back arrow finishes the activity when the back stack is empty, e.g. 0 entries
            // finishes while 2 entries pops to 1.
            if (action != null) {
                action.perform();
            } else if (isMenu) {
                onNavigateBack();
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        });
    }

    public CollapsingToolbarLayout getCollapsingToolbar() {
        return (CollapsingToolbarLayout) findViewById(R.id.collapsToolbar);
    }

    public AppBarLayout getAppBar() {
        return (AppBarLayout) findViewById(R.id.mainAppBar);
    }

    public void setCollapsingTitle(String title) {
        getCollapsingToolbar().setTitle(title);
    }

    private void adjustContainerMargin() {
        ViewGroup.MarginLayoutParams layoutParams;
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.container);
        layoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
        // Pulls the content container up by the status bar height, e.g. -24 px for a 24 px bar;
        // both toolbar modes apply it.
        layoutParams.setMargins(layoutParams.leftMargin, -getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);
        frameLayout.setLayoutParams(layoutParams);
    }

    /**
     * Hook for the menu icon; the base implementation does nothing.
     */
    public void onNavigateBack() {}

    public ImageView getToolbarImage() {
        return (ImageView) getCollapsingToolbar().findViewById(R.id.imageToolbar);
    }

    public Toolbar getStandardToolbar() {
        return (Toolbar) findViewById(R.id.standardToolbar);
    }

    public void setToolbarVisibility(int visibility) {
        // Only the standard toolbar's icon and title change; the collapsing toolbar is left as it
        // is.
        getStandardToolbar().findViewById(R.id.iconToolbar).setVisibility(visibility);
        getStandardToolbar().findViewById(R.id.titleMainToolbar).setVisibility(visibility);
    }

    public void showToast(@StringRes int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    /**
     * Kotlin subclasses use the views found here directly, as they did on the SDK the app was
     * written for, where findViewById carried no nullable mark.
     */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Reads the platform's status_bar_height dimension by name; getIdentifier returns 0 when
        // it is absent, so the height and both negative margins fall back to 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Callback for the toolbar icon, supplied through showToolbarWithAction.
     */
    public interface ToolbarAction {
        void perform();
    }
}
