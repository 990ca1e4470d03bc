/*
 * Passes each new FCM token to RegistrationIntentService.registerTokenWithFCM so the hub
 * registration follows token changes; incoming messages get only the default handling.
 */
package tk.misalia.is.teogkaffi.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message){
        super.onMessageReceived(message);
    }

    @Override
    public void onNewToken(String token){
        super.onNewToken(token);
        RegistrationIntentService.registerTokenWithFCM(token, getApplicationContext());
    }
}
