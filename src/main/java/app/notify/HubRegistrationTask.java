/*
 * Registers the device with an Azure Notification Hub on an AsyncTask worker thread, using the FCM
 * token and the tags carried by the holder. On success, the hub's registration id, the token and a
 * received flag are written to the holder's shared preferences. On any exception nothing is
 * written, and the failure goes to the stack trace, Crashlytics and Timber.
 */
package app.notify;

import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.microsoft.windowsazure.messaging.NotificationHub;
import timber.log.Timber;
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
        final NotificationHub notificationHubClient = new NotificationHub(
                NotificationSettings.HubName, NotificationSettings.HubListenConnectionString, holder.context);

        Timber.i("Attempting a new registration with NH using FCM token");

        try {
            // The register call goes over the network, so it runs in doInBackground and not on the
            // main thread. If it throws, all three preference writes below are skipped.
            final String regID = notificationHubClient.register(fcmToken, holder.tags).getRegistrationId();

            Timber.i("New NH Registration Successfully - RegId : " + regID);

            // Each value uses its own editor and apply(). That updates the in-memory preferences
            // at once and saves them to disk in the background.
            holder.prefs.edit().putString(RegistrationIntentService.REGISTRATION_ID, regID).apply();
            holder.prefs.edit().putString(RegistrationIntentService.FCM_TOKEN, fcmToken).apply();
            holder.prefs.edit().putBoolean(RegistrationIntentService.TOKEN_RECEIVED_FROM_FCM, true).apply();
        } catch (final Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.w("Failed to complete registration", e);
        }

        return null;
    }
}
