/*
 * Shows a TopicChatRoomFragment over the activity's content view in response to LiveEventBus
 * messages, with static helpers that post those messages from anywhere. Every bus observer and the
 * lifecycle observer are bound to the activity passed in, and opening a chat first removes
 * whatever fragment carries the tag tag_chat_room. If a chat is opened while the activity is not
 * resumed, the add waits for the next ON_RESUME.
 */
package com.fenlelia.vip.common.manager;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;
import com.fenlelia.vip.hxty2.view.ui.fragemnt.TopicChatRoomFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class TopicChatRoomManager {
    private final AppCompatActivity activity;
    private final FragmentManager fragmentManager;
    private boolean pendingShow = false;
    /**
     * Most recent lifecycle event seen; only ON_RESUME lets openChatRoom add the fragment at once,
     * so after ON_PAUSE or ON_STOP the add is deferred.
     */
    private Lifecycle.Event lastEvent;

    private TopicChatRoomFragment fragment;

    public TopicChatRoomManager(AppCompatActivity activity) {
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();

        LiveEventBus.get("key_start_topic_chat", TopicChatConversation.class)
                .observe(activity, this::openChatRoom);
        LiveEventBus.get("key_hide_topic_chat").observe(activity, this::onHideEvent);
        LiveEventBus.get("key_show_topic_chat").observe(activity, this::onShowEvent);
        LiveEventBus.get("key_exit_topic_chat").observe(activity, this::onExitEvent);

        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                lastEvent = event;
                // openChatRoom sets the fragment field before it sets pendingShow to true, so the
                // field is non-null here.
                if (event == Lifecycle.Event.ON_RESUME && pendingShow) {
                    removeFragment();
                    fragmentManager.beginTransaction()
                            .add(android.R.id.content, fragment, "tag_chat_room")
                            .commit();
                    pendingShow = false;
                }
            }
        });
    }

    public static void requestExit() {
        LiveEventBus.get("key_exit_topic_chat").post(true);
    }

    public static void requestHide() {
        LiveEventBus.get("key_hide_topic_chat").post(true);
    }

    private void openChatRoom(TopicChatConversation conversation) {
        // A new fragment is built on every open, even when one is already showing; the old one is
        // removed by tag just before the add.
        fragment = new TopicChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", conversation);
        fragment.setArguments(bundle);
        pendingShow = true;
        if (lastEvent == Lifecycle.Event.ON_RESUME) {
            removeFragment();
            fragmentManager.beginTransaction()
                    .add(android.R.id.content, fragment, "tag_chat_room")
                    .commit();
            pendingShow = false;
        }
    }

    private void onHideEvent(Object event) {
        hideFragment();

    }

    private void onShowEvent(Object event) {
        showFragment();
    }

    private void onExitEvent(Object event) {
        removeFragment();
    }

    public static void startChat(TopicChatConversation conversation) {
        // Dismisses the floating window first, then posts the conversation that openChatRoom
        // receives.
        TopicFloatManager.FloatEvents.sendDismiss();

        LiveEventBus.get("key_start_topic_chat", TopicChatConversation.class).post(conversation);
    }

    public void removeFragment() {
        // Hide, show and remove all look the fragment up by tag and do nothing when none is
        // attached, so calling them with no open chat is a no-op.
        Fragment oldFragment = fragmentManager.findFragmentByTag("tag_chat_room");
        Log.w("--x--", "onDestroy: " + (oldFragment != null ));
        if (oldFragment != null) {
            fragmentManager.beginTransaction().remove(oldFragment).commit();
        }
    }

    public void hideFragment() {
        Fragment oldFragment = fragmentManager.findFragmentByTag("tag_chat_room");
        if (oldFragment != null) {
            fragmentManager.beginTransaction().hide(oldFragment).commit();
        }
    }

    public void showFragment() {
        Fragment oldFragment = fragmentManager.findFragmentByTag("tag_chat_room");
        if (oldFragment != null) {
            fragmentManager.beginTransaction().show(oldFragment).commit();
        }
    }
}
