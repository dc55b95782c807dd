/*
 * A handler bound to the main looper that applies background results to ReaderActivity: every
 * message first closes the progress dialog, then SEARCH_DONE swaps in the found pages and
 * DOWNLOAD_DONE reloads the levels.
 */
package app.reader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedList;

/**
 * Takes the results of the background runnables to the UI thread.
 */
public class MessageHandler extends Handler
{
	/** obj holds the matching pages. */
	public static final int SEARCH_DONE = 1;
	public static final int DOWNLOAD_DONE = 2;

	/** Set anew when a configuration change hands this handler to the next instance. */
	ReaderActivity activity;

	public MessageHandler(ReaderActivity activity)
	{
		// The main looper makes handleMessage run on the UI thread even when a worker thread sends
		// the message.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg)
	{
		if (activity.progressDialog != null)
		{
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		if (msg.what == SEARCH_DONE)
		{
			activity.pages = (LinkedList< String >) msg.obj;
			activity.rewindToStart();
		}
		else if (msg.what == DOWNLOAD_DONE)
		{
			activity.resetLevels();
		}
	}
}
