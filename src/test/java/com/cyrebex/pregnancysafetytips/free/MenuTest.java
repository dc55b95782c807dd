/*
 * Robolectric tests of the main screen's menus: the share menu and its long-press form, the about
 * dialog, the other-apps store links and the settings screen. Helpers read a list dialog's labels,
 * click an item and return the activity it started, and register apps with the package manager so
 * the optional share targets appear.
 */
package com.cyrebex.pregnancysafetytips.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.launch.AppLauncher;

import com.cyrebex.pregnancysafetytips.PregnancyTipsPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
  private PregnancyTipsMainFree activity = Robolectric.buildActivity(PregnancyTipsMainFree.class).setup().get();

  private String tip()
  {
    return ((TextView) activity.findViewById(R.id.main_TextView)).getText().toString();
  }

  private String shareText()
  {
    // The shared text is the send-to prefix, the current tip and the Google Play short link,
    // joined by single spaces, and every share target must carry exactly this.
    return activity.getString(R.string.pst_sendto_prefix) + " " + tip() + " " + activity.getString(R.string.pstf_shortlink_google);
  }

  private List<String> items(AlertDialog dialog)
  {
    List<String> items = new ArrayList<String>();
    ListAdapter adapter = dialog.getListView().getAdapter();
    // Labels come from the dialog list's adapter in display order.
    for (int i = 0; i < adapter.getCount(); i++) {
      items.add(adapter.getItem(i).toString());
    }
    return items;
  }

  private Intent choose(AlertDialog menu, int item)
  {
    shadowOf(menu).clickOnItem(item);
    shadowOf(Looper.getMainLooper()).idle();
    // The started intent is read after idling, since the click's work may be posted.
    return shadowOf(activity).getNextStartedActivity();
  }

  private void install(Intent intent, String packageName, String activityName)
  {
    // A ResolveInfo with package and activity names makes queries for this intent find an app, and
    // that is what brings in the optional SMS and Tweet items.
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = packageName;
    info.activityInfo.name = activityName;
    info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
    info.activityInfo.applicationInfo.packageName = packageName;
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
  }

  @Test
  public void shareCopiesTheTipWithItsStoreLink()
  {
    shadowOf(activity).clickMenuItem(R.id.menu_share);
    AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
    // With no SMS or tweet app resolvable, only Copy and Email are offered; item 0 copies to the
    // clipboard and confirms with a toast.
    assertEquals(Arrays.asList("Copy", "Email"), items(menu));
    choose(menu, 0);
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(shareText(), clipboard.getText().toString());
    assertEquals(activity.getString(R.string.sns_sendto_confirm_clipboard), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void longPressOffersSmsAndTweetWhenTheirAppsAreThere()
  {
    // SMS is found by a view intent of the mms-sms type, and the tweet target by a plain-text send
    // intent.
    Intent sms = new Intent(Intent.ACTION_VIEW).setType("vnd.android-dir/mms-sms");
    install(sms, "org.example.sms", "org.example.sms.Compose");
    install(new Intent(Intent.ACTION_SEND).setType("text/plain"), "com.twitter.android", "com.twitter.android.PostActivity");

    activity.findViewById(R.id.main_TextView).performLongClick();
    AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
    // The optional items sit around the fixed ones as Copy, SMS, Email, Tweet, so here indices 1
    // to 3 are SMS, Email and Tweet.
    assertEquals(Arrays.asList("Copy", "SMS", "Email", "Tweet"), items(menu));

    Intent chooser = choose(menu, 1);
    // SMS goes through a chooser whose inner intent carries the text in sms_body.
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(shareText(), sent.getStringExtra("sms_body"));

    activity.findViewById(R.id.main_TextView).performLongClick();
    chooser = choose(ShadowAlertDialog.getLatestAlertDialog(), 2);
    sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    // Email's inner intent uses the message/rfc822 type and puts the text in EXTRA_TEXT.
    assertEquals("message/rfc822", sent.getType());
    assertEquals(shareText(), sent.getStringExtra(Intent.EXTRA_TEXT));

    activity.findViewById(R.id.main_TextView).performLongClick();
    sent = choose(ShadowAlertDialog.getLatestAlertDialog(), 3);
    // Tweet starts the registered activity directly, with no chooser around it.
    assertEquals("com.twitter.android.PostActivity", sent.getComponent().getClassName());
    assertEquals(shareText(), sent.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void aboutShowsTheAppWithLiveLinks()
  {
    shadowOf(activity).clickMenuItem(R.id.menu_about);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    TextView message = dialog.findViewById(android.R.id.message);
    // The message is the prefix, a space, the app name and then the body with no space before it,
    // and it must hold exactly one live link.
    assertEquals(activity.getString(R.string.about_dlg_message_prefix) + " " + activity.getString(R.string.app_name)
        + activity.getString(R.string.about_dlg_message_body), message.getText().toString());
    assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
    assertEquals(1, ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class).length);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void otherAppsOpensThePublishersListInTheSelectedStore()
  {
    shadowOf(activity).clickMenuItem(R.id.menu_otherapps);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    // The menu item uses the default store, Google Play.
    assertTrue(intent.getDataString().startsWith("https://play.google.com/"));

    // Indexed by selector: slot 0 is unused, and 1 and 3 fall through to Google Play as in
    // AppLauncher; each short link must name the same host.
    String[] stores = { null, "play.google.com", "www.amazon.com", "play.google.com", "appworld.blackberry.com", "galaxystore.samsung.com" };
    for (int selector = 1; selector <= 5; selector++) {
      AppLauncher.showOtherApps(activity, selector);
      assertEquals(stores[selector], shadowOf(activity).getNextStartedActivity().getData().getHost());
      assertTrue(MarketShortLinks.getShortLink(selector, activity).contains(stores[selector]));
    }
  }

  @Test
  public void settingsOpenOnThePreferenceScreen()
  {
    shadowOf(activity).clickMenuItem(R.id.menu_preferences);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(PregnancyTipsPreferences.class.getName(), intent.getComponent().getClassName());
    PreferenceActivity settings = Robolectric.buildActivity(PregnancyTipsPreferences.class, intent).setup().get();
    // Each key must exist on the screen, because findPreference returns null for a missing one.
    for (String key : new String[] { "PREFERENCE_ONLYSHOWNEW", "PREFERENCE_INVERTCOLORS", "PREFERENCE_SHOW_NUMBERING", "PREFERENCE_LANGUAGE" }) {
      assertNotNull(key, settings.findPreference(key));
    }
  }
}
