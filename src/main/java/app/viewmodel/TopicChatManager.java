/*
 * Single shared holder of the topic chat group list that polls for updates while anyone is
 * watching. The first getInstance call creates it and starts one load through ProphecyApi;
 * observeConversations registers a LiveDataWrap, replays the current list to it and starts a
 * 5-second refresh timer. Each non-empty load replaces the shared list and posts it to every
 * registered observer, and each failed load pushes a failure to all of them. An observer is
 * dropped when its lifecycle reaches ON_DESTROY, and the timer stops once none remain.
 */
package app.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import callback2.ResultCallback;

import app.callbacks.ProphecyApi;

import app.livedata.LiveDataResult;

import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversationWrap;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class TopicChatManager {
    //CopyOnWriteArrayList线程安全
    private CopyOnWriteArrayList<LiveDataWrap<List<TopicChatConversationWrap>>> observers = new CopyOnWriteArrayList<>();
    private static TopicChatManager instance;
    /**
     * This one list is what observers receive in postData and setSuccess; loadConversations clears
     * and refills it in place rather than replacing it.
     */
    private ArrayList<TopicChatConversationWrap> conversations = new ArrayList<>();
    private ProphecyApi repository = new ProphecyApi();
    private io.reactivex.disposables.Disposable refreshDisposable;
    private String tag = "TopicChatConversationManager";

    private TopicChatManager() {
    }

    private void dispatchToObservers(boolean isSuccess) {
        if (observers != null && observers.size() > 0) {
            for (LiveDataWrap<List<TopicChatConversationWrap>> observer : observers) {
                if (isSuccess) {
                    observer.postData(conversations);
                } else {
                    // A failed load reaches every observer as code Integer.MIN_VALUE with a fixed
                    // message, even if a list was posted earlier.
                    observer.setFailure(Integer.MIN_VALUE,"暂无数据");
                }
            }
        }
    }

    private void loadConversations() {
        repository.getTopicChatGroups(new ResultCallback<List<TopicChatConversationWrap>>() {
            @Override
            public void onSuccess(List<TopicChatConversationWrap> data) {
                // A null or empty reply changes nothing: the old list stays and observers get
                // neither data nor failure.
                if (data != null && data.size() > 0) {
                    conversations.clear();
                    conversations.addAll(data);
                    dispatchToObservers(true);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dispatchToObservers(false);
            }
        });
    }

    public static TopicChatManager getInstance() {
        if (instance == null) {
            synchronized (TopicChatManager.class) {
                // Created and first loaded inside the lock, so concurrent first calls start only
                // one load.
                if (instance == null) {
                    instance = new TopicChatManager();

                    instance.loadConversations();
                }
            }
        }
        return instance;
    }

    private void onLifecycleEvent(LiveDataWrap live, LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            removeObserver(live);
        }
    }

    private void startRefreshTimer() {
        // The guard keeps a single timer: a second observer added while polling runs reuses it,
        // while one added after stopRefreshTimer starts a new one whose first tick comes 5 s
        // later.
        if (this.refreshDisposable == null || this.refreshDisposable.isDisposed()) {
            this.refreshDisposable = Observable.interval(5L, 5L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new io.reactivex.functions.Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            loadConversations();
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // 刷新出错时忽略
                        }
                    });
        }

    }

    /**
     * Each group becomes a header item (type 1, same name and id) followed by its chatRooms; e.g.
     * groups with 2 and 3 rooms yield 2 + 2 + 3 = 7 items.
     */
    public List<TopicChatConversation> flattenConversations(List<TopicChatConversationWrap> wraps) {
        List<TopicChatConversation> topicChatConversations = new ArrayList<>();
        for (TopicChatConversationWrap wrap : wraps) {
            TopicChatConversation topicChatConversation = new TopicChatConversation();
            topicChatConversation.name = wrap.name;
            topicChatConversation.id = wrap.id;
            topicChatConversation.setItemViewType(1);
            topicChatConversations.add(topicChatConversation);
            topicChatConversations.addAll(wrap.chatRooms);
        }
        return topicChatConversations;
    }

    /**
     * 不再监听数据变化关闭定时器刷新就先停顿
     */
    public void stopRefreshTimer() {
        if (this.refreshDisposable != null) {
            this.refreshDisposable.dispose();
        }
    }

    public Observable<String> queryConversation(TopicChatConversation conversation) {
        return repository.getTopicChatRoomStatus(conversation);
    }

    public void observeConversations(LifecycleOwner lifecycleOwner, LiveDataWrap<List<TopicChatConversationWrap>> live) {
        if (live != null) {
            observers.add(live);
            startRefreshTimer();
        }
        // Replays an already loaded list at once so a new observer doesn't wait for the next poll;
        // before the first load finishes nothing is set.
        if (conversations != null && conversations.size() > 0) {
            LiveDataResult<List<TopicChatConversationWrap>> liveDataResult = new LiveDataResult<>();
            liveDataResult.setSuccess(conversations);
            live.setValue(liveDataResult);
        }
        // 监听观察者生命周期
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onLifecycleEvent(live, source, event));
    }

    public void removeObserver(LiveDataWrap<List<TopicChatConversationWrap>> live) {
        if (live != null) {
            observers.remove(live);
            // The last removal stops polling; the next observeConversations restarts it.
            if (observers.size() == 0) {
                stopRefreshTimer();
            }
        }
    }
}
