/*
 * Gathers the String keys that name events across the app, grouped by area: main tabs, user
 * account, match lists, home refresh, forum posts, points, competitions, live quizzes and IM
 * callbacks. Keys match by their text alone. Two fields with equal values are interchangeable, and
 * a field whose value differs from its name must be referenced through the field rather than
 * retyped. Many values start with the literal ESPORT, joined with no separator; for example ESPORT
 * plus CHANGE_MAIN_TAB gives ESPORTCHANGE_MAIN_TAB. The rest are the bare name. The class holds no
 * state beyond these fields and has no methods.
 */
package com.fenlelia.vip.baselib.data;

/**
 * Only static fields are declared, so callers read keys through the class name and never need an
 * instance.
 */
public class EventConstant {




    /**
     * APP_FLAG holds the same text that is written literally at the front of the prefixed keys
     * below. Those keys do not read this field, so changing it leaves their values as they are.
     */
    public static final String APP_FLAG="ESPORT";


    //首页tab点击
    public static final String CHANGE_MAIN_TAB = "ESPORT"+"CHANGE_MAIN_TAB";
    //选择赛事页面选中模式
    public static final String MAIN_SELECT_MATCH_TAB = "MAIN_SELECT_MATCH_TAB";
    //主页toast提示
    public static final String MAIN_TOAST_TIP = "MAIN_TOAST_TIP";
    //跳转至综合页
    public static final String COMMON_JUMP_INTEGRAL_HOME = "COMMON_JUMP_INTEGRAL_HOME";
    //跳转至赛事
    public static final String COMMON_JUMP_LIVE_HOME = "COMMON_JUMP_LIVE_HOME";
    //跳转至赛事汇
    public static final String COMMON_JUMP_BATTLE_HOME = "COMMON_JUMP_BATTLE_HOME";
    //跳转至即时比分
    public static final String COMMON_JUMP_SCORE_HOME = "COMMON_JUMP_SCORE_HOME";

    //赛事汇tab
    public static final String COMMON_MAIN_TAB_BATTLE = "COMMON_MAIN_TAB_BATTLE";
    //赛事tab
    public static final String COMMON_MAIN_TAB_LIVE = "COMMON_MAIN_TAB_LIVE";
    //综合tab
    public static final String COMMON_MAIN_TAB_INTEGRAL = "COMMON_MAIN_TAB_INTEGRAL";

    //赛事汇底部tab跳转Adv
    public static final String COMMON_JUMP_ADV = "COMMON_JUMP_ADV";
    //赛事汇底部tab跳转CS
    public static final String COMMON_JUMP_CS = "COMMON_JUMP_CS";
    //赛事汇底部tab跳转LOL
    public static final String COMMON_JUMP_LOL = "COMMON_JUMP_LOL";
    //赛事汇底部tab跳转Dota
    public static final String COMMON_JUMP_DOTA = "COMMON_JUMP_DOTA";
    //赛事汇底部tab跳转KOG
    public static final String COMMON_JUMP_KOG = "COMMON_JUMP_KOG";

    //定时器事件
    public static final String COMMON_TIMER_POST_20 = "COMMON_TIMER_POST_20";
    /**
     * This key and COMMON_TIMER_POST_20 sit under the one timer comment above and differ only in
     * the number at the end of their values.
     */
    public static final String COMMON_TIMER_POST_30 = "COMMON_TIMER_POST_30";

    //刷新用户信息
    public static final String KEY_REFRESH_USERINFO = "ESPORT"+"KEY_REFRESH_USERINFO";
    //修改签名
    public static final String USER_MODIFY_SIGN = "USER_MODIFY_SIGN";
    //修改昵称
    public static final String USER_MODIFY_NICKNAME = "USER_MODIFY_NICKNAME";
    //登录成功
    public static final String USER_LOGIN_SUCCESS = "USER_LOGIN_SUCCESS";
    //退出登录
    public static final String USER_LOGOUT = "USER_LOGOUT";
    //注册成功
    public static final String USER_REGISTER_SUCCESS = "USER_REGISTER_SUCCESS";
    //完成积分任务
    public static final String USER_FINISH_INTEGRAL_TASK = "USER_FINISH_INTEGRAL_TASK";
    //Token失效
    public static final String USER_TOKEN_INVALID = "USER_TOKEN_INVALID";
    //成功绑定银行卡
    public static final String KEY_USER_BANK_BIND_SUCCESS = "ESPORT"+"KEY_USER_BANK_BIND_SUCCESS";

    //发布的论坛数据
    public static final String KEY_PUBLISH_POST_DATA = "ESPORT"+"KEY_PUBLISH_POST_DATA";


    //展示底部IM消息提示点
    public static final String KEY_MESSAGE_CENTER_SHOW_DOT = "ESPORT"+"KEY_MESSAGE_CENTER_SHOW_DOT";
   //隐藏底部IM消息提示点
   public static final String KEY_MESSAGE_CENTER_HIDE_DOT = "ESPORT"+"KEY_MESSAGE_CENTER_HIDE_DOT";
    //成功重置密码
    public static final String KEY_SUCCESS_RESET_PWD = "ESPORT"+"KEY_SUCCESS_RESET_PWD";

    //锁屏提示
    public static final String COMMON_PUSH_DELETE_MSG = "COMMON_PUSH_DELETE_MSG";
    //踢出
    public static final String COMMON_PUSH_KICK_OUT = "COMMON_PUSH_KICK_OUT";

    //赛况tag条件变化
    public static final String MATCH_MATCH_FILTER = "MATCH_MATCH_FILTER";

    //赛事listScroll
    public static final String MATCH_LIST_SCROLL = "MATCH_LIST_SCROLL";

    //赛事listSelectDate
    public static final String MATCH_LIST_SELECT_DATE = "MATCH_LIST_SELECT_DATE";

    //赛事启动详情activity
    public static final String MATCH_DETAIL_ACTIVITY_LAUNCH = "MATCH_DETAIL_ACTIVITY_LAUNCH";

    //赛事加入我的关注变化
    public static final String MATCH_COLLECTION_ADD_CHANGE = "MATCH_COLLECTION_ADD_CHANGE";

    //赛事我的关注变化
    public static final String MATCH_COLLECTION_NUM_CHANGE = "MATCH_COLLECTION_NUM_CHANGE";

    //赛事推送比分返回
    public static final String MATCH_PUSH_SCORE = "MATCH_PUSH_SCORE";

    //赛事数据时间刷新
    public static final String MATCH_TIME_REFRESH = "MATCH_TIME_REFRESH";

    //赛事页面更新收藏tab展示
    public static final String MATCH_TAB_COLLECTION = "MATCH_TAB_COLLECTION";

    //赛事前往关注
    public static final String MATCH_ESPORTS_GO_ATTENTION = "MATCH_ESPORTS_GO_ATTENTION";

    //赛事过滤条件变化
    public static final String MATCH_FILTER_CHANGE= "MATCH_FILTER_CHANGE";

    //赛事通知配置
    public static final String MATCH_NOTICE_CONFIG = "MATCH_NOTICE_CONFIG";

    //赛事配置修改
    public static final String MATCH_LIST_CHANGE = "MATCH_LIST_CHANGE";

    //赛事详情页面选择
    public static final String MATCH_DETAIL_PAGE_SELECT = "MATCH_DETAIL_PAGE_SELECT";


    /**
     * Unlike the surrounding fields, this one and the next are not final. Any code can assign them
     * a new string at runtime, and a listener holding the earlier value would then no longer
     * match.
     */
    public static String KEY_SmartRefreshLayout_Refresh = "ESPORT"+"KEY_SmartRefreshLayout_Refresh";
    /**
     * The value keeps the mixed-case suffix finishRefrsh, while the field name is all upper case.
     * Matching uses the exact string, case included, so always go through this field.
     */
    public static String KEY_SMARTREFRESHLAYOUT_FINISHREFRSH = "ESPORT"+"KEY_SMARTREFRESHLAYOUT_finishRefrsh";

   //首页刷新展示置顶
    public static final String KEY_HOMEPAGE_TOP_REFRESH = "ESPORT"+"KEY_HOMEPAGE_TOP_REFRESH";
    //首页刷新完成移除置顶
    public static final String KEY_HOMEPAGE_FINISH_REFRESH = "ESPORT"+"KEY_HOMEPAGE_FINISH_REFRESH";

    //直播刷新置顶
    public static final String KEY_HOMEPAGE_AV_REFRESH = "ESPORT"+"KEY_HOMEPAGE_AV_REFRESH";
    //直播刷新title
    public static final String KEY_HOMEPAGE_AV_TITLE_REFRESH = "ESPORT"+"KEY_HOMEPAGE_AV_TITLE_REFRESH";

    //动态刷新置顶
    public static final String KEY_HOMEPAGE_DYNAMIC_REFRESH = "ESPORT"+"KEY_HOMEPAGE_DYNAMIC_REFRESH";
    //动态刷新title
    public static final String KEY_HOMEPAGE_DYNAMIC_TITLE_REFRESH = "ESPORT"+"KEY_HOMEPAGE_DYNAMIC_TITLE_REFRESH";
    //论坛刷新置顶
    public static final String KEY_HOMEPAGE_TOP = "ESPORT"+"KEY_HOMEPAGE_TOP";

    /**
     * This key has no ESPORT prefix, so its value is just the field name. It shares the INTEGRAL_
     * naming of the points keys further down.
     */
    public static final String INTEGRAL_COMMODITY_PAGE = "INTEGRAL_COMMODITY_PAGE";
    //信息详情刷新评论
    public static final String KEY_COMMENT_DETAIL_EVENT_LIKE = "ESPORT"+"KEY_COMMENT_DETAIL_EVENT_LIKE";
    //验证码登陆绑定手机跳转
    public static final String KEY_BIND_PHONE_EMAIL_RESULT = "ESPORT"+"KEY_BIND_PHONE_EMAIL_RESULT";
    //论坛点赞
    public static final String KEY_POST_EVENT_LIKE = "ESPORT"+"KEY_POST_EVENT_LIKE";
    //论坛收藏
    public static final String KEY_POST_EVENT_FAVORITE = "ESPORT"+"KEY_POST_EVENT_FAVORITE";
    //论坛评论数量变化
    public static final String KEY_POST_EVENT_COMMENT_COUNT = "ESPORT"+"KEY_POST_EVENT_COMMENT_COUNT";
    //赛程tap选择
    public static final String KEY_SWITCH_SELECT_BT_PLAN_TYPE = "ESPORT"+"KEY_SWITCH_SELECT_BT_PLAN_TYPE";
    //关注用户状态变更
    public static final String KEY_FOLLOW_RESULT = "ESPORT"+"KEY_FOLLOW_RESULT";
    //绑定手机成功
    public static final String KEY_BIND_PHONE_Success = "ESPORT"+"KEY_BIND_PHONE_Success";
    //刷新游戏余额
    public static final String KEY_REFRESH_GAME_BALANCE = "ESPORT"+"KEY_REFRESH_GAME_BALANCE";
    //信息切换
    public static final String KEY_SWITCH_SELECT_AV_TYPE = "ESPORT"+"KEY_SWITCH_SELECT_AV_TYPE";
    //动态切换
    public static final String KEY_SWITCH_SELECT_DYNAMIC_TYPE = "ESPORT"+"KEY_SWITCH_SELECT_DYNAMIC_TYPE";
    //广场切换
    public static final String KEY_SWITCH_SELECT_PLAZA_TYPE = "ESPORT"+"KEY_SWITCH_SELECT_PLAZA_TYPE";
    //广场体育切换
    public static final String KEY_SWITCH_SELECT_PLAZA_SPORTS_TYPE = "ESPORT"+"KEY_SWITCH_SELECT_PLAZA_SPORTS_TYPE";
    //我的关注更新
    public static final String KEY_PLAZA_MINE_TAB_REFRESH = "ESPORT"+"KEY_PLAZA_MINE_FOLLOWING_REFRESH";
    /**
     * The field just above stores KEY_PLAZA_MINE_FOLLOWING_REFRESH after the prefix, not its own
     * name. This field and the next do keep name and value in step after ESPORT.
     */
    public static final String KEY_Update_Attention = "ESPORT"+"KEY_Update_Attention";
    /**
     * The value spells PersanalInfo exactly as the field does, so comparing by string only works
     * with this same spelling.
     */
    public static final String KEY_Update_PersanalInfo = "ESPORT"+"KEY_Update_PersanalInfo";

    //积分商品更新
    public static final String INTEGRAL_COMMODITY_DETAIL_REFRESH = "INTEGRAL_COMMODITY_DETAIL_REFRESH";
    /**
     * Like INTEGRAL_COMMODITY_DETAIL_REFRESH above, this key carries no ESPORT prefix, and its
     * value equals its field name.
     */
    public static final String INTEGRAL_EXCHANGE_SUCCESS = "INTEGRAL_EXCHANGE_SUCCESS";

    //通知格赛竞赛获取详细数据
    public static final String KEY_COMPETE_INFO_REFRESH = "ESPORT"+"KEY_COMPETE_INFO_REFRESH";

    //竞技结束返回积分页面
    public static final String KEY_COMPETE_FIGHT_ROOM_FINISH = "ESPORT"+"KEY_COMPETE_FIGHT_ROOM_FINISH";
    //竞技数据判罚回调
    public static final String KEY_COMPETE_APPEAL_POST_SUCCESS = "ESPORT"+"KEY_COMPETE_APPEAL_POST_SUCCESS";
    //竞技数据修改场次通知
    public static final String KEY_COMPETE_MATCH_SET_CHANGE = "ESPORT"+"KEY_COMPETE_MATCH_SET_CHANGE";

    //直播竞猜状态变化
    public static final String KEY_GS_LIVE_BT_QUIZ_STATUS = "ESPORT"+"KEY_GS_LIVE_BT_QUIZ_STATUS";
    //直播竞猜结束
    public static final String KEY_GS_LIVE_BT_QUIZ_END = "ESPORT"+"KEY_GS_LIVE_BT_QUIZ_END";
    //直播竞猜开始
    public static final String KEY_GS_LIVE_BT_QUIZ_START = "ESPORT"+"KEY_GS_LIVE_BT_QUIZ_START";
    //直播间聊天禁言状态发生改变
    public static final String KEY_GS_LIVE_CHAT_INPUT_STATUS_CHANGED = "ESPORT"+"KEY_GS_LIVE_CHAT_INPUT_STATUS_CHANGED";


    /**
     * The value is the bare name without ESPORT, as are the IM observer keys that follow.
     */
    public static final String KEY_UPDATE_LOG = "KEY_UPDATE_LOG";

    //IM收到聊天消息回调
    public static final String KEY_IMReceiveChatMessageObserver = "KEY_IMReceiveChatMessageObserver";
    //IM网络状态回调
    public static final String KEY_IMStatusChangeObserver = "KEY_IMStatusChangeObserver";
    //IM删除消息
    public static final String KEY_IMDeleteMqttMessageObserver = "KEY_IMDeleteMqttMessageObserver";
    //IM 重新加入房间回调
    public static final String KEY_IMRejoinChatRoomObserver= "KEY_IMRejoinChatRoomObserver";
    //IM 登陆完成回调
    public static final String KEY_IMLoginCompleteObserver= "KEY_IMLoginCompleteObserver";

    /**
     * 审判提交成功通知
     */
    public static final String KEY_NIM_PUSH_MSG_COMPETE_APPEAL = "KEY_NIM_PUSH_MSG_COMPETE_APPEAL";
    //IM聊天类型改变
    public static final String KEY_NIM_PUSH_MSG_IM_CHAT_TYPE_CHANGED = "KEY_NIM_PUSH_MSG_IM_CHAT_TYPE_CHANGED";
    //竞技踢出
    public static final String COMPETE_KICK_OUT = "COMPETE_KICK_OUT";

    //发送刷新主播流水消息
    public static final String KEY_SEND_ANCHOR_MSG= "KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent";

    /**
     * This key has no prefix and sits beside COMPETE_KICK_OUT; its value equals the field name.
     */
    public static final String COMPETE_JPUSH_EVENT_KOG = "COMPETE_JPUSH_EVENT_KOG";

    /**
     * The literals are joined with no separator, so the full value is ESPORTKEY_SHOW_HOME_AVOD.
     */
    public static final String KEY_SHOW_HOME_AVOD = "ESPORT"+"KEY_SHOW_HOME_AVOD";

    //更新Request WN得信息
    public static final String KEY_REQUEST_WN_INFO = "ESPORT"+"KEY_REQUEST_WN_INFO";
}
