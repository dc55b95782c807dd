/*
 * Fixed integer IDs of string resources, read through getString by the dialog, toast and share
 * code. Each must equal the ID the compiled resources give that string, or getString fails with a
 * not-found error or returns another text.
 */
package com.cyrebex.snscommon;

public final class StringIds {
	/**
	 * Inline constants like this one are copied into the classes that use them, which need
	 * recompiling after a change.
	 */
	public static final int sns_button_label_clear=0x7f0d0090;
	public static final int sns_button_label_confirm=0x7f0d0091;
	public static final int sns_button_label_confirm_upgrade=0x7f0d0092;
	public static final int sns_button_label_defer=0x7f0d0093;
	public static final int sns_button_label_delete=0x7f0d0094;
	public static final int sns_button_label_discard=0x7f0d0095;
	/**
	 * Blank like the sns_sendto_ fields and set in the static block, so callers read these values
	 * at run time instead of copying them in at compile time.
	 */
	public static final int sns_button_label_ok;
	public static final int sns_menu_button_title_about=0x7f0d0097;
	public static final int sns_menu_button_title_disclaimer=0x7f0d0098;
	public static final int sns_menu_button_title_exit=0x7f0d0099;
	public static final int sns_menu_button_title_help=0x7f0d009a;
	public static final int sns_menu_button_title_otherapps=0x7f0d009b;
	public static final int sns_menu_button_title_preferences=0x7f0d009c;
	public static final int sns_menu_button_title_rate_app=0x7f0d009d;
	public static final int sns_message_clear_image_prompt=0x7f0d009e;
	public static final int sns_message_delete_file_prompt=0x7f0d009f;
	public static final int sns_message_moved_to_sd=0x7f0d00a0;
	public static final int sns_message_save_exit_prompt=0x7f0d00a1;
	public static final int sns_message_save_prompt=0x7f0d00a2;
	public static final int sns_rating_message=0x7f0d00a3;
	public static final int sns_rating_title=0x7f0d00a4;
	public static final int sns_sendto_confirm_clipboard;
	public static final int sns_sendto_email_subject;
	public static final int sns_sendto_prompt;
	public static final int sns_sendto_prompt_email;
	public static final int sns_sendto_title;
	public static final int sns_sendto_value_clipboard;
	public static final int sns_sendto_value_email;
	public static final int sns_sendto_value_sms;
	public static final int sns_sendto_value_tweet;
	public static final int status_bar_notification_info_overflow=0x7f0d00ae;

	static {
		// Each blank final above must be assigned exactly once here; leaving one out or setting it
		// twice fails to compile.
		sns_button_label_ok = 0x7f0d0096;
		sns_sendto_confirm_clipboard = 0x7f0d00a5;
		sns_sendto_email_subject = 0x7f0d00a6;
		sns_sendto_prompt = 0x7f0d00a7;
		sns_sendto_prompt_email = 0x7f0d00a8;
		sns_sendto_title = 0x7f0d00a9;
		sns_sendto_value_clipboard = 0x7f0d00aa;
		sns_sendto_value_email = 0x7f0d00ab;
		sns_sendto_value_sms = 0x7f0d00ac;
		sns_sendto_value_tweet = 0x7f0d00ad;
	}
}
