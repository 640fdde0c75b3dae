/*
 * Holds four DrameLixInfoSeasonTeamStatItem entries read from JSON under the keys attack, defend,
 * draw and wRate. Each entry is null if its key is absent, since the getters return fields
 * unguarded.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class DrameLixInfoSeasonTeamStat {
    @SerializedName("attack")
    private DrameLixInfoSeasonTeamStatItem attack;
    @SerializedName("defend")
    private DrameLixInfoSeasonTeamStatItem defend;
    @SerializedName("draw")
    private DrameLixInfoSeasonTeamStatItem draw;
    /**
     * Gson binds this field through its annotation, not through the getWRate and setWRate
     * accessors, so renaming the accessors leaves parsing unchanged.
     */
    @SerializedName("wRate")
    private DrameLixInfoSeasonTeamStatItem wRate;

    public DrameLixInfoSeasonTeamStatItem getAttack() {
        return attack;
    }

    public DrameLixInfoSeasonTeamStatItem getDefend() {
        return defend;
    }

    public DrameLixInfoSeasonTeamStatItem getDraw() {
        return draw;
    }

    public DrameLixInfoSeasonTeamStatItem getWRate() {
        return wRate;
    }

    public void setAttack(DrameLixInfoSeasonTeamStatItem attack) {
        this.attack = attack;
    }

    public void setDefend(DrameLixInfoSeasonTeamStatItem defend) {
        this.defend = defend;
    }

    public void setDraw(DrameLixInfoSeasonTeamStatItem draw) {
        this.draw = draw;
    }

    public void setWRate(DrameLixInfoSeasonTeamStatItem wRate) {
        this.wRate = wRate;
    }
}
