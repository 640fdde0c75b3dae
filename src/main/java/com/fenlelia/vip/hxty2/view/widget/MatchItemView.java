/*
 * Shows one match as a row: the times, competition, team names and logos, the score or "VS", and a
 * state label, all filled from a MatchItemBean by setMatchItemDetail. The layout is inflated once
 * in the constructor, and its child views are kept in fields. The open button and the jump area
 * pass debounced clicks to optional listeners. Those listeners are read when a click happens, so
 * they can be set or changed at any time. The view also returns its own LifecycleRegistry through
 * getLifecycle.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.click.DebouncedClickListener;

import res.R;

import app.util.ImageLoader;

import com.fenlelia.vip.hxty2.model.entity.MatchItemBean;

import text.TextFormatter;

import density.DensityUtil;

/**
 * setMatchItemDetail can be called again to rebind the row to another bean, because each branch
 * sets the visibility, text, colour, margin and background it controls.
 */
public class MatchItemView extends RelativeLayout implements LifecycleOwner {

    //跳转
    private View jumpView;
    //左侧时间文字
    private TextView leftTimeText;
    //右侧时间文字
    private TextView rightTimeText;
    //赛事名称
    private TextView matchNameText;
    //主场队名字
    private TextView hostTeamNameText;
    //客场队名字
    private TextView guestTeamNameText;
    //主队头像
    private ImageView hostLogoView;
    //客队头像
    private ImageView guestLogoView;
    //比分
    private TextView scoreText;
    //seekbar 读条
    private TextView readTimeText;
    //点击展开按钮
    private View clickOpenView;
    //上下文对象
    private Context context;
    //生命周期注册器
    private LifecycleRegistry lifecycleRegistry;

    //点击展开事件更新
    private OnClickOpenListener openListener;
    /**
     * While this is null, jump clicks are ignored.
     */
    private OnJumpClickListener jumpListener;

    /**
     * 点击展开事件更新
     */
    public void setOnClickOpenListener(OnClickOpenListener openListener) {
        this.openListener = openListener;
    }

    public void setOnJumpClickListener(OnJumpClickListener jumpListener) {
        this.jumpListener = jumpListener;
    }

    public MatchItemView(Context context) {
        this(context, null);
    }

    public MatchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The registry is created with this view as its owner, and getLifecycle returns it.
        lifecycleRegistry = new LifecycleRegistry(this);
        initViews();

    }

    private void initViews() {
        // Clears any existing children first, so the row holds only the inflated layout.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View detailView = inflater.inflate(R.layout.item_match_item_view, this, false);
        addView(detailView);

        jumpView = detailView.findViewById(R.id.id_jump_view);
        leftTimeText = detailView.findViewById(R.id.id_left_time_text);
        rightTimeText = detailView.findViewById(R.id.id_right_time_text);
        matchNameText = detailView.findViewById(R.id.id_math_name_text);
        hostTeamNameText = detailView.findViewById(R.id.id_host_team_name_text);
        guestTeamNameText = detailView.findViewById(R.id.id_guest_team_name_text);
        hostLogoView = detailView.findViewById(R.id.host_logo_view);
        guestLogoView = detailView.findViewById(R.id.guest_logo_view);
        scoreText = detailView.findViewById(R.id.id_score_text);
        readTimeText = detailView.findViewById(R.id.id_seekbar_text);
        clickOpenView = detailView.findViewById(R.id.seekbar_open);

        // The listener fields are read at click time, so listeners set after construction still
        // take effect.
        clickOpenView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != openListener) {
                    openListener.onClickOpen();
                }
            }
        });

        jumpView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != jumpListener) {
                    jumpListener.onJumpClick();
                }
            }
        });

    }

    /**
     * Only states 2 and 3 set text and colour; any other value leaves the label as it was, and
     * setMatchItemDetail hides the label in that case.
     */
    private void setReadTimeText(int state) {
        if (null != readTimeText) {
            if (2 == state) {
                readTimeText.setText(context.getResources().getString(R.string.text121));
                readTimeText.setTextColor(context.getResources().getColor(R.color.color_ff6b00));
            } else if (3 == state) {
                readTimeText.setText(context.getResources().getString(R.string.text116));
                readTimeText.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    //ItemBean set
    public void setMatchItemDetail(MatchItemBean matchItemBean) {
        // The left time, competition and team names go through TextFormatter.format; the right
        // time is shown as is, only when non-empty, and otherwise set to GONE.
        leftTimeText.setText(TextFormatter.format(matchItemBean.getLeftTime()));
        String rightTime = matchItemBean.getRightTime();
        if (!TextUtils.isEmpty(rightTime)) {//存在显示
            rightTimeText.setVisibility(View.VISIBLE);
            rightTimeText.setText(rightTime);
        } else {
            rightTimeText.setVisibility(View.GONE);
        }
        matchNameText.setText(TextFormatter.format(matchItemBean.getMatchName()));
        hostTeamNameText.setText(TextFormatter.format(matchItemBean.getHostTeamName()));
        guestTeamNameText.setText(TextFormatter.format(matchItemBean.getGuestTeamName()));
        ImageLoader.displayMdp(context, matchItemBean.getHostTeamLogoUrl(), hostLogoView);
        ImageLoader.displayMdp(context, matchItemBean.getGuestTeamLogoUrl(), guestLogoView);
        String strHostScore = matchItemBean.getHostScore();//主队得分
        String strGuestScore = matchItemBean.getGuestScore();//客队得分
        //存在比分且已结束比赛
        if (!TextUtils.isEmpty(strHostScore) && !TextUtils.isEmpty(strGuestScore) && matchItemBean.isFinishMatch()) {
            // The score shows as host-guest, for example "2-1", only when both scores are
            // non-empty and the match is finished; otherwise the row shows VS in color_1e1e1e.
            scoreText.setText(strHostScore + "-" + strGuestScore);
            scoreText.setTextColor(context.getResources().getColor(R.color.color_f76e00));
        } else {//显示VS
            scoreText.setText("VS");
            scoreText.setTextColor(context.getResources().getColor(R.color.color_1e1e1e));
        }
        // The right-time label's params are changed in place; the right margin depends on the open
        // button and on detail mode.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) rightTimeText.getLayoutParams();
        //是否显示右侧展开按钮
        if (matchItemBean.isShowRightSmall()) {
            // The right margin is 45 dp whenever the open button is shown or the bean is in detail
            // mode, and 8 dp only for a list row without the button.
            clickOpenView.setVisibility(View.VISIBLE);
            layoutParams.rightMargin = DensityUtil.dp2px(45.0F);
        } else {
            clickOpenView.setVisibility(View.GONE);
            if (!matchItemBean.isDetail()) {
                layoutParams.rightMargin = DensityUtil.dp2px(8.0F);
            } else {
                layoutParams.rightMargin = DensityUtil.dp2px(45.0F);
            }

        }
        // Detail mode also swaps the right-time label's background.
        if (matchItemBean.isDetail()) {
            rightTimeText.setBackgroundResource(R.drawable.icon_bg_common_right_02);//详情
        } else {
            rightTimeText.setBackgroundResource(R.drawable.btn_bg_item_right);//列表
        }

        int state = matchItemBean.getState();
        // States 2 and 3 show the label: state 2 gives text121 in color_ff6b00, and state 3 gives
        // text116 in color_999999.
        if (2 == state || 3 == state) {
            readTimeText.setVisibility(View.VISIBLE);
            setReadTimeText(state);
        } else {
            readTimeText.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转按钮点击事件
     */
    public interface OnJumpClickListener {
        void onJumpClick();
    }

    /**
     * 展开点击事件
     */
    public interface OnClickOpenListener {
        void onClickOpen();
    }
}
