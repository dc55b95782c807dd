package android.support.v7.app;

import android.app.Activity;
import android.app.ActionBar;

/**
 * Stand-in for the support library's activity under its shrunk name. It runs on the platform's
 * Activity: j() hands on the platform action bar, and the custom non-configuration instance rides
 * on the platform one, so it survives a rotation.
 */
public class m extends Activity
{
  public a_2 j()
  {
    ActionBar actionBar = getActionBar();
    return actionBar == null ? null : new a_2(actionBar);
  }

  public Object onRetainCustomNonConfigurationInstance()
  {
    return null;
  }

  public Object getLastCustomNonConfigurationInstance()
  {
    return getLastNonConfigurationInstance();
  }

  @Override
  public final Object onRetainNonConfigurationInstance()
  {
    return onRetainCustomNonConfigurationInstance();
  }
}
