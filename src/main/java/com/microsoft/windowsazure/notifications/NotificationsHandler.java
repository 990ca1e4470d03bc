/*
 * Handles push callbacks by toasting the bundle's message text; the registration callbacks do
 * nothing.
 */
package com.microsoft.windowsazure.notifications;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class NotificationsHandler {
	public void onReceive(Context context, Bundle data) {
		// Posting to the main looper puts the toast on the UI thread, whichever thread calls
		// onReceive.
		new Handler( Looper.getMainLooper() ).post(new Runnable() {

			@Override
			public void run() {
				Toast.makeText( context, data.getString( "message" ), Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void onRegistered(Context context, String regId) {
	}
	
	public void onUnregistered(Context context, String regId) {
	}
}
