/*
 * Builds its three children in code as one vertically centred row; setData fills them from a
 * UserInfoData, and setOnClickListeners wires only the avatar and the name.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.fenlelia.vip.R;
import com.fenlelia.vip.hxty1.data.UserInfoData;

/**
 * The author line of a post or article: avatar, name and time. Taps on the avatar and the name
 * reach the listener with those views' ids.
 */
public class UserInfoView extends LinearLayout {
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView timeView;

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The avatar is 32 dp in pixels, e.g. 64 at density 2; a quarter of that (16) pads the
        // name on each side.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        avatarView = new ImageView(context);
        // The ids let a shared listener tell avatar taps from name taps by getId.
        avatarView.setId(R.id.iv_user_avatar);
        addView(avatarView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setId(R.id.tv_user_name);
        nameView.setPadding(size / 4, 0, size / 4, 0);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        timeView = new TextView(context);
        // The time view has no id and no click listener.
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(UserInfoData data) {
        if (data == null) {
            // A null data leaves whatever was shown before.
            return;
        }
        nameView.setText(data.getNickName());
        timeView.setText(data.getTime());
        // Glide loads the image asynchronously into the avatar, tied to this view's context.
        Glide.with(getContext()).load(data.getHeadImgUrl()).into(avatarView);
    }

    public void setOnClickListeners(OnClickListener listener) {
        avatarView.setOnClickListener(listener);
        nameView.setOnClickListener(listener);
    }
}
