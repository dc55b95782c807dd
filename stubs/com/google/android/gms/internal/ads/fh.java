package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad service's marker annotation; the ad service is not rebuilt.
 */
public @interface fh
{
}
