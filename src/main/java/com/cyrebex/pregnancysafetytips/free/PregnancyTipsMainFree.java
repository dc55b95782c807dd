/*
 * Runs the free edition's reader screen. It adds a bottom banner ad, a weekly reminder
 * notification, analytics, an options menu and share text that ends with a store short link.
 * onCreate sets the layout, configures the action bar, initializes the ads SDK, creates the banner
 * and schedules the reminder before handing the text view and spinner to setViews. Lifecycle
 * callbacks forward pause, resume and destroy to the banner, and start and stop to analytics. Each
 * page turn may bump a read counter kept in default shared preferences.
 */
package com.cyrebex.pregnancysafetytips.free;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Spinner;
import android.widget.TextView;

import app.ads.AdSizeHelper;
import app.ads.AdTarget;
import app.launch.AppLauncher;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cyrebex.pregnancysafetytips.PregnancyTipsActivity;
import com.cyrebex.pregnancysafetytips.PregnancyTipsHelper;
import com.cyrebex.pregnancysafetytips.PregnancyTipsPreferences;
import com.cyrebex.snscommon.ShareHelper;

public class PregnancyTipsMainFree
  extends PregnancyTipsActivity
{
  protected AdBannerManager adBanner;
  
  /**
   * Reads the stored count, defaulting to 0, adds one and saves it asynchronously with apply. The
   * first call ever returns 1, the next returns 2.
   */
  public static int incrementReadCount(Context context)
  {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    int count = prefs.getInt("PREFERENCE_READ_COUNT", 0) + 1;
    prefs.edit().putInt("PREFERENCE_READ_COUNT", count).apply();
    return count;
  }
  
  protected void onInvertColorsChanged(boolean inverted)
  {
    TextView pageView = (TextView)findViewById(R.id.main_TextView);
    View parentLayout = findViewById(R.id.parent_layout);
    // If either view is missing from the current layout, the colors are left unchanged.
    if ((pageView != null) && (parentLayout != null))
    {
      if (inverted)
      {
        pageView.setTextColor(Color.WHITE);
        parentLayout.setBackgroundColor(Color.BLACK);
      }
      else
      {
        pageView.setTextColor(Color.BLACK);
        parentLayout.setBackgroundResource(R.drawable.tl_background_gradient_white);
      }
    }
  }
  
  public void onAttachedToWindow()
  {
    Window window = getWindow();
    if (window != null) {
      // Requests a 32-bit RGBA surface for the window once it is attached.
      window.setFormat(PixelFormat.RGBA_8888);
    }
  }
  
  public boolean onContextItemSelected(MenuItem item)
  {
    // The market selector comes from an integer resource and chooses which store short link ends
    // the shared text.
    int marketSelector = getResources().getInteger(R.integer.market_selector);
    return ShareHelper.onShareItemSelected(this, getString(R.string.pst_sendto_prefix) + " " + this.pageView.getText().toString() + " " + MarketShortLinks.getShortLink(marketSelector, this), item);
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The layout must be set before AdBannerManager is built, since its constructor looks up the
    // lower_banner container in it.
    setContentView(R.layout.main);
    ActionBar actionBar = getActionBar();
    if (actionBar != null)
    {
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.setDisplayUseLogoEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setLogo(R.drawable.im_pregnancysafetytips_logo);
      actionBar.setDisplayHomeAsUpEnabled(false);
    }
    // The ads SDK is initialized before the banner issues its first request.
    MobileAds.initialize(this, getString(R.string.admob_app_id_pst));
    
    this.adBanner = new AdBannerManager(this, getString(R.string.admob_ad_id_pst), getString(R.string.leadbolt_banner_pst), AdTarget.ADTARGET_WOMEN, AdSizeHelper.TriState.unknown, AdSizeHelper.getTestDeviceIds(), false);
    
    // Scheduled on every creation, with this activity's class suffix as the alarm target.
    PregnancyTipsHelper.scheduleNotification(this, R.drawable.ic_notification_pst, ".PregnancyTipsMainFree");
    
    getIntent().getData();
    TextView pageView = (TextView)findViewById(R.id.main_TextView);
    Spinner outlineSelector = (Spinner)findViewById(R.id.main_button_spinner);
    setViews(pageView, outlineSelector);
  }
  
  public boolean onCreateOptionsMenu(Menu menu)
  {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.freemenu, menu);
    return true;
  }
  
  protected void onDestroy()
  {
    // The banner is released before the superclass tears down the activity.
    this.adBanner.destroy();
    super.onDestroy();
  }
  
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    String custom_value = intent.getStringExtra("PST_NOTIFICATION_CUSTOM_KEY");
    // Only intents carrying the key and value set by scheduleNotification log the
    // return-from-alarm event.
    if ("PST_NOTIFICATION_CUSTOM_VALUE".equals(custom_value))
    {
      Tracker tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.analytics);
      HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
      builder.setCategory("LaunchType");
      builder.setAction("ReturnFromAlarm");
      builder.setLabel("one week alarm");
      builder.setValue(0L);
      tracker.send(builder.build());
    }
    // Stored so that later getIntent calls see the latest intent rather than the launch intent.
    setIntent(intent);
  }
  
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    case R.id.menu_about: 
      PregnancyTipsHelper.showAboutDialog(this);
      return true;
    case R.id.menu_search: 
      showSearchDialog();
      return true;
    case R.id.menu_share: 
      openContextMenu(this.pageView);
      return true;
    case R.id.menu_otherapps: 
      // marketSelector is the inherited field, not the resource read in onContextItemSelected.
      AppLauncher.showOtherApps(this, this.marketSelector);
      return true;
    case R.id.menu_resetsearch: 
      resetSearch();
      return true;
    case R.id.menu_preferences: 
      Intent intent = new Intent(this, PregnancyTipsPreferences.class);
      startActivity(intent);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  
  public void onPause()
  {
    // The ad pauses before the superclass and resumes after it, mirroring the lifecycle order.
    this.adBanner.pause();
    super.onPause();
  }
  
  public void onResume()
  {
    super.onResume();
    this.adBanner.resume();
  }
  
  public void onStart()
  {
    super.onStart();
    // Paired with reportActivityStop in onStop so analytics sees this screen's visible span.
    GoogleAnalytics.getInstance(this).reportActivityStart(this);
  }
  
  public void onStop()
  {
    GoogleAnalytics.getInstance(this).reportActivityStop(this);
    super.onStop();
  }
  
  protected void nextPage()
  {
    super.nextPage();
    // Runs after every page turn in either direction.
    maybeShowAd();
  }
  
  protected void previousPage()
  {
    super.previousPage();
    maybeShowAd();
  }
  
  public void maybeShowAd()
  {
    // Only selectors 1 and 2 count reads. For any other store, a page turn leaves the preference
    // unchanged.
    if ((this.marketSelector == 1) || (this.marketSelector == 2))
    {
      incrementReadCount(this);
    }
  }
}
