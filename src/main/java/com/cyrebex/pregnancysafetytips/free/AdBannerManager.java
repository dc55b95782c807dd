/*
 * Fills the activity's lower_banner container with a banner ad. An AdMob AdView is tried first,
 * and an HTML banner in a WebView replaces it when the request fails. The constructor sizes the
 * AdView from the container and builds one AdRequest from the gender target, the child-directed
 * tag and the test devices. On failure, FallbackAdListener calls loadLeadbolt, which removes the
 * AdView and posts an HtmlBannerTask to the container. The hosting activity drives pause, resume
 * and destroy, which act on the AdView only.
 */
package com.cyrebex.pregnancysafetytips.free;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdSizeHelper;
import app.ads.AdTarget;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class AdBannerManager
{
  protected static String logTag = "b";
  protected AdView adView;
  protected AdRequest adRequest;
  protected boolean useLeadbolt = false;
  protected boolean debug = false;
  protected Activity activity;
  protected ViewGroup container;
  protected String leadboltCode;
  /**
   * Records which provider's view is in the container. loadLeadbolt checks it so that the AdView
   * is removed only on the first switch.
   */
  private AdProvider currentProvider;
  
  public AdBannerManager(Activity activity, String adId, String leadboltCode, AdTarget adTarget, AdSizeHelper.TriState tagForChildDirectedTreatment, List<String> testDeviceIds, boolean debug)
  {
    this.debug = debug;
    this.activity = activity;
    this.leadboltCode = leadboltCode;
    
    this.container = ((ViewGroup)activity.findViewById(R.id.lower_banner));
    this.container.requestLayout();
    
    // requestLayout only schedules a layout pass, so the size comes from the container's
    // dimensions as of its last completed layout.
    AdSize adSize = AdSizeHelper.getAdSize(this.activity, this.container.getWidth(), this.container.getHeight());
    
    this.adView = new AdView(activity);
    this.adView.setAdSize(adSize);
    this.adView.setAdUnitId(adId);
    
    this.adView.setAdListener(new FallbackAdListener());
    this.adView.setBackgroundColor(Color.TRANSPARENT);
    
    AdRequest.Builder builder = new AdRequest.Builder();
    // Gender codes 1 and 2 are the AdRequest male and female values. Any other target leaves
    // gender unset.
    if (adTarget == AdTarget.ADTARGET_MEN) {
      builder.setGender(1);
    } else if (adTarget == AdTarget.ADTARGET_WOMEN) {
      builder.setGender(2);
    }
    // With unknown, the flag is left out of the request rather than sent as false.
    if ((tagForChildDirectedTreatment == AdSizeHelper.TriState.yes) || (tagForChildDirectedTreatment == AdSizeHelper.TriState.no)) {
      builder.tagForChildDirectedTreatment(tagForChildDirectedTreatment == AdSizeHelper.TriState.yes);
    }
    // A null or empty list adds no test devices.
    if ((testDeviceIds != null) && (!testDeviceIds.isEmpty())) {
      for (String deviceId : testDeviceIds) {
        builder.addTestDevice(deviceId);
      }
    }
    this.adRequest = builder.build();
    // While useLeadbolt is false, the AdView is added and loaded here. A failed load reaches
    // loadLeadbolt through FallbackAdListener.
    if (this.useLeadbolt)
    {
      loadLeadbolt();
    }
    else
    {
      this.currentProvider = AdProvider.Admob;
      this.container.addView(this.adView);
      this.adView.loadAd(this.adRequest);
    }
    if (this.debug) {
      Log.i(logTag, "completed initialization");
    }
  }
  
  protected void loadLeadbolt()
  {
    if (this.debug) {
      Log.i(logTag, "Loading Leadbolt ad");
    }
    if (this.currentProvider != AdProvider.Leadbolt)
    {
      this.currentProvider = AdProvider.Leadbolt;
      this.container.removeView(this.adView);
    }
    // The banner HTML is the code wrapped between two string resources.
    String html = this.activity.getString(R.string.leadbolt_html_banner_base1) + this.leadboltCode + this.activity.getString(R.string.leadbolt_html_banner_base2);
    if (this.container != null) {
      // Posting defers the WebView creation to the container's UI thread queue.
      this.container.post(new HtmlBannerTask(this, html));
    }
  }
  
  /**
   * Only the AdView is released; a WebView added by HtmlBannerTask is not touched here.
   */
  public void destroy()
  {
    if (this.adView != null) {
      this.adView.destroy();
    }
  }
  
  public void pause()
  {
    if (this.adView != null) {
      this.adView.pause();
    }
  }
  
  public void resume()
  {
    // A hidden ad view is not resumed.
    if ((this.adView != null) && (this.adView.getVisibility() == View.VISIBLE)) {
      this.adView.resume();
    }
  }
  
  protected enum AdProvider
  {
    Admob,  Leadbolt;
  }
  
  // Falls back to the HTML banner when the AdMob request fails
  protected class FallbackAdListener  extends AdListener
  {
    public void onAdFailedToLoad(int errorCode)
    {
      AdBannerManager.this.loadLeadbolt();
    }
    
    public void onAdLeftApplication() {}
    
    public void onAdLoaded() {}
    
    public void onAdOpened() {}
    
    public void onAdClosed() {}
  }
}
