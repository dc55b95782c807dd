/*
 * Static helpers for the activities: one builds the about dialog text from three string resources,
 * and the other schedules a reminder notification through SNSAlarmReceiver.
 */
package com.cyrebex.pregnancysafetytips;

import android.app.Activity;

import com.cyrebex.snscommon.CommonUtils;
import com.cyrebex.snscommon.SNSAlarmReceiver;

public class PregnancyTipsHelper
{
  public static void showAboutDialog(Activity activity)
  {
    CommonUtils.showLinkDialogText(activity, activity.getString(StringResourceIds.about_dlg_message_prefix) + " " + activity.getString(StringResourceIds.app_name) + activity.getString(StringResourceIds.about_dlg_message_body));
  }
  
  /**
   * The delay is 604800000 ms, which is 7 × 24 × 3600 × 1000. The custom key and value are what
   * the free activity's onNewIntent checks to log a launch from this alarm.
   */
  public static void scheduleNotification(Activity activity, int iconResourceId, String extraIntentActivity)
  {
    // The package name is passed as the app name and, with extraIntentActivity appended, as the
    // activity target. For example, ".PregnancyTipsMainFree" yields the package name followed by
    // that suffix.
    String appName = activity.getPackageName();
    // fires one week from now
    SNSAlarmReceiver.scheduleAlarm(activity, 2890021, appName, appName + extraIntentActivity, activity.getString(StringResourceIds.notification_ticker), activity.getString(StringResourceIds.notification_title), activity.getString(StringResourceIds.notification_text), iconResourceId, "PST_NOTIFICATION_CUSTOM_KEY", "PST_NOTIFICATION_CUSTOM_VALUE", System.currentTimeMillis() + 604800000L);
  }
}
