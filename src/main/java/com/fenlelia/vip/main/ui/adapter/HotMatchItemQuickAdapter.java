/*
 * Renders a mixed hot-match list in which each HotMatchDataItem's item type chooses one of four
 * registered layouts and one bind method in convert: 1 banner, 2 jump link, 3 live room, 4 match.
 * Each bind method checks the runtime type of item.getData() before casting, so a payload that
 * does not match its type leaves the card unfilled. Match and live cards still get their margins
 * from an alternating left/right rule based on the item's basePos and the adapter position. Banner
 * pages are built through BannerHolder. Its click callback opens a live room or calls openMatch,
 * depending on the recommendation type.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.HotMatchEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.MatchLiveEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.RecommendInfo;
import com.fenlelia.vip.baselib.data.live.data.itemdata.HotMatchDataItem;
import com.fenlelia.vip.baselib.data.live.data.itemdata.JumpLinkItem;
import com.fenlelia.vip.common.widget.banner.MZBannerView;
import com.fenlelia.vip.launcher.entity.LiveParams;

import app.res.DrawableIds;
import res.ViewIds;
import app.res.LayoutIds;
import app.res.ResourceIds;

import java.util.ArrayList;
import java.util.List;

import app.util.DisplayUtils;
import app.util.ImageLoader;

import ui.adapter2.ViewHolderProvider;
import ui.adapter2.ViewBinder;

import app.link.MatchNavigator;
import live.LiveRoomLauncher;

public class HotMatchItemQuickAdapter extends BaseMultiItemQuickAdapter<HotMatchDataItem, BaseViewHolder> {

    /**
     * Context given at construction. openMatch reaches it through getAdapterContext, while the
     * bind methods use the base adapter's mContext instead.
     */
    private Context context;

    public HotMatchItemQuickAdapter(Context context, List<HotMatchDataItem> dataList) {
        super(dataList);
        // The addItemType calls below map the type ids that convert switches on to their layouts,
        // so a new row type needs both a registration here and a case in convert.
        this.context = context;

        //item分类注册
        addItemType(1, LayoutIds.mbb);
        addItemType(2, LayoutIds.mbz);
        addItemType(3, LayoutIds.mbf);
        addItemType(4, LayoutIds.mbx);
    }

    /**
     * Exposes the constructor's context, which openMatch uses to open the match tab.
     */
    public Context getAdapterContext() {
        return context;
    }

    /**
     * Treats the payload as a list of RecommendInfo and collects each app image URL in order, so
     * banner page i always matches infos element i. Non-list data or an empty list leaves the
     * banner view as it was. Because instanceof cannot check element types, the list is assumed to
     * hold only RecommendInfo.
     */
    @SuppressWarnings("unchecked")
    private void bindBanner(BaseViewHolder helper, HotMatchDataItem item, int position) {
        if (item.getData() != null && item.getData() instanceof List) {
            final List<RecommendInfo> infos = (List<RecommendInfo>) item.getData();
            if (infos.size() > 0) {
                List<String> urls = new ArrayList<>();
                for (RecommendInfo info : infos) {
                    urls.add(info.getAppImage());
                }

                MZBannerView bannerView = helper.getView(ViewIds.ju);
                bannerView.setIndicatorRes(DrawableIds.mhn, DrawableIds.mhc);
                // A single URL gives a static, non-looping banner; two or more pages loop.
                if (urls.size() == 1) {
                    bannerView.setCanLoop(false);
                } else {
                    bannerView.setCanLoop(true);
                }
                //设置banner监听
                bannerView.setPages(urls, new ViewHolderProvider<BannerHolder>() {
                    @Override
                    public BannerHolder createViewHolder() {
                        return new BannerHolder(new MZBannerView.BannerPageClickListener() {
                            @Override
                            public void onPageClick(View view, int position) {
                                // The bound check keeps a page index outside infos from being
                                // looked up. Type 1 opens the anchor's live room, type 2 opens the
                                // match tab, and any other type does nothing.
                                if (position < infos.size()) {
                                    RecommendInfo info = infos.get(position);
                                    if (info.getType() == 1) {
                                        LiveRoomLauncher.launchLive((Activity) mContext, new LiveParams(info.getAnchorId()));
                                    } else if (info.getType() == 2) {
                                        openMatch(info.getMatchId(), info.getMatchType());
                                    }
                                }
                            }
                        });
                    }
                });
                bannerView.start();
            }
        }
    }

    /**
     * Sets the card's side margins, then loads the cover from thumbVid and writes a "host vs
     * guest" title, e.g. teams A and B give "A vs B".
     */
    private void bindMatch(BaseViewHolder helper, HotMatchDataItem item, int position) {
        RelativeLayout rlv = helper.getView(ViewIds.l1);
        // The root's layout params are assumed to be RecyclerView.LayoutParams and are changed in
        // place, so each bind must set both margins or a recycled view keeps the old ones.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rlv.getLayoutParams();
        // For positions at or after basePos both branches below give the same result. An even
        // distance from basePos gets 12dp left and 6dp right, an odd distance gets 6dp left and
        // 12dp right. For example, with basePos 3, position 3 gives 12/6 and position 4 gives
        // 6/12.
        int basePos = item.getBasePos();
        //分情况处理item样式  偶靠左奇靠右
        if (basePos % 2 == 0) {
            if ((position - basePos) %  2 == 0) {
                params.leftMargin = DisplayUtils.dpToPx(12f);
                params.rightMargin = DisplayUtils.dpToPx(6f);
            } else {
                params.leftMargin = DisplayUtils.dpToPx(6f);
                params.rightMargin = DisplayUtils.dpToPx(12f);
            }
        } else {
            if ((position + 1 - basePos) % 2 == basePos % 2) {
                params.leftMargin = DisplayUtils.dpToPx(12f);
                params.rightMargin = DisplayUtils.dpToPx(6f);
            } else {
                params.leftMargin = DisplayUtils.dpToPx(6f);
                params.rightMargin = DisplayUtils.dpToPx(12f);
            }
        }

        if (item.getData() != null && item.getData() instanceof HotMatchEntity) {
            HotMatchEntity entity = (HotMatchEntity) item.getData();
            ImageLoader.displayWithPlaceholder(mContext, entity.getThumbVid(),
                    helper.<ImageView>getView(ViewIds.muu), ResourceIds.mhy);
            //title拼接
            String title = entity.getHostTeamName() + " vs " + entity.getGuestTeamName();
            // String concatenation turns a null team name into the text "null" rather than
            // throwing.
            helper.setText(ViewIds.mpj, title);
        }
    }

    /**
     * Fills icon, left text and right text from the JumpLinkItem. It then attaches the listener
     * carried by that item to the right-text view, so whoever built the item decides what the tap
     * does.
     */
    private void bindJumpLink(BaseViewHolder helper, HotMatchDataItem item) {
        if (item.getData() != null && item.getData() != null && item.getData() instanceof JumpLinkItem) {
            JumpLinkItem data = (JumpLinkItem) item.getData();
            helper.setImageResource(ViewIds.mpv, data.getResId());
            helper.setText(ViewIds.mpa, data.getLeftText());
            helper.setText(ViewIds.mpw, data.getRightText());
            //跳转按钮点击把外面传进来的监听回传
            helper.setOnClickListener(ViewIds.mpw, data.getOnClickListener());
        }
    }

    /**
     * Uses the same margin rule as bindMatch, so the two copies must stay in step. It then fills
     * the cover, the round avatar, the title, the anchor nickname and the viewer count from a
     * MatchLiveEntity.
     */
    private void bindLive(BaseViewHolder helper, HotMatchDataItem item, int position) {
        RelativeLayout rlv = helper.getView(ViewIds.l1);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rlv.getLayoutParams();
        int basePos = item.getBasePos();
        //分情况处理item样式  偶靠左奇靠右
        if (basePos % 2 == 0) {
            if ((position - basePos) %  2 == 0) {
                params.leftMargin = DisplayUtils.dpToPx(12f);
                params.rightMargin = DisplayUtils.dpToPx(6f);
            } else {
                params.leftMargin = DisplayUtils.dpToPx(6f);
                params.rightMargin = DisplayUtils.dpToPx(12f);
            }
        } else {
            if ((position + 1 - basePos) % 2 == basePos % 2) {
                params.leftMargin = DisplayUtils.dpToPx(12f);
                params.rightMargin = DisplayUtils.dpToPx(6f);
            } else {
                params.leftMargin = DisplayUtils.dpToPx(6f);
                params.rightMargin = DisplayUtils.dpToPx(12f);
            }
        }

        if (item.getData() != null && item.getData() instanceof MatchLiveEntity) {
            MatchLiveEntity entity = (MatchLiveEntity) item.getData();
            //设置封面图
            ImageLoader.displayWithPlaceholder(mContext, entity.getLiveImage(),
                    helper.<ImageView>getView(ViewIds.muu), ResourceIds.mhy);
            //设置头像
            ImageLoader.displayUserAvatar(mContext, entity.getLiveHeadImage(),
                    helper.<ImageView>getView(ViewIds.ud));
            //设置标题
            helper.setText(ViewIds.mpj, entity.getLiveTitle());
            //设置主播名
            helper.setText(ViewIds.iq, entity.getNickname());
            //设置观看人数
            helper.setText(ViewIds.mub, entity.getScanCount());
        }
    }

    /**
     * The view type comes from the layout registered per item type. An unregistered type matches
     * no case and the row is left unbound. The raw adapter position is passed on because the
     * margin rule compares it with basePos.
     */
    @Override
    protected void convert(BaseViewHolder helper, HotMatchDataItem item, int position) {
        switch (helper.getItemViewType()) {
            case 1:
                bindBanner(helper, item, position);
                break;
            case 4:
                bindMatch(helper, item, position);
                break;
            case 3:
                bindLive(helper, item, position);
                break;
            case 2:
                bindJumpLink(helper, item);
                break;
        }
    }

    /**
     * Builds and binds one banner page. The image field holds the ImageView from the latest
     * createView call, and bindView loads into that field, so createView must run before bindView
     * on the same holder.
     */
    public static class BannerHolder implements ViewBinder<String> {
        private ImageView image;
        private MZBannerView.BannerPageClickListener clickListener;


        public BannerHolder(MZBannerView.BannerPageClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public View createView(Context context, int position) {
            // Inflated without a parent; the banner view attaches the returned page itself.
            View view = LayoutInflater.from(context).inflate(LayoutIds.mo0, null);
            image = (ImageView) view.findViewById(ViewIds.mh3);

            return view;

        }

        @Override
        public void bindView(Context context, final int position, String data, View view) {
            //设置banner图片
            ImageLoader.displayWithPlaceholder(context, data, image, ResourceIds.mhm);
            //设置banner图片点击监听
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the page position passed to bindView. A holder built
                    // with a null listener shows the image but ignores taps.
                    if (clickListener != null) {
                        clickListener.onPageClick(image, position);
                    }
                }
            });

        }
    }

    /**
     * matchId is narrowed to int, so ids beyond the int range wrap; for example 4294967301 (2^32 +
     * 5) becomes 5.
     */
    public void openMatch(long matchId, int matchType) {
        MatchNavigator.openMatchTab(getAdapterContext(), (int) matchId, matchType);
    }
}
