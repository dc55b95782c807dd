/*
 * Pages through lists of text one page at a time in a TextView, with a spinner choosing among
 * levels whose page lists come from the overridable createLevelList. A ListIterator over the
 * current list and the forward flag together record where the cursor sits relative to the shown
 * page, and nextPage, previousPage, selectLevel and goToPage all keep that pairing. setViews runs
 * after onCreate and does one of two things: it restores the lists, iterator and handler kept
 * across a configuration change, or it builds fresh levels and may start a background download.
 * Searches and downloads run on their own threads, and a progress dialog stays up meanwhile.
 */
package app.reader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrebex.snscommon.CommonUtils;
import com.cyrebex.snscommon.NetworkUtils;
import com.cyrebex.snscommon.ShareHelper;
import com.cyrebex.snscommon.TextSizeFitter;

import java.util.LinkedList;
import java.util.ListIterator;

public class ReaderActivity extends Activity
{
	/**
	 * Calls selectLevel only for a pick that differs from levelIndex, so a setSelection call with
	 * the current level does not restart paging at the first page.
	 */
	public class LevelSelectedListener implements Spinner.OnItemSelectedListener
	{

		/* (non-Javadoc)
		 * @see
		 * android.widget.AdapterView.OnItemSelectedListener#onItemSelected
		 * (android.widget.AdapterView, android.view.View, int, long)
		 */
		@Override
		public void onItemSelected(AdapterView< ? > parent, View view,
				int pos, long id)
		{
			if (pos != levelIndex)
			{
				selectLevel(pos);
			}
		}

		/* (non-Javadoc)
		 * @see
		 * android.widget.AdapterView.OnItemSelectedListener#onNothingSelected
		 * (android.widget.AdapterView)
		 */
		@Override
		public void onNothingSelected(AdapterView< ? > parent)
		{
		}
	}

	/**
	 * Holds references to the live objects, so after a configuration change the new instance works
	 * on the same lists, iterator and handler. A dialog still up belongs to the old window, so the
	 * new instance shows its own in its place.
	 */
	public class SavedState
	{
		public LinkedList< String > pages;
		public ListIterator< String > pageIterator;
		/**
		 * Same meaning as the activity's forward flag; setViews needs it with pageIterator to work
		 * out which page was shown.
		 */
		public boolean forward;
		public LinkedList< LinkedList< String >> allLevels;
		public LinkedList< LinkedList< String >> newLevels;
		public int levelIndex;
		public ProgressDialog progressDialog;
		public Handler handler;
	}

	/**
	 * After a configuration change, setViews replaces this with the retained handler and points
	 * that handler at the new instance.
	 */
	protected Handler	handler	= new MessageHandler(this);

	/**
	 * Each outer list is indexed by level position; selectLevel takes newLevels instead of
	 * allLevels when onlyShowNew is set.
	 */
	protected LinkedList< LinkedList< String >> allLevels, newLevels;
	public ProgressDialog progressDialog;

	protected TextView pageView;
	protected Spinner levelSpinner;
	protected ArrayAdapter< CharSequence > levelAdapter;
	/**
	 * -1 marks pages that match no spinner position, so any later pick differs from it and goes
	 * through selectLevel.
	 */
	protected int levelIndex;

	protected SharedPreferences prefs;
	protected boolean onlyShowNew, hideButtons, firstRunDone, veryNewest,
			invertColors, showNumbering;
	protected String language;
	/**
	 * The list being paged; wherever it changes here, pageIterator is rebuilt over it.
	 */
	protected LinkedList< String > pages;
	protected ListIterator< String > pageIterator;

	protected int marketSelector;
	/**
	 * True when the cursor sits just before the shown page, after previousPage or goToPage. False
	 * when it sits just after it, after nextPage, or at a fresh start where nextPage must show the
	 * element after the cursor.
	 */
	protected boolean forward;

	/**
	 * Page index to jump to once the window gains focus; 0 also means nothing is pending, which
	 * does no harm because selectLevel already shows index 0.
	 */
	protected int pendingPosition;
	public String searchQuery;
	protected int textSizeMax, textSizeMin;
	protected Dialog dialog;

	/**
	 * Must run after onCreate, since it reads prefs, invertColors and firstRunDone, which
	 * loadPreferences sets there.
	 */
	public void setViews(TextView view, Spinner spinner)
	{
		// Non-null only when onRetainNonConfigurationInstance ran for the instance this one
		// replaces.
		final SavedState savedState = (SavedState)
				getLastNonConfigurationInstance();
		onInvertColorsChanged(invertColors);
		pageView = view;
		levelSpinner = spinner;
		int selectedLevel;
		if (savedState != null)
		{
			pages = savedState.pages;
			pageIterator = savedState.pageIterator;
			forward = savedState.forward;
			allLevels = savedState.allLevels;
			newLevels = savedState.newLevels;
			selectedLevel = savedState.levelIndex;
			// A search or download still running reports to the handler it started with, which
			// now works on this instance.
			handler = savedState.handler;
			((MessageHandler) handler).activity = this;
			if (savedState.progressDialog != null)
			{
				progressDialog = ProgressDialog.show(this, null, null, true);
			}

			int tentativeIndex;
			if (forward)
			{
				// What will the index be after a next operation?
				tentativeIndex = pageIterator.nextIndex();
			}
			else
			{
				// What will the index be after a prev operation?
				tentativeIndex = pageIterator.previousIndex();
			}
			// A fresh iterator at 0 with forward false gives previousIndex -1, for example, so the
			// view falls back to the first page.
			if (tentativeIndex < 0 || tentativeIndex >= pages.size())
			{
				// Special case when the last page was deleted or list was
				// cleared.
				forward = false;
				pageIterator = pages.listIterator(0);
				tentativeIndex = 0;
			}
			// Level 0 and search results (levelIndex -1) are shown here. For other levels the
			// spinner selection below makes selectLevel show that level's first page, so the
			// restored position is applied later in onWindowFocusChanged.
			if (selectedLevel <= 0)
			{
				showPage(pages.get(tentativeIndex), pageView);
			}
			else
			{
				pendingPosition = tentativeIndex;
			}
		}
		else
		{
			// Fresh start: possibly start a download, build both level lists, and show level 0's
			// first page through selectLevel.
			startDownloadIfNeeded();
			resetLevels();
			selectedLevel = 0;
		}

		levelAdapter = ArrayAdapter.createFromResource(this,
				LanguageResources.Levels,
				android.R.layout.simple_spinner_item);
		levelSpinner.setAdapter(levelAdapter);
		levelSpinner.setOnItemSelectedListener(new LevelSelectedListener());
		// This fires LevelSelectedListener. A new instance's levelIndex is 0, so level 0 is
		// skipped and keeps the restored page, while other levels reload at page 0 until
		// onWindowFocusChanged applies pendingPosition.
		levelSpinner.setSelection(selectedLevel);
		// The third argument is false only when marketSelector is 4.
		ShareHelper.enableContextMenu(this, view, 4 != marketSelector);
		if (!firstRunDone)
		{
			onFirstRun();
			// commit writes the flag synchronously, so a later launch reads it back in
			// loadPreferences and skips onFirstRun.
			prefs.edit()
					.putBoolean(
							"PREFERENCE_FIRSTRUNDONE",
							true).commit();
		}
	}

	public void search(String expression)
	{
		// An empty expression does nothing. Otherwise the query goes into the public searchQuery
		// field before the thread starts, so it is set by the time SearchRunnable runs.
		if (!expression.equals(""))
		{
			progressDialog = ProgressDialog.show(this,
					getString(R.string.progress_title_search),
					getString(R.string.progress_text_search), true);
			searchQuery = expression;
			new Thread(new SearchRunnable(this)).start();
		}
	}

	protected void showPage(String pageContent, TextView view)
	{
		// A null page, which nextPage and previousPage pass for an empty list, leaves the view
		// unchanged.
		if (null != pageContent)
		{
			view.setText(pageContent);
			float bestTextSize = TextSizeFitter.fitTextSize(view,
					textSizeMax);

			// A fitted size of zero or less keeps the current text size; a positive size is
			// applied in pixels.
			if (0.0f < bestTextSize)
			{
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, bestTextSize);
			}
		}
	}

	protected void applyLanguage(String language, boolean force)
	{
		final String currentLanguage = getResources()
				.getConfiguration().locale.getLanguage();
		// The default value stands for the system locale, so it is replaced by that locale's
		// language code before comparing.
		if (language.equals(getString(R.string.languageValueDefault)))
		{
			language = Resources.getSystem().getConfiguration().locale
					.getLanguage();
		}
		// Only do it if the language has actually changed or a restart is
		// forced.
		if (!currentLanguage.equals(language) || force)
		{
			restartForLanguage(language);
		}
	}

	protected void onInvertColorsChanged(boolean invertColors)
	{
	}

	protected LinkedList< LinkedList< String >> createLevelList(
			boolean all)
	{
		// An empty result makes selectLevel's size checks fail, so no level is shown.
		return new LinkedList< LinkedList< String >>();
	}

	protected void goToPage(int index)
	{
		// index must be below pages.size(), or LinkedList throws.
		pageIterator = pages.listIterator(index);
		// The cursor sits just before the shown page, as after a previous move.
		forward = true;

		showPage(pages.get(index), pageView);
	}

	protected void restartForLanguage(String language)
	{
		// Restarts only when setLocale reports success, and launches getClass() so a subclass
		// restarts as itself.
		if (LocaleManager.setLocale(
				language, getBaseContext()))
		{
			finish();
			startActivity(new Intent(ReaderActivity.this, getClass()));
			finish();
		}
	}

	public void selectLevel(int pos)
	{
		// Accepts only levels 0 to 2 present in both lists; any other value leaves pages, iterator
		// and levelIndex unchanged.
		if (pos >= 0
				&& pos < 3
				&& pos < newLevels.size() && pos < allLevels.size())

		{
			// Set before setSelection, so the listener sees no change and does not call
			// selectLevel again.
			levelIndex = pos;
			pages = (onlyShowNew ? newLevels : allLevels).get(pos);
			levelSpinner.setSelection(pos);
			pageIterator = pages.listIterator(0);
			// The iterator starts before the first page and forward is cleared, so nextPage shows
			// the first page even after a previous move.
			forward = false;
			nextPage();
		}
	}

	@Override
	public Object onRetainNonConfigurationInstance()
	{
		// Hands over the live objects themselves; setViews in the next instance reads them back.
		final SavedState savedState = new SavedState();

		savedState.pages = pages;
		savedState.pageIterator = pageIterator;
		savedState.forward = forward;
		savedState.allLevels = allLevels;
		savedState.newLevels = newLevels;
		savedState.levelIndex = levelIndex;
		savedState.progressDialog = progressDialog;
		savedState.handler = handler;
		return savedState;
	}

	protected void startDownloadIfNeeded()
	{
		final String primaryUrl = getPrimaryUrl();
		final String secondaryUrl = getSecondaryUrl();
		// Both URLs must be known, and the base getters return null, so nothing downloads unless
		// they are overridden.
		if (primaryUrl != null
				&& secondaryUrl != null)
		{
			boolean downloadNeeded = true;
			if (!veryNewest)
			{
				// Assume up-to-date is fine.
				downloadNeeded = false;
			}
			else
			{
				// A file aged in [0, 5) days is kept, e.g. 2.5 days skips the download, while 7
				// days or a negative age downloads only if the network is up.
				final double ageDays = CommonUtils
						.getFileAgeDaysInFilesDir(this, primaryUrl);
				if (ageDays >= 0
						&& ageDays < 5.0)
				{
					// No need to download yet; file is still new
					// enough.
					downloadNeeded = false;
				}
				else
				{
					downloadNeeded = NetworkUtils
							.isNetworkAvailable(ReaderActivity.this);
				}
			}
			if (downloadNeeded)
			{
				Log.i(toString(), "Download enabled.");
				progressDialog = ProgressDialog
						.show(this,
								getString(R.string.progress_title_download),
								getString(R.string.progress_text_download),
								true);
				new Thread(new DownloadRunnable(
						this,
						secondaryUrl,
						primaryUrl)).start();
			}
		}
	}

	protected String getPrimaryUrl()
	{
		return null;
	}

	protected String getSecondaryUrl()
	{
		return null;
	}

	public void onClickNext(View view)
	{
		nextPage();
	}

	public void onClickPrev(View view)
	{
		previousPage();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// Shares the text of the page now on screen.
		return ShareHelper.onShareItemSelected(this,
				pageView.getText().toString(), item);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		marketSelector = getResources().
				getInteger(R.integer.market_selector);

		// Preferences load first because applyLanguage needs language; a restart there finishes
		// this instance.
		loadPreferences();
		applyLanguage(language, false);

		progressDialog = null;

		final Resources resources = getResources();
		textSizeMax = (int) resources
				.getDimension(R.dimen.text_size_max);
		textSizeMin = (int) resources
				.getDimension(R.dimen.text_size_min);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return true;
	}

	@Override
	protected void onDestroy()
	{
		// Dismissed here so the dialog does not outlive the activity's window.
		if (dialog != null)
		{
			dialog.dismiss();
			dialog = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		if (progressDialog != null)
		{
			// Hidden but not cleared, so onResume can show the same dialog again.
			progressDialog.dismiss();
		}
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (progressDialog != null)
		{
			progressDialog.show();
		}
		// Snapshots let only changed preferences act. Right after onCreate the reloaded values
		// match, so the first resume triggers none of these.
		final boolean oldveryNewest = veryNewest;
		final boolean oldInvertColors = invertColors;
		final boolean oldShowNumbering = showNumbering;

		final String oldLanguage = language;
		loadPreferences();
		if (veryNewest)
		{
			// A download is considered only when veryNewest has just been switched on.
			if (oldveryNewest != veryNewest)
			{
				startDownloadIfNeeded();
			}
		}
		if (invertColors != oldInvertColors)
		{
			onInvertColorsChanged(invertColors);
		}
		if (!language.equals(oldLanguage))
		{
			applyLanguage(language, true);
		}
		if (showNumbering != oldShowNumbering)
		{
			// A numbering change rebuilds both lists and returns to level 0.
			resetLevels();
		}
	}

	@Override
	public boolean onSearchRequested()
	{
		// Shows the custom dialog instead of calling super, so the platform search UI is not
		// started.
		showSearchDialog();

		return false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// By now selectLevel has shown the restored level's first page, so this moves to the saved
		// index.
		if (pendingPosition != 0)
		{
			goToPage(pendingPosition);
			pendingPosition = 0;
		}
		// Re-fits the text already shown, since the fitted size depends on the view's current
		// size.
		showPage(pageView.getText().toString(), pageView);
	}

	protected void resetLevels()
	{
		refreshLevelLists();
		// If the new lists have no level 0, selectLevel does nothing and levelIndex stays -1.
		levelIndex = -1;
		selectLevel(0);
	}

	protected void refreshLevelLists()
	{
		allLevels = createLevelList(true);
		newLevels = createLevelList(false);
	}

	protected void nextPage()
	{
		// If they last hit the previous button, move forward to
		// the
		// element.
		if (forward && pageIterator.hasNext())
		{
			pageIterator.next();
		}

		String page = null;
		// Example with [A,B,C]: after C is shown the cursor is at 3 with no next, so a new
		// iterator at 0 is made, the toast shows, and A follows; an empty list ends with page
		// still null.
		if (!pageIterator.hasNext())
		{
			// Wrap around.
			pageIterator = pages.listIterator(0);

			CommonUtils.showToast(this,
					getString(R.string.toasts_wraparound_first));
		}
		if (pageIterator.hasNext())
		{
			// Go to the next element.
			page = pageIterator.next();
		}
		else
		{
			if (pages.isEmpty())
			{
				// Nothing to show.
				CommonUtils.showToast(this,
						getString(R.string.error_nexttip));
			}
			else
			{
				// There must be at least one element; just display it.
				page = pages.get(0);
			}
		}
		forward = false;
		showPage(page, pageView);
	}

	public void loadPreferences()
	{
		prefs = PreferenceManager
				.getDefaultSharedPreferences(this
						.getBaseContext());
		onlyShowNew = prefs
				.getBoolean(
						"PREFERENCE_ONLYSHOWNEW",
						false);
		hideButtons = prefs
				.getBoolean(
						"PREFERENCE_HIDEBUTTONS",
						false);
		veryNewest = prefs
				.getBoolean(
						"PREFERENCE_VERYNEWEST",
						false);
		firstRunDone = prefs.getBoolean(
				"PREFERENCE_FIRSTRUNDONE", false);
		invertColors = prefs
				.getBoolean(
						"PREFERENCE_INVERTCOLORS",
						false);
		showNumbering = prefs
				.getBoolean(
						"PREFERENCE_SHOW_NUMBERING",
						false);

		// Defaults to the languageValueDefault string, which applyLanguage maps to the system
		// locale.
		language = prefs
				.getString(
						"PREFERENCE_LANGUAGE",
						getString(R.string.languageValueDefault));
	}

	public void showSearchDialog()
	{
		final AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle(getString(R.string.search_dlg_title));
		alert.setMessage(getString(R.string.search_dlg_message));

		final EditText editText = new EditText(this);
		editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
		editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		alert.setView(editText);
		alert.setIcon(R.drawable.im_search_72);

		alert.setPositiveButton(
				getString(R.string.search_dlg_button_search),
				new EditTextConfirmListener(
						this,
						editText));

		alert.setNeutralButton(getString(R.string.search_dlg_button_reset),
				new CancelListener(this));
		alert.setNegativeButton(
				getString(R.string.search_dlg_button_cancel),
				new HideKeyboardListener(
						this,
						editText));

		final AlertDialog alertDialog = alert.show();
		// Attached after show() because it needs the AlertDialog that show returns.
		editText.setOnEditorActionListener(new EditorActionListener(
				this,
				editText,
				alertDialog));
	}

	public void resetSearch()
	{
		// Leaves search results by reloading level 0 from its first page; if level 0 is missing,
		// only the toast appears.
		selectLevel(0);
		CommonUtils.showToast(this,
				getString(R.string.search_result_reset));
	}

	protected void previousPage()
	{
		// If they last hit the next button, move backward to the
		// prior
		// element.
		if (!forward && pageIterator.hasPrevious())
		{
			pageIterator.previous();
		}

		String page = null;
		if (pageIterator.hasPrevious())
		{
			// Go to the previous element.
			page = pageIterator.previous();
		}
		else
		{
			if (pages.isEmpty())
			{
				// Nothing to show.
				CommonUtils.showToast(this,
						getString(R.string.error_nexttip));
			}
			else
			{
				// Wrap around to the last element.
				pageIterator = pages.listIterator(pages.size() - 1);
				CommonUtils
						.showToast(this,
								getString(R.string.toasts_wraparound_last));
				page = pages.get(pages.size() - 1);
			}
		}
		forward = true;
		showPage(page, pageView);
	}

	public void rewindToStart()
	{
		// Marks the pages as no spinner level, so any later pick, level 0 included, goes through
		// selectLevel; paging restarts at the first entry.
		levelIndex = -1;
		forward = false;
		pageIterator = pages.listIterator(0);
		nextPage();
	}

	public void onFirstRun()
	{
	}
}
