/*
 * Sends a topic comment or reply through CommunityRepository.postReply and reports the outcome
 * through the inherited publishResult. Both overridden publish methods build a CommunityNew from
 * the request bean, converting the reply id to an int, and pass it to publishCommunityPost. On
 * success, publishCommunityPost tags the returned post with its item view type and broadcasts it
 * on LiveEventBus under KEY_TOPIC_LIKE_PUBLIC_COMMENT.
 */
package com.fenlelia.vip.hxty1.ui.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityNew;
import com.fenlelia.vip.hxty1.ui.community.presenter.TopicDetailVM;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishCommentReqBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import java.util.List;

import app.callback2.CommunityRepository;

/**
 * 话题详情的发布评论/回复评论 ViewModel
 */
public class TopicPublishCommentVM extends PublishCommentVM {

    /**
     * Created in the constructor and used by every publish request this class sends.
     */
    private CommunityRepository communityRepo;

    public TopicPublishCommentVM(@NonNull Application application) {
        super(application);
        communityRepo = new CommunityRepository();
    }

    private void publishCommunityPost(CommunityNew requestBean) {
        String TAG = "commentlog";
        Logger.infoTagged(TAG, "发送请求id=" + requestBean.userId+"/replyId=" + requestBean.replyId);
        addDisposable(communityRepo.postReply(
                requestBean,
                new TaskCallback<CommunityPost>(this) {
                    @Override
                    public void onSuccess(CommunityPost data) {
                        String TAG = "commentlog";
                        Logger.infoTagged(TAG, "data=" + data);
                        if (data != null) {
                            // The view type is set before publishResult and the bus post, so both
                            // receivers get a post already typed for the topic detail list.
                            data.setItemViewType(TopicDetailVM.resolveItemViewType(data));
                            publishResult.setData(data);
                            // 发布成功通知更新
                            LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).post(data);
                        } else {
                            // A null post counts as failure code 1 with an empty message, which
                            // keeps it apart from code 0, used when the request itself fails.
                            publishResult.setFailure(1, "");
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        publishResult.setFailure(0, !TextUtils.isEmpty(msg) ? msg : "请求失败");
                        String TAG = "commentlog";
                        Logger.infoTagged(TAG, "errMsg=" + (msg != null ? msg : "xxx"));
                    }
                }
        ));
    }

    @Override
    public void publishWithMedia(PublishCommentReqBean publishCommentReqBean, String imgUrl, String videoUrl) {
        String replyId = publishCommentReqBean.getReplyId();
        int replyIdInt;
        try {
            // A replyId that is null or not a whole number, such as "abc", makes Integer.valueOf
            // throw, and the request falls back to reply id 0; "12" gives 12.
            replyIdInt = Integer.valueOf(replyId);
        } catch (Exception e) {
            e.printStackTrace();
            replyIdInt = 0;
        }
        CommunityNew requestBean = new CommunityNew();
        requestBean.content = publishCommentReqBean.getContent();
        requestBean.imgUrl = imgUrl;
        requestBean.replyId = replyIdInt;
        requestBean.videoUrl = videoUrl;
        // The news id from the request bean is sent in the userId field, which is also what the
        // request log prints as id.
        requestBean.userId = publishCommentReqBean.getNewsId();
        publishCommunityPost(requestBean);
    }

    @Override
    public void publishWithImages(PublishCommentReqBean publishCommentReqBean, List<String> postImgLists) {
        String replyId = publishCommentReqBean.getReplyId();
        int replyIdInt;
        try {
            replyIdInt = Integer.valueOf(replyId);
        } catch (Exception e) {
            e.printStackTrace();
            replyIdInt = 0;
        }
        CommunityNew requestBean = new CommunityNew();
        requestBean.content = publishCommentReqBean.getContent();
        // The image list is assigned only when non-empty, otherwise CommunityNew keeps its own
        // default; imgUrl and videoUrl are never set on this path.
        if (postImgLists != null && !postImgLists.isEmpty()) {
            requestBean.postImgLists = postImgLists;
        }
        requestBean.replyId = replyIdInt;
        requestBean.userId = publishCommentReqBean.getNewsId();
        publishCommunityPost(requestBean);
    }

}
