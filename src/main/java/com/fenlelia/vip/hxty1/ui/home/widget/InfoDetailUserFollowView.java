/*
 * Shows an author row with avatar, name, time and a follow button, and adapts it to whether the
 * author is the signed-in user. The constructor inflates the layout once, and setUserInfo must
 * then be called to fill the views, choose between the follow button and a status icon, and point
 * avatar and name taps at the author's page. Follow taps vibrate and go to the
 * OnFollowClickListener. showFollowEffect takes a bean and animates and reselects the follow
 * button according to its follow state.
 */
package com.fenlelia.vip.hxty1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.TouchFeedback;

import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.FollowLayout1;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoDetailUserFollowBean;
import com.fenlelia.vip.hxty1.widget.LikeAnimator;

import app.click.DebouncedClickListener;

import helper.LoginHelper;

import text.TextFormatter;

import app.util.ImageLoader;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class InfoDetailUserFollowView extends RelativeLayout {
    private OnFollowClickListener listener;
    private ImageView statusIcon;
    private FollowLayout1 followLayout;
    private TextView timeView;
    private TextView nameView;
    private ImageView avatarView;
    private Context context;

    public InfoDetailUserFollowView(Context context) {
        this(context, null);
    }

    public InfoDetailUserFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Clears any existing children first, so the inflated root is the only child.
        removeAllViews();

        View root = LayoutInflater.from(getContext()).inflate(LayoutRes2.mq5, this, false);
        addView(root);

        avatarView = root.findViewById(IdRes2.lju);
        nameView = root.findViewById(IdRes2.ljo);
        timeView = root.findViewById(IdRes2.ljb);
        followLayout = root.findViewById(IdRes2.ljz);

        statusIcon = root.findViewById(IdRes2.ljv);
        followLayout.setOnClickListener(this::handleFollowClick);
    }

    /**
     * Without a listener the tap does nothing, and there is no vibration either.
     */
    private void handleFollowClick(View view) {
        if (listener != null) {
            TouchFeedback.INSTANCE.vibrate();
            listener.onFollowClick(view);
        }
    }

    public void showFollowEffect(View root, @NonNull InfoDetailUserFollowBean bean) {

        LikeAnimator animator = new LikeAnimator(context);
        // A new follow attaches a "+1" animation to the follow button; an unfollow plays the
        // animator with no text or anchor. The selected state then follows isHasFollow.
        if (bean.isHasFollow()) {
            animator.setText("+1");

            animator.attachTo(followLayout);
        } else {
            animator.play();
        }
        followLayout.setSelected(bean.isHasFollow());
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.listener = listener;
    }

    public void setUserInfo(@NonNull InfoDetailUserFollowBean bean) {
        // The session's id is turned into a string before the comparison, so bean.getUserId() must
        // use the same decimal form to match. For the own user the follow button is INVISIBLE,
        // which keeps its space, and the status icon may show instead.
        if (String.valueOf(UserSession.getUserId()).equals(bean.getUserId())) {
            followLayout.setVisibility(View.INVISIBLE);
            String status = bean.getStatus();
            // Only statuses "0", "1" and "2" set the icon. Other values leave the icon as it
            // was; the other-user branch hides it.
            if ("0".equals(status)) {
                statusIcon.setImageResource(DrawableRes2.lu0);
                statusIcon.setVisibility(View.VISIBLE);
            } else if ("1".equals(status)) {
                statusIcon.setImageResource(DrawableRes2.lue);
                statusIcon.setVisibility(View.VISIBLE);
            } else if ("2".equals(status)){
                statusIcon.setImageResource(DrawableRes2.lu4);
                statusIcon.setVisibility(View.VISIBLE);
            }

        } else {
            followLayout.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.GONE);
        }
        nameView.setText(TextFormatter.format(bean.getUserName()));
        timeView.setText(TextFormatter.format(bean.getTime()));

        ImageLoader.displayUserAvatar(context, bean.getUserHeadImg(), avatarView);

        // New listeners are set on every call and capture this bean, so a tap opens the page of
        // the most recently bound user.
        avatarView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoginHelper.openUserPage(context, bean.getUserId());
            }
        });
        nameView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoginHelper.openUserPage(context, bean.getUserId());
            }
        });
        followLayout.setSelected(bean.isHasFollow());
    }

    public interface OnFollowClickListener {
        void onFollowClick(View view);
    }


}
