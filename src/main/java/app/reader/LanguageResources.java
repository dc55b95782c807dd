package app.reader;

/**
 * Resources whose text follows the app's language.
 */
public final class LanguageResources
{
	/** The level names shown in the spinner, one for each level list. */
	public static final int Levels = R.array.levels;
}
