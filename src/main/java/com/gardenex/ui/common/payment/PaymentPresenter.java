/*
 * Runs the network side of PaymentFragment's two payment paths as Rx chains and reports results
 * through the view state. consumePurchase consumes a billed product through RxUtils, then sends
 * the purchase details with purchaseService. repostPurchase first checks user settings with a VK
 * access token, while checkRepostStatus skips that check. Both then run repostToVkGroups, which
 * posts a trip image to a list of groups and then loads purchaseService.getUserData. Every chain
 * goes through addSubscription, so onDestroy disposes it.
 */
package com.gardenex.ui.common.payment;

import com.b.a.a.a.h;
import com.gardenex.App;
import com.gardenex.model.auth.PaymentResponse;
import com.gardenex.model.data.group.Group;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.model.request.SocialUser;
import com.gardenex.service.api.DataService;
import com.gardenex.service.api.TripService;
import com.gardenex.service.api.UserService;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;
import com.gardenex.utils.Log;
import com.gardenex.utils.rx.RxUtils;
import com.vk.sdk.api.model.VKAttachments;
import com.vk.sdk.api.model.VKPhotoArray;
import com.vk.sdk.api.model.VKWallPostResult;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PaymentPresenter extends SubscriptionPresenter<PaymentView> {

    DataService purchaseService;

    TripService transactionService;

    UserService repostService;

    /**
     * Passed to getNextTrip in repostToVkGroups; it is null until setProductId is called.
     */
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Injection here sets the three service fields before any other method of a new instance can
     * run.
     */
    public PaymentPresenter() {
        App.getAppComponent().inject(this);
    }

    public void consumePurchase(com.b.a.a.a.c_2 billingClient, String productID, h details) {
        // The first progress indicator covers only the consume step and is hidden on its first
        // value. The filter that follows passes every value, false included, so the details upload
        // follows either result.
        addSubscription(RxUtils.consumeProduct(billingClient, productID)
        .doOnSubscribe(result -> getViewState().showProgress())
        .doOnNext((Boolean transactionDetails) -> getViewState().hideProgress())
        .filter(transactionDetails -> true)
        .flatMap(transactionDetails -> {
            // The sending message is set before the second request, which shows progress again;
            // doFinally hides it on success, error or disposal.
            getViewState().prepareSendTransactionDetails();

            return purchaseService.getByRequest(details)
                    .doOnSubscribe(purchaseResponse -> getViewState().showProgress())
                    .doFinally(() -> getViewState().hideProgress());
        })
        .subscribe(purchaseResponse -> {

        // Only the status "ok" counts as success; any other status is reported as an error with a
        // new Throwable.
        switch (purchaseResponse.getStatus()) {
            case "ok":
                getViewState().onSuccessUploadTransactionDetails(details.e.c.c, details.e.c.d);
                break;
            default:
                getViewState().onErrorUploadTransactionDetails(new Throwable("filed"));
                break;
        }
    }, throwable -> {

        // Also reached when the consume step fails, in which case the details request is never
        // made.
        getViewState().onErrorUploadTransactionDetails(throwable);
    }));
}

    //---------------------------------------------Vk---------------------------------------------

    public void repostPurchase(String repostInfo) {
        getViewState().prepareCheckRepost();
        // doOnSubscribe, though placed after the flatMaps, shows progress before the settings
        // request is made; doFinally hides it on completion, error or disposal.
        addSubscription(repostService.getUserSettings(repostInfo, SocialUser.SocialNetworkType.VK.getProvider())
                .flatMap(response -> {
                    // A status other than "ok" becomes an error carrying that status as its
                    // message, so no group is posted to.
                    if (response.getStatus().equals("ok"))
                        return Observable.just(response);
                    else
                        return Observable.error(new Throwable(response.getStatus()));
                })
                .flatMap((com.gardenex.model.auth.CustomToken response) -> repostToVkGroups())
                .doOnSubscribe(result -> getViewState().showProgress())
                .doFinally(() -> getViewState().hideProgress())
                .subscribe(repostResponse -> {
                    Log.w("status check repost: " + repostResponse);
                    // The fixed id "repost" and the current time are what reach the fragment's
                    // onTransactionSaved.
                    switch (repostResponse.getStatus()) {
                        case "ok":
                            getViewState().onSuccessUploadTransactionDetails("repost", new Date());
                            break;
                        default:
                            getViewState().onErrorUploadTransactionDetails(new Throwable("filed"));
                            break;
                    }


                }, throwable -> {
                    getViewState().onErrorUploadTransactionDetails(throwable);
                }));

    }

    /**
     * Same as the tail of repostPurchase but without the user settings request. shareOnVk calls it
     * when VKSdk.isLoggedIn() is true.
     */
    public void checkRepostStatus() {
        getViewState().prepareCheckRepost();
        addSubscription(repostToVkGroups()
                .doOnSubscribe(result -> getViewState().showProgress())
                .doFinally(() -> getViewState().hideProgress())
                .subscribe(repostResponse -> {
                    Log.w("status check repost: " + repostResponse);
                    switch (repostResponse.getStatus()) {
                        case "ok":
                            getViewState().onSuccessUploadTransactionDetails("repost", new Date());
                            break;
                        default:
                            getViewState().onErrorUploadTransactionDetails(new Throwable("filed"));
                            break;
                    }


                }, throwable -> {
                    getViewState().onErrorUploadTransactionDetails(throwable);
                }));
    }

    // Loads the trip image and posts it to every advert group on VK, one group per 100 ms.
    private Observable<PaymentResponse> repostToVkGroups() {
        // Each trip is mapped in order to its image file. For each file the group list is fetched,
        // flattened and zipped with a repeating 100 ms timer, so three groups are released at
        // about 100, 200 and 300 ms. concatMap then uploads and posts for one group at a time, so
        // a slow post pushes the next group past its tick. Post results are dropped, and after
        // every file completes, getUserData supplies the PaymentResponse that is checked for "ok".
        // A failed upload or post ends the chain with that error before getUserData, and with no
        // trips getUserData runs at once.
        return transactionService.getNextTrip(productId)
                .concatMap((Function<? super Trip, ? extends ObservableSource<? extends File>>)
                        trip -> transactionService.getTripImage(trip))
                .concatMapCompletable((File file) -> purchaseService.getAdvertList()
                              .flatMapIterable(groups -> groups)
                              .zipWith(Observable.timer(100L, TimeUnit.MILLISECONDS).repeat(), (group, tick) -> group)
                        .concatMap((Function<? super Group, ? extends ObservableSource<? extends VKWallPostResult>>)
                                group -> uploadPhoto(group.getGroupId(), file)
                            .concatMap((Function<? super com.vk.sdk.api.model.VKApiPhoto, ? extends ObservableSource<? extends VKWallPostResult>>)
                                    photo -> postWallMessage(group.getGroupId(),
                                        new VKAttachments(photo),
                                        "Друзья, ищу попутчиков на Пхукете в приложении TripBuddy. " +
                                                "И в данный момент кто-то в поиске попутчиков по этому маршруту\uD83D\uDC47! " +
                                                "Не засиживайтесь на месте, а присоединяйтесь к активным путешественникам " +
                                                "и разделите стоимость поездки по острову!\uD83D\uDC4C")))
                        .ignoreElements()).andThen(purchaseService.getUserData());
    }

    //----------------------------------------Вспомогательные методы--------------------------------

    private Observable<com.vk.sdk.api.model.VKApiPhoto> uploadPhoto(Long groupID, File file) {
        Log.w("загрузка фото для вложения в пост для группы: " + groupID);

        // Math.abs makes the upload's group id positive, so -42 and 42 both give 42, while
        // postWallMessage sends the id unchanged as owner_id.
        com.vk.sdk.api.VKRequest request = com.vk.sdk.api.VKApi.uploadWallPhotoRequest(file, 0L, Math.abs(groupID.intValue()));

        // The request is built once per call; each subscription executes it and turns the listener
        // into one value followed by completion, or into an error.
        return Observable.create((ObservableOnSubscribe<com.vk.sdk.api.model.VKApiPhoto>) emitter -> request.executeWithListener(new com.vk.sdk.api.VKRequest.VKRequestListener() {

            @Override
            public void onComplete(com.vk.sdk.api.VKResponse event) {

                // Nothing is emitted to a disposed subscriber, and only the first photo of the
                // parsed array is used.
                if (!emitter.isDisposed()) {

                    com.vk.sdk.api.model.VKApiPhoto photo = ((VKPhotoArray)event.parsedModel).get(0);

                    emitter.onNext(photo);
                    emitter.onComplete();
                }
            }

            @Override
            public void onError(com.vk.sdk.api.VKError error) {

                // Only the VK error's text survives, wrapped in a plain Throwable that the
                // presenter's error handlers pass to the view.
                emitter.onError(new Throwable(error.toString()));
            }
        })).doOnNext((com.vk.sdk.api.model.VKApiPhoto photo) -> Log.w("фото - " + photo.id + " для поста в группе: " + groupID));
    }

    private Observable<VKWallPostResult> postWallMessage(Long groupID, VKAttachments attachments, String message) {

        Log.w("загрузка поста в группу");

        com.vk.sdk.api.VKRequest wallPost = com.vk.sdk.api.VKApi.wall().
                post(com.vk.sdk.api.VKParameters.from(
                        "owner_id", groupID,
                        "attachments", attachments,
                        "message", message));

        // Set before the request runs, so the cast of event.parsedModel to VKWallPostResult below matches.
        wallPost.setModelClass(VKWallPostResult.class);

        return Observable.create((ObservableOnSubscribe<VKWallPostResult>) emitter -> wallPost.executeWithListener(new com.vk.sdk.api.VKRequest.VKRequestListener() {
            @Override
            public void onComplete(com.vk.sdk.api.VKResponse event) {

                if (!emitter.isDisposed()) {

                    VKWallPostResult responce = (VKWallPostResult)event.parsedModel;

                    emitter.onNext(responce);
                    emitter.onComplete();
                }

            }

            @Override
            public void onError(com.vk.sdk.api.VKError error) {

                emitter.onError(new Throwable(error.toString()));
            }
        })).doOnNext((VKWallPostResult wallPostId) -> Log.w("запись - " + wallPostId.post_id + " в группе: " + groupID));
    }
}
