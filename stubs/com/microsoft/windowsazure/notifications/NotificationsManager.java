// Stand-in for the Azure notifications library's NotificationsManager. As the library does, it
// keeps the handler class in default SharedPreferences under WAMS_NotificationsHandlerClass; the
// GCM registration it also made can't happen here (GCM is shut down). The handler type is the
// app's copy of the library's NotificationsHandler, push.registration.receiver.MessageReceiver.
package com.microsoft.windowsazure.notifications;

import android.content.Context;
import android.preference.PreferenceManager;

import push.registration.receiver.MessageReceiver;

public class NotificationsManager {
    static final String NOTIFICATIONS_HANDLER_CLASS = "WAMS_NotificationsHandlerClass";

    public static void handleNotifications(Context context, String gcmAppId,
                                           Class<? extends MessageReceiver> notificationsHandlerClass) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(NOTIFICATIONS_HANDLER_CLASS, notificationsHandlerClass.getName())
                .apply();
    }

    /** A new instance of the stored handler class, or null when none is stored or it can't be made. */
    static MessageReceiver getHandler(Context context) {
        String className = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(NOTIFICATIONS_HANDLER_CLASS, null);
        if (className == null) {
            return null;
        }
        try {
            return (MessageReceiver) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
