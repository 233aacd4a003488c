/**
 * Stand-in for the app's backend: the eight POST endpoints of service/api2/AuthApi as a small HTTP
 * server on 127.0.0.1, working on the Firebase stand-in (Auth, Firestore, Storage, Messaging) of
 * the same process. start() seeds it from seed.json beside this file, starts the trips' server side
 * (a listener on "trips": status, meet point, advert image, a ticket per trip, the users/{uid}/trips
 * mirror and tripsAmount, join and leave pushes; and a timer that turns trips active) and gives the
 * base URL. An avatar uploaded to the Storage stand-in becomes the user's photoURI.
 *
 * Kept here: each phone's password (the SHA-256 hex the app sends), the secret codes sent by
 * /resetPassword, the social links (provider and access token to uid; the profile lists the
 * account's name, its email as the sign-in stand-in tells it, and a link holds while it does),
 * the purchase tokens /payment granted (each a purchase the billing stand-in completed), which VK
 * stand-in posts were already rewarded, and each trip as last seen.
 */
package backend;

import com.facebook.login.LoginManager;
import com.gardenex.model.data.area.Area;
import com.gardenex.utils.constants.Collection;
import com.gardenex.utils.constants.Command;
import com.gardenex.utils.constants.Products;
import com.gardenex.utils.constants.Status;
import com.gardenex.utils.rx.RxFirestore;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKParameters;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private static final Gson gson = new Gson();
    private static final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private static final String PREMIUM_UNTIL = "tickets.premium.until";
    private static final long PREMIUM_MILLIS = TimeUnit.DAYS.toMillis(30);
    /** The users/{uid} field each product raises. */
    private static final Map<String, String> PRODUCTS = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    /** provider:token to uid, the server's own; profiles show the account's name (its email) instead. */
    private static final Map<String, String> links = new HashMap<>();
    /** Each provider's answer to a server asking whose a token is: its sign-in stand-in's email for it. */
    private static final Map<String, Function<String, String>> ACCOUNTS = new HashMap<>();
    /** An avatar upload: group 1 the folder, 2 the uid. */
    private static final Pattern AVATAR = Pattern.compile("(release/images/users/([^/]+)/[^/]+)/(big|small)\\.png");
    private static final SecureRandom random = new SecureRandom();
    /** Indexes in VKApi.posts of the posts already rewarded. */
    private static final Set<Integer> postsRewarded = new HashSet<>();
    /** Purchase tokens already granted by /payment. */
    private static final Set<String> tokensSpent = new HashSet<>();
    /** The statuses the app writes on create, join and leave; the server opens such a trip ("ok") again. */
    private static final List<String> WRITTEN = Arrays.asList("created", "joined", "deleted");
    private static final Map<String, DocumentSnapshot> trips = new HashMap<>();
    /** An open trip turns active once its start is less than this away. */
    private static final long ACTIVE_BEFORE = TimeUnit.HOURS.toMillis(1);
    private static String baseUrl;

    static {
        PRODUCTS.put(Products.PREMIUM, PREMIUM_UNTIL);
        PRODUCTS.put(Products.UPDATE_PREMIUM, PREMIUM_UNTIL);
        PRODUCTS.put(Products.ONE_TIME_MEETING, "tickets.paid.count");
        ACCOUNTS.put("google", GoogleSignInApi::email);
        ACCOUNTS.put("facebook", LoginManager::email);
        ACCOUNTS.put("vk", VKSdk::email);
    }

    /** Seeds the data and starts the server, once per process; gives its base URL, e.g. "http://127.0.0.1:41234/". */
    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        try {
            seed();
            StorageReference.onUpload = BackendServer::onUpload;
            db.collection(Collection.TRIPS).addSnapshotListener((snapshot, error) -> onTrips(snapshot));
            ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
                Thread thread = new Thread(task);
                thread.setDaemon(true);
                return thread;
            });
            timer.scheduleAtFixedRate(BackendServer::activate, 1, 1, TimeUnit.MINUTES);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", BackendServer::handle);
            // The server's thread takes the daemon flag of the thread that starts it, so it never keeps the process alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("Backend stand-in did not start", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void seed() throws IOException {
        Map<String, Map<String, Object>> seed;
        try (Reader reader = new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, new TypeToken<Map<String, Map<String, Object>>>() {}.getType());
        }
        for (Map.Entry<String, Object> doc : seed.get("firestore").entrySet()) {
            Map<String, Object> data = (Map<String, Object>) stored(doc.getValue());
            // An area's icon is loaded as a plain string: the file: URI of the Storage file the seed names.
            if (data.get("icon") != null) {
                data.put("icon", FirebaseStorage.getInstance().getReference().child((String) data.get("icon")).file().toURI().toString());
            }
            db.document(doc.getKey()).set(data);
        }
        for (Map.Entry<String, Object> file : seed.get("storage").entrySet()) {
            FirebaseStorage.getInstance().getReference().child(file.getKey()).putBytes(file.getValue().toString().getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, Object> file : seed.get("files").entrySet()) {
            FirebaseStorage.getInstance().getReference().child(file.getKey()).putBytes(resource(file.getValue().toString()));
        }
    }

    /** A file beside this class. */
    private static byte[] resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    /** A seed value as Firestore keeps it: a map of just latitude and longitude is a GeoPoint. */
    private static Object stored(Object value) {
        if (!(value instanceof Map)) return value;
        Map<?, ?> map = (Map<?, ?>) value;
        if (map.size() == 2 && map.get("latitude") instanceof Number && map.get("longitude") instanceof Number) {
            return new GeoPoint(((Number) map.get("latitude")).doubleValue(), ((Number) map.get("longitude")).doubleValue());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) data.put((String) e.getKey(), stored(e.getValue()));
        return data;
    }

    /**
     * For each trip changed since last seen: mirrors it to users/{uid}/trips/{id} of each uid in
     * userIds, removes the mirror of those who left and keeps their tripsAmount; takes a ticket
     * from each uid added; for a trip seen before, pushes joinTrip or leaveTrip with the acting uid
     * to the trip's topic; opens a created, joined or left trip that still has users (its status
     * becomes "ok"), and gives an open trip its meet point and advert image. Then turns trips that
     * start soon active.
     */
    private static void onTrips(QuerySnapshot snapshot) {
        for (DocumentSnapshot trip : snapshot.getDocuments()) {
            String id = trip.getId();
            DocumentSnapshot last = trips.put(id, trip);
            if (trip.equals(last)) continue;
            List<String> before = last == null ? Collections.emptyList() : userIds(last);
            List<String> now = userIds(trip);
            for (String uid : now) {
                db.document(RxFirestore.toFirebasePath(Collection.USERS, uid, Collection.TRIPS, id)).set(trip.getData());
                if (before.contains(uid)) continue;
                spendTicket(uid);
                tripsAmount(uid);
                if (last != null) push(id, uid, Command.JOIN_TRIP, "A companion joined the trip");
            }
            for (String uid : before) {
                if (now.contains(uid)) continue;
                db.document(RxFirestore.toFirebasePath(Collection.USERS, uid, Collection.TRIPS, id)).delete();
                tripsAmount(uid);
                push(id, uid, Command.LEAVE_TRIP, "A companion left the trip");
            }
            boolean opens = WRITTEN.contains(trip.get("status")) && !now.isEmpty();
            if (opens) db.document(RxFirestore.toFirebasePath(Collection.TRIPS, id)).update(Collections.singletonMap("status", Status.OK));
            if (opens || Status.OK.equals(trip.get("status"))) open(id, trip);
        }
        activate();
    }

    /**
     * Gives an open trip what the app reads of it: a meet point at its start area (its name, its
     * coordinates, its image as the place's photo) and the advert image of release/images/adv, each
     * when absent.
     */
    private static void open(String id, DocumentSnapshot trip) {
        DocumentReference meetPoint = db.document(RxFirestore.toFirebasePath(Collection.TRIPS, id, Collection.MEET_POINTS, id));
        if (!meetPoint.get().getResult().exists()) {
            Area area = db.document(RxFirestore.toFirebasePath(Collection.TAXI_AREAS, (String) trip.get("fromArea.id"))).get().getResult().toObject(Area.class);
            Map<String, Object> point = new HashMap<>();
            point.put("address", area.getName());
            point.put("coordinates", area.getCoordinates());
            point.put("placeImage", area.getImage());
            meetPoint.set(point);
        }
        String advert = "release/images/adv/" + id + ".png";
        if (inStorage(advert)) return;
        try {
            FirebaseStorage.getInstance().getReference().child(advert).putBytes(resource("adv.png"));
        } catch (IOException e) {
            throw new IllegalStateException("No advert placeholder beside the backend stand-in", e);
        }
    }

    /** Whether the Storage stand-in holds a file at this path. */
    private static boolean inStorage(String path) {
        return FirebaseStorage.getInstance().getReference().child(path).getBytes(Long.MAX_VALUE).getException() == null;
    }

    /** Turns each open trip whose start is less than an hour away active; runs on each trip change and on the timer. */
    private static void activate() {
        long now = System.currentTimeMillis();
        for (DocumentSnapshot trip : db.collection(Collection.TRIPS).whereEqualTo("status", Status.OK).get().getResult().getDocuments()) {
            long start = ((Timestamp) trip.get("startTime")).toDate().getTime();
            if (start > now && start - now < ACTIVE_BEFORE) {
                db.document(RxFirestore.toFirebasePath(Collection.TRIPS, trip.getId())).update(Collections.singletonMap("status", Status.ACTIVE));
            }
        }
    }

    /** One ticket for a trip the user is added to, unless premium is active: free first, then paid, then premium's count. */
    private static void spendTicket(String uid) {
        DocumentReference user = db.document(RxFirestore.toFirebasePath(Collection.USERS, uid));
        db.runTransaction(transaction -> {
            DocumentSnapshot snapshot = transaction.get(user);
            Object until = snapshot.get(PREMIUM_UNTIL);
            if (!snapshot.exists() || until instanceof Timestamp && ((Timestamp) until).toDate().getTime() > System.currentTimeMillis()) return false;
            for (String field : Arrays.asList("tickets.free.count", "tickets.paid.count", "tickets.premium.count")) {
                Object count = snapshot.get(field);
                if (count instanceof Number && ((Number) count).longValue() > 0) {
                    transaction.update(user, Collections.singletonMap(field, ((Number) count).longValue() - 1));
                    return true;
                }
            }
            return false;
        });
    }

    /** users/{uid}/profile/{uid}.tripsAmount: the number of trips in the user's mirror, when the profile exists. */
    private static void tripsAmount(String uid) {
        DocumentReference profile = db.document(profile(uid));
        if (!profile.get().getResult().exists()) return;
        int amount = db.collection(RxFirestore.toFirebasePath(Collection.USERS, uid, Collection.TRIPS)).get().getResult().getDocuments().size();
        profile.update(Collections.singletonMap("tripsAmount", amount));
    }

    @SuppressWarnings("unchecked")
    private static List<String> userIds(DocumentSnapshot trip) {
        Object ids = trip.get("userIds");
        return ids instanceof List ? (List<String>) ids : Collections.emptyList();
    }

    private static void push(String tripId, String uid, String command, String body) {
        Map<String, String> data = new HashMap<>();
        data.put("tripId", tripId);
        data.put("userId", uid);
        data.put("command", command);
        FirebaseMessaging.sendToTopic(tripId, data, "Trip companions", body);
    }

    @SuppressWarnings("unchecked")
    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = gson.fromJson(reader, Map.class);
        }
        if (body == null) body = new HashMap<>();
        String uid = FirebaseAuth.verifyIdToken(exchange.getRequestHeaders().getFirst("x-auth-token"));
        Map<String, String> answer;
        synchronized (BackendServer.class) {
            switch (exchange.getRequestURI().getPath()) {
                case "/register": answer = register(uid, text(body, "password")); break;
                case "/login": answer = login(text(body, "phone_number"), text(body, "password")); break;
                case "/generateToken": answer = generateToken(text(body, "access_token"), text(body, "provider")); break;
                case "/linkSocialNetwork": answer = linkSocialNetwork(uid, text(body, "access_token"), text(body, "provider")); break;
                case "/resetPassword": answer = resetPassword(text(body, "phone_number")); break;
                case "/setNewPassword": answer = setNewPassword(text(body, "phone_number"), text(body, "secret_code"), text(body, "new_password")); break;
                case "/payment": answer = payment(uid, text(body, "productId"), text(body, "purchaseToken")); break;
                case "/repostPayment": answer = repostPayment(uid); break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
            }
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String text(Map<String, Object> body, String key) {
        Object value = body.get(key);
        return value == null ? null : value.toString();
    }

    private static Map<String, String> status(String status) {
        Map<String, String> answer = new HashMap<>();
        answer.put("status", status);
        return answer;
    }

    private static Map<String, String> signIn(String uid) {
        Map<String, String> answer = status(Status.OK);
        answer.put("custom_token", FirebaseAuth.createCustomToken(uid));
        return answer;
    }

    /** The caller signed in by phone; its password is kept for that phone. */
    private static Map<String, String> register(String uid, String password) {
        FirebaseUser account = uid == null ? null : FirebaseAuth.getUser(uid);
        if (account == null || account.getPhoneNumber() == null || password == null) return status(Status.FAILED);
        if (passwords.containsKey(account.getPhoneNumber())) return status(Status.EXISTS);
        passwords.put(account.getPhoneNumber(), password);
        createUser(uid, account.getPhoneNumber());
        return signIn(uid);
    }

    private static Map<String, String> login(String phone, String password) {
        String stored = phone == null ? null : passwords.get(phone);
        if (stored == null) return status(Status.FAILED);
        if (!stored.equals(password)) return status(Status.WRONG_PASSWORD);
        return signIn(FirebaseAuth.userForPhone(phone).getUid());
    }

    private static Map<String, String> generateToken(String token, String provider) {
        String uid = linked(provider, token);
        return uid == null ? status(Status.NOT_FOUND) : signIn(uid);
    }

    /** Links the account of the token (the provider must know it) to the caller; the profile lists it by the account's name. */
    private static Map<String, String> linkSocialNetwork(String uid, String token, String provider) {
        String name = name(provider, token);
        if (uid == null || name == null) return status(Status.FAILED);
        String owner = linked(provider, token);
        if (owner != null && !owner.equals(uid)) return status(Status.EXISTS);
        links.put(provider + ":" + token, uid);
        createUser(uid, FirebaseAuth.getUser(uid).getPhoneNumber());
        DocumentReference profile = db.document(profile(uid));
        Map<String, Object> change = new HashMap<>();
        if (profile.get().getResult().exists()) {
            change.put("socialNetworks." + provider, name);
            profile.update(change);
        } else {
            Map<String, Object> networks = new HashMap<>();
            networks.put(provider, name);
            change.put("socialNetworks", networks);
            profile.set(change);
        }
        return signIn(uid);
    }

    /** The uid a social account is linked to; the app unlinks by deleting the entry from the profile, so the profile must still list the account's name. */
    private static String linked(String provider, String token) {
        String uid = links.get(provider + ":" + token);
        String name = name(provider, token);
        if (uid == null || name == null) return null;
        return name.equals(db.document(profile(uid)).get().getResult().get("socialNetworks." + provider)) ? uid : null;
    }

    /** The account's name as the provider tells it for this token (its email); null for a token it never gave. */
    private static String name(String provider, String token) {
        Function<String, String> account = ACCOUNTS.get(provider);
        return account == null || token == null ? null : account.apply(token);
    }

    /** A user's avatar upload (§4.6): once big.png and small.png are in the folder, it is photoURI of users/{uid} and the profile. */
    private static synchronized void onUpload(String path) {
        Matcher avatar = AVATAR.matcher(path);
        if (!avatar.matches()) return;
        for (String file : Arrays.asList("big.png", "small.png")) {
            if (!inStorage(avatar.group(1) + "/" + file)) return;
        }
        Map<String, Object> photo = Collections.singletonMap("photoURI", avatar.group(1));
        db.document(RxFirestore.toFirebasePath(Collection.USERS, avatar.group(2))).update(photo);
        db.document(profile(avatar.group(2))).update(photo);
    }

    private static String profile(String uid) {
        return RxFirestore.toFirebasePath(Collection.USERS, uid, Collection.PROFILE, uid);
    }

    /** Makes users/{uid} when absent, with no tickets; premium's until is set (to now) as the app reads it unchecked. */
    private static void createUser(String uid, String phone) {
        DocumentReference user = db.document(RxFirestore.toFirebasePath(Collection.USERS, uid));
        if (user.get().getResult().exists()) return;
        Map<String, Object> premium = new HashMap<>();
        premium.put("count", 0);
        premium.put("until", Timestamp.now());
        Map<String, Object> tickets = new HashMap<>();
        tickets.put("free", count(0));
        tickets.put("paid", count(0));
        tickets.put("premium", premium);
        Map<String, Object> data = new HashMap<>();
        data.put("phoneNumber", phone);
        data.put("tickets", tickets);
        user.set(data);
    }

    private static Map<String, Object> count(int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("count", count);
        return map;
    }

    /** Sends a new secret code with the phone number by push to the device of that phone's user. */
    private static Map<String, String> resetPassword(String phone) {
        if (phone == null) return status(Status.FAILED);
        List<DocumentSnapshot> users = db.collection(Collection.USERS).whereEqualTo("phoneNumber", phone).get().getResult().getDocuments();
        if (users.isEmpty()) return status(Status.FAILED);
        String uid = users.get(0).getId();
        Object device = db.document(RxFirestore.toFirebasePath(Collection.USERS, uid, Collection.FIREBASE_TOKEN, uid)).get().getResult().get("firebaseToken");
        if (device == null) return status(Status.FAILED);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        Map<String, String> data = new HashMap<>();
        data.put("secretCode", code);
        data.put("phoneNumber", phone);
        FirebaseMessaging.sendToToken(device.toString(), data, "Восстановление пароля", "Код для нового пароля: " + code);
        return status(Status.OK);
    }

    private static Map<String, String> setNewPassword(String phone, String code, String password) {
        if (code == null || password == null || !code.equals(codes.get(phone))) return status(Status.FAILED);
        codes.remove(phone);
        passwords.put(phone, password);
        return status(Status.OK);
    }

    /** Grants a purchase the billing stand-in (the store) completed for this product and caller, once per purchase token. */
    private static Map<String, String> payment(String uid, String productId, String token) {
        if (uid == null || !com.b.a.a.a.c_2.completed(token, productId, uid) || !tokensSpent.add(token)) return status(Status.FAILED);
        return grant(uid, PRODUCTS.get(productId));
    }

    /**
     * One free ticket for VK stand-in posts not yet rewarded to the advert groups (vk_groups), made
     * with an access token the caller has linked as its VK account.
     */
    private static Map<String, String> repostPayment(String uid) {
        Set<String> tokens = new HashSet<>();
        for (Map.Entry<String, String> link : links.entrySet()) {
            String[] key = link.getKey().split(":", 2);
            if (key[0].equals("vk") && link.getValue().equals(uid) && uid.equals(linked(key[0], key[1]))) tokens.add(key[1]);
        }
        Set<Long> groups = new HashSet<>();
        for (DocumentSnapshot group : db.collection("vk_groups").get().getResult().getDocuments()) groups.add(((Number) group.get("groupId")).longValue());
        List<VKParameters> posts = new ArrayList<>(VKApi.posts);
        boolean reposted = false;
        for (int i = 0; i < posts.size(); i++) {
            VKParameters post = posts.get(i);
            if (postsRewarded.contains(i) || !tokens.contains(post.get("access_token"))
                    || !(post.get("owner_id") instanceof Number) || !groups.contains(((Number) post.get("owner_id")).longValue())) continue;
            postsRewarded.add(i);
            reposted = true;
        }
        return reposted ? grant(uid, "tickets.free.count") : status(Status.FAILED);
    }

    /** Adds one to a count field of users/{uid}, or moves premium's until 30 days past the later of now and until. */
    private static Map<String, String> grant(String uid, String field) {
        DocumentReference user = db.document(RxFirestore.toFirebasePath(Collection.USERS, uid));
        Task<Boolean> done = db.runTransaction(transaction -> {
            DocumentSnapshot snapshot = transaction.get(user);
            if (!snapshot.exists()) return false;
            Object old = snapshot.get(field);
            Map<String, Object> change = new HashMap<>();
            if (field.equals(PREMIUM_UNTIL)) {
                long from = Math.max(System.currentTimeMillis(), old instanceof Timestamp ? ((Timestamp) old).toDate().getTime() : 0);
                change.put(field, new Timestamp(new Date(from + PREMIUM_MILLIS)));
            } else {
                change.put(field, (old instanceof Number ? ((Number) old).longValue() : 0) + 1);
            }
            transaction.update(user, change);
            return true;
        });
        return status(done.getException() == null && done.getResult() ? Status.OK : Status.FAILED);
    }
}
