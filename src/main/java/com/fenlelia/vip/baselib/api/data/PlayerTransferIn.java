/*
 * One transfer record: Chinese and English names and aliases for the player and the other team, a
 * fee with its unit, a start time and two integer codes. It implements ListItem, so a list adapter
 * can pick the row layout from getItemType. getTypeName turns the type code into a Chinese label,
 * and the trailing comment in that method gives the meaning of each code.
 */
package com.fenlelia.vip.baselib.api.data;

import adapter.ListItem;

public class PlayerTransferIn implements ListItem
{
    String playerCnAlias;
    String playerCnName;
    String playerEnAlias;
    String playerEnName;
    String playerHeight;
    int playerId;
    String playerPicUrl;
    String playerPosition;
    String playerWeight;
    String startTime;
    /**
     * transferFee is a boxed Float, so it is null when no fee is given. Callers must check it
     * before unboxing to float, or they get a NullPointerException.
     */
    Float transferFee;
    String transferFeeUnit;
    String transferTeamCnAlias;
    String transferTeamCnName;
    String transferTeamEnAlias;
    String transferTeamEnName;
    int transferTeamId;
    /**
     * transferType and type are kept separately; getTypeName reads only type and never looks at
     * transferType.
     */
    int transferType;
    int type;
    /**
     * Each new instance starts with UIType 2. getItemType and getUIType both return this same
     * field, so setUIType changes the row type the adapter sees.
     */
    int UIType = 2; //列表条目类型

    @Override
    public int getItemType()
    {
        return UIType;
    }

    public String getPlayerCnAlias()
    {
        return playerCnAlias;
    }

    public String getPlayerCnName()
    {
        return playerCnName;
    }

    public String getPlayerEnAlias()
    {
        return playerEnAlias;
    }

    public String getPlayerEnName()
    {
        return playerEnName;
    }

    public String getPlayerHeight()
    {
        return playerHeight;
    }

    public int getPlayerId()
    {
        return playerId;
    }

    public String getPlayerPicUrl()
    {
        return playerPicUrl;
    }

    public String getPlayerPosition()
    {
        return playerPosition;
    }

    public String getPlayerWeight()
    {
        return playerWeight;
    }

    public String getStartTime()
    {
        return startTime;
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

    public String getTransferTeamEnAlias()
    {
        return transferTeamEnAlias;
    }

    public String getTransferTeamEnName()
    {
        return transferTeamEnName;
    }

    public int getTransferTeamId()
    {
        return transferTeamId;
    }

    public int getTransferType()
    {
        return transferType;
    }

    public int getType()
    {
        return type;
    }

    /**
     * Maps the codes 1 to 7 to fixed labels. For example, type 3 returns "转会" and type 7 returns
     * "签约". Any other value goes to the default branch, including 0 from a type that was never
     * set.
     */
    public String getTypeName()
    {
        switch (type)
        {
            case  1:
                return "租借";
            case 2:
                return "租借结束";

            case 3:
                return "转会";

            case 4:
                return "职业生涯结束";
            case 5:
                return "选秀";
            case 6:
                return "解约";

            case 7:
                return "签约";
             // Unknown codes give an empty string, never null, so callers can display the result
             // without a null check.
             default:
                 return "";

        }
//        转会信息转会类型(1-租借；2-租借结束；3-转会；4-职业生涯结束；5-选秀；6-解约；7-签约)

    }

    public int getUIType()
    {
        return UIType;
    }

    public void setPlayerCnAlias(String playerCnAlias)
    {
        this.playerCnAlias = playerCnAlias;
    }

    public void setPlayerCnName(String playerCnName)
    {
        this.playerCnName = playerCnName;
    }

    public void setPlayerEnAlias(String playerEnAlias)
    {
        this.playerEnAlias = playerEnAlias;
    }

    public void setPlayerEnName(String playerEnName)
    {
        this.playerEnName = playerEnName;
    }

    public void setPlayerHeight(String playerHeight)
    {
        this.playerHeight = playerHeight;
    }

    public void setPlayerId(int playerId)
    {
        this.playerId = playerId;
    }

    public void setPlayerPicUrl(String playerPicUrl)
    {
        this.playerPicUrl = playerPicUrl;
    }

    public void setPlayerPosition(String playerPosition)
    {
        this.playerPosition = playerPosition;
    }

    public void setPlayerWeight(String playerWeight)
    {
        this.playerWeight = playerWeight;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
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

    public void setTransferTeamEnAlias(String transferTeamEnAlias)
    {
        this.transferTeamEnAlias = transferTeamEnAlias;
    }

    public void setTransferTeamEnName(String transferTeamEnName)
    {
        this.transferTeamEnName = transferTeamEnName;
    }

    public void setTransferTeamId(int transferTeamId)
    {
        this.transferTeamId = transferTeamId;
    }

    public void setTransferType(int transferType)
    {
        this.transferType = transferType;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setUIType(int UIType)
    {
        this.UIType = UIType;
    }
}
