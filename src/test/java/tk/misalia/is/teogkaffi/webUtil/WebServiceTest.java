/*
 * Runs WebService calls end to end against an in-process BackendServer under Robolectric. Each
 * test starts a server, points the app at its URL through the teogkaffi.backend system property
 * and sets a fixed ANDROID_ID; tearDown clears the property and stops the server. Callbacks write
 * into the shared result field, and await pumps the main looper until that field is set or ten
 * seconds pass. One test checks that a rejected redeem fetches an access token, stores it in Realm
 * and retries. The other checks that a server error message reaches the error callback.
 */
package tk.misalia.is.teogkaffi.webUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.prinetec.offers.LoadCallback;
import io.realm.Realm;
import keystore.AndroidKeyStoreProvider;
import tk.misalia.is.teogkaffi.activity.MainApplication;
import tk.misalia.is.teogkaffi.backend.BackendServer;
import tk.misalia.is.teogkaffi.realmDb.User;
import tk.misalia.is.teogkaffi.webUtil.Callbacks.RequestTCallback;
import tk.misalia.is.teogkaffi.webUtil.Requests.VerifySmsRequest;
import tk.misalia.is.teogkaffi.webUtil.Responses.GeneralResponse;

@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
    private BackendServer server;
    private MainApplication app;
    /**
     * JUnit makes a new instance per test, so this starts null each time. It then holds "ok" or
     * "error: " plus the message, and await polls it.
     */
    private String result;

    /** The device keystore MainApplication reads its Realm key from (host side). */
    @BeforeClass
    public static void installKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("teogkaffi.backend", server.getUrl());
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // Gives the device the same ANDROID_ID on every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void tearDown() {
        // Clearing the property keeps a later test in the same JVM from reading this stopped
        // server's URL.
        System.clearProperty("teogkaffi.backend");
        server.stop();
    }

    @Test
    public void unauthorizedRequestFetchesTokenStoresItAndRetries() {
        BackendServer.UserRecord member = server.addUser("5551234", "0101901234");
        String couponKey = server.addCoupon(member.userId, "Frír bolli", "Einn frír kaffibolli");
        // The stored user has an API key but a null token, so the first redeem is expected to be
        // refused and to trigger the token fetch.
        saveUser(member.userId, member.apiKey, null);

        WebServiceHelperClass.Companion.redeemCoupon(app, app.requireHttpClient(), couponKey, callback());

        assertEquals("ok", await());
        String redeem = "gateway.example POST /api/v1/coupon/user/" + couponKey + "/redeem";
        // The server log must show exactly three calls in this order: the redeem, the token
        // request, then the same redeem again. A missing retry or an extra call fails here.
        assertEquals(Arrays.asList(redeem, "gateway.example POST /api/v1/authentication/accesstoken", redeem), server.requests());
        // The fetched token must be saved on the stored user and must be one that the server
        // itself issued.
        String token = Realm.getDefaultInstance().where(User.class).findFirst().getToken();
        assertNotNull(token);
        assertTrue(server.isValidToken(token));
    }

    @Test
    public void errorBodyMessageReachesError() {
        // No user or code was set up for this number, so the server rejects the check. The
        // callback must receive the body's message text.
        WebService.asyncRequest(new VerifySmsRequest.Builder().phoneNumber("5551234").activationCode("0000").build(),
                app.requireHttpClient(), GeneralResponse.class, new RequestTCallback<GeneralResponse>() {
                    @Override
                    public void ok(GeneralResponse data) {
                        result = "ok";
                    }

                    @Override
                    public void error(String error) {
                        result = "error: " + error;
                    }
                });

        assertEquals("error: Wrong SMS code", await());
    }

    private void saveUser(String userId, String apiKey, String token) {
        // copyToRealmOrUpdate inserts the user or overwrites an existing one with the same primary
        // key.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            User user = new User();
            user.setUserId(userId);
            user.setApiKey(apiKey);
            user.setToken(token);
            user.setPhoneNumber("5551234");
            realm.copyToRealmOrUpdate(user);
        });
    }

    private LoadCallback callback() {
        return new LoadCallback() {
            @Override
            public void onComplete() {
                result = "ok";
            }

            @Override
            public void error(String s) {
                result = "error: " + s;
            }
        };
    }

    /** OkHttp answers on its own threads and WebService posts to the paused main looper. */
    private String await() {
        // A ten-second ceiling: if no callback runs, await returns null and the assertion fails
        // instead of the test hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (result == null && System.currentTimeMillis() < end) {
            // Without idling, the posted callbacks stay queued and result stays null until the
            // deadline.
            ShadowLooper.idleMainLooper();
            try {
                // The short sleep lets OkHttp's threads make progress between polls.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return result;
    }
}
