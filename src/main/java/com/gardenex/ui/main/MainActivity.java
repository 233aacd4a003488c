package com.gardenex.ui.main;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.gardenex.App;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.Screens;
import com.gardenex.databinding.MainDrawerBinding;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.model.data.user.UserProfile;
import com.gardenex.model.event.NotificationEvent;
import com.gardenex.drawer.DrawerItem;
import com.gardenex.service.prefs.CounterPreferences;
import com.gardenex.ui.common.ToolbarActivity;
import com.gardenex.ui.meetpoint.UpcomingTripFragment;
import com.gardenex.utils.Log;
import com.gardenex.utils.ViewUtils;

import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

import io.reactivex.Observable;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ToolbarActivity implements
        UpcomingTripFragment.UpcomingTripFragmentListener, MainView {
    NavigatorHolder navigatorHolder;
    Router router;
    CounterPreferences counterStore;
    SharedPreferences preferences;

    private NotificationHandler notificationHandler;
    private MainDrawerBinding binding;
    private FastAdapter<DrawerItem> menuAdapterWrapper;
    private ItemAdapter<DrawerItem> menuAdapter;

    MainPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        App.getAppComponent().inject(this);
        notificationHandler = NotificationHandler.create(this, router);
        adjustContainerMargin();
        setupMenu();
        if (savedInstanceState == null) {
            router.newRootScreen(new Screens.MainScreen());
        }
        binding.mainNavigation.profileHeader.setOnClickListener(v -> {
            router.navigateTo(new Screens.ProfileScreen());
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        navigatorHolder.setNavigator(fragmentNavigator);
    }

    @Override
    protected void onPause() {
        super.onPause();
        navigatorHolder.removeNavigator();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNotificationEvent(NotificationEvent event) {
        EventBus.getDefault().removeStickyEvent(NotificationEvent.class);
        notificationHandler.handleNotification(event);
    }

    @Override
    public void onTripFinished() {
        router.newRootScreen(new Screens.MainScreen());
        presenter.subscribeUpcomingTrip();
    }

    /**
     * The screens opened from the drawer show their title with the menu icon.
     */
    public void setToolbarTitle(String title) {
        showToolbarWithMenu(title);
    }

    @Override
    public void openTrip(Trip item) {
        router.newRootScreen(new Screens.UpcomingTripScreen(item.getId(), this));
    }

    private Navigator fragmentNavigator = new ru.terrakok.cicerone.android.support.SupportAppNavigator(this, getSupportFragmentManager(), R.id.container){
        @Override
        protected void setupFragmentTransaction(Command command, Fragment currentFragment, Fragment nextFragment, FragmentTransaction fragmentTransaction) {
            fragmentTransaction.setTransition(4099);
            super.setupFragmentTransaction(command, currentFragment, nextFragment, fragmentTransaction);
        }
    };

    private void adjustContainerMargin() {
        binding.mainNavigation.daysCounter.setArraysTextForEnding(getResources().getStringArray(R.array.days));
        binding.mainNavigation.daysCounter.setSpeed(3f);
        binding.mainNavigation.daysCounter.setValue(0);
        binding.mainNavigation.travelsCounter.setArraysTextForEnding(getResources().getStringArray(R.array.travels));
        binding.mainNavigation.travelsCounter.setSpeed(3f);
        binding.mainNavigation.travelsCounter.setValue(0);
    }

    @Override
    public void showUserName(UserProfile userProfile) {
        binding.mainNavigation.userName.setText(userProfile.getFullName());
    }

    @Override
    public void showAvatar(String avatarUrl, com.google.firebase.storage.StorageReference firebaseUser) {
        Drawable errorDrawable = ViewUtils.getColoredAvatar(this, avatarUrl, R.drawable.circle_user_avatar);
        ImageLoader.with(getApplicationContext())
                .load(firebaseUser)
                .placeholder(errorDrawable)
                .error(errorDrawable)
                .into(binding.mainNavigation.avatar);
    }

    @Override
    public void setCounts(int daysCount, int travelsCount) {
        binding.mainNavigation.daysCounter.setValue(daysCount);
        binding.mainNavigation.travelsCounter.setValue(travelsCount);
    }

    @Override
    public void setStatusBarPrimary() {
        Log.w("Выходим из приложения");
        router.newRootScreen(new Screens.AuthScreen());
    }

    private void setupMenu() {
        menuAdapter = new ItemAdapter<>();
        menuAdapterWrapper = FastAdapter.with(menuAdapter);
        binding.mainNavigation.menuList.setLayoutManager(new LinearLayoutManager(this));
        binding.mainNavigation.menuList.setAdapter(menuAdapterWrapper);
        menuAdapter.add(Arrays.asList(
                new DrawerItem(R.string.text_textview_search_companions, R.mipmap.menu_map),
                new DrawerItem(R.string.text_title_listtrip, R.mipmap.menu_group),
                new DrawerItem(R.string.text_textview_mytrip, R.mipmap.menu_calendar),
                new DrawerItem(R.string.text_textview_faq, R.mipmap.menu_link),
                new DrawerItem(R.string.support_chat_title, R.mipmap.menu_question),
                new DrawerItem(R.string.text_textview_logout, R.mipmap.menu_logout)));
        menuAdapterWrapper.withOnClickListener((v, adapter, item, position) -> {
            switch (item.getResTitle()){
                case R.string.text_textview_search_companions:
                    router.navigateTo(new Screens.HomeScreen());
                    break;
                case R.string.text_textview_mytrip:
                    resetCounter("myTripCounter");
                    resetCounter("chatCounter");
                    router.navigateTo(new Screens.MyTripScreen());
                    break;
                case R.string.text_title_listtrip:
                    router.navigateTo(new Screens.TripsScreen());
                    break;
                case R.string.text_textview_faq:
                    router.navigateTo(new Screens.AppIntroScreen());
                    break;
                case R.string.support_chat_title:
                    resetCounter("supportChatCounter");
                    router.navigateTo(new Screens.PlainScreen());
                    break;
                case R.string.text_textview_logout:
                    showLogoutDialog();
                    break;
                default:
                    break;
            }
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        });
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_logout, null);
        Button yesButton = (Button) view.findViewById(R.id.yesButton);
        Button noButton = (Button) view.findViewById(R.id.noButton);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        yesButton.setOnClickListener(v -> {
            counterStore.resetAll();
            preferences.edit().clear().apply();
            presenter.destroy();
            dialog.dismiss();
        });
        noButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void addCounter(String key) {
        counterStore.increment(key, 1);
        refreshCounter(key);
    }

    @Override
    public void setCounter(String key, int count) {
        counterStore.resetCounter(key);
        counterStore.increment(key, count);
        refreshCounter(key);
    }

    public void incrementCounter(String key) {
        counterStore.decrement(key, 1);
        refreshCounter(key);
    }

    @Override
    public void resetCounter(String key) {
        counterStore.resetCounter(key);
        refreshCounter(key);
    }

    private void refreshCounter(String key) {
        for (DrawerItem item : menuAdapter.getAdapterItems()) {
            if(item.getResTitle() == R.string.text_textview_mytrip)
                item.setCounter(counterStore.getCounter("myTripCounter") + counterStore.getCounter("chatCounter"));
            else if (item.getResTitle() == R.string.support_chat_title)
                item.setCounter(counterStore.getCounter("supportChatCounter"));
            menuAdapterWrapper.notifyAdapterDataSetChanged();
        }
        addSubscription(Observable.fromIterable(menuAdapter.getAdapterItems())
                .filter(item -> item.getResTitle() == getCounterTitle(key))
                .subscribe((DrawerItem item) -> {
                    // My trips shows its chats' unread messages too, as the loop above sets it.
                    item.setCounter(counterStore.getCounter(key) + (key.equals("myTripCounter") ? counterStore.getCounter("chatCounter") : 0));
                    menuAdapterWrapper.notifyAdapterDataSetChanged();
                }));
    }

    private int getCounterTitle(String key) {
        switch (key) {
            case "myTripCounter":
                return R.string.text_textview_mytrip;
            case "supportChatCounter":
                return R.string.support_chat_title;
            default:
                return -1;
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public void onNavigateBack() {
        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.openDrawer(GravityCompat.START);
    }
}
