/*
 * Implements AppComponent by building a graph of lazily created singletons, one per component
 * instance, and copying them into targets on request. initialize wires each dependency as a
 * DoubleCheck-wrapped factory that reads providers assigned earlier. For example, the first get()
 * on the UserService provider builds OkHttpClient, then AuthApi, then the service, and later calls
 * reuse all three. Each public inject overload forwards to a private method that passes provider
 * values to a per-screen static injector class. Builder collects four modules and creates defaults
 * for all of them except AppModule, which must be supplied.
 */
package com.gardenex.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardenex.service.api.UserService;
import com.gardenex.service.api.DataService;
import com.gardenex.service.api.TripService;
import com.gardenex.service.api2.AuthApi;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.service.prefs.CounterPreferences;
import com.gardenex.ui.auth.AuthPresenter;
import com.gardenex.ui.auth.AuthPresenterInjector;
import com.gardenex.ui.common.payment.PaymentFragmentInjector;
import com.gardenex.ui.common.payment.PaymentPresenter;
import com.gardenex.ui.common.payment.PaymentPresenterInjector;
import com.gardenex.ui.common.login.RemoteLogInjector;
import com.gardenex.ui.common.login.SocialLoginActivity;
import com.gardenex.ui.listTrips.TripsInjector;
import com.gardenex.ui.listTrips.TripsPresenter;
import com.gardenex.ui.listTrips.fragment.TripsFragment;
import com.gardenex.ui.listTrips.fragment.TripsFragmentInjector;
import com.gardenex.ui.listTrips.myTrips.MyTripsFragment;
import com.gardenex.ui.listTrips.myTrips.MyTripsFragmentInjector;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.ui.main.MainActivityInjector;
import com.gardenex.ui.main.MainPresenter;
import com.gardenex.ui.main.MainPresenterInjector;
import com.gardenex.ui.main.areas.AreasPresenter;
import com.gardenex.ui.main.areas.AreasPresenterInjector;
import com.gardenex.ui.main.areas.MainFragment;
import com.gardenex.ui.main.areas.MainFragmentInjector;
import com.gardenex.ui.meetpoint.MeetPointPresenter;
import com.gardenex.ui.meetpoint.UpcomingTripPresenterInjector;
import com.gardenex.ui.meetpoint.UpcomingTripFragment;
import com.gardenex.ui.meetpoint.UpcomingTripFragmentInjector;
import com.gardenex.ui.offline.OfflineActivity;
import com.gardenex.ui.offline.OfflineActivityInjector;
import com.gardenex.ui.profile.ProfileFragment;
import com.gardenex.ui.profile.ProfilePresenter;
import com.gardenex.ui.profile.ProfilePresenterSetters;
import com.gardenex.ui.profile.user.ProfilePresenterInjector;
import com.gardenex.ui.purchase.PurchaseFragment2;
import com.gardenex.ui.purchase.PurchaseFragmentInjector;
import com.gardenex.ui.reg.RegActivityInjector;
import com.gardenex.ui.reg.RegPresenter;
import com.gardenex.ui.reg.RegPresenterInjector;
import com.gardenex.ui.reg.RegV2Activity;
import com.gardenex.ui.reg.confirmphone.ConfirmPhonePresenter;
import com.gardenex.ui.reg.confirmphone.ConfirmPhonePresenterInjector;
import com.gardenex.ui.reg.phone.PhoneAndPasswordFragment;
import com.gardenex.ui.reg.phone.PhoneDialogBinder;
import com.gardenex.ui.restore.RestoreActivity;
import com.gardenex.ui.restore.RestoreActivityInjector;
import com.gardenex.ui.restore.mvp.RestorePresenter;
import com.gardenex.ui.restore.mvp.RestorePresenterInjector;
import com.gardenex.ui.selectArea.map.MapPresenter;
import com.gardenex.ui.selectArea.map.MapPresenterInjector;
import com.gardenex.ui.support.SupportChatInjector;
import com.gardenex.ui.support.SupportChatPresenter;
import com.gardenex.ui.trip.TripDetailFragment;
import com.gardenex.ui.trip.PresenterInjector;
import com.gardenex.ui.trip.TripDetailPresenter;
import com.gardenex.ui.trip.TripDetailPresenterInjector;
import com.gardenex.ui.chat.ChatFragment;
import com.gardenex.ui.chat.ChatFragmentInjector;
import com.gardenex.ui.chat.ChatPresenter;
import com.gardenex.ui.chat.ChatPresenterInjector;
import com.gardenex.ui.trips.TripSearchFragment;
import com.gardenex.ui.trips.TripViewFieldsKt;
import com.gardenex.ui.trips.TripsPresenterFieldsKt;
import com.gardenex.ui.createtrip.CreateTripPresenter;
import com.gardenex.ui.createtrip.CreateTripPresenterInjector;
import com.gardenex.ui.createtrip.SimilarTripsFragment;
import com.gardenex.ui.createtrip.PresenterRouterInjector;
import com.gardenex.utils.RemoteLog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class DaggerAppComponent implements AppComponent {
  /**
   * initialize assigns every provider field once and wraps each in DoubleCheck, so each field
   * yields at most one instance for the life of this component.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * ServiceFactory reads okHttpClientProvider, and the UserService and DataService providers read
   * this field. That is why it is assigned between them.
   */
  private Provider<AuthApi> apiProvider;

  /**
   * The SharedPreferences, AppPreferences and CounterPreferences providers all take this provider,
   * so all three are built over the same cached Context.
   */
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<TripService> tripServiceProvider;

  /**
   * RemoteLogFactory receives this provider, so the RemoteLog and every screen injected with
   * AppPreferences get the same AppPreferences object.
   */
  private Provider<AppPreferences> storageProvider;

  /**
   * Built from the same navigationModule as navigatorHolderProvider, so both come from one
   * Cicerone.
   */
  private Provider<Router> routerProvider;

  private Provider<CounterPreferences> syncServiceProvider;

  private Provider<NavigatorHolder> navigatorHolderProvider;

  private Provider<RemoteLog> remoteLogProvider;

  private Provider<UserService> authServiceProvider;

  private Provider<DataService> dataServiceProvider;

  /**
   * Private, so instances come only from Builder.build. build guarantees that all four modules are
   * non-null before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the current value of earlier provider fields, so
   * a provider must be assigned before any factory that depends on it. If apiProvider were
   * assigned above okHttpClientProvider, ServiceFactory would hold null and throw on the first
   * AuthApi request. No object is built here, only providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first result of ClientFactory.get, giving one OkHttpClient per
    // component.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            ClientFactory.create(builder.networkModule));

    // Takes the cached client provider, so the single AuthApi runs over that single client.
    this.apiProvider =
        DoubleCheck.provider(
            ServiceFactory.create(
                builder.networkModule,
                okHttpClientProvider));

    // Caches AppModule's Context, so getContext is called only once, when something first needs
    // it.
    this.contextProvider =
        DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));

    this.preferencesProvider =
        DoubleCheck.provider(
            ProvideSharedPreferencesFactory.create(builder.appModule, contextProvider));

    // TripService takes no inputs, so where it sits in this sequence does not matter.
    this.tripServiceProvider =
        DoubleCheck.provider(ProvideTripServiceFactory.create(builder.serviceModule));

    // Must be assigned before remoteLogProvider, which captures this field.
    this.storageProvider =
        DoubleCheck.provider(
            ProvideLocalStorageFactory.create(builder.appModule, contextProvider));

    // Router and NavigatorHolder come from the same navigationModule, so commands sent through
    // this Router reach the navigator set on that holder.
    this.routerProvider =
        DoubleCheck.provider(
            ProvideRouterFactory.create(builder.navigationModule));

    // CounterPreferences over the shared Context. Only injectMainActivity reads this provider.
    this.syncServiceProvider =
        DoubleCheck.provider(
            ProvideSyncServiceFactory.create(builder.appModule, contextProvider));

    this.navigatorHolderProvider =
        DoubleCheck.provider(
            ProvideNavigatorHolderFactory.create(builder.navigationModule));

    // RemoteLog is built by NetworkModule but depends only on storageProvider, not on the HTTP
    // client.
    this.remoteLogProvider =
        DoubleCheck.provider(
            RemoteLogFactory.create(
                builder.networkModule,
                storageProvider));

    // The UserService here and the DataService below both read apiProvider, so they wrap the same
    // AuthApi and, through it, the same OkHttpClient.
    this.authServiceProvider =
        DoubleCheck.provider(
            ProvideAuthServiceFactory.create(
                builder.serviceModule,
                apiProvider));

    this.dataServiceProvider =
        DoubleCheck.provider(
            ProvideDataServiceFactory.create(builder.serviceModule, apiProvider));

  }

  /**
   * Each override forwards to a private helper and ignores its return value. The overload is
   * chosen by static type, so the listTrips and trips TripsPresenter classes reach different
   * helpers, as do the profile and profile.user ProfilePresenter classes.
   */
  @Override
  public void inject(TripsPresenter tripsPresenter) {
    injectTripsPresenter(tripsPresenter);
  }

  @Override
  public void inject(MapPresenter mapPresenter) {
    injectMapPresenter(mapPresenter);
  }

  @Override
  public void inject(com.gardenex.ui.trips.TripsPresenter tripSearchPresenter) {
    injectTripSearchPresenter(tripSearchPresenter);
  }

  @Override
  public void inject(SimilarTripsFragment similarTripsFragment) {
    injectSimilarTripsFragment(similarTripsFragment);
  }

  @Override
  public void inject(CreateTripPresenter createTripPresenter) {
    injectCreateTripPresenter(createTripPresenter);
  }

  @Override
  public void inject(TripSearchFragment tripSearchFragment) {
    injectTripSearchFragment(tripSearchFragment);
  }

  @Override
  public void inject(MainActivity target) {
    injectMainActivity(target);
  }

  @Override
  public void inject(ProfileFragment target) {
    injectProfileFragment(target);
  }

  @Override
  public void inject(TripsFragment target) {
    injectTripsFragment(target);
  }

  @Override
  public void inject(MyTripsFragment target) {
    injectMyTripsFragment(target);
  }

  @Override
  public void inject(TripDetailFragment target) {
    injectTripDetailFragment(target);
  }

  @Override
  public void inject(ChatFragment target) {
    injectChatFragment(target);
  }

  @Override
  public void inject(RegPresenter target) {
    injectRegPresenter(target);
  }

  @Override
  public void inject(RegV2Activity target) {
    injectRegV2Activity(target);
  }

  @Override
  public void inject(PhoneAndPasswordFragment target) {
    injectPhoneAndPasswordFragment(target);
  }

  @Override
  public void inject(RestorePresenter target) {
    injectRestorePresenter(target);
  }

  @Override
  public void inject(ConfirmPhonePresenter target) {
    injectConfirmPhonePresenter(target);
  }

  @Override
  public void inject(TripDetailPresenter target) {
    injectTripDetailPresenter(target);
  }

  @Override
  public void inject(AuthPresenter target) {
    injectAuthPresenter(target);
  }

  @Override
  public void inject(MeetPointPresenter target) {
    injectMeetPointPresenter(target);
  }

  @Override
  public void inject(PaymentPresenter target) {
    injectPaymentPresenter(target);
  }

  @Override
  public void inject(AreasPresenter target) {
    injectAreasPresenter(target);
  }

  @Override
  public void inject(ProfilePresenter target) {
    injectProfilePresenter(target);
  }

  @Override
  public void inject(com.gardenex.ui.profile.user.ProfilePresenter target) {
    injectUserProfilePresenter(target);
  }

  @Override
  public void inject(MainPresenter target) {
    injectMainPresenter(target);
  }

  @Override
  public void inject(MainFragment target) {
    injectMainFragment(target);
  }

  @Override
  public void inject(UpcomingTripFragment target) {
    injectUpcomingTripFragment(target);
  }

  @Override
  public void inject(ChatPresenter target) {
    injectChatPresenter(target);
  }

  @Override
  public void inject(SupportChatPresenter target) {
    injectSupportChatPresenter(target);
  }

  @Override
  public void inject(SocialLoginActivity target) {
    injectSocialLoginActivity(target);
  }

  @Override
  public void inject(RestoreActivity target) {
    injectRestoreActivity(target);
  }

  @Override
  public void inject(OfflineActivity target) {
    injectOfflineActivity(target);
  }

  @Override
  public void inject(PurchaseFragment2 target) {
    injectPurchaseFragment2(target);
  }

  /**
   * Passes the shared AuthApi to setTripService, the default SharedPreferences to setPreferences
   * and the TripService to setTripRepository. Each get() may be the first point at which that
   * object is built.
   */
  private TripsPresenter injectTripsPresenter(TripsPresenter instance) {
    TripsInjector.setTripService(instance, apiProvider.get());
    TripsInjector.setPreferences(instance, preferencesProvider.get());
    TripsInjector.setTripRepository(instance, tripServiceProvider.get());
    return instance;
  }

  /**
   * Needs only the application Context.
   */
  private MapPresenter injectMapPresenter(MapPresenter instance) {
    MapPresenterInjector.bindContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * The trips-package presenter gets the TripService, plus the AppPreferences instance through
   * setFilterService.
   */
  private com.gardenex.ui.trips.TripsPresenter injectTripSearchPresenter(com.gardenex.ui.trips.TripsPresenter instance) {
    TripsPresenterFieldsKt.setTripService(instance, tripServiceProvider.get());
    TripsPresenterFieldsKt.setFilterService(instance, storageProvider.get());
    return instance;
  }

  /**
   * Router-only targets like this one all receive the same cached Router, so every such screen
   * sends commands into one Cicerone.
   */
  private SimilarTripsFragment injectSimilarTripsFragment(SimilarTripsFragment instance) {
    PresenterRouterInjector.setRouter(instance, routerProvider.get());
    return instance;
  }

  /**
   * Receives only the shared TripService, the same instance the trip search and trip detail
   * presenters get.
   */
  private CreateTripPresenter injectCreateTripPresenter(CreateTripPresenter instance) {
    CreateTripPresenterInjector.setTripService(instance, tripServiceProvider.get());
    return instance;
  }

  private TripSearchFragment injectTripSearchFragment(TripSearchFragment instance) {
    TripViewFieldsKt.setRouter(instance, routerProvider.get());
    return instance;
  }

  /**
   * The only target that receives CounterPreferences. Its Router and NavigatorHolder are the same
   * objects RegV2Activity receives.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivityInjector.setPreferences(instance, preferencesProvider.get());
    MainActivityInjector.setDataStore(instance, syncServiceProvider.get());
    MainActivityInjector.setTracker(instance, routerProvider.get());
    MainActivityInjector.setSettings(instance, navigatorHolderProvider.get());
    return instance;
  }

  /**
   * Uses PaymentFragmentInjector, as PurchaseFragment2 does, to receive the single RemoteLog.
   * Whichever target first needs RemoteLog also triggers the creation of AppPreferences and the
   * cached Context.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    PaymentFragmentInjector.injectRemoteLog(instance, remoteLogProvider.get());
    return instance;
  }

  private TripsFragment injectTripsFragment(TripsFragment instance) {
    TripsFragmentInjector.setRouter(instance, routerProvider.get());
    return instance;
  }

  private MyTripsFragment injectMyTripsFragment(MyTripsFragment instance) {
    MyTripsFragmentInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  private TripDetailFragment injectTripDetailFragment(TripDetailFragment instance) {
    PresenterInjector.setHolderPresenter(instance, routerProvider.get());
    return instance;
  }

  /**
   * Receives only the default SharedPreferences, the same instance given to MainActivity,
   * TripsPresenter, TripDetailPresenter and ProfilePresenter.
   */
  private ChatFragment injectChatFragment(ChatFragment instance) {
    ChatFragmentInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * Gets RemoteLog, the api UserService and AppPreferences. The RemoteLog was constructed with
   * that same AppPreferences instance.
   */
  private RegPresenter injectRegPresenter(RegPresenter instance) {
    RegPresenterInjector.setRemoteLog(instance, remoteLogProvider.get());
    RegPresenterInjector.setLoginService(instance, authServiceProvider.get());
    RegPresenterInjector.setBaseManager(instance, storageProvider.get());
    return instance;
  }

  /**
   * Receives both halves of the navigation pair, the same instances MainActivity gets.
   */
  private RegV2Activity injectRegV2Activity(RegV2Activity instance) {
    RegActivityInjector.injectRouter(instance, routerProvider.get());
    RegActivityInjector.injectNavigatorHolder(instance, navigatorHolderProvider.get());
    return instance;
  }

  private PhoneAndPasswordFragment injectPhoneAndPasswordFragment(PhoneAndPasswordFragment instance) {
    PhoneDialogBinder.setDialog(instance, routerProvider.get());
    return instance;
  }

  /**
   * Gets UserService, Context and AppPreferences. injectRestoreActivity hands the same UserService
   * instance to the activity.
   */
  private RestorePresenter injectRestorePresenter(RestorePresenter instance) {
    RestorePresenterInjector.injectService(instance, authServiceProvider.get());
    RestorePresenterInjector.injectContext(instance, contextProvider.get());
    RestorePresenterInjector.injectStorage(instance, storageProvider.get());
    return instance;
  }

  /**
   * Only RemoteLog.
   */
  private ConfirmPhonePresenter injectConfirmPhonePresenter(ConfirmPhonePresenter instance) {
    ConfirmPhonePresenterInjector.injectRemoteLog(instance, remoteLogProvider.get());
    return instance;
  }

  /**
   * Gets Context, SharedPreferences and TripService. The TripService is the same one
   * CreateTripPresenter and the trips-package presenter hold.
   */
  private TripDetailPresenter injectTripDetailPresenter(TripDetailPresenter instance) {
    TripDetailPresenterInjector.injectContext(instance, contextProvider.get());
    TripDetailPresenterInjector.injectPreferences(instance, preferencesProvider.get());
    TripDetailPresenterInjector.injectTripService(instance, tripServiceProvider.get());
    return instance;
  }

  /**
   * AppPreferences goes to injectPreferences here, while other targets get the SharedPreferences
   * instance through setters with similar names.
   */
  private AuthPresenter injectAuthPresenter(AuthPresenter instance) {
    AuthPresenterInjector.injectAuthService(instance, authServiceProvider.get());
    AuthPresenterInjector.injectRemoteLog(instance, remoteLogProvider.get());
    AuthPresenterInjector.injectPreferences(instance, storageProvider.get());
    return instance;
  }

  /**
   * Sets Context, then DataService through injectTripService, TripService through
   * injectAuthService and AppPreferences through injectTrackingService.
   */
  private MeetPointPresenter injectMeetPointPresenter(MeetPointPresenter instance) {
    UpcomingTripPresenterInjector.injectContext(instance, contextProvider.get());
    UpcomingTripPresenterInjector.injectTripService(instance, dataServiceProvider.get());
    UpcomingTripPresenterInjector.injectAuthService(instance, tripServiceProvider.get());
    UpcomingTripPresenterInjector.injectTrackingService(instance, storageProvider.get());
    return instance;
  }

  /**
   * DataService goes to injectPurchaseService, TripService to injectTransactionService and the api
   * UserService to injectRepostService.
   */
  private PaymentPresenter injectPaymentPresenter(PaymentPresenter instance) {
    PaymentPresenterInjector.injectPurchaseService(instance, dataServiceProvider.get());
    PaymentPresenterInjector.injectTransactionService(instance, tripServiceProvider.get());
    PaymentPresenterInjector.injectRepostService(instance, authServiceProvider.get());
    return instance;
  }

  private AreasPresenter injectAreasPresenter(AreasPresenter instance) {
    AreasPresenterInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  /**
   * The profile-package presenter receives SharedPreferences, UserService and DataService through
   * ProfilePresenterSetters.
   */
  private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
    ProfilePresenterSetters.setPreferences(instance, preferencesProvider.get());
    ProfilePresenterSetters.setUserService(instance, authServiceProvider.get());
    ProfilePresenterSetters.setSocialService(instance, dataServiceProvider.get());
    return instance;
  }

  /**
   * The profile.user presenter gets only DataService.
   */
  private com.gardenex.ui.profile.user.ProfilePresenter injectUserProfilePresenter(com.gardenex.ui.profile.user.ProfilePresenter instance) {
    ProfilePresenterInjector.injectService(instance, dataServiceProvider.get());
    return instance;
  }

  /**
   * Sets Context, then TripService through injectCounterStore and DataService through
   * injectNavigator.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenterInjector.injectContext(instance, contextProvider.get());
    MainPresenterInjector.injectCounterStore(instance, tripServiceProvider.get());
    MainPresenterInjector.injectNavigator(instance, dataServiceProvider.get());
    return instance;
  }

  private MainFragment injectMainFragment(MainFragment instance) {
    MainFragmentInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  private UpcomingTripFragment injectUpcomingTripFragment(UpcomingTripFragment instance) {
    UpcomingTripFragmentInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  /**
   * DataService and Context.
   */
  private ChatPresenter injectChatPresenter(ChatPresenter instance) {
    ChatPresenterInjector.injectService(instance, dataServiceProvider.get());
    ChatPresenterInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * DataService and AppPreferences, through SupportChatInjector.
   */
  private SupportChatPresenter injectSupportChatPresenter(SupportChatPresenter instance) {
    SupportChatInjector.injectChatService(instance, dataServiceProvider.get());
    SupportChatInjector.injectMessageService(instance, storageProvider.get());
    return instance;
  }

  /**
   * Only RemoteLog, through RemoteLogInjector.
   */
  private SocialLoginActivity injectSocialLoginActivity(SocialLoginActivity instance) {
    RemoteLogInjector.injectRemoteLog(instance, remoteLogProvider.get());
    return instance;
  }

  private RestoreActivity injectRestoreActivity(RestoreActivity instance) {
    RestoreActivityInjector.injectService(instance, authServiceProvider.get());
    return instance;
  }

  /**
   * Only AppPreferences, through injectTimeService.
   */
  private OfflineActivity injectOfflineActivity(OfflineActivity instance) {
    OfflineActivityInjector.injectTimeService(instance, storageProvider.get());
    return instance;
  }

  /**
   * Uses two injector classes. RemoteLog goes through PaymentFragmentInjector as in
   * injectProfileFragment, then Router and DataService go through PurchaseFragmentInjector.
   */
  private PurchaseFragment2 injectPurchaseFragment2(PurchaseFragment2 instance) {
    PaymentFragmentInjector.injectRemoteLog(instance, remoteLogProvider.get());
    PurchaseFragmentInjector.injectRouter(instance, routerProvider.get());
    PurchaseFragmentInjector.injectSessionService(instance, dataServiceProvider.get());
    return instance;
  }

  /**
   * Collects modules before build. Setters may be called in any order and more than once; the last
   * value wins.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private AppModule appModule;

    private ServiceModule serviceModule;

    private NavigationModule navigationModule;

    private Builder() {
    }

    /**
     * NetworkModule, ServiceModule and NavigationModule default to new instances. AppModule has no
     * default because it carries the Context, so without setAppModule this throws
     * IllegalStateException with the message "com.gardenex.di.AppModule must be set". Defaults are
     * stored in the builder, so calling build twice yields two components that share the same
     * module objects, including one NavigationModule and therefore one Cicerone.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull rejects null at once with NullPointerException, so build never sees an
     * explicitly set null. The other three setters behave the same way.
     */
    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setServiceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder setNavigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }
  }
}
