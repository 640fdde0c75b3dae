/*
 * Builds the hot-news screen from two separate requests, the hot list and the banners, and
 * publishes only after both have answered. refresh sets a pending counter to 2 and starts both.
 * Each callback stores its data and calls dispatchResultIfReady, which decrements the counter and
 * builds the results when it reaches zero. loadMoreNews sets the counter to 1 and fetches only the
 * next hot-list page, reusing the banners kept from the last refresh. The refreshing flag decides
 * whether results go to the header and news LiveData or to the load-more LiveData.
 */
package com.fenlelia.vip.hxty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.home.BannerApi;
import app.livedata.LiveDataResult;
import app.news.api.NewsRepository;

import callback2.TaskCallback;

import com.fenlelia.vip.base.user.bean.ActRule;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.data.bean.ResponseListBean;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoListParam;
import com.fenlelia.vip.hxty1.ui.home.bean.hot.BulletBlocks;
import com.fenlelia.vip.hxty1.ui.home.bean.hot.InfoHotHeaderData;
import com.fenlelia.vip.hxty1.ui.home.bean.hot.InfoHotList;
import com.fenlelia.vip.hxty1.ui.home.bean.hot.NewsTopBlocks;
import com.fenlelia.vip.hxty1.ui.home.bean.hot.SpecialBlocks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoHotListVM extends BaseViewModel {
    private NewsRepository repository = new NewsRepository();
    private BannerApi bannerRepository = new BannerApi();
    /**
     * Kept between calls, so a load-more dispatch still sees the banners from the last refresh.
     */
    private List<CommonBannerInfo> bannerList;
    private List<BulletBlocks> bulletBlocks;
    private SpecialBlocks specialBlocks;


    public MutableLiveData<LiveDataResult<List<InfoNews>>> newsLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<InfoNews>>> moreNewsLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<InfoHotHeaderData>> headerLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<ActRule>> actRuleLiveData = new MutableLiveData<>();

    protected boolean refreshing;
    private boolean hasNews = false;
    protected int pageNum = 1;
    protected int pageSize = 15;
    protected boolean hasMore;
    protected int totalCount;
    private InfoHotList hotList;
    private boolean hotListFailed;
    private int hotListErrorCode;
    private String hotListErrorMsg;
    private boolean topOnly = false;

    private InfoListParam listParam = new InfoListParam();
    /**
     * Counts callbacks still outstanding; it must be set before requests start, and results are
     * built only when it reaches exactly zero.
     */
    private int pendingRequests = 0;


    public InfoHotListVM(@NonNull Application application) {
        super(application);
    }

    private Map<String,String>  buildQueryParams(){
        // Sends paging as strings, for example pageNum "1" and pageSize "15".
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("pageNum",""+pageNum);
        queryParams.put("pageSize",""+pageSize);
        return queryParams;
    }

    public void loadHotList(){
        // The topOnly flag and every listParam filter go with each hot-list request.
        repository.getHotList(topOnly,listParam.getCategoryId(),listParam.getMediaType(),
                listParam.getSportType(),listParam.getTargetId(),buildQueryParams(),
                createHotListCallback());
    }

    public void loadBanners(){
        bannerRepository.fetchBannersWithCallback(2, new TaskCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> data) {
                bannerList = data;
                dispatchResultIfReady();
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                bannerList = null;
                dispatchResultIfReady();
            }
        });
    }

    private TaskCallback<InfoHotList> createHotListCallback() {
        return new TaskCallback<InfoHotList>(this) {
            @Override
            public void onSuccess(InfoHotList data) {
                hotList = data;
                hotListFailed = false;
                dispatchResultIfReady();
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                // The failure is kept in fields because it can only be reported once the other
                // request has also answered.
                hotList = null;
                hotListFailed = true;
                hotListErrorCode = errorCode;
                hotListErrorMsg = errMsg;
                dispatchResultIfReady();
            }
        };
    }

    public void refresh() {
        // Set before both requests start so the first callback to return cannot dispatch early.
        pendingRequests = 2;
        resetPaging();
        loadHotList();
        loadBanners();
    }

    private void resetPaging() {
        pageNum = 1;
        hasMore = false;
        refreshing = true;
    }

    private void dispatchResultIfReady() {
        // During a refresh the first callback moves the counter from 2 to 1 with no output, and
        // the second moves it from 1 to 0 and builds the results.
        if (--pendingRequests == 0) {
            LiveDataResult<List<InfoNews>> liveResult = new LiveDataResult<>();
            LiveDataResult<InfoHotHeaderData> headerResult = new LiveDataResult<>();
            List allNews = new ArrayList<>();
            // Cleared on every dispatch and refilled only during a refresh, so header blocks never
            // come from a load-more page.
            this.bulletBlocks = null;
            this.specialBlocks = null;

            if (hotList != null) {
                // Top blocks, bullets and special blocks are taken only on refresh; a load-more
                // result holds news items only.
                if(refreshing){
                    bulletBlocks = hotList.getBulletBlocks();
                    specialBlocks = hotList.getSpecialBlocks();
                    List<NewsTopBlocks> newsTopBlocks = hotList.getNewsTopBlocks();
                    if(newsTopBlocks != null && newsTopBlocks.size() > 0){
                        allNews.addAll(newsTopBlocks);
                    }
                }
                ResponseListBean<InfoNews> recommendList = hotList.getNews();
                if (recommendList != null) {
                    List<InfoNews> infoNews = recommendList.list;
                    if (infoNews != null && infoNews.size() > 0) {
                        // Example: pageNum 1 with totalPage 4 sets hasMore true and pageNum 2. An
                        // empty page leaves both unchanged.
                        hasMore = pageNum < recommendList.totalPage;
                        ++pageNum;
                        totalCount = recommendList.totalCount;
                        allNews.addAll(recommendList.list);
                    }
                }
            }

            boolean hasBanners = bannerList != null && !bannerList.isEmpty();
            boolean hasBullets = bulletBlocks != null && !bulletBlocks.isEmpty();
            boolean hasSpecial = specialBlocks != null;
            // True when there is any header content; news items do not count toward it.
            hasNews = hasBanners||hasBullets||hasSpecial;
            headerResult.setSuccess(new InfoHotHeaderData(this.bannerList,this.bulletBlocks,this.specialBlocks));
            // A hot-list failure becomes an error only on load-more; during a refresh it falls
            // through so banners can still be shown.
            if (hotListFailed && !refreshing) {
                liveResult.setError(hotListErrorCode, hotListErrorMsg);
            } else if (!hasNews&&allNews.size() <= 0) {
                liveResult.setError(Integer.MIN_VALUE, "\u6682\u65e0\u6570\u636e");
            } else {
                liveResult.setSuccess(allNews);
                // The tag records whether banners were present.
                liveResult.setTag(hasBanners);
            }
            if (refreshing) {
                // The header is posted only when there is header content, while the news result is
                // always posted on refresh.
                if(hasNews)
                    headerLiveData.setValue(headerResult);
                newsLiveData.setValue(liveResult);
            } else {
                moreNewsLiveData.setValue(liveResult);
            }
            // Cleared after each dispatch so later loads report to moreNewsLiveData until the next
            // refresh.
            refreshing = false;
        }
    }


    public void loadMoreNews(){
        if(hasMore){
            // Only the hot-list callback is awaited here, so the counter starts at 1.
            pendingRequests = 1;
            loadHotList();
        } else {
            LiveDataResult<List<InfoNews>> result = new LiveDataResult<>();
            // Instead of making a request, this posts an Integer.MAX_VALUE error.
            result.setError(Integer.MAX_VALUE, "\u5df2\u52a0\u8f7d\u5168\u90e8");
            moreNewsLiveData.setValue(result);
        }
    }

    public void setTopOnly(boolean topOnly) {
        this.topOnly = topOnly;
    }

    public void setListParam(InfoListParam listParam) {
        this.listParam = listParam;
    }

    public void loadActRule() {
        // Independent of the pending counter, so its result never waits for other requests.
        repository.getActRule(new TaskCallback<ActRule>(this) {
            @Override
            public void onSuccess(ActRule data) {
                LiveDataResult<ActRule> liveDataResult = new LiveDataResult<>();
                liveDataResult.setSuccess(data);
                actRuleLiveData.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                LiveDataResult<ActRule> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(errorCode, errMsg);
                actRuleLiveData.setValue(liveDataResult);
            }
        });
    }
}
