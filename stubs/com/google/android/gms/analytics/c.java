package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service; it is not rebuilt. Reports are written to the log.
 */
public class c
{
  static final String TAG = "Analytics";
  private static c instance;

  public static synchronized c a(Context context)
  {
    if (instance == null)
    {
      instance = new c();
    }
    return instance;
  }

  public i a(int configResourceId)
  {
    return new i(configResourceId);
  }

  public void a(Activity activity)
  {
    Log.i(TAG, "start " + activity.getClass().getSimpleName());
  }

  public void b(Activity activity)
  {
    Log.i(TAG, "stop " + activity.getClass().getSimpleName());
  }
}
