/*
 * Holds the integer id of the bundled tips text resource that the reader loads.
 */
package com.cyrebex.pregnancysafetytips;

public final class TipsResourceIds
{
  public static final int pregnancy_tips_static = 2131492864;
}
