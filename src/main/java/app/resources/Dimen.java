/*
 * Holds a table of fixed int identifiers, one named public static final field per dimension entry,
 * read elsewhere by name. Most fields get their value where they are declared, so javac treats
 * them as compile-time constants and copies the number into each class that uses them. The twelve
 * fields with no initializer are blank finals that the static block at the end fills in, so they
 * are read from this class at run time instead. Across both kinds, values rise with the
 * alphabetical order of the names, and the static-block values fill the gaps between the declared
 * ones.
 */
package app.resources;

/**
 * Final with only static members, so callers reach every value as Dimen.name without an instance,
 * and no subclass can add or hide an entry.
 */
public final class Dimen {
	/**
	 * A field initialized here with a literal is a constant expression, so callers compile the
	 * number itself into their own code, and changing a value here has no effect on them until
	 * they are recompiled.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f070006;
	public static final int abc_action_bar_content_inset_with_nav = 0x7f070007;
	public static final int abc_action_bar_default_height_material = 0x7f070008;
	public static final int abc_action_bar_default_padding_end_material = 0x7f070009;
	public static final int abc_action_bar_default_padding_start_material = 0x7f07000a;
	public static final int abc_action_bar_elevation_material = 0x7f07000b;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000c;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000d;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000e;
	/**
	 * No initializer here: this field and the next are assigned in the static block, so they are
	 * not constant expressions, cannot serve as switch case labels or annotation values, and any
	 * read from another class first forces this class to initialize.
	 */
	public static final int abc_action_bar_stacked_max_height;
	public static final int abc_action_bar_stacked_tab_max_width;
	/**
	 * Numbering resumes after the static-block pair, which takes 0x7f07000f and 0x7f070010,
	 * between overflow_padding_start at 0x7f07000e and this 0x7f070011.
	 */
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070011;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070012;
	public static final int abc_action_button_min_height_material = 0x7f070013;
	public static final int abc_action_button_min_width_material = 0x7f070014;
	public static final int abc_action_button_min_width_overflow_material = 0x7f070015;
	public static final int abc_alert_dialog_button_bar_height = 0x7f070016;
	public static final int abc_alert_dialog_button_dimen = 0x7f070017;
	public static final int abc_button_inset_horizontal_material = 0x7f070018;
	public static final int abc_button_inset_vertical_material = 0x7f070019;
	public static final int abc_button_padding_horizontal_material = 0x7f07001a;
	public static final int abc_button_padding_vertical_material = 0x7f07001b;
	/**
	 * This pair is assigned 0x7f07001c and 0x7f07001d in the static block, between
	 * abc_button_padding_vertical_material at 0x7f07001b and abc_control_corner_material at
	 * 0x7f07001e.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	public static final int abc_config_prefDialogWidth;
	/**
	 * Declared values continue consecutively from 0x7f07001e through 0x7f07002e, with no blank
	 * finals in between.
	 */
	public static final int abc_control_corner_material = 0x7f07001e;
	public static final int abc_control_inset_material = 0x7f07001f;
	public static final int abc_control_padding_material = 0x7f070020;
	public static final int abc_dialog_corner_radius_material = 0x7f070021;
	public static final int abc_dialog_fixed_height_major = 0x7f070022;
	public static final int abc_dialog_fixed_height_minor = 0x7f070023;
	public static final int abc_dialog_fixed_width_major = 0x7f070024;
	public static final int abc_dialog_fixed_width_minor = 0x7f070025;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070026;
	public static final int abc_dialog_list_padding_top_no_title = 0x7f070027;
	public static final int abc_dialog_min_width_major = 0x7f070028;
	public static final int abc_dialog_min_width_minor = 0x7f070029;
	public static final int abc_dialog_padding_material = 0x7f07002a;
	public static final int abc_dialog_padding_top_material = 0x7f07002b;
	public static final int abc_dialog_title_divider_material = 0x7f07002c;
	public static final int abc_disabled_alpha_material_dark = 0x7f07002d;
	public static final int abc_disabled_alpha_material_light = 0x7f07002e;
	/**
	 * Both dropdown fields are set later to 0x7f07002f and 0x7f070030, so the declared
	 * abc_dropdownitem_text_padding_right at 0x7f070031 follows them directly.
	 */
	public static final int abc_dropdownitem_icon_width;
	public static final int abc_dropdownitem_text_padding_left;
	public static final int abc_dropdownitem_text_padding_right = 0x7f070031;
	public static final int abc_edit_text_inset_bottom_material = 0x7f070032;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f070033;
	public static final int abc_edit_text_inset_top_material = 0x7f070034;
	public static final int abc_floating_window_z = 0x7f070035;
	public static final int abc_list_item_height_large_material = 0x7f070036;
	public static final int abc_list_item_height_material = 0x7f070037;
	public static final int abc_list_item_height_small_material = 0x7f070038;
	public static final int abc_list_item_padding_horizontal_material = 0x7f070039;
	public static final int abc_panel_menu_list_width = 0x7f07003a;
	public static final int abc_progress_bar_height_material = 0x7f07003b;
	/**
	 * Search-view sizes come from the static block as 0x7f07003c and 0x7f07003d, between
	 * 0x7f07003b above and 0x7f07003e below.
	 */
	public static final int abc_search_view_preferred_height;
	public static final int abc_search_view_preferred_width;
	public static final int abc_seekbar_track_background_height_material = 0x7f07003e;
	public static final int abc_seekbar_track_progress_height_material = 0x7f07003f;
	public static final int abc_select_dialog_padding_start_material = 0x7f070040;
	public static final int abc_switch_padding = 0x7f070041;
	public static final int abc_text_size_body_1_material = 0x7f070042;
	public static final int abc_text_size_body_2_material = 0x7f070043;
	public static final int abc_text_size_button_material = 0x7f070044;
	public static final int abc_text_size_caption_material = 0x7f070045;
	public static final int abc_text_size_display_1_material = 0x7f070046;
	public static final int abc_text_size_display_2_material = 0x7f070047;
	public static final int abc_text_size_display_3_material = 0x7f070048;
	public static final int abc_text_size_display_4_material = 0x7f070049;
	public static final int abc_text_size_headline_material = 0x7f07004a;
	public static final int abc_text_size_large_material = 0x7f07004b;
	public static final int abc_text_size_medium_material = 0x7f07004c;
	public static final int abc_text_size_menu_header_material = 0x7f07004d;
	public static final int abc_text_size_menu_material = 0x7f07004e;
	public static final int abc_text_size_small_material = 0x7f07004f;
	public static final int abc_text_size_subhead_material = 0x7f070050;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f070051;
	public static final int abc_text_size_title_material = 0x7f070052;
	public static final int abc_text_size_title_material_toolbar = 0x7f070053;
	/**
	 * The compat_ group starts a new run at 0x7f07005b instead of continuing from 0x7f070053;
	 * nothing here requires values to be consecutive, only distinct names.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f07005b;
	public static final int compat_button_inset_vertical_material = 0x7f07005c;
	public static final int compat_button_padding_horizontal_material = 0x7f07005d;
	public static final int compat_button_padding_vertical_material = 0x7f07005e;
	public static final int compat_control_corner_material = 0x7f07005f;
	public static final int compat_notification_large_icon_max_height = 0x7f070060;
	public static final int compat_notification_large_icon_max_width = 0x7f070061;
	/**
	 * The prefix-free alpha and notification entries keep the same rule: each value is larger than
	 * the one before it in name order.
	 */
	public static final int disabled_alpha_material_dark = 0x7f07008e;
	public static final int disabled_alpha_material_light = 0x7f07008f;
	public static final int highlight_alpha_material_colored = 0x7f070099;
	public static final int highlight_alpha_material_dark = 0x7f07009a;
	public static final int highlight_alpha_material_light = 0x7f07009b;
	public static final int hint_alpha_material_dark = 0x7f07009c;
	public static final int hint_alpha_material_light = 0x7f07009d;
	public static final int hint_pressed_alpha_material_dark = 0x7f07009e;
	public static final int hint_pressed_alpha_material_light = 0x7f07009f;
	public static final int notification_action_icon_size = 0x7f0700d6;
	public static final int notification_action_text_size = 0x7f0700d7;
	public static final int notification_big_circle_margin = 0x7f0700d8;
	public static final int notification_content_margin_start = 0x7f0700d9;
	public static final int notification_large_icon_height = 0x7f0700da;
	public static final int notification_large_icon_width = 0x7f0700db;
	public static final int notification_main_column_padding_top = 0x7f0700dc;
	public static final int notification_media_narrow_margin = 0x7f0700dd;
	public static final int notification_right_icon_size = 0x7f0700de;
	public static final int notification_right_side_padding_top = 0x7f0700df;
	public static final int notification_small_icon_background_padding = 0x7f0700e0;
	public static final int notification_small_icon_size_as_large = 0x7f0700e1;
	public static final int notification_subtext_size = 0x7f0700e2;
	public static final int notification_top_pad = 0x7f0700e3;
	public static final int notification_top_pad_large_text = 0x7f0700e4;
	/**
	 * The tooltip entries mix declared and blank finals, so their values interleave: declared
	 * 0x7f0700f8 to 0x7f0700fa, static 0x7f0700fb and 0x7f0700fc, declared 0x7f0700fd, then static
	 * 0x7f0700fe and 0x7f0700ff.
	 */
	public static final int tooltip_corner_radius = 0x7f0700f8;
	public static final int tooltip_horizontal_padding = 0x7f0700f9;
	public static final int tooltip_margin = 0x7f0700fa;
	public static final int tooltip_precise_anchor_extra_offset;
	public static final int tooltip_precise_anchor_threshold;
	public static final int tooltip_vertical_padding = 0x7f0700fd;
	public static final int tooltip_y_offset_non_touch;
	public static final int tooltip_y_offset_touch;

	static {
		// Runs once, when the class is first initialized; Java requires each blank final above to
		// be assigned exactly once here, so deleting a line or assigning a field twice stops
		// compilation, and readers in other classes always see these values, never the default
		// zero.
		abc_action_bar_stacked_max_height = 0x7f07000f;
		abc_action_bar_stacked_tab_max_width = 0x7f070010;
		abc_cascading_menus_min_smallest_width = 0x7f07001c;
		abc_config_prefDialogWidth = 0x7f07001d;
		abc_dropdownitem_icon_width = 0x7f07002f;
		abc_dropdownitem_text_padding_left = 0x7f070030;
		abc_search_view_preferred_height = 0x7f07003c;
		abc_search_view_preferred_width = 0x7f07003d;
		// The four tooltip assignments supply 0x7f0700fb to 0x7f0700ff apart from 0x7f0700fd,
		// which belongs to the declared tooltip_vertical_padding.
		tooltip_precise_anchor_extra_offset = 0x7f0700fb;
		tooltip_precise_anchor_threshold = 0x7f0700fc;
		tooltip_y_offset_non_touch = 0x7f0700fe;
		tooltip_y_offset_touch = 0x7f0700ff;
	}
}
