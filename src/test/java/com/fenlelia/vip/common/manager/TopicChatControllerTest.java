package com.fenlelia.vip.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;
import room.RoomCallback;

/** The topic chat room's mute state, as its room messages set and lift it. */
@RunWith(RobolectricTestRunner.class)
public class TopicChatControllerTest {

    @Test
    public void unmuteLiftsTheMute() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> heard = new ArrayList<>();
        TopicChatController controller = new TopicChatController(activity, activity, new TopicChatConversation(), new RoomCallback() {
            @Override
            public void onMutedUsersChanged(List<String> userIds) {
            }

            @Override
            public void onMuteChanged(boolean muted) {
                heard.add(muted);
            }
        });
        // a mute message for this user (type 103), then the unmute message (type 100) that the room hands to unmute()
        controller.setMuted(true);
        controller.unmute();
        assertFalse("the user stays muted after the unmute", controller.isMuted());
        assertEquals(Boolean.FALSE, heard.get(heard.size() - 1));
    }
}
