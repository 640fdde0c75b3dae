/*
 * Lists topic chat rooms and opens one when it is tapped. findViews creates the adapter and an
 * empty LiveDataWrap, initViewModel hands that wrapper to TopicChatManager to fill, and initData
 * observes it, so findViews must run before the other two. Each successful result is flattened by
 * TopicChatManager into one list that mixes section rows (type 1) and room rows (type 0) for
 * TopicChatAdapter2. Tapping a room queries it through TopicChatManager and shows a loading state
 * until the call returns; success closes this screen and starts the chat, and failure shows the
 * error message as a toast.
 */
package com.fenlelia.vip.hxty2.view.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.TopicChatRoomManager;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.STCircleImageView;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversationWrap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.viewmodel.TopicChatManager;

import toast.ToastUtils;

import java.util.List;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.util.ImageLoader;
import app.util.ScreenUtils;

import io.reactivex.disposables.Disposable;

import skin.ColorUtils;

//话题聊天室
public class TopicChatListActivity extends BaseRefreshActivity {
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private CommonTitleBar titleBar;
    /**
     * Created in findViews and set on the recycler view there; initData adds the click listener.
     */
    private TopicChatAdapter2 adapter;


    /**
     * Filled by TopicChatManager once initViewModel registers it, and read by the observer that
     * initData sets up.
     */
    private LiveDataWrap<List<TopicChatConversationWrap>> conversations;
    /**
     * Holds only the latest join request; a new tap overwrites it, and onDestroy disposes whatever
     * it holds at that point.
     */
    private Disposable disposable;

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        conversations.observe(this, new LiveDataObserver<List<TopicChatConversationWrap>>() {
            @Override
            public void onError(int error, String errorMsg) {
                // finishLoadMore is called on both outcomes even though load-more is disabled in
                // findViews.
                refreshLayout.finishLoadMore();
                showPlaceholderError(errorMsg);
            }

            @Override
            public void onSuccess(List<TopicChatConversationWrap> list) {
                refreshLayout.finishLoadMore();
                // A null or empty list shows the empty placeholder and leaves the adapter's
                // current rows as they are.
                if (list == null || list.isEmpty()) {
                    showPlaceholderEmpty(getString(StringRes2.no_data));
                    return;
                }
                // The flattened list may only contain items of type 0 or 1, the two types
                // TopicChatAdapter2 registers.
                adapter.setNewData(TopicChatManager.getInstance().flattenConversations(list));
            }
        });
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_topic_chat_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * This is empty because pull-to-refresh is turned off in findViews; updates arrive only
     * through conversations.
     */
    @Override
    protected void onRefresh() {

    }

    @Override
    protected void initViewModel() {
        TopicChatManager.getInstance().observeConversations(this, conversations);
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(IdRes2.title_bar);
        placeholderView = findViewById(IdRes2.placeholder_view);
        refreshLayout = findViewById(IdRes2.refresh_layout);
        RecyclerView recyclerView = findViewById(IdRes2.recycler_view);
        // initRefresh runs first, and then both refresh and load-more are turned off, so the
        // refresh layout only wraps the list.
        initRefresh();
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        placeholderView.setBackgroundColor(getResources().getColor(ColorIds.color_f7f7f7));
        recyclerView.setAdapter(adapter = new TopicChatAdapter2());
        conversations = new LiveDataWrap<>();
    }

    @Override
    protected void onViewClick(View view) {

    }

    private void onTitleBarAction(View view, int action, String extra) {
        // Only action 2 is handled, and it closes the screen; any other title bar action is
        // ignored.
        if (action == 2) {
            finish();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final TopicChatConversation item = (TopicChatConversation) adapter.getItem(position);
        // Type 1 rows are section headers and cannot be joined.
        if (item.getItemType() == 1) {
            return;
        }
        joinConversation(item);
    }

    private void joinConversation(TopicChatConversation chat) {
        showLoading();
        // The second lambda is cast to ApiCallback so the error consumer receives an ErrorInfo;
        // both paths dismiss the loading state.
        disposable = TopicChatManager.getInstance().queryConversation(chat)
                .subscribe(s -> onJoinSuccess(chat, s), (com.fenlelia.vip.common.api.ApiCallback) errorInfo -> handleResponse(errorInfo));
    }

    private void onJoinSuccess(TopicChatConversation chat, String result) throws Exception {
        dismissLoading();
        // finish comes before startChat, so this screen is already closing when the chat opens.
        finish();

        TopicChatRoomManager.startChat(chat);
    }

    private void handleResponse(ErrorInfo errorInfo) throws Exception {
        dismissLoading();
        ToastUtils.show(errorInfo.getErrorMsg());
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending query, so its callbacks cannot touch this activity after it is
        // destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Binds the two row types registered in the constructor: type 0 inflates item_topic_chat and
     * type 1 inflates item_topic_chat_section; passing null starts the adapter with no data.
     */
    class TopicChatAdapter2 extends BaseMultiItemQuickAdapter<TopicChatConversation, BaseViewHolder> {
        public TopicChatAdapter2() {
            super(null);
            addItemType(0, LayoutRes2.item_topic_chat);
            addItemType(1, LayoutRes2.item_topic_chat_section);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopicChatConversation item, int positions) {
            if (getItemViewType(positions) == 0) {
                ImageLoader.displayModeIcon(helper.itemView.getContext(), item.cover, helper.getView(IdRes2.iv_cover));
                helper.setText(IdRes2.tv_name, item.name);

                helper.setText(IdRes2.tv_online_count, item.onlineCount + "人在线");

                // The label colour is reset to the theme colour on every bind, and the label is
                // hidden when tags is empty.
                TextView tagView = helper.getView(IdRes2.tv_label);
                ColorUtils.init();
                tagView.setTextColor(ColorUtils.getColor(ColorIds.color_theme_color));
                if(!TextUtils.isEmpty(item.tags)){
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setText(item.tags);
                }else{
                    tagView.setVisibility(View.GONE);
                }



                LinearLayout container = helper.getView(IdRes2.ll_avatars);
                // Rows are recycled, so old avatars are removed before this item's avatars are
                // added.
                container.removeAllViews();
                if (item.userHeadImgUrls != null && item.userHeadImgUrls.size() > 0) {
                    // At most five avatars are drawn, and the last one drawn gets no overlap. With
                    // 7 URLs, i runs from 0 to 4 and i == 4 counts as last; with 3 URLs, i == 2
                    // counts as last.
                    for (int i = 0; i < item.userHeadImgUrls.size(); i++) {
                        if (i >= 5) {
                            break;
                        }
                        STCircleImageView image = createAvatar(helper.itemView.getContext(), item.userHeadImgUrls.get(i),
                                i == item.userHeadImgUrls.size() - 1 || i == 4);
                        container.addView(image);
                    }
                }
            } else {
                // Section rows show only the section name, in tv_label.
                helper.setText(IdRes2.tv_label, item.name);
            }
        }

        /**
         * Builds a 16dp avatar with an 8dp corner radius and a 1dp white border; all but the last
         * get a -5dp right margin, so neighbouring avatars overlap by 5dp.
         */
        private STCircleImageView createAvatar(Context context, String imgUrl, boolean isLast) {
            STCircleImageView imageView = new STCircleImageView(context);
            imageView.setBorderColorRes(ColorIds.white);
            imageView.setCornerRadius(ScreenUtils.dpToPx(context, 8));
            imageView.setBorderWidth(ScreenUtils.dpToPx(context, 1f));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(context, 16f),
                    ScreenUtils.dpToPx(context, 16f));
            layoutParams.rightMargin = ScreenUtils.dpToPx(context, isLast ? 0f : -5f);
            imageView.setLayoutParams(layoutParams);
            ImageLoader.displayPlaceholderM3e(context, imgUrl, imageView);
            return imageView;
        }
    }
}
