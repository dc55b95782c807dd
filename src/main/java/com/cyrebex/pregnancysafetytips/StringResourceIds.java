/*
 * Int constants for string resource ids, numbered consecutively from app_name; a resource change
 * that shifts those ids leaves these naming the wrong strings.
 */
package com.cyrebex.pregnancysafetytips;

public final class StringResourceIds
{
  /**
   * Hard-coded resource ids; they must stay equal to the ids the resource build assigns.
   */
  public static final int app_name = 2131558400;
  public static final int about_dlg_message_prefix = 2131558401;
  public static final int about_dlg_message_body = 2131558402;
  public static final int notification_ticker = 2131558403;
  public static final int notification_title = 2131558404;
  public static final int notification_text = 2131558405;
  public static final int pst_sendto_prefix = 2131558406;
}
