/*
 * Fixed integer IDs of drawable resources, kept as plain constants. Each value must equal the ID
 * the app's compiled resources give that drawable. Android finds the image by this number, so a
 * stale value loads another image or fails with a not-found error. Of these fields, the shown code
 * reads only ic_notification_warning, the fallback small icon of alarm notifications.
 */
package com.cyrebex.snscommon;

/**
 * A field set by an inline constant expression is a compile-time constant, so Java copies its
 * value into each class that uses it. After changing one, those classes must be recompiled to see
 * the new value.
 */
public final class DrawableIds {

	public static final int background_black=0x7f070055;
	public static final int background_translucent=0x7f070056;
	public static final int background_transparent=0x7f070057;
	public static final int ic_menu_add=0x7f070073;
	public static final int ic_menu_archive=0x7f070074;
	public static final int ic_menu_back_light=0x7f070075;
	public static final int ic_menu_back_light_narrow=0x7f070076;
	public static final int ic_menu_back_white_narrow=0x7f070077;
	public static final int ic_menu_checkmark=0x7f070078;
	public static final int ic_menu_close_clear_cancel=0x7f070079;
	public static final int ic_menu_cut_white=0x7f07007a;
	public static final int ic_menu_delete=0x7f07007b;
	public static final int ic_menu_delete_inverted=0x7f07007c;
	public static final int ic_menu_edit_inverted=0x7f07007d;
	public static final int ic_menu_favorite=0x7f07007e;
	public static final int ic_menu_gallery=0x7f07007f;
	public static final int ic_menu_gallerysnapshot=0x7f070080;
	public static final int ic_menu_gallerysnapshot_inverted=0x7f070081;
	public static final int ic_menu_glyfx_copy=0x7f070082;
	public static final int ic_menu_glyfx_options=0x7f070083;
	public static final int ic_menu_glyphx_redo=0x7f070084;
	public static final int ic_menu_glyphx_redo_inverted=0x7f070085;
	public static final int ic_menu_glyphx_undo=0x7f070086;
	public static final int ic_menu_glyphx_undo_inverted=0x7f070087;
	public static final int ic_menu_help=0x7f070088;
	public static final int ic_menu_help_inverted=0x7f070089;
	public static final int ic_menu_info_details=0x7f07008a;
	public static final int ic_menu_more=0x7f07008b;
	public static final int ic_menu_refresh=0x7f07008c;
	public static final int ic_menu_save=0x7f07008d;
	public static final int ic_menu_save_inverted=0x7f07008e;
	public static final int ic_menu_sdcard=0x7f07008f;
	public static final int ic_menu_search=0x7f070090;
	public static final int ic_menu_send=0x7f070091;
	public static final int ic_menu_share=0x7f070092;
	public static final int ic_menu_share_inverted=0x7f070093;
	public static final int ic_menu_tools_inverted=0x7f070094;
	/**
	 * Declared blank and set in the static block below, so it is not a compile-time constant.
	 * Users read it from this class at run time, and it cannot serve as a switch case label or an
	 * annotation value.
	 */
	public static final int ic_notification_warning;

	static {
		// A blank static final must be assigned exactly once in a static initializer, or the class
		// does not compile.
		ic_notification_warning= 0x7f070096;
	}

	public static final int im_search_72=0x7f070099;
	public static final int notification_action_background=0x7f07009a;
	public static final int notification_bg=0x7f07009b;
	public static final int notification_bg_low=0x7f07009c;
	public static final int notification_bg_low_normal=0x7f07009d;
	public static final int notification_bg_low_pressed=0x7f07009e;
	public static final int notification_bg_normal=0x7f07009f;
	public static final int notification_bg_normal_pressed=0x7f0700a0;
	public static final int notification_icon_background=0x7f0700a1;
	public static final int notification_template_icon_bg=0x7f0700a2;
	public static final int notification_template_icon_low_bg=0x7f0700a3;
	public static final int notification_tile_bg=0x7f0700a4;
	public static final int notify_panel_notification_icon_bg=0x7f0700a5;
	public static final int tl_background_gradient_brown=0x7f0700a6;
	public static final int tl_background_gradient_orange=0x7f0700a7;
	public static final int tl_background_gradient_silver=0x7f0700a8;
	public static final int tl_background_gradient_white=0x7f0700a9;
	public static final int tl_button_radial_red_to_orange=0x7f0700aa;
	public static final int tl_button_rectangle=0x7f0700ab;
	public static final int tl_button_rounded_rectangle=0x7f0700ac;
	public static final int tl_button_rounded_rectangle_blue=0x7f0700ad;
	public static final int tl_button_rounded_rectangle_red=0x7f0700ae;
	public static final int tl_image_rounded=0x7f0700af;
	public static final int tl_pushbutton_silver=0x7f0700b0;
}
