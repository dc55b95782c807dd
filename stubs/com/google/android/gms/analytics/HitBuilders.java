package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the analytics service's hit builders, of which the app uses the event builder; the
 * service is not rebuilt.
 */
public class HitBuilders
{
  public static class EventBuilder
  {
    /**
     * Keys are plain names such as category, unlike the library's own parameter keys.
     */
    private final Map<String, String> hit = new LinkedHashMap<String, String>();

    public EventBuilder setCategory(String category)
    {
      hit.put("category", category);
      return this;
    }

    public EventBuilder setAction(String action)
    {
      hit.put("action", action);
      return this;
    }

    public EventBuilder setLabel(String label)
    {
      hit.put("label", label);
      return this;
    }

    public EventBuilder setValue(long value)
    {
      hit.put("value", Long.toString(value));
      return this;
    }

    public Map<String, String> build()
    {
      return new LinkedHashMap<String, String>(hit);
    }
  }
}
