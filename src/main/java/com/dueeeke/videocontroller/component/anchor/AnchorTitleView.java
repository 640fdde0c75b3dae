/*
 * Builds the title bar of an anchor player controller: it inflates a layout holding the anchor
 * icon, name, follow toggle, more and share buttons, and a marquee title, then reacts to
 * controller callbacks. The attached ControlWrapper is read by setText and onPlayerStateChanged to
 * decide whether to truncate the title and whether to show the bar, so attach should run before
 * those calls. Tapping the anchor icon expands the follow area and name, and following collapses
 * them again through that same click handler. Callers reach the child views through the getters to
 * add their own handlers.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.widget.MarqueeTextView;
import com.dueeeke.videocontroller.constant.PlayerConstant;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

import res.DimenRes;
import res.IdRes;
import res.LayoutRes;

public class AnchorTitleView extends FrameLayout implements IControlComponent {

    /**
     * Kept non-null: setTitle turns null into an empty string, so setText can call length()
     * without a check.
     */
    private String title = "";
    private ControlWrapper mControlWrapper;
    private View.OnClickListener listener;

    private TextView tvName;
    private ImageView ivAnchor;
    private ImageView ivFollow;
    private TextView tvFollow;
    private SelectLinearLayout layoutFollow;
    private ImageView ivMore;
    private ImageView ivShareScreen;
    private ImageView back;
    private MarqueeTextView mTitle;
    private RelativeLayout mTitleContainer;
    private ViewGroup layoutCenter;
    private ViewGroup layoutLandscape;
    public AnchorTitleView(@NonNull Context context) {
        super(context);
        init();
    }

    public AnchorTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnchorTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Starts hidden; show, onPlayStateChanged, onPlayerStateChanged or onLockStateChanged make
        // it visible.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.dkplayer_layout_anchor_player_controller_title, this, true);
        mTitleContainer = findViewById(IdRes.title_container);
        layoutCenter = findViewById(IdRes.layout_center);
        layoutLandscape = findViewById(IdRes.ll_landscape_bottom);

        tvName = findViewById(IdRes.anchor_name);
        ivAnchor = findViewById(IdRes.anchor_icon);
        ivFollow = findViewById(IdRes.follow_icon);
        tvFollow = findViewById(IdRes.follow_text);
        layoutFollow = findViewById(IdRes.layout_follow);
        // On selection the text switches and the follow icon hides, then a simulated tap on the
        // anchor icon runs its handler; because layoutFollow is now selected, that tap collapses
        // the follow area and name when they are showing. On deselection only the text and icon
        // are restored.
        layoutFollow.setListener(new SelectLinearLayout.onSeclectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                if(isSelected){
                    tvFollow.setText(PlayerConstant.Had_Attention);
                    ivFollow.setVisibility(View.GONE);
                    ivAnchor.performClick();
                }else{
                    tvFollow.setText(PlayerConstant.Attention);
                    ivFollow.setVisibility(View.VISIBLE);
                }
            }
        });
        // Puts the toggle in the unfollowed state before any user input.
        layoutFollow.setSelected(false);
        layoutLandscape.setVisibility(View.GONE);

        ivMore = findViewById(IdRes.iv_more);
        ivShareScreen = findViewById(IdRes.iv_share_screen);
        back = findViewById(IdRes.back);
        back.setVisibility(View.INVISIBLE);
        mTitle = findViewById(IdRes.title);

        ivAnchor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read before branching so both branches test the visibility from before this tap.
                int state = layoutFollow.getVisibility();
                if(layoutFollow.isSelected()){
                    //已关注：点击切换展开/收起
                    if(state!=VISIBLE ){
                        layoutFollow.setVisibility(View.VISIBLE);
                        tvName.setVisibility(View.VISIBLE);
                    }else{
                        layoutFollow.setVisibility(View.GONE);
                        tvName.setVisibility(View.GONE);
                    }
                }else{
                    //未关注：点击只展开
                    if(state!=VISIBLE ){
                        layoutFollow.setVisibility(View.VISIBLE);
                        tvName.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Outside full screen a title longer than 10 characters is cut to its first 10 plus "...", so
     * a 12-character title becomes 13 characters; in full screen, or for titles of 10 characters
     * or fewer, the whole title is shown. Any exception here, including when no ControlWrapper is
     * attached yet, is swallowed and leaves the previous text.
     */
    private void setText() {
        try {
            String content = "";
            if (title.length() > 10 && !mControlWrapper.isFullScreen()) {
                content = title.substring(0, 10) + "...";
                mTitle.setText(content);
            } else {
                mTitle.setText(title);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {
        // Only a change from GONE starts the animation, so repeated calls while visible do
        // nothing.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void hide(Animation anim) {
        // Hides only when an animation is supplied; a null animation leaves the bar as it is.
        if (getVisibility() == VISIBLE && anim != null) {
            setVisibility(GONE);
            startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States 0 and 8 hide the bar, states -1, 1, 2, 3 and 5 show it, and any other state
        // leaves visibility unchanged.
        switch (playState) {
            case 0:
            case 8:
                setVisibility(GONE);
                break;
            case -1:
            case 1:
            case 2:
            case 3:
            case 5:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Visibility is only forced on here, never off.
        if (mControlWrapper.isShowing()) {
            setVisibility(VISIBLE);
        }

        // State 11 swaps the more button for the landscape bottom row and centre area; every other
        // state restores the more button and hides both.
        if (playerState == 11) {
            //显示横屏布局
            ivMore.setVisibility(View.GONE);
            mTitle.setNeedFocus(true);
            layoutLandscape.setVisibility(View.VISIBLE);
            layoutCenter.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.VISIBLE);
            mTitle.setNeedFocus(true);
            mTitle.setEllipsize(TextUtils.TruncateAt.END);
            layoutLandscape.setVisibility(View.GONE);
            layoutCenter.setVisibility(View.GONE);
        }
        // Re-run because the full-screen flag that controls truncation may have changed with the
        // player state.
        setText();
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void adjustView(int orientation, int val) {
        // Orientation 1 removes the side padding, 0 and 8 add dp_26 on the left and right, and any
        // other value keeps the current padding.
        if (orientation == 1) {
            //竖屏全屏
            mTitleContainer.setPadding(0, 0, 0, 0);
        } else if(orientation == 0 || orientation == 8){
            //横屏全屏
            int padding = (int) getResources().getDimension(DimenRes.dp_26);
            mTitleContainer.setPadding(padding,0,padding,0);
        }
    }

    /**
     * These getters return the inflated children so outside code can attach handlers; this class
     * itself sets a click handler only on the anchor icon.
     */
    public ImageView getIvAnchor(){
        return ivAnchor;
    }

    public ImageView getShareSreenView(){
        return ivShareScreen;
    }

    public TextView getAnchorNameView(){
        return tvName;
    }

    public ImageView getMoreView(){
        return ivMore;
    }

    public View getFollowView(){
        return layoutFollow;
    }

    /**
     * The text is refreshed at once, using the same 10-character rule as setText.
     */
    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        setText();
    }

    public void setOnBackClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
