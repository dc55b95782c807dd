package com.google.android.gms.ads.formats;

/**
 * Stand-in for the ad service's native ad and its image; the ad service is not rebuilt.
 */
public class NativeAd
{
  /**
   * Declares none of the library's methods, such as getDrawable.
   */
  public abstract static class Image
  {
  }
}
