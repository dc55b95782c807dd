/*
 * Schedules a one-time wake-up alarm whose broadcast returns to this receiver, then turns that
 * broadcast into a notification. scheduleAlarm packs the target activity, texts, icon,
 * notification code and optional custom extra into the alarm intent under the private KEY_
 * constants. onReceive reads them back with the same keys, so both sides must change together.
 * Tapping the notification opens the named activity. That activity also receives the custom extra
 * if both its id and value were given.
 */
package com.cyrebex.snscommon;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Schedules alarms and shows a notification when one is received.
 *
 */
public class SNSAlarmReceiver extends BroadcastReceiver {
	/**
	 * Keys written by scheduleAlarm and read by onReceive. The int extras fall back to 0 when
	 * absent.
	 */
	private static final String KEY_ALARM_NOTIFICATION_CODE = "KEY_ALARM_NOTIFICATION_CODE";
	private static final String KEY_DESTINATION_PACKAGE = "KEY_DESTINATION_PACKAGE";
	private static final String KEY_DESTINATION_CLASS = "KEY_DESTINATION_CLASS";
	private static final String KEY_NOTIFICATION_TICKER = "KEY_NOTIFICATION_TICKER";
	private static final String KEY_NOTIFICATION_TITLE = "KEY_NOTIFICATION_TITLE";
	private static final String KEY_NOTIFICATION_TEXT = "KEY_NOTIFICATION_TEXT";
	private static final String KEY_NOTIFICATION_ICON = "KEY_NOTIFICATION_ICON";
	private static final String KEY_CUSTOM_KEY_ID = "KEY_CUSTOM_KEY_ID";
	private static final String KEY_CUSTOM_KEY_VALUE = "KEY_CUSTOM_KEY_VALUE";

	@Override
	public void onReceive(Context context, Intent intent) {
		String ticker = intent.getStringExtra(SNSAlarmReceiver.KEY_NOTIFICATION_TICKER);
		String title = intent.getStringExtra(SNSAlarmReceiver.KEY_NOTIFICATION_TITLE);
		String text = intent.getStringExtra(SNSAlarmReceiver.KEY_NOTIFICATION_TEXT);
		// The code is the notification's id, so a later alarm with the same code replaces a
		// notification still on screen.
		int code = intent.getIntExtra(SNSAlarmReceiver.KEY_ALARM_NOTIFICATION_CODE, 0);
		String packageName = intent.getStringExtra(SNSAlarmReceiver.KEY_DESTINATION_PACKAGE);
		String className = intent.getStringExtra(SNSAlarmReceiver.KEY_DESTINATION_CLASS);
		String customKeyId = intent.getStringExtra(SNSAlarmReceiver.KEY_CUSTOM_KEY_ID);
		String customKeyValue = intent.getStringExtra(SNSAlarmReceiver.KEY_CUSTOM_KEY_VALUE);

		// 0 means no icon was given; it is replaced with the warning drawable below.
		int icon = intent.getIntExtra(SNSAlarmReceiver.KEY_NOTIFICATION_ICON, 0);

		Log.i(SNSAlarmReceiver.class.getSimpleName(), "onReceive");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (icon == 0) {
            icon = DrawableIds.ic_notification_warning;
        }

        long when = System.currentTimeMillis();

		// Create pending intent object
        Intent notificationIntent = new Intent();
        notificationIntent.setClassName(packageName, className);
        // A receiver's context is not an activity, hence NEW_TASK. CLEAR_TOP with SINGLE_TOP
        // reuses an instance of the target already at the top of its task instead of stacking a
        // copy.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (customKeyId != null && customKeyValue != null) {
			// Stored under the caller's own key, so the opened activity reads it with customKeyId,
			// not a KEY_ constant.
			notificationIntent.putExtra(customKeyId, customKeyValue);
            // not happy with this. we need it so that each notification will be on it's own.
            // without this, only one shows on top of the other.. but the data that's passed disappears after
            // the intent has been used.
            notificationIntent.setAction(Long.toString(System.currentTimeMillis()));
        	Log.i(SNSAlarmReceiver.class.getSimpleName(), "setting custom key " + customKeyId + " : " + customKeyValue);
        }

        // The request code is the current time in ms cast to int, keeping only the low 32 bits, so
        // it may be negative. Alarms firing in different milliseconds get distinct PendingIntents,
        // each usable once.
        PendingIntent intent2 = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
        		notificationIntent, PendingIntent.FLAG_ONE_SHOT);

		// The channel id is fixed, so every notification from here shares one channel, which is
		// created below under this same id.
		Notification.Builder builder = new Notification.Builder(context, "randomChannelId");
		builder.setTicker(ticker);
		builder.setContentTitle(title);
		builder.setContentText(text).setContentIntent(intent2);
		builder.setSmallIcon(icon);
		builder.setWhen(when);
		builder.setAutoCancel(true);

		Notification notification = builder.build();

        // Pass the notification to the NotificationManager:
		if (notificationManager != null) {
			// From Android 8 a notification shows only on a channel that exists; creating it again
			// with the same name does nothing.
			notificationManager.createNotificationChannel(new NotificationChannel(
					notification.getChannelId(), title, NotificationManager.IMPORTANCE_DEFAULT));
			// Posted under code. When that extra was missing, all such notifications share id 0
			// and replace one another.
			notificationManager.notify(code, notification);
		}
		
	}
	
	/**
	 * Sets one RTC_WAKEUP alarm at when, a wall-clock time in ms since the epoch, which wakes the
	 * device and broadcasts to onReceive. The custom extra is added only when both customKeyId and
	 * customKeyValue are non-null.
	 */
	public static void scheduleAlarm(Context context, int requestCode, String destinationPackage,
									 String destinationClass, String ticker, String title,
									 String text, int drawableId, String customKeyId,
									 String customKeyValue, long when) {

		Context mContext = context;

		Intent intent = new Intent(mContext, SNSAlarmReceiver.class);
		intent.putExtra(SNSAlarmReceiver.KEY_DESTINATION_PACKAGE, destinationPackage);
		intent.putExtra(SNSAlarmReceiver.KEY_DESTINATION_CLASS, destinationClass);
		intent.putExtra(SNSAlarmReceiver.KEY_ALARM_NOTIFICATION_CODE, requestCode);
		intent.putExtra(SNSAlarmReceiver.KEY_NOTIFICATION_TICKER, ticker);
		intent.putExtra(SNSAlarmReceiver.KEY_NOTIFICATION_TITLE, title);
		intent.putExtra(SNSAlarmReceiver.KEY_NOTIFICATION_TEXT, text);
		intent.putExtra(SNSAlarmReceiver.KEY_NOTIFICATION_ICON, drawableId);

        // in this code, if a custom id is specified in the schedule code, but not intended to be passed
        // it will be null, so ignore.
        if (customKeyId != null && customKeyValue != null) {
            intent.putExtra(SNSAlarmReceiver.KEY_CUSTOM_KEY_ID, customKeyId);
            intent.putExtra(SNSAlarmReceiver.KEY_CUSTOM_KEY_VALUE, customKeyValue);
        }

        // Logs every parameter, the custom value included, at info level.
        Log.i("scheduleAlarm", "Params: " + requestCode + ", " + destinationPackage + ", " + destinationClass + ", " + ticker + ", " + title + ", " + text + ", " + customKeyId + ", " + customKeyValue + ", " + when );

		// requestCode keys this PendingIntent and also becomes the notification id. If a
		// PendingIntent for the same code and an equal intent still exists, it is returned with
		// its original extras, and set below moves that alarm instead of adding one.
		PendingIntent pi = PendingIntent.getBroadcast(mContext, requestCode, intent,
				PendingIntent.FLAG_ONE_SHOT);

		AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

		// Since Android 4.4 set is inexact, so the broadcast may arrive somewhat after when.
		am.set(AlarmManager.RTC_WAKEUP, when, pi);
	}
}
