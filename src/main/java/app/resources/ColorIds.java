/*
 * Holds integer ids for color resources as public static final int constants, grouped in one class
 * that cannot be instantiated, so code reads them as ColorIds.name without creating an object.
 * Nearly all of the ids are hex literals that share the same upper 16 bits and mostly rise in file
 * order, with gaps between some neighbours. Some names differ only by letter case or by a short
 * prefix, for example color_43D06B and color_43d06b, or colo_67B6FF and color_67B6FF, and each of
 * these carries its own distinct id. The Javadoc text above a field repeats the field's name and
 * says nothing about its value.
 */
package app.resources;

/**
 * Color resource ids.
 */
public final class ColorIds {

    /**
     * The private constructor is the only constructor, so no instance can be created. Together
     * with the final class modifier it keeps the class a pure holder of static constants. Every
     * member is reached through the class name.
     */
    private ColorIds() {
    }

    /**
     * 内容文字颜色
     */
    public static final int _xpopup_content_color = 0x7f060000;

    /**
     * _xpopup_list_divider
     */
    public static final int _xpopup_list_divider = 0x7f060001;

    /**
     * 标题文字颜色
     */
    public static final int _xpopup_title_color = 0x7f060002;

    /**
     * abc_background_cache_hint_selector_material_dark
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060003;

    /**
     * abc_background_cache_hint_selector_material_light
     */
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060004;

    /**
     * abc_btn_colored_borderless_text_material
     */
    public static final int abc_btn_colored_borderless_text_material = 0x7f060005;

    /**
     * abc_btn_colored_text_material
     */
    public static final int abc_btn_colored_text_material = 0x7f060006;

    /**
     * abc_color_highlight_material
     */
    public static final int abc_color_highlight_material = 0x7f060007;

    /**
     * abc_decor_view_status_guard
     */
    public static final int abc_decor_view_status_guard = 0x7f060008;

    /**
     * abc_decor_view_status_guard_light
     */
    public static final int abc_decor_view_status_guard_light = 0x7f060009;

    /**
     * abc_hint_foreground_material_dark
     */
    public static final int abc_hint_foreground_material_dark = 0x7f06000a;

    /**
     * abc_hint_foreground_material_light
     */
    public static final int abc_hint_foreground_material_light = 0x7f06000b;

    /**
     * abc_primary_text_disable_only_material_dark
     */
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000c;

    /**
     * abc_primary_text_disable_only_material_light
     */
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000d;

    /**
     * abc_primary_text_material_dark
     */
    public static final int abc_primary_text_material_dark = 0x7f06000e;

    /**
     * abc_primary_text_material_light
     */
    public static final int abc_primary_text_material_light = 0x7f06000f;

    /**
     * abc_search_url_text
     */
    public static final int abc_search_url_text = 0x7f060010;

    /**
     * abc_search_url_text_normal
     */
    public static final int abc_search_url_text_normal = 0x7f060011;

    /**
     * abc_search_url_text_pressed
     */
    public static final int abc_search_url_text_pressed = 0x7f060012;

    /**
     * abc_search_url_text_selected
     */
    public static final int abc_search_url_text_selected = 0x7f060013;

    /**
     * abc_secondary_text_material_dark
     */
    public static final int abc_secondary_text_material_dark = 0x7f060014;

    /**
     * abc_secondary_text_material_light
     */
    public static final int abc_secondary_text_material_light = 0x7f060015;

    /**
     * abc_tint_btn_checkable
     */
    public static final int abc_tint_btn_checkable = 0x7f060016;

    /**
     * abc_tint_default
     */
    public static final int abc_tint_default = 0x7f060017;

    /**
     * abc_tint_edittext
     */
    public static final int abc_tint_edittext = 0x7f060018;

    /**
     * abc_tint_seek_thumb
     */
    public static final int abc_tint_seek_thumb = 0x7f060019;

    /**
     * abc_tint_spinner
     */
    public static final int abc_tint_spinner = 0x7f06001a;

    /**
     * abc_tint_switch_track
     */
    public static final int abc_tint_switch_track = 0x7f06001b;

    /**
     * accent_material_dark
     */
    public static final int accent_material_dark = 0x7f06001d;

    /**
     * accent_material_light
     */
    public static final int accent_material_light = 0x7f06001e;

    /**
     * androidx_core_ripple_material_light
     */
    public static final int androidx_core_ripple_material_light = 0x7f06001f;

    /**
     * androidx_core_secondary_text_default_material_light
     */
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060020;

    /**
     * background
     */
    public static final int background = 0x7f060021;

    /**
     * background_floating_material_dark
     */
    public static final int background_floating_material_dark = 0x7f060022;

    /**
     * background_floating_material_light
     */
    public static final int background_floating_material_light = 0x7f060023;

    /**
     * background_material_dark
     */
    public static final int background_material_dark = 0x7f060024;

    /**
     * background_material_light
     */
    public static final int background_material_light = 0x7f060025;

    /**
     * bg_color
     */
    public static final int bg_color = 0x7f060026;

    /**
     * bg_fd5b5b
     */
    public static final int bg_fd5b5b = 0x7f060028;

    /**
     * bg_fff5e4
     */
    public static final int bg_fff5e4 = 0x7f060029;

    /**
     * bg_fff998
     */
    public static final int bg_fff998 = 0x7f06002a;

    /**
     * bg_gray_f8
     */
    public static final int bg_gray_f8 = 0x7f06002b;

    /**
     * bg_grey
     */
    public static final int bg_grey = 0x7f06002c;

    /**
     * bg_index_sub_tab_layout_text
     */
    public static final int bg_index_sub_tab_layout_text = 0x7f06002d;

    /**
     * bg_line
     */
    public static final int bg_line = 0x7f06002f;

    /**
     * bg_main
     */
    public static final int bg_main = 0x7f060030;

    /**
     * bg_material_sub_tab_layout_text
     */
    public static final int bg_material_sub_tab_layout_text = 0x7f060031;

    /**
     * bg_tab_text_color
     */
    public static final int bg_tab_text_color = 0x7f060033;

    /**
     * black
     */
    public static final int black = 0x7f060034;

    /**
     * black_00
     */
    public static final int black_00 = 0x7f060035;

    /**
     * black_0b0b0d
     */
    public static final int black_0b0b0d = 0x7f060036;

    /**
     * black_alpha_05
     */
    public static final int black_alpha_05 = 0x7f060037;

    /**
     * border_color
     */
    public static final int border_color = 0x7f060038;

    /**
     * bright_foreground_disabled_material_dark
     */
    public static final int bright_foreground_disabled_material_dark = 0x7f060039;

    /**
     * bright_foreground_disabled_material_light
     */
    public static final int bright_foreground_disabled_material_light = 0x7f06003a;

    /**
     * bright_foreground_inverse_material_dark
     */
    public static final int bright_foreground_inverse_material_dark = 0x7f06003b;

    /**
     * bright_foreground_inverse_material_light
     */
    public static final int bright_foreground_inverse_material_light = 0x7f06003c;

    /**
     * bright_foreground_material_dark
     */
    public static final int bright_foreground_material_dark = 0x7f06003d;

    /**
     * bright_foreground_material_light
     */
    public static final int bright_foreground_material_light = 0x7f06003e;

    /**
     * button_material_dark
     */
    public static final int button_material_dark = 0x7f06003f;

    /**
     * button_material_light
     */
    public static final int button_material_light = 0x7f060040;

    /**
     * cardview_dark_background
     */
    public static final int cardview_dark_background = 0x7f060041;

    /**
     * cardview_light_background
     */
    public static final int cardview_light_background = 0x7f060042;

    /**
     * cardview_shadow_end_color
     */
    public static final int cardview_shadow_end_color = 0x7f060043;

    /**
     * cardview_shadow_start_color
     */
    public static final int cardview_shadow_start_color = 0x7f060044;

    /**
     * cc
     */
    public static final int cc = 0x7f060045;

    /**
     * checkbox_themeable_attribute_color
     */
    public static final int checkbox_themeable_attribute_color = 0x7f060046;

    /**
     * colo_2857CF
     */
    public static final int colo_2857CF = 0x7f060048;

    /**
     * colo_3888FF
     */
    public static final int colo_3888FF = 0x7f060049;

    /**
     * colo_67B6FF
     */
    public static final int colo_67B6FF = 0x7f06004a;

    /**
     * colo_A4D3FF
     */
    public static final int colo_A4D3FF = 0x7f06004b;

    /**
     * colo_B6BFCE
     */
    public static final int colo_B6BFCE = 0x7f06004c;

    /**
     * color88c31c
     */
    public static final int color88c31c = 0x7f06004d;

    /**
     * colorAccent
     */
    public static final int colorAccent = 0x7f06004e;

    /**
     * colorF04141
     */
    public static final int colorF04141 = 0x7f06004f;

    /**
     * colorFF6D6A
     */
    public static final int colorFF6D6A = 0x7f060050;

    /**
     * colorFFA03B
     */
    public static final int colorFFA03B = 0x7f060051;

    /**
     * colorGreen
     */
    public static final int colorGreen = 0x7f060052;

    /**
     * colorPrimary
     */
    public static final int colorPrimary = 0x7f060053;

    /**
     * colorPrimaryDark
     */
    public static final int colorPrimaryDark = 0x7f060054;

    /**
     * colorRed
     */
    public static final int colorRed = 0x7f060055;

    /**
     * colorRed2
     */
    public static final int colorRed2 = 0x7f060056;

    /**
     * colorRed_de344d
     */
    public static final int colorRed_de344d = 0x7f060057;

    /**
     * color_000000
     */
    public static final int color_000000 = 0x7f060058;

    /**
     * color_00EE7E7E
     */
    public static final int color_00EE7E7E = 0x7f060059;

    /**
     * color_0238E0
     */
    public static final int color_0238E0 = 0x7f06005a;

    /**
     * color_0Dd2b79c
     */
    public static final int color_0Dd2b79c = 0x7f06005c;

    /**
     * color_0affffff
     */
    public static final int color_0affffff = 0x7f06005d;

    /**
     * color_0e61fe
     */
    public static final int color_0e61fe = 0x7f06005e;

    /**
     * color_181920
     */
    public static final int color_181920 = 0x7f060060;

    /**
     * color_19000000
     */
    public static final int color_19000000 = 0x7f060061;

    /**
     * color_19559b05
     */
    public static final int color_19559b05 = 0x7f060062;

    /**
     * color_19fa4e4e
     */
    public static final int color_19fa4e4e = 0x7f060064;

    /**
     * color_19ff6b00
     */
    public static final int color_19ff6b00 = 0x7f060065;

    /**
     * color_1D9C45
     */
    public static final int color_1D9C45 = 0x7f060066;

    /**
     * color_1d94df
     */
    public static final int color_1d94df = 0x7f060067;

    /**
     * color_1e1e1e
     */
    public static final int color_1e1e1e = 0x7f060068;

    /**
     * color_1eff6b00
     */
    public static final int color_1eff6b00 = 0x7f060069;

    /**
     * color_20242D
     */
    public static final int color_20242D = 0x7f06006a;

    /**
     * color_222222
     */
    public static final int color_222222 = 0x7f06006b;

    /**
     * color_262020
     */
    public static final int color_262020 = 0x7f06006c;

    /**
     * color_2c2a29
     */
    public static final int color_2c2a29 = 0x7f06006d;

    /**
     * color_2c2a29_0affffff
     */
    public static final int color_2c2a29_0affffff = 0x7f06006e;

    /**
     * color_2c2a29_e6ffffff
     */
    public static final int color_2c2a29_e6ffffff = 0x7f06006f;

    /**
     * color_2c2c2e
     */
    public static final int color_2c2c2e = 0x7f060070;

    /**
     * color_2e1f09
     */
    public static final int color_2e1f09 = 0x7f060071;

    /**
     * color_2f84ff
     */
    public static final int color_2f84ff = 0x7f060072;

    /**
     * color_301313
     */
    public static final int color_301313 = 0x7f060073;

    /**
     * color_303340
     */
    public static final int color_303340 = 0x7f060074;

    /**
     * color_30aaff
     */
    public static final int color_30aaff = 0x7f060075;

    /**
     * color_323232
     */
    public static final int color_323232 = 0x7f060076;

    /**
     * color_333333
     */
    public static final int color_333333 = 0x7f060077;

    /**
     * color_33FFFFFF_80
     */
    public static final int color_33FFFFFF_80 = 0x7f060078;

    /**
     * color_33b30b
     */
    public static final int color_33b30b = 0x7f060079;

    /**
     * color_33ffffff
     */
    public static final int color_33ffffff = 0x7f06007a;

    /**
     * color_343434
     */
    public static final int color_343434 = 0x7f06007b;

    /**
     * color_37a4fc
     */
    public static final int color_37a4fc = 0x7f06007c;

    /**
     * color_3a3a3c
     */
    public static final int color_3a3a3c = 0x7f060080;

    /**
     * color_3cb8ff
     */
    public static final int color_3cb8ff = 0x7f060081;

    /**
     * color_3f5075
     */
    public static final int color_3f5075 = 0x7f060082;

    /**
     * color_40ffffff
     */
    public static final int color_40ffffff = 0x7f060083;

    /**
     * color_4185ff
     */
    public static final int color_4185ff = 0x7f060085;

    /**
     * color_43434d
     */
    public static final int color_43434d = 0x7f060086;

    /**
     * color_43434d_ccffffff
     */
    public static final int color_43434d_ccffffff = 0x7f060087;

    /**
     * color_43D06B
     */
    public static final int color_43D06B = 0x7f060088;

    /**
     * color_43d06b
     */
    public static final int color_43d06b = 0x7f060089;

    /**
     * color_468c46
     */
    public static final int color_468c46 = 0x7f06008a;

    /**
     * color_49b7fe
     */
    public static final int color_49b7fe = 0x7f06008b;

    /**
     * color_4a4a4a
     */
    public static final int color_4a4a4a = 0x7f06008c;

    /**
     * color_4dacc8
     */
    public static final int color_4dacc8 = 0x7f06008e;

    /**
     * color_505B71
     */
    public static final int color_505B71 = 0x7f060091;

    /**
     * color_505b71_ccffffff
     */
    public static final int color_505b71_ccffffff = 0x7f060092;

    /**
     * color_53f8faff
     */
    public static final int color_53f8faff = 0x7f060093;

    /**
     * color_555555
     */
    public static final int color_555555 = 0x7f060094;

    /**
     * color_559b05
     */
    public static final int color_559b05 = 0x7f060095;

    /**
     * color_55a1a1b8
     */
    public static final int color_55a1a1b8 = 0x7f060096;

    /**
     * color_599dff
     */
    public static final int color_599dff = 0x7f060097;

    /**
     * color_61a0e6
     */
    public static final int color_61a0e6 = 0x7f060098;

    /**
     * color_66ffffff
     */
    public static final int color_66ffffff = 0x7f06009c;

    /**
     * color_676c7a
     */
    public static final int color_676c7a = 0x7f06009d;

    /**
     * color_67B6FF
     */
    public static final int color_67B6FF = 0x7f06009e;

    /**
     * color_67B6FF_ecup
     */
    public static final int color_67B6FF_ecup = 0x7f06009f;

    /**
     * color_67b6ff_54493e
     */
    public static final int color_67b6ff_54493e = 0x7f0600a0;

    /**
     * color_67b6ff_fff
     */
    public static final int color_67b6ff_fff = 0x7f0600a1;

    /**
     * color_6969f1
     */
    public static final int color_6969f1 = 0x7f0600a2;

    /**
     * color_696e82
     */
    public static final int color_696e82 = 0x7f0600a3;

    /**
     * color_6c6c70
     */
    public static final int color_6c6c70 = 0x7f0600a4;

    /**
     * color_707080
     */
    public static final int color_707080 = 0x7f0600a5;

    /**
     * color_76acff
     */
    public static final int color_76acff = 0x7f0600a7;

    /**
     * color_77c48f
     */
    public static final int color_77c48f = 0x7f0600a8;

    /**
     * color_79afff
     */
    public static final int color_79afff = 0x7f0600a9;

    /**
     * color_7E
     */
    public static final int color_7E = 0x7f0600aa;

    /**
     * color_80000000
     */
    public static final int color_80000000 = 0x7f0600ab;

    /**
     * color_8087ff
     */
    public static final int color_8087ff = 0x7f0600ac;

    /**
     * color_80e9edf4_0affffff
     */
    public static final int color_80e9edf4_0affffff = 0x7f0600ad;

    /**
     * color_80ffffff
     */
    public static final int color_80ffffff = 0x7f0600ae;

    /**
     * color_85C5FF
     */
    public static final int color_85C5FF = 0x7f0600af;

    /**
     * color_88c31c
     */
    public static final int color_88c31c = 0x7f0600b0;

    /**
     * color_89abfc
     */
    public static final int color_89abfc = 0x7f0600b1;

    /**
     * color_8D8E90
     */
    public static final int color_8D8E90 = 0x7f0600b2;

    /**
     * color_8b8885
     */
    public static final int color_8b8885 = 0x7f0600b3;

    /**
     * color_8c98b4
     */
    public static final int color_8c98b4 = 0x7f0600b4;

    /**
     * color_8e8e8e
     */
    public static final int color_8e8e8e = 0x7f0600b5;

    /**
     * color_8e8e93
     */
    public static final int color_8e8e93 = 0x7f0600b6;

    /**
     * color_9461b5
     */
    public static final int color_9461b5 = 0x7f0600b7;

    /**
     * color_956A6A
     */
    public static final int color_956A6A = 0x7f0600b8;

    /**
     * color_959DB0
     */
    public static final int color_959DB0 = 0x7f0600b9;

    /**
     * color_959db0
     */
    public static final int color_959db0 = 0x7f0600ba;

    /**
     * color_96bfff
     */
    public static final int color_96bfff = 0x7f0600bb;

    /**
     * color_992c2a29_e6ffffff
     */
    public static final int color_992c2a29_e6ffffff = 0x7f0600bc;

    /**
     * color_995408
     */
    public static final int color_995408 = 0x7f0600bd;

    /**
     * color_999999
     */
    public static final int color_999999 = 0x7f0600be;

    /**
     * color_99e5e5ea
     */
    public static final int color_99e5e5ea = 0x7f0600bf;

    /**
     * color_99ffffff
     */
    public static final int color_99ffffff = 0x7f0600c0;

    /**
     * color_9B7475
     */
    public static final int color_9B7475 = 0x7f0600c1;

    /**
     * color_9BA7BD
     */
    public static final int color_9BA7BD = 0x7f0600c2;

    /**
     * color_9a6e40
     */
    public static final int color_9a6e40 = 0x7f0600c3;

    /**
     * color_9ba7bd
     */
    public static final int color_9ba7bd = 0x7f0600c4;

    /**
     * color_9d4a36
     */
    public static final int color_9d4a36 = 0x7f0600c5;

    /**
     * color_9d9fbb
     */
    public static final int color_9d9fbb = 0x7f0600c6;

    /**
     * color_9f6324
     */
    public static final int color_9f6324 = 0x7f0600c7;

    /**
     * color_9f9f9f
     */
    public static final int color_9f9f9f = 0x7f0600c8;

    /**
     * color_AFAFAF
     */
    public static final int color_AFAFAF = 0x7f0600c9;

    /**
     * color_B6BFCE
     */
    public static final int color_B6BFCE = 0x7f0600ca;

    /**
     * color_BD3737
     */
    public static final int color_BD3737 = 0x7f0600cb;

    /**
     * color_BD9B9C
     */
    public static final int color_BD9B9C = 0x7f0600cc;

    /**
     * color_BFA6A6
     */
    public static final int color_BFA6A6 = 0x7f0600cd;

    /**
     * color_C2ABAB
     */
    public static final int color_C2ABAB = 0x7f0600ce;

    /**
     * color_C2E2FF
     */
    public static final int color_C2E2FF = 0x7f0600cf;

    /**
     * color_CCCCCC
     */
    public static final int color_CCCCCC = 0x7f0600d0;

    /**
     * color_D4D9E2
     */
    public static final int color_D4D9E2 = 0x7f0600d1;

    /**
     * color_D5C3C3
     */
    public static final int color_D5C3C3 = 0x7f0600d2;

    /**
     * color_DF7676
     */
    public static final int color_DF7676 = 0x7f0600d3;

    /**
     * color_DFD2D2
     */
    public static final int color_DFD2D2 = 0x7f0600d4;

    /**
     * color_E15756
     */
    public static final int color_E15756 = 0x7f0600d5;

    /**
     * color_E2E2E2
     */
    public static final int color_E2E2E2 = 0x7f0600d6;

    /**
     * color_E9EDF4
     */
    public static final int color_E9EDF4 = 0x7f0600d7;

    /**
     * color_EAE1E1
     */
    public static final int color_EAE1E1 = 0x7f0600d8;

    /**
     * color_EBD4D4
     */
    public static final int color_EBD4D4 = 0x7f0600d9;

    /**
     * color_F0C682
     */
    public static final int color_F0C682 = 0x7f0600da;

    /**
     * color_F21E1E1E
     */
    public static final int color_F21E1E1E = 0x7f0600dc;

    /**
     * color_F3F3F3
     */
    public static final int color_F3F3F3 = 0x7f0600dd;

    /**
     * color_F4F0F0
     */
    public static final int color_F4F0F0 = 0x7f0600de;

    /**
     * color_F58181
     */
    public static final int color_F58181 = 0x7f0600df;

    /**
     * color_F58C44
     */
    public static final int color_F58C44 = 0x7f0600e0;

    /**
     * color_F76F62
     */
    public static final int color_F76F62 = 0x7f0600e1;

    /**
     * color_F77062
     */
    public static final int color_F77062 = 0x7f0600e2;

    /**
     * color_FAC0C0
     */
    public static final int color_FAC0C0 = 0x7f0600e3;

    /**
     * color_FBD0D0
     */
    public static final int color_FBD0D0 = 0x7f0600e4;

    /**
     * color_FBFCFE
     */
    public static final int color_FBFCFE = 0x7f0600e5;

    /**
     * color_FC8E3E
     */
    public static final int color_FC8E3E = 0x7f0600e6;

    /**
     * color_FCDFDF
     */
    public static final int color_FCDFDF = 0x7f0600e7;

    /**
     * color_FDECEC
     */
    public static final int color_FDECEC = 0x7f0600e8;

    /**
     * color_FE5195
     */
    public static final int color_FE5195 = 0x7f0600e9;

    /**
     * color_FE5196
     */
    public static final int color_FE5196 = 0x7f0600ea;

    /**
     * color_FEAE2B
     */
    public static final int color_FEAE2B = 0x7f0600eb;

    /**
     * color_FF000000
     */
    public static final int color_FF000000 = 0x7f0600ec;

    /**
     * color_FF1E1E1E
     */
    public static final int color_FF1E1E1E = 0x7f0600ed;

    /**
     * color_FF333333
     */
    public static final int color_FF333333 = 0x7f0600ee;

    /**
     * color_FF666666
     */
    public static final int color_FF666666 = 0x7f0600ef;

    /**
     * color_FF999999
     */
    public static final int color_FF999999 = 0x7f0600f1;

    /**
     * color_FFECDE
     */
    public static final int color_FFECDE = 0x7f0600f3;

    /**
     * color_FFEFD5
     */
    public static final int color_FFEFD5 = 0x7f0600f4;

    /**
     * color_FFFFFF
     */
    public static final int color_FFFFFF = 0x7f0600f7;

    /**
     * color_ODF76F62
     */
    public static final int color_ODF76F62 = 0x7f0600f8;

    /**
     * color_a16e36
     */
    public static final int color_a16e36 = 0x7f0600f9;

    /**
     * color_a1a1b8
     */
    public static final int color_a1a1b8 = 0x7f0600fa;

    /**
     * color_a2a2a2
     */
    public static final int color_a2a2a2 = 0x7f0600fb;

    /**
     * color_a5a9b3
     */
    public static final int color_a5a9b3 = 0x7f0600fe;

    /**
     * color_a8927d
     */
    public static final int color_a8927d = 0x7f0600ff;

    /**
     * color_aaaaaa
     */
    public static final int color_aaaaaa = 0x7f060100;

    /**
     * color_attention
     */
    public static final int color_attention = 0x7f060101;

    /**
     * color_b05a00
     */
    public static final int color_b05a00 = 0x7f060102;

    /**
     * color_b1b2b7
     */
    public static final int color_b1b2b7 = 0x7f060103;

    /**
     * color_b36716
     */
    public static final int color_b36716 = 0x7f060104;

    /**
     * color_b3cb9a66
     */
    public static final int color_b3cb9a66 = 0x7f060105;

    /**
     * color_b6bccb
     */
    public static final int color_b6bccb = 0x7f060107;

    /**
     * color_b6bfce_66ffffff
     */
    public static final int color_b6bfce_66ffffff = 0x7f060108;

    /**
     * color_b6bfce_ffffff
     */
    public static final int color_b6bfce_ffffff = 0x7f060109;

    /**
     * color_b72b00
     */
    public static final int color_b72b00 = 0x7f06010a;

    /**
     * color_b95b0f
     */
    public static final int color_b95b0f = 0x7f06010b;

    /**
     * color_ba9250
     */
    public static final int color_ba9250 = 0x7f06010c;

    /**
     * color_back70
     */
    public static final int color_back70 = 0x7f06010d;

    /**
     * color_bb6959
     */
    public static final int color_bb6959 = 0x7f06010e;

    /**
     * color_bd9a76
     */
    public static final int color_bd9a76 = 0x7f06010f;

    /**
     * color_bf7b31
     */
    public static final int color_bf7b31 = 0x7f060110;

    /**
     * color_bf8445
     */
    public static final int color_bf8445 = 0x7f060111;

    /**
     * color_black_real
     */
    public static final int color_black_real = 0x7f060112;

    /**
     * color_blue
     */
    public static final int color_blue = 0x7f060113;

    /**
     * color_c18653
     */
    public static final int color_c18653 = 0x7f060114;

    /**
     * color_c5c3c2
     */
    public static final int color_c5c3c2 = 0x7f060115;

    /**
     * color_c7c7c7
     */
    public static final int color_c7c7c7 = 0x7f060116;

    /**
     * color_cad7e2
     */
    public static final int color_cad7e2 = 0x7f060117;

    /**
     * color_cb9a66
     */
    public static final int color_cb9a66 = 0x7f060118;

    /**
     * color_cc212329
     */
    public static final int color_cc212329 = 0x7f060119;

    /**
     * color_ccffffff
     */
    public static final int color_ccffffff = 0x7f06011a;

    /**
     * color_cecece
     */
    public static final int color_cecece = 0x7f06011b;

    /**
     * color_commit_article
     */
    public static final int color_commit_article = 0x7f06011c;

    /**
     * color_community_radio_text_selector
     */
    public static final int color_community_radio_text_selector = 0x7f06011e;

    /**
     * color_d0d7e5
     */
    public static final int color_d0d7e5 = 0x7f060120;

    /**
     * color_d1ffffff
     */
    public static final int color_d1ffffff = 0x7f060121;

    /**
     * color_d2b79c
     */
    public static final int color_d2b79c = 0x7f060122;

    /**
     * color_d5a674
     */
    public static final int color_d5a674 = 0x7f060123;

    /**
     * color_d6a067
     */
    public static final int color_d6a067 = 0x7f060124;

    /**
     * color_d6ad66
     */
    public static final int color_d6ad66 = 0x7f060125;

    /**
     * color_d6b577
     */
    public static final int color_d6b577 = 0x7f060126;

    /**
     * color_d7d7d7
     */
    public static final int color_d7d7d7 = 0x7f060127;

    /**
     * color_d8ad66
     */
    public static final int color_d8ad66 = 0x7f060128;

    /**
     * color_d9ffffff
     */
    public static final int color_d9ffffff = 0x7f060129;

    /**
     * color_dbb389
     */
    public static final int color_dbb389 = 0x7f06012a;

    /**
     * color_dd5f37
     */
    public static final int color_dd5f37 = 0x7f06012b;

    /**
     * color_delete_message_selector
     */
    public static final int color_delete_message_selector = 0x7f06012c;

    /**
     * color_df7e00
     */
    public static final int color_df7e00 = 0x7f06012d;

    /**
     * color_dfe0f2
     */
    public static final int color_dfe0f2 = 0x7f06012e;

    /**
     * color_divider
     */
    public static final int color_divider = 0x7f06012f;

    /**
     * color_divider1
     */
    public static final int color_divider1 = 0x7f060130;

    /**
     * color_e15428
     */
    public static final int color_e15428 = 0x7f060133;

    /**
     * color_e3ac72
     */
    public static final int color_e3ac72 = 0x7f060134;

    /**
     * color_e43232
     */
    public static final int color_e43232 = 0x7f060135;

    /**
     * color_e4d4c4_14ffffff
     */
    public static final int color_e4d4c4_14ffffff = 0x7f060136;

    /**
     * color_e5e5ea
     */
    public static final int color_e5e5ea = 0x7f060137;

    /**
     * color_e5f9eb
     */
    public static final int color_e5f9eb = 0x7f060138;

    /**
     * color_e61e1e1e
     */
    public static final int color_e61e1e1e = 0x7f060139;

    /**
     * color_e6ffffff
     */
    public static final int color_e6ffffff = 0x7f06013a;

    /**
     * color_e75959
     */
    public static final int color_e75959 = 0x7f06013b;

    /**
     * color_e7f0fc
     */
    public static final int color_e7f0fc = 0x7f06013c;

    /**
     * color_e82d2d
     */
    public static final int color_e82d2d = 0x7f06013d;

    /**
     * color_e9e9e9
     */
    public static final int color_e9e9e9 = 0x7f06013e;

    /**
     * color_e9eaeb
     */
    public static final int color_e9eaeb = 0x7f06013f;

    /**
     * color_e9edf4_74829b
     */
    public static final int color_e9edf4_74829b = 0x7f060140;

    /**
     * color_ec3856
     */
    public static final int color_ec3856 = 0x7f060141;

    /**
     * color_ecup_tab_shadow
     */
    public static final int color_ecup_tab_shadow = 0x7f060142;

    /**
     * color_eeeeee
     */
    public static final int color_eeeeee = 0x7f060143;

    /**
     * color_ef4d4d
     */
    public static final int color_ef4d4d = 0x7f060144;

    /**
     * color_f16c64
     */
    public static final int color_f16c64 = 0x7f060145;

    /**
     * color_f26161
     */
    public static final int color_f26161 = 0x7f060146;

    /**
     * color_f2f4f9
     */
    public static final int color_f2f4f9 = 0x7f060147;

    /**
     * color_f34336
     */
    public static final int color_f34336 = 0x7f060148;

    /**
     * color_f5001e
     */
    public static final int color_f5001e = 0x7f06014a;

    /**
     * color_f55b5b
     */
    public static final int color_f55b5b = 0x7f06014b;

    /**
     * color_f6f6f6
     */
    public static final int color_f6f6f6 = 0x7f06014c;

    /**
     * color_f6f7f9
     */
    public static final int color_f6f7f9 = 0x7f06014d;

    /**
     * color_f76e00
     */
    public static final int color_f76e00 = 0x7f06014e;

    /**
     * color_f7f7f7
     */
    public static final int color_f7f7f7 = 0x7f06014f;

    /**
     * color_f8d4ba
     */
    public static final int color_f8d4ba = 0x7f060150;

    /**
     * color_f8f8f7
     */
    public static final int color_f8f8f7 = 0x7f060151;

    /**
     * color_f8f8f8
     */
    public static final int color_f8f8f8 = 0x7f060152;

    /**
     * color_f8f9fe
     */
    public static final int color_f8f9fe = 0x7f060153;

    /**
     * color_f8fafd
     */
    public static final int color_f8fafd = 0x7f060154;

    /**
     * color_f8faff
     */
    public static final int color_f8faff = 0x7f060155;

    /**
     * color_f9bf4b
     */
    public static final int color_f9bf4b = 0x7f060156;

    /**
     * color_f9f9f9
     */
    public static final int color_f9f9f9 = 0x7f060157;

    /**
     * color_fa494f
     */
    public static final int color_fa494f = 0x7f060158;

    /**
     * color_fa4e4e
     */
    public static final int color_fa4e4e = 0x7f060159;

    /**
     * color_fbfbfb_40495a
     */
    public static final int color_fbfbfb_40495a = 0x7f06015a;

    /**
     * color_fcd469
     */
    public static final int color_fcd469 = 0x7f06015b;

    /**
     * color_fcf5f5
     */
    public static final int color_fcf5f5 = 0x7f06015c;

    /**
     * color_fcff00
     */
    public static final int color_fcff00 = 0x7f06015d;

    /**
     * color_fde4b1
     */
    public static final int color_fde4b1 = 0x7f06015e;

    /**
     * color_fde5af
     */
    public static final int color_fde5af = 0x7f06015f;

    /**
     * color_fe9100
     */
    public static final int color_fe9100 = 0x7f060160;

    /**
     * color_ff0000
     */
    public static final int color_ff0000 = 0x7f060161;

    /**
     * color_ff0080ff
     */
    public static final int color_ff0080ff = 0x7f060162;

    /**
     * color_ff00be86
     */
    public static final int color_ff00be86 = 0x7f060163;

    /**
     * color_ff121E3B
     */
    public static final int color_ff121E3B = 0x7f060164;

    /**
     * color_ff141B1D
     */
    public static final int color_ff141B1D = 0x7f060165;

    /**
     * color_ff292b31
     */
    public static final int color_ff292b31 = 0x7f060166;

    /**
     * color_ff333333
     */
    public static final int color_ff333333 = 0x7f060167;

    /**
     * color_ff3683FF
     */
    public static final int color_ff3683FF = 0x7f060168;

    /**
     * color_ff387fd2
     */
    public static final int color_ff387fd2 = 0x7f060169;

    /**
     * color_ff3c8bcc
     */
    public static final int color_ff3c8bcc = 0x7f06016a;

    /**
     * color_ff3d16
     */
    public static final int color_ff3d16 = 0x7f06016b;

    /**
     * color_ff4343
     */
    public static final int color_ff4343 = 0x7f06016c;

    /**
     * color_ff5798fe
     */
    public static final int color_ff5798fe = 0x7f06016d;

    /**
     * color_ff5858
     */
    public static final int color_ff5858 = 0x7f06016e;

    /**
     * color_ff5E5E5E
     */
    public static final int color_ff5E5E5E = 0x7f06016f;

    /**
     * color_ff5d5d
     */
    public static final int color_ff5d5d = 0x7f060170;

    /**
     * color_ff6060
     */
    public static final int color_ff6060 = 0x7f060171;

    /**
     * color_ff6b00
     */
    public static final int color_ff6b00 = 0x7f060172;

    /**
     * color_ff6f6f
     */
    public static final int color_ff6f6f = 0x7f060173;

    /**
     * color_ff7801
     */
    public static final int color_ff7801 = 0x7f060174;

    /**
     * color_ff783e
     */
    public static final int color_ff783e = 0x7f060175;

    /**
     * color_ff7E7E7E
     */
    public static final int color_ff7E7E7E = 0x7f060176;

    /**
     * color_ff8500
     */
    public static final int color_ff8500 = 0x7f060177;

    /**
     * color_ff8a02
     */
    public static final int color_ff8a02 = 0x7f060178;

    /**
     * color_ff8e02
     */
    public static final int color_ff8e02 = 0x7f060179;

    /**
     * color_ff8f3e
     */
    public static final int color_ff8f3e = 0x7f06017a;

    /**
     * color_ff9334
     */
    public static final int color_ff9334 = 0x7f06017b;

    /**
     * color_ffDDDDDD
     */
    public static final int color_ffDDDDDD = 0x7f06017c;

    /**
     * color_ffE15756
     */
    public static final int color_ffE15756 = 0x7f06017d;

    /**
     * color_ffE2E2E2
     */
    public static final int color_ffE2E2E2 = 0x7f06017e;

    /**
     * color_ffE6E6E6
     */
    public static final int color_ffE6E6E6 = 0x7f06017f;

    /**
     * color_ffEAEAEA
     */
    public static final int color_ffEAEAEA = 0x7f060180;

    /**
     * color_ffF5F5F5
     */
    public static final int color_ffF5F5F5 = 0x7f060181;

    /**
     * color_ffF8C480
     */
    public static final int color_ffF8C480 = 0x7f060182;

    /**
     * color_ffF8F8F8
     */
    public static final int color_ffF8F8F8 = 0x7f060183;

    /**
     * color_ffFAFAFA
     */
    public static final int color_ffFAFAFA = 0x7f060184;

    /**
     * color_ffFEFEFE
     */
    public static final int color_ffFEFEFE = 0x7f060185;

    /**
     * color_ffFEFFFE
     */
    public static final int color_ffFEFFFE = 0x7f060186;

    /**
     * color_ffa4a4
     */
    public static final int color_ffa4a4 = 0x7f060187;

    /**
     * color_ffb64c
     */
    public static final int color_ffb64c = 0x7f060188;

    /**
     * color_ffc5ce
     */
    public static final int color_ffc5ce = 0x7f060189;

    /**
     * color_ffcccccc
     */
    public static final int color_ffcccccc = 0x7f06018a;

    /**
     * color_ffd1a1
     */
    public static final int color_ffd1a1 = 0x7f06018b;

    /**
     * color_ffda5f54
     */
    public static final int color_ffda5f54 = 0x7f06018c;

    /**
     * color_ffda6055
     */
    public static final int color_ffda6055 = 0x7f06018d;

    /**
     * color_ffe4c7
     */
    public static final int color_ffe4c7 = 0x7f06018f;

    /**
     * color_ffe7f0fc
     */
    public static final int color_ffe7f0fc = 0x7f060190;

    /**
     * color_ffeabf
     */
    public static final int color_ffeabf = 0x7f060191;

    /**
     * color_ffecd6
     */
    public static final int color_ffecd6 = 0x7f060192;

    /**
     * color_ffefdf
     */
    public static final int color_ffefdf = 0x7f060193;

    /**
     * color_fff16a854
     */
    public static final int color_fff16a854 = 0x7f060194;

    /**
     * color_fff1f1f1
     */
    public static final int color_fff1f1f1 = 0x7f060195;

    /**
     * color_fff3e8
     */
    public static final int color_fff3e8 = 0x7f060196;

    /**
     * color_fff3ec
     */
    public static final int color_fff3ec = 0x7f060197;

    /**
     * color_fff5a623
     */
    public static final int color_fff5a623 = 0x7f060198;

    /**
     * color_fff700
     */
    public static final int color_fff700 = 0x7f060199;

    /**
     * color_fff8ae
     */
    public static final int color_fff8ae = 0x7f06019a;

    /**
     * color_fff8af
     */
    public static final int color_fff8af = 0x7f06019b;

    /**
     * color_fff8f1
     */
    public static final int color_fff8f1 = 0x7f06019c;

    /**
     * color_fff8f8f8
     */
    public static final int color_fff8f8f8 = 0x7f06019d;

    /**
     * color_fff8faff_0affffff
     */
    public static final int color_fff8faff_0affffff = 0x7f06019e;

    /**
     * color_fffaf4
     */
    public static final int color_fffaf4 = 0x7f06019f;

    /**
     * color_fffbfbfb
     */
    public static final int color_fffbfbfb = 0x7f0601a0;

    /**
     * color_fffc8e02
     */
    public static final int color_fffc8e02 = 0x7f0601a1;

    /**
     * color_ffff6b00
     */
    public static final int color_ffff6b00 = 0x7f0601a2;

    /**
     * color_ffff8902
     */
    public static final int color_ffff8902 = 0x7f0601a3;

    /**
     * color_ffffff
     */
    public static final int color_ffffff = 0x7f0601a4;

    /**
     * color_flycake_text_selector
     */
    public static final int color_flycake_text_selector = 0x7f0601a5;

    /**
     * color_follow_2
     */
    public static final int color_follow_2 = 0x7f0601a6;

    /**
     * color_live_animation_selector
     */
    public static final int color_live_animation_selector = 0x7f0601a7;

    /**
     * color_main_black
     */
    public static final int color_main_black = 0x7f0601aa;

    /**
     * color_match_lib_tab
     */
    public static final int color_match_lib_tab = 0x7f0601ab;

    /**
     * color_material_filter2_selector
     */
    public static final int color_material_filter2_selector = 0x7f0601ac;

    /**
     * color_material_follow_white_main
     */
    public static final int color_material_follow_white_main = 0x7f0601ad;

    /**
     * color_material_publish_odd_selector
     */
    public static final int color_material_publish_odd_selector = 0x7f0601ae;

    /**
     * color_material_publish_odd_switch_tab_text_selector
     */
    public static final int color_material_publish_odd_switch_tab_text_selector = 0x7f0601af;

    /**
     * color_material_publish_odd_switch_tab_text_selector2
     */
    public static final int color_material_publish_odd_switch_tab_text_selector2 = 0x7f0601b0;

    /**
     * color_material_publish_select
     */
    public static final int color_material_publish_select = 0x7f0601b1;

    /**
     * color_member_notice_content
     */
    public static final int color_member_notice_content = 0x7f0601b4;

    /**
     * color_member_notice_title
     */
    public static final int color_member_notice_title = 0x7f0601b5;

    /**
     * color_member_tab
     */
    public static final int color_member_tab = 0x7f0601b6;

    /**
     * color_new_follow_white_main
     */
    public static final int color_new_follow_white_main = 0x7f0601b7;

    /**
     * color_pc_share_title
     */
    public static final int color_pc_share_title = 0x7f0601b8;

    /**
     * color_praise_text_selector
     */
    public static final int color_praise_text_selector = 0x7f0601b9;

    /**
     * color_select_skin_item_text
     */
    public static final int color_select_skin_item_text = 0x7f0601bb;

    /**
     * color_share_boder_color
     */
    public static final int color_share_boder_color = 0x7f0601bc;

    /**
     * color_share_bodre_inner
     */
    public static final int color_share_bodre_inner = 0x7f0601bd;

    /**
     * color_skin_dialog_selected_theme_txt
     */
    public static final int color_skin_dialog_selected_theme_txt = 0x7f0601be;

    /**
     * color_skin_dialog_selected_txt
     */
    public static final int color_skin_dialog_selected_txt = 0x7f0601bf;

    /**
     * color_skin_dialog_txt
     */
    public static final int color_skin_dialog_txt = 0x7f0601c0;

    /**
     * color_skin_item_title_bg
     */
    public static final int color_skin_item_title_bg = 0x7f0601c1;

    /**
     * color_skin_item_txt_4
     */
    public static final int color_skin_item_txt_4 = 0x7f0601c2;

    /**
     * color_skin_item_txt_secondary
     */
    public static final int color_skin_item_txt_secondary = 0x7f0601c3;

    /**
     * color_skin_main
     */
    public static final int color_skin_main = 0x7f0601c4;

    /**
     * color_skin_main_secondary
     */
    public static final int color_skin_main_secondary = 0x7f0601c5;

    /**
     * color_skin_match_item_txt
     */
    public static final int color_skin_match_item_txt = 0x7f0601c6;

    /**
     * color_skin_match_line_end
     */
    public static final int color_skin_match_line_end = 0x7f0601c7;

    /**
     * color_skin_match_line_start
     */
    public static final int color_skin_match_line_start = 0x7f0601c8;

    /**
     * color_skin_match_line_top
     */
    public static final int color_skin_match_line_top = 0x7f0601c9;

    /**
     * color_skin_match_line_top2
     */
    public static final int color_skin_match_line_top2 = 0x7f0601ca;

    /**
     * color_skin_match_line_top_ecup
     */
    public static final int color_skin_match_line_top_ecup = 0x7f0601cb;

    /**
     * color_skin_mine
     */
    public static final int color_skin_mine = 0x7f0601cc;

    /**
     * color_skin_mine_setting_skin
     */
    public static final int color_skin_mine_setting_skin = 0x7f0601cd;

    /**
     * color_skin_mine_tip_msg
     */
    public static final int color_skin_mine_tip_msg = 0x7f0601ce;

    /**
     * color_skin_navigationbar
     */
    public static final int color_skin_navigationbar = 0x7f0601cf;

    /**
     * color_skin_normal
     */
    public static final int color_skin_normal = 0x7f0601d0;

    /**
     * color_skin_normal_secondary
     */
    public static final int color_skin_normal_secondary = 0x7f0601d1;

    /**
     * color_skin_push
     */
    public static final int color_skin_push = 0x7f0601d2;

    /**
     * color_skin_select
     */
    public static final int color_skin_select = 0x7f0601d3;

    /**
     * color_skin_select_secondary
     */
    public static final int color_skin_select_secondary = 0x7f0601d4;

    /**
     * color_skin_shequ_to_white
     */
    public static final int color_skin_shequ_to_white = 0x7f0601d5;

    /**
     * color_skin_start
     */
    public static final int color_skin_start = 0x7f0601d6;

    /**
     * color_skin_start_normal
     */
    public static final int color_skin_start_normal = 0x7f0601d7;

    /**
     * color_skin_statusBar
     */
    public static final int color_skin_statusBar = 0x7f0601d8;

    /**
     * color_skin_statusBar_mine
     */
    public static final int color_skin_statusBar_mine = 0x7f0601d9;

    /**
     * color_skin_tab_bg
     */
    public static final int color_skin_tab_bg = 0x7f0601da;

    /**
     * color_skin_tab_color
     */
    public static final int color_skin_tab_color = 0x7f0601db;

    /**
     * color_skin_tablayout_n
     */
    public static final int color_skin_tablayout_n = 0x7f0601dc;

    /**
     * color_skin_tablayout_s
     */
    public static final int color_skin_tablayout_s = 0x7f0601dd;

    /**
     * color_skin_theme_main
     */
    public static final int color_skin_theme_main = 0x7f0601de;

    /**
     * color_skin_txt
     */
    public static final int color_skin_txt = 0x7f0601df;

    /**
     * color_skin_txt_ecup
     */
    public static final int color_skin_txt_ecup = 0x7f0601e0;

    /**
     * color_skin_txt_hot
     */
    public static final int color_skin_txt_hot = 0x7f0601e1;

    /**
     * color_skin_txt_opt_top
     */
    public static final int color_skin_txt_opt_top = 0x7f0601e2;

    /**
     * color_skin_txt_search
     */
    public static final int color_skin_txt_search = 0x7f0601e3;

    /**
     * color_skin_txt_top
     */
    public static final int color_skin_txt_top = 0x7f0601e4;

    /**
     * color_tab_date_tx
     */
    public static final int color_tab_date_tx = 0x7f0601e5;

    /**
     * color_tab_done
     */
    public static final int color_tab_done = 0x7f0601e6;

    /**
     * color_tab_done1
     */
    public static final int color_tab_done1 = 0x7f0601e7;

    /**
     * color_tab_done2
     */
    public static final int color_tab_done2 = 0x7f0601e8;

    /**
     * color_table_divider
     */
    public static final int color_table_divider = 0x7f0601e9;

    /**
     * color_test
     */
    public static final int color_test = 0x7f0601ea;

    /**
     * color_text_like_selector
     */
    public static final int color_text_like_selector = 0x7f0601ec;

    /**
     * color_text_like_selector_2
     */
    public static final int color_text_like_selector_2 = 0x7f0601ed;

    /**
     * color_text_selector_ffffff_a8927d
     */
    public static final int color_text_selector_ffffff_a8927d = 0x7f0601ef;

    /**
     * color_text_selector_news_comment_switch
     */
    public static final int color_text_selector_news_comment_switch = 0x7f0601f2;

    /**
     * color_text_selector_news_comment_switch_2
     */
    public static final int color_text_selector_news_comment_switch_2 = 0x7f0601f3;

    /**
     * color_theme_20_33F26161
     */
    public static final int color_theme_20_33F26161 = 0x7f0601f4;

    /**
     * color_theme_5_0DF26161
     */
    public static final int color_theme_5_0DF26161 = 0x7f0601f5;

    /**
     * color_theme_color
     */
    public static final int color_theme_color = 0x7f0601f6;

    /**
     * color_theme_opacity_12_F26161
     */
    public static final int color_theme_opacity_12_F26161 = 0x7f0601f7;

    /**
     * color_theme_opacity_6_FF26161
     */
    public static final int color_theme_opacity_6_FF26161 = 0x7f0601f8;

    /**
     * color_theme_text_color
     */
    public static final int color_theme_text_color = 0x7f0601f9;

    /**
     * color_theme_text_color_ecup
     */
    public static final int color_theme_text_color_ecup = 0x7f0601fa;

    /**
     * color_trans_edf2f7
     */
    public static final int color_trans_edf2f7 = 0x7f0601fb;

    /**
     * color_white
     */
    public static final int color_white = 0x7f0601fc;

    /**
     * comm_titlebar_text_selector
     */
    public static final int comm_titlebar_text_selector = 0x7f0601fd;

    /**
     * common_pressed
     */
    public static final int common_pressed = 0x7f0601ff;

    /**
     * contents_text
     */
    public static final int contents_text = 0x7f060200;

    /**
     * dashline_color
     */
    public static final int dashline_color = 0x7f060201;

    /**
     * default_shadow_color
     */
    public static final int default_shadow_color = 0x7f060202;

    /**
     * default_shadowback_color
     */
    public static final int default_shadowback_color = 0x7f060203;

    /**
     * design_bottom_navigation_shadow_color
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f060204;

    /**
     * design_box_stroke_color
     */
    public static final int design_box_stroke_color = 0x7f060205;

    /**
     * design_dark_default_color_background
     */
    public static final int design_dark_default_color_background = 0x7f060206;

    /**
     * design_dark_default_color_error
     */
    public static final int design_dark_default_color_error = 0x7f060207;

    /**
     * design_dark_default_color_on_background
     */
    public static final int design_dark_default_color_on_background = 0x7f060208;

    /**
     * design_dark_default_color_on_error
     */
    public static final int design_dark_default_color_on_error = 0x7f060209;

    /**
     * design_dark_default_color_on_primary
     */
    public static final int design_dark_default_color_on_primary = 0x7f06020a;

    /**
     * design_dark_default_color_on_secondary
     */
    public static final int design_dark_default_color_on_secondary = 0x7f06020b;

    /**
     * design_dark_default_color_on_surface
     */
    public static final int design_dark_default_color_on_surface = 0x7f06020c;

    /**
     * design_dark_default_color_primary
     */
    public static final int design_dark_default_color_primary = 0x7f06020d;

    /**
     * design_dark_default_color_primary_dark
     */
    public static final int design_dark_default_color_primary_dark = 0x7f06020e;

    /**
     * design_dark_default_color_primary_variant
     */
    public static final int design_dark_default_color_primary_variant = 0x7f06020f;

    /**
     * design_dark_default_color_secondary
     */
    public static final int design_dark_default_color_secondary = 0x7f060210;

    /**
     * design_dark_default_color_secondary_variant
     */
    public static final int design_dark_default_color_secondary_variant = 0x7f060211;

    /**
     * design_dark_default_color_surface
     */
    public static final int design_dark_default_color_surface = 0x7f060212;

    /**
     * design_default_color_background
     */
    public static final int design_default_color_background = 0x7f060213;

    /**
     * design_default_color_error
     */
    public static final int design_default_color_error = 0x7f060214;

    /**
     * design_default_color_on_background
     */
    public static final int design_default_color_on_background = 0x7f060215;

    /**
     * design_default_color_on_error
     */
    public static final int design_default_color_on_error = 0x7f060216;

    /**
     * design_default_color_on_primary
     */
    public static final int design_default_color_on_primary = 0x7f060217;

    /**
     * design_default_color_on_secondary
     */
    public static final int design_default_color_on_secondary = 0x7f060218;

    /**
     * design_default_color_on_surface
     */
    public static final int design_default_color_on_surface = 0x7f060219;

    /**
     * design_default_color_primary
     */
    public static final int design_default_color_primary = 0x7f06021a;

    /**
     * design_default_color_primary_dark
     */
    public static final int design_default_color_primary_dark = 0x7f06021b;

    /**
     * design_default_color_primary_variant
     */
    public static final int design_default_color_primary_variant = 0x7f06021c;

    /**
     * design_default_color_secondary
     */
    public static final int design_default_color_secondary = 0x7f06021d;

    /**
     * design_default_color_secondary_variant
     */
    public static final int design_default_color_secondary_variant = 0x7f06021e;

    /**
     * design_default_color_surface
     */
    public static final int design_default_color_surface = 0x7f06021f;

    /**
     * design_error
     */
    public static final int design_error = 0x7f060220;

    /**
     * design_fab_shadow_end_color
     */
    public static final int design_fab_shadow_end_color = 0x7f060221;

    /**
     * design_fab_shadow_mid_color
     */
    public static final int design_fab_shadow_mid_color = 0x7f060222;

    /**
     * design_fab_shadow_start_color
     */
    public static final int design_fab_shadow_start_color = 0x7f060223;

    /**
     * design_fab_stroke_end_inner_color
     */
    public static final int design_fab_stroke_end_inner_color = 0x7f060224;

    /**
     * design_fab_stroke_end_outer_color
     */
    public static final int design_fab_stroke_end_outer_color = 0x7f060225;

    /**
     * design_fab_stroke_top_inner_color
     */
    public static final int design_fab_stroke_top_inner_color = 0x7f060226;

    /**
     * design_fab_stroke_top_outer_color
     */
    public static final int design_fab_stroke_top_outer_color = 0x7f060227;

    /**
     * design_icon_tint
     */
    public static final int design_icon_tint = 0x7f060228;

    /**
     * design_snackbar_background_color
     */
    public static final int design_snackbar_background_color = 0x7f060229;

    /**
     * dim_foreground_disabled_material_dark
     */
    public static final int dim_foreground_disabled_material_dark = 0x7f06022a;

    /**
     * dim_foreground_disabled_material_light
     */
    public static final int dim_foreground_disabled_material_light = 0x7f06022b;

    /**
     * dim_foreground_material_dark
     */
    public static final int dim_foreground_material_dark = 0x7f06022c;

    /**
     * dim_foreground_material_light
     */
    public static final int dim_foreground_material_light = 0x7f06022d;

    /**
     * dk_color_000000
     */
    public static final int dk_color_000000 = 0x7f06022e;

    /**
     * dk_color_333333
     */
    public static final int dk_color_333333 = 0x7f06022f;

    /**
     * dk_color_337CC4
     */
    public static final int dk_color_337CC4 = 0x7f060230;

    /**
     * dk_color_33FFFFFF
     */
    public static final int dk_color_33FFFFFF = 0x7f060231;

    /**
     * dk_color_666666
     */
    public static final int dk_color_666666 = 0x7f060232;

    /**
     * dk_color_CCCCCC
     */
    public static final int dk_color_CCCCCC = 0x7f060233;

    /**
     * dk_color_DDDDDD
     */
    public static final int dk_color_DDDDDD = 0x7f060234;

    /**
     * dk_color_E5E5E5
     */
    public static final int dk_color_E5E5E5 = 0x7f060235;

    /**
     * dk_color_FFFFFF
     */
    public static final int dk_color_FFFFFF = 0x7f060236;

    /**
     * dk_color_ff6060
     */
    public static final int dk_color_ff6060 = 0x7f060237;

    /**
     * dk_radio_button_text_color
     */
    public static final int dk_radio_button_text_color = 0x7f060238;

    /**
     * dkplayer_background_color
     */
    public static final int dkplayer_background_color = 0x7f060239;

    /**
     * dkplayer_theme_color
     */
    public static final int dkplayer_theme_color = 0x7f06023a;

    /**
     * dracula_album_divider
     */
    public static final int dracula_album_divider = 0x7f06023b;

    /**
     * dracula_album_dropdown_count_text
     */
    public static final int dracula_album_dropdown_count_text = 0x7f06023c;

    /**
     * dracula_album_dropdown_thumbnail_placeholder
     */
    public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f06023d;

    /**
     * dracula_album_dropdown_title_text
     */
    public static final int dracula_album_dropdown_title_text = 0x7f06023e;

    /**
     * dracula_album_empty_view
     */
    public static final int dracula_album_empty_view = 0x7f06023f;

    /**
     * dracula_album_popup_bg
     */
    public static final int dracula_album_popup_bg = 0x7f060240;

    /**
     * dracula_album_selected_bg
     */
    public static final int dracula_album_selected_bg = 0x7f060241;

    /**
     * dracula_bottom_toolbar_apply
     */
    public static final int dracula_bottom_toolbar_apply = 0x7f060242;

    /**
     * dracula_bottom_toolbar_apply_text
     */
    public static final int dracula_bottom_toolbar_apply_text = 0x7f060243;

    /**
     * dracula_bottom_toolbar_apply_text_disable
     */
    public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f060244;

    /**
     * dracula_bottom_toolbar_bg
     */
    public static final int dracula_bottom_toolbar_bg = 0x7f060245;

    /**
     * dracula_bottom_toolbar_preview
     */
    public static final int dracula_bottom_toolbar_preview = 0x7f060246;

    /**
     * dracula_bottom_toolbar_preview_text
     */
    public static final int dracula_bottom_toolbar_preview_text = 0x7f060247;

    /**
     * dracula_bottom_toolbar_preview_text_disable
     */
    public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f060248;

    /**
     * dracula_capture
     */
    public static final int dracula_capture = 0x7f060249;

    /**
     * dracula_item_checkCircle_backgroundColor
     */
    public static final int dracula_item_checkCircle_backgroundColor = 0x7f06024a;

    /**
     * dracula_item_checkCircle_borderColor
     */
    public static final int dracula_item_checkCircle_borderColor = 0x7f06024b;

    /**
     * dracula_item_placeholder
     */
    public static final int dracula_item_placeholder = 0x7f06024c;

    /**
     * dracula_page_bg
     */
    public static final int dracula_page_bg = 0x7f06024d;

    /**
     * dracula_preview_bottom_toolbar_apply
     */
    public static final int dracula_preview_bottom_toolbar_apply = 0x7f06024e;

    /**
     * dracula_preview_bottom_toolbar_apply_text
     */
    public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f06024f;

    /**
     * dracula_preview_bottom_toolbar_apply_text_disable
     */
    public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f060250;

    /**
     * dracula_preview_bottom_toolbar_back_text
     */
    public static final int dracula_preview_bottom_toolbar_back_text = 0x7f060251;

    /**
     * dracula_primary
     */
    public static final int dracula_primary = 0x7f060252;

    /**
     * dracula_primary_dark
     */
    public static final int dracula_primary_dark = 0x7f060253;

    /**
     * emui_color_gray_1
     */
    public static final int emui_color_gray_1 = 0x7f060255;

    /**
     * emui_color_gray_10
     */
    public static final int emui_color_gray_10 = 0x7f060256;

    /**
     * emui_color_gray_7
     */
    public static final int emui_color_gray_7 = 0x7f060257;

    /**
     * encode_view
     */
    public static final int encode_view = 0x7f060258;

    /**
     * error_color_material_dark
     */
    public static final int error_color_material_dark = 0x7f060259;

    /**
     * error_color_material_light
     */
    public static final int error_color_material_light = 0x7f06025a;

    /**
     * ff111111
     */
    public static final int ff111111 = 0x7f06025b;

    /**
     * ffdebb
     */
    public static final int ffdebb = 0x7f06025c;

    /**
     * foreground_material_dark
     */
    public static final int foreground_material_dark = 0x7f06025e;

    /**
     * foreground_material_light
     */
    public static final int foreground_material_light = 0x7f06025f;

    /**
     * grey_4D
     */
    public static final int grey_4D = 0x7f060260;

    /**
     * grey_4a
     */
    public static final int grey_4a = 0x7f060261;

    /**
     * grey_66
     */
    public static final int grey_66 = 0x7f060262;

    /**
     * grey_88
     */
    public static final int grey_88 = 0x7f060263;

    /**
     * grey_95
     */
    public static final int grey_95 = 0x7f060264;

    /**
     * grey_99
     */
    public static final int grey_99 = 0x7f060265;

    /**
     * grey_a5
     */
    public static final int grey_a5 = 0x7f060266;

    /**
     * grey_bb
     */
    public static final int grey_bb = 0x7f060267;

    /**
     * grey_dd
     */
    public static final int grey_dd = 0x7f060268;

    /**
     * grey_f2
     */
    public static final int grey_f2 = 0x7f060269;

    /**
     * grey_f3
     */
    public static final int grey_f3 = 0x7f06026a;

    /**
     * grey_f7
     */
    public static final int grey_f7 = 0x7f06026b;

    /**
     * grey_f8
     */
    public static final int grey_f8 = 0x7f06026c;

    /**
     * grgray
     */
    public static final int grgray = 0x7f06026d;

    /**
     * header
     */
    public static final int header = 0x7f06026e;

    /**
     * help_button_view
     */
    public static final int help_button_view = 0x7f06026f;

    /**
     * help_view
     */
    public static final int help_view = 0x7f060270;

    /**
     * highlighted_text_material_dark
     */
    public static final int highlighted_text_material_dark = 0x7f060271;

    /**
     * highlighted_text_material_light
     */
    public static final int highlighted_text_material_light = 0x7f060272;

    /**
     * hwid_auth_button_color_black
     */
    public static final int hwid_auth_button_color_black = 0x7f060273;

    /**
     * hwid_auth_button_color_blue
     */
    public static final int hwid_auth_button_color_blue = 0x7f060274;

    /**
     * hwid_auth_button_color_border
     */
    public static final int hwid_auth_button_color_border = 0x7f060275;

    /**
     * hwid_auth_button_color_gray
     */
    public static final int hwid_auth_button_color_gray = 0x7f060276;

    /**
     * hwid_auth_button_color_red
     */
    public static final int hwid_auth_button_color_red = 0x7f060277;

    /**
     * hwid_auth_button_color_text_black
     */
    public static final int hwid_auth_button_color_text_black = 0x7f060278;

    /**
     * hwid_auth_button_color_text_white
     */
    public static final int hwid_auth_button_color_text_white = 0x7f060279;

    /**
     * hwid_auth_button_color_white
     */
    public static final int hwid_auth_button_color_white = 0x7f06027a;

    /**
     * ic_default_bg_color
     */
    public static final int ic_default_bg_color = 0x7f06027b;

    /**
     * isb_selector_tick_marks_color
     */
    public static final int isb_selector_tick_marks_color = 0x7f06027c;

    /**
     * isb_selector_tick_texts_color
     */
    public static final int isb_selector_tick_texts_color = 0x7f06027d;

    /**
     * light_gray
     */
    public static final int light_gray = 0x7f06027e;

    /**
     * light_transparent
     */
    public static final int light_transparent = 0x7f06027f;

    /**
     * line_grey
     */
    public static final int line_grey = 0x7f060280;

    /**
     * line_grey1
     */
    public static final int line_grey1 = 0x7f060281;

    /**
     * line_grey_ececec
     */
    public static final int line_grey_ececec = 0x7f060282;

    /**
     * live_offline_text
     */
    public static final int live_offline_text = 0x7f060284;

    /**
     * login_server_info_color
     */
    public static final int login_server_info_color = 0x7f060285;

    /**
     * dramelix_redslips_left_item_text_selector
     */
    public static final int dramelix_redslips_left_item_text_selector = 0x7f060286;

    /**
     * material_blue_grey_800
     */
    public static final int material_blue_grey_800 = 0x7f060287;

    /**
     * material_blue_grey_900
     */
    public static final int material_blue_grey_900 = 0x7f060288;

    /**
     * material_blue_grey_950
     */
    public static final int material_blue_grey_950 = 0x7f060289;

    /**
     * material_cursor_color
     */
    public static final int material_cursor_color = 0x7f06028a;

    /**
     * material_deep_teal_200
     */
    public static final int material_deep_teal_200 = 0x7f06028b;

    /**
     * material_deep_teal_500
     */
    public static final int material_deep_teal_500 = 0x7f06028c;

    /**
     * material_grey_100
     */
    public static final int material_grey_100 = 0x7f06028d;

    /**
     * material_grey_300
     */
    public static final int material_grey_300 = 0x7f06028e;

    /**
     * material_grey_50
     */
    public static final int material_grey_50 = 0x7f06028f;

    /**
     * material_grey_600
     */
    public static final int material_grey_600 = 0x7f060290;

    /**
     * material_grey_800
     */
    public static final int material_grey_800 = 0x7f060291;

    /**
     * material_grey_850
     */
    public static final int material_grey_850 = 0x7f060292;

    /**
     * material_grey_900
     */
    public static final int material_grey_900 = 0x7f060293;

    /**
     * material_on_background_disabled
     */
    public static final int material_on_background_disabled = 0x7f060294;

    /**
     * material_on_background_emphasis_high_type
     */
    public static final int material_on_background_emphasis_high_type = 0x7f060295;

    /**
     * material_on_background_emphasis_medium
     */
    public static final int material_on_background_emphasis_medium = 0x7f060296;

    /**
     * material_on_primary_disabled
     */
    public static final int material_on_primary_disabled = 0x7f060297;

    /**
     * material_on_primary_emphasis_high_type
     */
    public static final int material_on_primary_emphasis_high_type = 0x7f060298;

    /**
     * material_on_primary_emphasis_medium
     */
    public static final int material_on_primary_emphasis_medium = 0x7f060299;

    /**
     * material_on_surface_disabled
     */
    public static final int material_on_surface_disabled = 0x7f06029a;

    /**
     * material_on_surface_emphasis_high_type
     */
    public static final int material_on_surface_emphasis_high_type = 0x7f06029b;

    /**
     * material_on_surface_emphasis_medium
     */
    public static final int material_on_surface_emphasis_medium = 0x7f06029c;

    /**
     * material_on_surface_stroke
     */
    public static final int material_on_surface_stroke = 0x7f06029d;

    /**
     * material_slider_active_tick_marks_color
     */
    public static final int material_slider_active_tick_marks_color = 0x7f06029e;

    /**
     * material_slider_active_track_color
     */
    public static final int material_slider_active_track_color = 0x7f06029f;

    /**
     * material_slider_halo_color
     */
    public static final int material_slider_halo_color = 0x7f0602a0;

    /**
     * material_slider_inactive_tick_marks_color
     */
    public static final int material_slider_inactive_tick_marks_color = 0x7f0602a1;

    /**
     * material_slider_inactive_track_color
     */
    public static final int material_slider_inactive_track_color = 0x7f0602a2;

    /**
     * material_slider_thumb_color
     */
    public static final int material_slider_thumb_color = 0x7f0602a3;

    /**
     * material_timepicker_button_background
     */
    public static final int material_timepicker_button_background = 0x7f0602a4;

    /**
     * material_timepicker_button_stroke
     */
    public static final int material_timepicker_button_stroke = 0x7f0602a5;

    /**
     * material_timepicker_clock_text_color
     */
    public static final int material_timepicker_clock_text_color = 0x7f0602a6;

    /**
     * material_timepicker_clockface
     */
    public static final int material_timepicker_clockface = 0x7f0602a7;

    /**
     * material_timepicker_modebutton_tint
     */
    public static final int material_timepicker_modebutton_tint = 0x7f0602a8;

    /**
     * mtrl_bottom_nav_colored_item_tint
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0602b7;

    /**
     * mtrl_bottom_nav_colored_ripple_color
     */
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f0602b8;

    /**
     * mtrl_bottom_nav_item_tint
     */
    public static final int mtrl_bottom_nav_item_tint = 0x7f0602b9;

    /**
     * mtrl_bottom_nav_ripple_color
     */
    public static final int mtrl_bottom_nav_ripple_color = 0x7f0602ba;

    /**
     * mtrl_btn_bg_color_selector
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f0602bb;

    /**
     * mtrl_btn_ripple_color
     */
    public static final int mtrl_btn_ripple_color = 0x7f0602bc;

    /**
     * mtrl_btn_stroke_color_selector
     */
    public static final int mtrl_btn_stroke_color_selector = 0x7f0602bd;

    /**
     * mtrl_btn_text_btn_bg_color_selector
     */
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0602be;

    /**
     * mtrl_btn_text_btn_ripple_color
     */
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0602bf;

    /**
     * mtrl_btn_text_color_disabled
     */
    public static final int mtrl_btn_text_color_disabled = 0x7f0602c0;

    /**
     * mtrl_btn_text_color_selector
     */
    public static final int mtrl_btn_text_color_selector = 0x7f0602c1;

    /**
     * mtrl_btn_transparent_bg_color
     */
    public static final int mtrl_btn_transparent_bg_color = 0x7f0602c2;

    /**
     * mtrl_calendar_item_stroke_color
     */
    public static final int mtrl_calendar_item_stroke_color = 0x7f0602c3;

    /**
     * mtrl_calendar_selected_range
     */
    public static final int mtrl_calendar_selected_range = 0x7f0602c4;

    /**
     * mtrl_card_view_foreground
     */
    public static final int mtrl_card_view_foreground = 0x7f0602c5;

    /**
     * mtrl_card_view_ripple
     */
    public static final int mtrl_card_view_ripple = 0x7f0602c6;

    /**
     * mtrl_chip_background_color
     */
    public static final int mtrl_chip_background_color = 0x7f0602c7;

    /**
     * mtrl_chip_close_icon_tint
     */
    public static final int mtrl_chip_close_icon_tint = 0x7f0602c8;

    /**
     * mtrl_chip_surface_color
     */
    public static final int mtrl_chip_surface_color = 0x7f0602c9;

    /**
     * mtrl_chip_text_color
     */
    public static final int mtrl_chip_text_color = 0x7f0602ca;

    /**
     * mtrl_choice_chip_background_color
     */
    public static final int mtrl_choice_chip_background_color = 0x7f0602cb;

    /**
     * mtrl_choice_chip_ripple_color
     */
    public static final int mtrl_choice_chip_ripple_color = 0x7f0602cc;

    /**
     * mtrl_choice_chip_text_color
     */
    public static final int mtrl_choice_chip_text_color = 0x7f0602cd;

    /**
     * mtrl_error
     */
    public static final int mtrl_error = 0x7f0602ce;

    /**
     * mtrl_fab_bg_color_selector
     */
    public static final int mtrl_fab_bg_color_selector = 0x7f0602cf;

    /**
     * mtrl_fab_icon_text_color_selector
     */
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0602d0;

    /**
     * mtrl_fab_ripple_color
     */
    public static final int mtrl_fab_ripple_color = 0x7f0602d1;

    /**
     * mtrl_filled_background_color
     */
    public static final int mtrl_filled_background_color = 0x7f0602d2;

    /**
     * mtrl_filled_icon_tint
     */
    public static final int mtrl_filled_icon_tint = 0x7f0602d3;

    /**
     * mtrl_filled_stroke_color
     */
    public static final int mtrl_filled_stroke_color = 0x7f0602d4;

    /**
     * mtrl_indicator_text_color
     */
    public static final int mtrl_indicator_text_color = 0x7f0602d5;

    /**
     * mtrl_navigation_item_background_color
     */
    public static final int mtrl_navigation_item_background_color = 0x7f0602d6;

    /**
     * mtrl_navigation_item_icon_tint
     */
    public static final int mtrl_navigation_item_icon_tint = 0x7f0602d7;

    /**
     * mtrl_navigation_item_text_color
     */
    public static final int mtrl_navigation_item_text_color = 0x7f0602d8;

    /**
     * mtrl_on_primary_text_btn_text_color_selector
     */
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0602d9;

    /**
     * mtrl_on_surface_ripple_color
     */
    public static final int mtrl_on_surface_ripple_color = 0x7f0602da;

    /**
     * mtrl_outlined_icon_tint
     */
    public static final int mtrl_outlined_icon_tint = 0x7f0602db;

    /**
     * mtrl_outlined_stroke_color
     */
    public static final int mtrl_outlined_stroke_color = 0x7f0602dc;

    /**
     * mtrl_popupmenu_overlay_color
     */
    public static final int mtrl_popupmenu_overlay_color = 0x7f0602dd;

    /**
     * mtrl_scrim_color
     */
    public static final int mtrl_scrim_color = 0x7f0602de;

    /**
     * mtrl_tabs_colored_ripple_color
     */
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0602df;

    /**
     * mtrl_tabs_icon_color_selector
     */
    public static final int mtrl_tabs_icon_color_selector = 0x7f0602e0;

    /**
     * mtrl_tabs_icon_color_selector_colored
     */
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0602e1;

    /**
     * mtrl_tabs_legacy_text_color_selector
     */
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0602e2;

    /**
     * mtrl_tabs_ripple_color
     */
    public static final int mtrl_tabs_ripple_color = 0x7f0602e3;

    /**
     * mtrl_text_btn_text_color_selector
     */
    public static final int mtrl_text_btn_text_color_selector = 0x7f0602e4;

    /**
     * mtrl_textinput_default_box_stroke_color
     */
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0602e5;

    /**
     * mtrl_textinput_disabled_color
     */
    public static final int mtrl_textinput_disabled_color = 0x7f0602e6;

    /**
     * mtrl_textinput_filled_box_default_background_color
     */
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0602e7;

    /**
     * mtrl_textinput_focused_box_stroke_color
     */
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0602e8;

    /**
     * mtrl_textinput_hovered_box_stroke_color
     */
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0602e9;

    /**
     * new_command_devider_color
     */
    public static final int new_command_devider_color = 0x7f0602ea;

    /**
     * nine_image_text_background_color
     */
    public static final int nine_image_text_background_color = 0x7f0602eb;

    /**
     * nine_image_text_color
     */
    public static final int nine_image_text_color = 0x7f0602ec;

    /**
     * notification_action_color_filter
     */
    public static final int notification_action_color_filter = 0x7f0602ed;

    /**
     * notification_icon_bg_color
     */
    public static final int notification_icon_bg_color = 0x7f0602ee;

    /**
     * notification_material_background_media_default_color
     */
    public static final int notification_material_background_media_default_color = 0x7f0602ef;

    /**
     * ods_down
     */
    public static final int ods_down = 0x7f0602f0;

    /**
     * ods_up
     */
    public static final int ods_up = 0x7f0602f1;

    /**
     * orange
     */
    public static final int orange = 0x7f0602f2;

    /**
     * pc_live_share_text_color
     */
    public static final int pc_live_share_text_color = 0x7f0602f3;

    /**
     * pickerview_bgColor_default
     */
    public static final int pickerview_bgColor_default = 0x7f0602f4;

    /**
     * pickerview_bgColor_overlay
     */
    public static final int pickerview_bgColor_overlay = 0x7f0602f5;

    /**
     * pickerview_bg_topbar
     */
    public static final int pickerview_bg_topbar = 0x7f0602f6;

    /**
     * pickerview_timebtn_nor
     */
    public static final int pickerview_timebtn_nor = 0x7f0602f7;

    /**
     * pickerview_timebtn_pre
     */
    public static final int pickerview_timebtn_pre = 0x7f0602f8;

    /**
     * pickerview_topbar_title
     */
    public static final int pickerview_topbar_title = 0x7f0602f9;

    /**
     * pickerview_wheelview_textcolor_center
     */
    public static final int pickerview_wheelview_textcolor_center = 0x7f0602fa;

    /**
     * pickerview_wheelview_textcolor_divider
     */
    public static final int pickerview_wheelview_textcolor_divider = 0x7f0602fb;

    /**
     * pickerview_wheelview_textcolor_out
     */
    public static final int pickerview_wheelview_textcolor_out = 0x7f0602fc;

    /**
     * possible_result_points
     */
    public static final int possible_result_points = 0x7f0602fd;

    /**
     * preference_fallback_accent_color
     */
    public static final int preference_fallback_accent_color = 0x7f0602fe;

    /**
     * preview_bottom_size
     */
    public static final int preview_bottom_size = 0x7f0602ff;

    /**
     * preview_bottom_toolbar_bg
     */
    public static final int preview_bottom_toolbar_bg = 0x7f060300;

    /**
     * primary_dark_material_dark
     */
    public static final int primary_dark_material_dark = 0x7f060301;

    /**
     * primary_dark_material_light
     */
    public static final int primary_dark_material_light = 0x7f060302;

    /**
     * primary_material_dark
     */
    public static final int primary_material_dark = 0x7f060303;

    /**
     * primary_material_light
     */
    public static final int primary_material_light = 0x7f060304;

    /**
     * primary_text_default_material_dark
     */
    public static final int primary_text_default_material_dark = 0x7f060305;

    /**
     * primary_text_default_material_light
     */
    public static final int primary_text_default_material_light = 0x7f060306;

    /**
     * primary_text_disabled_material_dark
     */
    public static final int primary_text_disabled_material_dark = 0x7f060307;

    /**
     * primary_text_disabled_material_light
     */
    public static final int primary_text_disabled_material_light = 0x7f060308;

    /**
     * ps_color_0077F6
     */
    public static final int ps_color_0077F6 = 0x7f060309;

    /**
     * ps_color_20
     */
    public static final int ps_color_20 = 0x7f06030a;

    /**
     * ps_color_20c064
     */
    public static final int ps_color_20c064 = 0x7f06030b;

    /**
     * ps_color_33
     */
    public static final int ps_color_33 = 0x7f06030c;

    /**
     * ps_color_394a3e
     */
    public static final int ps_color_394a3e = 0x7f06030d;

    /**
     * ps_color_4d
     */
    public static final int ps_color_4d = 0x7f06030e;

    /**
     * ps_color_4e4d4e
     */
    public static final int ps_color_4e4d4e = 0x7f06030f;

    /**
     * ps_color_529BeA
     */
    public static final int ps_color_529BeA = 0x7f060310;

    /**
     * ps_color_53575e
     */
    public static final int ps_color_53575e = 0x7f060311;

    /**
     * ps_color_66
     */
    public static final int ps_color_66 = 0x7f060312;

    /**
     * ps_color_70
     */
    public static final int ps_color_70 = 0x7f060313;

    /**
     * ps_color_80
     */
    public static final int ps_color_80 = 0x7f060314;

    /**
     * ps_color_8D57FC
     */
    public static final int ps_color_8D57FC = 0x7f060315;

    /**
     * ps_color_99_black
     */
    public static final int ps_color_99_black = 0x7f060316;

    /**
     * ps_color_9b
     */
    public static final int ps_color_9b = 0x7f060317;

    /**
     * ps_color_E4E4E4
     */
    public static final int ps_color_E4E4E4 = 0x7f060318;

    /**
     * ps_color_a83
     */
    public static final int ps_color_a83 = 0x7f060319;

    /**
     * ps_color_aab2bd
     */
    public static final int ps_color_aab2bd = 0x7f06031a;

    /**
     * ps_color_ba3
     */
    public static final int ps_color_ba3 = 0x7f06031b;

    /**
     * ps_color_bd
     */
    public static final int ps_color_bd = 0x7f06031c;

    /**
     * ps_color_bfe85d
     */
    public static final int ps_color_bfe85d = 0x7f06031d;

    /**
     * ps_color_black
     */
    public static final int ps_color_black = 0x7f06031e;

    /**
     * ps_color_blue
     */
    public static final int ps_color_blue = 0x7f06031f;

    /**
     * ps_color_e
     */
    public static final int ps_color_e = 0x7f060320;

    /**
     * ps_color_e0ff6100
     */
    public static final int ps_color_e0ff6100 = 0x7f060321;

    /**
     * ps_color_eb
     */
    public static final int ps_color_eb = 0x7f060322;

    /**
     * ps_color_ec
     */
    public static final int ps_color_ec = 0x7f060323;

    /**
     * ps_color_f0
     */
    public static final int ps_color_f0 = 0x7f060324;

    /**
     * ps_color_f2
     */
    public static final int ps_color_f2 = 0x7f060325;

    /**
     * ps_color_fa
     */
    public static final int ps_color_fa = 0x7f060326;

    /**
     * ps_color_fa632d
     */
    public static final int ps_color_fa632d = 0x7f060327;

    /**
     * ps_color_ff572e
     */
    public static final int ps_color_ff572e = 0x7f060328;

    /**
     * ps_color_ffd042
     */
    public static final int ps_color_ffd042 = 0x7f060329;

    /**
     * ps_color_ffe85d
     */
    public static final int ps_color_ffe85d = 0x7f06032a;

    /**
     * ps_color_grey
     */
    public static final int ps_color_grey = 0x7f06032b;

    /**
     * ps_color_grey_3e
     */
    public static final int ps_color_grey_3e = 0x7f06032c;

    /**
     * ps_color_half_grey
     */
    public static final int ps_color_half_grey = 0x7f06032d;

    /**
     * ps_color_half_white
     */
    public static final int ps_color_half_white = 0x7f06032e;

    /**
     * ps_color_light_grey
     */
    public static final int ps_color_light_grey = 0x7f06032f;

    /**
     * ps_color_transparent
     */
    public static final int ps_color_transparent = 0x7f060330;

    /**
     * ps_color_transparent_e0db
     */
    public static final int ps_color_transparent_e0db = 0x7f060331;

    /**
     * ps_color_transparent_white
     */
    public static final int ps_color_transparent_white = 0x7f060332;

    /**
     * ps_color_white
     */
    public static final int ps_color_white = 0x7f060333;

    /**
     * radiobutton_themeable_attribute_color
     */
    public static final int radiobutton_themeable_attribute_color = 0x7f060334;

    /**
     * result_image_border
     */
    public static final int result_image_border = 0x7f060335;

    /**
     * result_minor_text
     */
    public static final int result_minor_text = 0x7f060336;

    /**
     * result_points
     */
    public static final int result_points = 0x7f060337;

    /**
     * result_text
     */
    public static final int result_text = 0x7f060338;

    /**
     * result_view
     */
    public static final int result_view = 0x7f060339;

    /**
     * ripple_material_dark
     */
    public static final int ripple_material_dark = 0x7f06033a;

    /**
     * ripple_material_light
     */
    public static final int ripple_material_light = 0x7f06033b;

    /**
     * sbc_header_text
     */
    public static final int sbc_header_text = 0x7f06033c;

    /**
     * sbc_header_view
     */
    public static final int sbc_header_view = 0x7f06033d;

    /**
     * sbc_layout_view
     */
    public static final int sbc_layout_view = 0x7f06033e;

    /**
     * sbc_list_item
     */
    public static final int sbc_list_item = 0x7f06033f;

    /**
     * sbc_page_number_text
     */
    public static final int sbc_page_number_text = 0x7f060340;

    /**
     * sbc_snippet_text
     */
    public static final int sbc_snippet_text = 0x7f060341;

    /**
     * secondary_text_default_material_dark
     */
    public static final int secondary_text_default_material_dark = 0x7f060343;

    /**
     * secondary_text_default_material_light
     */
    public static final int secondary_text_default_material_light = 0x7f060344;

    /**
     * secondary_text_disabled_material_dark
     */
    public static final int secondary_text_disabled_material_dark = 0x7f060345;

    /**
     * secondary_text_disabled_material_light
     */
    public static final int secondary_text_disabled_material_light = 0x7f060346;

    /**
     * select_gray_yellow
     */
    public static final int select_gray_yellow = 0x7f060347;

    /**
     * selector_bot_color
     */
    public static final int selector_bot_color = 0x7f060348;

    /**
     * selector_color_2c2a29_afafaf
     */
    public static final int selector_color_2c2a29_afafaf = 0x7f060349;

    /**
     * selector_color_2c2a29_d2b79c
     */
    public static final int selector_color_2c2a29_d2b79c = 0x7f06034a;

    /**
     * selector_color_67b6ff_b6bfce
     */
    public static final int selector_color_67b6ff_b6bfce = 0x7f06034b;

    /**
     * selector_color_b6bfd1_2f84ff
     */
    public static final int selector_color_b6bfd1_2f84ff = 0x7f06034c;

    /**
     * selector_color_main_ffffff
     */
    public static final int selector_color_main_ffffff = 0x7f06034d;

    /**
     * selector_football_event_text
     */
    public static final int selector_football_event_text = 0x7f06034e;

    /**
     * selector_football_tab
     */
    public static final int selector_football_tab = 0x7f06034f;

    /**
     * selector_material_rank_item_text_color1
     */
    public static final int selector_material_rank_item_text_color1 = 0x7f060350;

    /**
     * selector_text_color_fenxi
     */
    public static final int selector_text_color_fenxi = 0x7f060351;

    /**
     * selector_window_item
     */
    public static final int selector_window_item = 0x7f060352;

    /**
     * share_text
     */
    public static final int share_text = 0x7f060353;

    /**
     * share_view
     */
    public static final int share_view = 0x7f060354;

    /**
     * shimmer_color
     */
    public static final int shimmer_color = 0x7f060355;

    /**
     * skin_00000000_14FFFFFF
     */
    public static final int skin_00000000_14FFFFFF = 0x7f060356;

    /**
     * skin_0fa9a7bc_14ffffff
     */
    public static final int skin_0fa9a7bc_14ffffff = 0x7f060357;

    /**
     * skin_101217_66FFFFFF
     */
    public static final int skin_101217_66FFFFFF = 0x7f060358;

    /**
     * skin_101217_CCFFFFFF
     */
    public static final int skin_101217_CCFFFFFF = 0x7f060359;

    /**
     * skin_101217_FFFFFF
     */
    public static final int skin_101217_FFFFFF = 0x7f06035a;

    /**
     * skin_1e1e1e_0affffff
     */
    public static final int skin_1e1e1e_0affffff = 0x7f06035b;

    /**
     * skin_1e754522_181920
     */
    public static final int skin_1e754522_181920 = 0x7f06035c;

    /**
     * skin_1ea9a7bc_24ffffff
     */
    public static final int skin_1ea9a7bc_24ffffff = 0x7f06035d;

    /**
     * skin_20242D_1AFFFFFF
     */
    public static final int skin_20242D_1AFFFFFF = 0x7f06035f;

    /**
     * skin_20242D_4dFFFFFF
     */
    public static final int skin_20242D_4dFFFFFF = 0x7f060360;

    /**
     * skin_20242D_99FFFFFF
     */
    public static final int skin_20242D_99FFFFFF = 0x7f060361;

    /**
     * skin_20242D_B2FFFFFF
     */
    public static final int skin_20242D_B2FFFFFF = 0x7f060362;

    /**
     * skin_20242D_B3FFFFFF
     */
    public static final int skin_20242D_B3FFFFFF = 0x7f060363;

    /**
     * skin_20242D_ccFFFFFF
     */
    public static final int skin_20242D_ccFFFFFF = 0x7f060364;

    /**
     * skin_20242D_e5FFFFFF
     */
    public static final int skin_20242D_e5FFFFFF = 0x7f060365;

    /**
     * skin_20242D_e5ffffff
     */
    public static final int skin_20242D_e5ffffff = 0x7f060366;

    /**
     * skin_222222_E5FFFFFF
     */
    public static final int skin_222222_E5FFFFFF = 0x7f060367;

    /**
     * skin_222222_ccffffff
     */
    public static final int skin_222222_ccffffff = 0x7f060368;

    /**
     * skin_237e6e5e_14ffffff
     */
    public static final int skin_237e6e5e_14ffffff = 0x7f060369;

    /**
     * skin_26d8d8da_181920
     */
    public static final int skin_26d8d8da_181920 = 0x7f06036a;

    /**
     * skin_292b31_ffffff
     */
    public static final int skin_292b31_ffffff = 0x7f06036b;

    /**
     * skin_2C2A29_66FFFFFF
     */
    public static final int skin_2C2A29_66FFFFFF = 0x7f06036c;

    /**
     * skin_2C2A29_E5FFFFFF
     */
    public static final int skin_2C2A29_E5FFFFFF = 0x7f06036d;

    /**
     * skin_2a251f_ccffffff
     */
    public static final int skin_2a251f_ccffffff = 0x7f06036e;

    /**
     * skin_2c2a29_4dffffff
     */
    public static final int skin_2c2a29_4dffffff = 0x7f06036f;

    /**
     * skin_2c2a29_b3ffffff
     */
    public static final int skin_2c2a29_b3ffffff = 0x7f060371;

    /**
     * skin_2c2a29_e6ffffff
     */
    public static final int skin_2c2a29_e6ffffff = 0x7f060372;

    /**
     * skin_2f84ff_82b5ff
     */
    public static final int skin_2f84ff_82b5ff = 0x7f060373;

    /**
     * skin_2f84ff_ccffffff
     */
    public static final int skin_2f84ff_ccffffff = 0x7f060374;

    /**
     * skin_2f84ff_d5e5ff
     */
    public static final int skin_2f84ff_d5e5ff = 0x7f060375;

    /**
     * skin_303744_F2F2F2
     */
    public static final int skin_303744_F2F2F2 = 0x7f060376;

    /**
     * skin_333333_696e82
     */
    public static final int skin_333333_696e82 = 0x7f060377;

    /**
     * skin_333333_99ffffff
     */
    public static final int skin_333333_99ffffff = 0x7f060378;

    /**
     * skin_333333_ccffffff
     */
    public static final int skin_333333_ccffffff = 0x7f060379;

    /**
     * skin_333333_e6ffffff
     */
    public static final int skin_333333_e6ffffff = 0x7f06037a;

    /**
     * skin_333333_ffffff
     */
    public static final int skin_333333_ffffff = 0x7f06037b;

    /**
     * skin_37a4fc_a4d3ff
     */
    public static final int skin_37a4fc_a4d3ff = 0x7f06037c;

    /**
     * skin_3a3a3c_e6ffffff
     */
    public static final int skin_3a3a3c_e6ffffff = 0x7f06037d;

    /**
     * skin_3f5075_66ffffff
     */
    public static final int skin_3f5075_66ffffff = 0x7f06037e;

    /**
     * skin_3f5075_99ffffff
     */
    public static final int skin_3f5075_99ffffff = 0x7f06037f;

    /**
     * skin_3f5075_e6ffffff
     */
    public static final int skin_3f5075_e6ffffff = 0x7f060380;

    /**
     * skin_3f5075_ffffff
     */
    public static final int skin_3f5075_ffffff = 0x7f060381;

    /**
     * skin_40495A_66FFFFFF
     */
    public static final int skin_40495A_66FFFFFF = 0x7f060382;

    /**
     * skin_4a4a4a_80FFFFFF
     */
    public static final int skin_4a4a4a_80FFFFFF = 0x7f060383;

    /**
     * skin_4a4a4a_99FFFFFF
     */
    public static final int skin_4a4a4a_99FFFFFF = 0x7f060384;

    /**
     * skin_4a4a4a_E5FFFFFF
     */
    public static final int skin_4a4a4a_E5FFFFFF = 0x7f060385;

    /**
     * skin_4a4a4a_e6ffffff
     */
    public static final int skin_4a4a4a_e6ffffff = 0x7f060386;

    /**
     * skin_4c959db0_44ffffff
     */
    public static final int skin_4c959db0_44ffffff = 0x7f060387;

    /**
     * skin_4de5e5ea_14ffffff
     */
    public static final int skin_4de5e5ea_14ffffff = 0x7f060388;

    /**
     * skin_505B71_66FFFFFF
     */
    public static final int skin_505B71_66FFFFFF = 0x7f060389;

    /**
     * skin_505B71_66FFFFFF_ecup
     */
    public static final int skin_505B71_66FFFFFF_ecup = 0x7f06038a;

    /**
     * skin_505B71_80FFFFFF
     */
    public static final int skin_505B71_80FFFFFF = 0x7f06038b;

    /**
     * skin_505B71_99FFFFFF
     */
    public static final int skin_505B71_99FFFFFF = 0x7f06038c;

    /**
     * skin_505B71_CCFFFFFF
     */
    public static final int skin_505B71_CCFFFFFF = 0x7f06038d;

    /**
     * skin_505B71_ccffffff
     */
    public static final int skin_505B71_ccffffff = 0x7f06038e;

    /**
     * skin_505b71_14ffffff
     */
    public static final int skin_505b71_14ffffff = 0x7f06038f;

    /**
     * skin_505b71_696E82
     */
    public static final int skin_505b71_696E82 = 0x7f060390;

    /**
     * skin_505b71_696E82_ecup
     */
    public static final int skin_505b71_696E82_ecup = 0x7f060391;

    /**
     * skin_505b71_ccFFFFFF
     */
    public static final int skin_505b71_ccFFFFFF = 0x7f060392;

    /**
     * skin_505b71_ccffffff_696e82_ffffff
     */
    public static final int skin_505b71_ccffffff_696e82_ffffff = 0x7f060393;

    /**
     * skin_505b71_ccffffff_f9bf4b_ffffff
     */
    public static final int skin_505b71_ccffffff_f9bf4b_ffffff = 0x7f060394;

    /**
     * skin_54493e_99ffffff
     */
    public static final int skin_54493e_99ffffff = 0x7f060395;

    /**
     * skin_54493e_ccffffff
     */
    public static final int skin_54493e_ccffffff = 0x7f060396;

    /**
     * skin_54493e_d2b79c
     */
    public static final int skin_54493e_d2b79c = 0x7f060397;

    /**
     * skin_54493e_ffffff
     */
    public static final int skin_54493e_ffffff = 0x7f060398;

    /**
     * skin_555555_ccffffff
     */
    public static final int skin_555555_ccffffff = 0x7f060399;

    /**
     * skin_599dff_8c98b4
     */
    public static final int skin_599dff_8c98b4 = 0x7f06039a;

    /**
     * skin_599dff_eaf3ff
     */
    public static final int skin_599dff_eaf3ff = 0x7f06039b;

    /**
     * skin_647598_66ffffff
     */
    public static final int skin_647598_66ffffff = 0x7f06039c;

    /**
     * skin_647598_ccffffff
     */
    public static final int skin_647598_ccffffff = 0x7f06039d;

    /**
     * skin_666666_99ffffff
     */
    public static final int skin_666666_99ffffff = 0x7f06039e;

    /**
     * skin_66EDF3FC_0AFFFFFF
     */
    public static final int skin_66EDF3FC_0AFFFFFF = 0x7f06039f;

    /**
     * skin_676c7a_66ffffff
     */
    public static final int skin_676c7a_66ffffff = 0x7f0603a0;

    /**
     * skin_67B6FF_0238E0
     */
    public static final int skin_67B6FF_0238E0 = 0x7f0603a1;

    /**
     * skin_67B6FF_A4D3FF
     */
    public static final int skin_67B6FF_A4D3FF = 0x7f0603a2;

    /**
     * skin_67B6FF_C2E2FF
     */
    public static final int skin_67B6FF_C2E2FF = 0x7f0603a3;

    /**
     * skin_67B6FF_CCFFFFFF
     */
    public static final int skin_67B6FF_CCFFFFFF = 0x7f0603a4;

    /**
     * skin_67B6FF_D2B79C
     */
    public static final int skin_67B6FF_D2B79C = 0x7f0603a5;

    /**
     * skin_67B6FF_EFF8FF
     */
    public static final int skin_67B6FF_EFF8FF = 0x7f0603a6;

    /**
     * skin_67B6FF_F9BF4B
     */
    public static final int skin_67B6FF_F9BF4B = 0x7f0603a7;

    /**
     * skin_696e82_959db0
     */
    public static final int skin_696e82_959db0 = 0x7f0603a8;

    /**
     * skin_696e82_e6ffffff
     */
    public static final int skin_696e82_e6ffffff = 0x7f0603a9;

    /**
     * skin_748298_66ffffff
     */
    public static final int skin_748298_66ffffff = 0x7f0603aa;

    /**
     * skin_748298_99ffffff
     */
    public static final int skin_748298_99ffffff = 0x7f0603ab;

    /**
     * skin_74829B_66FFFFFF
     */
    public static final int skin_74829B_66FFFFFF = 0x7f0603ac;

    /**
     * skin_74829B_66ffffff
     */
    public static final int skin_74829B_66ffffff = 0x7f0603ad;

    /**
     * skin_74829B_99FFFFFF
     */
    public static final int skin_74829B_99FFFFFF = 0x7f0603ae;

    /**
     * skin_74829B_99ffffff
     */
    public static final int skin_74829B_99ffffff = 0x7f0603af;

    /**
     * skin_74829B_CCFFFFFF
     */
    public static final int skin_74829B_CCFFFFFF = 0x7f0603b0;

    /**
     * skin_7e6e5e_80ffffff
     */
    public static final int skin_7e6e5e_80ffffff = 0x7f0603b1;

    /**
     * skin_7e6e5e_ccffffff
     */
    public static final int skin_7e6e5e_ccffffff = 0x7f0603b2;

    /**
     * skin_7e6e5e_fcfbfa
     */
    public static final int skin_7e6e5e_fcfbfa = 0x7f0603b3;

    /**
     * skin_802c2a29_66ffffff
     */
    public static final int skin_802c2a29_66ffffff = 0x7f0603b4;

    /**
     * skin_802c2a29_e6ffffff
     */
    public static final int skin_802c2a29_e6ffffff = 0x7f0603b5;

    /**
     * skin_807e6e5e_99ffffff
     */
    public static final int skin_807e6e5e_99ffffff = 0x7f0603b6;

    /**
     * skin_80EFF8FF_14ffffff
     */
    public static final int skin_80EFF8FF_14ffffff = 0x7f0603b7;

    /**
     * skin_82b5ff_66ffffff
     */
    public static final int skin_82b5ff_66ffffff = 0x7f0603b8;

    /**
     * skin_8D8D8D_99FFFFFF
     */
    public static final int skin_8D8D8D_99FFFFFF = 0x7f0603b9;

    /**
     * skin_8b8885_66ffffff
     */
    public static final int skin_8b8885_66ffffff = 0x7f0603ba;

    /**
     * skin_8c98b4_14ffffff
     */
    public static final int skin_8c98b4_14ffffff = 0x7f0603bb;

    /**
     * skin_8c98b4_3f5075
     */
    public static final int skin_8c98b4_3f5075 = 0x7f0603bc;

    /**
     * skin_8c98b4_696e82
     */
    public static final int skin_8c98b4_696e82 = 0x7f0603bd;

    /**
     * skin_8c98b4_ccffffff
     */
    public static final int skin_8c98b4_ccffffff = 0x7f0603be;

    /**
     * skin_959DB0_99FFFFFF
     */
    public static final int skin_959DB0_99FFFFFF = 0x7f0603bf;

    /**
     * skin_959DB0_E5FFFFFF
     */
    public static final int skin_959DB0_E5FFFFFF = 0x7f0603c0;

    /**
     * skin_959db0_66ffffff
     */
    public static final int skin_959db0_66ffffff = 0x7f0603c1;

    /**
     * skin_959db0_696e82
     */
    public static final int skin_959db0_696e82 = 0x7f0603c2;

    /**
     * skin_959db0_80FFFFFF
     */
    public static final int skin_959db0_80FFFFFF = 0x7f0603c3;

    /**
     * skin_959db0_e6ffffff
     */
    public static final int skin_959db0_e6ffffff = 0x7f0603c4;

    /**
     * skin_959db0_ffffff
     */
    public static final int skin_959db0_ffffff = 0x7f0603c5;

    /**
     * skin_98a7bd_66ffffff
     */
    public static final int skin_98a7bd_66ffffff = 0x7f0603c6;

    /**
     * skin_99000000_99000000
     */
    public static final int skin_99000000_99000000 = 0x7f0603c7;

    /**
     * skin_999999_0affffff
     */
    public static final int skin_999999_0affffff = 0x7f0603c8;

    /**
     * skin_999999_66ffffff
     */
    public static final int skin_999999_66ffffff = 0x7f0603c9;

    /**
     * skin_99ede2d7_14ffffff
     */
    public static final int skin_99ede2d7_14ffffff = 0x7f0603ca;

    /**
     * skin_9BA7BD_181920
     */
    public static final int skin_9BA7BD_181920 = 0x7f0603cb;

    /**
     * skin_9BA7BD_505B71
     */
    public static final int skin_9BA7BD_505B71 = 0x7f0603cc;

    /**
     * skin_9BA7BD_66FFFFFF
     */
    public static final int skin_9BA7BD_66FFFFFF = 0x7f0603cd;

    /**
     * skin_9BA7BD_66FFFFFF_ecup
     */
    public static final int skin_9BA7BD_66FFFFFF_ecup = 0x7f0603ce;

    /**
     * skin_9BA7BD_66FFFFFF_ecup_white
     */
    public static final int skin_9BA7BD_66FFFFFF_ecup_white = 0x7f0603cf;

    /**
     * skin_9BA7BD_66ffffff
     */
    public static final int skin_9BA7BD_66ffffff = 0x7f0603d0;

    /**
     * skin_9BA7BD_67B6FF
     */
    public static final int skin_9BA7BD_67B6FF = 0x7f0603d1;

    /**
     * skin_9BA7BD_696E82
     */
    public static final int skin_9BA7BD_696E82 = 0x7f0603d2;

    /**
     * skin_9BA7BD_99FFFFFF
     */
    public static final int skin_9BA7BD_99FFFFFF = 0x7f0603d3;

    /**
     * skin_9BA7BD_E6FFFFFF
     */
    public static final int skin_9BA7BD_E6FFFFFF = 0x7f0603d4;

    /**
     * skin_9BA7BD_FFFFFF_99FFFFFFF
     */
    public static final int skin_9BA7BD_FFFFFF_99FFFFFFF = 0x7f0603d5;

    /**
     * skin_9BA7BD_b3ffffff
     */
    public static final int skin_9BA7BD_b3ffffff = 0x7f0603d6;

    /**
     * skin_9BA7BD_ccffffff
     */
    public static final int skin_9BA7BD_ccffffff = 0x7f0603d7;

    /**
     * skin_9ba7bd_66ffffff
     */
    public static final int skin_9ba7bd_66ffffff = 0x7f0603d8;

    /**
     * skin_9ba7bd_66ffffff_ffffff_9ba7bd
     */
    public static final int skin_9ba7bd_66ffffff_ffffff_9ba7bd = 0x7f0603d9;

    /**
     * skin_A4D3FF_66FFFFFF
     */
    public static final int skin_A4D3FF_66FFFFFF = 0x7f0603da;

    /**
     * skin_B6BFCE_668C98B4
     */
    public static final int skin_B6BFCE_668C98B4 = 0x7f0603db;

    /**
     * skin_B6BFCE_66FFFFFF
     */
    public static final int skin_B6BFCE_66FFFFFF = 0x7f0603dc;

    /**
     * skin_B6BFCE_80FFFFFF
     */
    public static final int skin_B6BFCE_80FFFFFF = 0x7f0603dd;

    /**
     * skin_D4D9E2_33D4D9E2
     */
    public static final int skin_D4D9E2_33D4D9E2 = 0x7f0603de;

    /**
     * skin_E0E5EE_66FFFFFF
     */
    public static final int skin_E0E5EE_66FFFFFF = 0x7f0603df;

    /**
     * skin_E1EFFE_14ffffff
     */
    public static final int skin_E1EFFE_14ffffff = 0x7f0603e0;

    /**
     * skin_E1EFFE_1fffffff
     */
    public static final int skin_E1EFFE_1fffffff = 0x7f0603e1;

    /**
     * skin_E1EFFE_20242D
     */
    public static final int skin_E1EFFE_20242D = 0x7f0603e2;

    /**
     * skin_E9EDF4_14FFFFFF
     */
    public static final int skin_E9EDF4_14FFFFFF = 0x7f0603e3;

    /**
     * skin_E9EDF4_181920
     */
    public static final int skin_E9EDF4_181920 = 0x7f0603e4;

    /**
     * skin_E9EDF4_212329
     */
    public static final int skin_E9EDF4_212329 = 0x7f0603e5;

    /**
     * skin_E9EDF4_434144
     */
    public static final int skin_E9EDF4_434144 = 0x7f0603e6;

    /**
     * skin_E9EDF4_EBFFFFFF
     */
    public static final int skin_E9EDF4_EBFFFFFF = 0x7f0603e7;

    /**
     * skin_E9EDFA_14FFFFFF
     */
    public static final int skin_E9EDFA_14FFFFFF = 0x7f0603e8;

    /**
     * skin_EEEEEE_0AFFFFFF
     */
    public static final int skin_EEEEEE_0AFFFFFF = 0x7f0603e9;

    /**
     * skin_EFF8FF_0AFFFFFF
     */
    public static final int skin_EFF8FF_0AFFFFFF = 0x7f0603ea;

    /**
     * skin_EFF8FF_0D0E12
     */
    public static final int skin_EFF8FF_0D0E12 = 0x7f0603eb;

    /**
     * skin_F0F3F8_0D0E12
     */
    public static final int skin_F0F3F8_0D0E12 = 0x7f0603ec;

    /**
     * skin_F0F3F8_transparent_new
     */
    public static final int skin_F0F3F8_transparent_new = 0x7f0603ed;

    /**
     * skin_F6F7F9_05ffffff
     */
    public static final int skin_F6F7F9_05ffffff = 0x7f0603ee;

    /**
     * skin_F6F7F9_0AFFFFFF
     */
    public static final int skin_F6F7F9_0AFFFFFF = 0x7f0603ef;

    /**
     * skin_F6F7F9_14FFFFFF
     */
    public static final int skin_F6F7F9_14FFFFFF = 0x7f0603f0;

    /**
     * skin_F6F7F9_66121212
     */
    public static final int skin_F6F7F9_66121212 = 0x7f0603f1;

    /**
     * skin_F6F7F9_99121212
     */
    public static final int skin_F6F7F9_99121212 = 0x7f0603f2;

    /**
     * skin_F7F7F7_00d8d8d8
     */
    public static final int skin_F7F7F7_00d8d8d8 = 0x7f0603f3;

    /**
     * skin_F8F8F7_00000000
     */
    public static final int skin_F8F8F7_00000000 = 0x7f0603f4;

    /**
     * skin_F8F8F7_0D0E12
     */
    public static final int skin_F8F8F7_0D0E12 = 0x7f0603f5;

    /**
     * skin_FFFFFF_99121212
     */
    public static final int skin_FFFFFF_99121212 = 0x7f0603f6;

    /**
     * skin_a8927d_66ffffff
     */
    public static final int skin_a8927d_66ffffff = 0x7f0603f7;

    /**
     * skin_a8927d_696e82
     */
    public static final int skin_a8927d_696e82 = 0x7f0603f8;

    /**
     * skin_a8927d_99ffffff
     */
    public static final int skin_a8927d_99ffffff = 0x7f0603f9;

    /**
     * skin_a8a6a3_66ffffff
     */
    public static final int skin_a8a6a3_66ffffff = 0x7f0603fa;

    /**
     * skin_a8a6a3_99ffffff
     */
    public static final int skin_a8a6a3_99ffffff = 0x7f0603fb;

    /**
     * skin_afafaf_66ffffff
     */
    public static final int skin_afafaf_66ffffff = 0x7f0603fc;

    /**
     * skin_afafaf_ffffff
     */
    public static final int skin_afafaf_ffffff = 0x7f0603fd;

    /**
     * skin_b3b3b3_3d4158
     */
    public static final int skin_b3b3b3_3d4158 = 0x7f0603fe;

    /**
     * skin_b3e5e5ea_14FFFFFF
     */
    public static final int skin_b3e5e5ea_14FFFFFF = 0x7f0603ff;

    /**
     * skin_b3e5e5ea_transparent
     */
    public static final int skin_b3e5e5ea_transparent = 0x7f060400;

    /**
     * skin_b6bfd1_66ffffff
     */
    public static final int skin_b6bfd1_66ffffff = 0x7f060401;

    /**
     * skin_b6bfd1_80ffffff
     */
    public static final int skin_b6bfd1_80ffffff = 0x7f060402;

    /**
     * skin_b6bfd1_8b8885
     */
    public static final int skin_b6bfd1_8b8885 = 0x7f060403;

    /**
     * skin_b8b8b8_ccffffff
     */
    public static final int skin_b8b8b8_ccffffff = 0x7f060404;

    /**
     * skin_bfc5d1_1affffff
     */
    public static final int skin_bfc5d1_1affffff = 0x7f060405;

    /**
     * skin_bg_FFFFFF_181920
     */
    public static final int skin_bg_FFFFFF_181920 = 0x7f060406;

    /**
     * skin_bg_f8faff_0d0e12
     */
    public static final int skin_bg_f8faff_0d0e12 = 0x7f060407;

    /**
     * skin_c5c3c2_4cffffff
     */
    public static final int skin_c5c3c2_4cffffff = 0x7f060408;

    /**
     * skin_c5c3c2_66ffffff
     */
    public static final int skin_c5c3c2_66ffffff = 0x7f060409;

    /**
     * skin_c9cada_66ffffff
     */
    public static final int skin_c9cada_66ffffff = 0x7f06040a;

    /**
     * skin_comm_text_d2b79c
     */
    public static final int skin_comm_text_d2b79c = 0x7f06040b;

    /**
     * skin_comm_tip_text_color
     */
    public static final int skin_comm_tip_text_color = 0x7f06040c;

    /**
     * skin_comm_title_text_color_ccffffff
     */
    public static final int skin_comm_title_text_color_ccffffff = 0x7f06040d;

    /**
     * skin_d0d7e5_4cffffff
     */
    public static final int skin_d0d7e5_4cffffff = 0x7f06040e;

    /**
     * skin_d0d7e5_66ffffff
     */
    public static final int skin_d0d7e5_66ffffff = 0x7f06040f;

    /**
     * skin_d2b79c_494d60
     */
    public static final int skin_d2b79c_494d60 = 0x7f060410;

    /**
     * skin_d2b79c_99ffffff
     */
    public static final int skin_d2b79c_99ffffff = 0x7f060411;

    /**
     * skin_d2b79c_a8927d
     */
    public static final int skin_d2b79c_a8927d = 0x7f060412;

    /**
     * skin_d5e5ff_14ffffff
     */
    public static final int skin_d5e5ff_14ffffff = 0x7f060413;

    /**
     * skin_d7d7d7_181920
     */
    public static final int skin_d7d7d7_181920 = 0x7f060414;

    /**
     * skin_dfe7f3_14ffffff
     */
    public static final int skin_dfe7f3_14ffffff = 0x7f060415;

    /**
     * skin_dfe7f3_212329
     */
    public static final int skin_dfe7f3_212329 = 0x7f060416;

    /**
     * skin_e1e4ee_0affffff
     */
    public static final int skin_e1e4ee_0affffff = 0x7f060417;

    /**
     * skin_e2e1e0_303340
     */
    public static final int skin_e2e1e0_303340 = 0x7f060418;

    /**
     * skin_e2e2e2_cc212329
     */
    public static final int skin_e2e2e2_cc212329 = 0x7f060419;

    /**
     * skin_e5e5ea_14ffffff
     */
    public static final int skin_e5e5ea_14ffffff = 0x7f06041a;

    /**
     * skin_e5e5ea_282934
     */
    public static final int skin_e5e5ea_282934 = 0x7f06041b;

    /**
     * skin_e5e5ea_4de5e5ea
     */
    public static final int skin_e5e5ea_4de5e5ea = 0x7f06041c;

    /**
     * skin_e5e5ea_transparent
     */
    public static final int skin_e5e5ea_transparent = 0x7f06041d;

    /**
     * skin_e6f0fd_0F1013
     */
    public static final int skin_e6f0fd_0F1013 = 0x7f06041e;

    /**
     * skin_e9eaeb_transparent
     */
    public static final int skin_e9eaeb_transparent = 0x7f06041f;

    /**
     * skin_eaf0f8_33494D60
     */
    public static final int skin_eaf0f8_33494D60 = 0x7f060420;

    /**
     * skin_eaf0f8_3f249474D60
     */
    public static final int skin_eaf0f8_3f249474D60 = 0x7f060421;

    /**
     * skin_eaf3ff_transparent
     */
    public static final int skin_eaf3ff_transparent = 0x7f060422;

    /**
     * skin_ecf7ff_1e1f24
     */
    public static final int skin_ecf7ff_1e1f24 = 0x7f060423;

    /**
     * skin_ecf7ff_2a303b
     */
    public static final int skin_ecf7ff_2a303b = 0x7f060424;

    /**
     * skin_ecup_505B71_x
     */
    public static final int skin_ecup_505B71_x = 0x7f060425;

    /**
     * skin_ede2d7_transparent
     */
    public static final int skin_ede2d7_transparent = 0x7f060426;

    /**
     * skin_edf0f4_transparent
     */
    public static final int skin_edf0f4_transparent = 0x7f060427;

    /**
     * skin_edf2f7_181920
     */
    public static final int skin_edf2f7_181920 = 0x7f060428;

    /**
     * skin_edf2f7_transparent
     */
    public static final int skin_edf2f7_transparent = 0x7f060429;

    /**
     * skin_eeeeee_212329
     */
    public static final int skin_eeeeee_212329 = 0x7f06042a;

    /**
     * skin_eeeeee_282934
     */
    public static final int skin_eeeeee_282934 = 0x7f06042b;

    /**
     * skin_eef1f7_212329
     */
    public static final int skin_eef1f7_212329 = 0x7f06042c;

    /**
     * skin_eef1f7_transparent
     */
    public static final int skin_eef1f7_transparent = 0x7f06042d;

    /**
     * skin_eff0f4_2f2f37
     */
    public static final int skin_eff0f4_2f2f37 = 0x7f06042e;

    /**
     * skin_eff6ff_181920
     */
    public static final int skin_eff6ff_181920 = 0x7f06042f;

    /**
     * skin_eff6ff_1d1c20
     */
    public static final int skin_eff6ff_1d1c20 = 0x7f060430;

    /**
     * skin_eff6ff_1f1110
     */
    public static final int skin_eff6ff_1f1110 = 0x7f060431;

    /**
     * skin_eff6ff_transparent
     */
    public static final int skin_eff6ff_transparent = 0x7f060432;

    /**
     * skin_f0f3f8_0affffff
     */
    public static final int skin_f0f3f8_0affffff = 0x7f060433;

    /**
     * skin_f0f3f8_181920
     */
    public static final int skin_f0f3f8_181920 = 0x7f060434;

    /**
     * skin_f0f3f8_transparent
     */
    public static final int skin_f0f3f8_transparent = 0x7f060435;

    /**
     * skin_f26161_ff6d6a
     */
    public static final int skin_f26161_ff6d6a = 0x7f060436;

    /**
     * skin_f2ece7_1e1f24
     */
    public static final int skin_f2ece7_1e1f24 = 0x7f060437;

    /**
     * skin_f2f6fa_0D0E12
     */
    public static final int skin_f2f6fa_0D0E12 = 0x7f060438;

    /**
     * skin_f2f6fa_transparent
     */
    public static final int skin_f2f6fa_transparent = 0x7f060439;

    /**
     * skin_f3f3f3_181920
     */
    public static final int skin_f3f3f3_181920 = 0x7f06043a;

    /**
     * skin_f3f3f3_transparent
     */
    public static final int skin_f3f3f3_transparent = 0x7f06043b;

    /**
     * skin_f4f7fb_0f1013
     */
    public static final int skin_f4f7fb_0f1013 = 0x7f06043c;

    /**
     * skin_f5f6f8_0d0e12
     */
    public static final int skin_f5f6f8_0d0e12 = 0x7f06043d;

    /**
     * skin_f5f6f8_0f1013
     */
    public static final int skin_f5f6f8_0f1013 = 0x7f06043e;

    /**
     * skin_f5f6f8_14ffffff
     */
    public static final int skin_f5f6f8_14ffffff = 0x7f06043f;

    /**
     * skin_f5f6f8_66ffffff
     */
    public static final int skin_f5f6f8_66ffffff = 0x7f060440;

    /**
     * skin_f6f1eb_14ffffff
     */
    public static final int skin_f6f1eb_14ffffff = 0x7f060442;

    /**
     * skin_f6f7f9_14ffffff
     */
    public static final int skin_f6f7f9_14ffffff = 0x7f060443;

    /**
     * skin_f6f7f9_181920
     */
    public static final int skin_f6f7f9_181920 = 0x7f060444;

    /**
     * skin_f6f7f9_1effffff
     */
    public static final int skin_f6f7f9_1effffff = 0x7f060445;

    /**
     * skin_f7f7f7_transparent
     */
    public static final int skin_f7f7f7_transparent = 0x7f060446;

    /**
     * skin_f7f9ff_181920
     */
    public static final int skin_f7f9ff_181920 = 0x7f060447;

    /**
     * skin_f7f9ff_transparent
     */
    public static final int skin_f7f9ff_transparent = 0x7f060448;

    /**
     * skin_f8f8f7_0D0E12
     */
    public static final int skin_f8f8f7_0D0E12 = 0x7f060449;

    /**
     * skin_f8f8f7_0F1013
     */
    public static final int skin_f8f8f7_0F1013 = 0x7f06044a;

    /**
     * skin_f8f8f7_0affffff
     */
    public static final int skin_f8f8f7_0affffff = 0x7f06044b;

    /**
     * skin_f8f8f8_transparent
     */
    public static final int skin_f8f8f8_transparent = 0x7f06044c;

    /**
     * skin_f8f9fe_black
     */
    public static final int skin_f8f9fe_black = 0x7f06044d;

    /**
     * skin_f8fafd_0f1013
     */
    public static final int skin_f8fafd_0f1013 = 0x7f06044e;

    /**
     * skin_f8fafd_transparent
     */
    public static final int skin_f8fafd_transparent = 0x7f06044f;

    /**
     * skin_f8faff_0d0e12
     */
    public static final int skin_f8faff_0d0e12 = 0x7f060450;

    /**
     * skin_f8faff_14FFFFFF
     */
    public static final int skin_f8faff_14FFFFFF = 0x7f060451;

    /**
     * skin_f8faff_14ffffff
     */
    public static final int skin_f8faff_14ffffff = 0x7f060452;

    /**
     * skin_f8faff_1effffff
     */
    public static final int skin_f8faff_1effffff = 0x7f060453;

    /**
     * skin_f8faff_282934
     */
    public static final int skin_f8faff_282934 = 0x7f060454;

    /**
     * skin_f8faff_transparent
     */
    public static final int skin_f8faff_transparent = 0x7f060455;

    /**
     * skin_fbfbfb_80121212
     */
    public static final int skin_fbfbfb_80121212 = 0x7f060456;

    /**
     * skin_fbfbfb_OAFFFFFF
     */
    public static final int skin_fbfbfb_OAFFFFFF = 0x7f060457;

    /**
     * skin_fcfbfa_14ffffff
     */
    public static final int skin_fcfbfa_14ffffff = 0x7f060458;

    /**
     * skin_fcfdff_transparent
     */
    public static final int skin_fcfdff_transparent = 0x7f060459;

    /**
     * skin_fff3d8_14ffffff
     */
    public static final int skin_fff3d8_14ffffff = 0x7f06045a;

    /**
     * skin_ffffff_00000000
     */
    public static final int skin_ffffff_00000000 = 0x7f06045b;

    /**
     * skin_ffffff_00ffffff
     */
    public static final int skin_ffffff_00ffffff = 0x7f06045c;

    /**
     * skin_ffffff_05ffffff
     */
    public static final int skin_ffffff_05ffffff = 0x7f06045d;

    /**
     * skin_ffffff_0affffff
     */
    public static final int skin_ffffff_0affffff = 0x7f06045e;

    /**
     * skin_ffffff_0affffff_ecup
     */
    public static final int skin_ffffff_0affffff_ecup = 0x7f06045f;

    /**
     * skin_ffffff_0d0e0f
     */
    public static final int skin_ffffff_0d0e0f = 0x7f060460;

    /**
     * skin_ffffff_14FFFFFF
     */
    public static final int skin_ffffff_14FFFFFF = 0x7f060461;

    /**
     * skin_ffffff_14ffffff
     */
    public static final int skin_ffffff_14ffffff = 0x7f060462;

    /**
     * skin_ffffff_16171a
     */
    public static final int skin_ffffff_16171a = 0x7f060463;

    /**
     * skin_ffffff_17181d
     */
    public static final int skin_ffffff_17181d = 0x7f060464;

    /**
     * skin_ffffff_181920
     */
    public static final int skin_ffffff_181920 = 0x7f060465;

    /**
     * skin_ffffff_181920_ecup
     */
    public static final int skin_ffffff_181920_ecup = 0x7f060466;

    /**
     * skin_ffffff_181920_ecup1
     */
    public static final int skin_ffffff_181920_ecup1 = 0x7f060467;

    /**
     * skin_ffffff_181920_ecup_sw
     */
    public static final int skin_ffffff_181920_ecup_sw = 0x7f060468;

    /**
     * skin_ffffff_181920_ecup_tran
     */
    public static final int skin_ffffff_181920_ecup_tran = 0x7f060469;

    /**
     * skin_ffffff_1e1f25
     */
    public static final int skin_ffffff_1e1f25 = 0x7f06046a;

    /**
     * skin_ffffff_1effffff
     */
    public static final int skin_ffffff_1effffff = 0x7f06046b;

    /**
     * skin_ffffff_1effffff_ecup
     */
    public static final int skin_ffffff_1effffff_ecup = 0x7f06046c;

    /**
     * skin_ffffff_1fffffff
     */
    public static final int skin_ffffff_1fffffff = 0x7f06046d;

    /**
     * skin_ffffff_212329
     */
    public static final int skin_ffffff_212329 = 0x7f06046e;

    /**
     * skin_ffffff_252326
     */
    public static final int skin_ffffff_252326 = 0x7f06046f;

    /**
     * skin_ffffff_282934
     */
    public static final int skin_ffffff_282934 = 0x7f060470;

    /**
     * skin_ffffff_2a303b
     */
    public static final int skin_ffffff_2a303b = 0x7f060471;

    /**
     * skin_ffffff_50ffffff
     */
    public static final int skin_ffffff_50ffffff = 0x7f060472;

    /**
     * skin_ffffff_5ffffff
     */
    public static final int skin_ffffff_5ffffff = 0x7f060473;

    /**
     * skin_ffffff_60afffff
     */
    public static final int skin_ffffff_60afffff = 0x7f060474;

    /**
     * skin_ffffff_66121212
     */
    public static final int skin_ffffff_66121212 = 0x7f060475;

    /**
     * skin_ffffff_66131823
     */
    public static final int skin_ffffff_66131823 = 0x7f060476;

    /**
     * skin_ffffff_66ffffff
     */
    public static final int skin_ffffff_66ffffff = 0x7f060477;

    /**
     * skin_ffffff_99ffffff
     */
    public static final int skin_ffffff_99ffffff = 0x7f060478;

    /**
     * skin_ffffff_OAFFFFFF
     */
    public static final int skin_ffffff_OAFFFFFF = 0x7f06047a;

    /**
     * skin_ffffff_d2b79c
     */
    public static final int skin_ffffff_d2b79c = 0x7f06047b;

    /**
     * skin_new_text_2c2a29_e6ffffff
     */
    public static final int skin_new_text_2c2a29_e6ffffff = 0x7f06047c;

    /**
     * skin_new_text_807e6e5e_99ffffff
     */
    public static final int skin_new_text_807e6e5e_99ffffff = 0x7f06047d;

    /**
     * skin_new_text_8b8885_66ffffff
     */
    public static final int skin_new_text_8b8885_66ffffff = 0x7f06047e;

    /**
     * skin_new_text_d9d9d9_99ffffff
     */
    public static final int skin_new_text_d9d9d9_99ffffff = 0x7f06047f;

    /**
     * skin_tab_comm_not_select_696e82
     */
    public static final int skin_tab_comm_not_select_696e82 = 0x7f060480;

    /**
     * skin_tab_comm_select_d2b79c
     */
    public static final int skin_tab_comm_select_d2b79c = 0x7f060481;

    /**
     * skin_tab_max_select_696e82
     */
    public static final int skin_tab_max_select_696e82 = 0x7f060482;

    /**
     * skin_text_222222_66ffffff
     */
    public static final int skin_text_222222_66ffffff = 0x7f060483;

    /**
     * skin_white_0AFFFFFF
     */
    public static final int skin_white_0AFFFFFF = 0x7f060484;

    /**
     * skin_white_transparent
     */
    public static final int skin_white_transparent = 0x7f060485;

    /**
     * splash_launch_bg
     */
    public static final int splash_launch_bg = 0x7f060486;

    /**
     * status_text
     */
    public static final int status_text = 0x7f060487;

    /**
     * status_view
     */
    public static final int status_view = 0x7f060488;

    /**
     * superplayer_biz_audio_progress_first
     */
    public static final int superplayer_biz_audio_progress_first = 0x7f060489;

    /**
     * superplayer_biz_audio_progress_second
     */
    public static final int superplayer_biz_audio_progress_second = 0x7f06048a;

    /**
     * superplayer_black
     */
    public static final int superplayer_black = 0x7f06048b;

    /**
     * superplayer_color_tint_red
     */
    public static final int superplayer_color_tint_red = 0x7f06048c;

    /**
     * superplayer_default_bg
     */
    public static final int superplayer_default_bg = 0x7f06048d;

    /**
     * superplayer_default_progress_background_color
     */
    public static final int superplayer_default_progress_background_color = 0x7f06048e;

    /**
     * superplayer_default_progress_color
     */
    public static final int superplayer_default_progress_color = 0x7f06048f;

    /**
     * superplayer_super_vod_vtt_bg
     */
    public static final int superplayer_super_vod_vtt_bg = 0x7f060490;

    /**
     * superplayer_vod_player_text_color
     */
    public static final int superplayer_vod_player_text_color = 0x7f060491;

    /**
     * superplayer_white
     */
    public static final int superplayer_white = 0x7f060492;

    /**
     * support_recycler_color_text_gray
     */
    public static final int support_recycler_color_text_gray = 0x7f060493;

    /**
     * switch_thumb_disabled_material_dark
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f060494;

    /**
     * switch_thumb_disabled_material_light
     */
    public static final int switch_thumb_disabled_material_light = 0x7f060495;

    /**
     * switch_thumb_material_dark
     */
    public static final int switch_thumb_material_dark = 0x7f060496;

    /**
     * switch_thumb_material_light
     */
    public static final int switch_thumb_material_light = 0x7f060497;

    /**
     * switch_thumb_normal_material_dark
     */
    public static final int switch_thumb_normal_material_dark = 0x7f060498;

    /**
     * switch_thumb_normal_material_light
     */
    public static final int switch_thumb_normal_material_light = 0x7f060499;

    /**
     * table_head_bg
     */
    public static final int table_head_bg = 0x7f06049a;

    /**
     * tc_chart_focus_line
     */
    public static final int tc_chart_focus_line = 0x7f06049b;

    /**
     * tc_chart_lable
     */
    public static final int tc_chart_lable = 0x7f06049c;

    /**
     * tc_chart_time
     */
    public static final int tc_chart_time = 0x7f06049d;

    /**
     * tc_chart_xy
     */
    public static final int tc_chart_xy = 0x7f06049e;

    /**
     * test_mtrl_calendar_day
     */
    public static final int test_mtrl_calendar_day = 0x7f06049f;

    /**
     * test_mtrl_calendar_day_selected
     */
    public static final int test_mtrl_calendar_day_selected = 0x7f0604a0;

    /**
     * text_black
     */
    public static final int text_black = 0x7f0604a1;

    /**
     * text_color_def
     */
    public static final int text_color_def = 0x7f0604a2;

    /**
     * text_color_light_gray
     */
    public static final int text_color_light_gray = 0x7f0604a3;

    /**
     * text_grey_light
     */
    public static final int text_grey_light = 0x7f0604a4;

    /**
     * toast_white
     */
    public static final int toast_white = 0x7f0604a5;

    /**
     * tooltip_background_dark
     */
    public static final int tooltip_background_dark = 0x7f0604a6;

    /**
     * tooltip_background_light
     */
    public static final int tooltip_background_light = 0x7f0604a7;

    /**
     * translucent
     */
    public static final int translucent = 0x7f0604a8;

    /**
     * transparent
     */
    public static final int transparent = 0x7f0604a9;

    /**
     * transparent90_white
     */
    public static final int transparent90_white = 0x7f0604aa;

    /**
     * transparent_00
     */
    public static final int transparent_00 = 0x7f0604ab;

    /**
     * transparent_4c
     */
    public static final int transparent_4c = 0x7f0604ac;

    /**
     * transparent_66
     */
    public static final int transparent_66 = 0x7f0604ad;

    /**
     * transparent_cc00
     */
    public static final int transparent_cc00 = 0x7f0604ae;

    /**
     * txt_main
     */
    public static final int txt_main = 0x7f0604af;

    /**
     * txt_match1
     */
    public static final int txt_match1 = 0x7f0604b0;

    /**
     * txt_match2
     */
    public static final int txt_match2 = 0x7f0604b1;

    /**
     * txt_match3
     */
    public static final int txt_match3 = 0x7f0604b2;

    /**
     * txt_match_win
     */
    public static final int txt_match_win = 0x7f0604b3;

    /**
     * txt_normal
     */
    public static final int txt_normal = 0x7f0604b4;

    /**
     * txt_secondary
     */
    public static final int txt_secondary = 0x7f0604b5;

    /**
     * txt_secondary2
     */
    public static final int txt_secondary2 = 0x7f0604b6;

    /**
     * txt_share_weixin
     */
    public static final int txt_share_weixin = 0x7f0604b7;

    /**
     * ucrop_color_crop_background
     */
    public static final int ucrop_color_crop_background = 0x7f0604b8;

    /**
     * ucrop_color_default_crop_frame
     */
    public static final int ucrop_color_default_crop_frame = 0x7f0604b9;

    /**
     * ucrop_color_default_crop_grid
     */
    public static final int ucrop_color_default_crop_grid = 0x7f0604ba;

    /**
     * ucrop_color_default_dimmed
     */
    public static final int ucrop_color_default_dimmed = 0x7f0604bb;

    /**
     * ucrop_color_default_logo
     */
    public static final int ucrop_color_default_logo = 0x7f0604bc;

    /**
     * ucrop_color_progress_wheel_line
     */
    public static final int ucrop_color_progress_wheel_line = 0x7f0604bd;

    /**
     * ucrop_color_statusbar
     */
    public static final int ucrop_color_statusbar = 0x7f0604be;

    /**
     * ucrop_color_toolbar
     */
    public static final int ucrop_color_toolbar = 0x7f0604bf;

    /**
     * ucrop_color_toolbar_widget
     */
    public static final int ucrop_color_toolbar_widget = 0x7f0604c0;

    /**
     * ucrop_color_widget
     */
    public static final int ucrop_color_widget = 0x7f0604c1;

    /**
     * ucrop_color_widget_active
     */
    public static final int ucrop_color_widget_active = 0x7f0604c2;

    /**
     * ucrop_color_widget_background
     */
    public static final int ucrop_color_widget_background = 0x7f0604c3;

    /**
     * ucrop_color_widget_text
     */
    public static final int ucrop_color_widget_text = 0x7f0604c4;

    /**
     * ucrop_scale_text_view_selector
     */
    public static final int ucrop_scale_text_view_selector = 0x7f0604c5;

    /**
     * upsdk_blue_text_007dff
     */
    public static final int upsdk_blue_text_007dff = 0x7f0604c6;

    /**
     * upsdk_category_button_select_pressed
     */
    public static final int upsdk_category_button_select_pressed = 0x7f0604c7;

    /**
     * upsdk_white
     */
    public static final int upsdk_white = 0x7f0604c8;

    /**
     * viewfinder_frame
     */
    public static final int viewfinder_frame = 0x7f0604ca;

    /**
     * viewfinder_laser
     */
    public static final int viewfinder_laser = 0x7f0604cb;

    /**
     * viewfinder_mask
     */
    public static final int viewfinder_mask = 0x7f0604cc;

    /**
     * wheel_black
     */
    public static final int wheel_black = 0x7f0604cd;

    /**
     * wheel_default_background
     */
    public static final int wheel_default_background = 0x7f0604ce;

    /**
     * wheel_text_color_1
     */
    public static final int wheel_text_color_1 = 0x7f0604cf;

    /**
     * wheel_text_color_2
     */
    public static final int wheel_text_color_2 = 0x7f0604d0;

    /**
     * wheel_text_color_3
     */
    public static final int wheel_text_color_3 = 0x7f0604d1;

    /**
     * wheel_text_color_4
     */
    public static final int wheel_text_color_4 = 0x7f0604d2;

    /**
     * wheel_title_bar_background_color
     */
    public static final int wheel_title_bar_background_color = 0x7f0604d3;

    /**
     * wheel_title_bar_cancel_color
     */
    public static final int wheel_title_bar_cancel_color = 0x7f0604d4;

    /**
     * wheel_title_bar_ok_color
     */
    public static final int wheel_title_bar_ok_color = 0x7f0604d5;

    /**
     * wheel_title_bar_title_color
     */
    public static final int wheel_title_bar_title_color = 0x7f0604d6;

    /**
     * wheel_white
     */
    public static final int wheel_white = 0x7f0604d7;

    /**
     * white
     */
    public static final int white = 0x7f0604d8;

    /**
     * white_260
     */
    public static final int white_260 = 0x7f0604d9;

    /**
     * white_27
     */
    public static final int white_27 = 0x7f0604da;

    /**
     * white_40
     */
    public static final int white_40 = 0x7f0604db;

    /**
     * white_4c
     */
    public static final int white_4c = 0x7f0604dc;

    /**
     * white_99
     */
    public static final int white_99 = 0x7f0604dd;

    /**
     * win_red
     */
    public static final int win_red = 0x7f0604de;

    /**
     * x_transparent
     */
    public static final int x_transparent = 0x7f0604df;

    /**
     * zhihu_album_divider
     */
    public static final int zhihu_album_divider = 0x7f0604e0;

    /**
     * zhihu_album_dropdown_count_text
     */
    public static final int zhihu_album_dropdown_count_text = 0x7f0604e1;

    /**
     * zhihu_album_dropdown_thumbnail_placeholder
     */
    public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f0604e2;

    /**
     * zhihu_album_dropdown_title_text
     */
    public static final int zhihu_album_dropdown_title_text = 0x7f0604e3;

    /**
     * zhihu_album_empty_view
     */
    public static final int zhihu_album_empty_view = 0x7f0604e4;

    /**
     * zhihu_album_popup_bg
     */
    public static final int zhihu_album_popup_bg = 0x7f0604e5;

    /**
     * zhihu_album_selected_bg
     */
    public static final int zhihu_album_selected_bg = 0x7f0604e6;

    /**
     * zhihu_bottom_toolbar_apply
     */
    public static final int zhihu_bottom_toolbar_apply = 0x7f0604e7;

    /**
     * zhihu_bottom_toolbar_apply_text
     */
    public static final int zhihu_bottom_toolbar_apply_text = 0x7f0604e8;

    /**
     * zhihu_bottom_toolbar_apply_text_disable
     */
    public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f0604e9;

    /**
     * zhihu_bottom_toolbar_bg
     */
    public static final int zhihu_bottom_toolbar_bg = 0x7f0604ea;

    /**
     * zhihu_bottom_toolbar_preview
     */
    public static final int zhihu_bottom_toolbar_preview = 0x7f0604eb;

    /**
     * zhihu_bottom_toolbar_preview_text
     */
    public static final int zhihu_bottom_toolbar_preview_text = 0x7f0604ec;

    /**
     * zhihu_bottom_toolbar_preview_text_disable
     */
    public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f0604ed;

    /**
     * zhihu_capture
     */
    public static final int zhihu_capture = 0x7f0604ee;

    /**
     * zhihu_check_original_radio_disable
     */
    public static final int zhihu_check_original_radio_disable = 0x7f0604ef;

    /**
     * zhihu_item_checkCircle_backgroundColor
     */
    public static final int zhihu_item_checkCircle_backgroundColor = 0x7f0604f0;

    /**
     * zhihu_item_checkCircle_borderColor
     */
    public static final int zhihu_item_checkCircle_borderColor = 0x7f0604f1;

    /**
     * zhihu_item_placeholder
     */
    public static final int zhihu_item_placeholder = 0x7f0604f2;

    /**
     * zhihu_page_bg
     */
    public static final int zhihu_page_bg = 0x7f0604f3;

    /**
     * zhihu_preview_bottom_toolbar_apply
     */
    public static final int zhihu_preview_bottom_toolbar_apply = 0x7f0604f4;

    /**
     * zhihu_preview_bottom_toolbar_apply_text
     */
    public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f0604f5;

    /**
     * zhihu_preview_bottom_toolbar_apply_text_disable
     */
    public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f0604f6;

    /**
     * zhihu_preview_bottom_toolbar_back_text
     */
    public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f0604f7;

    /**
     * zhihu_primary
     */
    public static final int zhihu_primary = 0x7f0604f8;

    /**
     * zhihu_primary_dark
     */
    public static final int zhihu_primary_dark = 0x7f0604f9;
    /**
     * Unlike the fields above, this id is not a literal here; it is copied from a constant in
     * another class, so its value always matches that constant. If that source field is a
     * compile-time constant, Java inlines its value into this class and into every class that
     * reads bg_f8faff. In that case all of those classes must be recompiled whenever the source
     * value changes, or they keep the old number.
     */
    public static final int bg_f8faff = com.fenlelia.vip.R.color.bg_f8faff;
}
