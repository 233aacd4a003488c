/*
 * Base screen for completing a product purchase either through the billing client or through a VK
 * repost; subclasses decide what a saved transaction or an error means. Billing callbacks arrive
 * on the overridden a and b methods. A purchase hands the client and its details to
 * PaymentPresenter.consumePurchase, and the presenter's result comes back through the PaymentView
 * methods, which forward to onTransactionSaved or handleError. The VK path starts in shareOnVk and
 * comes back through onActivityResult into presenter.repostPurchase. Call setProductId and then
 * initBilling before the purchase or repost calls, because onActivityResult uses billingClient
 * without a null check.
 */
package com.gardenex.ui.common.payment;

import android.content.Intent;

import com.b.a.a.a.c_2;
import com.b.a.a.a.h;
import com.google.firebase.auth.FirebaseAuth;
import com.gardenex.R;
import com.gardenex.ui.common.BaseFragment;
import com.gardenex.utils.Log;
import com.gardenex.utils.RemoteLog;
import com.vk.sdk.VKSdk;

import java.util.Date;

public abstract class PaymentFragment extends BaseFragment implements com.b.a.a.a.c_2.b_2, PaymentView {

    /**
     * Set through PaymentFragmentInjector and used only to record VK login results.
     */
    RemoteLog remoteLog;

    /**
     * Bound by PaymentFragmentMvpBinder; it must be set before initBilling, shareOnVk or any
     * billing callback runs.
     */
    PaymentPresenter presenter;

    private c_2 billingClient;
    /**
     * Read once at construction, so a later change of signed-in user isn't seen here; it is passed
     * to the billing client in purchaseOrConsume.
     */
    private String userId;
    private String productId;
    /**
     * Stays false until initBilling runs, and while it is false purchaseOrConsume returns false.
     */
    private boolean billingReady;

    public PaymentFragment() {
        userId = FirebaseAuth.getInstance().getUid();
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void initBilling() {
        // Needs the fragment attached for getContext and getString; this fragment is the listener
        // for the a and b callbacks below.
        billingClient = new c_2(getContext(), getString(R.string.billing_id), getString(R.string.merchant_id), this);
        billingReady = c_2.a(getContext());

        // This is the only place productId reaches the presenter, so setProductId has to be called
        // first.
        presenter.setProductId(productId);
    }

    public void restartPurchase() {
        initProgressDialog();
    }

    //-----------------------------------------------Purchase---------------------------------------

    public boolean purchaseOrConsume(String productId) {
        // When ready, the boolean from billingClient.a(productId) picks the call: true leads to
        // c(productId), false to the three-argument a with the activity and userId, and that
        // call's result is returned.
        if (isBillingReady()) {
            if(billingClient.a(productId))
                return billingClient.c(productId);
            else
                return billingClient.a(getMainActivity(), productId, userId);
        }

        return false;
    }

    //-----------------------------------------------Vk---------------------------------------------

    public void shareOnVk() {
        // When VKSdk.isLoggedIn() is false, VKSdk.login is started with these four strings. Its reply
        // is handled by VKSdk.onActivityResult inside onActivityResult.
        if (VKSdk.isLoggedIn())
            presenter.checkRepostStatus();
        else
            VKSdk.login(getActivity(),
                    "email",
                    "wall",
                    "groups",
                    "photos");
    }

    /**
     * Called from onSuccessUploadTransactionDetails; on the repost path it receives "repost" and
     * the current time.
     */
    public abstract void onTransactionSaved(String productID, Date purchaseDate);

    /**
     * Receives presenter upload failures and the non-null billing errors from a(int, Throwable).
     */
    public abstract void handleError(Throwable error);


    //-----------------------------------------Billing----------------------------------------------

    @Override
    public void prepareSendTransactionDetails() {
        updateProgressMessage(R.string.progress_message_send_purchase_details);
    }

    @Override
    public void prepareCheckRepost() {
        updateProgressMessage(R.string.progress_message_check_repost);
    }

    public boolean isBillingReady() {
        return billingReady;
    }

    //----------------------------------Методы BillingProcessor-------------------------------------

    @Override
    public void a(String productID, h details) {
        // The progress text changes before the presenter consumes the product and uploads its
        // details.
        Log.v("onProductPurchased");
        updateProgressMessage(R.string.progress_message_consume_product);
        presenter.consumePurchase(billingClient, productID, details);
    }

    @Override
    public void onSuccessUploadTransactionDetails(String productID, Date purchaseDate) {
        Log.v("onSuccessUploadTransactionDetails:productID - " + productID);
        onTransactionSaved(productID, purchaseDate);
    }

    @Override
    public void onErrorUploadTransactionDetails(Throwable throwable) {
        Log.v("onErrorUploadTransactionDetails:error - " + throwable.getMessage());
        handleError(throwable);
    }

    @Override
    public void a() {
        Log.v("onPurchaseHistoryRestored");
    }

    @Override
    public void a(int errorCode, Throwable error) {
        Log.v("onBillingError: " + error + ", error code = " + errorCode);

        // A null error is only logged, so handleError isn't called for it.
        if (error != null)
            handleError(error);
    }

    @Override
    public void b() {
        billingClient.e();

        Log.v("onBillingInitialized");
    }

    //------------------------------------------VK-------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that the billing client accepts go to super. Other results go to VKSdk.onActivityResult, and
        // super runs only if that returns true, so a result neither one claims never reaches
        // super.
        if (billingClient.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {

            if (VKSdk.onActivityResult(requestCode, resultCode, data, new com.vk.sdk.VKCallback<com.vk.sdk.VKAccessToken>() {
                @Override
                public void onResult(com.vk.sdk.VKAccessToken token) {
                    Log.v("vk:email " + token.email + " uid: " + token.userId);

                    // The remote log write is kept with the fragment's subscriptions, on both the
                    // success and the error path.
                    addSubscription(remoteLog.send("payment", "vk:onSuccess", token.email).subscribe());
                    // token.accessToken becomes the repostInfo used for the user settings request.
                    presenter.repostPurchase(token.accessToken);
                }

                @Override
                public void onError(com.vk.sdk.api.VKError vkError) {
                    Log.v("VKonError: " + vkError.toString());

                    addSubscription(remoteLog.send("payment", "vk:onError", vkError.toString()).subscribe());

                    // On a VK login error only this toast appears; the presenter isn't called, so
                    // no repost runs.
                    showToast(R.string.toast_error_server);
                }
            }))
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // billingClient is null when initBilling never ran.
        if(billingClient!=null)
            billingClient.c();
        super.onDestroyView();
    }
}
