/*
 * A promotion label with Chinese and English names, a colour string and an id. Gson can fill it
 * through its @SerializedName keys, or code can build it with the constructor.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class Promotion
{
    @SerializedName("promotionCnName") private String promotionCnName;
    @SerializedName("promotionColour") private String promotionColour;
    @SerializedName("promotionEnName") private String promotionEnName;
    @SerializedName("promotionId") private int promotionId;

    /**
     * Sets the names and colour only, so promotionId stays 0 until setPromotionId runs. The
     * English name comes first and the Chinese name second, so swapped arguments still compile.
     * With no no-arg constructor, Gson creates instances without calling this constructor.
     */
    public Promotion(String promotionEnName,String promotionCnName,String promotionColour)
    {
        this.promotionEnName = promotionEnName;
        this.promotionCnName = promotionCnName;
        this.promotionColour = promotionColour;
    }
    public String getPromotionCnName()
    {
        return promotionCnName;
    }

    public String getPromotionColour()
    {
        return promotionColour;
    }

    public String getPromotionEnName()
    {
        return promotionEnName;
    }

    public int getPromotionId()
    {
        return promotionId;
    }

    public void setPromotionCnName(String promotionCnName)
    {
        this.promotionCnName = promotionCnName;
    }

    public void setPromotionColour(String promotionColour)
    {
        this.promotionColour = promotionColour;
    }

    public void setPromotionEnName(String promotionEnName)
    {
        this.promotionEnName = promotionEnName;
    }

    public void setPromotionId(int promotionId)
    {
        this.promotionId = promotionId;
    }
}
