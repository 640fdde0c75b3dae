/*
 * Keeps the votes shown in a BaseQuickAdapter list in step with login state and with votes cast
 * elsewhere, and casts votes for its own items. The constructor subscribes to two LiveEventBus
 * keys on the owner's lifecycle: logout clears every item's voted flag, and a posted Vote replaces
 * the vote of the item whose parent id matches. vote sends a logged-out user to login and keeps
 * weak references so onActivityResult can finish the vote. doVote calls CommunityRepository and,
 * on success, rebinds the layout and broadcasts the new Vote, using skipNextVote so this helper
 * does not apply that broadcast to itself.
 */
package app.video;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.data.bean.Vote;
import com.fenlelia.vip.common.data.bean.VoteContainer;
import com.fenlelia.vip.common.data.bean.VoteItem;
import com.fenlelia.vip.common.data.bean.VoteResult;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.widget.VoteLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback2.CommunityRepository;
import app.resources.StringRes2;

import callback2.OwnerResultCallback;

import toast.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import user.UserInfoNavigator;

public class VoteHelper<T extends VoteContainer> {
    protected BaseQuickAdapter adapter;
    protected CommunityRepository repository;
    private LifecycleOwner owner;
    /**
     * Target of a vote waiting for login. These are weak so a pending vote does not keep the row
     * or layout alive; if any of them is collected, onActivityResult casts nothing.
     */
    private WeakReference<T> containerRef;
    private WeakReference<VoteItem> itemRef;
    private WeakReference<VoteLayout> layoutRef;
    // 忽略一次投票
    private boolean skipNextVote;

    /**
     * The owner is used for both observers, for the login navigation and for request callbacks. It
     * must be a Fragment or an Activity for vote to reach login.
     */
    public VoteHelper(LifecycleOwner owner, BaseQuickAdapter adapter) {
        this.repository = new CommunityRepository();
        this.adapter = adapter;
        this.owner = owner;
        observeEvents();
    }

    protected void observeEvents() {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(owner, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (logoutEvent == null) return;
                try {
                    if (adapter == null) return;
                    List<T> data = adapter.getData();
                    // Every non-null item that has a vote is marked as not voted, then the whole
                    // list is redrawn once.
                    for (T t : data) {
                        if (t == null || t.getVote() == null) continue;
                        t.getVote().setVote(false);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LiveEventBus.get("KEY_EVENT_TOPIC_DETIAL_VOTE__", Vote.class).observe(owner, new Observer<Vote>() {
            @Override
            public void onChanged(Vote vote) {
                // 忽略一次投票
                if (skipNextVote) {
                    skipNextVote = false;
                    return;
                }
                if (vote == null) return;
                try {
                    if (adapter == null) return;
                    List<T> data = adapter.getData();
                    if (data == null || data.isEmpty()) return;
                    T t = null;
                    // Only the first item whose parent id equals the vote's post id is updated;
                    // items with an empty parent id are skipped.
                    for (int i = 0; i < data.size(); i++) {
                        t = data.get(i);
                        if (t == null) continue;
                        String parentId = t.getParentId();
                        if (TextUtils.isEmpty(parentId)) continue;
                        if (vote.getPostId().equals(parentId)) {
                            t.setVote(vote);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 10086 is the request code vote passes to login. The vote resumes only if the user is now
        // logged in and all three saved references still hold.
        if (requestCode == 10086 && UserSession.isLoggedIn()
                && layoutRef != null && layoutRef.get() != null
                && containerRef != null && containerRef.get() != null
                && itemRef != null && itemRef.get() != null) {
            doVote(layoutRef.get(), containerRef.get(), itemRef.get());
        }
    }

    public void vote(VoteLayout newsLayout, T t, VoteItem item) {
        try {
            if (!UserSession.isLoggedIn()) {
                UserInfoNavigator provider = (UserInfoNavigator) ARouter.getInstance().build("/USER/info_http_api_provider").navigation();
                if (provider == null) return;
                // If the owner is neither a Fragment nor an Activity, or no provider is found,
                // nothing is saved and the vote is dropped.
                if (owner instanceof Fragment) {
                    provider.toLoginFromFragment(((Fragment) owner), new Intent(), 10086);
                } else if (owner instanceof Activity) {
                    provider.toLoginFromActivity(((Activity) owner), new Intent(), 10086);
                } else {
                    return;
                }
                layoutRef = new WeakReference<>(newsLayout);
                containerRef = new WeakReference<>(t);
                itemRef = new WeakReference<>(item);
                return;
            }

            doVote(newsLayout, t, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void doVote(VoteLayout newsLayout, T t, VoteItem item) {
        try {
            // Votes that are already cast or expired send nothing. With no user info, the uid is
            // sent as an empty string.
            if (t.getVote().isVote() || t.getVote().isExpire()) return;
            String uid = "";
            if (UserSession.getUserInfo() != null) uid = UserSession.getUserInfo().getUid() + "";
            repository.votePost(uid, t.getVote().getId(), item.getId(), new OwnerResultCallback<VoteResult>(owner) {
                @Override
                public void onSuccess(VoteResult body) {
                    if (body != null) {
                        // The returned vote is applied only when present. A code of 200 or 0 then
                        // ends quietly, any other code shows its message, and a null body shows
                        // the generic failure text.
                        if (body.getDate() != null) {
                            try {
                                // 数据更新
                                t.setVote(body.getDate());
                                newsLayout.bindVote(t.getVote());
                                // 忽略一次投票
                                skipNextVote = true;
                                //通知其他地方更新
                                LiveEventBus.get("KEY_EVENT_TOPIC_DETIAL_VOTE__", Vote.class).post(t.getVote());
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A failure while applying the result is reported with code -1 and
                                // an empty message, which shows the generic failure toast; the
                                // response code is still checked afterwards.
                                onFailed(-1, "");
                            }
                        }
                        if (body.getCode() == 200 || body.getCode() == 0) {
                            return;
                        }
                        onFailed(body.getCode(), body.getMsg());
                    } else {
                        onFailed(-1, "");
                    }
                }

                @Override
                public void onFailed(int code, String err) {
                    // An empty message falls back to the request_failed string.
                    ToastUtils.show(TextUtils.isEmpty(err) ? ResourceUtils.getString(StringRes2.request_failed) : err);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
