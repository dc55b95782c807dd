/*
 * A Search button listener built on HideKeyboardListener: the parent's onClick hides the keyboard,
 * then the field's current text, possibly empty, goes to ReaderActivity.search.
 */
package app.reader;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * The search dialog's Search button: hides the keyboard and searches for the entered text.
 */
public class EditTextConfirmListener extends HideKeyboardListener
{
	public EditTextConfirmListener(ReaderActivity activity, EditText editText)
	{
		super(activity, editText);
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		super.onClick(dialog, which);
		activity.search(editText.getText().toString());
	}
}
