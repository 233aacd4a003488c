package com.gardenex.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.location.LocationRequest;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ListenerRegistration;
import com.patloew.rxlocation.RxLocation;
import com.gardenex.App;
import com.gardenex.model.data.user.UserProfile;
import com.gardenex.model.data.area.Area;
import com.gardenex.model.entity.chat.ChatMessage;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.model.event.AreaSearchState;
import com.gardenex.model.event.UserChats;
import com.gardenex.model.user.Chat;
import com.gardenex.model.user.User;
import com.gardenex.service.auth.TripFilter;
import com.gardenex.service.api.DataService;
import com.gardenex.service.api.TripService;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;
import com.gardenex.utils.Haversine;
import com.gardenex.utils.Log;
import com.gardenex.utils.ViewUtils;
import com.gardenex.utils.rx.RxFirestore;
import com.gardenex.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MainPresenter extends SubscriptionPresenter<MainView> {

    Context context;
    TripService tripService;
    DataService chatService;

    public MainPresenter() {
        super();
        App.getComponent().inject(this);
        user = FirebaseAuth.getInstance().getCurrentUser();

        initLocation();
        loadSupportChat();
        loadTaxiAreas();
        loadUserData();
        loadProfile();
        subscribeUpcomingTrip();
        subscribeTrips();
    }

    private LocationRequest locationRequest;
    private RxLocation locationProvider;

    private void initLocation() {
        locationProvider = new RxLocation(context);
        locationRequest = LocationRequest.create()
                .setPriority(100)
                .setInterval(30000L);
    }

    private FirebaseUser user;

    private void loadSupportChat() {
        addSubscription(chatService.getAllEntries()
                .doOnNext((List<ChatMessage> chatMessages) -> getViewState().resetCounter("supportChatCounter"))
                .concatMapIterable(chatMessages -> chatMessages)
                .subscribe(chatMessage -> {
                    // сообщение от поддержки
                    if (!chatMessage.getMessageReaders().contains(user.getUid()))
                        // считаем не прочитанные сообщения
                        getViewState().addCounter("supportChatCounter");
                }, throwable -> this.destroy()));
    }

    @SuppressLint("MissingPermission")
    private void loadTaxiAreas() {
        addSubscription(
                RxFirestore.getCollection("taxi_areas")
                    .flatMap((Function<Iterable, Observable<QueryDocumentSnapshot>>) Observable::fromIterable)
                    .map(snapshot -> snapshot.toObject(Area.class))
                    .toList()
                    .toObservable()
                .compose(RxUtils.applyEspressoIdling())
                .doOnNext(areas -> {
                    Log.v("areas: " + areas.size());
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new AreaSearchState(areas));
                })
                .flatMap((List<Area> areas) -> locationProvider.location()
                        .updates(locationRequest)
                        .doOnNext((android.location.Location location) -> Log.w("текущие координаты пользователя: " + location.getLongitude() + "," + location.getLatitude()))
                        .map(location -> {
                            org.greenrobot.eventbus.EventBus.getDefault().postSticky(location);
                            for (Area area : areas)
                                area.setDistance((int) (1000 * Haversine.distance(location.getLatitude(),
                                        location.getLongitude(), area.getCoordinates().getLatitude(), area.getCoordinates().getLongitude())));
                            Collections.sort(areas, (area, other) -> area.getDistance().compareTo(other.getDistance()));
                            return new AreaSearchState(areas, location);
                        })
                        .onErrorReturn(throwable -> new AreaSearchState(areas))
                )
                .doOnError(throwable ->
                        Log.v("error: " + throwable.getLocalizedMessage())
                )
                .subscribe(areaSearchState -> org.greenrobot.eventbus.EventBus.getDefault().postSticky(areaSearchState), throwable -> this.destroy())
        );
    }

    private void loadProfile() {
        addSubscription(RxFirestore.snapDocument("users", user.getUid(), "profile", user.getUid())
                .map(userSnapshot -> userSnapshot.toObject(UserProfile.class))
                .doOnError(throwable -> Log.w("ошибка получения профиля: ", throwable))
                .doOnNext((UserProfile profile) -> Log.v("профиль пользователя: " + String.valueOf(profile)))
                .subscribe(profile -> {
                    getViewState().showUserName(profile);
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(profile);
                }, throwable -> this.destroy()));
    }

    private void loadUserData() {
        addSubscription(RxFirestore.snapDocument("users", user.getUid())
                .map(userSnapshot -> userSnapshot.toObject(User.class))
                .doOnError(throwable -> Log.w("ошибка получения данных юзера: ", throwable))
                .subscribe(userData -> {
                    getViewState().showAvatar(user.getUid(), ViewUtils.getFileRef(userData.getPhotoURI(), "small.png"));
                    getViewState().setCounts(userData.getTickets().getPremium().leftDays(),
                            userData.getTickets().getTicketsAmount());
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(userData);
                }, throwable -> this.destroy()));
    }

    private ListenerRegistration tripsListener;
    private final List<ListenerRegistration> chatListeners = new ArrayList<>();

    private void subscribeTrips() {
        List<Trip> trips = new ArrayList<>();
        Map<String, Chat> userChats = new HashMap<>();

        tripsListener = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection(RxFirestore.toFirebasePath("users", user.getUid(), "trips"))
                .addSnapshotListener((snapshot, e) -> {
                    if (e != null)
                        return;

                    trips.clear();
                    Log.w("Очищаем список моих поездок при обновлении данных");

                    userChats.clear();
                    Log.w("Очищаем список чатов");

                    for (DocumentSnapshot document : snapshot.getDocuments())
                        trips.add(toTrip(document));

                    Collections.sort(trips, ((trip, other) -> trip.getStartTime().compareTo(other.getStartTime())));

                    for (Trip trip : trips)
                        Log.w("trip: " + trip);

                    for (ListenerRegistration listener : chatListeners) {
                        Log.w("remove listener");
                        listener.remove();
                    }
                    chatListeners.clear();

                    for (Trip trip : trips)
                        chatListeners.add(
                                com.google.firebase.firestore.FirebaseFirestore.getInstance()
                                        .collection(RxFirestore.toFirebasePath("trips", trip.getId(), "chat", trip.getId(), "messages"))
                                        .addSnapshotListener((messagesSnapshot, ee) -> {
                                            if (ee != null) {
                                                Log.w("error: " + ee.getLocalizedMessage());
                                                return;
                                            }
                                            ((MainView)getViewState()).resetCounter("chatCounter");

                                            Log.w("Очищаем счетчик сообщений для МП");
                                            if (messagesSnapshot.getDocuments().size() != 0) {
                                                Chat userChat = new Chat();
                                                userChat.setId(trip.getId());
                                                userChat.setFromArea(trip.getFromArea().getNames());
                                                int countMessages = 0;
                                                for (DocumentSnapshot messageSnapshot : messagesSnapshot.getDocuments())
                                                    if (messageSnapshot.exists()) {
                                                        ChatMessage message = messageSnapshot.toObject(ChatMessage.class);
                                                        if (!message.getMessageReaders().contains(
                                                                user.getUid())) {
                                                            Log.w("message: " + message);
                                                            countMessages++;
                                                        }
                                                    }
                                                userChat.setCountMessages(countMessages);
                                                userChat.setLastMessage(lastMessageDate(messagesSnapshot.getDocuments()));
                                                userChats.put(trip.getId(), userChat);
                                                Log.w("userChat: " + userChat);
                                            }
                                            // обновляем счетчик сообщений для иконки чатов
                                            ((MainView)getViewState()).setCounter("chatCounter", totalMessages(mapValues(userChats)));
                                            // обновляем чаты в отображении
                                            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new UserChats(mapValues(userChats)));
                                        })
                        );
                });
    }

    private int totalMessages(List<Chat> userChats) {
        int totalMessages = 0;
        for (Chat userChat : userChats)
            totalMessages += userChat.getCountMessages();
        return totalMessages;
    }

    /**
     * @param messagesSnapshot список сообщений по конкретной поездке
     * @return дата последнего сообщение в чате
     */
    private Date lastMessageDate(List<DocumentSnapshot> messagesSnapshot) {
        List<ChatMessage> messages = new ArrayList<>();
        for (DocumentSnapshot messageSnapshot : messagesSnapshot)
            messages.add(toChatMessage(messageSnapshot));
        Collections.sort(messages, (messageA, messageB) -> messageA.getDate().compareTo(messageB.getDate()));
        return messages.get(messages.size() - 1).getDate().toDate();
    }

    private Disposable subscription;

    public void subscribeUpcomingTrip() {
        Log.w("Подписались на прослушивания предпоездки");
        subscription =  RxFirestore.snapQuery(TripFilter.builderForUser(user.getUid()).build().buildQuery())
                .filter(querySnapshot -> querySnapshot.size() != 0)
                .flatMapIterable(QuerySnapshot::getDocuments)
                .map(MainPresenter::toTrip)
                .concatMap(trip -> Observable.just(trip)
                        .sorted((o1, o2) -> -o1.getStartTime().compareTo(o2.getStartTime()))
                        .filter(candidate -> candidate.getStatus().equals("active"))
                        .take(1L))
                .subscribe(trip -> {
                    getViewState().openTrip(trip);
                    unsubscribeTrip();
                }, throwable -> Log.w(throwable.getLocalizedMessage()));
    }

    private void unsubscribeTrip() {
        if (!subscription.isDisposed()) {
            Log.w("Отписались от прослушивания предпоездки");
            subscription.dispose();
        }
    }

    private static <T> List<T> mapValues(Map<String, T> map) {
        List<T> values = new ArrayList<>();
        Iterator<Map.Entry<String, T>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, T> entry = iter.next();
            values.add(entry.getValue());
        }
        return values;
    }

    private static Trip toTrip(DocumentSnapshot documentSnapshot) {
        Trip trip = documentSnapshot.toObject(Trip.class);
        trip.setId(documentSnapshot.getId());
        return trip;
    }

    private static ChatMessage toChatMessage(DocumentSnapshot messageSnapshot) {
        return messageSnapshot.toObject(ChatMessage.class);
    }

    public void destroy() {
        super.unsubscribe();
        if (tripsListener != null)
            tripsListener.remove();
        for (ListenerRegistration listener : chatListeners)
            listener.remove();
        unsubscribeTrip();
        FirebaseAuth.getInstance().signOut();
        getViewState().setStatusBarPrimary();
    }
}
