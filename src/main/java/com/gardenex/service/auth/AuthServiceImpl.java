/*
 * Account operations for the client: password login, password reset, social sign-in and linking,
 * registration and profile writes. Most calls build a request for AuthApi, hash any password with
 * hashSha256 first, log each step and compose the RxUtils schedulers. Registration and linking
 * first fetch a token for the current user through RxAuth and pass it to the API. Profile changes
 * go to Firestore under users/{uid}/profile/{uid}. Methods that read getCurrentUser need it to
 * return a user.
 */
package com.gardenex.service.auth;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.firestore.FieldValue;
import com.gardenex.model.auth.CustomToken;
import com.gardenex.model.auth.PaymentResponse;
import com.gardenex.model.request.LoginRequest;
import com.gardenex.model.request.ResetPasswordRequest;
import com.gardenex.service.api2.AuthApi;
import com.gardenex.service.api.UserService;
import com.gardenex.utils.Log;
import com.gardenex.utils.rx.RxAuth;
import com.gardenex.utils.rx.RxFirestore;
import com.gardenex.utils.rx.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class AuthServiceImpl extends AuthenticatedService implements UserService {
    private AuthApi api;

    public AuthServiceImpl(AuthApi api) {
        this.api = api;
    }

    @Override
    public Observable<AuthResult> signIn(String username, String password) {
        // The request carries the SHA-256 hex digest, not the raw password.
        String key = hashSha256(password);
        Log.v("авторизация: номер - " + username);
        // The chain runs the login request, the status check and the custom-token sign-in, then
        // applies schedulers, device-token sending and Espresso idling tracking to the whole
        // stream.
        return api.login(new LoginRequest().phone(username).password(key))
                .flatMap(paymentResponse -> {
                    // The statuses failed and wrong_password become errors whose message is the
                    // status text; any other status passes the custom token on to Firebase
                    // sign-in.
                    if(paymentResponse.getStatus().equals("failed")){
                        return Observable.error(new Throwable(paymentResponse.getStatus()));
                    }else if(paymentResponse.getStatus().equals("wrong_password")){
                        return Observable.error(new Throwable(paymentResponse.getStatus()));
                    }else{
                        return Observable.just(paymentResponse.getCustomToken());
                    }
                })
                .doOnNext((String customToken) -> Log.v("токен firebase от сервера получен"))
                .flatMap(RxAuth::signInWithCustomToken)
                .doOnNext((AuthResult authResult) -> Log.v("авторизация по токену:userUID - " + authResult.getUser().getUid()))
                .doOnError(e -> Log.v("ошибка: " + e.getLocalizedMessage()))
                .compose(RxUtils.applySchedulers())
                .compose(RxAuth.sendDeviceToken())
                .compose(RxUtils.applyEspressoIdling());
    }

    /**
     * Requests a password reset for this phone number and passes the server's PaymentResponse
     * through after logging it.
     */
    @Override
    public Observable<PaymentResponse> getUser(String phone) {
        Log.v("cброс пароля: номер - " + phone);
        return api.resetPassword(new ResetPasswordRequest().phoneNumber(phone))
                .doOnNext((PaymentResponse ticketingResponse) -> Log.w("ответ сервера: " + ticketingResponse.toString()))
                .doOnError(e -> Log.v("ошибка сброса: " + e.getLocalizedMessage()))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.applyEspressoIdling());
    }

    @Override
    public Observable<PaymentResponse> updateUser(String phone, String secretCode, String password) {
        // Uses the same hashing as signIn, so the new password is sent in the same form that
        // signIn sends later.
        String key = hashSha256(password);
        Log.w("установка нового пароля, номер - " + phone);
        return api.setNewPassword(new ResetPasswordRequest().phoneNumber(phone).secretCode(secretCode).newPassword(key))
                .doOnNext((PaymentResponse ticketingResponse) -> Log.w("ответ сервера: " + ticketingResponse.toString()))
                .doOnError(e -> Log.v("ошибка установки нового пароля: " + e.getLocalizedMessage()))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.applyEspressoIdling());
    }

    /**
     * Exchanges a social-network access token and provider name for a CustomToken. Unlike signIn,
     * it adds no Espresso idling, and schedulers are applied before the logging steps.
     */
    @Override
    public Observable<CustomToken> getUserInfo(String token, String provider) {
        Log.v("проверяем провайдера соц сети: провайдер: " + provider);
        return api.generateToken(new LoginRequest().accessToken(token).provider(provider))
                .compose(RxUtils.applySchedulers())
                .doOnNext((CustomToken user) -> Log.v("токен firebase от сервера получен"))
                .doOnError(e -> Log.v("ошибка: "+e.getMessage()));
    }

    @Override
    public Observable<CustomToken> getUserById(String password) {
        String key = hashSha256(password);
        // getCurrentUser() is dereferenced here, before subscription, so a call made while it
        // returns null throws at once instead of through the Observable.
        Log.v("регистрация: пользователь - " + getCurrentUser().getUid());
        // The current user's token authorizes the register call, whose body carries only the
        // hashed password.
        return RxAuth.getToken(getCurrentUser())
                .doOnNext((String token) -> Log.v("токен от пользователя получен"))
                .flatMap((String token) ->
                        api.register(token, new LoginRequest().password(key))
                        .compose(RxUtils.applySchedulers()))
                .doOnNext((CustomToken customToken) -> Log.v("токен firebase от сервера получен"))
                .doOnError(e -> Log.v("ошибка: "+ e.getMessage()));
    }

    @Override
    public Observable<CustomToken> getUserSettings(String token, String provider) {
        Log.v("привязываем соц сеть к пользователю: провайдер: " + provider + " пользователь: " + getCurrentUser().getUid());
        // Uses the same token-then-API pattern as registration, linking the social account given
        // by provider and access token to the signed-in user.
        return RxAuth.getToken(getCurrentUser())
                .doOnError(e -> Log.v("ошибка токена: " + e.getMessage()))
                .doOnNext((String userToken) -> Log.v("токен от пользователя получен"))
                .flatMap((String userToken) ->
                        api.linkSocialNetwork(userToken, new LoginRequest().accessToken(token).provider(provider))
                                .compose(RxUtils.applySchedulers()))
                .doOnNext((CustomToken customToken) -> Log.v("токен firebase от сервера получен"))
                .doOnError(e -> Log.v("ошибка: " + e.getMessage()));
    }

    @Override
    public Completable deleteUser(String userUID) {
        Map<String, Object> map = new HashMap<>();
        // FieldValue.delete under a dotted path targets only the nested socialNetworks entry keyed
        // by the argument; the document is the current user's profile.
        map.put("socialNetworks." + userUID, FieldValue.delete());
        return RxFirestore.updateDocument(map, "users", getCurrentUser().getUid(), "profile", getCurrentUser().getUid());
    }

    @Override
    public Completable signOut() {
        // Builds a starting profile: rating 0, creation time now and zero trips.
        Map<String, Object> map = new HashMap<>();
        //default
        map.put("rating", 0f);
        // Timestamp.now() takes the device clock, not server time.
        map.put("createdAt", Timestamp.now());
        map.put("tripsAmount", 0);

        // The path repeats the uid as both the user document id and the profile document id.
        return RxFirestore.setDocument(map, "users", getCurrentUser().getUid(), "profile", getCurrentUser().getUid())
                .doOnComplete(() -> Log.w("профиль создан: " + getCurrentUser().getUid()))
                .doOnError(e -> Log.w("Ошибка создания профиля: " + e.getLocalizedMessage()));
    }

    /**
     * Returns 64 lowercase hex characters for any input, or null if SHA-256 or UTF-8 is
     * unavailable; a null password throws NullPointerException.
     */
    public static String hashSha256(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] encodedhash = digest.digest(password.getBytes("UTF-8"));

            StringBuilder hexString = new StringBuilder();
            for (byte b : encodedhash) {
                // Masking with 0xff turns the signed byte into 0..255, so -1 prints as ff rather
                // than ffffffff.
                String hex = Integer.toHexString(0xff & b);
                // Pads single digits so each byte takes two characters: byte 10 gives 0a.
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
