/*
 * Bottom bar of a news detail screen, with a comment input, collect and share buttons and a
 * comments-list entry. Callers push state through setNewsInfo or setNewsInfoWithReply,
 * setShareSdkParamBean and the listener setters; the click handlers read these fields when the
 * click happens, so later updates affect the next click. setWriteComment and setVisibilityMode
 * then set the input hint and which entries show. auditStatus equal to 1 is the only value that
 * forwards comment taps to the input listener; otherwise replyStatus picks a toast.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.ui.home.bean.CollectBottomBean;

import app.click.DebouncedClickListener;
import helper.LoginHelper;
import app.resources.DrawableRes2;
import resources.IdRes;
import resources.LayoutRes;
import share.ShareParams;
import toast.ToastUtils;

/**
 * 底部跟帖、收藏、转发视图
 */
public class NewsDetailBottomLayout extends LinearLayout {

    /**
     * Each listener may be null; every click handler checks before calling it.
     */
    private OnCollectClickListener collectListener;
    private OnCommentSubmitListener inputListener;
    private OnShareClickListener shareListener;
    private OnShowCommentsClickListener showCommentsListener;

    private String newsId;
    private String newsUrl;
    private boolean writable;
    private String replyHint = "";
    private AppCompatActivity activity;
    private ImageView writeIcon;
    private TextView commentInput;
    private RelativeLayout collectContainer;
    private ImageView collectIcon;
    private RelativeLayout shareContainer;
    private ShareParams shareParamBean;
    private View commentsEntry;
    /**
     * getType returns Integer.MIN_VALUE until setType is called; nothing else in this class reads
     * type.
     */
    private int type = Integer.MIN_VALUE;
    private int auditStatus;
    /**
     * Only setNewsInfo changes this value; setNewsInfoWithReply leaves it at its last value, 0 by
     * default.
     */
    private int replyStatus = 0;

    /**
     * The cast requires the context to be an AppCompatActivity, or it throws ClassCastException.
     * The activity is used to open login and the share dialog.
     */
    public NewsDetailBottomLayout(Context context) {
        super(context);
        activity = (AppCompatActivity) context;
        initViews();
    }


    public NewsDetailBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (AppCompatActivity) context;
        initViews();
    }

    /**
     * The layout is inflated with attachToRoot false and then added, so root becomes the only
     * child of this vertical LinearLayout.
     */
    private void initViews() {
        setOrientation(VERTICAL);
        removeAllViews();
        View root = LayoutInflater.from(getContext())
                .inflate(LayoutRes.news_detail_bottom_layout, this, false);
        addView(root);

        writeIcon = root.findViewById(IdRes.write_icon);
        commentInput = root.findViewById(IdRes.comment_input);
        collectContainer = root.findViewById(IdRes.collect_container);
        collectIcon = root.findViewById(IdRes.collect_icon);
        shareContainer = root.findViewById(IdRes.share_container);
        commentsEntry = root.findViewById(IdRes.comments_entry);

        // Checks run in this order: a disabled bar ignores the tap; with no logged-in user, login
        // opens and nothing else runs; auditStatus 1 forwards to the input listener; the toasts
        // below only fire when auditStatus is not 1. Example: auditStatus 0 and replyStatus 2
        // shows the blocked-reply toast and skips the listener, while replyStatus 3 with
        // auditStatus 0 does nothing.
        commentInput.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!isEnabled()) return;

                if (UserSession.getUserInfo() == null ) {
                    LoginHelper.toLogin(activity);
                    return;
                }
                if (1 == auditStatus) {
                    if (null != inputListener) {
                        inputListener.onCommentSubmit(newsId, newsUrl, replyHint);
                    }
                }
                if (0 == replyStatus) {
                    if (1 != auditStatus) {
                        ToastUtils.show("该资讯不可~");
                    }
                } else if (1 == replyStatus || 2 == replyStatus) {
                    if (1 != auditStatus) {
                        ToastUtils.show("您已被禁止回复");
                    }
                }
            }
        });
        // Collect state is not toggled here; the listener must change it and update the icon
        // through setCollectInfo.
        collectContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!isEnabled()) return;

                if (null != collectListener) {
                    collectListener.onCollectClick(v);
                }
            }
        });
        shareContainer.setOnClickListener(this::onShareClick);
        commentsEntry.setOnClickListener(this::onShowCommentsClick);
    }

    /**
     * Share needs shareParamBean; without it the tap is ignored even when shareListener is set.
     * With the params present, a listener replaces the built-in share dialog.
     */
    private void onShareClick(View v) {
        if (!isEnabled()) return;

        if (null != shareParamBean) {
            if (null != shareListener) {
                shareListener.onShareClick(v);
            } else {
                LoginHelper.showShareDialog(v, activity, shareParamBean);
            }
        }
    }

    /**
     * Unlike the other entries, this handler does not check isEnabled.
     */
    private void onShowCommentsClick(View v) {
        if (null != showCommentsListener) {
            showCommentsListener.onShowComments();
        }
    }

    private void hideCommentsEntry() {
        if (null != commentsEntry) commentsEntry.setVisibility(GONE);
    }

    private void showAllEntries() {
        if (collectContainer != null) {
            collectContainer.setVisibility(View.VISIBLE);
        }
        if (shareContainer != null) {
            shareContainer.setVisibility(View.VISIBLE);
        }
        if (commentInput != null) {
            commentInput.setVisibility(View.VISIBLE);
        }
        if (null != commentsEntry) {
            commentsEntry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mode 1 hides collect and share and makes the input visible; commentsEntry keeps its current
     * visibility.
     */
    private void hideCollectAndShare() {
        if (collectContainer != null) {
            collectContainer.setVisibility(View.GONE);
        }
        if (shareContainer != null) {
            shareContainer.setVisibility(View.GONE);
        }
        if (commentInput != null) {
            commentInput.setVisibility(View.VISIBLE);
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Looks up collect_icon inside the view passed in, which need not be this bar, and does not
     * touch this bar's own collectIcon.
     */
    public void updateCollectIcon(View bottomView, CollectBottomBean bean) {
        ImageView ivCollect = bottomView.findViewById(IdRes.collect_icon);
        ivCollect.setImageResource(bean.isCollect() ? DrawableRes2.ic_collected: DrawableRes2.ic_uncollected);
    }

    public void setNewsInfo(int status, String newsId, String newsUrl, int replyStatus) {
        auditStatus = status;
        this.newsId = newsId;
        this.newsUrl = newsUrl;
        this.replyStatus = replyStatus;
    }

    /**
     * Does not change replyStatus, so the click toasts and setWriteComment still use the value
     * last given to setNewsInfo. The stored replyHint is passed to the input listener on the next
     * tap.
     */
    public void setNewsInfoWithReply(int status, String newsId, String newsUrl, boolean canReply, String replyHint) {
        auditStatus = status;
        this.newsId = newsId;
        this.newsUrl = newsUrl;
        this.writable = canReply;
        this.replyHint = replyHint;
    }

    /**
     * Updates only the icon; the collected state is not kept in this class.
     */
    public void setCollectInfo(@NonNull CollectBottomBean bean) {
        collectIcon.setImageResource(bean.isCollect() ? DrawableRes2.ic_collected: DrawableRes2.ic_uncollected);
    }

    public void setOnCollectClickListener(OnCollectClickListener listener) {
        collectListener = listener;
    }

    public void setOnInputListener(OnCommentSubmitListener listener) {
        inputListener = listener;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        shareListener = listener;
    }

    public void setOnShowCommentsClickListener(OnShowCommentsClickListener listener) {
        showCommentsListener = listener;
    }

    public void setShareSdkParamBean(ShareParams shareParamBean) {
        this.shareParamBean = shareParamBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 根据审核状态和回复状态设置输入框提示
     */
    public void setWriteComment(boolean canComment) {
        // The hint depends on replyStatus first, then auditStatus, then canComment. Examples:
        // replyStatus 0, auditStatus 1 and canComment false gives "我要写~"; replyStatus 1 with
        // auditStatus 0 gives the blocked-reply hint; any replyStatus outside 0 to 2 keeps the
        // default hint. An exception, such as from a missing child view, is printed and swallowed,
        // so the hint stays unchanged.
        try {
            writeIcon.setVisibility(View.VISIBLE);
            String hint = "我也来说几句";
            if (0 == replyStatus) {
                if (1 != auditStatus) {
                    hint = "该资讯不可~！";
                } else {
                    hint =  canComment ? "我也来说几句" : "我要写~";
                }
            } else if (1 == replyStatus || 2 == replyStatus) {
                if (1 != auditStatus) {
                    hint = "您已被禁止回复！";
                } else {
                    hint =  canComment ? "我也来说几句" : "我要写~";
                }
            }
            commentInput.setHint(hint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 1: 隐藏收藏和分享；2: 隐藏评论列表入口；其他: 全部显示
     * @param mode 显示模式
     */
    public void setVisibilityMode(int mode) {
        // Each mode changes only its own entries, so switching from mode 1 to mode 2 leaves
        // collect and share hidden; only the default branch makes every entry visible again.
        if (1 == mode) {
            hideCollectAndShare();
        } else if (2 == mode) {
            hideCommentsEntry();
        } else {
            showAllEntries();
        }
    }

    public interface OnCollectClickListener {
        void onCollectClick(View v);
    }

    /**
     * Receives the id and url stored by the setNewsInfo methods, plus replyHint, which stays ""
     * unless setNewsInfoWithReply sets it.
     */
    public interface OnCommentSubmitListener {
        void onCommentSubmit(String newsId, String newsUrl, String replyHint);
    }

    public interface OnShareClickListener {
        void onShareClick(View v);
    }

    public interface OnShowCommentsClickListener {
        void onShowComments();
    }
}
