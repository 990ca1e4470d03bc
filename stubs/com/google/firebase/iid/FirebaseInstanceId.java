// Stand-in for Firebase's FirebaseInstanceId (FCM tokens need Google's services): the token is
// generated once, in the shape of an FCM token, and stays the same for the whole run.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Base64;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final String token;

    private FirebaseInstanceId() {
        SecureRandom random = new SecureRandom();
        byte[] id = new byte[8];
        byte[] key = new byte[100];
        random.nextBytes(id);
        random.nextBytes(key);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        token = encoder.encodeToString(id) + ":APA91b" + encoder.encodeToString(key);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
