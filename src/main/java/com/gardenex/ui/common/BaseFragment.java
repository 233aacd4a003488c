/*
 * Gives fragments a shared progress indicator and an RxJava subscription bag that is disposed when
 * the fragment is destroyed. progressState records which indicator was configured last, a blocking
 * dialog or a SwipeRefreshLayout, and showProgress and hideProgress act on that one. A caller must
 * configure an indicator before calling them, or they do nothing. The remaining methods are
 * shortcuts to the host activity, to colors and to long toasts.
 */
package com.gardenex.ui.common;

import android.app.ProgressDialog;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.utils.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends MvpAppCompatFragment {
    private ProgressDialog progressDialog;
    /**
     * Empty until an indicator is set up, so before that the switch statements below match no
     * case.
     */
    private String progressState = "";
    private SwipeRefreshLayout swipeRefreshLayout;
    private CompositeDisposable subscriptions = new CompositeDisposable();

    public void initProgressDialog() {
        // Each call replaces any earlier dialog with a new non-cancelable one; nothing appears
        // until showProgress is called.
        progressState = "progress_dialog";
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
    }

    public void showProgressDialogWithMessage(@StringRes int messageId) {
        progressState = "progress_dialog";
        // Like initProgressDialog this builds a fresh dialog and only sets its message; despite
        // the name it shows nothing until showProgress.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(messageId));
    }

    public void showProgressDialog(@StringRes int messageId) {
        showProgressDialogWithMessage(messageId);
    }

    public void setSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        progressState = "progress_swipe";
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public void updateProgressMessage(@StringRes int message) {
        // Only acts in dialog mode; when a swipe indicator was configured last, the message is
        // dropped.
        if (progressState.equals("progress_dialog"))
            progressDialog.setMessage(getString(message));
    }

    public void showProgress() {
        switch (progressState) {
            case "progress_dialog": if (!progressDialog.isShowing()) progressDialog.show(); break;
            case "progress_swipe": swipeRefreshLayout.setRefreshing(true); break;
        }
    }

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
        // Once the composite is disposed, RxJava disposes anything added to it later, so an
        // addSubscription after onDestroy does not keep work running.
        if (!subscriptions.isDisposed()) subscriptions.dispose();
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    public int getColor(int id) {
        return ContextCompat.getColor(getActivity(), id);
    }

    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    public void showToast(@StringRes int messageId) {
        Toast.makeText(getContext(), messageId, Toast.LENGTH_LONG).show();
    }


}
