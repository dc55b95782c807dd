/*
 * Maps a numeric store selector to that store's short-link string resource, which is appended to
 * shared text.
 */
package com.cyrebex.pregnancysafetytips.free;

import android.content.Context;

public class MarketShortLinks
{
  public static String getShortLink(int selector, Context context)
  {
    // Any selector other than 2, 4 or 5, such as 1 or 3, falls back to the Google link.
    int resourceId = R.string.pstf_shortlink_google;
    if (2 == selector) {
      resourceId = R.string.pstf_shortlink_amazon;
    } else if (4 == selector) {
      resourceId = R.string.pstf_shortlink_blackberry;
    } else if (5 == selector) {
      resourceId = R.string.pstf_shortlink_samsung;
    }
    return context.getString(resourceId);
  }
}
