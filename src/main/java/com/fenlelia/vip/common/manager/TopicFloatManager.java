/*
 * Manages a draggable floating window tagged topic_float, shown while the chat fragment is hidden,
 * together with a round collapsed image added to the activity's content view. A show event stores
 * the conversation, hides the chat fragment and builds the window, and bindView then fills the
 * window and docks it right. Dragging switches to the collapsed image through FloatDragListener,
 * and when the drag ends the expanded view docks left or right with swapped margins, padding and
 * background. Clicks either dismiss the window and remove the chat, or dismiss the window and show
 * the chat again.
 */
package com.fenlelia.vip.common.manager;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.floating.FloatWindow;
import app.floating.mode.FloatShowMode;
import app.floating.mode.FloatSideMode;

import app.util.ImageLoader;
import app.util.ScreenUtils;

import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import skin.ColorUtils;

public class TopicFloatManager implements LifecycleObserver {
    private final AppCompatActivity activity;
    /**
     * Created here, so building this manager also registers the chat room's bus and lifecycle
     * observers on the same activity.
     */
    private final TopicChatRoomManager roomManager;

    private TopicChatConversation conversation;
    /**
     * Pixel size of dp_72, truncated to int; used as the collapsed image's width and height and
     * for centring it during drags.
     */
    final int size;
    /**
     * Remembers the last dock side so refreshBackground can reapply the matching background after
     * a skin change.
     */
    private boolean dockedRight = true;
    ImageView collapsedImage;
    private View container;
    private ImageView closeIcon;
    private ImageView expandedImage;

    public TopicFloatManager(AppCompatActivity activity) {
        this.size = (int) ResourceUtils.getDimension(DimenRes.dp_72);
        this.activity = activity;
        this.activity.getLifecycle().addObserver(this);
        roomManager = new TopicChatRoomManager(activity);
        initCollapsedImage();

        LiveEventBus.get("topic_float_show_event", TopicChatConversation.class)
                .observe(activity, c -> showFloat(activity, c));
        LiveEventBus.get("topic_float_hide_event").observe(activity, TopicFloatManager::onHideEvent);
        LiveEventBus.get("topic_float_dismiss_event").observe(activity, TopicFloatManager::onDismissEvent);
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(activity, this::onSkinChanged);
    }

    final void dockLeft() {
        dockedRight = false;
        // Mirror of dockRight: here the avatar's left margin is 12dp and the close icon's right
        // padding is 22dp, where dockRight uses 22dp and 12dp.
        int margin = ResourceUtils.getDimensionPixelSize(DimenRes.dp_12);
        ((ViewGroup.MarginLayoutParams) expandedImage.getLayoutParams()).leftMargin = margin;

        closeIcon.setPadding(0, 0, ResourceUtils.getDimensionPixelSize(DimenRes.dp_22), 0);
        container.setVisibility(View.VISIBLE);
        collapsedImage.setVisibility(View.INVISIBLE);
        container.setBackground(ColorUtils.getDrawable(activity, DrawableRes2.bg_float_left));
        // requestLayout makes the edited margin take effect, since changing a LayoutParams field
        // alone does not trigger a new layout pass.
        expandedImage.requestLayout();
    }

    final void dockRight() {
        dockedRight = true;
        int margin = ResourceUtils.getDimensionPixelSize(DimenRes.dp_22);
        ((ViewGroup.MarginLayoutParams) expandedImage.getLayoutParams()).leftMargin = margin;

        closeIcon.setPadding(0, 0, ResourceUtils.getDimensionPixelSize(DimenRes.dp_12), 0);
        collapsedImage.setVisibility(View.INVISIBLE);
        container.setVisibility(View.VISIBLE);
        container.setBackground(ColorUtils.getDrawable(activity, DrawableRes2.bg_float_right));
        expandedImage.requestLayout();
    }

    private void initCollapsedImage() {
        collapsedImage = new ImageView(activity);

        collapsedImage.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(collapsedImage);

        // With 20dp padding on each side of a 72dp box, the icon gets 32dp.
        final int p = (int) ResourceUtils.getDimension(DimenRes.dp_20);
        collapsedImage.setPadding(p, p, p, p);
        collapsedImage.setBackground(ColorUtils.getDrawable(activity, DrawableRes2.bg_float_center));
        collapsedImage.setImageDrawable(ColorUtils.getDrawable(activity, DrawableRes2.ic_user_default));
        collapsedImage.setVisibility(View.INVISIBLE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        FloatWindow.dismissAll();
    }

    /**
     * Runs as the layout callback of FloatWindow.setLayout with the inflated view; it reads
     * conversation, which showFloat sets before building the window.
     */
    private void bindView(View view) {
        container = view;
        closeIcon = view.findViewById(IdRes2.iv_close);
        TextView titleText = view.findViewById(IdRes2.tv_title);
        expandedImage = view.findViewById(IdRes2.iv_avatar);
        ImageLoader.displayModeIcon(activity, conversation.cover, expandedImage);
        ImageLoader.displayModeIcon(activity, conversation.cover, collapsedImage);
        titleText.setText(conversation.name);
        closeIcon.setOnClickListener(this::onCloseClick);
        titleText.setOnClickListener(this::onTitleClick);
        expandedImage.setOnClickListener(this::onAvatarClick);
        // Starts docked right, matching the END gravity the window is shown with.
        dockRight();
    }

    private void onCloseClick(View v) {
        // Close ends the chat: the window is dismissed and the hidden fragment is removed.
        FloatWindow.dismiss("topic_float");
        roomManager.removeFragment();
    }

    private void onTitleClick(View v) {
        // Title and avatar return to the chat: the hidden fragment is shown again and the window
        // is dismissed.
        roomManager.showFragment();
        FloatWindow.dismiss("topic_float");
    }

    private void onAvatarClick(View v) {
        roomManager.showFragment();
        FloatWindow.dismiss("topic_float");

    }

    private void showFloat(AppCompatActivity activity, TopicChatConversation conversation) {
        this.conversation = conversation;
        roomManager.hideFragment();

        // When the window is already showing, only the stored conversation changes; bindView does
        // not run again, so the title and images stay as first bound.
        if (!FloatWindow.isShowing("topic_float")) {
            // The border values are 0, 35dp, the screen width and the screen height minus 50dp; on
            // a 2400 px screen at density 3 the last one is 2400 - 150 = 2250.
            FloatWindow.with(activity)
                    .setLayout(LayoutRes2.layout_topic_float, this::bindView)
                    .setShowMode(FloatShowMode.CURRENT_ACTIVITY)
                    .setSideMode(FloatSideMode.RESULT_HORIZONTAL)
                    .setDragEnable(true)
                    .setTag("topic_float")
                    .setGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                    .setBorder(0, ResourceUtils.getDimensionPixelSize(DimenRes.dp_35),
                            ScreenUtils.getScreenWidth(activity),
                            ScreenUtils.getScreenHeight(activity) - ResourceUtils.getDimensionPixelSize(DimenRes.dp_50))
                    .registerCallbacks(new FloatDragListener(this))
                    .show();
        }
    }

    private static void onHideEvent(Object event) {
        FloatWindow.hide("topic_float");
    }

    private static void onDismissEvent(Object event) {
        FloatWindow.forceDismiss("topic_float", true);
    }

    private void onSkinChanged(String s) {
        refreshBackground();
    }

    private void refreshBackground() {
        collapsedImage.setBackground(ColorUtils.getDrawable(activity, DrawableRes2.bg_float_center));
        // collapsedImage exists from the constructor, but container stays null until bindView
        // runs, so before the first show only the collapsed background is refreshed.
        if (container == null) {
            return;
        }
        if (dockedRight) {
            container.setBackground(ColorUtils.getDrawable(activity, DrawableRes2.bg_float_right));
        } else {
            container.setBackground(ColorUtils.getDrawable(activity, DrawableRes2.bg_float_left));
        }
    }

    final void minimize() {
        // Switches only from the expanded state, so repeated drag events do nothing after the
        // first; it reads container, so bindView must already have run.
        if (container.getVisibility() == View.VISIBLE) {
            container.setVisibility(View.INVISIBLE);
            collapsedImage.setVisibility(View.VISIBLE);
        }
    }

    public void hideFloat() {
        FloatWindow.hide("topic_float");
    }

    public void tryShow() {
        // Does nothing until a show event has stored a conversation.
        if (conversation == null) {
            return;
        }
        if (FloatWindow.isShowing("topic_float")) {
            return;
        }
        FloatWindow.show("topic_float");
    }


    public static class FloatEvents {
        /**
         * Used by TopicChatRoomManager.startChat so the floating window goes away when a chat
         * opens.
         */
        public static void sendDismiss() {
            LiveEventBus.get("topic_float_dismiss_event").post(true);
        }

        /**
         * The posted conversation reaches the constructor's observer, which calls showFloat.
         */
        public static void sendShow(TopicChatConversation conversation) {
            LiveEventBus.get("topic_float_show_event").post(conversation);
        }
    }

}
