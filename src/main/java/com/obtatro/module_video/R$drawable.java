/*
 * Maps drawable names to fixed int values for the com.obtatro.module_video package, in the shape
 * of an Android generated R table. Code can name a drawable in source and hand the int to platform
 * calls such as ImageView.setImageResource or Resources.getDrawable. It holds no mutable state and
 * runs no code: every member is a public static final int set from a hex literal, and the private
 * constructor leaves no way to create an instance. Callers read a field and pass its value on, and
 * the Android resource system, not this class, turns that int into a drawable at run time.
 */
package com.obtatro.module_video;

/**
 * The class is final and holds only static members, so no subclass or instance can alter or shadow
 * the table, and every lookup is a plain static field read such as R$drawable.photo. Each field is
 * a constant variable in the Java sense: static, final, primitive and initialised with a constant
 * expression. javac therefore copies its literal into every class that references it. A value
 * changed here reaches callers only after they are recompiled as well; a caller compiled against
 * the old table keeps passing the old int.
 */
public final class R$drawable {
  /**
   * This is the smallest value in the table. In decimal, as it shows up in a debugger or from
   * Integer.toString, 0x7f070028 is 2131165224: 0x7f070000 is 2130706432, and adding 0x28 (40)
   * gives 2131165224. Every value in this class shares the upper sixteen bits 0x7f07 and differs
   * only in the low sixteen bits, which run from 0x0028 here to 0x01cc on the last field. An int
   * that lacks the 0x7f07 prefix was therefore not taken from this table.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070028;

  public static final int abc_action_bar_item_background_material = 0x7f070029;

  public static final int abc_btn_borderless_material = 0x7f07002a;

  public static final int abc_btn_check_material = 0x7f07002b;

  public static final int abc_btn_check_material_anim = 0x7f07002c;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07002d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07002e;

  public static final int abc_btn_colored_material = 0x7f07002f;

  public static final int abc_btn_default_mtrl_shape = 0x7f070030;

  public static final int abc_btn_radio_material = 0x7f070031;

  public static final int abc_btn_radio_material_anim = 0x7f070032;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070033;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070034;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070035;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070036;

  public static final int abc_cab_background_internal_bg = 0x7f070037;

  public static final int abc_cab_background_top_material = 0x7f070038;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070039;

  public static final int abc_control_background_material = 0x7f07003a;

  public static final int abc_dialog_material_background = 0x7f07003b;

  public static final int abc_edit_text_material = 0x7f07003c;

  public static final int abc_ic_ab_back_material = 0x7f07003d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07003e;

  public static final int abc_ic_clear_material = 0x7f07003f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070040;

  public static final int abc_ic_go_search_api_material = 0x7f070041;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070042;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070043;

  public static final int abc_ic_menu_overflow_material = 0x7f070044;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070045;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070046;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070047;

  public static final int abc_ic_search_api_material = 0x7f070048;

  public static final int abc_ic_voice_search_api_material = 0x7f070049;

  public static final int abc_item_background_holo_dark = 0x7f07004a;

  public static final int abc_item_background_holo_light = 0x7f07004b;

  public static final int abc_list_divider_material = 0x7f07004c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07004d;

  public static final int abc_list_focused_holo = 0x7f07004e;

  public static final int abc_list_longpressed_holo = 0x7f07004f;

  public static final int abc_list_pressed_holo_dark = 0x7f070050;

  public static final int abc_list_pressed_holo_light = 0x7f070051;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070052;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070053;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070054;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070055;

  public static final int abc_list_selector_holo_dark = 0x7f070056;

  public static final int abc_list_selector_holo_light = 0x7f070057;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070058;

  public static final int abc_popup_background_mtrl_mult = 0x7f070059;

  public static final int abc_ratingbar_indicator_material = 0x7f07005a;

  public static final int abc_ratingbar_material = 0x7f07005b;

  public static final int abc_ratingbar_small_material = 0x7f07005c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07005d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07005f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070060;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070061;

  public static final int abc_seekbar_thumb_material = 0x7f070062;

  public static final int abc_seekbar_tick_mark_material = 0x7f070063;

  public static final int abc_seekbar_track_material = 0x7f070064;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070065;

  public static final int abc_spinner_textfield_background_material = 0x7f070066;

  public static final int abc_star_black_48dp = 0x7f070067;

  public static final int abc_star_half_black_48dp = 0x7f070068;

  public static final int abc_switch_thumb_material = 0x7f070069;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07006a;

  public static final int abc_tab_indicator_material = 0x7f07006b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07006c;

  public static final int abc_text_cursor_material = 0x7f07006d;

  public static final int abc_text_select_handle_left_mtrl = 0x7f07006e;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f07006f;

  public static final int abc_text_select_handle_right_mtrl = 0x7f070070;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070071;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070072;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070073;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070074;

  public static final int abc_textfield_search_material = 0x7f070075;

  public static final int abc_vector_test = 0x7f070076;

  public static final int alivc_beauty_default_bt_bg = 0x7f070077;

  public static final int alivc_beauty_default_bt_selected_bg = 0x7f070078;

  public static final int alivc_beauty_default_bt_selector = 0x7f070079;

  public static final int alivc_beauty_level_tab_checked = 0x7f07007a;

  public static final int alivc_beauty_seekbar_back_thumb_bg = 0x7f07007b;

  public static final int alivc_commen_dialog_progress_background_shape = 0x7f07007c;

  public static final int alivc_common_dialog_circle_progress_background = 0x7f07007d;

  public static final int alivc_common_rv_divider_gray_vertical = 0x7f07007e;

  public static final int alivc_dialog_bg = 0x7f07007f;

  public static final int alivc_dialog_bg_translucent = 0x7f070080;

  public static final int alivc_popup_arrow_down = 0x7f070081;

  public static final int alivc_popup_arrow_up = 0x7f070082;

  public static final int alivc_popup_bg = 0x7f070083;

  public static final int alivc_svide_bg_next_un = 0x7f070084;

  public static final int alivc_svideo_bg_next = 0x7f070085;

  public static final int alivc_svideo_bg_next_en = 0x7f070086;

  /**
   * Because these values are compile-time constants, they may serve as case labels in a switch on
   * an int, for example to branch on whichever drawable ID a view was last given. Two labels drawn
   * from this class can never clash. Going down the listing, every value is strictly greater than
   * the one before it, so no two fields share a value.
   */
  public static final int aliyun_svideo_ic_common_play = 0x7f070087;

  public static final int aliyun_svideo_ic_common_stop = 0x7f070088;

  public static final int aliyun_svideo_play_transform_selector = 0x7f070089;

  public static final int aliyun_svideo_snap_icon_complete = 0x7f07008a;

  public static final int aliyun_svideo_snap_icon_delete = 0x7f07008b;

  public static final int aliyun_svideo_snap_progressbar_drawable = 0x7f07008c;

  public static final int aliyun_svideo_snap_record_state_selector = 0x7f07008d;

  public static final int aliyun_svideo_snap_switch_beauty = 0x7f07008e;

  public static final int aliyun_svideo_snap_switch_camera = 0x7f07008f;

  public static final int aliyun_svideo_snap_switch_light_selector = 0x7f070090;

  public static final int aliyun_svideo_snap_transform_selector = 0x7f070091;

  /**
   * The values are not contiguous. The field above holds 0x7f070091 and this one holds 0x7f070093,
   * so 0x7f070092 belongs to no field here. Code must not walk the table by stepping an int and
   * assume each step lands on a named drawable. It should reference the fields it needs by name.
   */
  public static final int av_list_item_bg = 0x7f070093;

  public static final int av_list_item_fg = 0x7f070094;

  public static final int av_list_item_selector = 0x7f070095;

  public static final int av_loading_dialog_bg = 0x7f070096;

  public static final int av_loading_dialog_icon = 0x7f070097;

  public static final int av_progress_horizontal_shape = 0x7f070098;

  public static final int av_seekbar_drawable = 0x7f070099;

  public static final int av_toast_bg = 0x7f07009a;

  public static final int avd_hide_password = 0x7f07009b;

  public static final int avd_show_password = 0x7f07009c;

  public static final int back_seekbar_bg = 0x7f07009d;

  /**
   * This is another single-value gap. back_seekbar_bg holds 0x7f07009d and this field holds
   * 0x7f07009f, so 0x7f07009e is assigned to no field in this class.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f07009f;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700a0;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0700a1;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700a2;

  public static final int btn_radio_off_mtrl = 0x7f0700a3;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700a4;

  public static final int btn_radio_on_mtrl = 0x7f0700a5;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700a6;

  /**
   * A wider gap comes before this field. btn_radio_on_to_off_mtrl_animation holds 0x7f0700a6 and
   * this field holds 0x7f0700bb. The twenty values 0x7f0700a7 through 0x7f0700ba (0xba minus 0xa7
   * plus 1 equals 20) are assigned to no field here.
   */
  public static final int design_fab_background = 0x7f0700bb;

  public static final int design_ic_visibility = 0x7f0700bc;

  public static final int design_ic_visibility_off = 0x7f0700bd;

  public static final int design_password_eye = 0x7f0700be;

  public static final int design_snackbar_background = 0x7f0700bf;

  /**
   * Two values are skipped here. design_snackbar_background holds 0x7f0700bf and this field holds
   * 0x7f0700c2, leaving 0x7f0700c0 and 0x7f0700c1 without a field.
   */
  public static final int ic_actionbar_more = 0x7f0700c2;

  public static final int ic_arrow_back_black_24 = 0x7f0700c3;

  public static final int ic_av_action_bar_back = 0x7f0700c4;

  public static final int ic_av_action_bar_black_back = 0x7f0700c5;

  public static final int ic_av_actionbar_close = 0x7f0700c6;

  public static final int ic_av_actionbar_nav_collaps = 0x7f0700c7;

  public static final int ic_av_actionbar_nav_expand = 0x7f0700c8;

  public static final int ic_av_arrow_right = 0x7f0700c9;

  /**
   * Six values are skipped before this field. ic_av_arrow_right ends at 0x7f0700c9 and this one
   * starts at 0x7f0700d0, so 0xca through 0xcf have no name in this class.
   */
  public static final int ic_clear_black_24 = 0x7f0700d0;

  public static final int ic_clip_enhance_brightness = 0x7f0700d1;

  public static final int ic_clip_enhance_contrast = 0x7f0700d2;

  public static final int ic_clip_enhance_saturation = 0x7f0700d3;

  public static final int ic_clip_enhance_sharpness = 0x7f0700d4;

  public static final int ic_clip_enhance_vignetting = 0x7f0700d5;

  public static final int ic_clip_transition_circle = 0x7f0700d6;

  public static final int ic_clip_transition_fade = 0x7f0700d7;

  public static final int ic_clip_transition_fivestar = 0x7f0700d8;

  public static final int ic_clip_transition_shutter = 0x7f0700d9;

  public static final int ic_clip_transition_translate_down = 0x7f0700da;

  public static final int ic_clip_transition_translate_left = 0x7f0700db;

  public static final int ic_clip_transition_translate_right = 0x7f0700dc;

  public static final int ic_clip_transition_translate_up = 0x7f0700dd;

  public static final int ic_clock_black_24dp = 0x7f0700de;

  public static final int ic_editor_ae_bigdevil = 0x7f0700df;

  public static final int ic_editor_ae_dialect = 0x7f0700e0;

  public static final int ic_editor_ae_echo = 0x7f0700e1;

  public static final int ic_editor_ae_ktv = 0x7f0700e2;

  public static final int ic_editor_ae_lolita = 0x7f0700e3;

  public static final int ic_editor_ae_minions = 0x7f0700e4;

  public static final int ic_editor_ae_robot = 0x7f0700e5;

  public static final int ic_editor_ae_uncle = 0x7f0700e6;

  public static final int ic_editor_clip_reset = 0x7f0700e7;

  public static final int ic_editor_sub_panel_reset = 0x7f0700e8;

  public static final int ic_home_card_press_bord = 0x7f0700e9;

  public static final int ic_keyboard_black_24dp = 0x7f0700ea;

  public static final int ic_live_bendi = 0x7f0700eb;

  public static final int ic_live_interact = 0x7f0700ec;

  public static final int ic_live_push = 0x7f0700ed;

  public static final int ic_live_scan = 0x7f0700ee;

  public static final int ic_m3_chip_check = 0x7f0700ef;

  public static final int ic_m3_chip_checked_circle = 0x7f0700f0;

  public static final int ic_m3_chip_close = 0x7f0700f1;

  public static final int ic_main_grid_item_chakan = 0x7f0700f2;

  public static final int ic_main_grid_item_chakan2 = 0x7f0700f3;

  public static final int ic_main_live = 0x7f0700f4;

  public static final int ic_main_more = 0x7f0700f5;

  public static final int ic_main_player = 0x7f0700f6;

  public static final int ic_main_ugsv = 0x7f0700f7;

  public static final int ic_media_selected_close = 0x7f0700f8;

  public static final int ic_mtrl_checked_circle = 0x7f0700f9;

  public static final int ic_mtrl_chip_checked_black = 0x7f0700fa;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0700fb;

  public static final int ic_mtrl_chip_close_circle = 0x7f0700fc;

  public static final int ic_pk_interact = 0x7f0700fd;

  public static final int ic_player_chenjin = 0x7f0700fe;

  public static final int ic_player_laliu = 0x7f0700ff;

  public static final int ic_player_luping = 0x7f070100;

  public static final int ic_player_quanping = 0x7f070101;

  public static final int ic_player_xinxi = 0x7f070102;

  public static final int ic_player_zidingyi = 0x7f070103;

  public static final int ic_search_black_24 = 0x7f070104;

  public static final int ic_ugsv_editor = 0x7f070105;

  public static final int ic_ugsv_editor_select_bg = 0x7f070106;

  public static final int ic_ugsv_more = 0x7f070107;

  public static final int ic_ugsv_music_download = 0x7f070108;

  public static final int ic_ugsv_music_placeholder = 0x7f070109;

  public static final int ic_ugsv_music_reset = 0x7f07010a;

  public static final int ic_ugsv_music_reset_disabled = 0x7f07010b;

  public static final int ic_ugsv_music_yinfu = 0x7f07010c;

  public static final int ic_ugsv_recorder = 0x7f07010d;

  public static final int ic_ugsv_recorder_beauty = 0x7f07010e;

  public static final int ic_ugsv_recorder_camera = 0x7f07010f;

  public static final int ic_ugsv_recorder_cancel = 0x7f070110;

  public static final int ic_ugsv_recorder_chooser_clear = 0x7f070111;

  public static final int ic_ugsv_recorder_chooser_download = 0x7f070112;

  public static final int ic_ugsv_recorder_chooser_seleted = 0x7f070113;

  public static final int ic_ugsv_recorder_countdown = 0x7f070114;

  public static final int ic_ugsv_recorder_delete = 0x7f070115;

  public static final int ic_ugsv_recorder_effects = 0x7f070116;

  public static final int ic_ugsv_recorder_filter = 0x7f070117;

  public static final int ic_ugsv_recorder_finish = 0x7f070118;

  /**
   * ic_ugsv_recorder_flash_off (0x7f070119) and ic_ugsv_recorder_flash_on (0x7f07011a) happen to
   * sit on adjacent values. Nothing in the class ties one to the other beyond those two literals.
   * Code that toggles between them should name both fields rather than add or subtract 1.
   * Arithmetic on the int would silently pick some other drawable if either value changed.
   */
  public static final int ic_ugsv_recorder_flash_off = 0x7f070119;

  public static final int ic_ugsv_recorder_flash_on = 0x7f07011a;

  public static final int ic_ugsv_recorder_focus = 0x7f07011b;

  public static final int ic_ugsv_recorder_music = 0x7f07011c;

  public static final int ic_ugsv_recorder_music_off = 0x7f07011d;

  public static final int ic_ugsv_recorder_props = 0x7f07011e;

  public static final int ic_ugsv_recorder_ratio_1_1 = 0x7f07011f;

  public static final int ic_ugsv_recorder_ratio_1_1_off = 0x7f070120;

  public static final int ic_ugsv_recorder_ratio_3_4 = 0x7f070121;

  public static final int ic_ugsv_recorder_ratio_3_4_off = 0x7f070122;

  public static final int ic_ugsv_recorder_ratio_9_16 = 0x7f070123;

  public static final int ic_ugsv_recorder_ratio_9_16_off = 0x7f070124;

  /**
   * The three record-button constants occupy 0x7f070125, 0x7f070126 and 0x7f070127 in that order.
   * A chooser that maps a recorder state to one of them needs an explicit table or switch over the
   * three field names. An offset from the first one gives no such guarantee.
   */
  public static final int ic_ugsv_recorder_record_btn = 0x7f070125;

  public static final int ic_ugsv_recorder_record_btn_longpress = 0x7f070126;

  public static final int ic_ugsv_recorder_record_btn_recording = 0x7f070127;

  public static final int ic_ugsv_recorder_reset = 0x7f070128;

  public static final int ic_ugsv_recorder_reset_off = 0x7f070129;

  public static final int ic_ugsv_recorder_takephoto = 0x7f07012a;

  public static final int ic_ugsv_template = 0x7f07012b;

  public static final int ic_ugsv_videocrop = 0x7f07012c;

  public static final int icon_big_eye = 0x7f07012d;

  public static final int icon_buffing = 0x7f07012e;

  public static final int icon_checkpink = 0x7f07012f;

  public static final int icon_reset = 0x7f070130;

  public static final int icon_ruddy = 0x7f070131;

  public static final int icon_short_jaw = 0x7f070132;

  public static final int icon_thin_face = 0x7f070133;

  public static final int icon_whitening = 0x7f070134;

  public static final int isb_indicator_rounded_corners = 0x7f070135;

  public static final int isb_indicator_square_corners = 0x7f070136;

  /**
   * A single value is skipped here. isb_indicator_square_corners holds 0x7f070136 and this field
   * holds 0x7f070138, so 0x7f070137 has no field.
   */
  public static final int m3_appbar_background = 0x7f070138;

  /**
   * m3_avd_hide_password (0x7f070139) and avd_hide_password (0x7f07009b) share every word after
   * the prefix but are separate constants with separate values. The same holds for the show and
   * password_eye pairs. Both spellings compile, so a reference that drops or adds the prefix
   * selects the other drawable without any error.
   */
  public static final int m3_avd_hide_password = 0x7f070139;

  public static final int m3_avd_show_password = 0x7f07013a;

  public static final int m3_password_eye = 0x7f07013b;

  public static final int m3_popupmenu_background_overlay = 0x7f07013c;

  public static final int m3_radiobutton_ripple = 0x7f07013d;

  public static final int m3_selection_control_ripple = 0x7f07013e;

  public static final int m3_tabs_background = 0x7f07013f;

  public static final int m3_tabs_line_indicator = 0x7f070140;

  public static final int m3_tabs_rounded_line_indicator = 0x7f070141;

  public static final int m3_tabs_transparent_background = 0x7f070142;

  public static final int material_cursor_drawable = 0x7f070143;

  public static final int material_ic_calendar_black_24dp = 0x7f070144;

  public static final int material_ic_clear_black_24dp = 0x7f070145;

  public static final int material_ic_edit_black_24dp = 0x7f070146;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070147;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070148;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070149;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07014a;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f07014b;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f07014c;

  public static final int mtrl_bottomsheet_drag_handle = 0x7f07014d;

  public static final int mtrl_checkbox_button = 0x7f07014e;

  /**
   * mtrl_checkbox_button_checked_unchecked (0x7f07014f) and mtrl_checkbox_button_unchecked_checked
   * (0x7f070157) differ only in word order, yet they are distinct fields with distinct values.
   * Swapping the order in a reference still compiles and quietly yields the other drawable. The
   * same caution applies to the icon variants below them.
   */
  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f07014f;

  public static final int mtrl_checkbox_button_icon = 0x7f070150;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f070151;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f070152;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f070153;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f070154;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f070155;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f070156;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f070157;

  public static final int mtrl_dialog_background = 0x7f070158;

  public static final int mtrl_dropdown_arrow = 0x7f070159;

  public static final int mtrl_ic_arrow_drop_down = 0x7f07015a;

  public static final int mtrl_ic_arrow_drop_up = 0x7f07015b;

  public static final int mtrl_ic_cancel = 0x7f07015c;

  public static final int mtrl_ic_check_mark = 0x7f07015d;

  public static final int mtrl_ic_checkbox_checked = 0x7f07015e;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f07015f;

  public static final int mtrl_ic_error = 0x7f070160;

  public static final int mtrl_ic_indeterminate = 0x7f070161;

  public static final int mtrl_navigation_bar_item_background = 0x7f070162;

  public static final int mtrl_popupmenu_background = 0x7f070163;

  public static final int mtrl_popupmenu_background_overlay = 0x7f070164;

  public static final int mtrl_switch_thumb = 0x7f070165;

  public static final int mtrl_switch_thumb_checked = 0x7f070166;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f070167;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f070168;

  public static final int mtrl_switch_thumb_pressed = 0x7f070169;

  /**
   * The mtrl_switch_thumb_ family fills ten consecutive values, 0x7f070165 through 0x7f07016e.
   * Pairs such as _checked_pressed (0x7f070167) and _pressed_checked (0x7f07016a) name different
   * constants. A state-to-thumb mapping must pick each field by its exact name, because a reversed
   * word order is still a valid field here.
   */
  public static final int mtrl_switch_thumb_pressed_checked = 0x7f07016a;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f07016b;

  public static final int mtrl_switch_thumb_unchecked = 0x7f07016c;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f07016d;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f07016e;

  public static final int mtrl_switch_track = 0x7f07016f;

  public static final int mtrl_switch_track_decoration = 0x7f070170;

  public static final int mtrl_tabs_default_indicator = 0x7f070171;

  public static final int navigation_empty_icon = 0x7f070172;

  public static final int notification_action_background = 0x7f070173;

  public static final int notification_bg = 0x7f070174;

  public static final int notification_bg_low = 0x7f070175;

  public static final int notification_bg_low_normal = 0x7f070176;

  public static final int notification_bg_low_pressed = 0x7f070177;

  public static final int notification_bg_normal = 0x7f070178;

  public static final int notification_bg_normal_pressed = 0x7f070179;

  public static final int notification_icon_background = 0x7f07017a;

  public static final int notification_template_icon_bg = 0x7f07017b;

  public static final int notification_template_icon_low_bg = 0x7f07017c;

  public static final int notification_tile_bg = 0x7f07017d;

  public static final int notify_panel_notification_icon_bg = 0x7f07017e;

  /**
   * A single value is skipped before this field. notify_panel_notification_icon_bg holds
   * 0x7f07017e and this field holds 0x7f070180, so 0x7f07017f belongs to no field.
   */
  public static final int photo = 0x7f070180;

  /**
   * This is the largest gap in the table. photo holds 0x7f070180 and this field holds 0x7f0701c1.
   * The sixty-four values 0x7f070181 through 0x7f0701c0 (0x1c0 minus 0x181 plus 1 equals 0x40) are
   * assigned to no field in this class.
   */
  public static final int test_level_drawable = 0x7f0701c1;

  /**
   * A single value is skipped here. test_level_drawable holds 0x7f0701c1 and this field holds
   * 0x7f0701c3, leaving 0x7f0701c2 without a name.
   */
  public static final int tooltip_frame_dark = 0x7f0701c3;

  public static final int tooltip_frame_light = 0x7f0701c4;

  public static final int ugsv_editor_clip_check = 0x7f0701c5;

  public static final int ugsv_editor_clip_uncheck = 0x7f0701c6;

  public static final int ugsv_recorder_paster_item_selector = 0x7f0701c7;

  public static final int ugsv_recorder_rate_bar_bg = 0x7f0701c8;

  public static final int ugsv_recorder_rate_bar_btn_bg = 0x7f0701c9;

  public static final int ugsv_recorder_rate_bar_btn_bg_select = 0x7f0701ca;

  public static final int ugsv_video_filter_reset = 0x7f0701cb;

  /**
   * This is the largest value in the table; 0x7f0701cc is 2131165644 in decimal (2130706432 plus
   * 0x1cc, or 460). The range from 0x7f070028 to this value spans 421 ints (0x1cc minus 0x28 plus
   * 1). The class declares 324 fields, so 97 ints inside the range belong to no field here. A
   * field added to this class must take a value none of the others holds. Otherwise two names
   * would stand for the same int, and a switch using both as labels would no longer compile.
   */
  public static final int ugsv_video_filter_seleted = 0x7f0701cc;

  /**
   * With no other constructor declared, this private no-argument constructor stops the compiler
   * from generating a public default one. Outside code therefore cannot write new R$drawable().
   * Nothing inside the class calls it either, so the table exists only as static fields and never
   * as an object.
   */
  private R$drawable() {}
}
