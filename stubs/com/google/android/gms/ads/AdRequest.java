/*
 * Holds only gender, the child-directed flag and test devices, fewer options than the library's
 * request.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad service's ad request and its builder; the ad service is not rebuilt.
 */
public class AdRequest
{
  final int gender;
  final boolean childDirected;
  final List<String> testDevices;

  AdRequest(Builder builder)
  {
    gender = builder.gender;
    childDirected = builder.childDirected;
    testDevices = builder.testDevices;
  }

  public static class Builder
  {
    private int gender;
    private boolean childDirected;
    private final List<String> testDevices = new ArrayList<String>();

    public Builder setGender(int gender)
    {
      this.gender = gender;
      return this;
    }

    public Builder tagForChildDirectedTreatment(boolean childDirected)
    {
      this.childDirected = childDirected;
      return this;
    }

    public Builder addTestDevice(String testDeviceId)
    {
      testDevices.add(testDeviceId);
      return this;
    }

    public AdRequest build()
    {
      return new AdRequest(this);
    }
  }
}
