/*
 * Switches the process default locale and one context's resource configuration to a language code
 * in one call, and callers restart when it returns true.
 */
package app.reader;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleManager
{
	/**
	 * Makes language the default locale and the locale of the context's resources, so an activity
	 * started afterwards shows that language. Returns true when the caller should restart.
	 */
	@SuppressWarnings("deprecation")
	public static boolean setLocale(String language, Context context)
	{
		final Locale locale = new Locale(language);
		Locale.setDefault(locale);
		final Resources resources = context.getResources();
		// The current configuration is copied and changed, then installed with
		// updateConfiguration, which also needs the display metrics.
		final Configuration configuration = new Configuration(
				resources.getConfiguration());
		configuration.setLocale(locale);
		resources.updateConfiguration(configuration,
				resources.getDisplayMetrics());
		// Always true, so every call asks the caller to restart.
		return true;
	}
}
