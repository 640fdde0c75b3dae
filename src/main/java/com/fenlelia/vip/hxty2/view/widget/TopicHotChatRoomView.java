/*
 * Shows chat rooms as a paged banner in which each page lists up to two rooms. setData splits the
 * incoming list into pairs and hands the pairs to the inner banner as pages. ChatRoomBannerHolder
 * then builds each page as a vertical RecyclerView driven by ChatRoomAdapter. Row taps read the
 * listener field at tap time, so setListener may be called before or after setData.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.widget.STCircleImageView;
import com.fenlelia.vip.common.widget.banner.MZBannerView;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;

import java.util.ArrayList;
import java.util.List;

import app.util.DisplayUtils;
import app.util.ImageLoader;
import app.util.ScreenUtils;

import app.resources.ColorIds;
import resources.DimenRes;
import app.resources.DrawableRes2;
import resources.IdRes;
import resources.LayoutRes;

import ui.adapter2.ViewBinder;
import ui.adapter2.ViewHolderProvider;

public class TopicHotChatRoomView extends FrameLayout {
    private MZBannerView bannerView;

    /**
     * Pages built by the last non-empty setData call, each holding one or two rooms in list order.
     */
    private List<List<TopicChatConversation>> groups;

    private ItemClickListener listener;

    public TopicHotChatRoomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TopicHotChatRoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopicHotChatRoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so the banner exists before any setData call. The
     * indicator sits 4dp above the bottom, and z gets zero for both of its arguments.
     */
    private void initView(Context context) {
        bannerView=(MZBannerView) LayoutInflater.from(context).inflate(LayoutRes.mnk,this,false);
        addView(bannerView);
        bannerView.setIndicatorRes(DrawableRes2.mhg, DrawableRes2.mhp);
        bannerView.setIndicatorPadding(0, 0, 0, DisplayUtils.dpToPx(4.0F));
        bannerView.z((int) context.getResources().getDimension(DimenRes.dp_0),
                (int) context.getResources().getDimension(DimenRes.dp_0));
    }

    /**
     * The type parameter is named like the entity class and hides it inside this interface, so the
     * callback receives whatever type the listener was declared with; setListener fixes it to the
     * entity.
     */
    public interface ItemClickListener<TopicChatConversation>{
        void onItemClick(TopicChatConversation t,int pos);
    }

    /**
     * Pairs consecutive items. groupCount is size/2 rounded up, so 5 rooms give 3 groups: [0,1],
     * [2,3] and [4]. An empty list gives no groups.
     */
    @NonNull
    private static ArrayList<List<TopicChatConversation>> groupConversations(List<TopicChatConversation> data) {
        ArrayList<List<TopicChatConversation>> groups=new ArrayList<>();
        boolean isEven = data.size() % 2 == 0;

        int groupCount=data.size() / 2;
        if(!isEven){
            groupCount+=1;
        }
        for(int i = 0; i< groupCount; i++){
            List<TopicChatConversation> group=new ArrayList<>();
            group.add(data.get(2*i));
            // Only the last group of an odd-sized list fails this check and holds a single room.
            if(2*i+1 < data.size()){
                group.add(data.get(2*i+1));
            }
            groups.add(group);
        }
        return groups;
    }

    class ChatRoomAdapter extends BaseQuickAdapter<TopicChatConversation, BaseViewHolder> {
        public ChatRoomAdapter(List<TopicChatConversation> data) {
            super(LayoutRes.m22, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopicChatConversation item, int position) {
            if (item == null) return;
            helper.setText(IdRes.ltt, truncateName(item.name))
                    .setText(IdRes.m6g,item.onlineCount +"人在线");

            LinearLayout layout = helper.getView(IdRes.ltx);
            layout.removeAllViews(); // Clear previous views to avoid duplication

            // Rows are recycled, so the avatar strip is rebuilt from scratch on every bind; with
            // no URLs it stays empty.
            if (item.userHeadImgUrls != null && item.userHeadImgUrls.size()>0) {
                for (int i = 0; i < item.userHeadImgUrls.size(); i++) {
                    if (i < 5) { // Show at most 5 avatars
                        // isLast marks the final avatar drawn, which is either the last URL or the
                        // fifth. With 7 URLs only indices 0 to 4 are added, and index 4 gets no
                        // negative margin.
                        layout.addView(createAvatar(helper.itemView.getContext(), item.userHeadImgUrls.get(i), i == item.userHeadImgUrls.size() - 1 || i == 4));
                    }
                }
            }
        }

        /**
         * Names over 10 characters keep their first 10 and gain "...", so a 12-character name
         * becomes 13 characters. Null or empty names become blank.
         */
        private String truncateName(String name) {
            if (TextUtils.isEmpty(name)) return "";
            return name.length() > 10 ? name.substring(0, 10) + "..." : name;
        }

        /**
         * Builds a 16dp rounded avatar with a 1dp white border. Every avatar except the last gets
         * a -5dp right margin, so the next one overlaps it.
         */
        private STCircleImageView createAvatar(android.content.Context context, String imgUrl, boolean isLast) {
            STCircleImageView imageView = new STCircleImageView(context);
            imageView.setBorderColorRes(ColorIds.white);
            imageView.setCornerRadius(ScreenUtils.dpToPx(context, 8.0F));
            imageView.setBorderWidth(ScreenUtils.dpToPx(context, 1.0F));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(context, 16.0F), ScreenUtils.dpToPx(context, 16.0F));
            params.rightMargin = ScreenUtils.dpToPx(context, isLast ? 0.0F : -5.0F); // Negative overlap effect
            imageView.setLayoutParams(params);

            ImageLoader.displayDefaultUrl(context, imgUrl, imageView);
            return imageView;
        }
    }

    public class ChatRoomBannerHolder implements ViewBinder<List<TopicChatConversation>> {
        @Override
        public View createView(Context context, int position) {
            return LayoutInflater.from(context).inflate(LayoutRes.mg6, null);
        }

        @Override
        public void bindView(Context context, int position, List<TopicChatConversation> data, View view) {
            if (data == null) {
                return;
            }
            // A new adapter and layout manager are set on every bind, so a rebound page shows
            // exactly its own group.
            RecyclerView recyclerView = view.findViewById(IdRes.y1);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            BaseQuickAdapter adapter = new ChatRoomAdapter(data);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(listener!=null){
                        // position is the row within this page's group, not within the list passed
                        // to setData. For example, the room at index 3 arrives as position 1 on
                        // the second page.
                        listener.onItemClick(data.get(position), position);
                    }
                }
            });
        }
    }

    public void setData(List<TopicChatConversation> data) {
        // Null or empty input is ignored and leaves the current pages in place.
        if(data==null || data.isEmpty()) return;
        this.groups = groupConversations(data);
        // Two or more pages, meaning three or more rooms, enable looping and the indicator; a
        // single page stays still.
        bannerView.setCanLoop(groups.size()>1);
        bannerView.setIndicatorVisible(groups.size()>1);
        bannerView.setPages(groups,new ViewHolderProvider() {
            @Override
            public ViewBinder createViewHolder() {
                return new ChatRoomBannerHolder();
            }
        });
        bannerView.start();
        bannerView.setCurrentItem(0);
    }

    public void setListener(ItemClickListener<TopicChatConversation> listener) {
        this.listener = listener;
    }
}
