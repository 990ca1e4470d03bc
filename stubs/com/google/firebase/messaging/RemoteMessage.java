// Stand-in for Firebase Cloud Messaging's RemoteMessage: one received message (the app reads none
// of its data).
package com.google.firebase.messaging;

public final class RemoteMessage {
}
