package com.fenlelia.vip.hxty1.ui.community.data;

import java.io.Serializable;

/**
 * A recommended post author of the community page.
 */
public class CommunityPostAuthor implements Serializable {
}
