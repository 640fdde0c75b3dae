/*
 * Holds drawable resource ids as public static final ints, and has no state or behaviour. Most
 * fields are literal numbers that rise by one in declaration order, from 2131689472 at ad_bb to
 * 2131689719 at tainjia_tupian, 248 values in all. The nine fields at the end are not literals.
 * Each copies the value the R class holds in its drawable group, so those nine follow R instead of
 * a written number. The private constructor means the class is only read through its static names
 * and is never instantiated.
 */
package app.res2;

/**
 * Being final with only static members, no subclass can add to these ids or hide one under the
 * same name, so every read goes to exactly these fields.
 */
public final class DrawableIds {
    /**
     * First of the literal run. Each literal after it is the one before plus one, so ae_bb is
     * 2131689473 and af_bb is 2131689474.
     */
    public static final int ad_bb = 2131689472;

    public static final int ae_bb = 2131689473;

    public static final int af_bb = 2131689474;

    public static final int bt_cj = 2131689475;

    public static final int gx_gj = 2131689476;

    /**
     * ic_launcher_5 is 2131689477, which is five above ad_bb because it is the sixth literal
     * declared. A literal's value therefore tells its position in the run and says nothing about
     * its name.
     */
    public static final int ic_launcher_5 = 2131689477;

    public static final int ic_more_black = 2131689478;

    public static final int ic_news_title_2 = 2131689479;

    public static final int ic_u_avatar = 2131689480;

    public static final int icon_chizhi_k_n = 2131689481;

    public static final int icon_chizhi_k_s = 2131689482;

    public static final int icon_chizhi_z_n = 2131689483;

    public static final int icon_chizhi_z_s = 2131689484;

    public static final int icon_item_down = 2131689485;

    public static final int icon_live_online_num = 2131689486;

    /**
     * m60 opens a long run of names that start with m. That run ends at mnz with 2131689718, and
     * the values keep rising by one all the way through it.
     */
    public static final int m60 = 2131689487;

    public static final int m61 = 2131689488;

    public static final int m62 = 2131689489;

    public static final int m63 = 2131689490;

    public static final int m64 = 2131689491;

    public static final int m65 = 2131689492;

    public static final int m66 = 2131689493;

    public static final int m67 = 2131689494;

    public static final int m68 = 2131689495;

    public static final int m69 = 2131689496;

    /**
     * m6_ sits between m69 and m6a because the names are in character order, where '_' comes after
     * the digits and before the lowercase letters. So m69 is 2131689496, m6_ is 2131689497 and m6a
     * is 2131689498.
     */
    public static final int m6_ = 2131689497;

    public static final int m6a = 2131689498;

    public static final int m6b = 2131689499;

    public static final int m6c = 2131689500;

    public static final int m6d = 2131689501;

    public static final int m6e = 2131689502;

    public static final int m6f = 2131689503;

    public static final int m6g = 2131689504;

    public static final int m6h = 2131689505;

    public static final int m6i = 2131689506;

    public static final int m6j = 2131689507;

    public static final int m6k = 2131689508;

    public static final int m6l = 2131689509;

    public static final int m6m = 2131689510;

    public static final int m6n = 2131689511;

    public static final int m6o = 2131689512;

    public static final int m6p = 2131689513;

    public static final int m6q = 2131689514;

    public static final int m6r = 2131689515;

    public static final int m6s = 2131689516;

    public static final int m6t = 2131689517;

    public static final int m6u = 2131689518;

    public static final int m6v = 2131689519;

    public static final int m6w = 2131689520;

    public static final int m6x = 2131689521;

    /**
     * No m6y is declared, yet m6z takes 2131689522, just one above m6x at 2131689521. A name
     * missing from the letter series leaves no hole in the numbers.
     */
    public static final int m6z = 2131689522;

    public static final int mc0 = 2131689523;

    public static final int mc1 = 2131689524;

    public static final int mc2 = 2131689525;

    public static final int mc3 = 2131689526;

    public static final int mc4 = 2131689527;

    public static final int mc5 = 2131689528;

    public static final int mc6 = 2131689529;

    public static final int mc7 = 2131689530;

    public static final int mc8 = 2131689531;

    public static final int mc9 = 2131689532;

    /**
     * This follows the same character order as m6_. mc9 is 2131689532, mc_ is 2131689533 and mca
     * is 2131689534.
     */
    public static final int mc_ = 2131689533;

    public static final int mca = 2131689534;

    public static final int mcb = 2131689535;

    public static final int mcc = 2131689536;

    public static final int mcd = 2131689537;

    public static final int mce = 2131689538;

    public static final int mcf = 2131689539;

    public static final int mcg = 2131689540;

    public static final int mch = 2131689541;

    public static final int mci = 2131689542;

    public static final int mcj = 2131689543;

    public static final int mck = 2131689544;

    public static final int mcl = 2131689545;

    public static final int mcm = 2131689546;

    public static final int mcn = 2131689547;

    /**
     * mcp directly follows mcn with no mco between them. The values go from 2131689547 to
     * 2131689548 with nothing skipped.
     */
    public static final int mcp = 2131689548;

    public static final int mcq = 2131689549;

    public static final int mcr = 2131689550;

    public static final int mcs = 2131689551;

    public static final int mct = 2131689552;

    public static final int mcu = 2131689553;

    public static final int mcv = 2131689554;

    public static final int mcw = 2131689555;

    public static final int mcx = 2131689556;

    public static final int mcy = 2131689557;

    public static final int mcz = 2131689558;

    public static final int md0 = 2131689559;

    public static final int md1 = 2131689560;

    public static final int md2 = 2131689561;

    public static final int md3 = 2131689562;

    public static final int md4 = 2131689563;

    public static final int md5 = 2131689564;

    public static final int md6 = 2131689565;

    public static final int md7 = 2131689566;

    public static final int md8 = 2131689567;

    public static final int md9 = 2131689568;

    public static final int md_ = 2131689569;

    public static final int mda = 2131689570;

    public static final int mdb = 2131689571;

    public static final int mdc = 2131689572;

    public static final int mdd = 2131689573;

    public static final int mde = 2131689574;

    public static final int mdf = 2131689575;

    /**
     * mdg is not declared, so mdh takes 2131689576 right after mdf's 2131689575.
     */
    public static final int mdh = 2131689576;

    public static final int mdi = 2131689577;

    public static final int mdk = 2131689578;

    public static final int mdl = 2131689579;

    public static final int mdm = 2131689580;

    public static final int mdn = 2131689581;

    public static final int mdo = 2131689582;

    public static final int mdp = 2131689583;

    public static final int mdq = 2131689584;

    public static final int mdr = 2131689585;

    public static final int mds = 2131689586;

    public static final int mdt = 2131689587;

    public static final int mdu = 2131689588;

    public static final int mdv = 2131689589;

    public static final int mdw = 2131689590;

    /**
     * mdx is absent here. mdw is 2131689590 and mdy is 2131689591.
     */
    public static final int mdy = 2131689591;

    public static final int mdz = 2131689592;

    public static final int mg0 = 2131689593;

    public static final int mg1 = 2131689594;

    public static final int mg2 = 2131689595;

    public static final int mg3 = 2131689596;

    public static final int mg4 = 2131689597;

    public static final int mg5 = 2131689598;

    public static final int mg6 = 2131689599;

    public static final int mg7 = 2131689600;

    public static final int mg8 = 2131689601;

    public static final int mg9 = 2131689602;

    public static final int mg_ = 2131689603;

    public static final int mga = 2131689604;

    public static final int mgb = 2131689605;

    /**
     * Two names are skipped here, mgc and mgd, but mge is still only one above mgb: 2131689606
     * after 2131689605.
     */
    public static final int mge = 2131689606;

    public static final int mgf = 2131689607;

    public static final int mgh = 2131689608;

    public static final int mgi = 2131689609;

    public static final int mgk = 2131689610;

    public static final int mgl = 2131689611;

    public static final int mgm = 2131689612;

    public static final int mgn = 2131689613;

    public static final int mgo = 2131689614;

    public static final int mgp = 2131689615;

    public static final int mgq = 2131689616;

    public static final int mgs = 2131689617;

    public static final int mgt = 2131689618;

    public static final int mgu = 2131689619;

    public static final int mgv = 2131689620;

    public static final int mgw = 2131689621;

    public static final int mgx = 2131689622;

    public static final int mgy = 2131689623;

    public static final int mgz = 2131689624;

    /**
     * After mgz at 2131689624, the mh group starts at mh1 with 2131689625. It then jumps to mh3
     * and mh5 while the values go on as 2131689626 and 2131689627. The digits in these names do
     * not follow the numbers.
     */
    public static final int mh1 = 2131689625;

    public static final int mh3 = 2131689626;

    public static final int mh5 = 2131689627;

    public static final int mh6 = 2131689628;

    public static final int mh9 = 2131689629;

    public static final int mh_ = 2131689630;

    public static final int mha = 2131689631;

    public static final int mhb = 2131689632;

    public static final int mhc = 2131689633;

    public static final int mhd = 2131689634;

    public static final int mhf = 2131689635;

    public static final int mhg = 2131689636;

    public static final int mhh = 2131689637;

    public static final int mhj = 2131689638;

    public static final int mhm = 2131689639;

    public static final int mhn = 2131689640;

    public static final int mho = 2131689641;

    public static final int mhp = 2131689642;

    public static final int mhq = 2131689643;

    public static final int mht = 2131689644;

    public static final int mhv = 2131689645;

    public static final int mhw = 2131689646;

    public static final int mhx = 2131689647;

    public static final int mhy = 2131689648;

    public static final int mhz = 2131689649;

    public static final int mj0 = 2131689650;

    public static final int mj1 = 2131689651;

    public static final int mj2 = 2131689652;

    public static final int mj3 = 2131689653;

    public static final int mj4 = 2131689654;

    public static final int mj5 = 2131689655;

    public static final int mj6 = 2131689656;

    public static final int mj7 = 2131689657;

    public static final int mj8 = 2131689658;

    public static final int mj9 = 2131689659;

    public static final int mj_ = 2131689660;

    public static final int mja = 2131689661;

    public static final int mjb = 2131689662;

    public static final int mjc = 2131689663;

    public static final int mjd = 2131689664;

    public static final int mje = 2131689665;

    public static final int mjf = 2131689666;

    public static final int mjg = 2131689667;

    public static final int mjh = 2131689668;

    public static final int mji = 2131689669;

    public static final int mjj = 2131689670;

    public static final int mjk = 2131689671;

    public static final int mjl = 2131689672;

    public static final int mjm = 2131689673;

    public static final int mjn = 2131689674;

    public static final int mjo = 2131689675;

    public static final int mjp = 2131689676;

    public static final int mjq = 2131689677;

    public static final int mjr = 2131689678;

    public static final int mjs = 2131689679;

    public static final int mjt = 2131689680;

    public static final int mju = 2131689681;

    public static final int mjv = 2131689682;

    public static final int mjw = 2131689683;

    public static final int mjx = 2131689684;

    public static final int mjy = 2131689685;

    public static final int mjz = 2131689686;

    public static final int mn0 = 2131689687;

    public static final int mn1 = 2131689688;

    public static final int mn2 = 2131689689;

    public static final int mn3 = 2131689690;

    public static final int mn4 = 2131689691;

    public static final int mn5 = 2131689692;

    public static final int mn6 = 2131689693;

    public static final int mn7 = 2131689694;

    public static final int mn8 = 2131689695;

    public static final int mn9 = 2131689696;

    public static final int mn_ = 2131689697;

    public static final int mna = 2131689698;

    public static final int mnb = 2131689699;

    public static final int mnc = 2131689700;

    public static final int mnd = 2131689701;

    public static final int mne = 2131689702;

    public static final int mng = 2131689703;

    public static final int mnh = 2131689704;

    public static final int mni = 2131689705;

    public static final int mnj = 2131689706;

    public static final int mnk = 2131689707;

    public static final int mnm = 2131689708;

    public static final int mno = 2131689709;

    public static final int mnp = 2131689710;

    public static final int mnq = 2131689711;

    public static final int mnr = 2131689712;

    public static final int mns = 2131689713;

    public static final int mnu = 2131689714;

    public static final int mnv = 2131689715;

    public static final int mnw = 2131689716;

    public static final int mny = 2131689717;

    public static final int mnz = 2131689718;

    /**
     * Last literal, at 2131689719. That is 247 above ad_bb's 2131689472, which matches the 248
     * literal fields declared from ad_bb through here.
     */
    public static final int tainjia_tupian = 2131689719;

    /**
     * Private and empty, so nothing outside the class can create an instance. The class is only a
     * holder for the constants.
     */
    private DrawableIds() {
    }

    // Set from R: names that the e-sports and account screens read and that had no number here.
    public static final int ic_live = com.fenlelia.vip.R.drawable.ic_live;
    /**
     * Like ic_live just above, this field takes the value R holds under the same name. It
     * therefore follows whatever R assigns, with no literal here to keep in step.
     */
    public static final int ic_live_limited = com.fenlelia.vip.R.drawable.ic_live_limited;
    public static final int ic_match_live = com.fenlelia.vip.R.drawable.ic_match_live;
    public static final int ic_match_lmt = com.fenlelia.vip.R.drawable.ic_match_lmt;
    /**
     * The vote ids come as four reads from R: a plain form and a _high form for away here and
     * below, then the same two forms for home. Each is copied from the R field of the same name.
     */
    public static final int ic_vote_away = com.fenlelia.vip.R.drawable.ic_vote_away;
    public static final int ic_vote_away_high = com.fenlelia.vip.R.drawable.ic_vote_away_high;
    public static final int ic_vote_home = com.fenlelia.vip.R.drawable.ic_vote_home;
    public static final int ic_vote_home_high = com.fenlelia.vip.R.drawable.ic_vote_home_high;
    /**
     * This is the only field whose name differs from its source. Callers read placeholderPlayer,
     * while the value comes from R's placeholder_player.
     */
    public static final int placeholderPlayer = com.fenlelia.vip.R.drawable.placeholder_player;
}
