/*
 * Builds one video row for the zone list. The constructor inflates the layout and caches its child
 * views, and setData rebinds the user header, title, function bar and player cover. Binding
 * follows the same steps as InfoVideoListItemView, except that the title margin stays as laid out
 * and there is no skin callback. The prepare view and player container are exposed through getters
 * for code that attaches playback.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.fenlelia.vip.hxty1.data.InformationItemData;

import app.resources2.ColorResources;
import appres.IdRes2;
import appres.LayoutRes2;
import app.resources2.StyleRes;
import app.clicklisten.ViewClickCallback;
import app.clicklisten.ViewClickListener;
import constants.AppConstants;
import app.util.ImageLoader;
import skin.ColorUtils;

public class InfoVideoListZoneItemView extends LinearLayout {
    private UserInfoView userInfoView;
    private InfoFunctionView functionView;
    private TextView titleView;
    private NewsPrepareView newsPrepareView;
    private FrameLayout playerContainer;
    private InformationItemData itemData;

    public InfoVideoListZoneItemView(Context context) {
        this(context, null);
    }

    public InfoVideoListZoneItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoVideoListZoneItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Clears any children first, then inflates with this as the parent, so the id lookups only
     * search this row.
     */
    private void initViews() {
        removeAllViews();
        View root = LayoutInflater.from(getContext()).inflate(LayoutRes2.info_video_list_zone_item, this);
        userInfoView = root.findViewById(IdRes2.user_info_view);
        titleView = root.findViewById(IdRes2.title_text);
        playerContainer = root.findViewById(IdRes2.player_container);
        newsPrepareView = root.findViewById(IdRes2.news_prepare_view);
        functionView = root.findViewById(IdRes2.function_view);
    }

    /**
     * Does nothing until setData has supplied an item; setData(null) leaves the previous binding
     * on screen.
     */
    private void bindData() {
        if (itemData == null) return;

        // Header data is only pushed when the header is shown, so a hidden header keeps whatever
        // data it last had.
        if (itemData.showUser) {
            userInfoView.setData(itemData.userInfoData);
            userInfoView.setVisibility(VISIBLE);
        } else {
            userInfoView.setVisibility(GONE);
        }

        functionView.setData(itemData.toInfoFunctionItemData());
        // Pinned items get the tag prefix; a null title becomes "" inside setTitleWithPrefix,
        // while the plain branch passes null straight to the TextView.
        if (itemData.isTop) {
            setTitleWithPrefix(titleView, itemData.title);
        } else {
            titleView.setText(itemData.title);
        }

        // Both branches set a style and a colour, so reusing the row for an item with a different
        // gray flag always replaces the old colouring.
        if (itemData.gray) {
            ColorUtils.setTextSkin(titleView, StyleRes.skin_text_9BA7BD_66ffffff, ColorResources.skin_959db0_66ffffff);
        } else {
            ColorUtils.setTextSkin(titleView, StyleRes.skin_text_505B71_ccffffff, ColorResources.skin_505B71_ccffffff);
        }

        // The thumb image comes from inside the prepare view. The callback sends the thumbnail
        // loads that NewsPrepareView asks for through ImageLoader, and the final call loads the
        // cover now.
        ImageView thumbImg = newsPrepareView.findViewById(IdRes2.thumb);
        //给播放器配置封面
        newsPrepareView.setThumbURL(itemData.imgUrl);
        newsPrepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(ImageView thumb, String thumbUrl) {
                ImageLoader.displayHorizontalIcon(getContext(), thumbUrl, thumb);
            }
        });
        ImageLoader.displayHorizontalIcon(getContext(), itemData.imgUrl, thumbImg);
    }

    public NewsPrepareView getNewsPrepareView() {
        return newsPrepareView;
    }

    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }

    public void setData(InformationItemData data) {
        this.itemData = data;

        bindData();
    }

    public void setUserClickListener(final ViewClickCallback clickCallback) {
        if (userInfoView != null) {
            userInfoView.setOnClickListeners(v -> notifyUserClick(clickCallback, v));
        }
    }

    private static void notifyUserClick(ViewClickCallback clickCallback, View v) {
        if (clickCallback != null) {
            clickCallback.onClick(v);
        }
    }

    /**
     * 功能按钮区域点击回调
     */
    public void setOnFunctionClickListener(final ViewClickListener clickListener) {
        if (functionView != null) {
            functionView.setOnClickListeners(v -> notifyFunctionClick(clickListener, v));
        }
    }

    private static void notifyFunctionClick(ViewClickListener clickListener, View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * The span covers characters 0 to 2 of prefix, full-width space and title, sized from the
     * title's pixel text size minus 8 (42.0 px gives 34). Unlike InfoVideoListItemView, no skin
     * colour is passed.
     */
    private void setTitleWithPrefix(TextView tv, String text) {
        if (tv == null) return;
        if (text == null)   text = "";

        final int size = (int) tv.getTextSize();
        SpannableString ss = new SpannableString(AppConstants.TOP_PREFIX + "　" + text);
        ss.setSpan(new TopTagSpan(size - 8), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(ss);
    }
}
