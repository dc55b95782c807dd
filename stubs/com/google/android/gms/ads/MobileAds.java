package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad service's entry point; the ad service is not rebuilt, so initialising it
 * only logs the app id.
 */
public class MobileAds
{
  public static void initialize(Context context, String appId)
  {
    Log.i("AdService", "initialise " + appId);
  }
}
