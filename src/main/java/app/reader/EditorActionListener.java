/*
 * Turns the keyboard's search key into the same dismiss-then-search step as the dialog's button,
 * so it has to hold the dialog it closes.
 */
package app.reader;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The keyboard's search action in the search field: closes the dialog and searches.
 */
public class EditorActionListener implements TextView.OnEditorActionListener
{
	private final ReaderActivity activity;
	private final EditText editText;
	private final AlertDialog dialog;

	public EditorActionListener(ReaderActivity activity, EditText editText,
			AlertDialog dialog)
	{
		this.activity = activity;
		this.editText = editText;
		this.dialog = dialog;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
	{
		if (actionId != EditorInfo.IME_ACTION_SEARCH)
		{
			// Returning false leaves every other editor action to the field's default handling.
			return false;
		}
		dialog.dismiss();
		activity.search(editText.getText().toString());
		// True marks the search action as handled.
		return true;
	}
}
