/*
 * Registers the device's FCM token with an Azure Notification Hub, tagged with the stored
 * applicationId, and keeps the returned registration id and token in default shared preferences.
 * registerToken fetches the current token from Firebase and hands it to HubRegistrationTask, while
 * registerTokenWithFCM takes a token it is given, as from onNewToken, and registers it on an
 * AsyncTask. Both do nothing when no usable applicationId is stored, and both skip the hub when a
 * registration id exists and the stored token equals the new one.
 */
package tk.misalia.is.teogkaffi.fcm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.InstanceIdResult;
import com.microsoft.windowsazure.messaging.NotificationHub;

import app.notify.HubRegistrationTask;

import timber.log.Timber;

public class RegistrationIntentService {
    public static final String APPLICATION_ID = "applicationId";
    public static final String TAG = "RegIntentService";
    public static final String[] TOPICS = {"global", "android"};

    public static void registerToken(Context context) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String applicationId = sharedPreferences.getString(APPLICATION_ID, null);

        // The applicationId is the tag for the registration, so a null, empty or all-zero id ends
        // the call and nothing is registered.
        if(applicationId == null || applicationId.equals("") || applicationId.equals("00000000-0000-0000-0000-000000000000")){
            Timber.w("applicationId = null");
            return;
        }

        Task<InstanceIdResult> task =
                FirebaseInstanceId.getInstance()
                        .getInstanceId();

        // The listener is a RegistrationHolder, so HubRegistrationTask receives the context, tags
        // and preferences along with the token.
        RegistrationHolder listener = new RegistrationHolder(context, applicationId, sharedPreferences) {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                try {
                    String regID = sharedPreferences.getString(REGISTRATION_ID, null);

                    String token = instanceIdResult.getToken();
                    Timber.i("FCM Registration Token: " + token);
                    Timber.i("regID : " + regID);

                    // The hub is contacted only when no registration id is stored or the token has
                    // changed; an unchanged token with an existing registration is left as it is.
                    if (regID != null && sharedPreferences.getString(FCM_TOKEN, "").equals(token)) {
                        Timber.w("Previously Registered Successfully - RegId :" + regID);
                    } else {
                        new HubRegistrationTask(this, token).execute(new Void[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Timber.w("Failed to complete registration", e);
                }
            }
        };

        // The listener runs on the main thread once Firebase delivers the token.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public static void registerTokenWithFCM(String token, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String applicationId = sharedPreferences.getString(APPLICATION_ID, null);
        if(applicationId == null || applicationId.equals("") || applicationId.equals("00000000-0000-0000-0000-000000000000")){
            Timber.w("applicationId = null");
            return;
        }
        try {
            String regID = sharedPreferences.getString(REGISTRATION_ID, null);
            Timber.i("FCM Registration Token: " + token);
            Timber.i("regID : " + regID);
            if (regID != null && sharedPreferences.getString(FCM_TOKEN, "").equals(token)) {
                Timber.w("Previously Registered Successfully - RegId : " + regID);
            } else {
                // NotificationHub.register does network I/O, so it runs on an AsyncTask background
                // thread rather than on the caller's thread.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        NotificationHub hub = new NotificationHub(
                                NotificationSettings.HubName,
                                NotificationSettings.HubListenConnectionString,
                                context
                        );

                        Timber.i("NH Registration refreshing with token : " + token);
                        try {
                            // The registration id and token are written only after register
                            // returns; on failure nothing is stored, so the next call with the
                            // same token tries again.
                            String regId = hub.register(token, applicationId).getRegistrationId();
                            Timber.i("New NH Registration Successfully - RegId : " + regId);
                            sharedPreferences.edit().putString(REGISTRATION_ID, regId).apply();
                            sharedPreferences.edit().putString(FCM_TOKEN, token).apply();
                            sharedPreferences.edit().putBoolean(TOKEN_RECEIVED_FROM_FCM, true).apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            Timber.w("Failed to complete registration", e);
                        }
                        return null;
                    }
                }.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.w("Failed to complete registration", e);
        }

    }

    /**
     * False until registerTokenWithFCM has completed a hub registration at least once.
     */
    public static boolean tokenReceived(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean(TOKEN_RECEIVED_FROM_FCM, false);
    }

    /**
     * Preference keys shared by both registration paths and tokenReceived.
     */
    public static final String REGISTRATION_ID = "registrationID_new";
    public static final String FCM_TOKEN = "FCMtoken_new";
    public static final String GCM_REGISTRATION_COMPLETE = "gcm_registration_complete_new";
    public static final String TOKEN_RECEIVED_FROM_FCM = "token_received_from_fcm_new";

    /**
     * What a hub registration needs: the context, the tags to register under (the applicationId)
     * and the default preferences that keep the result. registerToken's token listener is one.
     */
    public abstract static class RegistrationHolder implements OnSuccessListener<InstanceIdResult> {
        public final Context context;
        public final String tags;
        public final SharedPreferences prefs;

        public RegistrationHolder(Context context, String tags, SharedPreferences prefs) {
            this.context = context;
            this.tags = tags;
            this.prefs = prefs;
        }
    }
}
