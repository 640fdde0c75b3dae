package com.fenlelia.vip.hxty.ui.match.score.fragment;

import com.fenlelia.vip.common.base.BaseRefreshFragment;

/**
 * description：数据统计基本 行为fragment
 */
public abstract class MatchDataBaseFragment extends BaseRefreshFragment {
}
