/*
 * Holds the integer id of the preference screen resource that the settings activity inflates.
 */
package com.cyrebex.pregnancysafetytips;

public final class PreferenceResourceIds
{
  public static final int preferences = 2131755010;
}
