/*
 * Shows one tip's detail screen: header and countdown, author card, match views, a reason area
 * that is either visible or locked, the author's other tips or a hot-expert strip, and a bottom
 * bar that offers follow, pay or unlocked states. Data comes from DetailMaterialVM through
 * LiveData observers; each successful detail load replaces the shared detail field and runs
 * renderDetail, whose helpers decide every visibility from the same predicates (self author, free,
 * purchased, result "6", following). onPostPresenterInit hands the intent params to the view
 * model, findViews binds views and adapters, initData wires listeners and observers, and
 * initViewModel issues the first load; the base class decides when these hooks run. Follow, like
 * and purchase actions update local state at once and then reload the detail, while bus events
 * from login, logout and follow changes elsewhere also trigger reloads.
 */
package com.fenlelia.vip.hxty2.view.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import callback2.ResultCallback;

import app.common.ChannelConfig;
import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.event.FloatWindowEvent;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.api.ResourceConfigApi;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.levitation.FloatWindowManager;
import com.fenlelia.vip.common.widget.FollowLayout1;
import com.fenlelia.vip.common.widget.dialog.ConfirmCancleDialog;
import com.fenlelia.vip.hxty1.data.MaterialDetailParams;
import com.fenlelia.vip.hxty1.ui.personal.view.PersonalHomeActivity;
import com.fenlelia.vip.hxty2.entity.MaterialLabel;
import com.fenlelia.vip.hxty2.entity.MaterialLabelCreator;
import com.fenlelia.vip.hxty2.model.entity.EventMtlBuyBean;
import com.fenlelia.vip.hxty2.model.entity.MaterialBuy;
import com.fenlelia.vip.hxty2.model.entity.MaterialConfigUtil;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;
import com.fenlelia.vip.hxty2.model.entity.MaterialDetail;
import com.fenlelia.vip.hxty2.model.entity.MaterialDetailAuthor;
import com.fenlelia.vip.hxty2.model.entity.MaterialDetailMatch;
import com.fenlelia.vip.hxty2.model.entity.MaterialDetailWallet;
import com.fenlelia.vip.hxty2.model.entity.ProphecyListBean;
import com.fenlelia.vip.hxty2.model.vm.DetailMaterialVM;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialAdapter;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialDetailHotExpertAdapter;
import com.fenlelia.vip.hxty2.view.widget.MaterialDetailMatchView;
import com.fenlelia.vip.hxty2.view.widget.MaterialDetailPayDetailDialog;
import com.fenlelia.vip.hxty2.view.widget.ToastUtil;
import com.fenlelia.vip.hxty2.widget.MaterialLabelView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import helper.LoginHelper;

import toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ContextUtils;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.LayoutManagers;
import app.util.LoginNavigator;
import app.util.StringUtils;

import app.resources.ColorIds;
import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.livedata.LiveDataResult;

import app.strings.StringConstants;

import app.link.MatchNavigator;

import community.TextFormatUtils;

/**
 * 观点详情页面
 */
@Route(path = "/INFORMATION/BFQ")
public class BFQ extends SystemBarActivity {

    // ==================== Views ====================
    // 占位视图
    private PlaceholderView placeholderView;

    // 头部
    private ImageView backButton;        // iv_back
    private ImageView moreButton;        // iv_more
    private TextView titleText;          // tv_title
    private TextView playTypeText;       // tv_play_type
    private TextView dateText;           // tv_date
    private TextView countdownText;      // tv_countdown
    private ImageView resultIcon;        // iv_result
    private ImageView avatarImage;       // iv_avatar
    private TextView nicknameText;       // tv_nickname
    private LinearLayout authorAreaLayout; // ll_author_area
    /**
     * Shows at most one author label; bindAuthor prefers the platform label over the level label
     * and hides the view when neither exists.
     */
    private MaterialLabelView labelView; // label_view
    private TextView weekRecordText;     // tv_week_record
    private TextView streakText;         // tv_streak
    private FollowLayout1 followLayout;     // follow_layout
    private MaterialDetailMatchView matchView;  // match_view
    /**
     * Holds the second match of a two-match tip; bindMatches hides it together with the divider
     * when the list has a single entry.
     */
    private MaterialDetailMatchView matchView2; // match_view2
    private View dividerView;            // divider

    // 方案详情 (rl_detail_container)
    private RelativeLayout detailContainer; // 主容器
    private LinearLayout buyLayout;         // ll_buy
    private TextView priceText;             // tv_price
    private ImageView payIcon;              // iv_pay
    private LinearLayout payDetailLayout;   // ll_pay_detail
    private TextView soldCountText;         // tv_sold_count
    private TextView reasonText;            // tv_reason
    private TextView viewsText;             // tv_views
    private RelativeLayout lockedLayout;    // rl_locked
    private TextView lockHintText;          // tv_lock_hint
    private ImageView likeIcon;             // iv_like
    private TextView likeCountText;         // tv_like_count
    private ViewGroup likeLayout;           // ll_like

    // 方案列表 (ll_material_list)
    private LinearLayout materialListLayout;
    private LinearLayout authorLayout;   // ll_author
    private RecyclerView materialRecycler; // rv_material

    // 专家推荐区 (ll_expert_section)
    private LinearLayout expertSectionLayout;
    private LinearLayout expertMoreLayout;  // ll_expert_more
    private RecyclerView expertRecycler;    // rv_expert

    // 底部区域
    private LinearLayout followHintLayout; // ll_follow_hint
    private TextView followButton;         // tv_follow
    private ViewGroup payHintLayout;       // ll_pay_hint
    private TextView balanceText;          // tv_balance - 余额显示
    private TextView buyButton;            // tv_buy
    /**
     * Visible only while a user is logged in; updateBottomPanel and the login and logout bus
     * events all set it.
     */
    private RelativeLayout loggedInLayout; // rl_logged_in - 已登录状态布局
    private TextView priceLabelText;       // tv_price_label - 价格标签
    private ImageView priceIcon;           // iv_price - 货币图标
    private ImageView thirdPayIcon;        // iv_third_pay - 支付类型为3时显示
    private LinearLayout unlockedLayout;   // ll_unlocked - 解锁布局
    private ImageView thirdPayBadge;       // iv_third_pay_badge - 支付类型为3时显示

    // ==================== Data ====================
    private DetailMaterialVM viewModel;
    /**
     * Starts as an empty object rather than null so the predicates and click handlers can run
     * before the first load; the detail observer replaces it with each successful result.
     */
    private MaterialDetail detail = new MaterialDetail();
    private MaterialAdapter materialAdapter;
    private MaterialDetailHotExpertAdapter hotExpertAdapter;
    /**
     * Replaced only by a non-empty list from the buy-list observer, so it is never null;
     * updateBuyCountVisibility and the paid-users dialog read it.
     */
    private List<MaterialBuy> buyRecords = new ArrayList<>();
    /**
     * Passed to the hot-expert adapter's constructor; later data arrives through setNewData rather
     * than through this list.
     */
    private List<ProphecyListBean.RankingBean> hotExperts = new ArrayList<>();

    // 状态标志
    private boolean hasMaterialData = false;
    private boolean hasExperts = false;
    /**
     * Set when a purchase request starts and cleared at the end of the detailByIdLiveData
     * observer, so the success toast shows only for results that follow a buy action.
     */
    private boolean pendingBuy = false;
    private boolean showVideo;
    /**
     * Appended to the bus keys for the show-video and close-video events, so only the listener
     * registered with the same code receives them.
     */
    private int fromActivityCode;

    // 定时器
    private CountDownTimer countDownTimer;

    // ==================== Business Logic ====================

    /**
     * 检查预言结果是否为6
     */
    private boolean isProphecyVoided() {
        // A null detail compares against "" and a null result also fails the equals call, so both
        // cases return false.
        return "6".equals(detail != null ? detail.getProphecyResult() : "");
    }

    /**
     * 检查是否已关注作者
     */
    private boolean isFollowingAuthor(MaterialDetail detail) {
        return detail != null && detail.isAttention();
    }

    /**
     * 检查是否免费
     */
    private boolean isFree(MaterialDetail detail) {
        // Only an empty string or the exact text "0" counts as free; for example "10" is paid.
        // detail is not null-checked here, so callers pass a loaded object.
        String price = detail.getPrice();
        return TextUtils.isEmpty(price) || "0".equals(price); // 0价格
    }

    /**
     * 检查是否有预言结果
     */
    private boolean hasProphecyResult() {
        // True for any result that parses to a positive number, which includes "6", so callers
        // that care about "6" test isProphecyVoided first.
        return detail != null && NumberUtils.parseInt(detail.getProphecyResult()) > 0; // 预言结果大于0
    }

    /**
     * 检查是否是自己创建的详情
     */
    private boolean isSelfAuthor(MaterialDetailAuthor author) {
        // A missing author or an empty author id can never match the current user.
        if (author == null) return false;
        String authorId = author.getUserId();
        if (TextUtils.isEmpty(authorId)) return false;

        UserInfo userInfo = UserManager.getUserInfo();
        // With no logged-in user or no uid the comparison value is "", which never equals the
        // non-empty author id, so a logged-out viewer is never treated as the author.
        String currentUserId = (userInfo != null && userInfo.getUid() != null)
                ? ("" + userInfo.getUid()) : "";
        return authorId.equals(currentUserId); // 是自己
    }

    // ==================== Methods ====================

    private void onUnfollowConfirmed(boolean wasFollowing, MaterialDetailAuthor author, Dialog dialog, boolean confirmed) {
        // The dialog is dismissed on both answers; the follow request runs only when the user
        // confirmed.
        dialog.dismiss();
        if (confirmed) {
            requestFollow(wasFollowing, author); // 执行关注/取消关注
        }
    }


    private void onMoreExpertClick(View view) {
        // Opens the expert list with 0 as its second argument.
        LoginHelper.openExpertList(this, 0);
    }





    /**
     * Reacts to follow changes posted for any user; only events whose user id matches this tip's
     * author change the screen.
     */
    private void onFollowStateChanged(FollowState msg) {
        if (msg == null || detail == null || detail.getAuthorVo() == null) {
            return;
        }

        MaterialDetailAuthor author = detail.getAuthorVo(); // 作者信息
        if (author == null) {
            return;
        }

        String authorId = author.getUserId(); // 作者ID
        if (TextUtils.isEmpty(authorId) || !authorId.equals(msg.getUserId())) { // 不是当前作者
            return;
        }

        boolean isAttention = detail.isAttention(); // 当前关注状态
        // Toggling works because the two flags differ here, so !isAttention equals msg.isFollow.
        // If this screen receives the event it posted itself from requestFollow, the flag already
        // matches and nothing is redone.
        if (isAttention != msg.isFollow()) { // 状态变化
            followLayout.setSelected(!detail.isAttention()); // 更新关注图标
            detail.setAttention(!detail.isAttention()); // 更新详情

            // Re-binding is needed because the lock state of free tips, and of paid tips with a
            // result, depends on whether the viewer follows the author.
            bindDetailInfo(detail); // 重新绑定详情信息
            updateBottomPanel(detail); // 更新底部栏

            // The reload brings server data; its observer renders again and replaces the locally
            // toggled detail.
            viewModel.loadDetail(); // 重新加载详情
        }

    }


    /**
     * shouldUnfollow true removes the follow and false adds it; the loading indicator shown here
     * is dismissed in both callbacks.
     */
    private void requestFollow(boolean shouldUnfollow, MaterialDetailAuthor author) {
        showLoading();

        // The string author id is sent as an int and posted back below as a string built from that
        // int.
        int userId = NumberUtils.parseInt(author.getUserId()); // 用户ID
        viewModel.setAttention(userId, shouldUnfollow, new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                ToastUtils.show("网络出了小差，连接失败~");
            }

            @Override
            public void onSuccess(Object result) {
                dismissLoading();
                String toastMsg = shouldUnfollow ? "已取消对ta的关注" : "关注成功";
                ToastUtils.show(toastMsg);

                // The icon and detail are updated at once so the lock state changes before the
                // reload returns.
                followLayout.setSelected(!shouldUnfollow); // 更新图标
                detail.setAttention(!shouldUnfollow); // 更新详情
                bindDetailInfo(detail); // 重新绑定信息
                updateBottomPanel(detail); // 更新底部

                viewModel.loadDetail(); // 重新加载
                // Lets other screens holding the same author refresh their follow state through
                // onFollowStateChanged.
                FollowState.postFollowChangeEvent(!shouldUnfollow, "" + userId); // 发送关注变化事件
            }
        });

    }

    // ==================== UI Rendering ====================

    private void bindDetailInfo(MaterialDetail materialDetail) {
        // 理由/查看数
        reasonText.setText(materialDetail.getReason());
        // The view count and sold count are appended to their labels as received, without parsing.
        viewsText.setText(materialDetail.getViews() + "人查看");

        // 点赞
        boolean isLiked = materialDetail.isLike();
        int likeCount = NumberUtils.parseInt(materialDetail.getLikeCount());
        likeIcon.setSelected(isLiked);
        likeCountText.setSelected(isLiked);
        // A positive count is shortened by ContextUtils.formatCountCompact; zero or an unparseable
        // value shows "0".
        likeCountText.setText(likeCount > 0 ? ContextUtils.formatCountCompact(likeCount, activityContext) : "0");

        // 已购买数量
        soldCountText.setText(materialDetail.getSoldCount() + "人付款"); // 付款人数

        // 支付类型
        String payType = materialDetail.getPayType();
        // Pay type "1" selects the ticket icon and label; every other pay type, including "3",
        // uses the diamond icon and label.
        payIcon.setImageResource("1".equals(payType) ? DrawableRes2.ic_ball_ticket : DrawableRes2.ic_ball_diamond);
        priceText.setText(materialDetail.getPrice() + "已付");
        priceLabelText.setText(materialDetail.getPrice() + ("1".equals(payType) ? "球票" : "球钻"));
        priceIcon.setImageResource("1".equals(payType) ? DrawableRes2.ic_ball_ticket : DrawableRes2.ic_ball_diamond);

        // 余额
        MaterialDetailWallet wallet = materialDetail.getResultProphecyWalletVO(); // 钱包信息
        // Used when the wallet is missing, so the bar still reads as a zero balance in the right
        // currency.
        String balanceStr = "1".equals(payType) ? "球票余额: 0球票" : "球钻余额: 0球钻"; // 默认

        if (wallet != null) {
            if ("1".equals(payType)) { // 球票
                balanceStr = "球票余额: " + wallet.getIntegral() + "球票";
            } else { // 球钻
                // The diamond balance goes through StringUtils.formatAmountWan, while the ticket
                // count at the previous branch is shown unformatted.
                String amountStr = StringUtils.formatAmountWan(wallet.getBalance() + ""); // 格式化金额
                balanceStr = "球钻余额: " + amountStr + "球钻";
            }
        }

        balanceText.setText(balanceStr);

        // 支付类型为3时的标志
        thirdPayIcon.setVisibility("3".equals(payType) ? View.VISIBLE : View.GONE);
        thirdPayBadge.setVisibility("3".equals(payType) ? View.VISIBLE : View.GONE);

        // 显示状态
        boolean showDetailContainer = false; // 是否显示详情容器

        // Decision order: self author always sees the content; a free tip unlocks on result "6" or
        // following; a paid tip unlocks when purchased, on "6", or when it has a result and the
        // viewer follows. Example: paid, not bought, result "2", not following gives the locked
        // layout.
        if (isSelfAuthor(materialDetail.getAuthorVo())) { // 是自己发布的
            detailContainer.setVisibility(View.VISIBLE);
            lockedLayout.setVisibility(View.GONE);
            // Only the author can see the paid-users row, and only when there are sales and loaded
            // buy records.
            updateBuyCountVisibility();
            buyLayout.setVisibility(View.GONE);
        } else {
            // Other viewers never see the list of who paid.
            payDetailLayout.setVisibility(View.GONE);

            if (isFree(materialDetail)) { // 免费
                if (isProphecyVoided()) { // 预言结果为6
                    detailContainer.setVisibility(View.VISIBLE);
                    lockedLayout.setVisibility(View.GONE);
                    buyLayout.setVisibility(View.GONE);
                } else if (isFollowingAuthor(materialDetail)) { // 已关注
                    detailContainer.setVisibility(View.VISIBLE);
                    lockedLayout.setVisibility(View.GONE);
                    buyLayout.setVisibility(View.GONE);
                } else { // 未关注 - 显示锁定布局
                    lockedLayout.setVisibility(View.VISIBLE);
                    detailContainer.setVisibility(View.GONE);
                    buyLayout.setVisibility(View.GONE);
                }
            } else { // 付费
                if (isPurchased(materialDetail)) { // 已购买
                    detailContainer.setVisibility(View.VISIBLE);
                    lockedLayout.setVisibility(View.GONE);
                    // Shows the paid strip only for a positive price; the self-author case was
                    // handled earlier.
                    updateBuyLayout();
                } else if (isProphecyVoided()) { // 预言结果为6
                    detailContainer.setVisibility(View.VISIBLE);
                    lockedLayout.setVisibility(View.GONE);
                    buyLayout.setVisibility(View.GONE);
                } else { // 未购买
                    if (hasProphecyResult()) { // 有预言结果
                        if (isFollowingAuthor(materialDetail)) { // 已关注
                            detailContainer.setVisibility(View.VISIBLE);
                            lockedLayout.setVisibility(View.GONE);
                        } else { // 未关注
                            lockedLayout.setVisibility(View.VISIBLE);
                            detailContainer.setVisibility(View.GONE);
                        }
                        buyLayout.setVisibility(View.GONE);
                    } else { // 无预言结果
                        detailContainer.setVisibility(View.GONE);
                        lockedLayout.setVisibility(View.VISIBLE);
                        buyLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Read back from the view, so this flag is whatever the decision tree above left, and
        // bindMatches and the height fix both follow it.
        showDetailContainer = detailContainer.getVisibility() == View.VISIBLE; // 详情容器可见

        if (showDetailContainer) {
            // Posted so the reason text is measured after layout; the container becomes text
            // height plus dp_100, for example 240 px of text plus that dimension in pixels.
            reasonText.post(new Runnable() {
                @Override
                public void run() {
                    // 动态设置容器高度
                    int textHeight = reasonText.getHeight(); // reasonText 高度
                    int basePadding = (int) getActivityContext().getResources().getDimension(DimenRes.dp_100);
                    ViewGroup.LayoutParams layoutParams = detailContainer.getLayoutParams();
                    layoutParams.height = textHeight + basePadding; // 总高度
                    detailContainer.setLayoutParams(layoutParams);
                }
            });
        }

        // The same flag tells both match views whether to show their additional information.
        bindMatches(materialDetail, showDetailContainer); // 绑定比赛信息


    }


    private void bindAuthor(MaterialDetail materialDetail, MaterialDetailAuthor author) {
        if (author == null) {
            return;
        }

        // 头像/昵称
        ImageLoader.displayUserAvatar(getActivityContext(), author.getHeadUrl(), avatarImage);
        nicknameText.setText(author.getNickname());

        // 标签
        MaterialLabel platformLabel = MaterialLabelCreator.platform(author.getPlatformLabel()); // 平台标签
        MaterialLabel levelLabel = MaterialLabelCreator.level(author.getLevelLabel()); // 等级标签

        // Platform label wins when both exist.
        if (platformLabel != null) { // 有平台标签
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(platformLabel);
        } else if (levelLabel != null) { // 有等级标签
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(levelLabel);
        } else { // 无标签
            labelView.setVisibility(View.GONE);
        }

        // 周战绩
        int weeks = NumberUtils.parseInt(author.getWeekNum());
        int weekWin = NumberUtils.parseInt(author.getWeekWinCount());
        // Produces text such as "10中7" for 10 weeks and 7 wins; hidden only when both numbers are
        // zero.
        String weekFormatted = weeks + "中" + weekWin; // 周战绩文字
        weekRecordText.setText(weekFormatted);
        weekRecordText.setVisibility((weeks == 0 && weekWin == 0) ? View.GONE : View.VISIBLE);

        // 连红
        int streak = NumberUtils.parseInt(author.getContinuousRed());
        streakText.setText(streak + StringConstants.streakUnit);
        // A streak of zero or an unparseable value hides the text.
        streakText.setVisibility(streak >= 1 ? View.VISIBLE : View.GONE);

        // 关注按钮
        boolean isFollowing = materialDetail.isAttention(); // 已关注
        followLayout.setSelected(isFollowing);
        // INVISIBLE rather than GONE keeps the follow button's space for the author's own tip.
        followLayout.setVisibility(isSelfAuthor(author) ? View.INVISIBLE : View.VISIBLE);

        // 加载作者关联数据
        loadAuthorData(author);
    }


    private void updateBottomPanel(MaterialDetail materialDetail) {
        // Login state is read fresh on each call, independently of the bus events that also toggle
        // this layout.
        loggedInLayout.setVisibility(UserManager.isLoggedIn() ? View.VISIBLE : View.GONE);

        // 默认状态
        unlockedLayout.setVisibility(View.GONE);
        followHintLayout.setVisibility(View.GONE);
        payHintLayout.setVisibility(View.GONE);

        // The author always gets the unlocked bar, mirroring bindDetailInfo.
        if (isSelfAuthor(materialDetail.getAuthorVo())) { // 是自己
            unlockedLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Free tip: follow hint unless the result is "6" or the viewer already follows.
        if (isFree(materialDetail)) { // 免费
            if (!isProphecyVoided() && !isFollowingAuthor(materialDetail)) { // 预言结果不为6 且未关注
                followHintLayout.setVisibility(View.VISIBLE);
                lockHintText.setText("关注后解锁推荐详情");
            } else { // 预言结果为6或已关注
                unlockedLayout.setVisibility(View.VISIBLE);
            }
            return;
        }

        // 付费
        if (isPurchased(materialDetail) || isProphecyVoided()) { // 已购买或预言结果为6
            unlockedLayout.setVisibility(View.VISIBLE);
        } else {
            if (!hasProphecyResult()) { // 无预言结果
                payHintLayout.setVisibility(View.VISIBLE);
                lockHintText.setText("支付后解锁推荐详情");
            } else {
                if (isFollowingAuthor(materialDetail)) { // 已关注
                    unlockedLayout.setVisibility(View.VISIBLE);
                } else {
                    followHintLayout.setVisibility(View.VISIBLE);
                    lockHintText.setText("关注后解锁推荐详情");
                }
            }
        }
    }


    /**
     * 渲染完整比赛详情
     */
    private void renderDetail(MaterialDetail materialDetail) {
        // 顺序渲染各个区域
        bindHeader(materialDetail);

        MaterialDetailAuthor author = materialDetail.getAuthorVo(); // 作者信息
        bindAuthor(materialDetail, author); // 绑定作者

        bindDetailInfo(materialDetail); // 绑定详情信息

        updateExpertVisibility(); // 更新专家显示

        updateBottomPanel(materialDetail); // 更新底部面板


    }

    private void bindHeader(MaterialDetail materialDetail) {
        titleText.setText(materialDetail.getTitle());

        // 玩法类型
        List<MaterialDetailMatch> matches = materialDetail.getMatchList(); // 比赛列表
        String playTypeText1;

        MaterialDetailMatch firstMatch = (matches != null && !matches.isEmpty()) ? matches.get(0) : null; // 第一个比赛

        // Sport id "2" selects the basketball prefix and play-type lookup; any other id, or no
        // first match, falls back to football.
        if (firstMatch != null && "2".equals(firstMatch.getSportId())) { // 如果是篮球
            playTypeText1 = "篮球·" + MaterialConfigUtil.getBasketballPlayTypeStr(materialDetail.getPlayType());
        } else {
            playTypeText1 = "足球·" + MaterialConfigUtil.getPlayTypeStr(materialDetail.getPlayType());
        }

        playTypeText.setText(playTypeText1); // 设置文字

        // 日期
        String createdDate = materialDetail.getCreatedDate(); // 创建时间
        String timeAgo = DateUtils.formatTimeAgo(createdDate); // 转换为时间格式
        // The raw creation date is shown when formatTimeAgo returns empty.
        dateText.setText(!TextUtils.isEmpty(timeAgo) ? timeAgo : createdDate); // 设置文字

        // 结果/倒计时
        int prophecyResult = NumberUtils.parseInt(materialDetail.getProphecyResult());
        int resultIconId = MaterialConfigUtil.getProphecyResultIcon(materialDetail.getProphecyResult());

        // Both a positive result and a positive icon id are needed; otherwise the countdown path
        // runs.
        if (prophecyResult > 0 && resultIconId > 0) { // 有结果且有效
            resultIcon.setImageResource(resultIconId); // resultIcon
            resultIcon.setVisibility(View.VISIBLE); // iv_result
            countdownText.setVisibility(View.GONE);
        } else {
            matches = materialDetail.getMatchList();
            if (matches != null && !matches.isEmpty()) {
                // 无结果，显示倒计时 - 取较早的比赛时间
                long earliestMatchTime; // 最早比赛时间

                // Only the first two matches count. A null match contributes 0, which makes the
                // minimum 0 and the countdown hidden; for example times 5000 and 3000 give 3000.
                if (matches.size() > 1) {
                    MaterialDetailMatch match1 = matches.get(0); // 第一个比赛
                    MaterialDetailMatch secondMatch = matches.get(1); // 第二个比赛

                    long time1 = (match1 != null) ? NumberUtils.parseLong(match1.getMatchTime()) : 0; // 首个比赛时间
                    long time2 = (secondMatch != null) ? NumberUtils.parseLong(secondMatch.getMatchTime()) : 0; // 第二个比赛时间
                    earliestMatchTime = Math.min(time1, time2); // 最早时间
                } else {
                    MaterialDetailMatch match1 = matches.get(0); // 第一个比赛
                    earliestMatchTime = (match1 != null) ? NumberUtils.parseLong(match1.getMatchTime()) : 0;
                }

                long currentTime = ResourceConfigApi.getServerTime(); // 当前服务器时间
                // Server time is used instead of the device clock; the difference goes to
                // CountDownTimer as milliseconds.
                long remainingTime = earliestMatchTime - currentTime; // 剩余时间

                if (remainingTime > 0) { // 未过期
                    startCountdown(remainingTime);
                    countdownText.setVisibility(View.VISIBLE); // tv_countdown
                } else { // 已过期
                    countdownText.setText("");
                    countdownText.setVisibility(View.GONE);
                }

                // The result icon is hidden only when the match list is non-empty.
                resultIcon.setVisibility(View.GONE); // iv_result
            }
        }

    }

    /**
     * 比赛附加信息
     */
    private void bindMatches(MaterialDetail materialDetail, boolean showAdditionalInfo) {
        List<MaterialDetailMatch> matches = materialDetail.getMatchList();
        // On a null or empty list the divider and second match view keep whatever visibility they
        // had before.
        if (matches == null || matches.isEmpty()) {
            return;
        }

        // 第一场比赛
        MaterialDetailMatch firstMatch = matches.get(0); // 第一场
        String prophecyResult = materialDetail.getProphecyResult(); // 预言结果
        // Both match views get the tip's overall prophecy result, not a per-match one.
        matchView.bindMatch(firstMatch, prophecyResult, showAdditionalInfo); // 绑定第一场

        // 第二场比赛 (如果存在)
        if (matches.size() > 1) {
            MaterialDetailMatch secondMatch = matches.get(1); // 第二场
            dividerView.setVisibility(View.VISIBLE); // divider
            matchView2.setVisibility(View.VISIBLE); // match_view2
            matchView2.bindMatch(secondMatch, prophecyResult, showAdditionalInfo); // 绑定第二场
        } else {
            dividerView.setVisibility(View.GONE);
            matchView2.setVisibility(View.GONE);
        }


    }

    /**
     * 充值
     */
    private void showRechargeDialog(final String payType, String confirmText, String message) {
        boolean addTitle = false; // 是否显示标题

        // When the channel hides recharge, the dialog becomes a titled notice with no confirm text
        // and its confirm only dismisses.
        if (!ChannelConfig.INSTANCE.isRechargeShown()) { // 如果不显示充值
            message = "球钻余额不足"; // 修改消息
            confirmText = "";
            addTitle = true;
        }

        final CommonDialog commonDialog = new CommonDialog(this.activityContext, confirmText, message, addTitle); // 创建弹窗
        commonDialog.setListener(
                new CommonDialog.ActionCallback() { // 弹窗操作回调
                    public void cancel() {
                        if (commonDialog != null) {
                            commonDialog.dismiss(); // 取消弹窗
                        }
                    }

                    public void onConfirm() {
                        if (commonDialog != null) {
                            commonDialog.dismiss(); // 关闭弹窗
                        }

                        if (!ChannelConfig.INSTANCE.isRechargeShown()) { // 如果不显示充值
                            return;
                        }

                        // Ticket pay type opens the ticket route (or login); any other pay type
                        // opens the wallet.
                        if ("1".equals(payType)) { // 如果是球票支付
                            MatchNavigator.openCcOrLogin(BFQ.this);
                        } else { // 其他支付类型
                            MatchNavigator.openWallet(BFQ.this);
                        }
                    }
                });
        commonDialog.show(); // 显示弹窗
        commonDialog.setConfirmText("确定"); // 设置确认按钮文字
    }

    /**
     * 非作者本人时按价格显示已付布局
     */
    private void updateBuyLayout() {
        if (detail == null) {
            return;
        }

        // Example: price "10" shows the strip and "0" hides it; the author returns early and keeps
        // whatever state the strip had.
        int price = NumberUtils.parseInt(detail.getPrice()); // 价格
        if (isSelfAuthor(detail.getAuthorVo())) { // 是自己
            return;
        }

        // 根据价格是否大于0显示购买布局
        buyLayout.setVisibility(price > 0 ? View.VISIBLE : View.GONE); // buyLayout
    }

    private void confirmPurchase(String priceText) {
        // Confirm text is empty here; setConfirmText below labels the button after show().
        final CommonDialog dialog = new CommonDialog(this.activityContext, "", priceText);
        dialog.setListener(
                new CommonDialog.ActionCallback() {
                    public void cancel() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    public void onConfirm() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        showLoading();
                        // The purchase is issued by loading the detail by id; its result arrives
                        // in the detailByIdLiveData observer, which uses pendingBuy to show the
                        // success toast.
                        viewModel.loadMaterialDetail(detail.getId());
                        pendingBuy = true;
                    }
                });
        dialog.show();
        dialog.setConfirmText("确定");
    }


    private void updateExpertVisibility() {
        // While the detail is locked, neither section shows; when unlocked, the author's tip list
        // takes priority and experts show only when there is no tip list.
        if (detailContainer.getVisibility() == View.VISIBLE) { // 详情容器可见
            if (!hasMaterialData) { // 无方案数据
                materialListLayout.setVisibility(View.GONE);
                expertSectionLayout.setVisibility(hasExperts ? View.VISIBLE : View.GONE);
            } else {
                materialListLayout.setVisibility(View.VISIBLE);
                expertSectionLayout.setVisibility(View.GONE);
            }
        } else {
            materialListLayout.setVisibility(View.GONE);
            expertSectionLayout.setVisibility(View.GONE);
        }


    }

    private void updateBuyCountVisibility() {
        // Only the author sees this row; for others bindDetailInfo already hid it.
        if (detail == null || !isSelfAuthor(detail.getAuthorVo())) {
            return;
        }

        long soldCount = NumberUtils.parseLong(detail.getSoldCount()); // 已售数量
        long price = NumberUtils.parseLong(detail.getPrice()); // 价格
        // Example: price "5", sold "3" and two loaded records show the row; a zero price, zero
        // sales or no records hide it.
        boolean shouldShow = price > 0 && soldCount > 0 && buyRecords.size() > 0; // 是否显示

        payDetailLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }


    // ==================== Utility Methods ====================


    /**
     * 启动
     */
    public static void start2(LifecycleOwner owner, MaterialDetailParams materialDetailParams) {
        if (owner == null) {
            return;
        }

        // Fragments are checked first; a LifecycleOwner that is neither a Fragment nor an Activity
        // starts nothing.
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            Intent intent = new Intent(fragment.getActivity(), BFQ.class);
            // Stored under "params" as a Serializable, matching the getSerializableExtra read in
            // onPostPresenterInit.
            intent.putExtra("params", materialDetailParams);
            fragment.startActivity(intent);
        } else if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            Intent intent = new Intent(activity, BFQ.class);
            intent.putExtra("params", materialDetailParams);
            activity.startActivity(intent);
        }

    }

    /**
     * 倒计时
     */
    private void startCountdown(long remainingMillis) {
        // Cancelling first keeps a re-render from leaving two timers writing the same text.
        if (countDownTimer != null) { // 取消上一个倒计时
            countDownTimer.cancel();
        }
        // Ticks once per second; onTick converts the remaining milliseconds to whole seconds
        // before formatting, for example 90500 ms becomes 90.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                if (countdownText != null) {
                    String formattedTime = DateUtils.formatDuration(millisUntilFinished / 1000); // 格式化持续时间
                    String displayText = "方案截止 " + formattedTime; // 显示文字
                    countdownText.setText(displayText);
                }
            }

            public void onFinish() {
                if (countdownText != null) {
                    countdownText.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * 点击关注按钮处理
     */
    private void onFollowClick() {
        // Logged-out users go to login instead of following.
        if (!UserManager.isLoggedIn()) { // 未登录
            LoginNavigator.navigateToLogin(this); // 跳转登录
            return;
        }

        if (detail == null) { // 详情为空
            return;
        }

        boolean isFollowing = detail.isAttention(); // 是否已关注
        MaterialDetailAuthor author = detail.getAuthorVo(); // 作者信息

        if (author == null) { // 作者为空
            return;
        }

        // Unfollowing needs confirmation; following runs at once.
        if (isFollowing) { // 已关注 - 显示取消关注确认
            String nickname = author.getNickname(); // 昵称
            String cancelText = getResources().getString(StringRes2.confirm_unfollow); // 取消关注文字
            Dialog dialog = new ConfirmCancleDialog(this, TextFormatUtils.quote(nickname), cancelText,
                    (confirmDialog, confirmed) -> onUnfollowConfirmed(isFollowing, author, confirmDialog, confirmed));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
        } else { // 未关注 - 直接关注
            requestFollow(isFollowing, author);
        }


    }

    /**
     * ViewModel观察
     */
    private void observeViewModel() {
        // 详情数据
        viewModel.detailLiveData.observe(this, new Observer<LiveDataResult<MaterialDetail>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialDetail> liveDataResult) {
                // The placeholder is hidden for every result, so each branch below either renders
                // content or shows a new placeholder state.
                hidePlaceholder();

                if (liveDataResult != null) {
                    if (liveDataResult.isSuccessed()) {
                        MaterialDetail materialDetail = liveDataResult.getData();
                        if (materialDetail != null) {
                            // The shared detail is replaced before rendering so predicates and
                            // click handlers read the new data.
                            detail = materialDetail;
                            renderDetail(detail);
                        } else {
                            // A successful result with no data shows the error placeholder; a
                            // failed or null result shows the empty placeholder with the server
                            // message or a default network message.
                            showPlaceholderError("");
                        }
                    } else {
                        String errorMsg = "网络出了小差，连接失败~"; // 默认错误信息
                        String msg = liveDataResult.getErrorMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            errorMsg = msg;
                        }

                        showPlaceholderEmpty(errorMsg);
                    }
                } else {
                    showPlaceholderEmpty("网络出了小差，连接失败~");
                }
            }
        });

        // 作者方案列表
        viewModel.authorSchemesLiveData.observe(this, new Observer<LiveDataResult<List<MaterialData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialData>> liveDataResult) {
                if (liveDataResult == null) {
                    return;
                }

                if (liveDataResult.isSuccessed()) {
                    List<MaterialData> schemeList = liveDataResult.getData();
                    // An empty or failed list leaves the adapter and flag unchanged.
                    if (schemeList != null && !schemeList.isEmpty()) {
                        materialAdapter.setNewData(schemeList); // 设置新数据
                        hasMaterialData = true;

                        updateExpertVisibility();
                    }
                }
            }
        });

        // 专家排行
        viewModel.rankingLiveData.observe(this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> liveDataResult) {

                if (liveDataResult == null) {
                    return;
                }

                if (!liveDataResult.isSuccessed()) {
                    return;
                }

                List<ProphecyListBean.RankingBean> rankingList = liveDataResult.getData();

                // As with the tip list, only a non-empty successful ranking updates the adapter
                // and sets hasExperts.
                if (rankingList != null && !rankingList.isEmpty()) {
                    hotExpertAdapter.setNewData(rankingList); // 设置新数据
                    hasExperts = true;

                    updateExpertVisibility();
                }
            }
        });

        // 购买列表
        viewModel.buyListLiveData.observe(this, new Observer<LiveDataResult<List<MaterialBuy>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialBuy>> liveDataResult) {
                if (liveDataResult == null) {
                    return;
                }

                if (!liveDataResult.isSuccessed()) {
                    return;
                }

                List<MaterialBuy> buyList = liveDataResult.getData();
                if (buyList == null || buyList.isEmpty()) {
                    return;
                }

                // Records are stored before re-checking the author-only row so the visibility test
                // sees them.
                buyRecords = buyList;
                updateBuyCountVisibility();
            }
        });

        // 购买结果
        viewModel.detailByIdLiveData.observe(this, new Observer<LiveDataResult<MaterialDetail>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialDetail> liveDataResult) {
                // Loading shown by the buy path is dismissed for every result, including failures.
                dismissLoading();

                if (liveDataResult != null) {
                    if (liveDataResult.isSuccessed()) {
                        MaterialDetail materialDetail = liveDataResult.getData();
                        if (materialDetail != null) {
                            // Renders the returned detail so the purchased state shows without
                            // waiting for another load.
                            renderDetail(materialDetail);

                            // The toast shows only when this result follows a buy action; the buy
                            // event below is posted on any non-null successful result.
                            if (pendingBuy) {
                                ToastUtil.showToast(BFQ.this, 1);
                            }

                            // 发送购买事件
                            EventMtlBuyBean eventBean = new EventMtlBuyBean(); // 创建事件对象
                            eventBean.setProId(materialDetail.getId());
                            eventBean.setUserId(materialDetail.getAuthorVo().getUserId());
                            eventBean.setPrice(materialDetail.getPrice());
                            // Carries the tip id, author id and price to other listeners of this
                            // key.
                            LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class).post(eventBean);
                        }
                    } else {
                        liveDataResult.getErrorMsg(); // 错误信息
                        ToastUtils.show("购买失败"); // 错误提示
                    }
                } else {
                    ToastUtils.show("购买失败"); // 空结果提示
                }

                // Cleared for every result, so a later detail-by-id result without a new purchase
                // shows no toast.
                pendingBuy = false; // 重置购买标志
            }
        });

        // Follow changes from any screen reach onFollowStateChanged, which filters by author id.
        FollowState.registerFollowChangeEvent(this, msg -> onFollowStateChanged(msg));

        // Login and logout both reload the detail, because purchase, follow and self-author state
        // depend on the current user.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, userInfo -> {
                    loggedInLayout.setVisibility(View.VISIBLE);
                    // 重新加载数据
                    viewModel.loadDetail();
                });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, msg -> {
                    loggedInLayout.setVisibility(View.GONE);
                    // 重新加载数据
                    viewModel.loadDetail();
                });

    }

    /**
     * 关闭页面
     */
    private void closePage() {
        finish();
    }

    /**
     * 作者关联数据
     */
    private void loadAuthorData(MaterialDetailAuthor author) {
        // 作者方案列表
        viewModel.loadAuthorSchemes(author.getUserId(), detail.getId());

        // 专家排行
        viewModel.loadRanking();

        // 购买记录
        if (detail != null && isSelfAuthor(author)) {
            long price = NumberUtils.parseLong(detail.getPrice()); // 价格
            long soldCount = NumberUtils.parseLong(detail.getSoldCount()); // 已售数量

            // Same price and sales condition as updateBuyCountVisibility, so the buy list is
            // requested only when its row could show.
            if (price > 0 && soldCount > 0) { // 有价格且有销售
                viewModel.loadBuyList();
            }
        }
    }

    /**
     * 检查是否已购买
     */
    private boolean isPurchased(MaterialDetail detail) {
        // A null detail counts as not purchased.
        return detail != null && detail.isPurchase(); // 是否已购买
    }

    // ==================== Lifecycle & Data Loading ====================


    @Override
    protected void initData() {
        // 占位视图事件
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            // Retry shows the loading placeholder and reloads; the detail observer hides it again.
            public void onClick(View v) {
                showPlaceholderLoading();
                viewModel.loadDetail();
            }
        });

        // 返回按钮
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closePage();
            }
        });

        // 更多按钮
        moreButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                    }
                });

        // 头像点击
        avatarImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (detail != null && detail.getAuthorVo() != null) {
                            // Opens the author's home page with 3 as the third argument, the same
                            // value used by the other author entry points.
                            PersonalHomeActivity.start(getActivityContext(), detail.getAuthorVo().getUserId(), 3);
                        }
                    }
                });

        // 作者区域点击
        authorAreaLayout.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (detail != null && detail.getAuthorVo() != null) {
                            PersonalHomeActivity.start(getActivityContext(), detail.getAuthorVo().getUserId(), 3);
                        }
                    }
                });

        // 关注按钮
        followLayout.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        onFollowClick();
                    }
                });
        // Adds touch feedback to the follow button; the buy button gets the same below.
        TouchFeedback.INSTANCE.enableTouchShock(followLayout);

        // 已购人列表
        payDetailLayout.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // buyRecords is never null, and the row is visible only with records
                        // present, so the dialog gets a non-empty list.
                        if (buyRecords != null) {
                            MaterialDetailPayDetailDialog dialog = new MaterialDetailPayDetailDialog(BFQ.this);
                            dialog.show();
                            dialog.showBuys(buyRecords, detail.getPayType());
                        }
                    }
                });

        // 作者列表
        authorLayout.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (detail != null && detail.getAuthorVo() != null) {
                            PersonalHomeActivity.start(getActivityContext(), detail.getAuthorVo().getUserId(), 3);
                        }
                    }
                });

        // 作者方案列表点击
        materialAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            // The lookup is inside the try, so a stale position is
                            // logged instead of crashing.
                            MaterialData materialData = materialAdapter.getData().get(position); //position
                            // 跳转
                            LoginHelper.openMaterialDetail((Activity) activityContext, String.valueOf(materialData.getId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // 更多专家
        expertMoreLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onMoreExpertClick(v);
            }
        });

        // 热门专家
        hotExpertAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            // Guards a stale position inside the try, so the expert lookup is
                            // skipped rather than thrown.
                            if (hotExpertAdapter.getData().size() > position) {
                                ProphecyListBean.RankingBean rankingBean =
                                        hotExpertAdapter.getData().get(position); //position
                                PersonalHomeActivity.start(getActivityContext(), rankingBean.getUserId(), 3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // 关注后解锁按钮
        followButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Logged-out users go to login; otherwise the follow flow runs after a
                        // loading indicator is shown.
                        if (UserManager.isLoggedIn()) {
                            showLoading();
                            onFollowClick();
                        } else {
                            LoginNavigator.navigateToLogin(BFQ.this);
                        }
                    }
                });

        // 购买按钮
        buyButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!UserManager.isLoggedIn()) {
                            LoginNavigator.navigateToLogin(BFQ.this);
                            return;
                        }

                        if (detail != null) {
                            MaterialDetailWallet wallet = detail.getResultProphecyWalletVO(); // 钱包信息
                            // A missing wallet is treated like an empty balance: the ticket case
                            // gets no confirm text, the diamond case offers recharge.
                            if (wallet == null) { // 无钱包信息，按余额不足处理
                                boolean ticket = "1".equals(detail.getPayType());
                                showRechargeDialog(detail.getPayType(), ticket ? "" : "立即充值",
                                        ticket ? "球票余额不足,是否前往获取球票" : "球钻余额不足,请前往充值");
                                return;
                            }
                            // Copies the tip's pay type onto the wallet so the checks below read
                            // it from one place.
                            wallet.setPayType(detail.getPayType());

                            long price = NumberUtils.parseLong(wallet.getActualPrice()); // 实际价格
                            long integral = NumberUtils.parseLong(wallet.getIntegral()); //积分
                            double balance = wallet.getBalance(); // 余额

                            // Tickets compare integral against the actual price; diamonds compare
                            // the balance, a double, against it. Example: price 8 and balance 900
                            // pass the diamond test.
                            boolean hasEnough =
                                    "1".equals(wallet.getPayType()) ? (integral >= price) : (balance >= price); // 余额是否足够

                            if (hasEnough) { // 余额足够
                                if ("1".equals(wallet.getPayType())) { // 球票支付
                                    // Ticket purchases skip the confirmation dialog and start the
                                    // buy request directly.
                                    showLoading();
                                    viewModel.loadMaterialDetail(detail.getId());
                                    pendingBuy = true;
                                } else { // 球钻支付
                                    long topUpBalance = NumberUtils.parseLong(wallet.getTopUpBalance()); // 充值部分
                                    // Continuing the example, price 8 needs a top-up balance of at
                                    // least 800; 500 would lead to the recharge dialog even though
                                    // the total balance is enough.
                                    long minimumRequired = price * 100L; // 最低要求

                                    if (topUpBalance >= minimumRequired) { // 可以购买
                                        String priceText = ResourceUtils.getString(StringRes2.confirm_pay_prefix) + price + "球钻购买专家有料";
                                        confirmPurchase(priceText);
                                    } else {
                                        showRechargeDialog(detail.getPayType(), "立即充值", "充值球钻不足,非充值球钻仅能赠送礼物");
                                    }
                                }
                            } else { // 余额不足
                                if ("1".equals(wallet.getPayType())) { // 球票支付
                                    showRechargeDialog(detail.getPayType(), "", "球票余额不足,是否前往获取球票");
                                } else { // 球钻支付
                                    showRechargeDialog(detail.getPayType(), "立即充值", "球钻余额不足,请前往充值");
                                }
                            }
                        }
                    }
                });
        TouchFeedback.INSTANCE.enableTouchShock(buyButton);

        // 点赞按钮
        likeLayout.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // A liked tip ignores further taps.
                        if (detail.isLike()) {
                            return;
                        }

                        // Disabled until the request returns so repeated taps cannot send it
                        // twice; both callbacks re-enable it.
                        likeLayout.setEnabled(false);

                        viewModel.fetchStringData(
                                detail.getId(),
                                new ResultCallback<String>() {
                                    public void onSuccess(String resultStr) {
                                        detail.setLike(true);
                                        likeIcon.setSelected(true);
                                        likeCountText.setSelected(true);

                                        int currentLikeCount = NumberUtils.parseInt(detail.getLikeCount());
                                        // Shows the loaded count plus one, so "12" becomes 13; the
                                        // count stored on detail is left unchanged.
                                        likeCountText.setText(String.valueOf(currentLikeCount + 1));

                                        likeLayout.setEnabled(true);
                                    }

                                    public void onFailed(int code, String msg) {
                                        String errorMsg = TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg;
                                        ToastUtils.show(errorMsg);
                                        likeLayout.setEnabled(true);
                                    }
                                });
                    }
                });

        // 观察ViewModel数据
        observeViewModel();
    }

    @Override
    protected void applyImmersionBar() {
        // Transparent status bar with light status bar content over the header.
        ImmersionBar.with(this).statusBarColor(ColorIds.transparent).navigationBarColor(getNavigationBarColorRes()).statusBarDarkFont(false).init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_material_detail;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViewModel() {
        // The loading placeholder stays until the detail observer receives a result.
        showPlaceholderLoading();

        viewModel.loadDetail();

        // 直播通知
        if (showVideo) {
            // Tells the screen registered with the same code to show its video when the params
            // asked for it.
            LiveEventBus.get("MATERIAL_LIVE_SHOW_VIDEO" + fromActivityCode).post(true);
        }
    }


    @Override
    public void onPostPresenterInit() {
        // The view model is obtained here, before the params are read, so setParams below has a
        // target.
        viewModel = getViewModel(DetailMaterialVM.class);

        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("params");
            // The instanceof check also rejects a missing extra, so the null check inside cannot
            // fail.
            if (serializable instanceof MaterialDetailParams) {
                MaterialDetailParams params = (MaterialDetailParams) serializable;
                if (params != null) {
                    showVideo = params.isShowVideo();
                    fromActivityCode = params.getFromActivityHasCode();

                    viewModel.setParams(params);
                }
            }
        }

    }

    @Override
    protected void findViews() {
        // 免责声明文本
        TextView disclaimerText = (TextView) findView(IdRes2.tv_disclaimer);
        // The keyword is inserted from StringConstants into the fixed disclaimer sentence.
        disclaimerText.setText("以上仅代表专家个人观点，不构成实际" + StringConstants.disclaimerKeyword + "建议");

        // 占位视图
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);

        // 头部
        backButton = (ImageView) findView(IdRes2.iv_back);
        moreButton = (ImageView) findView(IdRes2.iv_more);
        titleText = (TextView) findView(IdRes2.tv_title);
        // Fake bold on the paint makes the title bold without a bold typeface.
        titleText.getPaint().setFakeBoldText(true); // 设置加粗

        playTypeText = (TextView) findView(IdRes2.tv_play_type);
        dateText = (TextView) findView(IdRes2.tv_date);
        countdownText = (TextView) findView(IdRes2.tv_countdown);
        resultIcon = (ImageView) findView(IdRes2.iv_result);
        avatarImage = (ImageView) findView(IdRes2.iv_avatar);
        nicknameText = (TextView) findView(IdRes2.tv_nickname);
        authorAreaLayout = (LinearLayout) findView(IdRes2.ll_author_area);
        labelView = (MaterialLabelView) findView(IdRes2.label_view);
        weekRecordText = (TextView) findView(IdRes2.tv_week_record);
        streakText = (TextView) findView(IdRes2.tv_streak);
        followLayout = (FollowLayout1) findView(IdRes2.follow_layout);

        matchView = (MaterialDetailMatchView) findView(IdRes2.match_view);
        matchView2 = (MaterialDetailMatchView) findView(IdRes2.match_view2);
        dividerView = findView(IdRes2.divider);

        // 方案详情 (rl_detail_container)
        detailContainer = (RelativeLayout) findView(IdRes2.rl_detail_container);
        buyLayout = (LinearLayout) findView(IdRes2.ll_buy);
        priceText = (TextView) findView(IdRes2.tv_price);
        payIcon = (ImageView) findView(IdRes2.iv_pay);
        payDetailLayout = (LinearLayout) findView(IdRes2.ll_pay_detail);
        soldCountText = (TextView) findView(IdRes2.tv_sold_count);
        reasonText = (TextView) findView(IdRes2.tv_reason);
        viewsText = (TextView) findView(IdRes2.tv_views);
        lockedLayout = (RelativeLayout) findView(IdRes2.rl_locked);
        lockHintText = (TextView) findView(IdRes2.tv_lock_hint);
        likeIcon = (ImageView) findView(IdRes2.iv_like);
        likeCountText = (TextView) findView(IdRes2.tv_like_count);
        likeLayout = (ViewGroup) findView(IdRes2.ll_like);

        // 方案列表
        materialListLayout = (LinearLayout) findView(IdRes2.ll_material_list);
        authorLayout = (LinearLayout) findView(IdRes2.ll_author);
        materialRecycler = (RecyclerView) findView(IdRes2.rv_material);
        materialRecycler.setLayoutManager(LayoutManagers.newVerticalLayoutManager(getActivityContext()));
        materialAdapter = new MaterialAdapter();
        // The author's tip list is shown without the adapter's extra fields.
        materialAdapter.setShowExtras(false);
        materialRecycler.setAdapter(materialAdapter);

        // 专家推荐区
        expertSectionLayout = (LinearLayout) findView(IdRes2.ll_expert_section);
        expertMoreLayout = (LinearLayout) findView(IdRes2.ll_expert_more);
        expertRecycler = (RecyclerView) findView(IdRes2.rv_expert);
        expertRecycler.setLayoutManager(LayoutManagers.newSmoothHorizontalLayoutManager(getActivityContext()));
        // The adapter starts with the empty hotExperts list; the ranking observer replaces its
        // data.
        hotExpertAdapter = new MaterialDetailHotExpertAdapter(hotExperts);
        expertRecycler.setAdapter(hotExpertAdapter);

        // 底部区域
        followHintLayout = (LinearLayout) findView(IdRes2.ll_follow_hint);
        followButton = (TextView) findView(IdRes2.tv_follow);
        payHintLayout = (ViewGroup) findView(IdRes2.ll_pay_hint);
        balanceText = (TextView) findView(IdRes2.tv_balance);
        buyButton = (TextView) findView(IdRes2.tv_buy);
        loggedInLayout = (RelativeLayout) findView(IdRes2.rl_logged_in);
        priceLabelText = (TextView) findView(IdRes2.tv_price_label);
        priceIcon = (ImageView) findView(IdRes2.iv_price);
        thirdPayIcon = (ImageView) findView(IdRes2.iv_third_pay);
        unlockedLayout = (LinearLayout) findView(IdRes2.ll_unlocked);
        thirdPayBadge = (ImageView) findView(IdRes2.iv_third_pay_badge);
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    public void onBackPressed() {
        // finish() is requested first and the default back handling then runs.
        closePage();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so onTick and onFinish stop touching the destroyed screen's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only a finishing screen notifies the caller, passing the floating window's muted and
        // playing state, or false for both when no window is showing.
        if (isFinishing()) {
            if (FloatWindowManager.getInstance().isShowing()) {
                boolean isMuted = FloatWindowManager.getInstance().isMuted();
                boolean isPlaying = FloatWindowManager.getInstance().isPlaying();

                // 通知关闭视频，并传递悬浮窗状态
                LiveEventBus.get("MATERIAL_LIVE_CLOSE_VIDEO" + fromActivityCode).post(new FloatWindowEvent(isMuted, isPlaying));
            } else {
                LiveEventBus.get("MATERIAL_LIVE_CLOSE_VIDEO" + fromActivityCode).post(new FloatWindowEvent(false, false));
            }
        }
    }

}
