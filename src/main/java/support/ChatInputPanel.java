package support;

import android.view.View;

import com.fenlelia.vip.baselib.data.live.HornBean;
import com.fenlelia.vip.baselib.data.match.ChatTxtColor;
import com.fenlelia.vip.baselib.data.match.LivePackData;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.chat.LiveChatNewLayout;

import java.util.List;

import res.ViewIds;

/**
 * The live room's chat input as the chat fragment drives it: the text, its colour and mode (0/1
 * text, 2 horn, 3 coloured barrage, 4 reply) from the input layout, the pack picked for a barrage
 * or a horn (article type 2 or 5), and the layout's buttons reported to one click listener under
 * the ids the fragment tells apart (wq send, ww nobility, vp horn, vq barrage, vj text, vu colour).
 */
public class ChatInputPanel {

    public interface OnPanelClickListener {
        void onClick(View v);
    }

    private LiveChatNewLayout layout;
    private OnPanelClickListener listener;
    private LivePackData selectedPack;
    private LivePackData pendingPack;

    public void attach(LiveChatNewLayout layout) {
        this.layout = layout;
        layout.setOnSendListener(v -> dispatch(v, ViewIds.wq));
        layout.setOnVipListener(v -> dispatch(v, ViewIds.ww));
        layout.setOnHornClickListener(v -> dispatch(v, ViewIds.vp));
        layout.setOnBarrageClickListener(v -> dispatch(v, ViewIds.vq));
        layout.setOnTextClickListener(v -> dispatch(v, ViewIds.vj));
        layout.setOnColorClickListener(v -> dispatch(v, ViewIds.vu));
    }

    private void dispatch(View v, int id) {
        if (v.getId() != id) v.setId(id);
        if (listener != null) listener.onClick(v);
    }

    public void setClickListener(OnPanelClickListener listener) {
        this.listener = listener;
    }

    public String getText() {
        return layout == null ? "" : layout.getInputContent();
    }

    public String getColor() {
        String color = layout == null ? null : layout.getSelectChatColor();
        return color == null ? "" : color;
    }

    public int getMode() {
        return layout == null ? 0 : layout.getInputType();
    }

    public void setPack(LivePackData pack) {
        selectedPack = pack;
        if (layout != null) layout.setSelectBarrage(pack);
    }

    public void setPendingPack(LivePackData pack) {
        pendingPack = pack;
    }

    /** Switches the input to the kind of pack about to be used: 5 a horn, 2 a barrage. */
    public void showArticleType(int articleType) {
        if (layout == null) return;
        if (articleType == 5) {
            layout.setInputType(2);
        } else if (articleType == 2 && (selectedPack != null || pendingPack != null)) {
            layout.setSelectBarrage(selectedPack != null ? selectedPack : pendingPack);
        }
    }

    public LivePackData getSelectedPack() {
        return selectedPack != null ? selectedPack : pendingPack;
    }

    /** The horn pack waiting to be used, 0 when none. */
    public long getSelectedItemId() {
        return pendingPack == null ? 0L : pendingPack.getId();
    }

    public String getSelectedId() {
        return pendingPack == null ? "" : pendingPack.getArticleId();
    }

    /** Shows how many horns the user has left. */
    public void setHornList(List<HornBean> horns) {
        long count = 0;
        if (horns != null) for (HornBean horn : horns) count += NumberUtils.parseLong(horn.getCount());
        if (layout != null) layout.setHornCount(count);
    }

    public void setTextColors(List<ChatTxtColor.ColorList> colors) {
        if (layout != null) layout.setTextColors(colors);
    }

    public void clearInput() {
        if (layout != null && layout.getInputEt() != null) layout.getInputEt().setText("");
    }

    /** Back to plain text after a message went out. */
    public void restoreState() {
        selectedPack = null;
        if (layout != null) layout.setInputType(0);
    }

    public void reset() {
        pendingPack = null;
        restoreState();
    }
}
