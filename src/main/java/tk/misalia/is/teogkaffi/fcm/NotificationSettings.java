/*
 * Static settings; the hub name and listen connection string are read by RegistrationIntentService
 * to build its NotificationHub.
 */
package tk.misalia.is.teogkaffi.fcm;

public class NotificationSettings {
    public static String SenderId = "YOUR_SENDER_ID";
    public static String HubListenConnectionString = "Endpoint=sb://notifications.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=YOUR_SHARED_ACCESS_KEY";
    public static String HubName = "SampleNotificationHubProd";
}
