package tk.misalia.is.teogkaffi.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import d.e.b.q.p;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(p message){
        super.onMessageReceived(message);
    }

    @Override
    public void onNewToken(String token){
        super.onNewToken(token);
        // Every new token goes to hub registration. That step returns early when no application id
        // is stored or this token is already registered.
        RegistrationIntentService.registerTokenWithFCM(token, getApplicationContext());
    }
}
