package app.notify;

import android.os.AsyncTask;

import d.e.b.h.d_2;
import push.registration.xml.j_2;
import log.a_2;
import tk.misalia.is.teogkaffi.fcm.NotificationSettings;
import tk.misalia.is.teogkaffi.fcm.RegistrationIntentService;

/**
 * Asynchronous task to register the device against a hub
 */
public class HubRegistrationTask extends AsyncTask<Void, Void, Void> {
    public final RegistrationIntentService.RegistrationHolder holder;
    public final String fcmToken;

    /**
     * Constructor of the task
     * @param holder needed references
     * @param fcmToken fcm token
     */
    public HubRegistrationTask(RegistrationIntentService.RegistrationHolder holder, final String fcmToken) {
        this.holder = holder;
        this.fcmToken = fcmToken;
    }

    @Override
    public Void doInBackground(Void... params) {
        final j_2 notificationHubClient = new j_2(
                NotificationSettings.HubName, NotificationSettings.HubListenConnectionString, holder.context);

        a_2.a("Attempting a new registration with NH using FCM token");

        try {
            final String regID = notificationHubClient.b(fcmToken, holder.tags).a;

            a_2.a("New NH Registration Successfully - RegId : " + regID);

            // This is reached only when the registration call returned without throwing. On
            // failure, none of the three keys are written.
            holder.prefs.edit().putString("registrationID_new", regID).apply();
            holder.prefs.edit().putString("FCMtoken_new", fcmToken).apply();
            holder.prefs.edit().putBoolean("token_received_from_fcm_new", true).apply();
        } catch (final Exception e) {
            e.printStackTrace();
            d_2.a().b(e);
            a_2.b("Failed to complete registration", e);
        }

        return null;
    }
}
