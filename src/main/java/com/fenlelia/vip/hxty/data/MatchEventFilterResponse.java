/*
 * Holds one decoded league-filter response: two named lists and twenty-six per-letter lists, each
 * a List of MatchFilterDataLeagueBean. Gson fills the private fields by reflection from the keys
 * named in @SerializedName. With no setters or constructor, deserialization is the only way they
 * get values. The getters hand back the stored list itself, so a change a caller makes to it is
 * seen by every later getter call.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Leagues for the filter, grouped by the initial of their name ("A" … "Z"), plus the hot ones and the
 * plain list. Each getter is null when its key is missing from the response.
 */
public class MatchEventFilterResponse {
    /**
     * Filled from the "hotTournamentList" key. A key that is present but holds a JSON null also
     * leaves it null.
     */
    @SerializedName("hotTournamentList")
    private List<MatchFilterDataLeagueBean> hotTournamentList;

    /**
     * Kept apart from the letter lists. This class does no grouping or merging of its own.
     */
    @SerializedName("tournamentList")
    private List<MatchFilterDataLeagueBean> tournamentList;

    /**
     * Gson matches keys exactly, so only an upper-case "A" key fills this field, and a lower-case
     * "a" would be skipped as an unknown key. The same holds for B through Z below.
     */
    @SerializedName("A")
    private List<MatchFilterDataLeagueBean> A;

    @SerializedName("B")
    private List<MatchFilterDataLeagueBean> B;

    @SerializedName("C")
    private List<MatchFilterDataLeagueBean> C;

    @SerializedName("D")
    private List<MatchFilterDataLeagueBean> D;

    @SerializedName("E")
    private List<MatchFilterDataLeagueBean> E;

    @SerializedName("F")
    private List<MatchFilterDataLeagueBean> F;

    @SerializedName("G")
    private List<MatchFilterDataLeagueBean> G;

    @SerializedName("H")
    private List<MatchFilterDataLeagueBean> H;

    @SerializedName("I")
    private List<MatchFilterDataLeagueBean> I;

    @SerializedName("J")
    private List<MatchFilterDataLeagueBean> J;

    @SerializedName("K")
    private List<MatchFilterDataLeagueBean> K;

    @SerializedName("L")
    private List<MatchFilterDataLeagueBean> L;

    @SerializedName("M")
    private List<MatchFilterDataLeagueBean> M;

    @SerializedName("N")
    private List<MatchFilterDataLeagueBean> N;

    @SerializedName("O")
    private List<MatchFilterDataLeagueBean> O;

    @SerializedName("P")
    private List<MatchFilterDataLeagueBean> P;

    @SerializedName("Q")
    private List<MatchFilterDataLeagueBean> Q;

    @SerializedName("R")
    private List<MatchFilterDataLeagueBean> R;

    /**
     * Only the letters A to Z have a field, so a group under any other key, such as a digit, is
     * dropped during parsing.
     */
    @SerializedName("S")
    private List<MatchFilterDataLeagueBean> S;

    @SerializedName("T")
    private List<MatchFilterDataLeagueBean> T;

    @SerializedName("U")
    private List<MatchFilterDataLeagueBean> U;

    @SerializedName("V")
    private List<MatchFilterDataLeagueBean> V;

    @SerializedName("W")
    private List<MatchFilterDataLeagueBean> W;

    @SerializedName("X")
    private List<MatchFilterDataLeagueBean> X;

    @SerializedName("Y")
    private List<MatchFilterDataLeagueBean> Y;

    @SerializedName("Z")
    private List<MatchFilterDataLeagueBean> Z;

    /**
     * Returns the field as it is: null when the key was absent, with no empty list put in its
     * place.
     */
    public List<MatchFilterDataLeagueBean> getHotTournamentList() {
        return hotTournamentList;
    }

    public List<MatchFilterDataLeagueBean> getTournamentList() {
        return tournamentList;
    }

    /**
     * Each letter getter returns its own field directly, so code that walks A to Z must null-check
     * every result before iterating.
     */
    public List<MatchFilterDataLeagueBean> getA() {
        return A;
    }

    public List<MatchFilterDataLeagueBean> getB() {
        return B;
    }

    public List<MatchFilterDataLeagueBean> getC() {
        return C;
    }

    public List<MatchFilterDataLeagueBean> getD() {
        return D;
    }

    public List<MatchFilterDataLeagueBean> getE() {
        return E;
    }

    public List<MatchFilterDataLeagueBean> getF() {
        return F;
    }

    public List<MatchFilterDataLeagueBean> getG() {
        return G;
    }

    public List<MatchFilterDataLeagueBean> getH() {
        return H;
    }

    public List<MatchFilterDataLeagueBean> getI() {
        return I;
    }

    public List<MatchFilterDataLeagueBean> getJ() {
        return J;
    }

    public List<MatchFilterDataLeagueBean> getK() {
        return K;
    }

    public List<MatchFilterDataLeagueBean> getL() {
        return L;
    }

    public List<MatchFilterDataLeagueBean> getM() {
        return M;
    }

    public List<MatchFilterDataLeagueBean> getN() {
        return N;
    }

    public List<MatchFilterDataLeagueBean> getO() {
        return O;
    }

    public List<MatchFilterDataLeagueBean> getP() {
        return P;
    }

    public List<MatchFilterDataLeagueBean> getQ() {
        return Q;
    }

    public List<MatchFilterDataLeagueBean> getR() {
        return R;
    }

    public List<MatchFilterDataLeagueBean> getS() {
        return S;
    }

    public List<MatchFilterDataLeagueBean> getT() {
        return T;
    }

    public List<MatchFilterDataLeagueBean> getU() {
        return U;
    }

    public List<MatchFilterDataLeagueBean> getV() {
        return V;
    }

    public List<MatchFilterDataLeagueBean> getW() {
        return W;
    }

    public List<MatchFilterDataLeagueBean> getX() {
        return X;
    }

    public List<MatchFilterDataLeagueBean> getY() {
        return Y;
    }

    /**
     * Last of the letter getters. No getter takes a letter as a parameter, so a loop over the
     * alphabet has to call each of them by name.
     */
    public List<MatchFilterDataLeagueBean> getZ() {
        return Z;
    }
}
