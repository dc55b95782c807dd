package com.google.android.gms.ads.formats;

/**
 * Stand-in for the ad service's native ad and its image b_2; the ad service is not rebuilt.
 */
public class c
{
  public abstract static class b_2
  {
  }
}
