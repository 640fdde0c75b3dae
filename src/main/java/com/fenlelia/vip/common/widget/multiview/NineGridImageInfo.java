package com.fenlelia.vip.common.widget.multiview;

import java.io.Serializable;

/**
 * One picture of a picture grid: the URL of its thumbnail.
 */
public class NineGridImageInfo implements Serializable {
    public String thumbnailUrl;
}
