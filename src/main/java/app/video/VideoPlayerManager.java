/*
 * Drives one DKVideoView outside any list: init installs the IJK player factory and a controller
 * with complete, error, prepare, title, playback and gesture components; setVideo loads a new
 * source, and playVideo then starts it muted. init must run first, since the other methods use the
 * view, controller and title view it stores. setVideo and play catch their exceptions and only log
 * them.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import toast.ToastUtils;

import app.util.ImageLoader;

import app.resources.IdRes2;
import app.resources.StringRes2;

/**
 * 单个视频播放管理类
 */
public class VideoPlayerManager {
    private Context context;
    private DKVideoView videoView;
    private NewsVideoController controller;
    private NewsTitleView titleView;
    /**
     * The view is stored before anything else, so release, pause and resume work even if building
     * the controller then fails.
     */
    public void init(Context context, DKVideoView videoView, boolean isPortratHintBack){
        try {
            this.videoView = videoView;
            this.context = context;
            videoView.setPlayerFactory(IjkPlayerFactory.create());
            controller = new NewsVideoController(context);


            CompleteView completeView = new CompleteView(context);


            NewsErrorView errorView = new NewsErrorView(context);


            NewsPrepareView prepareView = new NewsPrepareView(context);
            prepareView.setClickStart();

            titleView = new NewsTitleView(context);
            titleView.setPortratHintBack(isPortratHintBack);
            NewsVodControlView vodControlView = new NewsVodControlView(context);
            vodControlView.setmMuteButtonVisible(false);

            GestureView gestureView = new GestureView(context);
            controller.addControlComponent(completeView, errorView, prepareView, titleView, vodControlView, gestureView);
            controller.setCanChangePosition(true);
            //设置适配刘海屏
            controller.setAdaptCutout(true);
            //设置开启旋转屏幕功能
            controller.setEnableOrientation(true);
            videoView.setVideoController(controller);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setVideo(String videoUrl,String videoBgUrl,String title){
        try {
            // An empty URL only shows a toast; the steps below still run with it.
            if (TextUtils.isEmpty(videoUrl)) {
                ToastUtils.show(ResourceUtils.getString(StringRes2.video_url_empty));
            }
            if(!TextUtils.isEmpty(videoBgUrl)) {
                try {
                    // A missing or failing cover image is logged and does not stop the title and
                    // URL update.
                    ImageView imageView = controller.findViewById(IdRes2.prepare_thumb);
                    ImageLoader.displayHorizontalIcon(context, videoBgUrl, imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(titleView != null) {
                titleView.setTitle(title != null ? title : "");
            }
            // Releases the current playback before switching URLs, so a playing video stops before
            // the new source is set.
            videoView.release();
            videoView.setUrl(videoUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release(){
        if(videoView != null)
            videoView.release();
    }

    public void pause(){
        if(videoView != null)
            videoView.pause();
    }

    public void resume(){
        if(videoView != null)
            videoView.resume();
    }

    public void play(){
        try{
            // Starts muted every time; a failure, such as init not having run, is only logged.
            videoView.setMute(true);
            videoView.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces the source and starts it at once; exceptions in either step are caught inside them.
     */
    public void playVideo(String videoUrl,String videoBgUrl,String title){
        setVideo(videoUrl, videoBgUrl,title);
        play();
    }

}
