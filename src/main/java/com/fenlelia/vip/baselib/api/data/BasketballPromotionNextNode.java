/*
 * Pairs a BasketballPromotionEntity with a starting x and y, both ints. The fields are public and
 * also have getters and setters, and both routes read and write the same state.
 */
package com.fenlelia.vip.baselib.api.data;

public class BasketballPromotionNextNode {
    public BasketballPromotionEntity promotionEntity;
    public int startX;
    public int startY;

    /**
     * All three values are required up front; the entity may be null, and x and y are stored as
     * given.
     */
    public BasketballPromotionNextNode(BasketballPromotionEntity promotionEntity, int x, int y) {
        this.promotionEntity = promotionEntity;
        this.startX = x;
        this.startY = y;
    }

    public BasketballPromotionEntity getPromotionEntity() {
        return promotionEntity;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public void setPromotionEntity(BasketballPromotionEntity promotionEntity) {
        this.promotionEntity = promotionEntity;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

}
