/*
 * Hosts a topic chat room: it reads the conversation passed in its arguments, shows that room's
 * name and online count in the title bar, and puts a child chat fragment, built from the same
 * conversation, into a container. The title bar's right button opens a drawer that holds a room
 * list fragment, and a tap there switches rooms by swapping that child. Conversation lists
 * observed through TopicChatManager only update the online count of the room whose id matches the
 * one shown. onPrepareData must run before initViews, and initViews before initEvents, because
 * later steps read the conversation, views and child manager that earlier steps fill.
 */
package com.fenlelia.vip.hxty2.view.ui.fragemnt;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.TopicChatRoomManager;
import com.fenlelia.vip.common.manager.TopicFloatManager;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversationWrap;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.viewmodel.TopicChatManager;

import util.BundleUtils;

import app.config3.SkinManager;

import config.ThemeManager;

import java.util.List;

public class TopicChatRoomFragment extends BaseFragment {

    private TextView nameText;
    private TextView onlineCountText;

    /**
     * Never null after onPrepareData; switchConversation replaces it when another room is picked.
     */
    private TopicChatConversation conversation;
    /**
     * Set in initViews; addChatFragment and removeChatFragment both dereference it, so neither may
     * be called before then.
     */
    private FragmentManager childFragmentManager;

    /**
     * Passes the current conversation under the "params" key and adds the child under the fixed
     * tag that removeChatFragment looks up; calling this twice without a removal in between leaves
     * two children with that tag.
     */
    public void addChatFragment() {
        Fragment fragment = new TopicChatRoomChildFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("params", conversation);

        fragment.setArguments(bundle);

        childFragmentManager.beginTransaction()
                .add(IdRes2.mc8, fragment, "tag_chat_room_child")
                .commit();
    }

    /**
     * Clicking the room name runs isStatusBarEnabled only for its side effects, which send the
     * float-show event and hide the chat room; the boolean it returns is dropped.
     */
    private void onBackClick(View view) {
        isStatusBarEnabled();
    }

    @Override
    protected void initEvents() {
        //监听会话回调
        LiveDataWrap<List<TopicChatConversationWrap>> conversationResult
                = new LiveDataWrap<>();

        // Walks every wrapper's chatRooms and writes the count of each room whose id equals the
        // shown one, so onlineCount 12 gives "(12)"; a null list and wrappers without rooms are
        // skipped, and errors are ignored.
        conversationResult.observe(this, new LiveDataObserver<List<TopicChatConversationWrap>>() {
            @Override
            public void onSuccess(List<TopicChatConversationWrap> topicChatConversationWraps) {
                if (topicChatConversationWraps == null) {
                    return;
                }

                for (TopicChatConversationWrap wrap : topicChatConversationWraps) {
                    if (wrap.chatRooms == null) {
                        continue;
                    }

                    for (TopicChatConversation conversation : wrap.chatRooms) {
                        // The loop variable shadows the field, so the room currently shown has to
                        // be reached through the qualified reference.
                        if (TextUtils.equals(conversation.id, TopicChatRoomFragment.this.conversation.id)) {
                            onlineCountText.setText("(" + conversation.onlineCount + ")");
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
        // Results can only be written if onlineCountText already exists, which holds once
        // initViews has run.
        TopicChatManager.getInstance().observeConversations(this, conversationResult);
    }

    public void removeChatFragment() {
        Fragment fragment = childFragmentManager.findFragmentByTag("tag_chat_room_child");
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.mqf;
    }

    /**
     * 初始化沉浸式
     */
    protected void setupImmersionBar() {
        int barColorId;

        // With a special skin, the navigation bar takes a fixed night or day color; otherwise it
        // follows getBackgroundColorRes. In both cases the status bar stays transparent with light
        // text.
        if (ThemeManager.getInstance().hasSpecialSkin()) {
            barColorId = SkinManager.getInstance().isNightMode() ?
                    ColorIds.color_181920 : ColorIds.color_0238E0;
        } else {
            barColorId = getBackgroundColorRes();
        }

        ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .navigationBarColor(barColorId)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPrepareData() {
        // If no conversation comes back, an empty one is used, so later reads of id, name and
        // onlineCount never dereference null.
        conversation = BundleUtils.getSerializable(this.getArguments(), TopicChatConversation.class);
        if (conversation == null) {
            conversation = new TopicChatConversation();
        }
    }

    @Override
    protected void initViews() {
        setupImmersionBar();
        // Assigned before addChatFragment further down, which needs it.
        childFragmentManager = getChildFragmentManager();

        DrawerLayout layout = (DrawerLayout) findViewOrNull(IdRes2.mng);
        CommonTitleBar titleBar = (CommonTitleBar) findViewOrNull(IdRes2.lce);

        // Both text views live inside the title bar's left custom view, not in the fragment root.
        nameText = titleBar.getLeftCustomView().findViewById(IdRes2.q9);
        onlineCountText = titleBar.getLeftCustomView().findViewById(IdRes2.l1q);

        refreshTitle();

        // The lookup runs on nameText itself, and View.findViewById returns the view when its own
        // id matches, so the listener lands on nameText.
        nameText.findViewById(IdRes2.q9).setOnClickListener(this::onBackClick);
        titleBar.getRightImageButton().setOnClickListener(v -> toggleDrawer(layout, v));

        //更新状态栏主题
        titleBar.setStatusBarMode(SkinManager.getInstance().isNightMode() ? 1 : 0);

        // The room list is a child fragment found by id and may be absent; a room tapped there is
        // handed to switchConversation.
        TopicMoreRoomFragment moreRoomFragment =
                (TopicMoreRoomFragment) childFragmentManager.findFragmentById(IdRes2.lcr);
        if (moreRoomFragment != null) {
            moreRoomFragment.setOnItemClickListener(conversation -> switchConversation(layout, conversation));
        }

        // Runs only after both conversation and childFragmentManager are set.
        addChatFragment();

        //刷新夜间模式
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class)
                .observe(this, (eventCode) -> updateStatusBarMode(titleBar, eventCode));
    }

    /**
     * 更新状态栏主题
     */
    private static void updateStatusBarMode(CommonTitleBar bar, String skinChange) {
        // Mode 1 is used for night and 0 otherwise, the same mapping initViews applies at startup.
        if (SkinManager.getInstance().isNightMode()) {
            bar.setStatusBarMode(1);
        } else {
            bar.setStatusBarMode(0);
        }

        // The title bar becomes transparent.
        bar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Opens the end-side drawer when it is closed and closes it when it is open.
     */
    private static void toggleDrawer(DrawerLayout layout, View view) {
        if (layout.isDrawerOpen(Gravity.END)) {
            layout.closeDrawer(Gravity.END);
        } else {
            layout.openDrawer(Gravity.END);
        }
    }

    private void switchConversation(DrawerLayout layout, TopicChatConversation o) {
        // The drawer closes even when the same room is picked; an equal id then returns without
        // rebuilding the child.
        layout.closeDrawer(Gravity.END);

        if (TextUtils.equals(conversation.id, o.id)) {
            return;
        }

        // The old child is removed before a new one is built from the new conversation, so one
        // child remains under the tag.
        conversation = o;
        refreshTitle();
        removeChatFragment();
        addChatFragment();
    }

    /**
     * Each call sends the float-show event with the current conversation, requests that the chat
     * room be hidden, and returns true, so any caller triggers these side effects.
     */
    @Override
    public boolean isStatusBarEnabled() {
        //显示悬浮
        TopicFloatManager.FloatEvents.sendShow(conversation);
        TopicChatRoomManager.requestHide();

        return true;
    }

    /**
     * Name and online count are read straight from the conversation, with the count wrapped in
     * parentheses.
     */
    private void refreshTitle() {
        nameText.setText(conversation.name);
        onlineCountText.setText("(" + conversation.onlineCount + ")");
    }
}
