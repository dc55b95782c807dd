package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad service's ad request and its builder a_2; the ad service is not rebuilt.
 */
public class d_2
{
  final int gender;
  final boolean childDirected;
  final List<String> testDevices;

  d_2(a_2 builder)
  {
    gender = builder.gender;
    childDirected = builder.childDirected;
    testDevices = builder.testDevices;
  }

  public static class a_2
  {
    private int gender;
    private boolean childDirected;
    private final List<String> testDevices = new ArrayList<String>();

    public a_2 a(int gender)
    {
      this.gender = gender;
      return this;
    }

    public a_2 b(boolean childDirected)
    {
      this.childDirected = childDirected;
      return this;
    }

    public a_2 b(String testDeviceId)
    {
      testDevices.add(testDeviceId);
      return this;
    }

    public d_2 a()
    {
      return new d_2(this);
    }
  }
}
