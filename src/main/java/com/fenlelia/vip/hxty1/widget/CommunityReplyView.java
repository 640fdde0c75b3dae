/*
 * Renders one reply: avatar, nickname, formatted like count, expandable text, and either a video
 * cover or a grid of images. Every constructor funnels into the three-argument one, which inflates
 * the layout into this view and caches its children; setData then fills them from a ReplyData.
 * Video takes precedence over images, and tapping a grid image routes to a preview screen with the
 * image list, tapped index and the reply's share fields.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.fenlelia.vip.common.widget.multiview.NineGridAdapter;
import com.fenlelia.vip.common.widget.multiview.NineGridImageInfo;
import com.fenlelia.vip.common.widget.multiview.NineGridView;
import com.fenlelia.vip.common.widget.textview.ExpandableTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.clicklisten.FaceClickListener;
import resources2.IdRes2;
import resources2.LayoutRes2;
import richtext.ExpandState;
import richtext.StatusHolder;
import router.Router;
import app.util.ImageLoader;

public class CommunityReplyView extends LinearLayout {
    private CardView imageCard;
    private ImageView singleImageView;
    private NineGridView imageGrid;
    private ImageView avatarView;
    private TextView nameView;
    private TextView likeCountView;
    private ExpandableTextView contentView;
    /**
     * Never reassigned in this class, so setData binds the expand state on every call.
     */
    private boolean bindContent = true;

    /**
     * Holds one reply's display fields plus an expand state that the expandable text view reads
     * and writes through StatusHolder, so that state lives with the data rather than the view.
     */
    public static class ReplyData implements StatusHolder {
        public String nickname;
        public String avatarUrl;
        public String likeCount;
        public String content;
        public List<String> imageUrls;
        public String shareTitle;
        public String shareTitleUrl;
        public String videoUrl;
        public String coverUrl;
        public String replyId;
        /**
         * Null until setStatus is first called.
         */
        private ExpandState status;

        @Override
        public ExpandState getStatus() {
            return status;
        }

        @Override
        public void setStatus(ExpandState ex) {
            this.status = ex;
        }

        public ReplyData(String nickname, String avatarUrl, String likeCount, String content, List<String> imageUrls
                , String shareTitle, String shareTitleUrl, String videoUrl, String coverUrl, String replyId) {
            this.nickname = nickname;
            this.avatarUrl = avatarUrl;
            this.likeCount = likeCount;
            this.content = content;
            this.imageUrls = imageUrls;
            this.shareTitle = shareTitle;
            this.shareTitleUrl = shareTitleUrl;
            this.videoUrl = videoUrl;
            this.coverUrl = coverUrl;
            this.replyId = replyId;
        }
    }

    public CommunityReplyView(Context context) {
        this(context, (AttributeSet) null);
    }

    public CommunityReplyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityReplyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated children directly to this LinearLayout,
        // which is why the findViewById calls below find them.
        LayoutInflater.from(this.getContext()).inflate(LayoutRes2.mha, this);
        imageCard = findViewById(IdRes2.rc);
        singleImageView = findViewById(IdRes2.rj);
        imageGrid = findViewById(IdRes2.rp);
        avatarView = findViewById(IdRes2.qi);
        nameView = findViewById(IdRes2.ql);
        likeCountView = findViewById(IdRes2.r6);
        contentView = findViewById(IdRes2.rg);
    }

    private void openImagePreview(Context context, List<String> imageUrls, int index, String shareTitle, String shareTitleUrl, String shareText, String shareUrl, String replyId, String shareUrlType) {
        // The cast requires imageUrls to be an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        Router.getInstance().build("/INFORMATION/AQG")
                .withStringArrayList("IMG_ARRAY", (ArrayList) imageUrls)
                .withInt("IMG_INDEX", index)
                .withBoolean("HIDDEN_SHARE", false)
                .withString("TITLE", shareTitle)
                .withString("TITLE_URL", shareTitleUrl)
                .withString("TEXT", shareText)
                .withString("URL", shareUrl)
                .withString("ID", replyId)
                .withString("SHARE_URL_TYPE", shareUrlType)
                .navigation(context);
    }

    /**
     * Counts up to 9999 come back as given; larger ones are shown in units of ten thousand to one
     * decimal, e.g. "12345" gives 1.2345, rounded half-up to 1.2, then the suffix. Null or empty
     * input gives an empty string, and text that is not a whole number leaves count at 0 and is
     * returned unchanged.
     */
    public String formatLikeCount(String likeCount) {
        if (TextUtils.isEmpty(likeCount)) return "";
        long count = 0;
        try {
            count = Long.parseLong(likeCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Dividing by 10000 always gives a terminating decimal, so divide without a scale cannot
        // throw; the float conversion prints 20000 as "2.0" before the suffix.
        return count > 9999 ? BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "万" : likeCount;
    }

    public void setData(ReplyData data) {
        ImageLoader.displayUserAvatar(this.getContext(), data.avatarUrl, this.avatarView);
        nameView.setText(data.nickname);
        // The suffix is appended even when formatLikeCount returns an empty string, so the view
        // then shows the suffix alone.
        likeCountView.setText(formatLikeCount(data.likeCount) + "赞");
        if (bindContent) {
            // Runs before setContent so the status holder is already bound when the new content is
            // set.
            contentView.bindStatus(data);
        }

        contentView.setContent(data.content);
        contentView.setVisibility(TextUtils.isEmpty(data.content) ? GONE : VISIBLE);

        String videoUrl = data.videoUrl;
        List<String> imageUrls = data.imageUrls;
        // A non-empty videoUrl wins even when images are present; only its cover image is shown,
        // inside the card.
        if (!TextUtils.isEmpty(videoUrl)) {
            imageGrid.setVisibility(GONE);
            imageCard.setVisibility(VISIBLE);
            ImageLoader.displayHorizontalIcon(this.getContext(), data.coverUrl, singleImageView);
        } else if (imageUrls != null && !imageUrls.isEmpty()) {
            imageCard.setVisibility(GONE);
            imageGrid.setVisibility(VISIBLE);
            // Each URL becomes a thumbnail-only entry in the same order, so the grid's click index
            // matches the position in imageUrls.
            List<NineGridImageInfo> gridImageList = new ArrayList<>();

            for (int i = 0; i < imageUrls.size(); ++i) {
                NineGridImageInfo info = new NineGridImageInfo();
                info.thumbnailUrl = imageUrls.get(i);
                gridImageList.add(info);
            }

            NineGridAdapter gridAdapter = new NineGridAdapter(this.getContext(), gridImageList);
            gridAdapter.setListener(new FaceClickListener() {
                @Override
                public void onFaceClick(int index) {
                    // shareTitleUrl is passed for both TITLE_URL and URL, and the reply text is
                    // sent as the share text.
                    openImagePreview(getContext(), imageUrls, index, data.shareTitle, data.shareTitleUrl, data.content, data.shareTitleUrl, data.replyId, "2");
                }
            });

            imageGrid.setAdapter(gridAdapter);
        } else {
            imageGrid.setVisibility(GONE);
            imageCard.setVisibility(GONE);
        }
    }
}
