/*
 * Holds one player entry of a most-assists style ranking: player id, name, logo, event count and
 * its unit text. The Java field names are all lowercase, while @SerializedName gives the camelCase
 * JSON keys.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class Mostassistplayed {

    /**
     * Gson maps the JSON key "eventNum" to this field through the annotation. The field can be
     * renamed freely, but changing the annotation value breaks the mapping. The same holds for the
     * four fields below.
     */
    @SerializedName("eventNum")
    private int eventnum;

    /**
     * Unit text shown alongside eventnum; it stays null if the JSON omits "eventNumUnit".
     */
    @SerializedName("eventNumUnit")
    private String eventnumunit;

    /**
     * An int, so a missing "playerId" key leaves it at 0, and 0 cannot be told apart from a real
     * id of 0.
     */
    @SerializedName("playerId")
    private int playerid;

    @SerializedName("playerLogo")
    private String playerlogo;

    @SerializedName("playerName")
    private String playername;

    public int getEventnum() {
        return this.eventnum;
    }

    public String getEventnumunit() {
        return this.eventnumunit;
    }

    public int getPlayerid() {
        return this.playerid;
    }

    public String getPlayerlogo() {
        return this.playerlogo;
    }

    public String getPlayername() {
        return this.playername;
    }

    public void setEventnum(int eventnum) {
        this.eventnum = eventnum;
    }

    public void setEventnumunit(String eventnumunit) {
        this.eventnumunit = eventnumunit;
    }

    public void setPlayerid(int playerid) {
        this.playerid = playerid;
    }

    public void setPlayerlogo(String playerlogo) {
        this.playerlogo = playerlogo;
    }

    public void setPlayername(String playername) {
        this.playername = playername;
    }
}
