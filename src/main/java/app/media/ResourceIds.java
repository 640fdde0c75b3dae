/*
 * Holds a flat table of named int constants with no behavior of its own, so every value is read
 * only by code outside the class that names the field. The names fall into prefix groups such as
 * abc_, design_, dracula_, material_, mtrl_, ucrop_ and zhihu_. The values rise strictly in
 * declaration order and none repeats, but many neighbours have gaps between them. Most fields take
 * a literal initializer, while three zhihu_ fields are blank finals filled in by the static block,
 * which changes how other classes see those three.
 */
package app.media;

/**
 * Every member is static and the only constructor is private, so the class serves purely as a
 * namespace: callers write ResourceIds.name and never hold an instance.
 */
public final class ResourceIds {

    /**
     * A public static final int with a literal initializer is a compile-time constant, so classes
     * compiled against this one copy the number into their own bytecode instead of reading the
     * field. A changed value here reaches them only after they are recompiled as well. Such
     * constants can also appear as switch case labels and annotation element values.
     */
    public final static int abc_background_cache_hint_selector_material_dark = 2131099651;
    public final static int abc_background_cache_hint_selector_material_light = 2131099652;
    public final static int abc_btn_colored_borderless_text_material = 2131099653;
    public final static int abc_btn_colored_text_material = 2131099654;
    public final static int abc_color_highlight_material = 2131099655;
    public final static int abc_decor_view_status_guard = 2131099656;
    public final static int abc_decor_view_status_guard_light = 2131099657;
    public final static int abc_hint_foreground_material_dark = 2131099658;
    public final static int abc_hint_foreground_material_light = 2131099659;
    public final static int abc_primary_text_disable_only_material_dark = 2131099660;
    public final static int abc_primary_text_disable_only_material_light = 2131099661;
    public final static int abc_primary_text_material_dark = 2131099662;
    public final static int abc_primary_text_material_light = 2131099663;
    public final static int abc_search_url_text = 2131099664;
    public final static int abc_search_url_text_normal = 2131099665;
    public final static int abc_search_url_text_pressed = 2131099666;
    public final static int abc_search_url_text_selected = 2131099667;
    public final static int abc_secondary_text_material_dark = 2131099668;
    public final static int abc_secondary_text_material_light = 2131099669;
    public final static int abc_tint_btn_checkable = 2131099670;
    public final static int abc_tint_default = 2131099671;
    public final static int abc_tint_edittext = 2131099672;
    public final static int abc_tint_seek_thumb = 2131099673;
    public final static int abc_tint_spinner = 2131099674;
    public final static int abc_tint_switch_track = 2131099675;
    /**
     * Values are not always consecutive: abc_tint_switch_track is 2131099675 and
     * accent_material_dark is 2131099677, so 2131099676 has no name in this class. Code that walks
     * a numeric range, or that gets one value from another by adding an offset, can land on a
     * number that nothing here names.
     */
    public final static int accent_material_dark = 2131099677;
    public final static int accent_material_light = 2131099678;
    public final static int androidx_core_ripple_material_light = 2131099679;
    public final static int androidx_core_secondary_text_default_material_light = 2131099680;
    public final static int background_floating_material_dark = 2131099682;
    public final static int background_floating_material_light = 2131099683;
    public final static int background_material_dark = 2131099684;
    public final static int background_material_light = 2131099685;
    /**
     * Another gap: background_material_light is 2131099685 and
     * bright_foreground_disabled_material_dark is 2131099705, a step of 20. Any new entry must
     * differ from every value in the table, because nothing in the class checks for duplicates.
     */
    public final static int bright_foreground_disabled_material_dark = 2131099705;
    public final static int bright_foreground_disabled_material_light = 2131099706;
    public final static int bright_foreground_inverse_material_dark = 2131099707;
    public final static int bright_foreground_inverse_material_light = 2131099708;
    public final static int bright_foreground_material_dark = 2131099709;
    public final static int bright_foreground_material_light = 2131099710;
    public final static int button_material_dark = 2131099711;
    public final static int button_material_light = 2131099712;
    public final static int cardview_dark_background = 2131099713;
    public final static int cardview_light_background = 2131099714;
    public final static int cardview_shadow_end_color = 2131099715;
    public final static int cardview_shadow_start_color = 2131099716;
    public final static int checkbox_themeable_attribute_color = 2131099718;
    /**
     * This is the widest jump in the early part of the table: checkbox_themeable_attribute_color
     * is 2131099718 and design_bottom_navigation_shadow_color is 2131100164, a difference of 446.
     * Name order and value order still agree across the jump, so sorting on either key gives the
     * same sequence.
     */
    public final static int design_bottom_navigation_shadow_color = 2131100164;
    public final static int design_box_stroke_color = 2131100165;
    public final static int design_dark_default_color_background = 2131100166;
    public final static int design_dark_default_color_error = 2131100167;
    public final static int design_dark_default_color_on_background = 2131100168;
    public final static int design_dark_default_color_on_error = 2131100169;
    public final static int design_dark_default_color_on_primary = 2131100170;
    public final static int design_dark_default_color_on_secondary = 2131100171;
    public final static int design_dark_default_color_on_surface = 2131100172;
    public final static int design_dark_default_color_primary = 2131100173;
    public final static int design_dark_default_color_primary_dark = 2131100174;
    public final static int design_dark_default_color_primary_variant = 2131100175;
    public final static int design_dark_default_color_secondary = 2131100176;
    public final static int design_dark_default_color_secondary_variant = 2131100177;
    public final static int design_dark_default_color_surface = 2131100178;
    public final static int design_default_color_background = 2131100179;
    public final static int design_default_color_error = 2131100180;
    public final static int design_default_color_on_background = 2131100181;
    public final static int design_default_color_on_error = 2131100182;
    public final static int design_default_color_on_primary = 2131100183;
    public final static int design_default_color_on_secondary = 2131100184;
    public final static int design_default_color_on_surface = 2131100185;
    public final static int design_default_color_primary = 2131100186;
    public final static int design_default_color_primary_dark = 2131100187;
    public final static int design_default_color_primary_variant = 2131100188;
    public final static int design_default_color_secondary = 2131100189;
    public final static int design_default_color_secondary_variant = 2131100190;
    public final static int design_default_color_surface = 2131100191;
    public final static int design_error = 2131100192;
    public final static int design_fab_shadow_end_color = 2131100193;
    public final static int design_fab_shadow_mid_color = 2131100194;
    public final static int design_fab_shadow_start_color = 2131100195;
    public final static int design_fab_stroke_end_inner_color = 2131100196;
    public final static int design_fab_stroke_end_outer_color = 2131100197;
    public final static int design_fab_stroke_top_inner_color = 2131100198;
    public final static int design_fab_stroke_top_outer_color = 2131100199;
    public final static int design_icon_tint = 2131100200;
    public final static int design_snackbar_background_color = 2131100201;
    public final static int dim_foreground_disabled_material_dark = 2131100202;
    public final static int dim_foreground_disabled_material_light = 2131100203;
    public final static int dim_foreground_material_dark = 2131100204;
    public final static int dim_foreground_material_light = 2131100205;
    /**
     * The dracula_ group runs without gaps from 2131100219 to 2131100243, giving twenty-five
     * values for twenty-five names. It matches the zhihu_ group name for name, except that zhihu_
     * also has check_original_radio_disable.
     */
    public final static int dracula_album_divider = 2131100219;
    public final static int dracula_album_dropdown_count_text = 2131100220;
    public final static int dracula_album_dropdown_thumbnail_placeholder = 2131100221;
    public final static int dracula_album_dropdown_title_text = 2131100222;
    public final static int dracula_album_empty_view = 2131100223;
    public final static int dracula_album_popup_bg = 2131100224;
    public final static int dracula_album_selected_bg = 2131100225;
    public final static int dracula_bottom_toolbar_apply = 2131100226;
    public final static int dracula_bottom_toolbar_apply_text = 2131100227;
    public final static int dracula_bottom_toolbar_apply_text_disable = 2131100228;
    public final static int dracula_bottom_toolbar_bg = 2131100229;
    public final static int dracula_bottom_toolbar_preview = 2131100230;
    public final static int dracula_bottom_toolbar_preview_text = 2131100231;
    public final static int dracula_bottom_toolbar_preview_text_disable = 2131100232;
    public final static int dracula_capture = 2131100233;
    /**
     * Matching names in the two groups are not a fixed distance apart. dracula_capture
     * (2131100233) and zhihu_capture (2131100910) differ by 677, but this field (2131100234) and
     * zhihu_item_checkCircle_backgroundColor (2131100912) differ by 678. The extra step comes from
     * zhihu_check_original_radio_disable, which takes 2131100911 between them.
     */
    public final static int dracula_item_checkCircle_backgroundColor = 2131100234;
    public final static int dracula_item_checkCircle_borderColor = 2131100235;
    public final static int dracula_item_placeholder = 2131100236;
    public final static int dracula_page_bg = 2131100237;
    public final static int dracula_preview_bottom_toolbar_apply = 2131100238;
    public final static int dracula_preview_bottom_toolbar_apply_text = 2131100239;
    public final static int dracula_preview_bottom_toolbar_apply_text_disable = 2131100240;
    public final static int dracula_preview_bottom_toolbar_back_text = 2131100241;
    public final static int dracula_primary = 2131100242;
    public final static int dracula_primary_dark = 2131100243;
    /**
     * error_color_material_dark at 2131100249 comes six above dracula_primary_dark at 2131100243,
     * and nothing in this class takes the values in between.
     */
    public final static int error_color_material_dark = 2131100249;
    public final static int error_color_material_light = 2131100250;
    public final static int foreground_material_dark = 2131100254;
    public final static int foreground_material_light = 2131100255;
    public final static int highlighted_text_material_dark = 2131100273;
    public final static int highlighted_text_material_light = 2131100274;
    public final static int material_blue_grey_800 = 2131100295;
    public final static int material_blue_grey_900 = 2131100296;
    public final static int material_blue_grey_950 = 2131100297;
    public final static int material_deep_teal_200 = 2131100299;
    public final static int material_deep_teal_500 = 2131100300;
    public final static int material_grey_100 = 2131100301;
    public final static int material_grey_300 = 2131100302;
    /**
     * material_grey_50 (2131100303) comes after material_grey_300 (2131100302) because names are
     * ordered as text, not by their trailing number. The values follow that text order, so the
     * numeric suffix says nothing about which value is larger.
     */
    public final static int material_grey_50 = 2131100303;
    public final static int material_grey_600 = 2131100304;
    public final static int material_grey_800 = 2131100305;
    public final static int material_grey_850 = 2131100306;
    public final static int material_grey_900 = 2131100307;
    public final static int material_on_background_disabled = 2131100308;
    public final static int material_on_background_emphasis_high_type = 2131100309;
    public final static int material_on_background_emphasis_medium = 2131100310;
    public final static int material_on_primary_disabled = 2131100311;
    public final static int material_on_primary_emphasis_high_type = 2131100312;
    public final static int material_on_primary_emphasis_medium = 2131100313;
    public final static int material_on_surface_disabled = 2131100314;
    public final static int material_on_surface_emphasis_high_type = 2131100315;
    public final static int material_on_surface_emphasis_medium = 2131100316;
    public final static int material_on_surface_stroke = 2131100317;
    public final static int material_slider_active_tick_marks_color = 2131100318;
    public final static int material_slider_active_track_color = 2131100319;
    public final static int material_slider_halo_color = 2131100320;
    public final static int material_slider_inactive_tick_marks_color = 2131100321;
    public final static int material_slider_inactive_track_color = 2131100322;
    public final static int material_slider_thumb_color = 2131100323;
    public final static int mtrl_bottom_nav_colored_item_tint = 2131100343;
    public final static int mtrl_bottom_nav_colored_ripple_color = 2131100344;
    public final static int mtrl_bottom_nav_item_tint = 2131100345;
    public final static int mtrl_bottom_nav_ripple_color = 2131100346;
    public final static int mtrl_btn_bg_color_selector = 2131100347;
    public final static int mtrl_btn_ripple_color = 2131100348;
    public final static int mtrl_btn_stroke_color_selector = 2131100349;
    public final static int mtrl_btn_text_btn_bg_color_selector = 2131100350;
    public final static int mtrl_btn_text_btn_ripple_color = 2131100351;
    public final static int mtrl_btn_text_color_disabled = 2131100352;
    public final static int mtrl_btn_text_color_selector = 2131100353;
    public final static int mtrl_btn_transparent_bg_color = 2131100354;
    public final static int mtrl_calendar_item_stroke_color = 2131100355;
    public final static int mtrl_calendar_selected_range = 2131100356;
    public final static int mtrl_card_view_foreground = 2131100357;
    public final static int mtrl_card_view_ripple = 2131100358;
    public final static int mtrl_chip_background_color = 2131100359;
    public final static int mtrl_chip_close_icon_tint = 2131100360;
    public final static int mtrl_chip_surface_color = 2131100361;
    public final static int mtrl_chip_text_color = 2131100362;
    public final static int mtrl_choice_chip_background_color = 2131100363;
    public final static int mtrl_choice_chip_ripple_color = 2131100364;
    public final static int mtrl_choice_chip_text_color = 2131100365;
    public final static int mtrl_error = 2131100366;
    public final static int mtrl_fab_bg_color_selector = 2131100367;
    public final static int mtrl_fab_icon_text_color_selector = 2131100368;
    public final static int mtrl_fab_ripple_color = 2131100369;
    public final static int mtrl_filled_background_color = 2131100370;
    public final static int mtrl_filled_icon_tint = 2131100371;
    public final static int mtrl_filled_stroke_color = 2131100372;
    public final static int mtrl_indicator_text_color = 2131100373;
    public final static int mtrl_navigation_item_background_color = 2131100374;
    public final static int mtrl_navigation_item_icon_tint = 2131100375;
    public final static int mtrl_navigation_item_text_color = 2131100376;
    public final static int mtrl_on_primary_text_btn_text_color_selector = 2131100377;
    /**
     * The mtrl_ entries run without gaps from 2131100343 to 2131100377, then skip 2131100378
     * before this field at 2131100379.
     */
    public final static int mtrl_outlined_icon_tint = 2131100379;
    public final static int mtrl_outlined_stroke_color = 2131100380;
    public final static int mtrl_popupmenu_overlay_color = 2131100381;
    public final static int mtrl_scrim_color = 2131100382;
    public final static int mtrl_tabs_colored_ripple_color = 2131100383;
    public final static int mtrl_tabs_icon_color_selector = 2131100384;
    public final static int mtrl_tabs_icon_color_selector_colored = 2131100385;
    public final static int mtrl_tabs_legacy_text_color_selector = 2131100386;
    public final static int mtrl_tabs_ripple_color = 2131100387;
    public final static int mtrl_text_btn_text_color_selector = 2131100388;
    public final static int mtrl_textinput_default_box_stroke_color = 2131100389;
    public final static int mtrl_textinput_disabled_color = 2131100390;
    public final static int mtrl_textinput_filled_box_default_background_color = 2131100391;
    public final static int mtrl_textinput_focused_box_stroke_color = 2131100392;
    public final static int mtrl_textinput_hovered_box_stroke_color = 2131100393;
    public final static int notification_action_color_filter = 2131100397;
    public final static int notification_icon_bg_color = 2131100398;
    public final static int notification_material_background_media_default_color = 2131100399;
    /**
     * These two preview_ names carry no group prefix and simply sit in name order between
     * notification_ and primary_. There is a step of 16 from
     * notification_material_background_media_default_color at 2131100399.
     */
    public final static int preview_bottom_size = 2131100415;
    public final static int preview_bottom_toolbar_bg = 2131100416;
    public final static int primary_dark_material_dark = 2131100417;
    public final static int primary_dark_material_light = 2131100418;
    public final static int primary_material_dark = 2131100419;
    public final static int primary_material_light = 2131100420;
    public final static int primary_text_default_material_dark = 2131100421;
    public final static int primary_text_default_material_light = 2131100422;
    public final static int primary_text_disabled_material_dark = 2131100423;
    public final static int primary_text_disabled_material_light = 2131100424;
    public final static int radiobutton_themeable_attribute_color = 2131100468;
    public final static int ripple_material_dark = 2131100474;
    public final static int ripple_material_light = 2131100475;
    public final static int secondary_text_default_material_dark = 2131100483;
    public final static int secondary_text_default_material_light = 2131100484;
    public final static int secondary_text_disabled_material_dark = 2131100485;
    public final static int secondary_text_disabled_material_light = 2131100486;
    /**
     * The switch_thumb_ entries start 334 above secondary_text_disabled_material_light (2131100486
     * to 2131100820), the second wide gap in the table.
     */
    public final static int switch_thumb_disabled_material_dark = 2131100820;
    public final static int switch_thumb_disabled_material_light = 2131100821;
    public final static int switch_thumb_material_dark = 2131100822;
    public final static int switch_thumb_material_light = 2131100823;
    public final static int switch_thumb_normal_material_dark = 2131100824;
    public final static int switch_thumb_normal_material_light = 2131100825;
    public final static int test_mtrl_calendar_day = 2131100831;
    public final static int test_mtrl_calendar_day_selected = 2131100832;
    public final static int tooltip_background_dark = 2131100838;
    public final static int tooltip_background_light = 2131100839;
    /**
     * The ucrop_ entries are fourteen names with no gap between them. Only inside such a gapless
     * run can the last value be worked out from the first: 2131100856 + 14 - 1 = 2131100869.
     */
    public final static int ucrop_color_crop_background = 2131100856;
    public final static int ucrop_color_default_crop_frame = 2131100857;
    public final static int ucrop_color_default_crop_grid = 2131100858;
    public final static int ucrop_color_default_dimmed = 2131100859;
    public final static int ucrop_color_default_logo = 2131100860;
    public final static int ucrop_color_progress_wheel_line = 2131100861;
    public final static int ucrop_color_statusbar = 2131100862;
    public final static int ucrop_color_toolbar = 2131100863;
    public final static int ucrop_color_toolbar_widget = 2131100864;
    public final static int ucrop_color_widget = 2131100865;
    public final static int ucrop_color_widget_active = 2131100866;
    public final static int ucrop_color_widget_background = 2131100867;
    public final static int ucrop_color_widget_text = 2131100868;
    public final static int ucrop_scale_text_view_selector = 2131100869;
    /**
     * The zhihu_ group runs without gaps from 2131100896 to 2131100921, twenty-six values for
     * twenty-six names, counting the three filled in by the static block.
     */
    public final static int zhihu_album_divider = 2131100896;
    public final static int zhihu_album_dropdown_count_text = 2131100897;
    public final static int zhihu_album_dropdown_thumbnail_placeholder = 2131100898;
    public final static int zhihu_album_dropdown_title_text = 2131100899;
    public final static int zhihu_album_empty_view = 2131100900;
    public final static int zhihu_album_popup_bg = 2131100901;
    public final static int zhihu_album_selected_bg = 2131100902;
    public final static int zhihu_bottom_toolbar_apply = 2131100903;
    public final static int zhihu_bottom_toolbar_apply_text = 2131100904;
    public final static int zhihu_bottom_toolbar_apply_text_disable = 2131100905;
    public final static int zhihu_bottom_toolbar_bg = 2131100906;
    public final static int zhihu_bottom_toolbar_preview = 2131100907;
    public final static int zhihu_bottom_toolbar_preview_text = 2131100908;
    public final static int zhihu_bottom_toolbar_preview_text_disable = 2131100909;
    public final static int zhihu_capture = 2131100910;
    /**
     * This field and the next two are declared without an initializer, so the compiler requires
     * the static block to assign each exactly once; leaving one out or assigning it twice fails
     * compilation. They are not constant variables, so other classes read them from this class at
     * run time, which triggers its initialization. They cannot serve as switch case labels or
     * annotation values, and a changed value reaches callers without recompiling them.
     */
    public final static int zhihu_check_original_radio_disable;
    public final static int zhihu_item_checkCircle_backgroundColor;
    public final static int zhihu_item_checkCircle_borderColor;
    public final static int zhihu_item_placeholder = 2131100914;
    public final static int zhihu_page_bg = 2131100915;
    public final static int zhihu_preview_bottom_toolbar_apply = 2131100916;
    public final static int zhihu_preview_bottom_toolbar_apply_text = 2131100917;
    public final static int zhihu_preview_bottom_toolbar_apply_text_disable = 2131100918;
    public final static int zhihu_preview_bottom_toolbar_back_text = 2131100919;
    public final static int zhihu_primary = 2131100920;
    /**
     * zhihu_primary_dark holds the largest value, 2131100921, which is 16382726 below
     * Integer.MAX_VALUE. Adding any two values from this table therefore overflows int and gives a
     * negative number.
     */
    public final static int zhihu_primary_dark = 2131100921;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // The three assignments fill 2131100911 to 2131100913, closing the space between
        // zhihu_capture (2131100910) and zhihu_item_placeholder (2131100914) so that the zhihu_
        // run stays gapless. Their order inside the block does not matter, because no code reads
        // these fields while the block runs.
        zhihu_check_original_radio_disable = 2131100911;
        zhihu_item_checkCircle_backgroundColor = 2131100912;
        zhihu_item_checkCircle_borderColor = 2131100913;
    }

    /**
     * Empty and private, so no instance is ever created and the fields are reached only through
     * the class name.
     */
    private ResourceIds() {}
}
