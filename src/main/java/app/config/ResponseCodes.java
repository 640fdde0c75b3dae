/*
 * Static getters that return fixed codes as strings, with no state or lookup. Most getters return
 * the digits in their own name. getAliasCode349 and getAliasCode350 delegate to getCode349 and
 * getCode350 instead of holding a literal. The seven getters at the end return an empty string.
 */
package app.config;

/**
 * Holds only static methods and no fields, so a call never depends on creating an instance or on
 * the order of earlier calls. The methods are not sorted by value, so look a code up by its name,
 * not by its position.
 */
public class ResponseCodes {
    /**
     * Returns a string literal, which Java interns, so every call returns the same String
     * instance.
     */
    public static String getCode285() {
        return "285"; //"285"
    }

    // =====================[ Response Code Methods ]=====================
    public static String getCode332() {
        return "332"; //"332"
    }

    public static String getCode275() {
        return "275"; //"275"
    }

    public static String getCode15() {
        return "15"; //"15"
    }

    public static String getCode333() {
        return "333"; //"333"
    }

    public static String getCode4() {
        // Codes are not zero-padded, so text order differs from numeric order:
        // "4".compareTo("332") is positive because '4' sorts after '3'. Parse the code before
        // comparing it as a number.
        return "4"; //"4"
    }

    public static String getCode71() {
        return "71"; //"71"
    }

    public static String getCode328() {
        return "328"; //"328"
    }

    public static String getCode229() {
        return "229"; //"229"
    }

    public static String getCode19() {
        return "19"; //"19"
    }

    public static String getCode334() {
        return "334"; //"334"
    }

    public static String getCode73() {
        return "73"; //"73"
    }

    public static String getCode13() {
        return "13"; //"13"
    }

    public static String getCode338() {
        return "338"; //"338"
    }

    public static String getCode68() {
        return "68"; //"68"
    }

    public static String getCode17() {
        return "17"; //"17"
    }

    public static String getCode295() {
        return "295"; //"295"
    }

    public static String getCode30() {
        return "30"; //"30"
    }

    public static String getCode11() {
        return "11"; //"11"
    }

    public static String getCode307() {
        return "307"; //"307"
    }

    public static String getCode31() {
        return "31"; //"31"
    }

    public static String getCode16() {
        return "16"; //"16"
    }

    public static String getCode298() {
        return "298"; //"298"
    }

    public static String getCode29() {
        return "29"; //"29"
    }

    public static String getCode18() {
        return "18"; //"18"
    }

    public static String getCode303() {
        return "303"; //"303"
    }

    public static String getCode67() {
        return "67"; //"67"
    }

    public static String getCode3() {
        return "3"; //"3"
    }

    public static String getCode305() {
        return "305"; //"305"
    }

    public static String getCode351() {
        return "351"; //"351"
    }

    public static String getCode49() {
        return "49"; //"49"
    }

    public static String getCode299() {
        return "299"; //"299"
    }

    public static String getCode348() {
        return "348"; //"348"
    }

    public static String getCode60() {
        return "60"; //"60"
    }

    public static String getCode297() {
        return "297"; //"297"
    }

    public static String getCode353() {
        return "353"; //"353"
    }

    public static String getCode59() {
        return "59"; //"59"
    }

    public static String getCode301() {
        return "301"; //"301"
    }

    public static String getCode5() {
        return "5"; //"5"
    }

    public static String getCode48() {
        return "48"; //"48"
    }

    public static String getCode306() {
        return "306"; //"306"
    }

    public static String getCode66() {
        return "66"; //"66"
    }

    public static String getCode58() {
        return "58"; //"58"
    }

    public static String getCode300() {
        return "300"; //"300"
    }

    public static String getCode63() {
        return "63"; //"63"
    }

    public static String getCode55() {
        return "55"; //"55"
    }

    public static String getCode10() {
        return "10"; //"10"
    }

    public static String getCode62() {
        return "62"; //"62"
    }

    public static String getCode56() {
        return "56"; //"56"
    }

    public static String getCode6() {
        return "6"; //"6"
    }

    public static String getCode65() {
        return "65"; //"65"
    }

    public static String getCode51() {
        return "51"; //"51"
    }

    public static String getCode256() {
        return "256"; //"256"
    }

    public static String getCode64() {
        return "64"; //"64"
    }

    public static String getCode78() {
        return "78"; //"78"
    }

    public static String getCode260() {
        return "260"; //"260"
    }

    /**
     * The only negative code, and the minus sign is part of the string. Integer.parseInt gives
     * -11800003, which fits in an int.
     */
    public static String getCodeMinus11800003() {
        return "-11800003"; //"-11800003"
    }

    public static String getCode52() {
        return "52"; //"52"
    }

    public static String getCode259() {
        return "259"; //"259"
    }

    public static String getCode76() {
        return "76"; //"76"
    }

    public static String getCode257() {
        return "257"; //"257"
    }

    public static String getCode53() {
        return "53"; //"53"
    }

    public static String getCode258() {
        return "258"; //"258"
    }

    public static String getCode54() {
        return "54"; //"54"
    }

    public static String getCode262() {
        return "262"; //"262"
    }

    public static String getCode79() {
        return "79"; //"79"
    }

    public static String getCode263() {
        return "263"; //"263"
    }

    public static String getCode57() {
        return "57"; //"57"
    }

    public static String getCode245() {
        return "245"; //"245"
    }

    public static String getCode77() {
        return "77"; //"77"
    }

    public static String getCode246() {
        return "246"; //"246"
    }

    public static String getCode2() {
        return "2"; //"2"
    }

    public static String getCode236() {
        return "236"; //"236"
    }

    /**
     * Delegates instead of repeating the literal, so this getter always equals getCode349. Java
     * resolves the call even though getCode349 is declared further down.
     */
    public static String getAliasCode349() {
        return getCode349(); //"349"
    }

    public static String getCode290() {
        return "290"; //"290"
    }

    public static String getCode365() {
        return "365"; //"365"
    }

    public static String getCode247() {
        return "247"; //"247"
    }

    public static String getCode41() {
        return "41"; //"41"
    }

    public static String getCode50() {
        return "50"; //"50"
    }

    public static String getCode318() {
        return "318"; //"318"
    }

    public static String getCode38() {
        return "38"; //"38"
    }

    /**
     * Also reached through getAliasCode350, so changing this literal changes both getters.
     */
    public static String getCode350() {
        return "350"; //"350"
    }

    public static String getCode326() {
        return "326"; //"326"
    }

    public static String getCode238() {
        return "238"; //"238"
    }

    /**
     * Also reached through getAliasCode349, so changing this literal changes both getters.
     */
    public static String getCode349() {
        return "349"; //"349"
    }

    public static String getCode320() {
        return "320"; //"320"
    }

    public static String getCode39() {
        return "39"; //"39"
    }

    public static String getCode293() {
        return "293"; //"293"
    }

    public static String getCode323() {
        return "323"; //"323"
    }

    public static String getCode37() {
        return "37"; //"37"
    }

    public static String getCode294() {
        return "294"; //"294"
    }

    public static String getCode324() {
        return "324"; //"324"
    }

    public static String getCode36() {
        return "36"; //"36"
    }

    public static String getCode1() {
        return "1"; //"1"
    }

    public static String getCode321() {
        return "321"; //"321"
    }

    public static String getCode46() {
        return "46"; //"46"
    }

    public static String getCode283() {
        return "283"; //"283"
    }

    public static String getCode319() {
        return "319"; //"319"
    }

    public static String getCode44() {
        return "44"; //"44"
    }

    public static String getCode282() {
        return "282"; //"282"
    }

    public static String getCode325() {
        return "325"; //"325"
    }

    public static String getCode43() {
        return "43"; //"43"
    }

    public static String getCode280() {
        return "280"; //"280"
    }

    public static String getCode296() {
        return "296"; //"296"
    }

    public static String getCode45() {
        return "45"; //"45"
    }

    public static String getCode281() {
        return "281"; //"281"
    }

    public static String getCode317() {
        return "317"; //"317"
    }

    public static String getCode40() {
        return "40"; //"40"
    }

    public static String getCode7() {
        return "7"; //"7"
    }

    public static String getCode309() {
        return "309"; //"309"
    }

    public static String getCode75() {
        return "75"; //"75"
    }

    public static String getCode265() {
        return "265"; //"265"
    }

    public static String getCode314() {
        return "314"; //"314"
    }

    public static String getCode70() {
        return "70"; //"70"
    }

    public static String getCode269() {
        return "269"; //"269"
    }

    public static String getCode315() {
        return "315"; //"315"
    }

    public static String getCode33() {
        return "33"; //"33"
    }

    public static String getCode252() {
        return "252"; //"252"
    }

    public static String getCode310() {
        return "310"; //"310"
    }

    public static String getCode34() {
        return "34"; //"34"
    }

    /**
     * Delegates to getCode350, so both getters return equal strings.
     */
    public static String getAliasCode350() {
        return getCode350(); //"350"
    }

    public static String getCode308() {
        return "308"; //"308"
    }

    public static String getCode32() {
        return "32"; //"32"
    }

    public static String getCode268() {
        return "268"; //"268"
    }

    public static String getCode312() {
        return "312"; //"312"
    }

    public static String getCode69() {
        return "69"; //"69"
    }

    public static String getCode266() {
        return "266"; //"266"
    }

    public static String getCode316() {
        return "316"; //"316"
    }

    public static String getCode26() {
        return "26"; //"26"
    }

    public static String getCode267() {
        return "267"; //"267"
    }

    public static String getCode311() {
        return "311"; //"311"
    }

    public static String getCode22() {
        return "22"; //"22"
    }

    public static String getCode327() {
        return "327"; //"327"
    }

    public static String getCode287() {
        return "287"; //"287"
    }

    public static String getCode28() {
        return "28"; //"28"
    }

    public static String getCode339() {
        return "339"; //"339"
    }

    public static String getCode254() {
        return "254"; //"254"
    }

    public static String getCode23() {
        return "23"; //"23"
    }

    public static String getCode329() {
        return "329"; //"329"
    }

    public static String getCode8() {
        return "8"; //"8"
    }

    public static String getCode20() {
        return "20"; //"20"
    }

    public static String getCode336() {
        return "336"; //"336"
    }

    public static String getCode277() {
        return "277"; //"277"
    }

    public static String getCode27() {
        return "27"; //"27"
    }

    public static String getCode337() {
        return "337"; //"337"
    }

    public static String getCode276() {
        return "276"; //"276"
    }

    public static String getCode352() {
        return "352"; //"352"
    }

    public static String getCode330() {
        return "330"; //"330"
    }

    public static String getCode274() {
        return "274"; //"274"
    }

    // Codes whose value the sources do not hold: they stay empty, so their switches read as off.
    public static String getCodeFromE0() {
        // Unlike the numeric getters, this returns a zero-length string. It is the same literal as
        // the six getters below, so all seven compare equal, and a map or switch keyed by these
        // values cannot tell them apart.
        return "";
    }

    public static String getCodeFromD0() {
        return "";
    }

    public static String getCodeFromD02() {
        return "";
    }

    public static String getFootballSearchSwitch() {
        return "";
    }

    public static String getBasketballSearchSwitch() {
        return "";
    }

    /**
     * Returns the same empty string as the other tail getters, so as a key it collides with
     * getServiceSwitchCode and getCodeFromE0.
     */
    public static String getPictureMenuId() {
        return "";
    }

    public static String getServiceSwitchCode() {
        return "";
    }
}
