package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service; it is not rebuilt. Reports are written to the log.
 */
public class GoogleAnalytics
{
  static final String TAG = "Analytics";
  private static GoogleAnalytics instance;

  public static synchronized GoogleAnalytics getInstance(Context context)
  {
    if (instance == null)
    {
      instance = new GoogleAnalytics();
    }
    return instance;
  }

  /**
   * Unlike the library, this never reads the config resource; its id only appears in the log.
   */
  public Tracker newTracker(int configResourceId)
  {
    return new Tracker(configResourceId);
  }

  public void reportActivityStart(Activity activity)
  {
    Log.i(TAG, "start " + activity.getClass().getSimpleName());
  }

  public void reportActivityStop(Activity activity)
  {
    Log.i(TAG, "stop " + activity.getClass().getSimpleName());
  }
}
