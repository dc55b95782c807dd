package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics service's tracker; it is not rebuilt. A hit is written to the log.
 */
public class Tracker
{
  private final int configResourceId;

  Tracker(int configResourceId)
  {
    this.configResourceId = configResourceId;
  }

  public void send(Map<String, String> hit)
  {
    Log.i(GoogleAnalytics.TAG, "hit " + hit + " tracker " + configResourceId);
  }
}
