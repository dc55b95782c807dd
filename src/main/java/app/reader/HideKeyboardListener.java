/*
 * A base dialog listener that hides the search field's soft keyboard through the input method
 * service; EditTextConfirmListener calls this first and then adds the search.
 */
package app.reader;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard of the search field when a dialog button is pressed.
 */
public class HideKeyboardListener implements DialogInterface.OnClickListener
{
	protected final ReaderActivity activity;
	protected final EditText editText;

	public HideKeyboardListener(ReaderActivity activity, EditText editText)
	{
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		final InputMethodManager inputMethodManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The field's window token picks the window whose input is hidden, and flags of 0 ask for
		// no special hide behaviour.
		inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
