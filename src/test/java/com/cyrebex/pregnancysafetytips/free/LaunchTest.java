/*
 * A Robolectric test that resolves the manifest's launcher activity through the package manager
 * and starts it with the launch intent. It prints the title, the levels and the first tip, then
 * checks that the tip comes from the raw tips resource, that the two level labels match and that
 * the action bar logo flag is set.
 */
package com.cyrebex.pregnancysafetytips.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * Starts the activity that the manifest names as launcher, as a user's tap on the icon does, and
 * prints what its main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
  @Test
  public void launcherShowsFirstTipLevelsAndLogo() throws Exception
  {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // The class name comes from the intent's component, so the test follows whatever activity the
    // manifest names.
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

    TextView tip = activity.findViewById(R.id.main_TextView);
    Spinner levels = activity.findViewById(R.id.main_button_spinner);
    ActionBar actionBar = activity.getActionBar();
    System.out.println("Title: " + activity.getTitle());
    System.out.println("Action bar logo shown: " + ((actionBar.getDisplayOptions() & ActionBar.DISPLAY_USE_LOGO) != 0));
    for (int i = 0; i < levels.getCount(); i++) {
      // Positions print 1-based, and the selected one is marked.
      System.out.println("Level " + (i + 1) + ": " + levels.getItemAtPosition(i) + (i == levels.getSelectedItemPosition() ? " (selected)" : ""));
    }
    System.out.println("Tip: " + tip.getText());

    InputStream in = context.getResources().openRawResource(R.raw.pregnancy_tips_static);
    // The \A delimiter matches only at the start of input, so next() returns the whole stream,
    // which is split into one tip per line.
    List<String> tips = Arrays.asList(new Scanner(in, "UTF-8").useDelimiter("\\A").next().split("\n"));
    assertTrue(tips.contains(tip.getText().toString()));
    assertEquals("General tips", levels.getItemAtPosition(0));
    assertEquals("All tips", levels.getItemAtPosition(1));
    // DISPLAY_USE_LOGO is one bit of the display options, so a non-zero AND means the logo flag is
    // set.
    assertNotEquals(0, actionBar.getDisplayOptions() & ActionBar.DISPLAY_USE_LOGO);
  }
}
