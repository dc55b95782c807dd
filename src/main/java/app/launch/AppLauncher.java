/*
 * Opens the publisher's app list in a chosen store by sending a view intent for a page built from
 * the fixed publisher name.
 */
package app.launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AppLauncher
{
  private static final String PUBLISHER = "Cyrebex";
  
  /**
   * Opens the store's list of the publisher's apps. The store follows the market selector as in
   * MarketShortLinks: 2 Amazon, 4 BlackBerry, 5 Samsung, any other Google Play.
   */
  public static void showOtherApps(Activity activity, int marketSelector)
  {
    // This is the default, so selectors 1, 3 and any unknown value all open Google Play.
    String url = "https://play.google.com/store/apps/developer?id=" + PUBLISHER;
    if (2 == marketSelector) {
      url = "https://www.amazon.com/s?i=mobile-apps&rh=p_4:" + PUBLISHER;
    } else if (4 == marketSelector) {
      url = "https://appworld.blackberry.com/webstore/search/" + PUBLISHER;
    } else if (5 == marketSelector) {
      url = "https://galaxystore.samsung.com/search?q=" + PUBLISHER;
    }
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
