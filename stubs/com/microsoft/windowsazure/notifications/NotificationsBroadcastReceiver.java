// Stand-in for the Azure notifications library's NotificationsBroadcastReceiver: each push
// message it receives goes to the handler stored by NotificationsManager.handleNotifications, as
// onReceive(context, the intent's extras).
package com.microsoft.windowsazure.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationsBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationsHandler handler = NotificationsManager.getHandler(context);
        if (handler != null) {
            handler.onReceive(context, intent.getExtras());
        }
    }
}
