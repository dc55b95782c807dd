/*
 * Has no preset sizes such as the library's BANNER.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner size, in dp; the ad service is not rebuilt.
 */
public class AdSize
{
  final int width;
  final int height;

  public AdSize(int width, int height)
  {
    this.width = width;
    this.height = height;
  }
}
