/*
 * Binds each comment row from its bean, falling back to the space owner's name and avatar passed
 * at construction when the comment's own are empty. Up to three picture urls are gathered per row;
 * the row shows only the first and hides the picture view when there are none. The element
 * listener can be set at any time, since it is read only when a picture is tapped.
 */
package com.fenlelia.vip.hxty1.ui.personal.adapter.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.ui.personal.bean.info.InfoCommentBean;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.util.DisplayUtils;
import app.util.ImageLoader;
import app.webimage.ElementClickListener;

/**
 * A user's comments on news in their space: the author line (name and avatar of the space's
 * owner), the comment, the comment's pictures and the news it was made on. A tap on a picture
 * goes to the element listener as type 1 with the comment's pictures.
 */
public class InfoZoneCommentAdapter extends BaseQuickAdapter<InfoCommentBean, BaseViewHolder> {
    private final Context context;
    /**
     * Fallbacks for rows whose nickname or avatar url is empty; the name may be null, and is then
     * shown as an empty string.
     */
    private final String personName;
    private final String headUrl;
    private ElementClickListener elementClickListener;

    public InfoZoneCommentAdapter(List<InfoCommentBean> data, Context context, String personName, String headUrl) {
        super(LayoutRes2.item_info_zone_comment, data);
        this.context = context;
        this.personName = personName;
        this.headUrl = headUrl;
    }

    public void setOnElementClickListener(ElementClickListener listener) {
        this.elementClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoCommentBean item, int position) {
        helper.setText(IdRes2.user_nickname, TextUtils.isEmpty(item.getNickName()) ? nonNull(personName) : item.getNickName());
        helper.setText(IdRes2.tv_time, nonNull(item.getCreatedDate()));
        helper.setText(IdRes2.tv_content, nonNull(item.getContent()));
        helper.setText(IdRes2.tv_title, nonNull(item.getTitle()));
        ImageLoader.displayUserAvatar(context, TextUtils.isEmpty(item.getHeadImgUrl()) ? headUrl : item.getHeadImgUrl(),
                (ImageView) helper.getView(IdRes2.user_avatar));
        // Keeps the non-empty urls in order: with imgUrl1 empty and imgUrl2 and imgUrl3 set, the
        // list is [imgUrl2, imgUrl3] and imgUrl2 is the one shown.
        List<String> images = new ArrayList<>();
        for (String url : new String[]{item.getImgUrl1(), item.getImgUrl2(), item.getImgUrl3()}) {
            if (!TextUtils.isEmpty(url)) images.add(url);
        }
        ImageView picture = helper.getView(IdRes2.iv_image);
        if (images.isEmpty()) {
            picture.setVisibility(View.GONE);
            // Clearing the listener stops a reused row from opening the pictures of the comment it
            // showed before.
            picture.setOnClickListener(null);
        } else {
            picture.setVisibility(View.VISIBLE);
            ImageLoader.displayCropped(context, images.get(0), picture, 0, DisplayUtils.dpToPx(4), true);
            picture.setOnClickListener(v -> {
                if (elementClickListener != null) elementClickListener.onElementClick(images.get(0), 1, 0, images);
            });
        }
    }

    /**
     * Maps null to an empty string so setText never receives null.
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
