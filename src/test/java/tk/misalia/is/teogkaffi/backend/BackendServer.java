/*
 * Answers the app's backend calls with one loopback HTTP server. Its handler logs each request,
 * routes it by Host header, method and path, and replies with JSON or a generated PNG. All state
 * lives in maps that the handler and the test's own seeding and reading methods share under this
 * object's lock. The loyalty hosts expect calls in this order: sendSms, confirmSms, createUser,
 * then accessToken, whose token the bearer check requires on every other gateway route and on
 * restore. The shop hosts read only the catalogue loaded at construction, plus articles added
 * later, and they draw their images on request.
 */
package tk.misalia.is.teogkaffi.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend hosts (gateway.example, api.example, shop.example,
 * www.store.example): one local HTTP server that routes by the Host header and keeps its state in
 * memory. The app reaches it through the system property {@code teogkaffi.backend}
 * (MainApplication.createHttpClient). The shop part serves {@code backend/catalogue.json}.
 */
public class BackendServer {
    /** A loyalty club member. */
    public static final class UserRecord {
        /**
         * This is a numeric string taken from the member count at creation, so the first user is
         * 1001.
         */
        public final String userId;
        /**
         * accessToken finds the member by this value.
         */
        public final String apiKey;
        public final String kennitala;
        /**
         * This field is not final because createUser overwrites it when a kennitala signs up again
         * with a new phone.
         */
        public String phone;

        UserRecord(String userId, String apiKey, String kennitala, String phone) {
            this.userId = userId;
            this.apiKey = apiKey;
            this.kennitala = kennitala;
            this.phone = phone;
        }
    }

    /** A loyalty account (card) with its points and transactions. */
    public static final class Account {
        /**
         * A random UUID that keys the accounts map and is the last segment of the points/account
         * path.
         */
        public final String accountId;
        /**
         * Thirteen digits from newAccount, kept unique among all accounts.
         */
        public final String cardNumber;
        /**
         * Set by addAccount, enroll and connect. Both account and accountOf find cards by
         * comparing it with a kennitala.
         */
        public String ownerKennitala;
        /**
         * Stays null until a member is linked, and connect refuses a card whose value names a
         * different member.
         */
        public String ownerUserId;
        public double balance;
        /**
         * Entries are built only by addTransaction, and accountJson sends a deep copy of them.
         */
        final JsonArray transactions = new JsonArray();

        Account(String accountId, String cardNumber) {
            this.accountId = accountId;
            this.cardNumber = cardNumber;
        }
    }

    private static final class Coupon {
        final String key;
        final String userId;
        final String name;
        final String description;
        final String imageGuid;
        /**
         * Raised by redeem. Since maxCount is 1, a single redemption drops the coupon from
         * userCoupons and makes a second redeem fail with 400.
         */
        int useCount;
        final int maxCount = 1;
        /**
         * Stays null until redeemed, and still goes out as a JSON null because the Gson instance
         * serializes nulls.
         */
        String redeemDate;

        Coupon(String key, String userId, String name, String description, String imageGuid) {
            this.key = key;
            this.userId = userId;
            this.name = name;
            this.description = description;
            this.imageGuid = imageGuid;
        }
    }

    /**
     * An empty body is sent with no response body at all.
     */
    private record Reply(int code, String type, byte[] body) {
    }

    /**
     * Every shop admin call must carry exactly this Authorization value; only image paths are
     * exempt from it.
     */
    private static final String SHOP_AUTH = "Basic "
            + Base64.getEncoder().encodeToString("SHOPIFY_API_KEY:SHOPIFY_API_PASSWORD".getBytes(StandardCharsets.UTF_8));
    /**
     * Finds a size suffix before the extension, such as _200x100.png, where group 3 keeps the dot
     * and the extension.
     */
    private static final Pattern SIZED = Pattern.compile("_(\\d+)x(\\d+)(\\.(png|jpe?g))");

    /**
     * HTML escaping is off, so characters such as = and < go out literally. Null properties are
     * kept in the output rather than dropped.
     */
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    /**
     * computeIfAbsent keeps one ApplicationId per MobileUuid, so a device that registers again
     * gets the same id.
     */
    private final Map<String, String> devices = new HashMap<>();          // MobileUuid -> ApplicationId
    /**
     * Holds one pending code per phone, and each send replaces the earlier one.
     */
    private final Map<String, String> smsCodes = new HashMap<>();         // phone -> code sent
    /**
     * confirmSms fills this map and createUser empties it, so each confirmed code can create or
     * restore a member once.
     */
    private final Map<String, String> verifiedCodes = new HashMap<>();    // phone -> code confirmed
    private final Map<String, UserRecord> users = new LinkedHashMap<>();  // kennitala -> user
    /**
     * Entries are never removed, so every token issued stays valid for the life of the server.
     */
    private final Map<String, UserRecord> tokens = new HashMap<>();       // access token -> user
    private final Map<String, Account> accounts = new LinkedHashMap<>();  // AccountId -> account
    private final Map<String, Coupon> coupons = new LinkedHashMap<>();    // UserCouponKey -> coupon
    private final Map<String, Color> couponImages = new HashMap<>();      // image guid -> colour
    private final List<String> requests = new ArrayList<>();
    private final JsonObject catalogue;
    /**
     * Stores paths with the scheme and host stripped, to match the path of an incoming request.
     */
    private final Set<String> imagePaths = new HashSet<>();
    private HttpServer server;
    /**
     * Volatile because the test sets it without the lock while the handler reads it.
     */
    private volatile CountDownLatch imageGate;

    public BackendServer() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/catalogue.json")) {
            // The resource must be on the test classpath, and its root must be a JSON object.
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Runs once, so articles added later by addArticle add no image paths.
        collectImagePaths(catalogue);
    }

    /** Starts listening on 127.0.0.1 (port 0 picks a free port). */
    public BackendServer start(int port) throws IOException {
        // A backlog of 0 lets the system choose its default queue length.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            // Clearing the field makes a second stop harmless. getUrl needs a started server.
            server = null;
        }
    }

    /** The value for the {@code teogkaffi.backend} property, e.g. http://127.0.0.1:41234 */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ---- what a run can read and seed ---------------------------------------------------------

    /** The last SMS code sent to this phone (there is no phone here to receive it). */
    public synchronized String lastSmsCode(String phone) {
        // Prefers a code still waiting for confirmation, then falls back to one confirmed but not
        // yet used by createUser. Returns null once createUser has consumed the code.
        return smsCodes.containsKey(phone) ? smsCodes.get(phone) : verifiedCodes.get(phone);
    }

    /** Requests seen so far, as "host METHOD /path?query". */
    public synchronized List<String> requests() {
        // Returns a copy, so callers can stream over it while the handler keeps appending.
        return new ArrayList<>(requests);
    }

    public synchronized boolean isValidToken(String token) {
        return tokens.containsKey(token);
    }

    public synchronized String applicationIdOf(String mobileUuid) {
        return devices.get(mobileUuid);
    }

    /** The member with this kennitala, or null. */
    public synchronized UserRecord userOf(String kennitala) {
        return users.get(kennitala);
    }

    /** A registered user, as if signed up by SMS before; a kennitala that has one is "restored". */
    public synchronized UserRecord addUser(String phone, String kennitala) {
        // The id comes from the map size: with two members stored, the next one is 1003. A
        // kennitala already present is replaced.
        UserRecord user = new UserRecord(String.valueOf(1000 + users.size() + 1), UUID.randomUUID().toString(), kennitala, phone);
        users.put(kennitala, user);
        return user;
    }

    /** A card owned by this kennitala ("has card"); a kennitala without one is "no card". */
    public synchronized Account addAccount(String kennitala, double balance) {
        // newAccount has already put the card into the accounts map.
        Account account = newAccount();
        account.ownerKennitala = kennitala;
        UserRecord owner = users.get(kennitala);
        // If the member is seeded later, this stays null until restore or connect links them.
        account.ownerUserId = owner == null ? null : owner.userId;
        account.balance = balance;
        return account;
    }

    /** Adds a purchase to the account and its value to the balance. */
    public synchronized void addTransaction(String accountId, int storeId, double value, String date) {
        // The accountId must come from addAccount or enroll. ReferenceId numbers the purchases 1,
        // 2, 3 in order.
        Account account = accounts.get(accountId);
        JsonObject tx = new JsonObject();
        tx.addProperty("AccountTransactionId", UUID.randomUUID().toString());
        tx.addProperty("ReferenceId", String.valueOf(account.transactions.size() + 1));
        tx.addProperty("StoreId", storeId);
        tx.addProperty("Value", value);
        tx.addProperty("Date", date);
        account.transactions.add(tx);
        // The balance and the transaction list move together: a purchase of 4 on a balance of 40
        // reports 44.
        account.balance += value;
    }

    /** Gives the user a coupon (with its own image); returns its UserCouponKey. */
    public synchronized String addCoupon(String userId, String name, String description) {
        String key = UUID.randomUUID().toString();
        String guid = UUID.randomUUID().toString();
        // Gives each coupon its own colour, which couponImage draws later.
        couponImages.put(guid, new Color(random.nextInt(0xffffff)));
        coupons.put(key, new Coupon(key, userId, name, description, guid));
        return key;
    }

    /** Holds the coupon images' replies until the latch is counted down, as a slow network would. */
    public CountDownLatch holdCouponImages() {
        // Each call makes a fresh latch. After it is counted down, image replies pass at once,
        // because the gate is never set back to null.
        imageGate = new CountDownLatch(1);
        return imageGate;
    }

    /** An article on the app's blog, served first: the catalogue's first with this id, title and tags. */
    public synchronized void addArticle(int id, String title, String tags) {
        // The blog must already hold at least one article, since its first article is copied.
        JsonArray articles = catalogue.getAsJsonObject("blogs").getAsJsonArray("65019783");
        JsonObject article = articles.get(0).getAsJsonObject().deepCopy();
        article.addProperty("id", id);
        article.addProperty("title", title);
        article.addProperty("tags", tags);
        // asList is a live view, so inserting at index 0 changes the array that the articles
        // endpoint serves.
        articles.asList().add(0, article);
    }

    // ---- routing ------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            // Strips a port, so "gateway.example:8080" becomes "gateway.example". A missing header
            // becomes the text "null", which matches no host and gets a 404.
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            // The body is read before the lock is taken.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Logging and routing share one lock, so the log order matches the order of state
            // changes, and the test's synchronized reads never see a half-finished change.
            synchronized (this) {
                requests.add(host + " " + method + " " + path + (query == null ? "" : "?" + query));
                reply = route(host, method, path, query == null ? "" : query, body, exchange.getRequestHeaders());
            }
        } catch (RuntimeException e) {
            // Any RuntimeException becomes a 500 carrying the exception's text, for example a body
            // that is not a JSON object.
            reply = error(500, e.toString());
        }
        // The volatile gate is read once, after the reply is built and the lock released. Held
        // image requests are therefore already logged when they wait. The check uses only the
        // path, not the host.
        CountDownLatch gate = imageGate;
        if (gate != null && exchange.getRequestURI().getPath().startsWith("/api/v1/init/image/")) {
            try {
                gate.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and the reply is still sent.
                Thread.currentThread().interrupt();
            }
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        // A length of -1 tells the HTTP server that there is no body.
        exchange.sendResponseHeaders(reply.code(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply route(String host, String method, String path, String query, String body, Headers headers) {
        // An empty body becomes an empty object, so text returns null for every field.
        JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        // Forms strings such as "POST /api/v1/user/tk" that the checks below compare or match.
        String route = method + " " + path;
        Matcher m;
        switch (host) {
            case "gateway.example":
                if (route.equals("POST /api/v1/device/register")) return registerDevice(in);
                if (route.equals("POST /api/v1/user/tk")) return createUser(in);
                if (route.equals("POST /api/v1/authentication/accesstoken")) return accessToken(in);
                // Only the three calls above work without a token. Every other gateway path, even
                // an unknown one, gets a 401 without a valid bearer token.
                UserRecord user = bearer(headers);
                if (user == null) return error(401, "Access token missing or invalid");
                if (route.equals("POST /api/v1/points/account/enroll")) return enroll(user, in);
                if (route.equals("POST /api/v1/points/account/connect")) return connect(user, in);
                if ((m = match("GET /api/v1/points/account/([^/]+)", route)) != null) return account(user, m.group(1));
                if (route.equals("GET /api/v1/coupon/user")) return userCoupons(user);
                if ((m = match("POST /api/v1/coupon/user/([^/]+)/redeem", route)) != null) return redeem(user, m.group(1));
                // Coupon images also need a token, because this check comes after the bearer
                // check.
                if ((m = match("GET /api/v1/init/image/([^/]+)", route)) != null) return couponImage(m.group(1));
                break;
            case "api.example":
                if (route.equals("POST /api/v1/user/verify/sms/send")) return sendSms(in);
                if (route.equals("POST /api/v1/user/verify/sms/confirm")) return confirmSms(in);
                // Restore lives on api.example but takes a token issued by the gateway, since both
                // hosts share the tokens map.
                if (route.equals("GET /api/v1/points/account/restore")) {
                    UserRecord owner = bearer(headers);
                    return owner == null ? error(401, "Access token missing or invalid") : restore(owner);
                }
                break;
            case "shop.example":
                // Images are served before the credential check, so they need no Authorization
                // header.
                if (path.startsWith("/images/")) return image(path);
                if (!SHOP_AUTH.equals(headers.getFirst("Authorization"))) return shopError(401, "Invalid API key or access token");
                if (route.equals("GET /admin/api/2019-10/products.json")) {
                    // Without collection_id the key is the empty string, which finds no collection
                    // and answers 404.
                    JsonElement products = catalogue.getAsJsonObject("collections").get(param(query, "collection_id"));
                    return products == null ? shopError(404, "Not Found") : json(200, wrap("products", products));
                }
                if ((m = match("GET /admin/api/2019-10/products/(\\d+)/metafields.json", route)) != null) return metafields(m.group(1));
                if ((m = match("GET /admin/api/2019-10/blogs/(\\d+)/articles.json", route)) != null) {
                    JsonElement articles = catalogue.getAsJsonObject("blogs").get(m.group(1));
                    return articles == null ? shopError(404, "Not Found") : json(200, wrap("articles", articles));
                }
                if ((m = match("GET /admin/api/2019-10/pages/(\\d+).json", route)) != null) return page("id", m.group(1));
                break;
            case "www.store.example":
                // Only the exact query format=json is answered. Any other query, or none, falls
                // through to the 404.
                if ((m = match("GET /pages/([^/]+)", route)) != null && "format=json".equals(query)) return page("handle", m.group(1));
                break;
            default:
                break;
        }
        // Reached by an unknown host and by any unmatched route on a known host.
        return error(404, "No such endpoint: " + host + " " + route);
    }

    // ---- gateway.example / api.example ---------------------------------------------------------

    private Reply registerDevice(JsonObject in) {
        String uuid = text(in, "MobileUuid");
        if (uuid == null) return error(400, "MobileUuid is missing");
        JsonObject out = new JsonObject();
        out.addProperty("ApplicationId", devices.computeIfAbsent(uuid, u -> UUID.randomUUID().toString()));
        return json(200, out);
    }

    private Reply sendSms(JsonObject in) {
        String phone = text(in, "PhoneNumber");
        // Rejects phones shorter than seven characters: "555123" gets a 400 and "5551234" passes.
        // The code is zero-padded, so 42 is sent as "0042".
        if (phone == null || phone.length() < 7) return error(400, "Invalid phone number");
        smsCodes.put(phone, String.format("%04d", random.nextInt(10000)));
        return json(200, new JsonObject());
    }

    private Reply confirmSms(JsonObject in) {
        String phone = text(in, "PhoneNumber");
        String code = smsCodes.get(phone);
        // A missing phone finds no code and gets the same 400 as a wrong code.
        if (code == null || !code.equals(text(in, "ActivationCode"))) return error(400, "Wrong SMS code");
        // Moving the code makes confirmation single-use and leaves the code for createUser to
        // check.
        smsCodes.remove(phone);
        verifiedCodes.put(phone, code);
        return json(200, new JsonObject());
    }

    private Reply createUser(JsonObject in) {
        String phone = text(in, "Phone");
        String kennitala = text(in, "Kennitala");
        String code = verifiedCodes.get(phone);
        // All three are needed: a kennitala, a confirmed code for this phone, and an
        // SmsVerificationCode equal to that code.
        if (kennitala == null || code == null || !code.equals(text(in, "SmsVerificationCode"))) {
            return error(400, "The phone number has not been verified");
        }
        // The code is consumed here, so a second createUser needs a fresh send and confirm.
        verifiedCodes.remove(phone);
        UserRecord user = users.get(kennitala);
        boolean restored = user != null;
        // A restored member keeps its userId and apiKey, so seeded accounts and coupons stay
        // linked to it.
        if (restored) user.phone = phone;
        else user = addUser(phone, kennitala);
        String applicationId = text(in, "ApplicationId");
        JsonObject u = new JsonObject();
        u.addProperty("ApiKey", user.apiKey);
        u.addProperty("UserId", user.userId);
        u.addProperty("Kennitala", user.kennitala);
        u.addProperty("Phone", user.phone);
        JsonObject out = new JsonObject();
        // Echoes the caller's ApplicationId, or makes a new one when none was sent.
        out.addProperty("ApplicationId", applicationId != null ? applicationId : UUID.randomUUID().toString());
        out.add("User", u);
        out.addProperty("IsRestored", restored);
        return json(200, out);
    }

    private Reply accessToken(JsonObject in) {
        String apiKey = text(in, "ApiKey");
        // UserContext is optional. When it names a UserId, that id must match as well as the key.
        JsonObject context = in.has("UserContext") ? in.getAsJsonObject("UserContext") : new JsonObject();
        for (UserRecord user : users.values()) {
            if (user.apiKey.equals(apiKey) && (text(context, "UserId") == null || user.userId.equals(text(context, "UserId")))) {
                // Each call issues a new token, and earlier tokens stay valid.
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                JsonObject out = new JsonObject();
                out.addProperty("token", token);
                return json(200, out);
            }
        }
        return error(403, "Unknown API key");
    }

    private UserRecord bearer(Headers headers) {
        String auth = headers.getFirst("Authorization");
        // The offset of 7 skips "Bearer " to leave the token itself.
        return auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
    }

    private Reply enroll(UserRecord user, JsonObject in) {
        // CustomerReference, when given, replaces the caller's own kennitala as the card's owner.
        String kennitala = text(in, "CustomerReference") != null ? text(in, "CustomerReference") : user.kennitala;
        // A kennitala may own only one card, so a second enroll gets a 409.
        if (accountOf(kennitala) != null) return error(409, "This kennitala already has a loyalty card");
        Account account = newAccount();
        account.ownerKennitala = kennitala;
        account.ownerUserId = user.userId;
        return json(200, accountJson(account));
    }

    private Reply connect(UserRecord user, JsonObject in) {
        String card = text(in, "AccountReference");
        for (Account account : accounts.values()) {
            if (account.cardNumber.equals(card)) {
                // A card that is unowned or already the caller's can be connected. Connecting also
                // resets its owner kennitala.
                if (account.ownerUserId != null && !account.ownerUserId.equals(user.userId)) {
                    return error(409, "This card belongs to another member");
                }
                account.ownerKennitala = text(in, "CustomerReference") != null ? text(in, "CustomerReference") : user.kennitala;
                account.ownerUserId = user.userId;
                return json(200, accountJson(account));
            }
        }
        return error(404, "No loyalty card with this number");
    }

    private Reply restore(UserRecord user) {
        // Takes the first card in insertion order whose owner kennitala matches the member's.
        Account account = accountOf(user.kennitala);
        if (account == null) return error(404, "No loyalty card for this kennitala");
        account.ownerUserId = user.userId;
        return json(200, accountJson(account));
    }

    private Reply account(UserRecord user, String accountId) {
        Account account = accounts.get(accountId);
        // Access is checked by kennitala rather than by userId. Another owner's card gets the same
        // 404 as an unknown id.
        if (account == null || !Objects.equals(account.ownerKennitala, user.kennitala)) return error(404, "Account not found");
        return json(200, accountJson(account));
    }

    private Reply userCoupons(UserRecord user) {
        JsonArray list = new JsonArray();
        for (Coupon c : coupons.values()) {
            // Hides coupons of other members and coupons already used up.
            if (!c.userId.equals(user.userId) || c.useCount >= c.maxCount) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Name", c.name);
            o.addProperty("Type", "FreeCup");
            o.addProperty("TypeId", 1);
            o.addProperty("Description", c.description);
            o.addProperty("LongDescription", c.description);
            o.addProperty("UserCouponKey", c.key);
            o.addProperty("UseCount", c.useCount);
            o.addProperty("MaxCount", c.maxCount);
            o.addProperty("ExternalId", c.key.substring(0, 8));
            o.addProperty("ImageFront", c.imageGuid);
            o.addProperty("ImageBack", c.imageGuid);
            // The validity window is recomputed on each request, from now to 30 days on, at second
            // precision.
            o.addProperty("ValidFromDate", OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
            o.addProperty("ValidUntilDate", OffsetDateTime.now().plusDays(30).truncatedTo(ChronoUnit.SECONDS).toString());
            o.addProperty("RedeemDate", c.redeemDate);
            o.addProperty("UserId", true);
            o.addProperty("DaysValid", "30");
            list.add(o);
        }
        return json(200, wrap("Coupons", list));
    }

    private Reply redeem(UserRecord user, String key) {
        Coupon coupon = coupons.get(key);
        if (coupon == null || !coupon.userId.equals(user.userId)) return error(404, "Coupon not found");
        if (coupon.useCount >= coupon.maxCount) return error(400, "This coupon has already been redeemed");
        coupon.useCount++;
        coupon.redeemDate = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
        return json(200, new JsonObject());
    }

    private Reply couponImage(String guid) {
        Color color = couponImages.get(guid);
        // Coupon images are always 300 by 200.
        return color == null ? error(404, "Image not found") : png(color, 300, 200);
    }

    private Account newAccount() {
        String cardNumber;
        do {
            // The first digit is 1 to 9. Clearing the sign bit keeps the remainder non-negative,
            // and padding it to 11 digits makes 12 digits in all.
            String digits = (1 + random.nextInt(9)) + String.format("%011d", (random.nextLong() & Long.MAX_VALUE) % 100_000_000_000L);
            cardNumber = digits + ean13CheckDigit(digits);
        } while (accountByCard(cardNumber));
        Account account = new Account(UUID.randomUUID().toString(), cardNumber);
        accounts.put(account.accountId, account);
        return account;
    }

    /** Card numbers are EAN-13, as printed under the card's barcode: weights 1 and 3 from the left. */
    private static int ean13CheckDigit(String twelveDigits) {
        int sum = 0;
        // Worked through for 123456789012: the products are 1+6+3+12+5+18+7+24+9+0+1+6, which sum
        // to 92. The check digit is then 8, giving 1234567890128.
        for (int i = 0; i < 12; i++) sum += (twelveDigits.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        // The outer % 10 turns a sum that is a multiple of 10 into check digit 0 rather than 10.
        return (10 - sum % 10) % 10;
    }

    private boolean accountByCard(String cardNumber) {
        return accounts.values().stream().anyMatch(a -> a.cardNumber.equals(cardNumber));
    }

    /** The card this kennitala owns, or null. */
    public synchronized Account accountOf(String kennitala) {
        // Objects.equals lets either side be null without throwing.
        return accounts.values().stream().filter(a -> Objects.equals(a.ownerKennitala, kennitala)).findFirst().orElse(null);
    }

    private JsonObject accountJson(Account account) {
        JsonObject a = new JsonObject();
        a.addProperty("AccountId", account.accountId);
        a.addProperty("AccountReferenceId", account.cardNumber);
        a.addProperty("Balance", account.balance);
        a.addProperty("OwnerReferenceId", account.ownerKennitala);
        a.addProperty("OwnerUserId", account.ownerUserId);
        // The deep copy keeps the reply from sharing the account's live array.
        a.add("Transactions", account.transactions.deepCopy());
        return wrap("Account", a);
    }

    // ---- shop.example / www.store.example ------------------------------------------------------

    private Reply metafields(String productId) {
        JsonObject values = catalogue.getAsJsonObject("metafields").getAsJsonObject(productId);
        if (values == null) return shopError(404, "Not Found");
        JsonArray list = new JsonArray();
        // Ids run on from productId × 100, so product 7 with two keys gets ids 701 and 702.
        int id = Integer.parseInt(productId) * 100;
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", ++id);
            o.addProperty("key", e.getKey());
            // Every value is sent as a string, whatever its JSON type in the catalogue.
            o.addProperty("value", e.getValue().getAsString());
            o.addProperty("namespace", "global");
            o.addProperty("owner_id", productId);
            o.addProperty("owner_resource", "product");
            o.addProperty("value_type", "string");
            o.add("description", null);
            o.addProperty("created_at", "2023-05-01T09:00:00+00:00");
            o.addProperty("updated_at", "2024-02-01T09:00:00+00:00");
            list.add(o);
        }
        return json(200, wrap("metafields", list));
    }

    private Reply page(String field, String value) {
        for (JsonElement page : catalogue.getAsJsonArray("pages")) {
            // The field is compared in its string form, so a numeric id matches the digits taken
            // from the path.
            if (value.equals(page.getAsJsonObject().get(field).getAsString())) return json(200, wrap("page", page));
        }
        return shopError(404, "Not Found");
    }

    /** Catalogue images, also at the "_WxH" size the app asks for. */
    private Reply image(String path) {
        Matcher sized = SIZED.matcher(path);
        int width = 400;
        int height = 400;
        if (sized.find()) {
            // Each side is clamped to 1 through 1024. "/images/cup_200x100.png" gives 200 by 100
            // and the path "/images/cup.png", while "_5000x0.png" gives 1024 by 1.
            width = Math.max(1, Math.min(1024, Integer.parseInt(sized.group(1))));
            height = Math.max(1, Math.min(1024, Integer.parseInt(sized.group(2))));
            path = path.substring(0, sized.start()) + sized.group(3) + path.substring(sized.end());
        }
        // Only images named somewhere in the catalogue exist, even with a valid size suffix.
        if (!imagePaths.contains(path)) return shopError(404, "Not Found");
        // The low 24 bits of the path's hash set the colour, so the same image always draws alike.
        return png(new Color(path.hashCode() & 0xffffff), width, height);
    }

    private void collectImagePaths(JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::collectImagePaths);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                if (e.getKey().equals("src")) imagePaths.add(e.getValue().getAsString().replaceFirst("^https?://[^/]+", ""));
                else collectImagePaths(e.getValue());
            }
        }
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static Matcher match(String regex, String route) {
        Matcher m = Pattern.compile(regex).matcher(route);
        // The pattern is compiled on each call, and the whole route must match.
        return m.matches() ? m : null;
    }

    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            // The first pair with this name wins. A missing name yields the empty string, never
            // null.
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return "";
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Returns null for both a missing key and a JSON null.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrorMessage", message);
        return json(code, o);
    }

    private Reply shopError(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errors", message);
        return json(code, o);
    }

    private static Reply png(Color color, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.setColor(color.brighter());
        // Draws the brighter oval over the middle half: for 300 by 200 it starts at 75, 50 and
        // measures 150 by 100.
        g.fillOval(width / 4, height / 4, width / 2, height / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }
}
