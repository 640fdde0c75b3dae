/*
 * Holds the TopicChatLayout and forwards reads and writes to it, keeping the click listener and
 * horn list so either may arrive before or after the layout binds. bindLayout and setClickListener
 * both call applyClickListener, so whichever runs second wires one listener onto all six controls.
 * Reads return 0 or empty strings while no layout is bound.
 */
package support;

import android.view.View;

import com.fenlelia.vip.baselib.data.live.HornBean;
import com.fenlelia.vip.baselib.data.match.ChatTxtColor;
import com.fenlelia.vip.hxty2.view.widget.TopicChatLayout;

import java.util.List;

/**
 * The input bar of a topic chat room, kept apart from the room: the text and its colour, the send
 * mode, and the horns the user holds (their count and the one picked for the next message).
 */
public class ChatInputController {
    private TopicChatLayout layout;
    private View.OnClickListener clickListener;
    private List<HornBean> horns;
    private HornBean selectedHorn;

    public void bindLayout(TopicChatLayout layout) {
        this.layout = layout;
        applyClickListener();
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        applyClickListener();
    }

    /**
     * Needs both the layout and the listener. The single listener gets every control's clicks, so
     * it tells the controls apart by the clicked view.
     */
    private void applyClickListener() {
        if (layout == null || clickListener == null) {
            return;
        }
        layout.setOnSendListener(clickListener);
        layout.setOnHornClickListener(clickListener);
        layout.setOnHornShowClickListener(clickListener);
        layout.setOnColorClickListener(clickListener);
        layout.setOnBarrageClickListener(clickListener);
        layout.setOnTextClickListener(clickListener);
    }

    public void clearInput() {
        if (layout != null && layout.getEditTextView() != null) {
            layout.getEditTextView().setText("");
        }
    }

    public void resetPanel() {
        if (layout != null) {
            layout.hideEmojiPanel();
            layout.hideKeyboardPanel();
        }
    }

    public void setHornList(List<HornBean> horns) {
        // A list set before bindLayout is not pushed when the layout binds later; the count
        // reaches the layout only here.
        this.horns = horns;
        if (layout != null) {
            layout.setHornCount(getHornCount());
        }
    }

    /** All horns held, over every kind. */
    public long getHornCount() {
        long count = 0;
        if (horns != null) {
            for (HornBean horn : horns) {
                try {
                    // Counts arrive as strings: "3", "x" and "2" sum to 5, since the unparsable
                    // one (or a null count) is skipped. Entries themselves must not be null.
                    count += Long.parseLong(horn.getCount());
                } catch (NumberFormatException ignored) {
                    // a kind without a count holds none
                }
            }
        }
        return count;
    }

    public void setSelectedHorn(HornBean horn) {
        this.selectedHorn = horn;
    }

    public String getSelectedHornId() {
        // An empty string means no horn has been picked.
        return selectedHorn == null ? "" : selectedHorn.getHornType();
    }

    public int getSendMode() {
        return layout == null ? 0 : layout.getInputType();
    }

    public String getInputText() {
        return layout == null ? "" : layout.getInputContent();
    }

    public String getTextColor() {
        return layout == null ? "" : layout.getSelectChatColor();
    }

    public void setTextColors(List<ChatTxtColor.ColorList> colors) {
        if (layout != null) {
            layout.setTextColors(colors);
        }
    }
}
