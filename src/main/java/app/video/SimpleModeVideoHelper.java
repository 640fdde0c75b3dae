/*
 * Extends the list video helper for small-screen playback: the controller gets a simple-mode view
 * and simple portrait mode, and taps on that view or on the prepare view are turned into the
 * adapter's item click for the playing row. Each started play also reports its position to an
 * optional PositionListener. Mute follows the shared NewsVideoController.isMute flag instead of
 * always being off.
 */
package app.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.news.NewsSimpleModeView;
import com.fenlelia.vip.hxty1.ui.community.bean.PlayInfo;

/**
 * @ClassName SimpleModeVideoHelper
 * @Description 列表视频小屏模式帮助类
 */
public class SimpleModeVideoHelper extends VideoPlayerHelper {
    private PositionListener listener;

    public SimpleModeVideoHelper(PlayInfo playInfo) {
        super(playInfo);
    }

    /**
     * 触发列表条目点击
     */
    private void notifyItemClick(int playingPosition) {
        // Negative positions, such as -1 when nothing plays, are ignored.
        if (playingPosition < 0)
            return;

        if (recyclerView == null || recyclerView.getAdapter() == null)
            return;

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapter;
            BaseQuickAdapter.OnItemClickListener listener = baseQuickAdapter.getOnItemClickListener();
            // The click is forwarded with a null view, so item-click listeners reached this way
            // must not use the view argument.
            if (listener != null)
                listener.onItemClick(baseQuickAdapter, null, playingPosition);
        }
    }

    @Override
    protected void onControllerReady(NewsVideoController controller) {
        super.onControllerReady(controller);
        if (controller == null)
            return;

        //小屏模式控件
        NewsSimpleModeView simpleModeView = new NewsSimpleModeView(activity);
        simpleModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads playingPosition when tapped, not when registered, so it targets whatever
                // row plays at that moment.
                notifyItemClick(playingPosition);
            }
        });
        controller.addControlComponent(simpleModeView);
        //设置小屏模式
        controller.setSimplePortraitMode(true);
    }

    @Override
    protected void onPlayStarted(BaseViewHolder holder, Object data, int position) {
        super.onPlayStarted(holder, data, position);
        if (prepareView != null) {
            // Replaced on every play start so the captured position matches the new row.
            prepareView.setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyItemClick(position);
                }
            });
        }
        if (listener != null) {
            listener.onPositionClick(position);
        }
    }

    /**
     * Returns 0 before the player exists.
     */
    public long getPlayPosition() {
        if (videoView != null)
            return videoView.getCurrentPosition();

        return 0;
    }

    @Override
    protected void applyMuteState() {
        if (videoView != null)
            videoView.setMute(NewsVideoController.isMute);
    }

    public void setListener(PositionListener positionClickListener) {
        this.listener = positionClickListener;
    }

    public interface PositionListener {
        void onPositionClick(int position);
    }
}
