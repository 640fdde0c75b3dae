/*
 * Pages through a user's space replies in the same way as the other zone presenters, and can also
 * like posts. likePost sends the post's parsed id to NewsApi. On success it publishes the reply
 * into likeResult together with the post and its list position, so the observer can update that
 * row. On failure it passes on the server's code and message.
 */
package com.fenlelia.vip.hxty1.ui.personal.vm.community;

import androidx.lifecycle.MutableLiveData;
import app.livedata.LiveDataResult;
import java.util.List;
import android.app.Application;

import androidx.annotation.NonNull;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.ZoneParams;

import java.util.HashMap;
import java.util.Map;

import app.news.api.NewsApi;

public class PersonalPostReplyPresenter extends LoadMoreVM<CommunityPost> {
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> initialData = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> moreData = loadMoreLiveData;
    private NewsApi newsApi = new NewsApi();
    private ZoneParams zoneParams;
    public LiveDataWrap<String> likeResult = new LiveDataWrap<>();

    public PersonalPostReplyPresenter(@NonNull Application application) {
        super(application);
    }

    private int parseUserId() {
        // A missing zoneParams sends user id 0.
        return zoneParams == null ? 0 : NumberUtils.parseInt(zoneParams.getUserId());
    }

    @Override
    protected void loadData() {
        addDisposable(newsApi.getSpaceReplies(parseUserId(), getPage(), getLoadCallback()));
    }

    public void likePost(CommunityPost post, int position) {
        addDisposable(newsApi.likePost(NumberUtils.parseInt(post.getId()), new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The view reads the liked post back under KEY_BEAN and its position under
                // KEY_POSITION. The position is the value that was passed in when likePost was
                // called.
                Map<String, Object> extra = new HashMap<>();
                extra.put("KEY_BEAN", post);
                extra.put("KEY_POSITION", position);
                likeResult.setDataWithExtra(s, extra);
            }

            @Override
            public void onFailed(int i, String s) {
                likeResult.setFailure(i, s);
            }
        }));
    }

    public void setZoneParams(ZoneParams zoneParams) {
        this.zoneParams = zoneParams;
    }
}
