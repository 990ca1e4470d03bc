// Stand-in for the Azure notifications library's NotificationsManager. As the library does, it
// keeps the handler class in default SharedPreferences under WAMS_NotificationsHandlerClass; the
// GCM registration it also made can't happen here (GCM is shut down). The handler type is the
// library's NotificationsHandler, whose copy the app carries in src/main/java.
package com.microsoft.windowsazure.notifications;

import android.content.Context;
import android.preference.PreferenceManager;

public class NotificationsManager {
    static final String NOTIFICATIONS_HANDLER_CLASS = "WAMS_NotificationsHandlerClass";

    public static void handleNotifications(Context context, String gcmAppId,
                                           Class<? extends NotificationsHandler> notificationsHandlerClass) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(NOTIFICATIONS_HANDLER_CLASS, notificationsHandlerClass.getName())
                .apply();
    }

    /** A new instance of the stored handler class, or null when none is stored or it can't be made. */
    static NotificationsHandler getHandler(Context context) {
        String className = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(NOTIFICATIONS_HANDLER_CLASS, null);
        if (className == null) {
            return null;
        }
        try {
            return (NotificationsHandler) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
