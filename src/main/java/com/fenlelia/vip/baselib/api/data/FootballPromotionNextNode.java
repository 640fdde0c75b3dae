/*
 * Pairs a bracket slot entity with an integer start position, startX and startY. All three fields
 * are public and also have plain getters and setters, so code can read or change them either way.
 */
package com.fenlelia.vip.baselib.api.data;

public class FootballPromotionNextNode {
    public FootballPromotionEntity promotionEntity;
    public int startX;
    public int startY;

    /**
     * Stores the arguments exactly as given; a null entity is accepted and kept.
     */
    public FootballPromotionNextNode(FootballPromotionEntity promotionEntity, int startX, int startY) {
        this.promotionEntity = promotionEntity;
        this.startX = startX;
        this.startY = startY;
    }

    public FootballPromotionEntity getPromotionEntity() {
        return promotionEntity;
    }

    public void setPromotionEntity(FootballPromotionEntity promotionEntity) {
        this.promotionEntity = promotionEntity;
    }

    public int getStartX() {
        return startX;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public int getStartY() {
        return startY;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }
}
