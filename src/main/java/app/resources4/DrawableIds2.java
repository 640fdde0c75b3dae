/*
 * Holds int image-resource ids as static final fields in a class with a private constructor, so
 * the class serves only to hold the constants. The literal block runs without a break from
 * 2131689472 (ad_bb) to 2131689719 (tainjia_tupian): sort the 248 literal names by character code
 * and each value is one above the one before it, though the fields are declared in another order.
 * The block after the constructor does not spell its values out but copies each from a field of
 * R's drawable or mipmap nested class.
 */
package app.resources4;

/** Image resource ids. */
public final class DrawableIds2 {
    /**
     * ic_launcher_5 = 2131689477 sits between gx_gj (2131689476) and ic_more_black (2131689478) by
     * value, not by position in the file, so finding an id's neighbours means searching by value.
     * Each literal here is a compile-time constant, so Java copies the number into every class
     * that reads it, and changing one without recompiling those classes leaves them holding the
     * old value.
     */
    public final static int ic_launcher_5 = 2131689477;

    /**
     * m60 through m6z take the 36 values 2131689487 to 2131689522: the ten digits first (m60 to
     * m69 are ...487 to ...496), then m6_ at ...497, then the letters, since the underscore sorts
     * between digits and lowercase letters. There is no m6y, so m6z takes 2131689522, one past
     * m6x.
     */
    public final static int m60 = 2131689487;
    public final static int m61 = 2131689488;
    public final static int m62 = 2131689489;
    public final static int m63 = 2131689490;
    public final static int m64 = 2131689491;
    public final static int m65 = 2131689492;
    public final static int m66 = 2131689493;
    public final static int m67 = 2131689494;
    public final static int m68 = 2131689495;
    public final static int m69 = 2131689496;
    public final static int m6_ = 2131689497;
    public final static int m6a = 2131689498;
    public final static int m6b = 2131689499;
    public final static int m6c = 2131689500;
    public final static int m6d = 2131689501;
    public final static int m6e = 2131689502;
    public final static int m6f = 2131689503;
    public final static int m6g = 2131689504;
    public final static int m6h = 2131689505;
    public final static int m6i = 2131689506;
    public final static int m6j = 2131689507;
    public final static int m6k = 2131689508;
    public final static int m6l = 2131689509;
    public final static int m6m = 2131689510;
    public final static int m6n = 2131689511;
    public final static int m6o = 2131689512;
    public final static int m6p = 2131689513;
    public final static int m6q = 2131689514;
    public final static int m6r = 2131689515;
    public final static int m6s = 2131689516;
    public final static int m6t = 2131689517;
    public final static int m6u = 2131689518;
    public final static int m6v = 2131689519;
    public final static int m6w = 2131689520;
    public final static int m6x = 2131689521;
    public final static int m6z = 2131689522;

    /**
     * mj_ is declared ahead of the digits, yet its value 2131689660 sits between mj9 (2131689659)
     * and mja (2131689661). This block has every digit and every letter from a to z, so it fills
     * 37 consecutive values, 2131689650 to 2131689686.
     */
    public final static int mj_ = 2131689660;
    public final static int mj0 = 2131689650;
    public final static int mj1 = 2131689651;
    public final static int mj2 = 2131689652;
    public final static int mj3 = 2131689653;
    public final static int mj4 = 2131689654;
    public final static int mj5 = 2131689655;
    public final static int mj6 = 2131689656;
    public final static int mj7 = 2131689657;
    public final static int mj8 = 2131689658;
    public final static int mj9 = 2131689659;
    public final static int mja = 2131689661;
    public final static int mjb = 2131689662;
    public final static int mjc = 2131689663;
    public final static int mjd = 2131689664;
    public final static int mje = 2131689665;
    public final static int mjf = 2131689666;
    public final static int mjg = 2131689667;
    public final static int mjh = 2131689668;
    public final static int mji = 2131689669;
    public final static int mjj = 2131689670;
    public final static int mjk = 2131689671;
    public final static int mjl = 2131689672;
    public final static int mjm = 2131689673;
    public final static int mjn = 2131689674;
    public final static int mjo = 2131689675;
    public final static int mjp = 2131689676;
    public final static int mjq = 2131689677;
    public final static int mjr = 2131689678;
    public final static int mjs = 2131689679;
    public final static int mjt = 2131689680;
    public final static int mju = 2131689681;
    public final static int mjv = 2131689682;
    public final static int mjw = 2131689683;
    public final static int mjx = 2131689684;
    public final static int mjy = 2131689685;
    public final static int mjz = 2131689686;

    /**
     * The mc names take 2131689523 to 2131689558, with mc0 one past m6z. Here mcb, mca and mc_ are
     * declared first, but by value they come after mc9: mc_ is ...533, mca ...534 and mcb ...535.
     */
    public final static int mcb = 2131689535;
    public final static int mca = 2131689534;
    public final static int mc_ = 2131689533;
    public final static int mc0 = 2131689523;
    public final static int mc1 = 2131689524;
    public final static int mcc = 2131689536;
    public final static int mcd = 2131689537;
    public final static int mce = 2131689538;
    public final static int mcf = 2131689539;
    public final static int mcg = 2131689540;
    public final static int mch = 2131689541;
    public final static int mci = 2131689542;

    /**
     * There is no mco, so mcp takes 2131689548, one above mcn at 2131689547; mcz at 2131689558
     * ends the mc names and md0 starts at 2131689559.
     */
    public final static int mcj = 2131689543;
    public final static int mck = 2131689544;
    public final static int mcl = 2131689545;
    public final static int mcm = 2131689546;
    public final static int mcn = 2131689547;
    public final static int mcp = 2131689548;
    public final static int mcq = 2131689549;
    public final static int mcr = 2131689550;
    public final static int mcs = 2131689551;
    public final static int mct = 2131689552;
    public final static int mcu = 2131689553;
    public final static int mcv = 2131689554;
    public final static int mcw = 2131689555;
    public final static int mcx = 2131689556;
    public final static int mcy = 2131689557;
    public final static int mcz = 2131689558;

    /**
     * mc2 to mc9 are declared after the letters, but their values, 2131689525 to 2131689532, lie
     * between mc1 (2131689524) and mc_ (2131689533).
     */
    public final static int mc2 = 2131689525;
    public final static int mc3 = 2131689526;
    public final static int mc4 = 2131689527;
    public final static int mc5 = 2131689528;
    public final static int mc6 = 2131689529;
    public final static int mc7 = 2131689530;
    public final static int mc8 = 2131689531;
    public final static int mc9 = 2131689532;

    /**
     * The mh names take 25 values, 2131689625 to 2131689649, and only the digits 1, 3, 5, 6 and 9
     * appear, so the absent digits leave no holes: mh6 is 2131689628 and mh9 is 2131689629.
     * Declaration order here is mixed; mhx at ...647, for example, is declared before mhp at
     * ...642.
     */
    public final static int mh3 = 2131689626;
    public final static int mh6 = 2131689628;
    public final static int mhm = 2131689639;
    public final static int mhn = 2131689640;
    public final static int mho = 2131689641;
	public final static int mhx = 2131689647;
	public final static int mhp = 2131689642;
    public final static int mhw = 2131689646;
	public final static int mhv = 2131689645;
    public final static int mhz = 2131689649;
    public final static int mhy = 2131689648;
	public final static int mh1 = 2131689625;
    public final static int mh5 = 2131689627;
    public final static int mh_ = 2131689630;
    public final static int mh9 = 2131689629;
	public final static int mha = 2131689631;
	public final static int mhb = 2131689632;
    public final static int mhh = 2131689637;
	public final static int mhd = 2131689634;
	public final static int mhf = 2131689635;
	public final static int mhq = 2131689643;
    public final static int mhc = 2131689633;
    public final static int mhg = 2131689636;
    public final static int mhj = 2131689638;
    public final static int mht = 2131689644;

    /**
     * The mn names run from 2131689687, one past mjz, to 2131689718. The letters f, l, n, t and x
     * do not appear, so values close up over them: mne is 2131689702 and mng is 2131689703.
     */
    public final static int mn0 = 2131689687;
    public final static int mn1 = 2131689688;
    public final static int mn_ = 2131689697;
    public final static int mn2 = 2131689689;
    public final static int mn3 = 2131689690;
    public final static int mn4 = 2131689691;
    public final static int mn5 = 2131689692;
    public final static int mn6 = 2131689693;
    public final static int mn7 = 2131689694;
    public final static int mn8 = 2131689695;
    public final static int mn9 = 2131689696;
    public final static int mna = 2131689698;
    public final static int mnb = 2131689699;
    public final static int mnc = 2131689700;
    public final static int mnd = 2131689701;
    public final static int mne = 2131689702;
    public final static int mng = 2131689703;
    public final static int mnh = 2131689704;
    public final static int mni = 2131689705;
    public final static int mnj = 2131689706;
    public final static int mnk = 2131689707;
    public final static int mnm = 2131689708;
    public final static int mno = 2131689709;
    public final static int mnp = 2131689710;
    public final static int mnq = 2131689711;
    public final static int mnr = 2131689712;
    public final static int mns = 2131689713;
    public final static int mnu = 2131689714;
    public final static int mnv = 2131689715;
    public final static int mnw = 2131689716;
    public final static int mny = 2131689717;
    public final static int mnz = 2131689718;

    /**
     * The mg names take 32 values, 2131689593 to 2131689624, starting one past mdz. The letters c,
     * d, g, j and r do not appear, so mgb is 2131689605 and mge is 2131689606, while mg_ at ...603
     * sits between mg9 (...602) and mga (...604).
     */
    public final static int mga = 2131689604;
    public final static int mge = 2131689606;
    public final static int mgf = 2131689607;
    public final static int mg_ = 2131689603;
    public final static int mg0 = 2131689593;
    public final static int mg1 = 2131689594;
    public final static int mg2 = 2131689595;
    public final static int mg3 = 2131689596;
    public final static int mg4 = 2131689597;
    public final static int mg5 = 2131689598;
    public final static int mg6 = 2131689599;
    public final static int mg9 = 2131689602;
    public final static int mgb = 2131689605;
    public final static int mgs = 2131689617;
    public final static int mg7 = 2131689600;
    public final static int mgy = 2131689623;
    public final static int mgi = 2131689609;
    public final static int mgh = 2131689608;
    public final static int mg8 = 2131689601;
    public final static int mgp = 2131689615;
    public final static int mgq = 2131689616;
    public final static int mgk = 2131689610;
    public final static int mgm = 2131689612;
    public final static int mgl = 2131689611;
    public final static int mgo = 2131689614;
    public final static int mgn = 2131689613;
    public final static int mgv = 2131689620;
    public final static int mgt = 2131689618;
    public final static int mgu = 2131689619;
    public final static int mgw = 2131689621;
    public final static int mgx = 2131689622;
    public final static int mgz = 2131689624;


    /**
     * The md names are split over four groups, none in value order, but together they fill
     * 2131689559 to 2131689592: md0 to md9 first, then md_ at ...569, then the letters without g,
     * j or x, so mdf is 2131689575 and mdh is 2131689576.
     */
    public final static int mdl = 2131689579;
    public final static int mdo = 2131689582;
    public final static int mdt = 2131689587;
    public final static int mdz = 2131689592;
    public final static int mdc = 2131689572;

    public final static int mdr = 2131689585;
    public final static int mdu = 2131689588;
    public final static int mdf = 2131689575;
    public final static int md2 = 2131689561;
    public final static int md8 = 2131689567;

    public final static int mdi = 2131689577;
    public final static int mdm = 2131689580;
    public final static int md_ = 2131689569;
    public final static int md4 = 2131689563;
    public final static int md3 = 2131689562;
    public final static int md0 = 2131689559;
    public final static int mdq = 2131689584;
    public final static int mdk = 2131689578;
    public final static int mde = 2131689574;
    public final static int md5 = 2131689564;

    /**
     * mdw is 2131689590 and mdy is 2131689591, with no mdx between them.
     */
    public final static int mdw = 2131689590;
    public final static int mdd = 2131689573;
    public final static int md9 = 2131689568;
    public final static int mda = 2131689570;
    public final static int mdv = 2131689589;
    public final static int mdy = 2131689591;
    public final static int md1 = 2131689560;
    public final static int md6 = 2131689565;
    public final static int mds = 2131689586;
    public final static int mdp = 2131689583;
    public final static int md7 = 2131689566;
    public final static int mdb = 2131689571;
    public final static int mdh = 2131689576;
    public final static int mdn = 2131689581;
    
    /**
     * tainjia_tupian = 2131689719 is the largest literal, one above mnz (2131689718), because its
     * name sorts after every m name.
     */
    public final static int tainjia_tupian =2131689719;
    
    /**
     * gx_gj through icon_live_online_num, together with the ad_bb group below, fill the low end of
     * the literal range, 2131689472 to 2131689486, just under m60; the four icon_chizhi ids take
     * 2131689481 to 2131689484 in k_n, k_s, z_n, z_s order.
     */
    public final static int gx_gj =2131689476;
    public final static int icon_item_down = 2131689485;
    public final static int icon_chizhi_k_n = 2131689481;
    public final static int icon_chizhi_k_s = 2131689482;
    
    public final static int icon_chizhi_z_n = 2131689483;
    public final static int icon_chizhi_z_s = 2131689484;
    public final static int icon_live_online_num = 2131689486;
    /**
     * ad_bb, ae_bb and af_bb hold 2131689472, 2131689473 and 2131689474, the three smallest
     * literals, with bt_cj next at 2131689475.
     */
    public final static int ad_bb = 2131689472;
	public final static int ae_bb = 2131689473;
    public final static int af_bb = 2131689474;
    public final static int bt_cj = 2131689475;
    public final static int ic_u_avatar = 2131689480;       /* 用户默认头像 */
	public final static int ic_news_title_2 = 2131689479;
    public final static int ic_more_black = 2131689478;   /* 更多功能的图标 */

    /**
     * This private constructor is the only one, so other classes cannot call new DrawableIds2()
     * and reach the fields through the class name alone.
     */
    private DrawableIds2() {
    }
    // Names the match screens read that the numbered list above lacks; taken from R.
    public final static int ic_baseball_logo = com.fenlelia.vip.R.drawable.ic_baseball_logo;
    /**
     * From here on each field takes the value of the like-named field in R's drawable or mipmap
     * class, so the number it holds is set there, and the sorted, one-apart pattern of the literal
     * block above does not apply to these fields.
     */
    public final static int ic_baseball_side = com.fenlelia.vip.R.drawable.ic_baseball_side;
    public final static int ic_event_assist = com.fenlelia.vip.R.drawable.ic_event_assist;
    public final static int ic_event_corner = com.fenlelia.vip.R.drawable.ic_event_corner;
    public final static int ic_event_default = com.fenlelia.vip.R.drawable.ic_event_default;
    public final static int ic_event_free_kick = com.fenlelia.vip.R.drawable.ic_event_free_kick;
    public final static int ic_event_goal = com.fenlelia.vip.R.drawable.ic_event_goal;
    public final static int ic_event_offside = com.fenlelia.vip.R.drawable.ic_event_offside;
    public final static int ic_event_own_goal = com.fenlelia.vip.R.drawable.ic_event_own_goal;
    public final static int ic_event_penalty = com.fenlelia.vip.R.drawable.ic_event_penalty;
    public final static int ic_event_substitution = com.fenlelia.vip.R.drawable.ic_event_substitution;
    public final static int ic_event_type_4 = com.fenlelia.vip.R.drawable.ic_event_type_4;
    public final static int ic_event_var = com.fenlelia.vip.R.drawable.ic_event_var;
    public final static int ic_event_yellow_card = com.fenlelia.vip.R.drawable.ic_event_yellow_card;
    public final static int ic_football_corner = com.fenlelia.vip.R.drawable.ic_football_corner;
    public final static int ic_football_goal = com.fenlelia.vip.R.drawable.ic_football_goal;
    public final static int ic_football_red_card = com.fenlelia.vip.R.drawable.ic_football_red_card;
    public final static int ic_football_red_yellow_card = com.fenlelia.vip.R.drawable.ic_football_red_yellow_card;
    public final static int ic_football_yellow_card = com.fenlelia.vip.R.drawable.ic_football_yellow_card;
    public final static int ic_launcher_email = com.fenlelia.vip.R.drawable.ic_launcher_email;
    public final static int ic_progress_ball = com.fenlelia.vip.R.drawable.ic_progress_ball;
    public final static int ic_progress_marker = com.fenlelia.vip.R.drawable.ic_progress_marker;
    public final static int ic_team_logo_default = com.fenlelia.vip.R.drawable.ic_team_logo_default;
    public final static int ic_tennis_logo = com.fenlelia.vip.R.drawable.ic_tennis_logo;
    public final static int icon_corner_kick = com.fenlelia.vip.R.drawable.icon_corner_kick;
    public final static int icon_red_card = com.fenlelia.vip.R.drawable.icon_red_card;
    public final static int icon_yellow_card = com.fenlelia.vip.R.drawable.icon_yellow_card;
    public final static int m_log_football = com.fenlelia.vip.R.drawable.m_log_football;
    public final static int placeholder_team_logo = com.fenlelia.vip.R.drawable.placeholder_team_logo;
    public final static int vote_away_normal = com.fenlelia.vip.R.drawable.vote_away_normal;
    public final static int vote_away_selected = com.fenlelia.vip.R.drawable.vote_away_selected;
    public final static int vote_home_normal = com.fenlelia.vip.R.drawable.vote_home_normal;
    public final static int vote_home_selected = com.fenlelia.vip.R.drawable.vote_home_selected;
    /**
     * These three use camelCase Java names but read event_type18_icon, event_type22_icon and
     * event_type30_icon, so a text search for the resource name will not find the Java field.
     */
    public final static int eventType18Icon = com.fenlelia.vip.R.drawable.event_type18_icon;
    public final static int eventType22Icon = com.fenlelia.vip.R.drawable.event_type22_icon;
    public final static int eventType30Icon = com.fenlelia.vip.R.drawable.event_type30_icon;
    /**
     * ic_video_live and every field below read R's mipmap class rather than drawable.
     */
    public final static int ic_video_live = com.fenlelia.vip.R.mipmap.ic_video_live;
    public final static int ic_anim_live = com.fenlelia.vip.R.mipmap.ic_anim_live;
    /**
     * ic_animation_live reads the same R.mipmap.ic_anim_live as ic_anim_live, so both fields
     * always hold one id and no comparison can tell them apart; ic_animation_live_alt reads a
     * different field.
     */
    public final static int ic_animation_live = com.fenlelia.vip.R.mipmap.ic_anim_live;
    public final static int ic_animation_live_alt = com.fenlelia.vip.R.mipmap.ic_animation_live_alt;
    public final static int ic_user_type_1 = com.fenlelia.vip.R.mipmap.ic_user_type_1;
    public final static int ic_user_type_2 = com.fenlelia.vip.R.mipmap.ic_user_type_2;
    public final static int ic_user_type_default = com.fenlelia.vip.R.mipmap.ic_user_type_default;
}
