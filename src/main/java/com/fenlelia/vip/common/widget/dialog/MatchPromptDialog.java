/*
 * Shows a center popup holding a stack of match cards that the user swipes away, or that swipe
 * themselves every 3 seconds. The list keeps already swiped cards, marked sign = 1, at the front
 * and unswiped cards after them, with swipedCount marking the boundary. The automatic swipe takes
 * the last index. setViewDatas inserts new data at that boundary and, on a fresh list, pads it
 * with placeholder cards up to 3. When every card has been swiped, or on a card tap or close,
 * resetCards clears the state and dismisses. Handler message 1 drives the automatic swipe; it is
 * cancelled when a touch starts, on detach and on reset.
 */
package com.fenlelia.vip.common.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.common.widget.xpopup.core.CenterPopupView;
import com.fenlelia.vip.widget.swipecard.OverLayCardLayoutManager;
import com.fenlelia.vip.widget.swipecard.RotateSwipCallBack;

import java.util.ArrayList;
import java.util.List;

import startup.AppInitializer;

import app.state2.ModeHolder;

import app.util.ImageLoader;

import app.link.MatchNavigator;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class MatchPromptDialog extends CenterPopupView {

    /**
     * Set when only one unswiped card remains after a swipe; setViewDatas and resetCards clear it.
     */
    private boolean reloadPending = false;
    /**
     * Size of the list last passed to setViewDatas, not of cards.
     */
    private int dataSize;
    private List<MatchScheduleListItemBean> cards = new ArrayList<>();
    private RecyclerView recyclerView;
    private CardAdapter adapter;
    /**
     * Number of leading entries in cards that are swiped or placeholders; unswiped cards start at
     * this index.
     */
    private int swipedCount;
    private ItemTouchHelper touchHelper;
    private Handler autoScrollHandler;
    private ImageView closeView;


    public MatchPromptDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Removing only message 1 leaves any other handler messages in place.
     */
    private void stopAutoScroll() {
        // message 1 triggers the automatic swipe
        autoScrollHandler.removeMessages(1);
    }

    /**
     * Marks the card as read, which hides its unread flag, and moves it to index 0. Example: with
     * cards [P, A, B] and swipedCount 1, swiping B gives [B, P, A] and swipedCount 2. One card is
     * left, so the popup stays and reloadPending becomes true. Swiping A then makes swipedCount 3,
     * equal to the size, so resetCards dismisses.
     */
    private void onCardSwiped(int pos) {
        cards.get(pos).sign = 1;
        swipedCount = swipedCount + 1;

        final MatchScheduleListItemBean bean1 = cards.remove(pos);
        cards.add(0, bean1);
        if (swipedCount != cards.size()) {
            // dataSize is the size of the last list given to setViewDatas. Unswiped cards still
            // remain here, so the stack only refreshes.
            if (dataSize == 1) {
                adapter.notifyDataSetChanged();
                reloadPending = false;
            } else if (reloadPending) {
                resetCards();
                reloadPending = false;
            } else {
                adapter.notifyDataSetChanged();
            }

        } else {
            resetCards();
            reloadPending = false;
        }
        // Arms reloadPending when exactly one unswiped card is left after this swipe.
        if (cards.size() - swipedCount == 1) {
            reloadPending = true;
        }
    }

    /**
     * Returns a team name by language level, and never returns null. Level 1 uses only the normal
     * name. Level 3 prefers a non-blank English name, and any other level prefers a non-blank
     * traditional-Chinese name; both fall back to the normal name or "". Example: level 2 with tc
     * "  " and normal "X" returns "X". The normal name is checked only for emptiness, so a
     * whitespace-only normal name is returned as is.
     */
    public static String pickTeamName(int level, String normal, String tc, String en) {
        if (level == 1) {
            return normal != null && !TextUtils.isEmpty(normal) ? normal : "";
        } else if (level == 3) {
            if (en != null && !en.trim().isEmpty()) {
                return en;
            }
            return normal != null && !TextUtils.isEmpty(normal) ? normal : "";
        } else {
            if (tc != null && !tc.trim().isEmpty()) {
                return tc;
            }
            return normal != null && !TextUtils.isEmpty(normal) ? normal : "";
        }
    }

    private void initCards() {
        recyclerView.setLayoutManager(new OverLayCardLayoutManager());
        //创建适配器
        AppInitializer.init(getContext());
        adapter = new CardAdapter(cards);
        adapter.setOnItemClickListener(this::onCardClick);
        //设置回调
        RotateSwipCallBack callBack = new RotateSwipCallBack(recyclerView, adapter, cards) {
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // clearView runs when a touch interaction on a card ends, so the 3-second
                // automatic swipe restarts after the user lets go.
                super.clearView(recyclerView, viewHolder);
                scheduleAutoScroll();
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // A card selected by touch stops the automatic swipe, so it cannot move the stack
                // while the user is dragging.
                stopAutoScroll();
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                onCardSwiped(viewHolder.getLayoutPosition());
                // The swiped view's holder is reused by the adapter, so its rotation is cleared
                // here; convert also resets it on rebind.
                viewHolder.itemView.setRotation(0);
            }
        };
        recyclerView.setAdapter(adapter);
        touchHelper = new ItemTouchHelper(callBack);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    private void onCardClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped match by id and sport type, then clears and dismisses the popup.
        MatchNavigator.openMatchTabWithName(getContext(), cards.get(position).matchId, cards.get(position).getSportType(), "");
        resetCards();
    }

    private void onCloseClick(View view) {
        resetCards();
    }


    private void resetCards() {
        cards.clear();
        swipedCount = 0;
        reloadPending = false;
        stopAutoScroll();
        dismiss();
    }

    private void scheduleAutoScroll() {
        // swipe the next card automatically after 3 seconds
        autoScrollHandler.sendEmptyMessageDelayed(1, 3000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initCards();
        closeView.setOnClickListener(this::onCloseClick);
        // The handler runs on the looper of the thread that calls onCreate.
        autoScrollHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    // The next swipe is scheduled before this one runs. If onCardSwiped ends in
                    // resetCards, its stopAutoScroll cancels that new message, so no swipe stays
                    // queued after dismissal.
                    scheduleAutoScroll();
                    onCardSwiped(cards.size() - 1);
                }
            }
        };
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return inflater.inflate(LayoutRes2.dialog_match_prompt, viewGroup,false);
    }

    @Override
    protected void bindViews(@NonNull View view) {
        // closeView and recyclerView are bound here and used by onCreate and initCards.
        super.bindViews(view);
        closeView = view.findViewById(IdRes2.iv_close);
        recyclerView = view.findViewById(IdRes2.rv_match_cards);
    }

    class CardAdapter extends BaseQuickAdapter<MatchScheduleListItemBean, BaseViewHolder> {

        public CardAdapter(@Nullable List<MatchScheduleListItemBean> data) {
            super(LayoutRes2.item_match_prompt_card, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MatchScheduleListItemBean item, int position) {
            // Bound views can come back rotated from a swipe, so each bind straightens them.
            helper.itemView.setRotation(0);

            // The unread flag shows only for cards with sign 0, so swiped cards and placeholders
            // never show it.
            helper.setVisible(IdRes2.view_unread_flag,item.sign ==0 );

            final String home = pickTeamName(ModeHolder.settings.getLevel(), item.hostTeamName, item.tcHostTeamName, item.enHostTeamName);
            final String away = pickTeamName(ModeHolder.settings.getLevel(), item.guestTeamName, item.tcGuestTeamName, item.enGuestTeamName);

            helper.setText(IdRes2.tv_league_name, item.leagueName);
            helper.setText(IdRes2.tv_host_name,home);
            helper.setText(IdRes2.tv_guest_name,away);
            ImageLoader.displayMdp(helper.itemView.getContext(), item.getHostTeamLogo(), (ImageView) helper.getView(IdRes2.iv_host_logo));
            ImageLoader.displayMdp(helper.itemView.getContext(), item.getGuestTeamLogo(), (ImageView) helper.getView(IdRes2.iv_guest_logo));
        }


    }

    /**
     * Uses the adapter and handler created in onCreate, so it must be called after the popup has
     * been created.
     */
    public void setViewDatas(List<MatchScheduleListItemBean> dataList) {


        // When cards are already shown, the new items go in at swipedCount, ahead of the remaining
        // unswiped cards. The last card, which the automatic swipe takes next, therefore stays in
        // place.
        if(cards.size()!=0){
            stopAutoScroll();
            cards.addAll(swipedCount, dataList);
        }else{
            swipedCount = 0;
            cards.clear();
            cards.addAll(dataList);
        }


        // On a fresh list, placeholder cards with sign 1 are added at the front until there are 3
        // entries, and they count as swiped. Example: one item A gives begin = 2, so cards become
        // [P, P, A] and swipedCount becomes 2. Five items get no padding and keep swipedCount 0.
        if (swipedCount == 0) {
            final int size = cards.size();
            if (size < 3) {
                final int begin = 3 - size;
                for (int i = begin - 1; i >= 0; i--) {
                    final MatchScheduleListItemBean bean = new MatchScheduleListItemBean();
                    bean.sign = 1;
                    cards.add(0, bean);
                }

                swipedCount = begin;
            } else {
                swipedCount = 0;
            }
        }

        reloadPending = false;
        dataSize = dataList.size();
        adapter.notifyDataSetChanged();
        // Every call restarts the 3-second automatic swipe after the stack refreshes.
        scheduleAutoScroll();
    }
}
