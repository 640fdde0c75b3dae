/*
 * Custom view that compares two players' values as vertical bars, with avatars, names and a title.
 * The three-argument constructor reads styled attributes, inflates the layout into itself and
 * caches every child view. It then pushes the attribute values through the same public setters
 * that callers use later. Both bar updates scale against the larger of the two values, so the
 * leader's bar gets the full height and the other gets a proportional share. Each update also
 * moves its score label to the bar top or the parent bottom, depending on how tall the bar turns
 * out. setData refreshes everything except colors from a MatchSummary.
 */
package com.fenlelia.vip.hxty.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import app.resources4.DimenRes;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.Styleable;

public class BestPlayerView extends LinearLayout {
    //头像，使用占位图占位
    private ImageView hostAvatar,guestAvatar;
    //比分条
    private View hostBar,guestBar;
    private TextView hostNameView,guestNameView,titleView;
    private TextView hostScoreView,guestScoreView;
    //防止过小，设置了最小的高度，高度小与这个值，分数则放在比分条的底部，否则放在头部
    private int minBarHeight = (int) getResources().getDimension(DimenRes.dp_20);

    /**
     * Cached from the inflated bars and reused by every update, so height and width changes land
     * on the same params objects.
     */
    private RelativeLayout.LayoutParams guestBarParams;
    private RelativeLayout.LayoutParams hostBarParams;


    public BestPlayerView(Context context) {
        this(context,null);
    }

    public BestPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BestPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes missing from XML fall back to the defaults given in applyAttributes. The
        // array is recycled right after that call, so nothing may keep a reference to it.
        TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, Styleable.BestPlayerView, defStyleAttr, 0);
        applyAttributes(array);
        array.recycle();
    }

    private void applyAttributes(TypedArray array) {

        // Default colors apply when the attribute is absent. Avatars default to the placeholder
        // drawable and values default to 0.
        int hostColor = array.getColor(Styleable.BestPlayerView_bpv_host_color, 0xFF647AEF);
        int hostData = array.getInt(Styleable.BestPlayerView_bpv_host_value, 0);
        int hostAvatar = array.getResourceId(Styleable.BestPlayerView_bpv_host_player_avatar, DrawableIds.ic_user_default);
        int guestColor = array.getColor(Styleable.BestPlayerView_bpv_guest_color, 0xFFFF4343);
        int guestData = array.getInt(Styleable.BestPlayerView_bpv_guest_value, 0);
        int guestAvatar = array.getResourceId(Styleable.BestPlayerView_bpv_guest_player_avatar, DrawableIds.ic_user_default);
        int titleColor = array.getColor(Styleable.BestPlayerView_bpv_title_color, 0xFF956A6A);
        String title = array.getString(Styleable.BestPlayerView_bpv_title);
        String hostName = array.getString(Styleable.BestPlayerView_bpv_player_host_name);
        String guestName = array.getString(Styleable.BestPlayerView_bpv_player_guest_name);

        // The larger value becomes the scale for both bars. With both values at 0, the updates
        // return early and the bars keep their layout sizes.
        int maxData = hostData > guestData ? hostData : guestData;

        //布局
        LayoutInflater.from(getContext()).inflate(LayoutRes2.view_best_player,this);
        hostBar = findViewById(IdRes2.best_player_host_bar);
        hostScoreView = findViewById(IdRes2.best_player_host_score);
        this.hostAvatar = findViewById(IdRes2.best_player_host_avatar);
        hostNameView = findViewById(IdRes2.best_player_host_name);
        titleView = findViewById(IdRes2.best_player_title);
        guestBar = findViewById(IdRes2.best_player_guest_bar);
        guestScoreView = findViewById(IdRes2.best_player_guest_score);
        this.guestAvatar = findViewById(IdRes2.best_player_guest_avatar);
        guestNameView = findViewById(IdRes2.best_player_guest_name);

        hostBarParams = (RelativeLayout.LayoutParams) hostBar.getLayoutParams();
        guestBarParams = (RelativeLayout.LayoutParams) guestBar.getLayoutParams();


        setTitle(title);
        setTitleColor(titleColor);
        //先设置主队内容
        setHostColor(hostColor);
        updateHostBar(hostData,maxData);
        setHostPlayerAvatar(hostAvatar);
        setHostPlayerName(hostName);
        //在设置客队内容
        setGuestColor(guestColor);
        updateGuestBar(guestData,maxData);
        setGuestPlayerAvatar(guestAvatar);
        setGuestPlayerName(guestName);

    }

    public void updateGuestBar(int data,int max){
        // A zero or negative max leaves the score text and the bar untouched.
        if(max <=0){
            return;
        }
        guestScoreView.setText(data+"");
        // Height is data/max of the dp_46 dimension. Example: data 10, max 30 and dp_46 at 92 px
        // give 30 px; if minBarHeight is 40 px, the score moves to the parent bottom. The leader
        // at 92 px keeps its score aligned with the bar top.
        int height = (int) ((data*1.0f/max) * getResources().getDimension(DimenRes.dp_46));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) guestScoreView.getLayoutParams();
        if(height < minBarHeight){
            // Passing 0 removes the opposite rule, so switching between the two cases never leaves
            // both alignments set.
            params.addRule(RelativeLayout.ALIGN_TOP, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }else{
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            params.addRule(RelativeLayout.ALIGN_TOP, guestBar.getId());
        }
        guestBarParams.height = height;
        // Width is reset on every update to the dp_13 dimension.
        guestBarParams.width = (int) getResources().getDimension(DimenRes.dp_13);
        guestBar.setLayoutParams(guestBarParams);

    }

    public void updateHostBar(int data,int max){
        if(max <=0){
            return;
        }
        // Same scaling and label placement as updateGuestBar, applied to the host side.
        hostScoreView.setText(data+"");
        int height = (int) ((data*1.0f/max) * getResources().getDimension(DimenRes.dp_46));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hostScoreView.getLayoutParams();
        if(height < minBarHeight){
            params.addRule(RelativeLayout.ALIGN_TOP, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }else{
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            params.addRule(RelativeLayout.ALIGN_TOP, hostBar.getId());
        }

        hostBarParams.height = height;
        hostBarParams.width = (int) getResources().getDimension(DimenRes.dp_13);
        hostBar.setLayoutParams(hostBarParams);

    }
    /**
     * Colors are not touched here, so the bars keep whatever setHostColor and setGuestColor last
     * applied.
     */
    public void setData(MatchSummary summary){
        String hostAvatar = summary.getHostAvatar();
        String guestAvatar = summary.getGuestAvatar();
        String hostName = summary.getHostName();
        String guestName = summary.getGuestName();
        int hostScore = summary.getHostScore();
        int guestScore = summary.getGuestScore();
        // As in applyAttributes, the higher score scales both bars. A 0-0 summary updates the
        // title, names and avatars but leaves the score texts and bars as they were.
        int maxScore = hostScore > guestScore ? hostScore : guestScore;
        setTitle(summary.title);
        updateHostBar(hostScore, maxScore);
        setHostPlayerAvatar(hostAvatar);
        setHostPlayerName(hostName);
        updateGuestBar(guestScore,maxScore);
        setGuestPlayerAvatar(guestAvatar);
        setGuestPlayerName(guestName);
    }

    /**
     * Colors both the bar and its score text so that they match.
     */
    public void setGuestColor(int color){
        guestBar.setBackgroundColor(color);
        guestScoreView.setTextColor(color);
    }
    public void setGuestPlayerAvatar(int resId){
        guestAvatar.setImageResource(resId);
    }
    /**
     * Loads the URL asynchronously into the avatar, showing the default user drawable while
     * loading and if loading fails.
     */
    public void setGuestPlayerAvatar(String url){
        Glide.with(getContext())
                .load(url)
                .placeholder(DrawableIds.ic_user_default)
                .error(DrawableIds.ic_user_default)
                .into(guestAvatar);
    }
    public void setGuestPlayerName(String name){
        guestNameView.setText(name);
    }

    public void setHostColor(int color){
        hostBar.setBackgroundColor(color);
        hostScoreView.setTextColor(color);
    }
    public void setHostPlayerAvatar(int resId){
        hostAvatar.setImageResource(resId);
    }

    public void setHostPlayerAvatar(String url){

        Glide.with(getContext())
                .load(url)
                .placeholder(DrawableIds.ic_user_default)
                .error(DrawableIds.ic_user_default)
                .into(hostAvatar);
    }
    public void setHostPlayerName(String name){
        hostNameView.setText(name);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }
    public void setTitleColor(int color){
        titleView.setTextColor(color);
    }

    /**
     * Carrier for setData; the enclosing view reads its title field directly.
     */
    public static class MatchSummary{
        private String title,guestAvatar,hostName,hostAvatar,guestName;
        private int hostScore,guestScore;

        /**
         * Parameter order differs from field order (guest avatar second, host score fourth), so
         * check positions when calling.
         */
        public MatchSummary(String title, String guestAvatar, String hostName, int hostScore, String hostAvatar, String guestName, int guestScore) {
            this.title = title;
            this.guestAvatar = guestAvatar;
            this.hostName = hostName;
            this.hostScore = hostScore;
            this.hostAvatar = hostAvatar;
            this.guestName = guestName;
            this.guestScore = guestScore;
        }

        public String getHostAvatar() {
            return hostAvatar;
        }

        public String getGuestName() {
            return guestName;
        }

        public int getGuestScore() {
            return guestScore;
        }

        public String getGuestAvatar() {
            return guestAvatar;
        }

        public String getHostName() {
            return hostName;
        }

        public int getHostScore() {
            return hostScore;
        }
    }
}
