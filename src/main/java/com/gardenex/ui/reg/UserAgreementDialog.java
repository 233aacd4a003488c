/*
 * Shows the user agreement in a dialog. A loading layout stays up while the policy HTML is fetched
 * from storage, read to text and loaded into a WebView, which replaces the loading layout once the
 * page finishes. Agreeing stores the agreement flag and notifies the listener, while declining
 * only notifies it; both then dismiss the dialog. The download subscription is kept in disposable
 * and cancelled on dismiss, and looked-up views are cached until the view is destroyed.
 */
package com.gardenex.ui.reg;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.gardenex.AppResources;
import com.gardenex.R;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.utils.ViewUtils;
import com.gardenex.utils.rx.RxStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;

public final class UserAgreementDialog extends DialogFragment {

    /**
     * Callbacks for the user's choice; either one runs before the dialog dismisses itself.
     */
    public interface UserChoiceListener {
        void onAgree();
        void onDecline();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The listener is kept in a plain field rather than the argument bundle. A null listener
         * is allowed, because both buttons check for it.
         */
        public static UserAgreementDialog newInstance(UserChoiceListener onHandleUserChoiceListener) {
            UserAgreementDialog fragment = new UserAgreementDialog();
            applyListener(fragment, onHandleUserChoiceListener);
            return fragment;
        }
    }

    public static final Companion Companion = new Companion();
    /**
     * Created in onViewCreated, so it is null until the view exists; the yes button relies on it.
     */
    private AppPreferences baseManager;
    /**
     * Subscription for the policy download, which onDismiss disposes.
     */
    private Disposable disposable;
    private UserChoiceListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_agreement, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        baseManager = new AppPreferences(getContext());
        // Start state: the loading layout is visible and the web view is hidden until the page
        // finishes.
        RelativeLayout viewLoadRules = (RelativeLayout) findCachedViewById(AppResources.id.viewLoadRules);
        viewLoadRules.setVisibility(View.VISIBLE);
        WebView rulesView = (WebView) findCachedViewById(AppResources.id.rulesView);
        rulesView.setVisibility(View.GONE);
        WebView webView = (WebView) findCachedViewById(AppResources.id.rulesView);
        // When the loaded page finishes, the two visibilities are swapped and the listener setup
        // hook runs.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView v, String url) {
                super.onPageFinished(v, url);
                RelativeLayout viewLoadRules = (RelativeLayout) UserAgreementDialog.this.findCachedViewById(AppResources.id.viewLoadRules);
                viewLoadRules.setVisibility(View.GONE);
                WebView rulesView = (WebView) UserAgreementDialog.this.findCachedViewById(AppResources.id.rulesView);
                rulesView.setVisibility(View.VISIBLE);
                access$runSetupListeners(UserAgreementDialog.this);
            }
        });
        // Fetches policy.html from the release/doc storage path and reads it through
        // PolicyFileReader. Any error is logged by PolicyLoadErrorHandler and turned into an empty
        // result, so the subscriber never receives an error.
        disposable = RxStorage.getFile("policy", ".html", ViewUtils.getFileRef("release", "doc", "policy.html")).map((Function) PolicyFileReader.INSTANCE).doOnError(PolicyLoadErrorHandler.INSTANCE).onErrorReturnItem("").subscribe(new Consumer<String>() {
            @Override
            public void accept(String html) {
                // Empty text, whether from a failure or an empty file, loads nothing, so
                // onPageFinished never fires and the loading layout stays visible.
                if (html.length() != 0) {
                    ((WebView) UserAgreementDialog.this.findCachedViewById(AppResources.id.rulesView)).loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                }
            }
        });
        ((Button) findCachedViewById(AppResources.id.btnYes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement is saved before the listener runs, so a listener that reads it
                // sees it already set.
                getBaseManager$p(UserAgreementDialog.this).setAgreeRules();
                if (getListener$p(UserAgreementDialog.this) != null) {
                    UserChoiceListener choiceListener = getListener$p(UserAgreementDialog.this);
                    choiceListener.onAgree();
                }
                // The dialog is dismissed whether or not a listener is set.
                UserAgreementDialog.this.dismiss();
            }
        });
        ((Button) findCachedViewById(AppResources.id.btnNo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining saves nothing; only the listener is notified.
                if (getListener$p(UserAgreementDialog.this) != null) {
                    UserChoiceListener choiceListener = getListener$p(UserAgreementDialog.this);
                    choiceListener.onDecline();
                }
                UserAgreementDialog.this.dismiss();
            }
        });
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog() is null when the fragment is not shown as a dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Disposing here stops a pending download from loading into a dismissed dialog. The null check
     * covers a dismiss before onViewCreated, and the isDisposed check skips a subscription that
     * has already ended.
     */
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (disposable == null) {
            return;
        }
        if (disposable.isDisposed()) {
            return;
        }
        disposable.dispose();
    }

    private void setupViews() {
    }

    private void setupListeners() {
    }

    private void setListener(UserChoiceListener userChoiceListener) {
        listener = userChoiceListener;
    }

    public static final void access$runSetupListeners(UserAgreementDialog $receiver) {
        $receiver.setupListeners();
    }

    /**
     * Used by Companion.newInstance to set the private listener.
     */
    public static final void applyListener(UserAgreementDialog $receiver, UserChoiceListener listener) {
        $receiver.setListener(listener);
    }

    /**
     * Returns the field as it is, which is null until onViewCreated has run.
     */
    public static final AppPreferences getBaseManager$p(UserAgreementDialog $receiver) {
        AppPreferences baseManager = $receiver.baseManager;
        return baseManager;
    }

    public static final UserChoiceListener getListener$p(UserAgreementDialog $receiver) {
        return $receiver.listener;
    }

    // Caches looked-up views by id until the view is destroyed.
    private HashMap viewCache;
    /**
     * Looks a view up by id once and serves later calls from the map. With no root view it returns
     * null without caching. A null lookup result is stored but reads back as a miss, so that id is
     * searched again next time.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null){
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(i,view);
            return view;
        }
        return view;
    }
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Clearing the cache here keeps views from a destroyed layout from being returned after the
     * view is recreated.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
