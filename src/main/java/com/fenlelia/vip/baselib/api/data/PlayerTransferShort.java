/*
 * Serializable short form of a transfer. It keeps only the player's Chinese name, Chinese alias
 * and picture URL, the other team's Chinese name, alias and logo URL, the fee with its unit and a
 * transferType code. Unlike PlayerTransferIn, it has no English names, no plain type code and no
 * ListItem row type, so it cannot be passed where a ListItem is expected. It adds a team logo URL
 * that the longer record lacks.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;

public class PlayerTransferShort implements Serializable
{
    String playerCnAlias;
    String playerCnName;
    String playerPicUrl;
    /**
     * Boxed Float, null when the fee is absent, so any formatting or arithmetic on it needs a null
     * check first.
     */
    Float transferFee;
    String transferFeeUnit;
    String transferTeamCnAlias;
    String transferTeamCnName;
    /**
     * The only team image field among the transfer records here; it is a URL string stored as
     * received.
     */
    String transferTeamLogoUrl;
    /**
     * Primitive code that defaults to 0 when unset. This class has no method that turns it into a
     * label.
     */
    int transferType;

    public String getPlayerCnAlias()
    {
        return playerCnAlias;
    }

    public String getPlayerCnName()
    {
        return playerCnName;
    }

    public String getPlayerPicUrl()
    {
        return playerPicUrl;
    }

    public Float getTransferFee()
    {
        return transferFee;
    }

    public String getTransferFeeUnit()
    {
        return transferFeeUnit;
    }

    public String getTransferTeamCnAlias()
    {
        return transferTeamCnAlias;
    }

    public String getTransferTeamCnName()
    {
        return transferTeamCnName;
    }

    public String getTransferTeamLogoUrl()
    {
        return transferTeamLogoUrl;
    }

    public int getTransferType()
    {
        return transferType;
    }

    public void setPlayerCnAlias(String playerCnAlias)
    {
        this.playerCnAlias = playerCnAlias;
    }

    public void setPlayerCnName(String playerCnName)
    {
        this.playerCnName = playerCnName;
    }

    public void setPlayerPicUrl(String playerPicUrl)
    {
        this.playerPicUrl = playerPicUrl;
    }

    public void setTransferFee(Float transferFee)
    {
        this.transferFee = transferFee;
    }

    public void setTransferFeeUnit(String transferFeeUnit)
    {
        this.transferFeeUnit = transferFeeUnit;
    }

    public void setTransferTeamCnAlias(String transferTeamCnAlias)
    {
        this.transferTeamCnAlias = transferTeamCnAlias;
    }

    public void setTransferTeamCnName(String transferTeamCnName)
    {
        this.transferTeamCnName = transferTeamCnName;
    }

    public void setTransferTeamLogoUrl(String transferTeamLogoUrl)
    {
        this.transferTeamLogoUrl = transferTeamLogoUrl;
    }

    public void setTransferType(int transferType)
    {
        this.transferType = transferType;
    }
}
