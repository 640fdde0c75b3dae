package app.live;

import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailEntityV4;

import java.util.List;

/** A live room's recommended anchors, offered to its fragments while the anchor is offline. */
public interface RecommendSource {

    boolean hasRecommend();

    List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors();
}
