/*
 * A dialog button listener that always calls ReaderActivity.resetSearch, whatever the button or
 * dialog, and keeps only the activity it was given.
 */
package app.reader;

import android.content.DialogInterface;

/**
 * The search dialog's Reset button: drops the search results.
 */
public class CancelListener implements DialogInterface.OnClickListener
{
	private final ReaderActivity activity;

	public CancelListener(ReaderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.resetSearch();
	}
}
