/*
 * Acts as the launch screen. It makes sure a short id is stored, plays a logo animation, and only
 * when the animation ends asks for fine location permission. Once permission is granted, it loads
 * global settings from Firestore, falling back to stored or default settings, saves them, and
 * routes to one next screen in priority order: offline mode, the first-launch intro, the signed-in
 * user's flow, or sign-in. Denying the permission finishes the activity. The two Rx subscriptions
 * are held in fields so onDestroy can dispose them.
 */
package com.gardenex.ui.check;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.graphics.drawable.Animatable2Compat;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v7.widget.AppCompatImageView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.gardenex.R;
import com.gardenex.model.data.settings.AppSettings;
import com.gardenex.model.event.NotificationEvent;
import com.gardenex.service.auth.UserService;
import com.gardenex.service.api.DataService;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.ui.auth.AuthActivity;
import com.gardenex.ui.intro.AppIntroActivity;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.ui.offline.OfflineActivity;
import com.gardenex.ui.reg.AcquaintanceActivity;
import com.gardenex.utils.Log;
import com.gardenex.utils.ShortUUID;
import com.gardenex.utils.rx.RxFirestore;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class CheckActivity extends Activity {

    private Disposable sessionSubscription, settingsSubscription;
    /**
     * Captured once in initServices; the routing later reads this value, not a fresh auth state.
     */
    private FirebaseUser user;

    private AppPreferences storage;
    private DataService sessionService;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Uri tripUri = getIntent().getData();

        if (tripUri != null) {
            tripUri.getQueryParameter("tripId");
        }

        setContentView(R.layout.activity_check);
        initLayout();
        initServices();
        animateLogo();
    }

    private void initServices() {
        sessionService = new UserService();
        storage = new AppPreferences(this);

        ensureShortId();
        user = FirebaseAuth.getInstance().getCurrentUser();

    }

    private void ensureShortId() {
        // A new id is generated only when none is stored or the stored one is empty, so later
        // launches keep and reuse the same value.
        if (storage.getShortId() == null || storage.getShortId().isEmpty()) {
            storage.saveShortId(ShortUUID.next());
        }
        Log.w("shortId: " + storage.getShortId());
    }

    private void animateLogo() {
        AppCompatImageView logo = findViewById(R.id.logo);
        AnimatedVectorDrawableCompat animation = AnimatedVectorDrawableCompat.create(this, R.drawable.data);
        // The rest of startup hangs off this callback, so the permission request and all routing
        // wait for the animation to finish.
        animation.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                requestLocationPermission();
            }
        });
        logo.setImageDrawable(animation);
        animation.start();
    }

    private void requestLocationPermission() {
        Dexter.withActivity(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                        settingsSubscription = RxFirestore.getDocument("settings", "GLOBAL")
                                .map(snapshot -> snapshot.toObject(AppSettings.class))
                                .doOnError(throwable ->
                                {
                                    Log.w(throwable.getLocalizedMessage());
                                })
                                .onErrorReturnItem(storage.getSettings() != null ? storage.getSettings() : AppSettings.DEFAULT)
                                .subscribe(settings -> {
                                    // Saving first means the checks below, which read
                                    // storage.getSettings(), see this value, and a later failed
                                    // fetch can fall back to it.
                                    storage.saveSettings(settings);
                                    Log.w("текущие настройки: " + String.valueOf(settings));

                                    // Order matters: offline mode wins over everything, then the
                                    // first-launch intro, then the signed-in check. Each branch
                                    // starts one activity and finishes this one.
                                    if (storage.getSettings().isOfflineApp()) {
                                        onStartupFinished();
                                        startActivity(new Intent(CheckActivity.this, OfflineActivity.class));
                                        finish();
                                    } else if (storage.isFirstTimeLaunch()) {
                                        onStartupFinished();
                                        startActivity(new Intent(CheckActivity.this, AppIntroActivity.class));
                                        finish();
                                    } else if (user != null) {
                                        // getKeys emits a name that picks the destination; the
                                        // finish() after the switch closes this screen whichever
                                        // case runs.
                                        sessionSubscription = sessionService.getKeys()
                                                .subscribe(name -> {
                                                    onStartupFinished();

                                                    // An empty name opens AcquaintanceActivity. The
                                                    // value failed signs the user out before
                                                    // AuthActivity, so that screen starts signed out.
                                                    // Any other value is saved as the full name before
                                                    // MainActivity opens.
                                                    switch (name) {

                                                        case "":
                                                            startActivity(new Intent(CheckActivity.this, AcquaintanceActivity.class));
                                                            break;

                                                        case "failed":
                                                            FirebaseAuth.getInstance().signOut();
                                                            startActivity(new Intent(CheckActivity.this, AuthActivity.class));
                                                            break;

                                                        default:
                                                            storage.saveFullName(name);
                                                            // When the launch intent carried both tripId and
                                                            // command extras, they are posted as a sticky
                                                            // NotificationEvent before MainActivity starts, so a
                                                            // subscriber registered later still receives them.
                                                            if (hasTripExtras()) {
                                                                EventBus.getDefault().
                                                                        postSticky(new NotificationEvent()
                                                                                .notificationSender(NotificationEvent.NotificationSender.Activity)
                                                                                .value("tripId", getIntent().getExtras().getString("tripId"))
                                                                                .value("command", getIntent().getExtras().getString("command")));
                                                            }

                                                            startActivity(new Intent(CheckActivity.this, MainActivity.class));
                                                            break;
                                                    }

                                                    finish();
                                                });

                                    } else {
                                        onStartupFinished();
                                        startActivity(new Intent(CheckActivity.this, AuthActivity.class));
                                        finish();
                                    }
                                });

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Without the permission, the app goes no further than this screen.
                        finish();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // No rationale is shown; the request simply continues to the system
                        // prompt.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private boolean hasTripExtras() {
        // All three checks are needed: extras with a tripId but no command, for example, return
        // false and no event is posted.
        return getIntent().getExtras() != null && getIntent().getExtras().getString("tripId") != null && getIntent().getExtras().getString("command") != null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a late settings or name result from starting activities after this one
        // is destroyed.
        if (sessionSubscription != null && !sessionSubscription.isDisposed())
            sessionSubscription.dispose();

        if (settingsSubscription != null && !settingsSubscription.isDisposed())
            settingsSubscription.dispose();
    }

    private void initLayout() {
    }

    private void onStartupFinished() {

    }

}
