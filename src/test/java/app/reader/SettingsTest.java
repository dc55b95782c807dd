/*
 * Robolectric tests that each change one preference while the main screen is paused and check its
 * effect after resume: inverted colours, the language restart, the numbering reload and the
 * new-only level lists.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrebex.pregnancysafetytips.free.PregnancyTipsMainFree;
import com.cyrebex.pregnancysafetytips.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedList;

/** Settings changed while the main screen is paused take effect when it resumes. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
  private ActivityController<PregnancyTipsMainFree> controller = Robolectric.buildActivity(PregnancyTipsMainFree.class).setup();
  private PregnancyTipsMainFree activity = controller.get();

  /**
   * commit() writes synchronously, so the value is stored before resume reads it, and idling then
   * runs anything resume posted.
   */
  private void change(String key, Object value)
  {
    controller.pause();
    // Booleans are stored as booleans and every other value as a String.
    if (value instanceof Boolean) {
      PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(key, (Boolean) value).commit();
    } else {
      PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(key, (String) value).commit();
    }
    controller.resume();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void invertedColoursShowWhiteOnBlackAndBack()
  {
    TextView tip = activity.findViewById(R.id.main_TextView);
    change("PREFERENCE_INVERTCOLORS", true);
    assertEquals(Color.WHITE, tip.getCurrentTextColor());
    // Inverted mode uses a plain black ColorDrawable, and normal mode brings back the white
    // gradient drawable.
    assertEquals(Color.BLACK, ((ColorDrawable) activity.findViewById(R.id.parent_layout).getBackground()).getColor());
    change("PREFERENCE_INVERTCOLORS", false);
    assertEquals(Color.BLACK, tip.getCurrentTextColor());
    assertEquals(R.drawable.tl_background_gradient_white,
        shadowOf(activity.findViewById(R.id.parent_layout).getBackground()).getCreatedFromResId());
  }

  @Test
  public void newLanguageRestartsOnceInThatLanguage()
  {
    // A new language finishes this activity and starts the same class again.
    change("PREFERENCE_LANGUAGE", "de");
    assertTrue(activity.isFinishing());
    Intent restart = shadowOf(activity).getNextStartedActivity();
    assertEquals(PregnancyTipsMainFree.class.getName(), restart.getComponent().getClassName());

    // The restarted instance is built from the restart intent, shows German resources and does not
    // restart again, so one language change gives exactly one restart.
    PregnancyTipsMainFree restarted = Robolectric.buildActivity(PregnancyTipsMainFree.class, restart).setup().get();
    assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    assertFalse(restarted.isFinishing());
    assertNull(shadowOf(restarted).getNextStartedActivity());
  }

  @Test
  public void numberingReloadsTheLevels()
  {
    LinkedList<LinkedList<String>> levels = activity.allLevels;
    change("PREFERENCE_SHOW_NUMBERING", true);
    // Turning numbering on builds new level lists instead of editing the old ones, and shows the
    // first level from its first page.
    assertNotSame(levels, activity.allLevels);
    assertSame(activity.allLevels.get(0), activity.pages);
    assertEquals(activity.pages.get(0), ((TextView) activity.findViewById(R.id.main_TextView)).getText().toString());
  }

  @Test
  public void onlyNewUsesTheNewTipsLists()
  {
    // With only-new on, choosing level 1 has to show newLevels' list itself.
    change("PREFERENCE_ONLYSHOWNEW", true);
    ((Spinner) activity.findViewById(R.id.main_button_spinner)).setSelection(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(activity.newLevels.get(1), activity.pages);
  }
}
