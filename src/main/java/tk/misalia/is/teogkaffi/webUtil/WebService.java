/*
 * Runs the app's HTTP calls on a shared OkHttp client and hands each outcome to a typed callback
 * on the main thread. Each public method gives send() a Reply lambda: send() builds the request,
 * reads the whole body on OkHttp's thread, then posts the status, bytes or failure text to the
 * main looper. There the lambda picks a path by status: deliver() parses a 2xx body with Gson,
 * errorMessage() turns anything else into text, and a 401 on a token call goes to refreshToken().
 * refreshToken() fetches a new token, saves it on the stored Realm User and in issuedToken, then
 * runs the caller's refreshToken() so the caller can send again. issuedToken is shared by all
 * calls and keeps a token the server rejects at once from being refreshed again.
 */
package tk.misalia.is.teogkaffi.webUtil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.realm.Realm;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import tk.misalia.is.teogkaffi.realmDb.User;
import tk.misalia.is.teogkaffi.webUtil.Callbacks.ImageRequestCallback;
import tk.misalia.is.teogkaffi.webUtil.Callbacks.RequestCallback;
import tk.misalia.is.teogkaffi.webUtil.Callbacks.RequestTCallback;
import tk.misalia.is.teogkaffi.webUtil.Callbacks.TokenRequestRcTCallback;
import tk.misalia.is.teogkaffi.webUtil.Callbacks.TokenRequestTCallback;
import tk.misalia.is.teogkaffi.webUtil.Requests.GetAccessTokenRequest;
import tk.misalia.is.teogkaffi.webUtil.Responses.AccessTokenResponse;
import tk.misalia.is.teogkaffi.webUtil.Responses.ErrorMessageResponse;

/**
 * Sends the app's requests on the shared client. Every callback runs on the main thread, and an
 * error message is never null: the server's "ErrorMessage" when it sends one, else the status or
 * the exception text.
 */
public class WebService {
    /** A status that means the user has no card to restore. */
    public static final int NO_CARD = 404;

    /**
     * A single parser serves both deliver() and errorMessage().
     */
    private static final Gson GSON = new Gson();
    /** The token fetched last; if the server rejects it at once, the caller gets an error, not another refresh. */
    private static String issuedToken;

    /**
     * The one shape every outcome takes: the request sent (null when toRequest() threw), the
     * status (0 when none arrived), the body bytes (null on failure) and the failure text (null
     * whenever a response came back).
     */
    private interface Reply {
        void on(Request request, int code, byte[] body, String failure);
    }

    /**
     * A one-argument consumer, so callback methods can be passed as method references to deliver()
     * and refreshToken().
     */
    private interface Sink<T> {
        void accept(T value);
    }

    /** Parses a 2xx body into type; anything else reaches error. */
    public static <T> void asyncRequest(RestRequest request, OkHttpClient client, Class<T> type, RequestTCallback<? super T> callback) {
        // A 200 with JSON goes to callback.ok(parsed object); a 500 or a network failure goes to
        // callback.error(text).
        send(client, request, (sent, code, body, failure) -> deliver(code, body, failure, type, callback::ok, callback::error));
    }

    /** As asyncRequest; on 401 a new token is stored on the User and refreshToken() lets the caller send again. */
    public static <T> void asyncTokenRequest(Context context, RestRequest request, OkHttpClient client, Class<T> type, TokenRequestTCallback<? super T> callback) {
        send(client, request, (sent, code, body, failure) -> {
            // The message is computed now, so it is the text the caller gets if no refresh can
            // happen.
            if (code == 401) {
                refreshToken(context, client, sent, errorMessage(code, body, failure), callback::refreshToken, callback::error);
            } else {
                deliver(code, body, failure, type, callback::ok, callback::error);
            }
        });
    }

    /** As asyncTokenRequest; NO_CARD goes to rc(code). */
    public static <T> void asyncTokenRcRequest(Context context, RestRequest request, OkHttpClient client, Class<T> type, TokenRequestRcTCallback<? super T> callback) {
        send(client, request, (sent, code, body, failure) -> {
            if (code == 401) {
                refreshToken(context, client, sent, errorMessage(code, body, failure), callback::refreshToken, callback::error);
            } else if (code == NO_CARD) {
                // A 404 skips body parsing and error text entirely; rc() gets only the status.
                callback.rc(code);
            } else {
                deliver(code, body, failure, type, callback::ok, callback::error);
            }
        });
    }

    /** ok() gets only a decoded bitmap; any failure is a bare error(). */
    public static void asyncGetImageRequest(OkHttpClient client, RestRequest request, ImageRequestCallback callback) {
        send(client, request, (sent, code, body, failure) -> {
            // code / 100 == 2 accepts 200 to 299. An empty 204 body or bytes that are not an image
            // (decodeByteArray returns null) both end in error().
            Bitmap bitmap = failure == null && code / 100 == 2 && body.length > 0
                    ? BitmapFactory.decodeByteArray(body, 0, body.length) : null;
            if (bitmap != null) {
                callback.ok(bitmap);
            } else {
                callback.error();
            }
        });
    }

    /** Hands the raw body text ("" when empty) to ok(). */
    public static void asyncTextRequest(OkHttpClient client, RestRequest request, RequestCallback<?> callback) {
        send(client, request, (sent, code, body, failure) -> {
            // The failure is checked first because the code is 0 whenever failure is set.
            if (failure == null && code / 100 == 2) {
                callback.ok(new String(body, StandardCharsets.UTF_8));
            } else {
                callback.error(errorMessage(code, body, failure));
            }
        });
    }

    private static void send(OkHttpClient client, RestRequest request, Reply reply) {
        // All replies, including early failures, are posted through this handler, so callbacks run
        // on the main thread and never inside this call.
        Handler main = new Handler(Looper.getMainLooper());
        Request httpRequest;
        try {
            // A RuntimeException from building the request is reported as a failure with a null
            // request instead of escaping to the caller.
            httpRequest = request.toRequest();
        } catch (RuntimeException e) {
            main.post(() -> reply.on(null, 0, null, describe(e)));
            return;
        }
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> reply.on(httpRequest, 0, null, describe(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is read to the end here, on OkHttp's thread, so the main thread gets
                // plain bytes, and the try-with-resources closes the response.
                try (ResponseBody responseBody = response.body()) {
                    // A missing body counts as empty bytes, so later code can take body.length
                    // without a null check.
                    byte[] body = responseBody == null ? new byte[0] : responseBody.bytes();
                    main.post(() -> reply.on(httpRequest, response.code(), body, null));
                } catch (IOException e) {
                    main.post(() -> reply.on(httpRequest, 0, null, describe(e)));
                }
            }
        });
    }

    private static <T> void deliver(int code, byte[] body, String failure, Class<T> type, Sink<T> ok, Sink<String> error) {
        // Example: a 500 skips parsing and goes to error with errorMessage(500, body, null).
        if (failure != null || code / 100 != 2) {
            error.accept(errorMessage(code, body, failure));
            return;
        }
        T result;
        try {
            String text = new String(body, StandardCharsets.UTF_8);
            // A blank body such as a 204 is parsed as "{}", so ok() gets an object with default
            // fields rather than null.
            result = GSON.fromJson(text.trim().isEmpty() ? "{}" : text, type);
        } catch (RuntimeException e) {
            error.accept(describe(e));
            return;
        }
        ok.accept(result);
    }

    /**
     * Fetches an access token with the stored User's api key, saves it on the User and calls
     * retry; without a user or token the first error goes to error.
     */
    private static void refreshToken(Context context, OkHttpClient client, Request rejected, String message, Runnable retry, Sink<String> error) {
        // Only the first stored User is consulted.
        Realm realm = Realm.getDefaultInstance();
        User user = realm.where(User.class).findFirst();
        String rejectedAuth = rejected == null ? null : rejected.header("Authorization");
        // If the rejected request carried "Bearer " plus the token this class issued last, a
        // refresh already took place and the server still refused it. The token is cleared, so a
        // later 401 may refresh again, and the original message goes to error.
        if (user == null || (issuedToken != null && ("Bearer " + issuedToken).equals(rejectedAuth))) {
            issuedToken = null;
            error.accept(message);
            return;
        }
        // The token request identifies the device by ANDROID_ID and the app by version().
        GetAccessTokenRequest tokenRequest = new GetAccessTokenRequest.Builder()
                .userId(user.getUserId())
                .phoneNumber(user.getPhoneNumber())
                .apiKey(user.getApiKey())
                .mobileUuid(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                .version(version(context))
                .build();
        // A failed or non-2xx token call reaches error with its own message, not the 401 text.
        send(client, tokenRequest, (sent, code, body, failure) -> deliver(code, body, failure, AccessTokenResponse.class, response -> {
            String token = response == null ? null : response.getToken();
            if (token == null || token.isEmpty()) {
                error.accept(message);
                return;
            }
            // The User is looked up again inside the transaction; if it is gone by then, nothing
            // is saved, but retry still runs.
            Realm.getDefaultInstance().executeTransaction(transactionRealm -> {
                User stored = transactionRealm.where(User.class).findFirst();
                if (stored != null) {
                    stored.setToken(token);
                }
            });
            // Stored before retry, so a 401 on the resent request is recognised by the check
            // above.
            issuedToken = token;
            retry.run();
        }, error));
    }

    private static String version(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Example: versionName "1.2" and versionCode 12 give "1.2 (12)".
            return pInfo.versionName + " (" + pInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, an empty version is sent.
            return "";
        }
    }

    /**
     * Order of preference: the failure text, then a non-empty "ErrorMessage" from a JSON body,
     * then "HTTP " plus the code. Example: a 502 with an HTML body fails to parse and gives "HTTP
     * 502".
     */
    private static String errorMessage(int code, byte[] body, String failure) {
        if (failure != null) {
            return failure;
        }
        try {
            // The body is not null here: failure is null only when a response was read.
            ErrorMessageResponse response = GSON.fromJson(new String(body, StandardCharsets.UTF_8), ErrorMessageResponse.class);
            if (response != null && response.getErrorMessage() != null && !response.getErrorMessage().isEmpty()) {
                return response.getErrorMessage();
            }
        } catch (RuntimeException ignored) {
            // not a JSON error body
        }
        return "HTTP " + code;
    }

    /**
     * An exception without a message is described by its full class name, so the text is never
     * null.
     */
    private static String describe(Exception e) {
        return e.getMessage() != null ? e.getMessage() : e.getClass().getName();
    }
}
