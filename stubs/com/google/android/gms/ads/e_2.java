package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner size, in dp; the ad service is not rebuilt.
 */
public class e_2
{
  final int width;
  final int height;

  public e_2(int width, int height)
  {
    this.width = width;
    this.height = height;
  }
}
