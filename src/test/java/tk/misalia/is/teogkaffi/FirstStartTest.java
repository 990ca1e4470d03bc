/*
 * Covers what happens on start: device and push registration, refreshing a registered card's
 * points, and showing an incoming push as a notification. Each test builds on AppTest's empty
 * store and backend, launches MainActivity, and checks the store, shared preferences, the server's
 * request log or Robolectric's notification shadow.
 */
package tk.misalia.is.teogkaffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.microsoft.windowsazure.messaging.NotificationHub;
import com.microsoft.windowsazure.messaging.Registration;
import com.microsoft.windowsazure.notifications.NotificationsBroadcastReceiver;

import java.util.List;
import java.util.stream.Collectors;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tk.misalia.is.teogkaffi.activity.MainActivity;
import tk.misalia.is.teogkaffi.backend.BackendServer;
import tk.misalia.is.teogkaffi.fcm.NotificationSettings;
import tk.misalia.is.teogkaffi.fcm.RegistrationIntentService;
import tk.misalia.is.teogkaffi.realmDb.LoyaltyCard;
import tk.misalia.is.teogkaffi.realmDb.Transactions;
import tk.misalia.is.teogkaffi.realmDb.User;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest extends AppTest {

    /**
     * Lists the hub's registrations tagged with the given id; the tag ties a registration to this
     * device's application id.
     */
    private List<Registration> hubRegistrations(String tag) {
        return NotificationHub.getRegistrations(NotificationSettings.HubName).stream()
                .filter(r -> r.getTags().contains(tag)).collect(Collectors.toList());
    }

    @Test
    public void firstStartRegistersTheDeviceAndPush() {
        launch();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        // settle() watches only the OkHttp dispatcher and the main looper, so the push
        // registration flag in preferences is polled explicitly.
        waitFor(() -> prefs.getBoolean(RegistrationIntentService.TOKEN_RECEIVED_FROM_FCM, false));

        String applicationId = Realm.getDefaultInstance().where(User.class).findFirst().getApplicationId();
        // The id stored on the User is the one the server assigned to this device's ANDROID_ID,
        // and it is copied to preferences.
        assertEquals(server.applicationIdOf("a1b2c3d4e5f60718"), applicationId);
        assertEquals(applicationId, prefs.getString("applicationId", null));
        List<Registration> registrations = hubRegistrations(applicationId);
        // Exactly one hub registration, with the registration id and push handle kept in
        // preferences.
        assertEquals(1, registrations.size());
        assertEquals(registrations.get(0).getRegistrationId(), prefs.getString(RegistrationIntentService.REGISTRATION_ID, null));
        assertEquals(registrations.get(0).getPNSHandle(), prefs.getString(RegistrationIntentService.FCM_TOKEN, null));

        // a later start has the id: no new device, and the same token is not registered again
        controller.pause().stop().destroy();
        launch();
        settle();
        // One "device/register" request across both launches: the second start reuses the stored
        // id.
        assertEquals(1, server.requests().stream().filter(r -> r.contains("device/register")).count());
        // The second start adds no second hub registration for the same token.
        assertEquals(1, hubRegistrations(applicationId).size());
    }

    @Test
    public void resumeWithARegisteredCardRefreshesThePoints() {
        // The card is stored with 10 points; the server's account also carries the transaction
        // added next.
        BackendServer.Account account = registerMember(10);
        server.addTransaction(account.accountId, 1, 5, "2026-11-30T10:15:00");
        launch();

        Realm realm = Realm.getDefaultInstance();
        // 15 instead of the stored 10 shows that the points were taken from the server on start,
        // and the single transaction was saved locally.
        assertEquals(Integer.valueOf(15), realm.where(LoyaltyCard.class).findFirst().getPoints());
        assertEquals(1, realm.where(Transactions.class).findAll().size());
        // The log entry proves the points endpoint was called for the account.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("gateway.example GET /api/v1/points/account/")));
    }

    @Test
    public void aPushShowsANotificationThatOpensTheApp() {
        launch();
        // The push carries its title and body as JSON in the "notification" extra.
        Intent push = new Intent().putExtra("notification", "{\"title\":\"Frír bolli\",\"body\":\"Þú átt frían kaffibolla\"}");
        // The receiver is called directly, as the system would on delivery.
        new NotificationsBroadcastReceiver().onReceive(app(), push);

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        // The notification is posted on the channel "channel_01" with the JSON's title and text.
        assertEquals("channel_01", notification.getChannelId());
        assertEquals("Frír bolli", shadowOf(notification).getContentTitle());
        assertEquals("Þú átt frían kaffibolla", shadowOf(notification).getContentText());
        // The tap intent must open MainActivity.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertNotNull(opens);
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }
}
