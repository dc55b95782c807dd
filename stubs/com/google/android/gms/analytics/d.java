package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the analytics service's event builder; it is not rebuilt.
 */
public class d
{
  private final Map<String, String> hit = new LinkedHashMap<String, String>();

  public d b(String category)
  {
    hit.put("category", category);
    return this;
  }

  public d a(String action)
  {
    hit.put("action", action);
    return this;
  }

  public d c(String label)
  {
    hit.put("label", label);
    return this;
  }

  public d a(long value)
  {
    hit.put("value", Long.toString(value));
    return this;
  }

  public Map<String, String> a()
  {
    return new LinkedHashMap<String, String>(hit);
  }
}
