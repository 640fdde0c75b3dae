/*
 * A table of int ids with no logic: each name is a public static final field, read straight off
 * the class, and no instance is ever made. Most fields get their value inline and are constant
 * variables in the Java sense. The seven set in the static block are not, so they cannot be switch
 * case labels or annotation values. Fields run in ASCII order of their names, and their values
 * rise in that same order, with gaps.
 */
package app.resources3;

public final class ColorRes2 {
   /**
    * Dark and light twins sit in adjacent slots, so each light value is its dark value plus one:
    * this field is 2131099651 and its light twin is 2131099652.
    */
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
   /**
    * A base name sorts before its suffixed forms, so abc_search_url_text takes 2131099664 and its
    * _normal, _pressed and _selected forms take 2131099665 to 2131099667.
    */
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
    * Values skip numbers: abc_tint_switch_track is 2131099675 but this field is 2131099677, so a
    * field's position does not give its value.
    */
   public static final int accent_material_dark = 2131099677;
   public static final int accent_material_light = 2131099678;
   public static final int androidx_core_ripple_material_light = 2131099679;
   public static final int androidx_core_secondary_text_default_material_light = 2131099680;
   public static final int background_floating_material_dark = 2131099682;
   public static final int background_floating_material_light = 2131099683;
   public static final int background_material_dark = 2131099684;
   public static final int background_material_light = 2131099685;
   public static final int bright_foreground_disabled_material_dark = 2131099705;
   public static final int bright_foreground_disabled_material_light = 2131099706;
   public static final int bright_foreground_inverse_material_dark = 2131099707;
   public static final int bright_foreground_inverse_material_light = 2131099708;
   public static final int bright_foreground_material_dark = 2131099709;
   public static final int bright_foreground_material_light = 2131099710;
   public static final int button_material_dark = 2131099711;
   public static final int button_material_light = 2131099712;
   /**
    * Left blank and assigned in the static block rather than inline, so each read goes to this
    * class at run time, and it cannot serve as a case label.
    */
   public static final int colorAccent;
   public static final int colorPrimary = 2131099731;
   public static final int colorPrimaryDark = 2131099732;
   /**
    * Uppercase letters sort before the underscore in ASCII, so colorAccent, colorPrimary and
    * colorPrimaryDark (2131099726, 2131099731, 2131099732) come before color_6969f1.
    */
   public static final int color_6969f1 = 2131099810;
   public static final int color_blue = 2131099923;
   public static final int dim_foreground_disabled_material_dark = 2131100202;
   public static final int dim_foreground_disabled_material_light = 2131100203;
   public static final int dim_foreground_material_dark = 2131100204;
   public static final int dim_foreground_material_light = 2131100205;
   public static final int error_color_material_dark = 2131100249;
   public static final int error_color_material_light = 2131100250;
   public static final int foreground_material_dark = 2131100254;
   public static final int foreground_material_light = 2131100255;
   public static final int highlighted_text_material_dark = 2131100273;
   public static final int highlighted_text_material_light = 2131100274;
   public static final int material_blue_grey_800 = 2131100295;
   public static final int material_blue_grey_900 = 2131100296;
   public static final int material_blue_grey_950 = 2131100297;
   public static final int material_deep_teal_200 = 2131100299;
   public static final int material_deep_teal_500 = 2131100300;
   /**
    * Numeric suffixes sort as text, not as numbers: material_grey_300 is 2131100302 while
    * material_grey_50 is 2131100303, so a higher shade number does not mean a higher id.
    */
   public static final int material_grey_100 = 2131100301;
   public static final int material_grey_300 = 2131100302;
   public static final int material_grey_50 = 2131100303;
   public static final int material_grey_600 = 2131100304;
   public static final int material_grey_800 = 2131100305;
   public static final int material_grey_850 = 2131100306;
   public static final int material_grey_900 = 2131100307;
   public static final int notification_action_color_filter = 2131100397;
   public static final int notification_icon_bg_color = 2131100398;
   public static final int primary_dark_material_dark = 2131100417;
   public static final int primary_dark_material_light = 2131100418;
   public static final int primary_material_dark = 2131100419;
   public static final int primary_material_light = 2131100420;
   public static final int primary_text_default_material_dark = 2131100421;
   public static final int primary_text_default_material_light = 2131100422;
   public static final int primary_text_disabled_material_dark = 2131100423;
   public static final int primary_text_disabled_material_light = 2131100424;
   public static final int ripple_material_dark = 2131100474;
   public static final int ripple_material_light = 2131100475;
   public static final int secondary_text_default_material_dark = 2131100483;
   public static final int secondary_text_default_material_light = 2131100484;
   public static final int secondary_text_disabled_material_dark = 2131100485;
   public static final int secondary_text_disabled_material_light = 2131100486;
   public static final int switch_thumb_disabled_material_dark = 2131100820;
   public static final int switch_thumb_disabled_material_light = 2131100821;
   public static final int switch_thumb_material_dark = 2131100822;
   public static final int switch_thumb_material_light = 2131100823;
   public static final int switch_thumb_normal_material_dark = 2131100824;
   public static final int switch_thumb_normal_material_light = 2131100825;
   /**
    * The four tc_chart fields and the two text_color fields are also left blank here and set in
    * the static block, at 2131100827 to 2131100830 and at 2131100834 to 2131100835.
    */
   public static final int tc_chart_focus_line;
   public static final int tc_chart_lable;
   public static final int tc_chart_time;
   public static final int tc_chart_xy;
   public static final int text_color_def;
   public static final int text_color_light_gray;
   public static final int tooltip_background_dark = 2131100838;
   public static final int tooltip_background_light = 2131100839;

   static {
      // Each blank final above must be assigned exactly once here, or the class does not compile;
      // the values are fixed when the class is first initialized.
      colorAccent = 2131099726;
      tc_chart_focus_line = 2131100827;
      tc_chart_lable = 2131100828;
      tc_chart_time = 2131100829;
      tc_chart_xy = 2131100830;
      text_color_def = 2131100834;
      text_color_light_gray = 2131100835;
   }

   /**
    * A private constructor on a final class means nothing can create or extend this table, so
    * every use goes through the static fields.
    */
   private ColorRes2() {
   }
}
