/*
 * Renders a mixed collection list of news, community posts and micro videos; each row is a
 * ListItem whose item type picks the layout. Type 0 rows are date headers and types 1 to 3 are
 * content rows. Types 4 and 5 reuse the news and post layouts without the uncollect button, and
 * types 11 and 12 are static head and empty rows. convert dispatches on the item's class and type.
 * Taps open detail pages through ARouter, and uncollect taps are passed to itemClickListener with
 * the item id and type.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.widget.multiview.NineGridAdapter;
import com.fenlelia.vip.common.widget.multiview.NineGridImageInfo;
import com.fenlelia.vip.common.widget.multiview.NineGridView;
import com.fenlelia.vip.user.entity.CollectionNewsList;
import com.fenlelia.vip.user.entity.CommunityPostList;
import com.fenlelia.vip.user.entity.MicroVideoList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import kotlin.jvm.functions.Function2;

import adapter.ListItem;

import app.res3.DimenIds;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.util.CountFormatter;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.ScreenUtils;

/**
 * Descrpiton:收藏列表的新闻、帖子和微视频Adapter
 */
public class CollectionAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {
    /**
     * Current page and page size, set by the owner and forwarded as strings to the micro video
     * detail page so it can keep paging from the same place.
     */
    public int pageNum = 1;

    public int pageSize = 10;

    /**
     * Called with the item id and its item type when the uncollect button is tapped; while null,
     * taps do nothing.
     */
    public Function2<String, Integer, Integer> itemClickListener;

    /**
     * Column width for micro video cards: half the screen width minus the dp_17 margin, fixed at
     * construction.
     */
    private int itemWidth;

    // 占位图标列表
    private final int[] placeholderIcons = new int[]{
            DrawableRes2.img_placeholder_1,DrawableRes2.img_placeholder_2, DrawableRes2.img_placeholder_3,DrawableRes2.img_placeholder_4, DrawableRes2.img_placeholder_5
    };

    public CollectionAdapter(List<ListItem> datas,Activity activity) {
        super(datas);
        // Types 4 and 5 share layouts with 1 and 2; convert hides the uncollect button for them.
        addItemType(0, LayoutIds.item_collection_news_head);
        addItemType(1, LayoutIds.item_collection_new);
        addItemType(2, LayoutIds.item_collection_post);
        addItemType(3, LayoutIds.item_collection_micro_video);
        addItemType(4, LayoutIds.item_collection_new);
        addItemType(5, LayoutIds.item_collection_post);
        addItemType(11, LayoutIds.item_collection_micro_head);
        addItemType(12, LayoutIds.item_collection_empty);

        int screenWidth = ScreenUtils.getScreenWidth(activity);

        float marginX = activity.getResources().getDimension(DimenIds.dp_17);

        // Example: a 1080 px screen with a 45 px dp_17 margin gives 540 - 45 = 495 px.
        itemWidth = (int) ((screenWidth * 1f / 2) - marginX);

    }

    /**
     * Picks one of the five placeholders at random on each call, so cards still loading can
     * differ; if anything throws, img_placeholder_3 from R is returned.
     */
    private int randomPlaceholderIcon() {
        try {
            Random random = new Random();
            return this.placeholderIcons[random.nextInt(this.placeholderIcons.length)];
        } catch (Exception e) {
            e.printStackTrace();
        }

        return com.fenlelia.vip.R.drawable.img_placeholder_3;
    }

    /**
     * 比对日期是否是当前日期
     */
    private boolean isToday(String mCreateDate) {
        // Null is treated as empty, which never equals today's date. The comparison is on the
        // exact yyyy-MM-dd text in the default time zone, so a value with a time part does not
        // match.
        if (mCreateDate == null) {
            mCreateDate = "";
        }
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(date);
        if (mCreateDate.equals(today)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 返回日期和星期几
     */
    private String formatDateWithWeekday(String datetime) {
        if (datetime == null) {
            datetime = "";
        }

        // Today's date is labelled as today instead of with a weekday name.
        if (isToday(datetime)) {
            return datetime + " / " + "今天";
        }

        String weekday = "";
        // A value that can't be parsed, including an empty string, throws in getWeekdayIndex; the
        // exception is caught, the weekday stays empty and the result ends in a bare slash.
        try {
            int day = getWeekdayIndex(datetime);
            switch (day) {
                case 1:
                    weekday = "星期一";
                    break;
                case 2:
                    weekday = "星期二";
                    break;
                case 3:
                    weekday = "星期三";
                    break;
                case 4:
                    weekday = "星期四";
                    break;
                case 5:
                    weekday = "星期五";
                    break;
                case 6:
                    weekday = "星期六";
                    break;
                case 7:
                    weekday = "星期日";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return datetime + " / " + weekday;
    }

    /**
     * Calendar numbers Sunday as 1 through Saturday as 7, so this shifts it to Monday 1 through
     * Sunday 7: Sunday 1 becomes 7, Wednesday 4 becomes 3. Parsing reads only the leading
     * yyyy-MM-dd and ignores trailing text, unlike isToday; a string not starting with a date
     * throws ParseException.
     */
    public int getWeekdayIndex(String date) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sdf.parse(date));
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        if (day == 1) {
            day = 7;
        } else {
            day--;
        }
        return day;
    }

    private void openNews(CollectionNewsList item, View view) {
        // Opens the news detail route with the news id; the boolean and IS_REVIEW extras are fixed
        // values.
        ARouter.getInstance().build("/INFORMATION/ARG")
                .withString("NEWS_ID", item.getId())
                .withBoolean("NEWS_TYPE", true)
                .withString("IS_REVIEW", "2")
                .navigation(mContext);
    }

    private void openPost(CommunityPostList item, View view) {
        ARouter.getInstance().build("/INFORMATION/ANS")
                .withString("topicId", item.getId())
                .navigation(mContext);
    }

    /**
     * Every value travels as a string in one serializable map: the author id, the adapter position
     * and this adapter's paging state, plus fixed from, type and flag values.
     */
    private void openMicroVideo(MicroVideoList item, int pos, View view) {
        String from = "2";

        String authorId = item.getUserId();

        String type = "3";

        String pageNum = String.valueOf(this.pageNum);

        String pageSize = String.valueOf(this.pageSize);

        String isEnableLoadMore = "true";

        String isReset = "false";

        String position = String.valueOf(pos);

        HashMap<String, String> params = new HashMap<String, String>();

        params.put("frome", from);

        params.put("authorId", authorId);

        params.put("type", type);

        params.put("pageNum", pageNum);

        params.put("pageSize", pageSize);

        params.put("isEnableLoadMore", isEnableLoadMore);

        params.put("isReset", isReset);

        params.put("position", position);

        ARouter.getInstance().build("/INFORMATION/UserVedioDetail")
                .withSerializable("params", params)
                .navigation(mContext);
    }


    /**
     * 设置View的Visibility和topMargin
     */
    private void setVisibilityAndTopMargin(View view, int visibility, int topMargin) {
        // 是否可见
        view.setVisibility(visibility);

        // The cast works only when the parent is a LinearLayout; otherwise the exception is caught
        // and only the visibility change applies.
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

            // 设置顶部距离
            layoutParams.topMargin = topMargin;

            view.setLayoutParams(layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem item, int position) {
        // Static head and empty rows have nothing to bind.
        if (item.getItemType() == 11 || item.getItemType() == 12) {
            return;
        }

        //处理新闻
        if (item instanceof CollectionNewsList) {
            final CollectionNewsList news = (CollectionNewsList) item;

            // News header rows show the footprint date when present, else the created date, then
            // return before the content bindings.
            if (item.getItemType() == 0) {
                if (!TextUtils.isEmpty(news.getFootprintDate())) {
                    ((TextView) helper.getView(ViewIds.tv_time)).setText(formatDateWithWeekday(news.getFootprintDate()));
                } else {
                    ((TextView) helper.getView(ViewIds.tv_time)).setText(formatDateWithWeekday(news.getCreatedDate()));
                }

                return;
            }

            ((TextView) helper.getView(ViewIds.tv_news_title)).setText(news.getTitle());

            // The listener is replaced on every bind so a recycled row reports the current item's
            // id and type.
            helper.getView(ViewIds.tv_unCollection).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.invoke(news.getId(), item.getItemType());
                    }
                }
            });

            if (item.getItemType() == 4 || item.getItemType() == 5) {
                helper.getView(ViewIds.tv_unCollection).setVisibility(View.GONE);
            }

            ((TextView) helper.getView(ViewIds.tv_comment_count)).setText(news.getCommentCount() + "");

            // The cover picture is preferred; imgUrl is used only when the cover is empty.
            ImageLoader.displayUrlNoFade(mContext, TextUtils.isEmpty(news.getCoverPicture()) ? news.getImgUrl() : news.getCoverPicture(), (ImageView) helper.getView(ViewIds.img_news));

            helper.getView(ViewIds.tv_news_title).setOnClickListener(v -> {
                openNews(news, v);
            });
        }

        //处理帖子
        if (item instanceof CommunityPostList) {
            final CommunityPostList post = (CommunityPostList) item;

            // Post header rows show only the created date.
            if (item.getItemType() == 0) {
                ((TextView) helper.getView(ViewIds.tv_time)).setText(formatDateWithWeekday(post.getCreatedDate()));
                return;
            }

            ImageLoader.displayUrlNoFade(mContext, post.getHeadImgUrl(), (ImageView) helper.getView(ViewIds.img_news));

            ((TextView) helper.getView(ViewIds.tv_news_title)).setText(post.getContent());

            helper.getView(ViewIds.tv_unCollection).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.invoke(post.getId(), item.getItemType());
                    }
                }
            });

            if (item.getItemType() == 4 || item.getItemType() == 5) {
                helper.getView(ViewIds.tv_unCollection).setVisibility(View.GONE);
            }

            ((TextView) helper.getView(ViewIds.tv_sessionName)).setText(post.getNickname() + "");
            ((TextView) helper.getView(ViewIds.tv_post_time)).setText(DateUtils.formatTimeAgo(post.getCreatedDate()));
            ((TextView) helper.getView(ViewIds.tv_comment_count)).setText(post.getSonNum() + "");
            ((TextView) helper.getView(ViewIds.tv_praise_count)).setText(post.getLikeCount() + "");

            // 动态显示View的Visibility和margin
            CardView groupImg = helper.getView(ViewIds.group_img);
            NewsPrepareView cloverVideo = helper.getView(ViewIds.clover_video);
            NineGridView imgposts = helper.getView(ViewIds.imgposts);

            // At most one media area is shown: a non-empty videoUrl shows the video card and hides
            // the grid, else a non-empty image list shows the nine-grid, else both are hidden.
            // Each branch sets both views because rows are recycled.
            if (!TextUtils.isEmpty(post.videoUrl)) {
                // 第三方视频控件内的图片
                ImageView gliveImg = cloverVideo.findViewById(IdRes2.thumb);

                // 视频
                cloverVideo.setThumbURL(post.getImgUrl());
                // The prepare view calls back with its own thumb view and URL, so thumbnails it
                // loads later use the same loader as the image set just below.
                cloverVideo.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
                    @Override
                    public void onLoadThumb(ImageView thumb, String url) {

                        ImageLoader.displayHorizontalIcon(mContext, url, thumb);
                    }
                });

                ImageLoader.displayHorizontalIcon(mContext, post.getImgUrl(), gliveImg);

                // The visible area gets a dp_5 top margin; hidden ones are reset to 0.
                setVisibilityAndTopMargin(groupImg, View.VISIBLE, (int) mContext.getResources().getDimension(DimenIds.dp_5));
                setVisibilityAndTopMargin(imgposts, View.GONE, 0);

            } else if (post.getPostImgLists() != null && !post.getPostImgLists().isEmpty()) {
                // 图片
                List<NineGridImageInfo> imgs = new ArrayList<>();

                // Each image URL becomes the thumbnail of one grid entry.
                for (int i = 0; i < post.getPostImgLists().size(); i++) {
                    NineGridImageInfo m = new NineGridImageInfo();
                    m.thumbnailUrl = post.getPostImgLists().get(i);
                    imgs.add(m);
                }

                imgposts.setAdapter(new NineGridAdapter(mContext, imgs));

                setVisibilityAndTopMargin(groupImg, View.GONE, 0);
                setVisibilityAndTopMargin(imgposts, View.VISIBLE, (int) mContext.getResources().getDimension(DimenIds.dp_5));

            } else {
                setVisibilityAndTopMargin(imgposts, View.GONE, 0);
                setVisibilityAndTopMargin(groupImg, View.GONE, 0);
            }

            helper.getView(ViewIds.tv_news_title).setOnClickListener(v -> {
                openPost(post, v);
            });

        }

        //处理微视频
        if (item instanceof MicroVideoList) {
            final MicroVideoList video = (MicroVideoList) item;

            ImageView img = (ImageView) helper.getView(ViewIds.img);

            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();

            int graphW = video.getWidth();

            int graphH = video.getHigh();

            // Height keeps the video's aspect ratio at the column width: 720 by 1280 at itemWidth
            // 495 gives 1280 / 720 * 495 = 880 px. Unless both sizes are above zero, the fixed
            // dp_217 height is used.
            if (graphW > 0 && graphH > 0) {
                int height = (int) ((graphH * 1.0F / graphW) * itemWidth);

                layoutParams.height = height;
            } else {
                layoutParams.height = (int) (helper.itemView.getResources().getDimension(DimenIds.dp_217));
            }

            // The params are applied before the cover loads, and the same height is then passed to
            // the loader with itemWidth as the target size.
            img.setLayoutParams(layoutParams);

            // 设置标题
            helper.setText(ViewIds.tv_title, video.getTitle());

            // 设置点赞数
            helper.setText(ViewIds.tv_like_count, CountFormatter.formatCount(NumberUtils.parseInt(video.getLikeCount())));

            // 设置播放量
            helper.setText(ViewIds.tv_read_count, CountFormatter.formatCount(NumberUtils.parseInt(video.getPageViews())));

            // 设置封面图
            ImageLoader.displayResizedWithPlaceholder(mContext, video.getCoverPicture(), img, randomPlaceholderIcon(), itemWidth, layoutParams.height);

            // The adapter position is sent as the starting position for the detail page.
            img.setOnClickListener(v -> {
                openMicroVideo(video, position, v);
            });

        }
    }

}
