/*
 * Holds one player's row, made up of identity text, an age, a match count, numeric stat fields and
 * three ordering values. The class exposes itself as a list entry through ListItem, whose
 * getItemType reports the mutable itemType field. Every setter stores its argument with no
 * validation, and no equals or hashCode is defined, so instances compare by identity.
 */
package com.fenlelia.vip.baselib.api.data;

import adapter.ListItem;

public class TeamDataPlayer implements ListItem
{
    /**
     * Starts at 2, so a fresh instance reports type 2 from getItemType until setItemType or other
     * code in the package replaces it.
     */
    int itemType = 2;

    /**
     * orderIndex, orderStatue and order are separate fields; changing one never updates the
     * others, so code that sorts by order must set orderIndex itself.
     */
    int orderIndex;

    int orderStatue;

    String playerAvatar;

    int playerId;

    String playerName;

    /**
     * A String, so shirt numbers compare as text: "10" sorts before "9", and Integer.parseInt
     * would throw NumberFormatException on a value that is not digits.
     */
    String shirtNumber;

    /**
     * The only boxed numeric field, so it can be null; assigning getPlayerAge() to an int unboxes
     * it and throws NullPointerException in that case.
     */
    Integer playerAge;

    int matches;

    /**
     * The stat fields are floats and can hold fractional values such as 12.5, while matches and
     * tripleDoubles are ints.
     */
    float order;

    float fieldGoalsMade;

    float threePointersMade;

    float points;

    float rebounds;

    float assists;

    float personalFouls;

    float blocks;

    float steals;

    int tripleDoubles;

    float turnovers;

    float freeThrowsMade;

    float minutesPlayed;

    String position;

    float doubleDoubles;

    public float getAssists()
    {
        return assists;
    }

    public float getBlocks()
    {
        return blocks;
    }

    public float getDoubleDoubles()
    {
        return doubleDoubles;
    }

    public float getFieldGoalsMade()
    {
        return fieldGoalsMade;
    }

    public float getFreeThrowsMade()
    {
        return freeThrowsMade;
    }

    /**
     * Returns the field rather than a constant, so the value a list adapter sees depends on
     * whether setItemType ran first.
     */
    @Override
    public int getItemType()
    {
        return itemType;
    }

    public int getMatches()
    {
        return matches;
    }

    public float getMinutesPlayed()
    {
        return minutesPlayed;
    }

    public float getOrder()
    {
        return order;
    }

    public int getOrderIndex()
    {
        return orderIndex;
    }

    public int getOrderStatue()
    {
        return orderStatue;
    }

    public float getPersonalFouls()
    {
        return personalFouls;
    }

    public Integer getPlayerAge()
    {
        return playerAge;
    }

    public String getPlayerAvatar()
    {
        return playerAvatar;
    }

    public int getPlayerId()
    {
        return playerId;
    }

    public String getPlayerName()
    {
        return playerName;
    }

    public float getPoints()
    {
        return points;
    }

    public String getPosition()
    {
        return position;
    }

    public float getRebounds()
    {
        return rebounds;
    }

    public String getShirtNumber()
    {
        return shirtNumber;
    }

    public float getSteals()
    {
        return steals;
    }

    public float getThreePointersMade()
    {
        return threePointersMade;
    }

    public int getTripleDoubles()
    {
        return tripleDoubles;
    }

    public float getTurnovers()
    {
        return turnovers;
    }

    public void setAssists(float assists)
    {
        this.assists = assists;
    }

    public void setBlocks(float blocks)
    {
        this.blocks = blocks;
    }

    public void setDoubleDoubles(float doubleDoubles)
    {
        this.doubleDoubles = doubleDoubles;
    }

    public void setFieldGoalsMade(float fieldGoalsMade)
    {
        this.fieldGoalsMade = fieldGoalsMade;
    }

    public void setFreeThrowsMade(float freeThrowsMade)
    {
        this.freeThrowsMade = freeThrowsMade;
    }

    /**
     * Changes how ListItem consumers classify this row; values other than 2 are not checked.
     */
    public void setItemType(int itemType)
    {
        this.itemType = itemType;
    }

    public void setMatches(int matches)
    {
        this.matches = matches;
    }

    public void setMinutesPlayed(float minutesPlayed)
    {
        this.minutesPlayed = minutesPlayed;
    }

    public void setOrder(float order)
    {
        this.order = order;
    }

    public void setOrderIndex(int orderIndex)
    {
        this.orderIndex = orderIndex;
    }

    public void setOrderStatue(int orderStatue)
    {
        this.orderStatue = orderStatue;
    }

    public void setPersonalFouls(float personalFouls)
    {
        this.personalFouls = personalFouls;
    }

    /**
     * Accepts null, which the getter then returns unchanged.
     */
    public void setPlayerAge(Integer playerAge)
    {
        this.playerAge = playerAge;
    }

    public void setPlayerAvatar(String playerAvatar)
    {
        this.playerAvatar = playerAvatar;
    }

    public void setPlayerId(int playerId)
    {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName)
    {
        this.playerName = playerName;
    }

    public void setPoints(float points)
    {
        this.points = points;
    }

    public void setPosition(String position)
    {
        this.position = position;
    }

    public void setRebounds(float rebounds)
    {
        this.rebounds = rebounds;
    }

    public void setShirtNumber(String shirtNumber)
    {
        this.shirtNumber = shirtNumber;
    }

    public void setSteals(float steals)
    {
        this.steals = steals;
    }

    public void setThreePointersMade(float threePointersMade)
    {
        this.threePointersMade = threePointersMade;
    }

    public void setTripleDoubles(int tripleDoubles)
    {
        this.tripleDoubles = tripleDoubles;
    }

    public void setTurnovers(float turnovers)
    {
        this.turnovers = turnovers;
    }
}
