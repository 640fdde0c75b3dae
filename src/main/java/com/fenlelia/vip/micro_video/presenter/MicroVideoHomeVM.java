/*
 * Loads pages of the video feed through NewsRepository, using LoadMoreVM's paging state, params
 * and callback. When a later page is requested, it reads the id of every item in the attached
 * RecyclerView's adapter and sends those ids with the request. setRecyclerView must be called
 * before more pages load, or an empty id array is sent.
 */
package com.fenlelia.vip.micro_video.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.micro_video.bean.MicroVideo;

import app.api.NewsRepository;

import java.util.List;

import org.json.JSONArray;

public class MicroVideoHomeVM extends LoadMoreVM<MicroVideo> {
    private NewsRepository videoApi = new NewsRepository();

    public MicroVideoHomeVM(@NonNull Application application) {
        super(application);
    }

    private RecyclerView recyclerView;

    @Override
    protected void loadData() {
        JSONArray array = new JSONArray();
        // 加载更多时附带已加载视频的id
        if(pageNum>1){
            // Any failure here, such as an adapter that is not a BaseQuickAdapter, is only
            // printed. The request still goes out with whatever ids were collected before the
            // failure.
            try {
                if (recyclerView != null) {
                    BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                    if (adapter != null) {
                        List<MicroVideo> data = (List<MicroVideo>) adapter.getData();
                        if (data!=null && !data.isEmpty()) {
                            for (MicroVideo microVideo : data) {
                                array.put(microVideo.getId());
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        videoApi.fetchVideoPage(buildParams(), array, createCallback());
    }


    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
