/*
 * Two ad audience values, men and women, with no data of their own.
 */
package app.ads;

public enum AdTarget
{
  ADTARGET_MEN,  ADTARGET_WOMEN;
}
