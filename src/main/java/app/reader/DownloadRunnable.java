/*
 * Reports back to the UI only through the activity's handler, whose DOWNLOAD_DONE branch calls
 * resetLevels.
 */
package app.reader;

import com.cyrebex.snscommon.NetworkUtils;

/**
 * Downloads the primary URL, or else the secondary one, into the file that
 * ReaderActivity.startDownloadIfNeeded checks, then tells the activity's handler.
 */
public class DownloadRunnable implements Runnable
{
	private final ReaderActivity activity;
	private final String secondaryUrl, primaryUrl;

	public DownloadRunnable(ReaderActivity activity, String secondaryUrl,
			String primaryUrl)
	{
		this.activity = activity;
		this.secondaryUrl = secondaryUrl;
		this.primaryUrl = primaryUrl;
	}

	@Override
	public void run()
	{
		// Both calls pass primaryUrl as the second argument, so a secondary download is stored
		// under the primary's target; the fallback runs only when the first call returns false.
		if (!NetworkUtils.downloadFile(activity, primaryUrl, primaryUrl))
		{
			NetworkUtils.downloadFile(activity, secondaryUrl, primaryUrl);
		}
		// Sent whatever either download returned, so the progress dialog is always dismissed.
		activity.handler.sendEmptyMessage(MessageHandler.DOWNLOAD_DONE);
	}
}
