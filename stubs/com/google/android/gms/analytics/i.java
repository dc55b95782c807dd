package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics service's tracker; it is not rebuilt. A hit is written to the log.
 */
public class i
{
  private final int configResourceId;

  i(int configResourceId)
  {
    this.configResourceId = configResourceId;
  }

  public void a(Map<String, String> hit)
  {
    Log.i(c.TAG, "hit " + hit + " tracker " + configResourceId);
  }
}
