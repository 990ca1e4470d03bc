/*
 * Turns an incoming notification-hub push into a system notification that opens MainActivity when
 * tapped. onReceive reads an optional JSON string under the "notification" key for title and body,
 * then sendNotification builds a big-text notification on channel "channel_01", creating that
 * channel first on Android 8.0 and later. Every notification is posted under the same id, so a new
 * one replaces one still showing.
 */
package tk.misalia.is.teogkaffi.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.microsoft.windowsazure.notifications.NotificationsHandler;

import org.json.JSONException;
import org.json.JSONObject;

import tk.misalia.is.teogkaffi.R;
import tk.misalia.is.teogkaffi.activity.MainActivity;

public class MyHandler extends NotificationsHandler {

    public static final int NOTIFICATION_ID = 1;
    public static final String TITLE = "title";
    public static final String BODY = "body";
    public static final String NOTIFICATION = "notification";

    private void sendNotification(String message, String title, Context context, Intent intent) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // FLAG_ONE_SHOT lets the pending intent fire only once; FLAG_IMMUTABLE is required from
        // Android 12 (S). Request code 0 is shared by every notification.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
        );
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder names the same channel id created below; on Android 8.0 and later a
        // notification posted to a channel that does not exist is not shown, which is why the
        // channel is created before notify.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel_01");
        mBuilder.setSmallIcon(R.drawable.notification_icon);
        mBuilder.setColor(context.getResources().getColor(R.color.white));
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.launch_icon));
        mBuilder.setContentTitle(title);
        mBuilder.setAutoCancel(true);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        mBuilder.setStyle(bigTextStyle);
        mBuilder.setSound(defaultSoundUri);
        mBuilder.setContentText(message);
        mBuilder.setContentIntent(resultPendingIntent);
        // Without the system service the notification is dropped without any error.
        if (mNotificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        "channel_01",
                        "app_notifications",
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                mNotificationManager.createNotificationChannel(channel);
            }
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }
    }

    @Override
    public void onReceive(Context context, Bundle bundle) {
        String title = "";
        String body = "";
        Intent intent = new Intent(context, MainActivity.class);
        // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        try {
            // Only the JSON under the notification key is read and other extras are ignored; a
            // missing key or a malformed string leaves title and body empty, yet a notification is
            // still posted.
            if(bundle.getString(NOTIFICATION) != null) {
                JSONObject jsonObject = new JSONObject(bundle.getString(NOTIFICATION));
                if (jsonObject.has(TITLE)) {
                    // toString means a non-string value, such as a number, is shown in its text
                    // form.
                    title = jsonObject.get(TITLE).toString();
                }
                if (jsonObject.has(BODY)) {
                    body = jsonObject.get(BODY).toString();
                }
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
        sendNotification(body, title, context, intent);
    }
}
