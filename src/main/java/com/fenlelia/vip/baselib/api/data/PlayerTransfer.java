/*
 * Serializable summary of player moves in and out. Each direction has a list of PlayerTransferIn
 * entries, a player count, a total fee and the fee's unit string. The counts and totals are stored
 * as given and are never computed from the lists, so they can differ from the list sizes or the
 * summed entry fees.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;
import java.util.List;

public class PlayerTransfer implements Serializable
{

    /**
     * Both lists use the same PlayerTransferIn type, so an entry's direction is known only from
     * which list holds it.
     */
    List<PlayerTransferIn> inList;
    /**
     * Primitive count and fee fields default to 0 when unset; the unit strings and lists default
     * to null instead.
     */
    int inPNum;
    float inTransferFee;
    String inTransferFeeUnit;
    List<PlayerTransferIn> outList;
    int outPlayerNum;
    float outTransferFee;
    String outTransferFeeUnit;


    public List<PlayerTransferIn> getInList()
    {
        return inList;
    }

    public int getInPNum()
    {
        return inPNum;
    }

    public float getInTransferFee()
    {
        return inTransferFee;
    }

    public String getInTransferFeeUnit()
    {
        return inTransferFeeUnit;
    }

    public List<PlayerTransferIn> getOutList()
    {
        return outList;
    }

    public int getOutPlayerNum()
    {
        return outPlayerNum;
    }

    public float getOutTransferFee()
    {
        return outTransferFee;
    }

    public String getOutTransferFeeUnit()
    {
        return outTransferFeeUnit;
    }

    public void setInList(List<PlayerTransferIn> inList)
    {
        this.inList = inList;
    }

    public void setInPNum(int inPNum)
    {
        this.inPNum = inPNum;
    }

    public void setInTransferFee(float inTransferFee)
    {
        this.inTransferFee = inTransferFee;
    }

    public void setInTransferFeeUnit(String inTransferFeeUnit)
    {
        this.inTransferFeeUnit = inTransferFeeUnit;
    }

    public void setOutList(List<PlayerTransferIn> outList)
    {
        this.outList = outList;
    }

    public void setOutPlayerNum(int outPlayerNum)
    {
        this.outPlayerNum = outPlayerNum;
    }

    public void setOutTransferFee(float outTransferFee)
    {
        this.outTransferFee = outTransferFee;
    }

    public void setOutTransferFeeUnit(String outTransferFeeUnit)
    {
        this.outTransferFeeUnit = outTransferFeeUnit;
    }
}
