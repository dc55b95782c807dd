/*
 * Chooses a standard banner ad size from a fixed dp table, using the container's width or the
 * screen's width when the container has none yet; it keeps no state.
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

import java.util.Collections;
import java.util.List;

public class AdSizeHelper
{
  public enum TriState
  {
    yes,  no,  unknown;
  }
  
  /** Standard banners in dp, narrowest first. */
  private static final int[][] BANNER_SIZES = { { 320, 50 }, { 468, 60 }, { 728, 90 } };
  
  /**
   * The widest standard banner that fits the container's width. A width of 0 means the container
   * is not laid out yet, so the screen's width is used.
   */
  public static AdSize getAdSize(Activity activity, int width, int height)
  {
    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
    // Pixels become dp by dividing by density, so a 1080 px screen at density 2.625 gives about
    // 411 dp.
    float widthDp = (width > 0 ? width : metrics.widthPixels) / metrics.density;
    int[] size = BANNER_SIZES[0];
    // The table runs narrowest first, so the last banner that fits wins: 411 dp picks 320x50,
    // since 468 is too wide.
    for (int[] banner : BANNER_SIZES) {
      if (banner[0] <= widthDp) {
        size = banner;
      }
    }
    return new AdSize(size[0], size[1]);
  }
  
  /** The ids of the devices that get test ads; none ship with the app. */
  public static List<String> getTestDeviceIds()
  {
    return Collections.emptyList();
  }
}
