/*
 * A table of int ids with no logic, read only through its public static final fields. Most fields
 * are set inline. Nineteen are left blank and set in the static block, so they are not constant
 * variables and cannot serve as switch case labels. Fields are listed in ASCII order of their
 * names, and their values rise strictly in the same order. The runs of values have gaps between
 * them, so the position of a field never gives its number.
 */
package app.resources3;

public final class IdRes2 {
   /**
    * This is 2131361888, one below the first custom action, so it is not part of that indexed run.
    */
   public static final int accessibility_action_clickable_span = 2131361888;
   /**
    * The 32 accessibility_custom_action fields fill 2131361889 to 2131361920 in text order of
    * their suffixes, so an id is not base plus index. For example, _10 is 2131361891 and _2 is
    * 2131361901.
    */
   public static final int accessibility_custom_action_0 = 2131361889;
   public static final int accessibility_custom_action_1 = 2131361890;
   public static final int accessibility_custom_action_10 = 2131361891;
   public static final int accessibility_custom_action_11 = 2131361892;
   public static final int accessibility_custom_action_12 = 2131361893;
   public static final int accessibility_custom_action_13 = 2131361894;
   public static final int accessibility_custom_action_14 = 2131361895;
   public static final int accessibility_custom_action_15 = 2131361896;
   public static final int accessibility_custom_action_16 = 2131361897;
   public static final int accessibility_custom_action_17 = 2131361898;
   public static final int accessibility_custom_action_18 = 2131361899;
   public static final int accessibility_custom_action_19 = 2131361900;
   public static final int accessibility_custom_action_2 = 2131361901;
   public static final int accessibility_custom_action_20 = 2131361902;
   public static final int accessibility_custom_action_21 = 2131361903;
   public static final int accessibility_custom_action_22 = 2131361904;
   public static final int accessibility_custom_action_23 = 2131361905;
   public static final int accessibility_custom_action_24 = 2131361906;
   public static final int accessibility_custom_action_25 = 2131361907;
   public static final int accessibility_custom_action_26 = 2131361908;
   public static final int accessibility_custom_action_27 = 2131361909;
   public static final int accessibility_custom_action_28 = 2131361910;
   public static final int accessibility_custom_action_29 = 2131361911;
   public static final int accessibility_custom_action_3 = 2131361912;
   public static final int accessibility_custom_action_30 = 2131361913;
   public static final int accessibility_custom_action_31 = 2131361914;
   public static final int accessibility_custom_action_4 = 2131361915;
   public static final int accessibility_custom_action_5 = 2131361916;
   public static final int accessibility_custom_action_6 = 2131361917;
   public static final int accessibility_custom_action_7 = 2131361918;
   public static final int accessibility_custom_action_8 = 2131361919;
   public static final int accessibility_custom_action_9 = 2131361920;
   /**
    * The action_ fields and activity_chooser_view_content take the unbroken run 2131361926 to
    * 2131361944; add then jumps to 2131361946.
    */
   public static final int action_bar = 2131361926;
   public static final int action_bar_activity_content = 2131361927;
   public static final int action_bar_container = 2131361928;
   public static final int action_bar_root = 2131361929;
   public static final int action_bar_spinner = 2131361930;
   public static final int action_bar_subtitle = 2131361931;
   public static final int action_bar_title = 2131361932;
   public static final int action_container = 2131361933;
   public static final int action_context_bar = 2131361934;
   public static final int action_divider = 2131361935;
   public static final int action_image = 2131361936;
   public static final int action_menu_divider = 2131361937;
   public static final int action_menu_presenter = 2131361938;
   public static final int action_mode_bar = 2131361939;
   public static final int action_mode_bar_stub = 2131361940;
   public static final int action_mode_close_button = 2131361941;
   public static final int action_text = 2131361942;
   public static final int actions = 2131361943;
   public static final int activity_chooser_view_content = 2131361944;
   public static final int add = 2131361946;
   public static final int alertTitle = 2131361958;
   public static final int async = 2131361978;
   public static final int blocking = 2131362022;
   public static final int buttonPanel = 2131362052;
   public static final int checkbox = 2131362108;
   public static final int checked = 2131362109;
   public static final int chronometer = 2131362115;
   public static final int content = 2131362139;
   public static final int contentPanel = 2131362140;
   public static final int custom = 2131362157;
   public static final int customPanel = 2131362158;
   public static final int decor_content_parent = 2131362191;
   public static final int default_activity_button = 2131362192;
   public static final int dialog_button = 2131362207;
   public static final int edit_query = 2131362263;
   public static final int expand_activities_button = 2131362299;
   public static final int expanded_menu = 2131362301;
   public static final int forever = 2131362347;
   public static final int group_divider = 2131362399;
   public static final int home = 2131362444;
   public static final int icon = 2131362486;
   public static final int icon_group = 2131362488;
   public static final int image = 2131362501;
   public static final int info = 2131362520;
   public static final int italic = 2131362528;
   /**
    * This is the first of 19 fields left blank here and assigned in the static block below. Like
    * the other 18, it is read from this class at run time and is not allowed as a case label.
    */
   public static final int iv_left_back;
   public static final int iv_left_icon;
   public static final int iv_right_icon;
   /**
    * line1 and line3 hold the consecutive values 2131364619 and 2131364620, so the gap in the
    * names does not match a gap in the ids.
    */
   public static final int line1 = 2131364619;
   public static final int line3 = 2131364620;
   /**
    * listMode (2131364627) sorts before list_item (2131364629) because M comes before the
    * underscore in ASCII.
    */
   public static final int listMode = 2131364627;
   public static final int list_item = 2131364629;
   /**
    * The five ll_ fields are blank finals set in the static block to 2131364718, 2131364720,
    * 2131364721, 2131364724 and 2131364725.
    */
   public static final int ll_back;
   public static final int ll_lable_layout;
   public static final int ll_left;
   public static final int ll_right;
   public static final int ll_right_icon_content;
   public static final int message = 2131365838;
   public static final int multiply = 2131366455;
   public static final int none = 2131366688;
   public static final int normal = 2131366689;
   public static final int notification_background = 2131366691;
   public static final int notification_main_column = 2131366692;
   public static final int notification_main_column_container = 2131366693;
   public static final int off = 2131366727;
   public static final int on = 2131366735;
   public static final int parentPanel = 2131366782;
   /**
    * This is a blank final set to 2131366799, which places it between parentPanel and
    * progress_circular in value as well as in name.
    */
   public static final int pieChartView;
   public static final int progress_circular = 2131366819;
   public static final int progress_horizontal = 2131366820;
   public static final int radio = 2131366896;
   public static final int right_icon = 2131366925;
   public static final int right_side = 2131366926;
   /**
    * rl_center and rl_right_icon are blank finals set to 2131366930 and 2131366934, between
    * right_side at 2131366926 and screen at 2131366991.
    */
   public static final int rl_center;
   public static final int rl_right_icon;
   public static final int screen = 2131366991;
   public static final int scrollIndicatorDown = 2131366993;
   public static final int scrollIndicatorUp = 2131366994;
   public static final int scrollView = 2131366995;
   /**
    * The search_ fields are not contiguous: 2131367002 and 2131367003, then a jump to 2131367006
    * through 2131367013.
    */
   public static final int search_badge = 2131367002;
   public static final int search_bar = 2131367003;
   public static final int search_button = 2131367006;
   public static final int search_close_btn = 2131367007;
   public static final int search_edit_frame = 2131367008;
   public static final int search_go_btn = 2131367009;
   public static final int search_mag_icon = 2131367010;
   public static final int search_plate = 2131367011;
   public static final int search_src_text = 2131367012;
   public static final int search_voice_btn = 2131367013;
   public static final int select_dialog_listview = 2131367019;
   public static final int shortcut = 2131367029;
   public static final int spacer = 2131367061;
   public static final int split_action_bar = 2131367065;
   /**
    * src_atop, src_in and src_over hold the consecutive values 2131367072 to 2131367074.
    */
   public static final int src_atop = 2131367072;
   public static final int src_in = 2131367073;
   public static final int src_over = 2131367074;
   public static final int submenuarrow = 2131367093;
   public static final int submit_area = 2131367094;
   public static final int tabMode = 2131367123;
   /**
    * The tag_ values run 2131367125 to 2131367128, then 2131367136, then 2131367140 to 2131367142,
    * so the run cannot be stepped through by adding one.
    */
   public static final int tag_accessibility_actions = 2131367125;
   public static final int tag_accessibility_clickable_spans = 2131367126;
   public static final int tag_accessibility_heading = 2131367127;
   public static final int tag_accessibility_pane_title = 2131367128;
   public static final int tag_screen_reader_focusable = 2131367136;
   public static final int tag_transition_group = 2131367140;
   public static final int tag_unhandled_key_event_manager = 2131367141;
   public static final int tag_unhandled_key_listeners = 2131367142;
   public static final int text = 2131367152;
   /**
    * text2 (2131367153) comes before textSpacerNoButtons (2131367172) because digits sort before
    * uppercase letters.
    */
   public static final int text2 = 2131367153;
   public static final int textSpacerNoButtons = 2131367172;
   public static final int textSpacerNoTitle = 2131367173;
   public static final int time = 2131367201;
   public static final int title = 2131367203;
   public static final int titleDividerNoCustom = 2131367204;
   /**
    * This is a blank final set to 2131367205, between titleDividerNoCustom at 2131367204 and
    * title_template at 2131367208.
    */
   public static final int titleLayout;
   public static final int title_template = 2131367208;
   public static final int topPanel = 2131367222;
   /**
    * The six tv fields (tvEmpty, tvTitle and the four tv_ names) are blank finals set to
    * 2131367248, 2131367267, 2131367269, 2131367276, 2131367278 and 2131367279.
    */
   public static final int tvEmpty;
   public static final int tvTitle;
   public static final int tv_center_text;
   public static final int tv_left_text;
   public static final int tv_right_pop;
   public static final int tv_right_text;
   public static final int unchecked = 2131367322;
   public static final int uniform = 2131367323;
   public static final int up = 2131367326;
   /**
    * This is the last blank final, set to 2131367370.
    */
   public static final int view_tran_bar;
   /**
    * This field holds the largest value in the table, 2131367440.
    */
   public static final int wrap_content = 2131367440;

   static {
      // The 19 assignments run once, when the class is initialized. Each blank final must get
      // exactly one of them, and the values keep the same rising order as the inline fields.
      iv_left_back = 2131362555;
      iv_left_icon = 2131362556;
      iv_right_icon = 2131362560;
      ll_back = 2131364718;
      ll_lable_layout = 2131364720;
      ll_left = 2131364721;
      ll_right = 2131364724;
      ll_right_icon_content = 2131364725;
      pieChartView = 2131366799;
      rl_center = 2131366930;
      rl_right_icon = 2131366934;
      titleLayout = 2131367205;
      tvEmpty = 2131367248;
      tvTitle = 2131367267;
      tv_center_text = 2131367269;
      tv_left_text = 2131367276;
      tv_right_pop = 2131367278;
      tv_right_text = 2131367279;
      view_tran_bar = 2131367370;
   }

   /**
    * A private constructor on a final class means the table can never be created or extended.
    */
   private IdRes2() {
   }
}
