package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's video controller; the ad service is not rebuilt.
 */
public class VideoController
{
}
