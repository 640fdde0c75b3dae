/*
 * Builds the header of the hot news list as one vertical LinearLayout, in code. Its parts are a
 * banner sized to the screen width, a clickable title for each bullet block that has one, and a
 * horizontal card list of every special block's matches. Each part is added only when it has
 * content. The finished layout replaces any header already on the adapter, so the method can be
 * called again on every reload.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.hxty1.ui.home.bean.MatchData;
import com.fenlelia.vip.hxty1.ui.home.bean.hot.BulletBlocks;
import com.fenlelia.vip.hxty1.ui.home.bean.hot.SpecialBlocks;
import com.fenlelia.vip.hxty2.widget.CommonBannerView;

import java.util.ArrayList;
import java.util.List;

import app.resources.LayoutRes2;
import app.util.BannerJumpUtils;

/**
 * The header of the hot news list: the banner carousel, the bullet block titles and the match cards
 * of the special blocks (one card full width, more cards side by side). A new header replaces the
 * old one, and empty parts are left out.
 */
public final class HotHeaderHelper {

    private HotHeaderHelper() {
    }

    public static void addHeader(BaseQuickAdapter adapter, Activity activity, List<CommonBannerInfo> bannerList,
                                 List<BulletBlocks> bulletBlocks, SpecialBlocks specialBlocks) {
        // Returns before building anything, so a previous header stays in place.
        if (adapter == null || activity == null) return;
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (bannerList != null && !bannerList.isEmpty()) {
            CommonBannerView<CommonBannerInfo> bannerView = new CommonBannerView<>(activity);
            // The banner is 9/25 of the screen width. For example, 1080 px gives 9720 / 25 = 388
            // in integer division.
            int height = activity.getResources().getDisplayMetrics().widthPixels * 9 / 25;
            bannerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            bannerView.setListener((info, position) -> BannerJumpUtils.jumpByBanner(activity, info));
            bannerView.setData(bannerList);
            header.addView(bannerView);
        }

        if (bulletBlocks != null) {
            // 12 dp converted to pixels. At density 3 this gives 36 px sides and 18 px top and
            // bottom.
            int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
            for (BulletBlocks block : bulletBlocks) {
                // Blocks that are null or have no title are skipped, so they get no row.
                if (block == null || TextUtils.isEmpty(block.getTitle())) continue;
                TextView title = new TextView(activity);
                title.setText(block.getTitle());
                title.setPadding(pad, pad / 2, pad, pad / 2);
                // The jump uses the block's jump id when one is set, otherwise its jump URL.
                title.setOnClickListener(v -> BannerJumpUtils.jump(activity, String.valueOf(block.getJumpType()), "",
                        TextUtils.isEmpty(block.getJumpId()) ? block.getJumpUrl() : block.getJumpId(), block.getSportId(), ""));
                header.addView(title);
            }
        }

        // Matches from all special blocks are merged into one list. Null blocks and blocks with no
        // match list are skipped.
        List<MatchData> matches = new ArrayList<>();
        if (specialBlocks != null && specialBlocks.getSpecialBlockVo() != null) {
            for (SpecialBlocks.SpecialBlockVoBean vo : specialBlocks.getSpecialBlockVo()) {
                if (vo != null && vo.getMatchData() != null) matches.addAll(vo.getMatchData());
            }
        }
        if (!matches.isEmpty()) {
            RecyclerView cards = new RecyclerView(activity);
            cards.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            // A single match uses the one-card adapter. Two or more use the side-by-side adapter,
            // which is given the screen width to lay out its cards.
            if (matches.size() == 1) {
                IndexSpecialJustOneAdapter one = new IndexSpecialJustOneAdapter() {
                    {
                        // The instance initializer sets the row layout before any row is bound.
                        mLayoutResId = LayoutRes2.item_index_special_one;
                    }
                };
                one.setNewData(matches);
                cards.setAdapter(one);
            } else {
                IndexSpecialAdapter many = new IndexSpecialAdapter() {
                    {
                        mLayoutResId = LayoutRes2.item_index_special;
                    }
                };
                many.containerWidth = width;
                many.setNewData(matches);
                cards.setAdapter(many);
            }
            header.addView(cards, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Old headers are removed first, so repeated calls never stack headers. If every part was
        // empty, the list ends up with no header at all.
        adapter.removeAllHeaderView();
        if (header.getChildCount() > 0) {
            adapter.addHeaderView(header);
        }
    }
}
