/*
 * Shows an anchored menu for a community post with two moderator actions, blocking the author and
 * deleting the post, each continued through a selection dialog and then a repository call.
 * showMenu stores the target bean and dims the activity window. The block path runs
 * showBlockDialog, then loadBlockStatus, then either showBlockTip when the user is already banned
 * or submitBlock; the delete path runs showDeleteDialog, then submitDelete. The dialog listeners
 * store the chosen index in blockSelectedIndex or selectedIndex, and the submit methods later read
 * that index from the option list rebuilt when the dialog opened, so a submit must follow its own
 * dialog. Outcomes are shown as toasts, and a successful delete also posts the post id on the
 * event bus.
 */
package app.community.popup;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.LifecycleOwner;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.data.SelectData;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockBean;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockPop;
import com.fenlelia.vip.hxty1.ui.community.view.ALP;
import com.fenlelia.vip.hxty1.widget.CommunityPostBlockDialog;
import com.fenlelia.vip.hxty1.widget.CommunityPostBlockTipDialog;
import com.fenlelia.vip.hxty1.widget.CommunityPostDeleteDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.callback2.CommunityRepository;
import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.util.DateUtils;
import app.util.ScreenUtils;

import toast.ToastUtils;

import org.json.JSONObject;

/**
 * 社区模块：帖子 PopupWindow
 */

public class CommunityPostMenu {
    /**
     * Context for inflating the menu, building dialogs and reading the fallback error string
     * inside network callbacks.
     */
    private Activity activity;
    private LifecycleOwner lifecycleOwner;
    private CommunityPostDeleteDialog deleteDialog;
    private CommunityPostBlockDialog blockDialog;
    private List<SelectData> deleteOptions;
    private List<SelectData> blockOptions;
    /**
     * Used by the delete flow. Its listener sets it just before use, and it indexes the delete
     * option list.
     */
    private int selectedIndex;
    /**
     * Index into blockOptions confirmed in the block dialog.
     */
    private int blockSelectedIndex;
    /**
     * Performs the ban-status lookup, ban submission and post deletion.
     */
    private CommunityRepository communityRepository = new CommunityRepository();
    private boolean busy = false;
    /**
     * Starts as an empty bean until showMenu or setBlockBean replaces it. It supplies the user id
     * and post id, and submitBlock writes the chosen day count and ban type into it before
     * sending.
     */
    private CommunityBlockBean blockBean = new CommunityBlockBean();

    public CommunityPostMenu(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Used with 0.6 to dim the window while the menu is open and with 1 to restore it on dismiss;
     * any failure while touching the window is only logged.
     */
    private void setWindowAlpha(Activity activity, float alpha) {
        try {
            android.view.WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 检查用户是否已被封禁
    private void loadBlockStatus(LifecycleOwner lifecycleOwner) {
        // Looks up the target user's ban state first. If the result reports isBanned == 1, the
        // existing ban is shown instead of sending a new one; any other value goes on to
        // submitBlock with the previously stored blockSelectedIndex.
        communityRepository.fetchBlockPopup(blockBean.getUserId(), new OwnerResultCallback<CommunityBlockPop>(lifecycleOwner) {
            @Override
            public void onSuccess(CommunityBlockPop pop) {
                if (pop != null) {
                    if (1 == pop.getIsBanned()) {
                        if (activity != null) {
                            showBlockTip(activity, pop);
                        }
                    } else {
                        if (lifecycleOwner != null) {
                            submitBlock(lifecycleOwner);
                        }
                    }
                } else {
                    // A null result is routed through onFailed with an empty message, so the user
                    // still sees the generic failure toast.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Server messages are shown as-is, and an empty one is replaced by the generic
                // request_failed text.
                if (TextUtils.isEmpty(msg)) {
                    msg = activity.getString(StringRes2.request_failed);
                }
                ToastUtils.show(msg);
            }
        });
    }

    // 提交拉黑
    private void submitBlock(LifecycleOwner lifecycleOwner) {
        if (blockBean != null) {
            // The day count sent is the option's display text in both branches; only the option
            // whose text equals 永久 is sent with banned type "1", every other option with "0".
            if ("永久".equals(blockOptions.get(blockSelectedIndex).text)) {
                blockBean.setDayNum(blockOptions.get(blockSelectedIndex).text);
                blockBean.setBannedType("1");
            } else {
                blockBean.setDayNum(blockOptions.get(blockSelectedIndex).text);
                blockBean.setBannedType("0");
            }
            // Success needs both code 200 and a true data flag in the JSON body; otherwise the
            // server's msg, or the generic text when it is empty, is toasted.
            communityRepository.banUser(blockBean, new OwnerResultCallback<String>(lifecycleOwner) {
                @Override
                public void onSuccess(String data) {
                    try {
                        // An empty response body produces no toast at all, neither success nor
                        // failure.
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsonObject = new JSONObject(data);
                            if (200 == jsonObject.optInt("code") && jsonObject.optBoolean("data")) {
                                ToastUtils.show(ResourceUtils.getString(StringRes2.block_user_success));
                            } else {
                                onFailed(-1, jsonObject.optString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailed(-1, "");
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (TextUtils.isEmpty(msg)) {
                        msg = activity.getString(StringRes2.request_failed);
                    }
                    ToastUtils.show(msg);
                }
            });
        }
    }

    // 提交删帖
    private void submitDelete(LifecycleOwner lifecycleOwner) {
        if (blockBean != null) {
            // Sends the post id, the chosen reason text, and the reason's 1-based position; for
            // example, picking the third reason (index 2) sends "3".
            communityRepository.deletePost(blockBean.getPostId(), deleteOptions.get(selectedIndex).text, String.valueOf(selectedIndex + 1), new OwnerResultCallback<String>(lifecycleOwner) {
                @Override
                public void onSuccess(String data) {
                    try {
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsonObject = new JSONObject(data);
                            if (200 == jsonObject.optInt("code")) {
                                ToastUtils.show(ResourceUtils.getString(StringRes2.delete_post_success));
                                // Broadcasts the deleted post's id so observers of this key can
                                // react to the removal.
                                LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).post(blockBean.getPostId());
                            } else {
                                onFailed(-1, jsonObject.optString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailed(-1, "");
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (TextUtils.isEmpty(msg)) {
                        msg = activity.getString(StringRes2.request_failed);
                    }
                    ToastUtils.show(msg);
                }
            });
        }
    }

    /**
     * Returns the time left until the given date as days, hours and minutes, leaving out zero
     * units. For example, 95,400,000 ms left gives day 1, hour 2 and minutes 30, so "1天2小时30分钟".
     * When the date has passed or less than a minute remains, the result is an empty string; when
     * the date cannot be parsed, the input string is returned unchanged.
     */
    private String formatRemainingTime(String date) {
        Date nowDate = new Date();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatting and re-parsing the current time drops its milliseconds, so both instants
            // are compared at whole-second precision.
            long now = format.parse(format.format(nowDate)).getTime();
            long due = format.parse(date).getTime();
            long time = (due - now);
            int day = (int) (time / (24 * 60 * 60 * 1000));
            int hour = (int) (time % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            int MINUTE = 60 * 1000;
            // Minutes are what is left after removing whole days and whole hours, integer-divided
            // by 60,000 ms.
            int minutes = (int) (time % (24 * 60 * 60 * 1000)
                    % (60 * 60 * 1000)) / MINUTE;
            StringBuilder sb = new StringBuilder();
            if (day > 0) {
                sb.append("" + day);
                sb.append("天");
            }
            if (hour > 0) {
                sb.append("" + hour);
                sb.append("小时");
            }
            if (minutes > 0) {
                sb.append("" + minutes);
                sb.append("分钟");
            }
            return sb.toString();
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Builds the four texts for the ban tip dialog: the nickname with an "@" prefix, the ban start
     * time cut to minute precision between a prefix and a suffix, the day count between a prefix
     * and a suffix, and the remaining time after a prefix.
     */
    private void showBlockTip(Activity activity, CommunityBlockPop pop) {
        String nickName = "@" + pop.getNickname();
        String pre = ResourceUtils.getString(StringRes2.banned_at_prefix);
        String info;
        try {
            info = pre + DateUtils.formatMillis(DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", pop.getBannedTime()), "yyyy-MM-dd HH:mm") + ResourceUtils.getString(StringRes2.banned_at_suffix);
        } catch (Exception e) {
            e.printStackTrace();
            // When the ban time cannot be parsed or reformatted, the raw server string is shown
            // instead.
            info = pre + pop.getBannedTime() + ResourceUtils.getString(StringRes2.banned_at_suffix);
        }
        String type = ResourceUtils.getString(StringRes2.banned_days_prefix) + pop.getDayNum() + ResourceUtils.getString(StringRes2.banned_days_suffix);
        String tipPre = ResourceUtils.getString(StringRes2.banned_remaining_prefix);
        String remain = formatRemainingTime(pop.getRemoveBannedTime());
        String tip = tipPre + remain;
        SpannableString spannableString = new SpannableString(tip);
        // Only the prefix is coloured.
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(ColorIds.color_333333)), 0, tipPre.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CommunityPostBlockTipDialog blockTipDialog = new CommunityPostBlockTipDialog(activity, nickName, info, type, spannableString);
        blockTipDialog.show();
    }

    /**
     * Replaces the target without opening the menu; showMenu overwrites it again with its own
     * argument.
     */
    public void setBlockBean(CommunityBlockBean blockBean) {
        this.blockBean = blockBean;
    }

    /**
     * Does nothing when there is no activity. Otherwise it builds a new popup on each call, and
     * the target bean must be set before either action is tapped, because both dialogs and submits
     * read it.
     */
    public void showMenu(CommunityBlockBean blockBean, View anchorView) {
        if (activity == null) return; // 如果activity为空，直接返回
        this.blockBean = blockBean;
        PopupWindow popupWindow = new PopupWindow(activity);
        View contentView = LayoutInflater.from(activity).inflate(LayoutRes2.popup_community_post_menu, null); // 使用布局资源加载视图

        // 处理拉黑点击事件
        View blockTv = contentView.findViewById(IdRes2.tv_block_user);
        blockTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the menu first fires the dismiss listener, which restores window alpha
                // before the dialog appears.
                popupWindow.dismiss();
                showBlockDialog(activity);
            }
        });

        // 处理删除点击事件
        View deleteTv = contentView.findViewById(IdRes2.tv_delete_post);
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showDeleteDialog(activity);
            }
        });

        // 设置PopupWindow消失时的监听事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f); // 恢复背景
            }
        });

        // 设置弹出窗口的内容视图和大小
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true); // 允许外部点击消失
        popupWindow.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0)); // 设置背景为透明
        ScreenUtils.getScreenWidth(activity); // 获取屏幕宽度

        // 在anchorView的下方显示PopupWindow
        PopupWindowCompat.showAsDropDown(popupWindow, anchorView, 0, 0, Gravity.RIGHT);
        // Dimming is applied only after the popup is shown, and the dismiss listener undoes it.
        setWindowAlpha(activity, 0.6f); // 设置背景透明度
    }

    /**
     * Rebuilds six block-duration options on each call, none preselected. onBlock stores the index
     * and starts the ban-status check, onTempNoBlock only closes the dialog, and onSelect closes
     * it and passes the current bean to ALP.start.
     */
    public void showBlockDialog(Activity activity) {
        blockOptions = new ArrayList<>();
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes2.block_duration_1), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes2.block_duration_2), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes2.block_duration_3), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes2.block_duration_4), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes2.block_duration_5), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes2.block_duration_6), false));
        blockDialog = new CommunityPostBlockDialog(activity, blockOptions, blockBean.getNickName());
        blockDialog.setListener(new CommunityPostBlockDialog.BlockListener() {
            @Override
            public void onBlock(int selectIndex) {
                blockDialog.dismiss();
                // Must be stored before loadBlockStatus, because submitBlock reads it later from
                // the asynchronous callback.
                blockSelectedIndex = selectIndex;
                if (lifecycleOwner != null) {
                    // With no lifecycle owner, the dialog closes and no request is sent.
                    loadBlockStatus(lifecycleOwner);
                }
            }

            @Override
            public void onTempNoBlock(int selectIndex) {
                blockDialog.dismiss();
            }

            @Override
            public void onSelect(int selectIndex) {
                blockDialog.dismiss();
                // Uses the activity given to the constructor rather than this method's argument.
                ALP.start(CommunityPostMenu.this.activity, blockBean);
            }
        });
        blockDialog.show();
    }

    /**
     * Rebuilds five delete reasons on each call. Confirming stores the chosen index and then
     * submits; cancelling only closes the dialog.
     */
    public void showDeleteDialog(Activity activity) {
        deleteOptions = new ArrayList<>();
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes2.delete_reason_1), false));
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes2.delete_reason_2), false));
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes2.delete_reason_3), false));
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes2.delete_reason_4), false));
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes2.delete_reason_5), false));
        deleteDialog = new CommunityPostDeleteDialog(activity, deleteOptions);
        deleteDialog.setOnDeleteSelectListener(new CommunityPostDeleteDialog.OnDeleteSelectListener() {
            @Override
            public void onConfirm(int selectIndex) {
                deleteDialog.dismiss();
                // submitDelete reads both the reason text and the 1-based reason number from this
                // index.
                selectedIndex = selectIndex;
                if (lifecycleOwner != null) {
                    submitDelete(lifecycleOwner);
                }
            }

            @Override
            public void onCancel(int selectIndex) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }
}
