/*
 * A background search step that reads searchQuery and the level lists from ReaderActivity, filters
 * them and posts SEARCH_DONE, whose handler replaces the activity's pages.
 */
package app.reader;

import java.util.LinkedHashSet;
import java.util.LinkedList;

/**
 * Collects the pages of all levels that contain the search query, ignoring case, and hands them to
 * the activity's handler.
 */
public class SearchRunnable implements Runnable
{
	private final ReaderActivity activity;

	public SearchRunnable(ReaderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// The query and each page are both lower-cased, so WATER matches water.
		final String query = activity.searchQuery.toLowerCase();
		// Levels may share pages, so each page is kept once, in the order first found.
		final LinkedHashSet< String > found = new LinkedHashSet< String >();
		// Whether newLevels or allLevels is searched depends on onlyShowNew when the search runs.
		for (LinkedList< String > level : activity.onlyShowNew ? activity.newLevels
				: activity.allLevels)
		{
			for (String page : level)
			{
				if (page.toLowerCase().contains(query))
				{
					found.add(page);
				}
			}
		}
		// The set is copied into a LinkedList because the handler casts obj to LinkedList.
		activity.handler.obtainMessage(MessageHandler.SEARCH_DONE,
				new LinkedList< String >(found)).sendToTarget();
	}
}
