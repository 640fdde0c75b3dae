/*
 * Renders one news item as a list row. The constructor inflates the row layout and caches its
 * child views. setDetailData then fills in the title, date, top tag, play icon and a resized cover
 * image from an InfoNews. Tapping the row container opens the item through LoginHelper.openNews,
 * passing a video flag when the media type is 1. Taps on the cover image go to an optional
 * FaceClickListener instead. setDetailData can be called again to rebind the same view to another
 * item, and each call replaces the container's click listener.
 */
package com.fenlelia.vip.hxty1.ui.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.data.InfoNewsImags;

import app.click.DebouncedClickListener;

import helper.LoginHelper;

import java.util.List;

import skin.ColorUtils;

import app.banner.BannerLifecycle;

import app.util.ImageLoader;

import app.resources.ColorIds;
import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.SkinColorRes;

import app.config3.SkinManager;

/**
 * 资讯视图
 */
public class InfoNoSpecialView extends RelativeLayout implements BannerLifecycle {

    private View container;
    private ImageView coverImage; // 封面
    private TextView dateView; // 日期
    private ImageView iconView;
    private FaceClickListener faceClickListener;
    private Context context;
    private View playIcon;
    private TextView titleView;
    private TextView topTag; // 置顶标识
    private InfoNews news;

    public InfoNoSpecialView(Context context) {
        this(context, null);
    }

    public InfoNoSpecialView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoNoSpecialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Clearing first makes the freshly inflated row the only child of this layout.
        removeAllViews();

        View view = LayoutInflater.from(getContext()).inflate(
            LayoutRes2.mmf, this, false);
        addView(view);
        playIcon = view.findViewById(IdRes2.moa);
        titleView = view.findViewById(IdRes2.mob);
        topTag = view.findViewById(IdRes2.mow);
        coverImage = view.findViewById(IdRes2.mov);
        container = view.findViewById(IdRes2.moo);
        iconView = view.findViewById(IdRes2.mot);
        dateView = view.findViewById(IdRes2.mox);

        // The listener field is read at click time, so setOnFaceClickListener may be called before
        // or after this; with no listener set, a tap on the cover does nothing.
        coverImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != faceClickListener) {
                    faceClickListener.onFaceClick();
                }
            }
        });
    }

    /**
     * Turns both null and "" into "", so setText never receives null.
     */
    private String emptyToDefault(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        return data;
    }

    @Override
    public void onDestroy() {

    }

    public void setDetailData(final InfoNews info) {
        // A null item leaves the previous content and click handler in place.
        if (info == null) {
            return;
        }
        this.news = info;
        final int mediaType = info.getMediaType();
        if (mediaType == 1) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }
        topTag.setVisibility(info.isTop() ? View.VISIBLE : View.GONE);
        String imgUrl = info.getImgUrl();

        String finalUrl;

        // A video always uses getImgUrl. Other items prefer the first thumbnail's URL and fall
        // back to getImgUrl when the list is null or empty or that URL is empty. For example,
        // thumbnails [a.jpg, b.jpg] give a.jpg, while an empty list gives the item's own imgUrl.
        if (mediaType == 1) {
            // 视频
            finalUrl = info.getImgUrl();
        } else {
            // 图文
            List<InfoNewsImags> thumbnails = info.getThumbnails();

            String coverUrl = null;
            if (thumbnails != null && thumbnails.size() > 0) {
                coverUrl = thumbnails.get(0)
                    .getImgUrl();
            }

            if (TextUtils.isEmpty(coverUrl)) {
                finalUrl = imgUrl;
            } else {
                finalUrl = coverUrl;
            }
        }

        String title = info.getTitle();
        titleView.setText(emptyToDefault(title));
        // Gray items get the muted skin colour pair and others get the regular title colour; both
        // branches set a colour, so a rebound row never keeps the previous item's colour.
        if (info.isGray()) {
            ColorUtils.applySkinTextColor(titleView, SkinColorRes.skin_text_9BA7BD_66ffffff,
                ColorIds.skin_959db0_66ffffff);
        } else {
            ColorUtils.applySkinTextColor(titleView, SkinColorRes.skin_20242D_ccFFFFFF,
                ColorIds.skin_20242D_ccFFFFFF);
        }

        // 图片的大小
        int width = (int)ResourceUtils.getDimen(DimenRes.dp_116);
        int height = (int)ResourceUtils.getDimen(DimenRes.dp_65);
        int placeholder = SkinManager.getInstance().isNightMode() ? DrawableRes2.lwn : DrawableRes2.icon_default_placeholder;
        // The cover is requested at 116 by 65 dp converted to pixels. The placeholder is picked
        // once per bind from the current night-mode state.
        ImageLoader.displayResizedWithPlaceholder(context, finalUrl, coverImage, placeholder, width, height);

        // The listener captures this call's info, so after a rebind the row opens the newest item
        // rather than an earlier one.
        container.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String id = info.getId();
                int mediaType = info.getMediaType();
                boolean isVideo = false;
                if (mediaType == 1) {
                    // 视频
                    isVideo = true;
                }
                LoginHelper.openNews(context, id, isVideo);
            }
        });
        info.getCommentCount();

        dateView.setText(info.getCreatedDate());
    }

    /**
     * 设置事件
     */
    public void setOnFaceClickListener(FaceClickListener faceClickListener) {
        this.faceClickListener = faceClickListener;
    }

    /**
     * Callback for taps on the cover image only; taps elsewhere on the row go through the
     * container listener.
     */
    public interface FaceClickListener {

        public void onFaceClick();
    }

}
