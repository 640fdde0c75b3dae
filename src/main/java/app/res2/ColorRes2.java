/*
 * Holds named int values as public static final fields in a final class with a private
 * constructor, so callers only read fields and never create instances. Most fields are
 * compile-time constants set where they are declared; a later group is declared blank and given
 * its values by the static initializer, which runs once when the class is first initialized.
 * Values climb down the declaration list from 2131099648 to 2131100921, with gaps, and several
 * gaps are taken by the fields set in the static block, such as 2131099744 for color_181920. The
 * class declares no methods, so nothing here checks, combines or looks up these values; code
 * elsewhere picks a field by name and gets its int.
 */
package app.res2;

/**
 * Being final, the class cannot be subclassed, and with its only constructor private it cannot be
 * instantiated from outside, so every use goes through static field access such as
 * ColorRes2.black. Each field is a plain int id and carries no colour data itself: color_ff0000
 * holds 2131100001, not the hex digits in its name, so code that needs an actual colour value must
 * resolve the id elsewhere rather than use the field directly.
 */
public final class ColorRes2 {
  /**
   * This is the lowest value in the class, 2131099648; the following fields step up by one
   * (2131099649, 2131099650 and so on) until the first skipped value further down. Because these
   * are compile-time constants, a class that reads one gets the number copied into its own
   * compiled code, so editing a value here has no effect on such a class until it is recompiled
   * too.
   */
  public static final int _xpopup_content_color = 2131099648;

  public static final int _xpopup_list_divider = 2131099649;

  public static final int _xpopup_title_color = 2131099650;

  public static final int abc_background_cache_hint_selector_material_dark = 2131099651;

  public static final int abc_background_cache_hint_selector_material_light = 2131099652;

  public static final int abc_btn_colored_borderless_text_material = 2131099653;

  public static final int abc_btn_colored_text_material = 2131099654;

  public static final int abc_color_highlight_material = 2131099655;

  public static final int abc_decor_view_status_guard = 2131099656;

  public static final int abc_decor_view_status_guard_light = 2131099657;

  public static final int abc_hint_foreground_material_dark = 2131099658;

  public static final int abc_hint_foreground_material_light = 2131099659;

  public static final int abc_primary_text_disable_only_material_dark = 2131099660;

  public static final int abc_primary_text_disable_only_material_light = 2131099661;

  public static final int abc_primary_text_material_dark = 2131099662;

  public static final int abc_primary_text_material_light = 2131099663;

  public static final int abc_search_url_text = 2131099664;

  public static final int abc_search_url_text_normal = 2131099665;

  public static final int abc_search_url_text_pressed = 2131099666;

  public static final int abc_search_url_text_selected = 2131099667;

  public static final int abc_secondary_text_material_dark = 2131099668;

  public static final int abc_secondary_text_material_light = 2131099669;

  public static final int abc_tint_btn_checkable = 2131099670;

  public static final int abc_tint_default = 2131099671;

  public static final int abc_tint_edittext = 2131099672;

  public static final int abc_tint_seek_thumb = 2131099673;

  public static final int abc_tint_spinner = 2131099674;

  public static final int abc_tint_switch_track = 2131099675;

  /**
   * The count skips from 2131099675 on the field above to 2131099677 here; no field in this class,
   * including those set in the static block, holds 2131099676, so the gap is not a hidden field of
   * this class.
   */
  public static final int accent_material_dark = 2131099677;

  public static final int accent_material_light = 2131099678;

  public static final int androidx_core_ripple_material_light = 2131099679;

  public static final int androidx_core_secondary_text_default_material_light = 2131099680;

  public static final int background = 2131099681;

  public static final int background_floating_material_dark = 2131099682;

  public static final int background_floating_material_light = 2131099683;

  public static final int background_material_dark = 2131099684;

  public static final int background_material_light = 2131099685;

  public static final int bg_color = 2131099686;

  /**
   * Another skipped value: bg_color holds 2131099686 and this field 2131099688, leaving 2131099687
   * unused by any field here. Gaps like this are spread through the list and are not filled in by
   * later fields, so the numbering cannot be used to count entries.
   */
  public static final int bg_fd5b5b = 2131099688;

  public static final int bg_fff5e4 = 2131099689;

  public static final int bg_fff998 = 2131099690;

  public static final int bg_gray_f8 = 2131099691;

  public static final int bg_grey = 2131099692;

  /**
   * The value 2131099693 is followed by bg_line at 2131099695 and then bg_main at 2131099696 and
   * bg_tab_text_color at 2131099699, so three values (2131099694, 2131099697, 2131099698) in this
   * short run belong to no field of this class.
   */
  public static final int bg_index_sub_tab_layout_text = 2131099693;

  public static final int bg_line = 2131099695;

  public static final int bg_main = 2131099696;

  public static final int bg_tab_text_color = 2131099699;

  /**
   * The names here appear in ASCII order and the values rise with them: bg_tab_text_color
   * (2131099699) comes before black (2131099700) because "bg" sorts before "bl", and black before
   * black_00 (2131099701) because a shorter prefix sorts first.
   */
  public static final int black = 2131099700;

  public static final int black_00 = 2131099701;

  public static final int black_0b0b0d = 2131099702;

  public static final int black_alpha_05 = 2131099703;

  public static final int border_color = 2131099704;

  public static final int bright_foreground_disabled_material_dark = 2131099705;

  public static final int bright_foreground_disabled_material_light = 2131099706;

  public static final int bright_foreground_inverse_material_dark = 2131099707;

  public static final int bright_foreground_inverse_material_light = 2131099708;

  public static final int bright_foreground_material_dark = 2131099709;

  public static final int bright_foreground_material_light = 2131099710;

  public static final int button_material_dark = 2131099711;

  public static final int button_material_light = 2131099712;

  public static final int cardview_dark_background = 2131099713;

  public static final int cardview_light_background = 2131099714;

  public static final int cardview_shadow_end_color = 2131099715;

  public static final int cardview_shadow_start_color = 2131099716;

  /**
   * The single name cc sits between cardview_shadow_start_color (2131099716) and
   * checkbox_themeable_attribute_color (2131099718) in both name order and value, at 2131099717;
   * its value says nothing about what it is used for.
   */
  public static final int cc = 2131099717;

  public static final int checkbox_themeable_attribute_color = 2131099718;

  /**
   * The colo_ prefix is spelled without the r and is a separate set of names from the color_
   * fields further down. colo_3888FF here holds 2131099721 while color_3888ff holds 2131099774,
   * and colo_B6BFCE holds 2131099724 while color_B6BFCE holds 2131099850, so mixing up the two
   * spellings silently yields a different id rather than a compile error.
   */
  public static final int colo_2857CF = 2131099720;

  public static final int colo_3888FF = 2131099721;

  public static final int colo_67B6FF = 2131099722;

  public static final int colo_A4D3FF = 2131099723;

  public static final int colo_B6BFCE = 2131099724;

  /**
   * color88c31c, with no underscore, holds 2131099725, while color_88c31c holds 2131099824; they
   * are unrelated fields, and the one without an underscore sorts earlier because the digit 8
   * comes before the underscore in ASCII.
   */
  public static final int color88c31c = 2131099725;

  /**
   * colorAccent (2131099726) follows color88c31c (2131099725) because digits sort before capital
   * letters, and the capital-letter names colorF04141 through colorRed_de344d all come before
   * color_000000 (2131099736) because capital letters sort before the underscore.
   */
  public static final int colorAccent = 2131099726;

  public static final int colorF04141 = 2131099727;

  public static final int colorFF6D6A = 2131099728;

  public static final int colorFFA03B = 2131099729;

  public static final int colorGreen = 2131099730;

  public static final int colorPrimary = 2131099731;

  public static final int colorPrimaryDark = 2131099732;

  public static final int colorRed = 2131099733;

  public static final int colorRed2 = 2131099734;

  public static final int colorRed_de344d = 2131099735;

  /**
   * color_000000 holds 2131099736 and color_FF000000 holds 2131099884; the names differ by a
   * prefix, so they are two fields with two values, and choosing between them changes which id a
   * caller passes on.
   */
  public static final int color_000000 = 2131099736;

  public static final int color_00EE7E7E = 2131099737;

  public static final int color_0238E0 = 2131099738;

  public static final int color_0Dd2b79c = 2131099740;

  public static final int color_0affffff = 2131099741;

  public static final int color_0e61fe = 2131099742;

  /**
   * The values jump from 2131099742 on color_0e61fe to 2131099745 here. One of the two skipped
   * values, 2131099744, belongs to color_181920, which is declared blank near the end and set in
   * the static block; 2131099743 belongs to no field of this class.
   */
  public static final int color_19000000 = 2131099745;

  public static final int color_19559b05 = 2131099746;

  public static final int color_19fa4e4e = 2131099748;

  public static final int color_19ff6b00 = 2131099749;

  public static final int color_1D9C45 = 2131099750;

  public static final int color_1d94df = 2131099751;

  public static final int color_1e1e1e = 2131099752;

  /**
   * Before this field color_1e1e1e holds 2131099752, so 2131099753 is skipped; after it,
   * 2131099755 is taken by color_222222 from the static block before color_262020 resumes at
   * 2131099756.
   */
  public static final int color_20242D = 2131099754;

  public static final int color_262020 = 2131099756;

  public static final int color_2c2a29 = 2131099757;

  public static final int color_2c2a29_0affffff = 2131099758;

  public static final int color_2c2a29_e6ffffff = 2131099759;

  public static final int color_2c2c2e = 2131099760;

  public static final int color_2e1f09 = 2131099761;

  public static final int color_2f84ff = 2131099762;

  /**
   * The gap before this field is 2131099763, which the static block gives to color_301313, so
   * field order in the source does not match value order once the blank fields are counted.
   */
  public static final int color_303340 = 2131099764;

  public static final int color_30aaff = 2131099765;

  public static final int color_323232 = 2131099766;

  public static final int color_33FFFFFF_80 = 2131099768;

  public static final int color_33b30b = 2131099769;

  /**
   * color_323232 holds 2131099766 and this field 2131099771; in between, 2131099767 is
   * color_333333 from the static block, 2131099768 is color_33FFFFFF_80 and 2131099769 is
   * color_33b30b, while 2131099770 belongs to no field here.
   */
  public static final int color_343434 = 2131099771;

  public static final int color_37a4fc = 2131099772;

  public static final int color_3888ff = 2131099774;

  public static final int color_38b75c = 2131099775;

  public static final int color_3a3a3c = 2131099776;

  public static final int color_3cb8ff = 2131099777;

  public static final int color_3f5075 = 2131099778;

  public static final int color_40ffffff = 2131099779;

  public static final int color_4185ff = 2131099781;

  public static final int color_43434d = 2131099782;

  public static final int color_43434d_ccffffff = 2131099783;

  /**
   * color_43D06B (2131099784) and color_43d06b (2131099785) differ only in letter case; Java
   * treats them as two fields with two values. The upper-case spelling comes first because capital
   * letters sort before small ones in ASCII, so a caller has to match the exact case to get the
   * intended id.
   */
  public static final int color_43D06B = 2131099784;

  public static final int color_43d06b = 2131099785;

  public static final int color_468c46 = 2131099786;

  public static final int color_49b7fe = 2131099787;

  /**
   * After color_49b7fe at 2131099787 the next value used is 2131099790 here, so 2131099788 and
   * 2131099789 are unused by this class.
   */
  public static final int color_4dacc8 = 2131099790;

  /**
   * The run from 2131099790 to 2131099794 skips three values; only 2131099793 is used, by
   * color_505B71 in the static block, and 2131099791, 2131099792 and 2131099795 belong to no field
   * here.
   */
  public static final int color_505b71_ccffffff = 2131099794;

  public static final int color_555555 = 2131099796;

  public static final int color_559b05 = 2131099797;

  public static final int color_55a1a1b8 = 2131099798;

  public static final int color_599dff = 2131099799;

  public static final int color_61a0e6 = 2131099800;

  /**
   * After color_61a0e6 at 2131099800, four values are skipped before this field at 2131099805; of
   * those, only 2131099804 is used, by color_66ffffff in the static block.
   */
  public static final int color_676c7a = 2131099805;

  /**
   * Three similar names hold three different values: colo_67B6FF is 2131099722, color_67B6FF from
   * the static block is 2131099806, and this field with the _ecup suffix is 2131099807.
   */
  public static final int color_67B6FF_ecup = 2131099807;

  public static final int color_67b6ff_54493e = 2131099808;

  public static final int color_67b6ff_fff = 2131099809;

  public static final int color_6969f1 = 2131099810;

  public static final int color_696e82 = 2131099811;

  public static final int color_6c6c70 = 2131099812;

  public static final int color_707080 = 2131099813;

  public static final int color_76acff = 2131099815;

  public static final int color_77c48f = 2131099816;

  public static final int color_79afff = 2131099817;

  /**
   * color_7E holds 2131099818 and falls between color_79afff and color_80000000 because digit 7
   * followed by capital E sorts after 79 and before 80.
   */
  public static final int color_7E = 2131099818;

  public static final int color_80000000 = 2131099819;

  public static final int color_8087ff = 2131099820;

  public static final int color_80e9edf4_0affffff = 2131099821;

  public static final int color_80ffffff = 2131099822;

  public static final int color_85C5FF = 2131099823;

  public static final int color_88c31c = 2131099824;

  public static final int color_89abfc = 2131099825;

  public static final int color_8D8E90 = 2131099826;

  public static final int color_8b8885 = 2131099827;

  public static final int color_8c98b4 = 2131099828;

  public static final int color_8e8e8e = 2131099829;

  public static final int color_8e8e93 = 2131099830;

  /**
   * 2131099832 is skipped here and given to color_956A6A in the static block, and the next gap,
   * 2131099834, goes to color_959db0, so this stretch interleaves both kinds of field.
   */
  public static final int color_9461b5 = 2131099831;

  public static final int color_959DB0 = 2131099833;

  public static final int color_96bfff = 2131099835;

  public static final int color_992c2a29_e6ffffff = 2131099836;

  public static final int color_995408 = 2131099837;

  public static final int color_999999 = 2131099838;

  public static final int color_99e5e5ea = 2131099839;

  public static final int color_99ffffff = 2131099840;

  /**
   * The skip from 2131099840 to 2131099841 is filled at 2131099842 by color_9BA7BD in the static
   * block, between this field and color_9a6e40 at 2131099843.
   */
  public static final int color_9B7475 = 2131099841;

  public static final int color_9a6e40 = 2131099843;

  public static final int color_9ba7bd = 2131099844;

  public static final int color_9d4a36 = 2131099845;

  public static final int color_9d9fbb = 2131099846;

  public static final int color_9f6324 = 2131099847;

  public static final int color_9f9f9f = 2131099848;

  public static final int color_AFAFAF = 2131099849;

  public static final int color_B6BFCE = 2131099850;

  public static final int color_BD3737 = 2131099851;

  public static final int color_BD9B9C = 2131099852;

  /**
   * color_BD9B9C holds 2131099852 and this field 2131099854; the value 2131099853 in between is
   * assigned to color_BFA6A6 in the static block.
   */
  public static final int color_C2ABAB = 2131099854;

  public static final int color_C2E2FF = 2131099855;

  public static final int color_CCCCCC = 2131099856;

  public static final int color_D4D9E2 = 2131099857;

  public static final int color_D5C3C3 = 2131099858;

  public static final int color_DF7676 = 2131099859;

  public static final int color_DFD2D2 = 2131099860;

  public static final int color_E15756 = 2131099861;

  public static final int color_E2E2E2 = 2131099862;

  public static final int color_E9EDF4 = 2131099863;

  public static final int color_EAE1E1 = 2131099864;

  public static final int color_EBD4D4 = 2131099865;

  public static final int color_F0C682 = 2131099866;

  /**
   * The count skips 2131099867 between color_F0C682 (2131099866) and this field (2131099868); no
   * field here holds it.
   */
  public static final int color_F21E1E1E = 2131099868;

  public static final int color_F3F3F3 = 2131099869;

  public static final int color_F4F0F0 = 2131099870;

  public static final int color_F58181 = 2131099871;

  public static final int color_F58C44 = 2131099872;

  public static final int color_F76F62 = 2131099873;

  public static final int color_F77062 = 2131099874;

  public static final int color_FAC0C0 = 2131099875;

  public static final int color_FBD0D0 = 2131099876;

  public static final int color_FBFCFE = 2131099877;

  public static final int color_FC8E3E = 2131099878;

  public static final int color_FCDFDF = 2131099879;

  public static final int color_FDECEC = 2131099880;

  public static final int color_FE5195 = 2131099881;

  public static final int color_FE5196 = 2131099882;

  public static final int color_FEAE2B = 2131099883;

  /**
   * color_FF000000 (2131099884), color_FF333333 (2131099886) and color_FF666666 (2131099887) are
   * not the same fields as the lower-case ff entries such as color_ff333333 at 2131100007; the two
   * sets sit far apart in value because capital F sorts far before small f.
   */
  public static final int color_FF000000 = 2131099884;

  public static final int color_FF1E1E1E = 2131099885;

  public static final int color_FF333333 = 2131099886;

  public static final int color_FF666666 = 2131099887;

  /**
   * 2131099888 is skipped between color_FF666666 and this field, and 2131099890 is skipped between
   * this field and color_FFECDE; neither belongs to any field here.
   */
  public static final int color_FF999999 = 2131099889;

  public static final int color_FFECDE = 2131099891;

  public static final int color_FFEFD5 = 2131099892;

  /**
   * color_FFFFFF holds 2131099895, color_white (static block) holds 2131100156 and white (static
   * block) holds 2131100888; the three names give three separate ids.
   */
  public static final int color_FFFFFF = 2131099895;

  /**
   * This name starts with the capital letter O, not the digit 0; as O sorts after F and before any
   * small letter, it lands between color_FFFFFF (2131099895) and color_a16e36 (2131099897) at
   * 2131099896.
   */
  public static final int color_ODF76F62 = 2131099896;

  public static final int color_a16e36 = 2131099897;

  public static final int color_a1a1b8 = 2131099898;

  public static final int color_a2a2a2 = 2131099899;

  /**
   * color_a2a2a2 holds 2131099899 and this field 2131099902, so 2131099900 and 2131099901 are
   * skipped with no field here holding them.
   */
  public static final int color_a5a9b3 = 2131099902;

  public static final int color_a8927d = 2131099903;

  public static final int color_aaaaaa = 2131099904;

  public static final int color_attention = 2131099905;

  public static final int color_b05a00 = 2131099906;

  public static final int color_b1b2b7 = 2131099907;

  public static final int color_b36716 = 2131099908;

  public static final int color_b3cb9a66 = 2131099909;

  /**
   * Two values are skipped before this field: 2131099910 belongs to no field here and 2131099911
   * is color_b6bccb from the static block.
   */
  public static final int color_b6bfce_66ffffff = 2131099912;

  public static final int color_b6bfce_ffffff = 2131099913;

  public static final int color_b72b00 = 2131099914;

  public static final int color_b95b0f = 2131099915;

  public static final int color_ba9250 = 2131099916;

  public static final int color_back70 = 2131099917;

  public static final int color_bb6959 = 2131099918;

  public static final int color_bd9a76 = 2131099919;

  public static final int color_bf7b31 = 2131099920;

  public static final int color_bf8445 = 2131099921;

  public static final int color_black_real = 2131099922;

  public static final int color_blue = 2131099923;

  public static final int color_c18653 = 2131099924;

  public static final int color_c5c3c2 = 2131099925;

  public static final int color_c7c7c7 = 2131099926;

  public static final int color_cad7e2 = 2131099927;

  public static final int color_cb9a66 = 2131099928;

  public static final int color_cc212329 = 2131099929;

  /**
   * color_cc212329 holds 2131099929; 2131099930 is color_ccffffff from the static block and
   * 2131099931 is used by no field, before this field takes 2131099932.
   */
  public static final int color_commit_article = 2131099932;

  public static final int color_common_bg = 2131099933;

  /**
   * Two values, 2131099934 and 2131099935, are skipped between color_common_bg and this field; no
   * field in this class holds either.
   */
  public static final int color_d0d7e5 = 2131099936;

  public static final int color_d1ffffff = 2131099937;

  public static final int color_d2b79c = 2131099938;

  public static final int color_d5a674 = 2131099939;

  public static final int color_d6a067 = 2131099940;

  public static final int color_d6ad66 = 2131099941;

  public static final int color_d6b577 = 2131099942;

  public static final int color_d7d7d7 = 2131099943;

  public static final int color_d8ad66 = 2131099944;

  public static final int color_d9ffffff = 2131099945;

  public static final int color_dbb389 = 2131099946;

  public static final int color_dd5f37 = 2131099947;

  public static final int color_delete_message_selector = 2131099948;

  public static final int color_df7e00 = 2131099949;

  public static final int color_dfe0f2 = 2131099950;

  public static final int color_divider = 2131099951;

  public static final int color_divider1 = 2131099952;

  public static final int color_divider2 = 2131099953;

  /**
   * color_divider2 holds 2131099953 and this field 2131099955; the value 2131099954 in between
   * belongs to no field here.
   */
  public static final int color_e15428 = 2131099955;

  public static final int color_e3ac72 = 2131099956;

  public static final int color_e43232 = 2131099957;

  public static final int color_e4d4c4_14ffffff = 2131099958;

  public static final int color_e5e5ea = 2131099959;

  public static final int color_e5f9eb = 2131099960;

  public static final int color_e61e1e1e = 2131099961;

  public static final int color_e6ffffff = 2131099962;

  public static final int color_e75959 = 2131099963;

  public static final int color_e7f0fc = 2131099964;

  public static final int color_e82d2d = 2131099965;

  public static final int color_e9e9e9 = 2131099966;

  public static final int color_e9eaeb = 2131099967;

  public static final int color_e9edf4_74829b = 2131099968;

  public static final int color_ec3856 = 2131099969;

  public static final int color_ecup_tab_shadow = 2131099970;

  public static final int color_eeeeee = 2131099971;

  public static final int color_ef4d4d = 2131099972;

  public static final int color_f16c64 = 2131099973;

  public static final int color_f26161 = 2131099974;

  public static final int color_f2f4f9 = 2131099975;

  public static final int color_f34336 = 2131099976;

  /**
   * 2131099977 is skipped before this field at 2131099978; color_f34336 just above holds
   * 2131099976.
   */
  public static final int color_f5001e = 2131099978;

  public static final int color_f55b5b = 2131099979;

  public static final int color_f6f6f6 = 2131099980;

  public static final int color_f6f7f9 = 2131099981;

  public static final int color_f76e00 = 2131099982;

  public static final int color_f7f7f7 = 2131099983;

  public static final int color_f8d4ba = 2131099984;

  public static final int color_f8f8f7 = 2131099985;

  public static final int color_f8f8f8 = 2131099986;

  public static final int color_f8f9fe = 2131099987;

  public static final int color_f8fafd = 2131099988;

  public static final int color_f8faff = 2131099989;

  public static final int color_f9bf4b = 2131099990;

  public static final int color_f9f9f9 = 2131099991;

  public static final int color_fa494f = 2131099992;

  public static final int color_fa4e4e = 2131099993;

  public static final int color_fbfbfb_40495a = 2131099994;

  public static final int color_fcd469 = 2131099995;

  public static final int color_fcf5f5 = 2131099996;

  public static final int color_fcff00 = 2131099997;

  public static final int color_fde4b1 = 2131099998;

  public static final int color_fde5af = 2131099999;

  /**
   * The count carries on past 2131099999 to 2131100000 here without any break; the round number
   * has no role in the code.
   */
  public static final int color_fe9100 = 2131100000;

  public static final int color_ff0000 = 2131100001;

  public static final int color_ff0080ff = 2131100002;

  public static final int color_ff00be86 = 2131100003;

  public static final int color_ff121E3B = 2131100004;

  public static final int color_ff141B1D = 2131100005;

  public static final int color_ff292b31 = 2131100006;

  public static final int color_ff333333 = 2131100007;

  /**
   * The static block's color_ff387fd2 takes 2131100009, the gap between this field (2131100008)
   * and color_ff3c8bcc (2131100010).
   */
  public static final int color_ff3683FF = 2131100008;

  public static final int color_ff3c8bcc = 2131100010;

  /**
   * The next gap, 2131100012, is taken by color_ff4343 in the static block, between this field at
   * 2131100011 and color_ff5798fe at 2131100013.
   */
  public static final int color_ff3d16 = 2131100011;

  public static final int color_ff5798fe = 2131100013;

  public static final int color_ff5858 = 2131100014;

  public static final int color_ff5E5E5E = 2131100015;

  public static final int color_ff5d5d = 2131100016;

  public static final int color_ff6060 = 2131100017;

  public static final int color_ff6b00 = 2131100018;

  public static final int color_ff6f6f = 2131100019;

  public static final int color_ff7801 = 2131100020;

  public static final int color_ff783e = 2131100021;

  public static final int color_ff7E7E7E = 2131100022;

  public static final int color_ff8500 = 2131100023;

  public static final int color_ff8a02 = 2131100024;

  public static final int color_ff8e02 = 2131100025;

  public static final int color_ff8f3e = 2131100026;

  public static final int color_ff9334 = 2131100027;

  public static final int color_ffDDDDDD = 2131100028;

  public static final int color_ffE15756 = 2131100029;

  public static final int color_ffE2E2E2 = 2131100030;

  public static final int color_ffE6E6E6 = 2131100031;

  public static final int color_ffEAEAEA = 2131100032;

  public static final int color_ffF5F5F5 = 2131100033;

  public static final int color_ffF8C480 = 2131100034;

  public static final int color_ffF8F8F8 = 2131100035;

  public static final int color_ffFAFAFA = 2131100036;

  public static final int color_ffFEFEFE = 2131100037;

  public static final int color_ffFEFFFE = 2131100038;

  public static final int color_ffa4a4 = 2131100039;

  public static final int color_ffb64c = 2131100040;

  public static final int color_ffc5ce = 2131100041;

  public static final int color_ffcccccc = 2131100042;

  public static final int color_ffd1a1 = 2131100043;

  public static final int color_ffda5f54 = 2131100044;

  public static final int color_ffda6055 = 2131100045;

  /**
   * color_ffda6055 holds 2131100045, 2131100046 is used by no field, and this field holds
   * 2131100047; the value after it, 2131100048, is color_ffe7f0fc from the static block.
   */
  public static final int color_ffe4c7 = 2131100047;

  public static final int color_ffeabf = 2131100049;

  public static final int color_ffecd6 = 2131100050;

  public static final int color_ffefdf = 2131100051;

  public static final int color_fff16a854 = 2131100052;

  public static final int color_fff1f1f1 = 2131100053;

  public static final int color_fff3e8 = 2131100054;

  public static final int color_fff3ec = 2131100055;

  public static final int color_fff5a623 = 2131100056;

  public static final int color_fff700 = 2131100057;

  public static final int color_fff8ae = 2131100058;

  public static final int color_fff8af = 2131100059;

  public static final int color_fff8f1 = 2131100060;

  public static final int color_fff8f8f8 = 2131100061;

  public static final int color_fff8faff_0affffff = 2131100062;

  public static final int color_fffaf4 = 2131100063;

  public static final int color_fffbfbfb = 2131100064;

  public static final int color_fffc8e02 = 2131100065;

  public static final int color_ffff6b00 = 2131100066;

  public static final int color_ffff8902 = 2131100067;

  /**
   * The value 2131100068 is skipped between color_ffff8902 (2131100067) and this field
   * (2131100069).
   */
  public static final int color_flycake_text_selector = 2131100069;

  public static final int color_follow_2 = 2131100070;

  public static final int color_live_animation_selector = 2131100071;

  /**
   * Two values are skipped here, 2131100072 and 2131100073, and no field in this class holds
   * either one.
   */
  public static final int color_main_black = 2131100074;

  public static final int color_match_lib_tab = 2131100075;

  public static final int color_material_filter2_selector = 2131100076;

  public static final int color_material_follow_white_main = 2131100077;

  /**
   * After color_material_follow_white_main at 2131100077, six values (2131100078 through
   * 2131100083) are skipped before this field at 2131100084, with none filled by the static block.
   */
  public static final int color_member_notice_content = 2131100084;

  public static final int color_member_notice_title = 2131100085;

  public static final int color_member_tab = 2131100086;

  public static final int color_new_follow_white_main = 2131100087;

  public static final int color_pc_share_title = 2131100088;

  public static final int color_praise_text_selector = 2131100089;

  /**
   * 2131100090 is skipped between color_praise_text_selector and this field; it belongs to no
   * field here.
   */
  public static final int color_select_skin_item_text = 2131100091;

  public static final int color_share_boder_color = 2131100092;

  public static final int color_share_bodre_inner = 2131100093;

  public static final int color_skin_dialog_selected_theme_txt = 2131100094;

  public static final int color_skin_dialog_selected_txt = 2131100095;

  public static final int color_skin_dialog_txt = 2131100096;

  public static final int color_skin_item_title_bg = 2131100097;

  public static final int color_skin_item_txt_4 = 2131100098;

  public static final int color_skin_item_txt_secondary = 2131100099;

  /**
   * color_skin_main holds 2131100100 and its neighbour color_skin_main_secondary, set in the
   * static block, holds 2131100101, so the two related names are one value apart but declared far
   * apart in the source.
   */
  public static final int color_skin_main = 2131100100;

  public static final int color_skin_match_item_txt = 2131100102;

  public static final int color_skin_match_line_end = 2131100103;

  public static final int color_skin_match_line_start = 2131100104;

  public static final int color_skin_match_line_top = 2131100105;

  public static final int color_skin_match_line_top2 = 2131100106;

  public static final int color_skin_match_line_top_ecup = 2131100107;

  public static final int color_skin_mine = 2131100108;

  public static final int color_skin_mine_setting_skin = 2131100109;

  public static final int color_skin_mine_tip_msg = 2131100110;

  public static final int color_skin_navigationbar = 2131100111;

  public static final int color_skin_normal = 2131100112;

  public static final int color_skin_normal_secondary = 2131100113;

  /**
   * The skip from 2131100113 to 2131100115 is 2131100114, which is color_skin_push from the static
   * block.
   */
  public static final int color_skin_select = 2131100115;

  public static final int color_skin_select_secondary = 2131100116;

  public static final int color_skin_shequ_to_white = 2131100117;

  public static final int color_skin_start = 2131100118;

  public static final int color_skin_start_normal = 2131100119;

  public static final int color_skin_statusBar = 2131100120;

  public static final int color_skin_statusBar_mine = 2131100121;

  public static final int color_skin_tab_bg = 2131100122;

  public static final int color_skin_tab_color = 2131100123;

  public static final int color_skin_tablayout_n = 2131100124;

  public static final int color_skin_tablayout_s = 2131100125;

  public static final int color_skin_theme_main = 2131100126;

  /**
   * color_skin_txt from the static block takes 2131100127, the value between color_skin_theme_main
   * (2131100126) and this field (2131100128).
   */
  public static final int color_skin_txt_ecup = 2131100128;

  public static final int color_skin_txt_hot = 2131100129;

  public static final int color_skin_txt_opt_top = 2131100130;

  public static final int color_skin_txt_search = 2131100131;

  public static final int color_skin_txt_top = 2131100132;

  public static final int color_tab_date_tx = 2131100133;

  public static final int color_tab_done = 2131100134;

  public static final int color_tab_done1 = 2131100135;

  public static final int color_tab_done2 = 2131100136;

  public static final int color_table_divider = 2131100137;

  public static final int color_test = 2131100138;

  /**
   * 2131100139 is skipped before this field, and the next two values, 2131100141 and 2131100142,
   * are skipped after it; none is held by any field here.
   */
  public static final int color_text_like_selector = 2131100140;

  public static final int color_text_selector_ffffff_a8927d = 2131100143;

  /**
   * Four values, 2131100144 to 2131100147, lie between color_text_selector_ffffff_a8927d and this
   * field; the class uses none of them.
   */
  public static final int color_theme_20_33F26161 = 2131100148;

  public static final int color_theme_5_0DF26161 = 2131100149;

  /**
   * Two single gaps sit around these theme fields: 2131100150 is color_theme_color and 2131100153
   * is color_theme_text_color, both set in the static block.
   */
  public static final int color_theme_opacity_12_F26161 = 2131100151;

  public static final int color_theme_opacity_6_FF26161 = 2131100152;

  public static final int color_theme_text_color_ecup = 2131100154;

  public static final int color_trans_edf2f7 = 2131100155;

  /**
   * color_trans_edf2f7 holds 2131100155 and this field 2131100157; the value 2131100156 between
   * them is color_white from the static block.
   */
  public static final int comm_titlebar_text_selector = 2131100157;

  public static final int common_color_white_8b94a2 = 2131100158;

  public static final int common_pressed = 2131100159;

  public static final int contents_text = 2131100160;

  public static final int dashline_color = 2131100161;

  public static final int default_shadow_color = 2131100162;

  public static final int default_shadowback_color = 2131100163;

  public static final int design_bottom_navigation_shadow_color = 2131100164;

  public static final int design_box_stroke_color = 2131100165;

  public static final int design_dark_default_color_background = 2131100166;

  public static final int design_dark_default_color_error = 2131100167;

  public static final int design_dark_default_color_on_background = 2131100168;

  public static final int design_dark_default_color_on_error = 2131100169;

  public static final int design_dark_default_color_on_primary = 2131100170;

  public static final int design_dark_default_color_on_secondary = 2131100171;

  public static final int design_dark_default_color_on_surface = 2131100172;

  public static final int design_dark_default_color_primary = 2131100173;

  public static final int design_dark_default_color_primary_dark = 2131100174;

  public static final int design_dark_default_color_primary_variant = 2131100175;

  public static final int design_dark_default_color_secondary = 2131100176;

  public static final int design_dark_default_color_secondary_variant = 2131100177;

  public static final int design_dark_default_color_surface = 2131100178;

  public static final int design_default_color_background = 2131100179;

  public static final int design_default_color_error = 2131100180;

  public static final int design_default_color_on_background = 2131100181;

  public static final int design_default_color_on_error = 2131100182;

  public static final int design_default_color_on_primary = 2131100183;

  public static final int design_default_color_on_secondary = 2131100184;

  public static final int design_default_color_on_surface = 2131100185;

  public static final int design_default_color_primary = 2131100186;

  public static final int design_default_color_primary_dark = 2131100187;

  public static final int design_default_color_primary_variant = 2131100188;

  public static final int design_default_color_secondary = 2131100189;

  public static final int design_default_color_secondary_variant = 2131100190;

  public static final int design_default_color_surface = 2131100191;

  public static final int design_error = 2131100192;

  public static final int design_fab_shadow_end_color = 2131100193;

  public static final int design_fab_shadow_mid_color = 2131100194;

  public static final int design_fab_shadow_start_color = 2131100195;

  public static final int design_fab_stroke_end_inner_color = 2131100196;

  public static final int design_fab_stroke_end_outer_color = 2131100197;

  public static final int design_fab_stroke_top_inner_color = 2131100198;

  public static final int design_fab_stroke_top_outer_color = 2131100199;

  public static final int design_icon_tint = 2131100200;

  public static final int design_snackbar_background_color = 2131100201;

  public static final int dim_foreground_disabled_material_dark = 2131100202;

  public static final int dim_foreground_disabled_material_light = 2131100203;

  public static final int dim_foreground_material_dark = 2131100204;

  public static final int dim_foreground_material_light = 2131100205;

  public static final int dk_color_000000 = 2131100206;

  public static final int dk_color_333333 = 2131100207;

  public static final int dk_color_337CC4 = 2131100208;

  public static final int dk_color_33FFFFFF = 2131100209;

  public static final int dk_color_666666 = 2131100210;

  public static final int dk_color_CCCCCC = 2131100211;

  public static final int dk_color_DDDDDD = 2131100212;

  public static final int dk_color_E5E5E5 = 2131100213;

  public static final int dk_color_FFFFFF = 2131100214;

  public static final int dk_color_ff6060 = 2131100215;

  public static final int dk_radio_button_text_color = 2131100216;

  public static final int dkplayer_background_color = 2131100217;

  public static final int dkplayer_theme_color = 2131100218;

  public static final int dracula_album_divider = 2131100219;

  public static final int dracula_album_dropdown_count_text = 2131100220;

  public static final int dracula_album_dropdown_thumbnail_placeholder = 2131100221;

  public static final int dracula_album_dropdown_title_text = 2131100222;

  public static final int dracula_album_empty_view = 2131100223;

  public static final int dracula_album_popup_bg = 2131100224;

  public static final int dracula_album_selected_bg = 2131100225;

  public static final int dracula_bottom_toolbar_apply = 2131100226;

  public static final int dracula_bottom_toolbar_apply_text = 2131100227;

  public static final int dracula_bottom_toolbar_apply_text_disable = 2131100228;

  public static final int dracula_bottom_toolbar_bg = 2131100229;

  public static final int dracula_bottom_toolbar_preview = 2131100230;

  public static final int dracula_bottom_toolbar_preview_text = 2131100231;

  public static final int dracula_bottom_toolbar_preview_text_disable = 2131100232;

  public static final int dracula_capture = 2131100233;

  public static final int dracula_item_checkCircle_backgroundColor = 2131100234;

  public static final int dracula_item_checkCircle_borderColor = 2131100235;

  public static final int dracula_item_placeholder = 2131100236;

  public static final int dracula_page_bg = 2131100237;

  public static final int dracula_preview_bottom_toolbar_apply = 2131100238;

  public static final int dracula_preview_bottom_toolbar_apply_text = 2131100239;

  public static final int dracula_preview_bottom_toolbar_apply_text_disable = 2131100240;

  public static final int dracula_preview_bottom_toolbar_back_text = 2131100241;

  public static final int dracula_primary = 2131100242;

  public static final int dracula_primary_dark = 2131100243;

  /**
   * These three names sort as text, not as numbers, so emui_color_gray_10 (2131100246) comes
   * before emui_color_gray_7 (2131100247), just after emui_color_gray_1 (2131100245). Code that
   * picks a field by the number in its name cannot assume the values follow that number.
   */
  public static final int emui_color_gray_1 = 2131100245;

  public static final int emui_color_gray_10 = 2131100246;

  public static final int emui_color_gray_7 = 2131100247;

  public static final int encode_view = 2131100248;

  public static final int error_color_material_dark = 2131100249;

  public static final int error_color_material_light = 2131100250;

  /**
   * ff111111 (2131100251) and ffdebb (2131100252) have no prefix, and 2131100253 is skipped before
   * foreground_material_dark at 2131100254.
   */
  public static final int ff111111 = 2131100251;

  public static final int ffdebb = 2131100252;

  public static final int foreground_material_dark = 2131100254;

  public static final int foreground_material_light = 2131100255;

  public static final int grey_4D = 2131100256;

  public static final int grey_4a = 2131100257;

  public static final int grey_66 = 2131100258;

  public static final int grey_88 = 2131100259;

  public static final int grey_95 = 2131100260;

  public static final int grey_99 = 2131100261;

  public static final int grey_a5 = 2131100262;

  public static final int grey_bb = 2131100263;

  public static final int grey_dd = 2131100264;

  public static final int grey_f2 = 2131100265;

  public static final int grey_f3 = 2131100266;

  public static final int grey_f7 = 2131100267;

  public static final int grey_f8 = 2131100268;

  public static final int grgray = 2131100269;

  public static final int header = 2131100270;

  public static final int help_button_view = 2131100271;

  public static final int help_view = 2131100272;

  public static final int highlighted_text_material_dark = 2131100273;

  public static final int highlighted_text_material_light = 2131100274;

  public static final int hwid_auth_button_color_black = 2131100275;

  public static final int hwid_auth_button_color_blue = 2131100276;

  public static final int hwid_auth_button_color_border = 2131100277;

  public static final int hwid_auth_button_color_gray = 2131100278;

  public static final int hwid_auth_button_color_red = 2131100279;

  public static final int hwid_auth_button_color_text_black = 2131100280;

  public static final int hwid_auth_button_color_text_white = 2131100281;

  public static final int hwid_auth_button_color_white = 2131100282;

  public static final int ic_default_bg_color = 2131100283;

  public static final int isb_selector_tick_marks_color = 2131100284;

  public static final int isb_selector_tick_texts_color = 2131100285;

  public static final int light_gray = 2131100286;

  public static final int light_transparent = 2131100287;

  public static final int line_grey = 2131100288;

  public static final int line_grey1 = 2131100289;

  public static final int line_grey_ececec = 2131100290;

  public static final int live_color_white_grey = 2131100291;

  public static final int live_offline_text = 2131100292;

  public static final int login_server_info_color = 2131100293;

  /**
   * This field falls between login_server_info_color (2131100293) and material_blue_grey_800
   * (2131100295) by value, at 2131100294, even though its name would sort elsewhere, so position
   * in the list follows value here rather than name.
   */
  public static final int dramelix_redslips_left_item_text_selector = 2131100294;

  public static final int material_blue_grey_800 = 2131100295;

  public static final int material_blue_grey_900 = 2131100296;

  public static final int material_blue_grey_950 = 2131100297;

  public static final int material_cursor_color = 2131100298;

  public static final int material_deep_teal_200 = 2131100299;

  public static final int material_deep_teal_500 = 2131100300;

  /**
   * Like the emui fields, these sort by text: material_grey_100 (2131100301) and material_grey_300
   * (2131100302) come before material_grey_50 (2131100303), so the number in the name does not
   * order the values.
   */
  public static final int material_grey_100 = 2131100301;

  public static final int material_grey_300 = 2131100302;

  public static final int material_grey_50 = 2131100303;

  public static final int material_grey_600 = 2131100304;

  public static final int material_grey_800 = 2131100305;

  public static final int material_grey_850 = 2131100306;

  public static final int material_grey_900 = 2131100307;

  public static final int material_on_background_disabled = 2131100308;

  public static final int material_on_background_emphasis_high_type = 2131100309;

  public static final int material_on_background_emphasis_medium = 2131100310;

  public static final int material_on_primary_disabled = 2131100311;

  public static final int material_on_primary_emphasis_high_type = 2131100312;

  public static final int material_on_primary_emphasis_medium = 2131100313;

  public static final int material_on_surface_disabled = 2131100314;

  public static final int material_on_surface_emphasis_high_type = 2131100315;

  public static final int material_on_surface_emphasis_medium = 2131100316;

  public static final int material_on_surface_stroke = 2131100317;

  public static final int material_slider_active_tick_marks_color = 2131100318;

  public static final int material_slider_active_track_color = 2131100319;

  public static final int material_slider_halo_color = 2131100320;

  public static final int material_slider_inactive_tick_marks_color = 2131100321;

  public static final int material_slider_inactive_track_color = 2131100322;

  public static final int material_slider_thumb_color = 2131100323;

  public static final int material_timepicker_button_background = 2131100324;

  public static final int material_timepicker_button_stroke = 2131100325;

  public static final int material_timepicker_clock_text_color = 2131100326;

  public static final int material_timepicker_clockface = 2131100327;

  public static final int material_timepicker_modebutton_tint = 2131100328;

  /**
   * This is the widest gap in the class: fourteen values, 2131100329 through 2131100342, lie
   * between material_timepicker_modebutton_tint and this field, and none is held by a field here.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 2131100343;

  public static final int mtrl_bottom_nav_colored_ripple_color = 2131100344;

  public static final int mtrl_bottom_nav_item_tint = 2131100345;

  public static final int mtrl_bottom_nav_ripple_color = 2131100346;

  public static final int mtrl_btn_bg_color_selector = 2131100347;

  public static final int mtrl_btn_ripple_color = 2131100348;

  public static final int mtrl_btn_stroke_color_selector = 2131100349;

  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100350;

  public static final int mtrl_btn_text_btn_ripple_color = 2131100351;

  public static final int mtrl_btn_text_color_disabled = 2131100352;

  public static final int mtrl_btn_text_color_selector = 2131100353;

  public static final int mtrl_btn_transparent_bg_color = 2131100354;

  public static final int mtrl_calendar_item_stroke_color = 2131100355;

  public static final int mtrl_calendar_selected_range = 2131100356;

  public static final int mtrl_card_view_foreground = 2131100357;

  public static final int mtrl_card_view_ripple = 2131100358;

  public static final int mtrl_chip_background_color = 2131100359;

  public static final int mtrl_chip_close_icon_tint = 2131100360;

  public static final int mtrl_chip_surface_color = 2131100361;

  public static final int mtrl_chip_text_color = 2131100362;

  public static final int mtrl_choice_chip_background_color = 2131100363;

  public static final int mtrl_choice_chip_ripple_color = 2131100364;

  public static final int mtrl_choice_chip_text_color = 2131100365;

  public static final int mtrl_error = 2131100366;

  public static final int mtrl_fab_bg_color_selector = 2131100367;

  public static final int mtrl_fab_icon_text_color_selector = 2131100368;

  public static final int mtrl_fab_ripple_color = 2131100369;

  public static final int mtrl_filled_background_color = 2131100370;

  public static final int mtrl_filled_icon_tint = 2131100371;

  public static final int mtrl_filled_stroke_color = 2131100372;

  public static final int mtrl_indicator_text_color = 2131100373;

  public static final int mtrl_navigation_item_background_color = 2131100374;

  public static final int mtrl_navigation_item_icon_tint = 2131100375;

  public static final int mtrl_navigation_item_text_color = 2131100376;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100377;

  public static final int mtrl_on_surface_ripple_color = 2131100378;

  public static final int mtrl_outlined_icon_tint = 2131100379;

  public static final int mtrl_outlined_stroke_color = 2131100380;

  public static final int mtrl_popupmenu_overlay_color = 2131100381;

  public static final int mtrl_scrim_color = 2131100382;

  public static final int mtrl_tabs_colored_ripple_color = 2131100383;

  public static final int mtrl_tabs_icon_color_selector = 2131100384;

  public static final int mtrl_tabs_icon_color_selector_colored = 2131100385;

  public static final int mtrl_tabs_legacy_text_color_selector = 2131100386;

  public static final int mtrl_tabs_ripple_color = 2131100387;

  public static final int mtrl_text_btn_text_color_selector = 2131100388;

  public static final int mtrl_textinput_default_box_stroke_color = 2131100389;

  public static final int mtrl_textinput_disabled_color = 2131100390;

  public static final int mtrl_textinput_filled_box_default_background_color = 2131100391;

  public static final int mtrl_textinput_focused_box_stroke_color = 2131100392;

  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100393;

  public static final int new_command_devider_color = 2131100394;

  public static final int nine_image_text_background_color = 2131100395;

  public static final int nine_image_text_color = 2131100396;

  public static final int notification_action_color_filter = 2131100397;

  public static final int notification_icon_bg_color = 2131100398;

  public static final int notification_material_background_media_default_color = 2131100399;

  public static final int ods_down = 2131100400;

  public static final int ods_up = 2131100401;

  public static final int orange = 2131100402;

  public static final int pc_live_share_text_color = 2131100403;

  /**
   * Nine values, 2131100404 through 2131100412, are skipped between pc_live_share_text_color and
   * this field; the class has no field for any of them.
   */
  public static final int possible_result_points = 2131100413;

  public static final int preference_fallback_accent_color = 2131100414;

  public static final int preview_bottom_size = 2131100415;

  public static final int preview_bottom_toolbar_bg = 2131100416;

  public static final int primary_dark_material_dark = 2131100417;

  public static final int primary_dark_material_light = 2131100418;

  public static final int primary_material_dark = 2131100419;

  public static final int primary_material_light = 2131100420;

  public static final int primary_text_default_material_dark = 2131100421;

  public static final int primary_text_default_material_light = 2131100422;

  public static final int primary_text_disabled_material_dark = 2131100423;

  public static final int primary_text_disabled_material_light = 2131100424;

  /**
   * The ps_color_ names mix short and long suffixes, so ps_color_20 (2131100426) comes before
   * ps_color_20c064 (2131100427), and ps_color_a83 (2131100441) before ps_color_aab2bd
   * (2131100442), purely by character order.
   */
  public static final int ps_color_0077F6 = 2131100425;

  public static final int ps_color_20 = 2131100426;

  public static final int ps_color_20c064 = 2131100427;

  public static final int ps_color_33 = 2131100428;

  public static final int ps_color_394a3e = 2131100429;

  public static final int ps_color_4d = 2131100430;

  public static final int ps_color_4e4d4e = 2131100431;

  public static final int ps_color_529BeA = 2131100432;

  public static final int ps_color_53575e = 2131100433;

  public static final int ps_color_66 = 2131100434;

  public static final int ps_color_70 = 2131100435;

  public static final int ps_color_80 = 2131100436;

  public static final int ps_color_8D57FC = 2131100437;

  public static final int ps_color_99_black = 2131100438;

  public static final int ps_color_9b = 2131100439;

  public static final int ps_color_E4E4E4 = 2131100440;

  public static final int ps_color_a83 = 2131100441;

  public static final int ps_color_aab2bd = 2131100442;

  public static final int ps_color_ba3 = 2131100443;

  public static final int ps_color_bd = 2131100444;

  public static final int ps_color_bfe85d = 2131100445;

  public static final int ps_color_black = 2131100446;

  public static final int ps_color_blue = 2131100447;

  public static final int ps_color_e = 2131100448;

  public static final int ps_color_e0ff6100 = 2131100449;

  public static final int ps_color_eb = 2131100450;

  public static final int ps_color_ec = 2131100451;

  public static final int ps_color_f0 = 2131100452;

  public static final int ps_color_f2 = 2131100453;

  public static final int ps_color_fa = 2131100454;

  public static final int ps_color_fa632d = 2131100455;

  public static final int ps_color_ff572e = 2131100456;

  public static final int ps_color_ffd042 = 2131100457;

  public static final int ps_color_ffe85d = 2131100458;

  public static final int ps_color_grey = 2131100459;

  public static final int ps_color_grey_3e = 2131100460;

  public static final int ps_color_half_grey = 2131100461;

  public static final int ps_color_half_white = 2131100462;

  public static final int ps_color_light_grey = 2131100463;

  public static final int ps_color_transparent = 2131100464;

  public static final int ps_color_transparent_e0db = 2131100465;

  public static final int ps_color_transparent_white = 2131100466;

  public static final int ps_color_white = 2131100467;

  public static final int radiobutton_themeable_attribute_color = 2131100468;

  public static final int result_image_border = 2131100469;

  public static final int result_minor_text = 2131100470;

  public static final int result_points = 2131100471;

  public static final int result_text = 2131100472;

  public static final int result_view = 2131100473;

  public static final int ripple_material_dark = 2131100474;

  public static final int ripple_material_light = 2131100475;

  public static final int sbc_header_text = 2131100476;

  public static final int sbc_header_view = 2131100477;

  public static final int sbc_layout_view = 2131100478;

  public static final int sbc_list_item = 2131100479;

  public static final int sbc_page_number_text = 2131100480;

  public static final int sbc_snippet_text = 2131100481;

  /**
   * 2131100482 is skipped between sbc_snippet_text and this field; no field here uses it.
   */
  public static final int secondary_text_default_material_dark = 2131100483;

  public static final int secondary_text_default_material_light = 2131100484;

  public static final int secondary_text_disabled_material_dark = 2131100485;

  public static final int secondary_text_disabled_material_light = 2131100486;

  public static final int select_gray_yellow = 2131100487;

  public static final int selector_bot_color = 2131100488;

  public static final int selector_color_2c2a29_afafaf = 2131100489;

  public static final int selector_color_2c2a29_d2b79c = 2131100490;

  public static final int selector_color_67b6ff_b6bfce = 2131100491;

  public static final int selector_color_b6bfd1_2f84ff = 2131100492;

  public static final int selector_color_main_ffffff = 2131100493;

  public static final int selector_football_event_text = 2131100494;

  public static final int selector_football_tab = 2131100495;

  public static final int selector_material_rank_item_text_color1 = 2131100496;

  public static final int selector_text_color_fenxi = 2131100497;

  /**
   * 2131100498 is skipped between selector_text_color_fenxi (2131100497) and this field
   * (2131100499).
   */
  public static final int share_text = 2131100499;

  public static final int share_view = 2131100500;

  public static final int shimmer_color = 2131100501;

  public static final int skin_00000000_14FFFFFF = 2131100502;

  /**
   * skin_00000000_14FFFFFF holds 2131100502, 2131100503 is skin_0fa9a7bc_14ffffff from the static
   * block, and this field holds 2131100504.
   */
  public static final int skin_101217_66FFFFFF = 2131100504;

  public static final int skin_101217_CCFFFFFF = 2131100505;

  public static final int skin_101217_FFFFFF = 2131100506;

  public static final int skin_1e1e1e_0affffff = 2131100507;

  public static final int skin_1e754522_181920 = 2131100508;

  /**
   * Between skin_1e754522_181920 (2131100508) and this field (2131100511), 2131100509 is
   * skin_1ea9a7bc_24ffffff from the static block and 2131100510 belongs to no field.
   */
  public static final int skin_20242D_1AFFFFFF = 2131100511;

  public static final int skin_20242D_4dFFFFFF = 2131100512;

  public static final int skin_20242D_99FFFFFF = 2131100513;

  public static final int skin_20242D_B2FFFFFF = 2131100514;

  public static final int skin_20242D_B3FFFFFF = 2131100515;

  /**
   * skin_20242D_e5ffffff here holds 2131100518, while skin_20242D_e5FFFFFF from the static block
   * holds 2131100517; the names differ only in letter case and give different ids, as does
   * skin_20242D_ccFFFFFF at 2131100516.
   */
  public static final int skin_20242D_e5ffffff = 2131100518;

  public static final int skin_222222_E5FFFFFF = 2131100519;

  public static final int skin_222222_ccffffff = 2131100520;

  public static final int skin_237e6e5e_14ffffff = 2131100521;

  public static final int skin_26d8d8da_181920 = 2131100522;

  public static final int skin_292b31_ffffff = 2131100523;

  public static final int skin_2C2A29_66FFFFFF = 2131100524;

  public static final int skin_2C2A29_E5FFFFFF = 2131100525;

  public static final int skin_2a251f_ccffffff = 2131100526;

  public static final int skin_2c2a29_4dffffff = 2131100527;

  /**
   * 2131100528 is skipped between skin_2c2a29_4dffffff and this field; no field here holds it.
   */
  public static final int skin_2c2a29_b3ffffff = 2131100529;

  public static final int skin_2c2a29_e6ffffff = 2131100530;

  public static final int skin_2f84ff_82b5ff = 2131100531;

  public static final int skin_2f84ff_ccffffff = 2131100532;

  public static final int skin_2f84ff_d5e5ff = 2131100533;

  public static final int skin_303744_F2F2F2 = 2131100534;

  public static final int skin_333333_696e82 = 2131100535;

  public static final int skin_333333_99ffffff = 2131100536;

  public static final int skin_333333_ccffffff = 2131100537;

  public static final int skin_333333_e6ffffff = 2131100538;

  public static final int skin_333333_ffffff = 2131100539;

  public static final int skin_37a4fc_a4d3ff = 2131100540;

  public static final int skin_3a3a3c_e6ffffff = 2131100541;

  public static final int skin_3f5075_66ffffff = 2131100542;

  public static final int skin_3f5075_99ffffff = 2131100543;

  public static final int skin_3f5075_e6ffffff = 2131100544;

  public static final int skin_3f5075_ffffff = 2131100545;

  public static final int skin_40495A_66FFFFFF = 2131100546;

  public static final int skin_4a4a4a_80FFFFFF = 2131100547;

  public static final int skin_4a4a4a_99FFFFFF = 2131100548;

  public static final int skin_4a4a4a_E5FFFFFF = 2131100549;

  public static final int skin_4a4a4a_e6ffffff = 2131100550;

  /**
   * skin_4a4a4a_e6ffffff holds 2131100550 and this field 2131100552; skin_4c959db0_44ffffff from
   * the static block takes 2131100551.
   */
  public static final int skin_4de5e5ea_14ffffff = 2131100552;

  public static final int skin_505B71_66FFFFFF = 2131100553;

  public static final int skin_505B71_66FFFFFF_ecup = 2131100554;

  public static final int skin_505B71_80FFFFFF = 2131100555;

  public static final int skin_505B71_99FFFFFF = 2131100556;

  /**
   * Three spellings exist with different values: skin_505B71_CCFFFFFF (static block) is
   * 2131100557, this skin_505B71_ccffffff is 2131100558 and skin_505b71_ccFFFFFF is 2131100562.
   * Their order follows ASCII, where capital letters come before small ones at the first place
   * they differ.
   */
  public static final int skin_505B71_ccffffff = 2131100558;

  public static final int skin_505b71_14ffffff = 2131100559;

  /**
   * The gap after this field, 2131100561, is skin_505b71_696E82_ecup from the static block, so the
   * plain and _ecup names sit one value apart at 2131100560 and 2131100561.
   */
  public static final int skin_505b71_696E82 = 2131100560;

  public static final int skin_505b71_ccFFFFFF = 2131100562;

  public static final int skin_505b71_ccffffff_696e82_ffffff = 2131100563;

  public static final int skin_505b71_ccffffff_f9bf4b_ffffff = 2131100564;

  public static final int skin_54493e_99ffffff = 2131100565;

  public static final int skin_54493e_ccffffff = 2131100566;

  public static final int skin_54493e_d2b79c = 2131100567;

  public static final int skin_54493e_ffffff = 2131100568;

  public static final int skin_555555_ccffffff = 2131100569;

  public static final int skin_599dff_8c98b4 = 2131100570;

  public static final int skin_599dff_eaf3ff = 2131100571;

  public static final int skin_647598_66ffffff = 2131100572;

  public static final int skin_647598_ccffffff = 2131100573;

  public static final int skin_666666_99ffffff = 2131100574;

  /**
   * 2131100575 between skin_666666_99ffffff and this field is skin_66EDF3FC_0AFFFFFF from the
   * static block.
   */
  public static final int skin_676c7a_66ffffff = 2131100576;

  public static final int skin_67B6FF_0238E0 = 2131100577;

  /**
   * skin_67B6FF_0238E0 holds 2131100577, skin_67B6FF_A4D3FF from the static block holds
   * 2131100578, and this field holds 2131100579.
   */
  public static final int skin_67B6FF_C2E2FF = 2131100579;

  public static final int skin_67B6FF_CCFFFFFF = 2131100580;

  public static final int skin_67B6FF_D2B79C = 2131100581;

  public static final int skin_67B6FF_EFF8FF = 2131100582;

  public static final int skin_67B6FF_F9BF4B = 2131100583;

  public static final int skin_696e82_959db0 = 2131100584;

  public static final int skin_696e82_e6ffffff = 2131100585;

  public static final int skin_748298_66ffffff = 2131100586;

  public static final int skin_748298_99ffffff = 2131100587;

  /**
   * skin_74829B_66FFFFFF (2131100588) and skin_74829B_66ffffff (2131100589) differ only in case,
   * and so do skin_74829B_99FFFFFF (2131100590) and skin_74829B_99ffffff (2131100591); each
   * spelling is its own id. The skin_748298 names just above are spelled differently again and
   * hold 2131100586 and 2131100587.
   */
  public static final int skin_74829B_66FFFFFF = 2131100588;

  public static final int skin_74829B_66ffffff = 2131100589;

  public static final int skin_74829B_99FFFFFF = 2131100590;

  public static final int skin_74829B_99ffffff = 2131100591;

  public static final int skin_74829B_CCFFFFFF = 2131100592;

  public static final int skin_7e6e5e_80ffffff = 2131100593;

  public static final int skin_7e6e5e_ccffffff = 2131100594;

  public static final int skin_7e6e5e_fcfbfa = 2131100595;

  public static final int skin_802c2a29_66ffffff = 2131100596;

  public static final int skin_802c2a29_e6ffffff = 2131100597;

  public static final int skin_807e6e5e_99ffffff = 2131100598;

  public static final int skin_80EFF8FF_14ffffff = 2131100599;

  public static final int skin_82b5ff_66ffffff = 2131100600;

  public static final int skin_8D8D8D_99FFFFFF = 2131100601;

  public static final int skin_8b8885_66ffffff = 2131100602;

  public static final int skin_8c98b4_14ffffff = 2131100603;

  public static final int skin_8c98b4_3f5075 = 2131100604;

  public static final int skin_8c98b4_696e82 = 2131100605;

  public static final int skin_8c98b4_ccffffff = 2131100606;

  public static final int skin_959DB0_99FFFFFF = 2131100607;

  public static final int skin_959DB0_E5FFFFFF = 2131100608;

  public static final int skin_959db0_66ffffff = 2131100609;

  public static final int skin_959db0_696e82 = 2131100610;

  public static final int skin_959db0_80FFFFFF = 2131100611;

  public static final int skin_959db0_e6ffffff = 2131100612;

  public static final int skin_959db0_ffffff = 2131100613;

  public static final int skin_98a7bd_66ffffff = 2131100614;

  public static final int skin_99000000_99000000 = 2131100615;

  public static final int skin_999999_0affffff = 2131100616;

  public static final int skin_999999_66ffffff = 2131100617;

  public static final int skin_99ede2d7_14ffffff = 2131100618;

  public static final int skin_9BA7BD_181920 = 2131100619;

  public static final int skin_9BA7BD_505B71 = 2131100620;

  /**
   * 2131100621, skipped here, is skin_9BA7BD_66FFFFFF from the static block; skin_9BA7BD_66ffffff
   * (2131100624) and skin_9ba7bd_66ffffff (2131100632) are two more spellings with their own
   * values.
   */
  public static final int skin_9BA7BD_66FFFFFF_ecup = 2131100622;

  public static final int skin_9BA7BD_66FFFFFF_ecup_white = 2131100623;

  public static final int skin_9BA7BD_66ffffff = 2131100624;

  public static final int skin_9BA7BD_67B6FF = 2131100625;

  public static final int skin_9BA7BD_696E82 = 2131100626;

  /**
   * skin_9BA7BD_99FFFFFF from the static block takes 2131100627, the value between
   * skin_9BA7BD_696E82 and this field.
   */
  public static final int skin_9BA7BD_E6FFFFFF = 2131100628;

  public static final int skin_9BA7BD_FFFFFF_99FFFFFFF = 2131100629;

  public static final int skin_9BA7BD_b3ffffff = 2131100630;

  public static final int skin_9BA7BD_ccffffff = 2131100631;

  public static final int skin_9ba7bd_66ffffff = 2131100632;

  public static final int skin_9ba7bd_66ffffff_ffffff_9ba7bd = 2131100633;

  public static final int skin_A4D3FF_66FFFFFF = 2131100634;

  public static final int skin_B6BFCE_668C98B4 = 2131100635;

  /**
   * skin_B6BFCE_668C98B4 holds 2131100635; the next value, 2131100636, is skin_B6BFCE_66FFFFFF
   * from the static block, before this field at 2131100637.
   */
  public static final int skin_B6BFCE_80FFFFFF = 2131100637;

  public static final int skin_D4D9E2_33D4D9E2 = 2131100638;

  public static final int skin_E0E5EE_66FFFFFF = 2131100639;

  public static final int skin_E1EFFE_14ffffff = 2131100640;

  public static final int skin_E1EFFE_1fffffff = 2131100641;

  public static final int skin_E1EFFE_20242D = 2131100642;

  public static final int skin_E9EDF4_14FFFFFF = 2131100643;

  public static final int skin_E9EDF4_181920 = 2131100644;

  public static final int skin_E9EDF4_212329 = 2131100645;

  public static final int skin_E9EDF4_434144 = 2131100646;

  public static final int skin_E9EDF4_EBFFFFFF = 2131100647;

  public static final int skin_E9EDFA_14FFFFFF = 2131100648;

  public static final int skin_EEEEEE_0AFFFFFF = 2131100649;

  public static final int skin_EFF8FF_0AFFFFFF = 2131100650;

  public static final int skin_EFF8FF_0D0E12 = 2131100651;

  public static final int skin_F0F3F8_0D0E12 = 2131100652;

  public static final int skin_F0F3F8_transparent_new = 2131100653;

  public static final int skin_F6F7F9_05ffffff = 2131100654;

  public static final int skin_F6F7F9_0AFFFFFF = 2131100655;

  public static final int skin_F6F7F9_14FFFFFF = 2131100656;

  public static final int skin_F6F7F9_66121212 = 2131100657;

  public static final int skin_F6F7F9_99121212 = 2131100658;

  public static final int skin_F7F7F7_00d8d8d8 = 2131100659;

  /**
   * skin_F8F8F7_0D0E12 here holds 2131100661 and the lower-case skin_f8f8f7_0D0E12 holds
   * 2131100745; they are distinct fields whose names differ only in the case of the first part.
   */
  public static final int skin_F8F8F7_00000000 = 2131100660;

  public static final int skin_F8F8F7_0D0E12 = 2131100661;

  public static final int skin_FFFFFF_99121212 = 2131100662;

  public static final int skin_a8927d_66ffffff = 2131100663;

  public static final int skin_a8927d_696e82 = 2131100664;

  public static final int skin_a8927d_99ffffff = 2131100665;

  public static final int skin_a8a6a3_66ffffff = 2131100666;

  public static final int skin_a8a6a3_99ffffff = 2131100667;

  public static final int skin_afafaf_66ffffff = 2131100668;

  public static final int skin_afafaf_ffffff = 2131100669;

  /**
   * 2131100670 between skin_afafaf_ffffff and this field is skin_b3b3b3_3d4158 from the static
   * block.
   */
  public static final int skin_b3e5e5ea_14FFFFFF = 2131100671;

  public static final int skin_b3e5e5ea_transparent = 2131100672;

  public static final int skin_b6bfd1_66ffffff = 2131100673;

  public static final int skin_b6bfd1_80ffffff = 2131100674;

  public static final int skin_b6bfd1_8b8885 = 2131100675;

  public static final int skin_b8b8b8_ccffffff = 2131100676;

  public static final int skin_bfc5d1_1affffff = 2131100677;

  public static final int skin_bg_FFFFFF_181920 = 2131100678;

  public static final int skin_bg_f8faff_0d0e12 = 2131100679;

  public static final int skin_c5c3c2_4cffffff = 2131100680;

  public static final int skin_c5c3c2_66ffffff = 2131100681;

  public static final int skin_c9cada_66ffffff = 2131100682;

  public static final int skin_comm_text_d2b79c = 2131100683;

  public static final int skin_comm_tip_text_color = 2131100684;

  public static final int skin_comm_title_text_color_ccffffff = 2131100685;

  /**
   * skin_comm_title_text_color_ccffffff holds 2131100685, skin_d0d7e5_4cffffff from the static
   * block takes 2131100686, and this field holds 2131100687.
   */
  public static final int skin_d0d7e5_66ffffff = 2131100687;

  public static final int skin_d2b79c_494d60 = 2131100688;

  public static final int skin_d2b79c_99ffffff = 2131100689;

  public static final int skin_d2b79c_a8927d = 2131100690;

  public static final int skin_d5e5ff_14ffffff = 2131100691;

  public static final int skin_d7d7d7_181920 = 2131100692;

  public static final int skin_dfe7f3_14ffffff = 2131100693;

  public static final int skin_dfe7f3_212329 = 2131100694;

  public static final int skin_e1e4ee_0affffff = 2131100695;

  public static final int skin_e2e1e0_303340 = 2131100696;

  public static final int skin_e2e2e2_cc212329 = 2131100697;

  public static final int skin_e5e5ea_14ffffff = 2131100698;

  public static final int skin_e5e5ea_282934 = 2131100699;

  public static final int skin_e5e5ea_4de5e5ea = 2131100700;

  public static final int skin_e5e5ea_transparent = 2131100701;

  public static final int skin_e6f0fd_0F1013 = 2131100702;

  public static final int skin_e9eaeb_transparent = 2131100703;

  public static final int skin_eaf0f8_33494D60 = 2131100704;

  public static final int skin_eaf0f8_3f249474D60 = 2131100705;

  public static final int skin_eaf3ff_transparent = 2131100706;

  public static final int skin_ecf7ff_1e1f24 = 2131100707;

  public static final int skin_ecf7ff_2a303b = 2131100708;

  public static final int skin_ecup_505B71_x = 2131100709;

  public static final int skin_ede2d7_transparent = 2131100710;

  public static final int skin_edf0f4_transparent = 2131100711;

  public static final int skin_edf2f7_181920 = 2131100712;

  public static final int skin_edf2f7_transparent = 2131100713;

  public static final int skin_eeeeee_212329 = 2131100714;

  public static final int skin_eeeeee_282934 = 2131100715;

  public static final int skin_eef1f7_212329 = 2131100716;

  public static final int skin_eef1f7_transparent = 2131100717;

  public static final int skin_eff0f4_2f2f37 = 2131100718;

  public static final int skin_eff6ff_181920 = 2131100719;

  public static final int skin_eff6ff_1d1c20 = 2131100720;

  public static final int skin_eff6ff_1f1110 = 2131100721;

  public static final int skin_eff6ff_transparent = 2131100722;

  public static final int skin_f0f3f8_0affffff = 2131100723;

  public static final int skin_f0f3f8_181920 = 2131100724;

  public static final int skin_f0f3f8_transparent = 2131100725;

  public static final int skin_f26161_ff6d6a = 2131100726;

  public static final int skin_f2ece7_1e1f24 = 2131100727;

  public static final int skin_f2f6fa_0D0E12 = 2131100728;

  public static final int skin_f2f6fa_transparent = 2131100729;

  public static final int skin_f3f3f3_181920 = 2131100730;

  public static final int skin_f3f3f3_transparent = 2131100731;

  public static final int skin_f4f7fb_0f1013 = 2131100732;

  public static final int skin_f5f6f8_0d0e12 = 2131100733;

  public static final int skin_f5f6f8_0f1013 = 2131100734;

  public static final int skin_f5f6f8_14ffffff = 2131100735;

  public static final int skin_f5f6f8_66ffffff = 2131100736;

  /**
   * 2131100737 is skipped between skin_f5f6f8_66ffffff and this field; no field here holds it.
   */
  public static final int skin_f6f1eb_14ffffff = 2131100738;

  public static final int skin_f6f7f9_14ffffff = 2131100739;

  public static final int skin_f6f7f9_181920 = 2131100740;

  public static final int skin_f6f7f9_1effffff = 2131100741;

  public static final int skin_f7f7f7_transparent = 2131100742;

  public static final int skin_f7f9ff_181920 = 2131100743;

  public static final int skin_f7f9ff_transparent = 2131100744;

  public static final int skin_f8f8f7_0D0E12 = 2131100745;

  public static final int skin_f8f8f7_0F1013 = 2131100746;

  public static final int skin_f8f8f7_0affffff = 2131100747;

  public static final int skin_f8f8f8_transparent = 2131100748;

  public static final int skin_f8f9fe_black = 2131100749;

  public static final int skin_f8fafd_0f1013 = 2131100750;

  public static final int skin_f8fafd_transparent = 2131100751;

  public static final int skin_f8faff_0d0e12 = 2131100752;

  /**
   * skin_f8faff_14FFFFFF (2131100753) and skin_f8faff_14ffffff (2131100754) differ only in case;
   * each is its own field with its own value.
   */
  public static final int skin_f8faff_14FFFFFF = 2131100753;

  public static final int skin_f8faff_14ffffff = 2131100754;

  public static final int skin_f8faff_1effffff = 2131100755;

  public static final int skin_f8faff_282934 = 2131100756;

  public static final int skin_f8faff_transparent = 2131100757;

  public static final int skin_fbfbfb_80121212 = 2131100758;

  /**
   * skin_fbfbfb_80121212 holds 2131100758 and this field 2131100760; skin_fbfbfb_OAFFFFFF from the
   * static block takes 2131100759.
   */
  public static final int skin_fcfbfa_14ffffff = 2131100760;

  public static final int skin_fcfdff_transparent = 2131100761;

  public static final int skin_fff3d8_14ffffff = 2131100762;

  public static final int skin_ffffff_00000000 = 2131100763;

  public static final int skin_ffffff_00ffffff = 2131100764;

  /**
   * Two values before this field are set in the static block: skin_ffffff_05ffffff is 2131100765
   * and skin_ffffff_0affffff is 2131100766, while this _ecup variant is 2131100767.
   */
  public static final int skin_ffffff_0affffff_ecup = 2131100767;

  public static final int skin_ffffff_0d0e0f = 2131100768;

  /**
   * skin_ffffff_14FFFFFF (2131100769) and skin_ffffff_14ffffff (2131100770) are two fields whose
   * names differ only in case.
   */
  public static final int skin_ffffff_14FFFFFF = 2131100769;

  public static final int skin_ffffff_14ffffff = 2131100770;

  public static final int skin_ffffff_16171a = 2131100771;

  public static final int skin_ffffff_17181d = 2131100772;

  /**
   * skin_ffffff_181920 itself is set in the static block to 2131100773, just below these _ecup
   * variants at 2131100774 through 2131100777.
   */
  public static final int skin_ffffff_181920_ecup = 2131100774;

  public static final int skin_ffffff_181920_ecup1 = 2131100775;

  public static final int skin_ffffff_181920_ecup_sw = 2131100776;

  public static final int skin_ffffff_181920_ecup_tran = 2131100777;

  public static final int skin_ffffff_1e1f25 = 2131100778;

  public static final int skin_ffffff_1effffff = 2131100779;

  public static final int skin_ffffff_1effffff_ecup = 2131100780;

  public static final int skin_ffffff_1fffffff = 2131100781;

  public static final int skin_ffffff_212329 = 2131100782;

  /**
   * skin_ffffff_212329 holds 2131100782, skin_ffffff_252326 from the static block holds
   * 2131100783, and this field holds 2131100784.
   */
  public static final int skin_ffffff_282934 = 2131100784;

  public static final int skin_ffffff_2a303b = 2131100785;

  public static final int skin_ffffff_50ffffff = 2131100786;

  public static final int skin_ffffff_5ffffff = 2131100787;

  public static final int skin_ffffff_60afffff = 2131100788;

  public static final int skin_ffffff_66121212 = 2131100789;

  public static final int skin_ffffff_66131823 = 2131100790;

  public static final int skin_ffffff_66ffffff = 2131100791;

  public static final int skin_ffffff_99ffffff = 2131100792;

  /**
   * This name uses the capital letter O where skin_ffffff_0affffff uses the digit zero; they are
   * different fields, 2131100794 here against 2131100766, and 2131100793 before this field belongs
   * to no field of this class.
   */
  public static final int skin_ffffff_OAFFFFFF = 2131100794;

  public static final int skin_ffffff_d2b79c = 2131100795;

  public static final int skin_new_text_2c2a29_e6ffffff = 2131100796;

  public static final int skin_new_text_807e6e5e_99ffffff = 2131100797;

  public static final int skin_new_text_8b8885_66ffffff = 2131100798;

  public static final int skin_new_text_d9d9d9_99ffffff = 2131100799;

  public static final int skin_tab_comm_not_select_696e82 = 2131100800;

  public static final int skin_tab_comm_select_d2b79c = 2131100801;

  public static final int skin_tab_max_select_696e82 = 2131100802;

  public static final int skin_text_222222_66ffffff = 2131100803;

  public static final int skin_white_0AFFFFFF = 2131100804;

  /**
   * skin_white_0AFFFFFF holds 2131100804, skin_white_transparent from the static block holds
   * 2131100805, and this field holds 2131100806.
   */
  public static final int splash_launch_bg = 2131100806;

  public static final int status_text = 2131100807;

  public static final int status_view = 2131100808;

  public static final int superplayer_biz_audio_progress_first = 2131100809;

  public static final int superplayer_biz_audio_progress_second = 2131100810;

  public static final int superplayer_black = 2131100811;

  public static final int superplayer_color_tint_red = 2131100812;

  public static final int superplayer_default_bg = 2131100813;

  public static final int superplayer_default_progress_background_color = 2131100814;

  public static final int superplayer_default_progress_color = 2131100815;

  public static final int superplayer_super_vod_vtt_bg = 2131100816;

  public static final int superplayer_vod_player_text_color = 2131100817;

  public static final int superplayer_white = 2131100818;

  public static final int support_recycler_color_text_gray = 2131100819;

  public static final int switch_thumb_disabled_material_dark = 2131100820;

  public static final int switch_thumb_disabled_material_light = 2131100821;

  public static final int switch_thumb_material_dark = 2131100822;

  public static final int switch_thumb_material_light = 2131100823;

  public static final int switch_thumb_normal_material_dark = 2131100824;

  public static final int switch_thumb_normal_material_light = 2131100825;

  public static final int table_head_bg = 2131100826;

  public static final int tc_chart_focus_line = 2131100827;

  public static final int tc_chart_lable = 2131100828;

  public static final int tc_chart_time = 2131100829;

  public static final int tc_chart_xy = 2131100830;

  public static final int test_mtrl_calendar_day = 2131100831;

  public static final int test_mtrl_calendar_day_selected = 2131100832;

  public static final int text_black = 2131100833;

  public static final int text_color_def = 2131100834;

  public static final int text_color_light_gray = 2131100835;

  public static final int text_grey_light = 2131100836;

  public static final int toast_white = 2131100837;

  public static final int tooltip_background_dark = 2131100838;

  public static final int tooltip_background_light = 2131100839;

  public static final int translucent = 2131100840;

  /**
   * translucent holds 2131100840; transparent (2131100841) and transparent90_white (2131100842)
   * come from the static block, and this field holds 2131100843.
   */
  public static final int transparent_00 = 2131100843;

  public static final int transparent_4c = 2131100844;

  public static final int transparent_66 = 2131100845;

  public static final int transparent_cc00 = 2131100846;

  public static final int txt_main = 2131100847;

  public static final int txt_match1 = 2131100848;

  public static final int txt_match2 = 2131100849;

  public static final int txt_match3 = 2131100850;

  /**
   * Three values before this field come from the static block: txt_match_win at 2131100851,
   * txt_normal at 2131100852 and txt_secondary at 2131100853, so txt_secondary and txt_secondary2
   * (2131100854) are adjacent in value.
   */
  public static final int txt_secondary2 = 2131100854;

  public static final int txt_share_weixin = 2131100855;

  public static final int ucrop_color_crop_background = 2131100856;

  public static final int ucrop_color_default_crop_frame = 2131100857;

  public static final int ucrop_color_default_crop_grid = 2131100858;

  public static final int ucrop_color_default_dimmed = 2131100859;

  public static final int ucrop_color_default_logo = 2131100860;

  public static final int ucrop_color_progress_wheel_line = 2131100861;

  public static final int ucrop_color_statusbar = 2131100862;

  public static final int ucrop_color_toolbar = 2131100863;

  public static final int ucrop_color_toolbar_widget = 2131100864;

  public static final int ucrop_color_widget = 2131100865;

  public static final int ucrop_color_widget_active = 2131100866;

  public static final int ucrop_color_widget_background = 2131100867;

  public static final int ucrop_color_widget_text = 2131100868;

  public static final int ucrop_scale_text_view_selector = 2131100869;

  public static final int upsdk_blue_text_007dff = 2131100870;

  public static final int upsdk_category_button_select_pressed = 2131100871;

  public static final int upsdk_white = 2131100872;

  /**
   * 2131100873 is skipped between upsdk_white (2131100872) and this field (2131100874).
   */
  public static final int viewfinder_frame = 2131100874;

  public static final int viewfinder_laser = 2131100875;

  public static final int viewfinder_mask = 2131100876;

  public static final int wheel_black = 2131100877;

  public static final int wheel_default_background = 2131100878;

  public static final int wheel_text_color_1 = 2131100879;

  public static final int wheel_text_color_2 = 2131100880;

  public static final int wheel_text_color_3 = 2131100881;

  public static final int wheel_text_color_4 = 2131100882;

  public static final int wheel_title_bar_background_color = 2131100883;

  public static final int wheel_title_bar_cancel_color = 2131100884;

  public static final int wheel_title_bar_ok_color = 2131100885;

  public static final int wheel_title_bar_title_color = 2131100886;

  public static final int wheel_white = 2131100887;

  /**
   * wheel_white holds 2131100887; white from the static block holds 2131100888, and this field
   * holds 2131100889.
   */
  public static final int white_260 = 2131100889;

  public static final int white_27 = 2131100890;

  public static final int white_40 = 2131100891;

  public static final int white_4c = 2131100892;

  public static final int white_99 = 2131100893;

  public static final int win_red = 2131100894;

  public static final int x_transparent = 2131100895;

  public static final int zhihu_album_divider = 2131100896;

  public static final int zhihu_album_dropdown_count_text = 2131100897;

  public static final int zhihu_album_dropdown_thumbnail_placeholder = 2131100898;

  public static final int zhihu_album_dropdown_title_text = 2131100899;

  public static final int zhihu_album_empty_view = 2131100900;

  public static final int zhihu_album_popup_bg = 2131100901;

  public static final int zhihu_album_selected_bg = 2131100902;

  public static final int zhihu_bottom_toolbar_apply = 2131100903;

  public static final int zhihu_bottom_toolbar_apply_text = 2131100904;

  public static final int zhihu_bottom_toolbar_apply_text_disable = 2131100905;

  public static final int zhihu_bottom_toolbar_bg = 2131100906;

  public static final int zhihu_bottom_toolbar_preview = 2131100907;

  public static final int zhihu_bottom_toolbar_preview_text = 2131100908;

  public static final int zhihu_bottom_toolbar_preview_text_disable = 2131100909;

  public static final int zhihu_capture = 2131100910;

  public static final int zhihu_check_original_radio_disable = 2131100911;

  public static final int zhihu_item_checkCircle_backgroundColor = 2131100912;

  public static final int zhihu_item_checkCircle_borderColor = 2131100913;

  public static final int zhihu_item_placeholder = 2131100914;

  public static final int zhihu_page_bg = 2131100915;

  public static final int zhihu_preview_bottom_toolbar_apply = 2131100916;

  public static final int zhihu_preview_bottom_toolbar_apply_text = 2131100917;

  public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2131100918;

  public static final int zhihu_preview_bottom_toolbar_back_text = 2131100919;

  public static final int zhihu_primary = 2131100920;

  /**
   * At 2131100921 this is the largest value in the class, 1273 above the first field's 2131099648;
   * the int maximum 2147483647 is far above it, so none of these values is negative.
   */
  public static final int zhihu_primary_dark = 2131100921;

  // Assigned in the static initializer, so these are not compile-time constants.
  public static final int color_181920;

  /**
   * Reading a field in this group from another class triggers initialization of this class, which
   * runs the static block; reading one of the constant fields above does not, because its value is
   * compiled into the caller.
   */
  public static final int color_222222;

  public static final int color_301313;

  /**
   * color_333333 (2131099767 once the static block runs) is a different field from color_FF333333
   * (2131099886) and color_ff333333 (2131100007).
   */
  public static final int color_333333;

  public static final int color_505B71;

  public static final int color_66ffffff;

  public static final int color_67B6FF;

  public static final int color_956A6A;

  public static final int color_959db0;

  public static final int color_9BA7BD;

  public static final int color_BFA6A6;

  public static final int color_b6bccb;

  public static final int color_ccffffff;

  public static final int color_ff387fd2;

  public static final int color_ff4343;

  public static final int color_ffe7f0fc;

  public static final int color_skin_main_secondary;

  public static final int color_skin_push;

  public static final int color_skin_txt;

  public static final int color_theme_color;

  public static final int color_theme_text_color;

  /**
   * color_white, white and color_FFFFFF are three separate fields; the first two get 2131100156
   * and 2131100888 from the static block and the third is fixed at 2131099895.
   */
  public static final int color_white;

  public static final int skin_0fa9a7bc_14ffffff;

  public static final int skin_1ea9a7bc_24ffffff;

  public static final int skin_20242D_ccFFFFFF;

  public static final int skin_20242D_e5FFFFFF;

  public static final int skin_4c959db0_44ffffff;

  public static final int skin_505B71_CCFFFFFF;

  public static final int skin_505b71_696E82_ecup;

  public static final int skin_66EDF3FC_0AFFFFFF;

  public static final int skin_67B6FF_A4D3FF;

  public static final int skin_9BA7BD_66FFFFFF;

  public static final int skin_9BA7BD_99FFFFFF;

  public static final int skin_B6BFCE_66FFFFFF;

  public static final int skin_b3b3b3_3d4158;

  public static final int skin_d0d7e5_4cffffff;

  /**
   * The letter O in this name matches skin_ffffff_OAFFFFFF above; skin_fbfbfb_OAFFFFFF receives
   * 2131100759 from the static block.
   */
  public static final int skin_fbfbfb_OAFFFFFF;

  public static final int skin_ffffff_05ffffff;

  public static final int skin_ffffff_0affffff;

  public static final int skin_ffffff_181920;

  public static final int skin_ffffff_252326;

  public static final int skin_white_transparent;

  /**
   * transparent is set to 2131100841 in the static block, x_transparent is 2131100895 and
   * light_transparent is 2131100287, so these similar names give unrelated ids.
   */
  public static final int transparent;

  public static final int transparent90_white;

  public static final int txt_match_win;

  public static final int txt_normal;

  public static final int txt_secondary;

  public static final int white;

  static {
    // Each blank final field above must be assigned exactly once here: dropping a line makes the
    // class fail to compile because the field is never definitely assigned, and assigning one
    // twice fails too. The statements run in textual order, once, but none reads another field, so
    // their order does not change the results.
    color_181920 = 2131099744;
    color_222222 = 2131099755;
    color_301313 = 2131099763;
    color_333333 = 2131099767;
    color_505B71 = 2131099793;
    color_66ffffff = 2131099804;
    color_67B6FF = 2131099806;
    color_956A6A = 2131099832;
    color_959db0 = 2131099834;
    color_9BA7BD = 2131099842;
    color_BFA6A6 = 2131099853;
    color_b6bccb = 2131099911;
    color_ccffffff = 2131099930;
    color_ff387fd2 = 2131100009;
    color_ff4343 = 2131100012;
    color_ffe7f0fc = 2131100048;
    // color_skin_main_secondary gets 2131100101, one above color_skin_main, which is a constant at
    // 2131100100.
    color_skin_main_secondary = 2131100101;
    color_skin_push = 2131100114;
    color_skin_txt = 2131100127;
    color_theme_color = 2131100150;
    color_theme_text_color = 2131100153;
    color_white = 2131100156;
    skin_0fa9a7bc_14ffffff = 2131100503;
    skin_1ea9a7bc_24ffffff = 2131100509;
    skin_20242D_ccFFFFFF = 2131100516;
    skin_20242D_e5FFFFFF = 2131100517;
    skin_4c959db0_44ffffff = 2131100551;
    skin_505B71_CCFFFFFF = 2131100557;
    // skin_505b71_696E82_ecup gets 2131100561, one above the constant skin_505b71_696E82 at
    // 2131100560.
    skin_505b71_696E82_ecup = 2131100561;
    skin_66EDF3FC_0AFFFFFF = 2131100575;
    skin_67B6FF_A4D3FF = 2131100578;
    skin_9BA7BD_66FFFFFF = 2131100621;
    skin_9BA7BD_99FFFFFF = 2131100627;
    skin_B6BFCE_66FFFFFF = 2131100636;
    skin_b3b3b3_3d4158 = 2131100670;
    skin_d0d7e5_4cffffff = 2131100686;
    skin_fbfbfb_OAFFFFFF = 2131100759;
    skin_ffffff_05ffffff = 2131100765;
    skin_ffffff_0affffff = 2131100766;
    skin_ffffff_181920 = 2131100773;
    skin_ffffff_252326 = 2131100783;
    skin_white_transparent = 2131100805;
    // These values, 2131100841 and 2131100842, fill the gap between translucent (2131100840) and
    // transparent_00 (2131100843).
    transparent = 2131100841;
    transparent90_white = 2131100842;
    txt_match_win = 2131100851;
    txt_normal = 2131100852;
    txt_secondary = 2131100853;
    // white gets 2131100888, the value between wheel_white (2131100887) and white_260
    // (2131100889); after this line every blank field has its value.
    white = 2131100888;
  }

  /**
   * Empty and private, so the class cannot be instantiated from outside; nothing inside creates an
   * instance either.
   */
  private ColorRes2() {
  }
}
