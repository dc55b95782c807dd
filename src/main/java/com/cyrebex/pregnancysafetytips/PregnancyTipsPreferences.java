/*
 * Shows the settings screen, inflating its preference hierarchy from the resource id held in
 * PreferenceResourceIds.
 */
package com.cyrebex.pregnancysafetytips;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class PregnancyTipsPreferences
  extends PreferenceActivity
{
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(PreferenceResourceIds.preferences);
  }
}
