package com.fenlelia.vip.hxty.data

//所有联赛列表 数据类
data class MatchFilterDataTitleListBean (
    var title: String,
    var resultList: MutableList<MatchFilterDataLeagueBean>
)
