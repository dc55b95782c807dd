/*
 * Robolectric tests that drive the free main activity and check what it does around it: the weekly
 * reminder alarm and its notification, analytics reports for start, stop and a return from the
 * reminder, and the banner's HTML fallback. The fields build a fresh activity for each test,
 * because JUnit creates a new test instance per method. The helpers read log lines by tag, which
 * the stubbed ad and analytics classes write, and fire the next scheduled alarm to get the
 * notification it posts.
 */
package com.cyrebex.pregnancysafetytips.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyrebex.snscommon.DrawableIds;
import com.cyrebex.snscommon.SNSAlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest
{
  /**
   * Taken before setup, so it is a lower bound on when the app schedules its alarm.
   */
  private long started = System.currentTimeMillis();
  /**
   * setup() runs create, start, postCreate, resume and visible, so the alarm, analytics start and
   * banner load have all happened before a test body runs.
   */
  private ActivityController<PregnancyTipsMainFree> controller = Robolectric.buildActivity(PregnancyTipsMainFree.class).setup();
  private PregnancyTipsMainFree activity = controller.get();

  /**
   * Returns the message text of every log entry under the tag, in logging order.
   */
  private List<String> log(String tag)
  {
    List<String> messages = new ArrayList<String>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      messages.add(item.msg);
    }
    return messages;
  }

  /**
   * Takes and removes the next alarm, so calling it again fires the following one. An alarm must
   * be scheduled, or send() is called on null. The id 2890021 is the one the first test also
   * passes to scheduleAlarm.
   */
  private Notification fireAlarm() throws Exception
  {
    AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
    alarm.operation.send();
    // Lets the broadcast sent above reach its receiver; without this, no notification would have
    // been posted yet.
    shadowOf(Looper.getMainLooper()).idle();
    NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    return shadowOf(notifications).getNotification(2890021);
  }

  @Test
  public void weeklyReminderPostsANotificationThatOpensTheApp() throws Exception
  {
    AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
    // Peeks rather than takes, so fireAlarm can still fire this alarm below.
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
    // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
    long week = 7L * 24 * 60 * 60 * 1000;
    // With started = 1,000 and now = 1,050, the trigger time must fall between 604,801,000 and
    // 604,801,050.
    assertTrue(alarm.getTriggerAtMs() >= started + week && alarm.getTriggerAtMs() <= System.currentTimeMillis() + week);
    assertNotNull(activity.getPackageManager().getReceiverInfo(new ComponentName(activity, SNSAlarmReceiver.class), 0));

    Notification notification = fireAlarm();
    assertEquals(activity.getString(R.string.notification_ticker), notification.tickerText);
    assertEquals(activity.getString(R.string.notification_title), notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals(activity.getString(R.string.notification_text), notification.extras.getString(Notification.EXTRA_TEXT));
    assertEquals(R.drawable.ic_notification_pst, notification.getSmallIcon().getResId());
    NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
    Intent open = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(PregnancyTipsMainFree.class.getName(), open.getComponent().getClassName());
    // This extra is what marks an open as coming from the reminder, which
    // returnFromTheReminderIsReported depends on.
    assertEquals("PST_NOTIFICATION_CUSTOM_VALUE", open.getStringExtra("PST_NOTIFICATION_CUSTOM_KEY"));

    // Schedules a second alarm with icon 0, due now; the first one is already gone, so fireAlarm
    // fires this one, and the test expects the warning icon in place of the zero icon.
    SNSAlarmReceiver.scheduleAlarm(activity, 2890021, activity.getPackageName(), PregnancyTipsMainFree.class.getName(),
        "ticker", "title", "text", 0, null, null, System.currentTimeMillis());
    assertEquals(DrawableIds.ic_notification_warning, fireAlarm().getSmallIcon().getResId());
  }

  @Test
  public void returnFromTheReminderIsReported() throws Exception
  {
    Intent open = shadowOf(fireAlarm().contentIntent).getSavedIntent();
    // A plain launch without the reminder's extra must not report any hit.
    controller.newIntent(new Intent(activity, PregnancyTipsMainFree.class));
    assertEquals(0, log("Analytics").stream().filter(m -> m.startsWith("hit")).count());
    controller.newIntent(open);
    String hit = log("Analytics").stream().filter(m -> m.startsWith("hit")).findFirst().get();
    assertTrue(hit, hit.contains("category=LaunchType, action=ReturnFromAlarm, label=one week alarm"));
  }

  @Test
  public void startAndStopAreReported()
  {
    assertTrue(log("Analytics").contains("start PregnancyTipsMainFree"));
    controller.pause().stop();
    assertTrue(log("Analytics").contains("stop PregnancyTipsMainFree"));
  }

  @Test
  public void bannerFallsBackToHtmlWhenNoAdComes()
  {
    shadowOf(Looper.getMainLooper()).idle();
    // Entry 0 is expected to be the initialise line, so entry 1 is the banner load; its request
    // must carry gender 2, no child-directed flag and no test devices.
    assertTrue(log("AdService").get(1), log("AdService").get(1).contains("gender 2 child-directed false test devices []"));
    ViewGroup banner = activity.findViewById(R.id.lower_banner);
    // After the stubbed no-fill failure, the banner should hold only the WebView.
    assertEquals(1, banner.getChildCount());
    WebView web = (WebView) banner.getChildAt(0);
    assertEquals(activity.getString(R.string.leadbolt_html_banner_base1) + activity.getString(R.string.leadbolt_banner_pst)
        + activity.getString(R.string.leadbolt_html_banner_base2), shadowOf(web).getLastLoadData().data);

    controller.pause().resume().stop().destroy();
    List<String> events = log("AdService");
    // Keeps the last three entries; stop adds none, so pause, resume and destroy must be passed on
    // to the ad view in that order.
    events = events.subList(events.size() - 3, events.size());
    assertTrue(events.toString(), events.get(0).startsWith("pause") && events.get(1).startsWith("resume") && events.get(2).startsWith("destroy"));
  }
}
