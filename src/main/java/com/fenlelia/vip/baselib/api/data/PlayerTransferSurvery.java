/*
 * Serializable wrapper that pairs a list of PlayerTransferShort entries with a player count, a
 * total fee and that fee's unit string.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;
import java.util.List;

public class PlayerTransferSurvery implements Serializable
{
    List<PlayerTransferShort> list;
    /**
     * playerNum and transferFee are boxed, so each can be null when absent. Both are stored as
     * given, not derived from list.size() or the entries' fees.
     */
    Integer playerNum;
    Float transferFee;
    String transferFeeUnit;

    public List<PlayerTransferShort> getList()
    {
        return list;
    }

    public Integer getPlayerNum()
    {
        return playerNum;
    }

    public Float getTransferFee()
    {
        return transferFee;
    }

    public String getTransferFeeUnit()
    {
        return transferFeeUnit;
    }

    public void setList(List<PlayerTransferShort> list)
    {
        this.list = list;
    }

    public void setPlayerNum(Integer playerNum)
    {
        this.playerNum = playerNum;
    }

    public void setTransferFee(Float transferFee)
    {
        this.transferFee = transferFee;
    }

    public void setTransferFeeUnit(String transferFeeUnit)
    {
        this.transferFeeUnit = transferFeeUnit;
    }
}
