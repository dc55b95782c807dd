package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener base; the ad service is not rebuilt. Every event is
 * ignored unless a subclass overrides it.
 */
public abstract class AdListener
{
  public void onAdFailedToLoad(int errorCode) {}

  public void onAdClosed() {}

  public void onAdLeftApplication() {}

  public void onAdLoaded() {}

  public void onAdOpened() {}
}
