/*
 * Robolectric tests of the reader's main screen: paging with wrap-around, choosing a level,
 * searching through the dialog and the keyboard, search edge cases and reset, keeping state across
 * recreation, counting reads and fitting the text. Each test builds a fresh activity, and the
 * helpers click a view or dialog button and then idle the main looper so posted work and handler
 * messages run before the asserts.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrebex.pregnancysafetytips.free.PregnancyTipsMainFree;
import com.cyrebex.pregnancysafetytips.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest
{
  /**
   * setup() runs create, start and resume, so the screen is showing before the first test step.
   */
  private ActivityController<PregnancyTipsMainFree> controller = Robolectric.buildActivity(PregnancyTipsMainFree.class).setup();
  private PregnancyTipsMainFree activity = controller.get();

  private String tip()
  {
    return ((TextView) activity.findViewById(R.id.main_TextView)).getText().toString();
  }

  private void click(int id)
  {
    activity.findViewById(id).performClick();
    // Idling delivers anything the click posted, such as spinner callbacks or handler messages,
    // before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private AlertDialog openSearch(String query)
  {
    // The search menu item opens an alert dialog whose custom view is the EditText that takes the
    // query.
    shadowOf(activity).clickMenuItem(R.id.menu_search);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) shadowOf(dialog).getView()).setText(query);
    return dialog;
  }

  private void press(AlertDialog dialog, int button)
  {
    dialog.getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void awaitSearch() throws InterruptedException
  {
    // Polls until MessageHandler has dismissed and nulled progressDialog, for at most 500 rounds
    // of 10 ms, about 5 s; the sleep gives the worker thread time to finish and the idle delivers
    // its message.
    for (int i = 0; i < 500 && activity.progressDialog != null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void nextAndPreviousPageThroughTheLevelAndWrapAround()
  {
    List<String> pages = activity.pages;
    assertEquals(pages.get(0), tip());
    for (int i = 1; i < pages.size(); i++) {
      click(R.id.main_button_next);
      assertEquals(pages.get(i), tip());
    }
    // Next on the last page wraps to the first and shows the wraparound_first toast, and Prev on
    // the first page wraps to the last.
    click(R.id.main_button_next);
    assertEquals(pages.get(0), tip());
    assertEquals(activity.getString(R.string.toasts_wraparound_first), ShadowToast.getTextOfLatestToast());
    click(R.id.main_button_prev);
    assertEquals(pages.get(pages.size() - 1), tip());
    assertEquals(activity.getString(R.string.toasts_wraparound_last), ShadowToast.getTextOfLatestToast());
    // Paging works as usual after a wrap: from the last page Prev shows size-2 and Next returns to
    // size-1.
    click(R.id.main_button_prev);
    assertEquals(pages.get(pages.size() - 2), tip());
    click(R.id.main_button_next);
    assertEquals(pages.get(pages.size() - 1), tip());
  }

  @Test
  public void choosingALevelShowsItsFirstTipEvenAfterPrevious()
  {
    // Next and then Prev twice ends on the last page by wrapping, so the level change has to reset
    // to page 0 and not keep that position.
    click(R.id.main_button_next);
    click(R.id.main_button_prev);
    click(R.id.main_button_prev);
    ((Spinner) activity.findViewById(R.id.main_button_spinner)).setSelection(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, activity.levelIndex);
    // assertSame checks that pages is the list from allLevels itself, not a copy.
    assertSame(activity.allLevels.get(1), activity.pages);
    assertEquals(activity.pages.get(0), tip());
    click(R.id.main_button_next);
    assertEquals(activity.pages.get(1), tip());
  }

  @Test
  public void searchButtonShowsTheMatchingTipsBehindAProgressDialog() throws Exception
  {
    // Upper-case WATER still matches because SearchRunnable lower-cases both sides, and exactly
    // one tip contains it.
    press(openSearch("WATER"), AlertDialog.BUTTON_POSITIVE);
    Dialog progress = ShadowDialog.getLatestDialog();
    assertTrue(progress instanceof ProgressDialog);
    awaitSearch();
    assertFalse(progress.isShowing());
    assertEquals(1, activity.pages.size());
    assertTrue(tip().toLowerCase().contains("water"));

    // The keyboard search action goes through EditorActionListener, which dismisses the dialog
    // before searching.
    AlertDialog dialog = openSearch("you");
    ((EditText) shadowOf(dialog).getView()).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertFalse(dialog.isShowing());
    awaitSearch();
    assertTrue(activity.pages.size() > 1);
    for (String page : activity.pages) {
      assertTrue(page.toLowerCase().contains("you"));
    }
    assertEquals(activity.pages.get(0), tip());
    click(R.id.main_button_next);
    assertEquals(activity.pages.get(1), tip());
  }

  @Test
  public void searchEdgeCasesAndReset() throws Exception
  {
    // An empty query starts no search: no progress dialog appears and the first level stays in
    // place.
    press(openSearch(""), AlertDialog.BUTTON_POSITIVE);
    assertNull(activity.progressDialog);
    assertSame(activity.allLevels.get(0), activity.pages);

    // With no match, pages is empty and the error_nexttip toast shows instead of a tip.
    press(openSearch("no such words"), AlertDialog.BUTTON_POSITIVE);
    awaitSearch();
    assertTrue(activity.pages.isEmpty());
    assertEquals(activity.getString(R.string.error_nexttip), ShadowToast.getTextOfLatestToast());

    // The neutral button is CancelListener, which resets pages to the first level and toasts
    // search_result_reset.
    press(openSearch(""), AlertDialog.BUTTON_NEUTRAL);
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(activity.allLevels.get(0), activity.pages);
    assertEquals(activity.pages.get(0), tip());
    assertEquals(activity.getString(R.string.search_result_reset), ShadowToast.getTextOfLatestToast());

    // Pages is set to an empty list, and the reset menu item has to bring back level 0.
    activity.pages = new java.util.LinkedList<String>();
    shadowOf(activity).clickMenuItem(R.id.menu_resetsearch);
    assertSame(activity.allLevels.get(0), activity.pages);

    EditText field = (EditText) shadowOf(openSearch("tip")).getView();
    InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The keyboard is shown first so the negative button's hiding can be seen; that button starts
    // no search.
    keyboard.showSoftInput(field, 0);
    press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
    assertFalse(shadowOf(keyboard).isSoftInputVisible());
    assertNull(activity.progressDialog);

    ShadowAlertDialog.reset();
    // onSearchRequested opens the search dialog itself and returns false.
    assertFalse(activity.onSearchRequested());
    assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void rotationKeepsTheTipAndLevel()
  {
    click(R.id.main_button_next);
    String shown = tip();
    // recreate() builds a new activity instance, so it is fetched again, and the shown tip and
    // page position must carry over.
    controller.recreate();
    activity = controller.get();
    assertEquals(shown, tip());
    click(R.id.main_button_next);
    // The page index was 1 before recreation, so Next afterwards shows index 2.
    assertEquals(activity.pages.get(2), tip());

    ((Spinner) activity.findViewById(R.id.main_button_spinner)).setSelection(1);
    shadowOf(Looper.getMainLooper()).idle();
    click(R.id.main_button_next);
    click(R.id.main_button_next);
    shown = tip();
    controller.recreate();
    activity = controller.get();
    assertEquals(shown, tip());
    assertEquals(1, ((Spinner) activity.findViewById(R.id.main_button_spinner)).getSelectedItemPosition());
    click(R.id.main_button_next);
    // Level 1 at index 2 survives recreation along with the spinner selection: Next reaches 3, and
    // after another recreation Prev goes back to 2.
    assertEquals(activity.pages.get(3), tip());
    controller.recreate();
    activity = controller.get();
    click(R.id.main_button_prev);
    assertEquals(activity.pages.get(2), tip());
  }

  @Test
  public void rotationDuringAndAfterASearchShowsItsDialogAndResultOnTheNewScreen() throws Exception
  {
    // The activity is recreated before the search result arrives, so the result and the progress
    // dialog have to reach the new instance through MessageHandler's reassignable activity field.
    activity.search("WATER");
    controller.recreate();
    activity = controller.get();
    awaitSearch();
    Dialog progress = ShadowDialog.getLatestDialog();
    // The progress dialog's context wraps the new activity, so the dialog was shown again after
    // recreation.
    assertSame(activity, ((ContextWrapper) progress.getContext()).getBaseContext());
    assertFalse(progress.isShowing());
    assertEquals(1, activity.pages.size());
    assertTrue(tip().toLowerCase().contains("water"));

    // Searching and then recreating on levels 0 and 1 checks that the result list, not the level's
    // list, is what gets restored.
    for (int level = 0; level < 2; level++) {
      ((Spinner) activity.findViewById(R.id.main_button_spinner)).setSelection(level);
      shadowOf(Looper.getMainLooper()).idle();
      activity.search("WATER");
      awaitSearch();
      String shown = tip();
      controller.recreate();
      activity = controller.get();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(shown, tip());
    }
  }

  @Test
  public void eachPageTurnCountsARead()
  {
    // Reads the stored count before paging, so one Next and one Prev must add exactly 2.
    int before = PreferenceManager.getDefaultSharedPreferences(activity).getInt("PREFERENCE_READ_COUNT", 0);
    click(R.id.main_button_next);
    click(R.id.main_button_prev);
    assertEquals(before + 2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("PREFERENCE_READ_COUNT", 0));
  }

  @Test
  public void focusFitsTheTipToTheScreen()
  {
    TextView view = activity.findViewById(R.id.main_TextView);
    // Before focus the text is smaller than textSizeMax, and gaining focus grows it to that
    // maximum within half a pixel.
    assertTrue(view.getTextSize() < activity.textSizeMax);
    controller.windowFocusChanged(true);
    assertEquals(activity.textSizeMax, view.getTextSize(), 0.5f);
    StringBuilder tooLong = new StringBuilder();
    for (int i = 0; i < 100; i++) {
      tooLong.append(activity.pages.get(0)).append('\n');
    }
    // Text made of 100 copies of the first page still ends at textSizeMax after a focus change.
    view.setText(tooLong);
    activity.onWindowFocusChanged(true);
    assertEquals(activity.textSizeMax, view.getTextSize(), 0.5f);
  }
}
