package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener base; the ad service is not rebuilt. Every event is
 * ignored unless a subclass overrides it.
 */
public abstract class b_2
{
  public void a(int errorCode) {}

  public void a() {}

  public void c() {}

  public void d() {}

  public void e() {}
}
