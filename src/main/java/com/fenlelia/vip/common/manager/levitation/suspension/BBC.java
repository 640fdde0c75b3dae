/*
 * Shows every floating item saved in SuspensionStore as a full-screen list and keeps the scores
 * and countdowns of match rows up to date. initViewModel copies the store into items, sorted by
 * sortOrder, and inflates one row per item into llItemsRoot in the same order. It then hands the
 * list to SuspensionWindowDetailVM, whose matches LiveData feeds onMatchesLoaded. A per-second
 * ticker on a HandlerThread repaints rows that are within 24 hours of their endTime. Index i in
 * items must stay matched to child i of llItemsRoot, because updates, countdowns and removal all
 * look up views by index.
 */
package com.fenlelia.vip.common.manager.levitation.suspension;

import router.Router;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import density.DensityUtils;
import app.font.FontLoader;
import app.link.MatchNavigator;
import app.livedata.LiveDataResult;
import resources.AnimRes2;
import app.resources2.ColorResources;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.suspension.SuspensionWindowManager;
import app.util.AvatarUtils;
import app.util.DateUtils;
import app.util.ImageLoader;

import com.fenlelia.vip.baselib.data.live.data.entity.MatchInfo;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.STCircleImageView;

import skin.ColorUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BBC extends SystemBarActivity
{
    /**
     * Static, so it is shared by every instance. It is set in initViewModel and cleared in
     * onDestroy.
     */
    public static boolean isShowing = false;

    private LinearLayout llSWRoot;

    private LinearLayout llItemsRoot;

    /**
     * Sorted copy of the store's values. It is the same list object that is passed to the view
     * model, so both sides see the score and state changes written into it.
     */
    List<SuspensionItem> items = new LinkedList<>();

    private SuspensionWindowDetailVM viewModel;

    /**
     * Runs on queryThread and stays null until startQuery first runs.
     */
    private Handler queryHandler;

    @Override
    public int getLayoutId()
    {
        return LayoutRes2.mns;
    }

    @Override
    protected void initData()
    {
        llSWRoot.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                return onTouchDismiss(view, motionEvent);
            }
        });
        // Each emission of the view model's poll loop is applied to the existing rows, not to
        // freshly inflated ones.
        viewModel.matches.observe(this, result -> onMatchesLoaded(result));
    }

    @Override
    protected void initViewModel()
    {
        // This uses llSWRoot and viewModel, so findViews and onPostPresenterInit must have run
        // first. It also runs from onNewIntent, which is why items and the rows are rebuilt from
        // scratch.
        isShowing = true;
        items.clear();
        // getAll returns the store's own map, so only its values are copied here; removals must go
        // through both SuspensionStore.remove and items.
        Map<String, SuspensionItem> mapData = SuspensionStore.getInstance().getAll();
        for( Map.Entry<String, SuspensionItem> dd :  mapData.entrySet())
        {
            items.add(dd.getValue());
        }

        //排序
        Collections.sort(items, new Comparator<SuspensionItem>()
        {
            @Override
            public int compare(SuspensionItem o1, SuspensionItem o2)
            {
                // Ascending sortOrder. For example, orders 5 and 2 give 3, so the item with order
                // 2 comes first.
                return (int) (o1.sortOrder - o2.sortOrder);
            }
        });


        // With an empty store the root is hidden and no rows are inflated. The view model still
        // gets the empty list and stops its poll loop at once.
        if (items.size() > 0)
        {
            llSWRoot.setVisibility(View.VISIBLE);
        } else {
            llSWRoot.setVisibility(View.GONE);
        }
        llItemsRoot.removeAllViews();

        boolean needQuery = false;
        for( int i = 0 ; i< items.size() ; i++)
        {
            final SuspensionItem item = items.get(i);
            // Types 4 and 5 use the label layout mhg. Every other type, including those at or
            // below 3 and those above 5, is a match row using mhc.
            boolean isMatch = item.getType() > 3 && item.getType() <= 5 ? false : true;
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(getActivityContext()).inflate(isMatch ? LayoutRes2.mhc : LayoutRes2.mhg,  null);
            STCircleImageView imgView = (STCircleImageView) rootView.findViewById(IdRes2.q6);
            // Type 4 with a non-blank label gets a letter avatar from the first character of the
            // trimmed label, so " Foo " gives "F". Types 2 to 5 otherwise use the placeholder
            // loader, and types at or below 1 or at or above 6 use displayMdp.
            if(item.getType() == 4 )
            {
                if(!TextUtils.isEmpty(item.getLabel().trim())){
                    imgView.setImageBitmap(AvatarUtils.createLetterAvatar(item.getLabel().trim().substring(0,1),1));
                }else{
                    ImageLoader.displayPlaceholderAvatar(this, items.get(i).getImageUrl(),imgView);
                }
            }else if(item.getType() == 5) {
                ImageLoader.displayPlaceholderAvatar(this, items.get(i).getImageUrl(),imgView);
            }else if(item.getType() > 1 && item.getType() < 6) {
                ImageLoader.displayPlaceholderAvatar(this, items.get(i).getImageUrl(),imgView);
            }else{
                ImageLoader.displayMdp(this, items.get(i).getImageUrl(),imgView);
            }

            if (isMatch)
            {
                TextView tvTeamFirst = (TextView) rootView.findViewById(IdRes2.ek);
                TextView tvTeamSecond = (TextView) rootView.findViewById(IdRes2.qc);
                TextView tvTime = (TextView) rootView.findViewById(IdRes2.qj);

                tvTeamFirst.setText(item.getHostTeam());
                tvTeamSecond.setText(item.getGuestTeam());

                bindItemView(rootView, item);

                // A counting-down row that ends within the next 86,400,000 ms (24 h) needs the
                // ticker. An end 2 h away gives 7,200,000 and starts it; an end 30 h away does
                // not.
                if(item.isCountingDown()){
                    long remaining = item.getEndTime() - (new Date().getTime());
                    if(remaining > 0 && remaining < 86400000){
                        needQuery = true;
                    }
                }
            } else {
                TextView tvLabel = (TextView) rootView.findViewById(IdRes2.gc);
                tvLabel.setText(item.getLabel());
            }

            ImageView imageView = (ImageView) rootView.findViewById(IdRes2.qd);
            // removeItem finds the index again by matchId and overwrites position, since earlier
            // removals shift the rows.
            imageView.setTag(new RemovalTag(i, item.matchId));
            // Clicks reach onViewClick, which reacts only to id qd.
            imageView.setOnClickListener(this);

            rootView.findViewById(IdRes2.qn)
                    .setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            onItemClicked(item);
                        }
                    });

            llItemsRoot.addView(rootView);
            // The margin is set after addView because a row inflated with a null parent has no
            // layout params until it is attached. This gives 16dp between rows and none above the
            // first.
            if(i > 0){
                ((LinearLayout.LayoutParams)rootView.getLayoutParams()).topMargin = DensityUtils.dpToPx(16f);
            }
        }

        // Starts the first network query right away. After that, the view model repolls on its
        // own.
        viewModel.setItems(items);
        //开启查询线程
        if(needQuery){
            startQuery();
        }
    }



    @Override
    protected void applyImmersionBar()
    {
        Window window = getWindow();
        // Lets the content lay out under the transparent status and navigation bars.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

    }

    @Override
    protected void onPostPresenterInit()
    {
        super.onPostPresenterInit();
        viewModel = getViewModel(SuspensionWindowDetailVM.class);
    }

    @Override
    protected void findViews()
    {
        llSWRoot = (LinearLayout) findViewById(IdRes2.l8);
        llItemsRoot = (LinearLayout) findViewById(IdRes2.li);
    }

    /**
     * Navigates by type and then always closes the screen, even when the matchId parse fails.
     */
    private void onItemClicked(SuspensionItem item)
    {

        // Types up to 3 pick a tab type: 1 gives 2, 2 keeps 5, 3 gives 3, and anything lower gives
        // 1.
        if(item.getType()<=3){

            int type = 5;
            if (item.getType() == 1)
            {
                type = 2;
            } else if(item.getType() != 2){
                type = item.getType() == 3 ? 3 : 1;
            }
            try
            {
                // matchId must parse as an int. A non-numeric id is caught and printed, and no tab
                // opens.
                MatchNavigator.openMatchTab(this, Integer.parseInt(item.matchId), type);
            } catch (Exception e){
                e.printStackTrace();
            }
        }else if(item.getType() == 4){
            // Type 4 sends matchId as NEWS_ID to /INFORMATION/ARG, type 5 sends it as topicId to
            // /INFORMATION/ANS, and types above 5 pass matchId and type to MatchNavigator.
            Router.getInstance()
                    .build("/INFORMATION/ARG")
                    .withString("NEWS_ID", item.matchId)
                    .withBoolean("NEWS_TYPE", true)
                    .withString("IS_REVIEW", "2")
                    .navigation( this,  0);
        }else if(item.getType() == 5){
            Router.getInstance()
                    .build("/INFORMATION/ANS")
                    .withString("topicId", item.matchId)
                    .withBoolean("isToFirst",true)
                    .navigation(this);

        }else if(item.getType() > 5){
            MatchNavigator.startMatchActivity(this, item.matchId, item.type);
        }
       finish();
    }

    /**
     * Any touch on llSWRoot closes the screen and consumes the event.
     */
    private boolean onTouchDismiss(View view, MotionEvent motionEvent)
    {
        finish();
        return true;
    }


    /**
     * A failed result is ignored here; the view model keeps polling either way. For each item
     * found in the map by matchId, this copies the score, state, status code and any non-zero
     * match time into the shared item, then rebinds the row at the same index. Rows still counting
     * down within 24 hours skip the rebind and restart the ticker instead, which owns their status
     * text.
     */
    private void onMatchesLoaded(LiveDataResult result)
    {
        if (result.isSuccessed())
        {
            // The payload is the map keyed by matchId that the view model posts.
            Map<String, MatchInfo> matches = (Map<String, MatchInfo>) result.getData();
            int length = items.size();
            boolean needQuery = false;
            for (int i = 0; i < length; i++)
            {
                SuspensionItem item = items.get(i);
                MatchInfo matchInfo = matches.get(item.matchId);
                if (matchInfo != null)
                {
                    item.setHostScore(matchInfo.getHostTeamScore());
                    item.setGuestScore(matchInfo.getGuestTeamScore());
                    // A zero match time leaves the previous endTime in place.
                    if(matchInfo.getMatchTime()!=0){
                        item.setEndTime(matchInfo.getMatchTime());
                    }
                    item.setState(matchInfo.getStatus());
                    item.setStatusCode(matchInfo.getStatusCode());
                    View itemView = llItemsRoot.getChildAt(i);
                    if(item.isCountingDown()){
                        long remaining = item.getEndTime() - (new Date().getTime());
                        if(remaining > 0 && remaining < 86400000){
                            needQuery = true;
                            continue;
                        }
                    }
                    bindItemView(itemView,item);
                }
            }
            if(needQuery){
                startQuery();
            }
        }
    }


    /**
     * Deletes the item with tag.matchId from the store and from items, recording the index where
     * it was found. It then slides that row out and removes the child when the animation ends.
     * Errors such as a missing child are only logged.
     */
    private void removeItem(RemovalTag tag)
    {


        try
        {
            if (items.size() > 0)
            {

                SuspensionItem itemToRemove = null;
                int length = items.size();
                for (int i = 0; i < length; i++)
                {
                    SuspensionItem item =items.get(i);
                    if (item.matchId.equals(tag.matchId))
                    {
                        tag.position = i;
                        itemToRemove = item;
                    }
                }
                if (itemToRemove != null)
                {
                    // remove rewrites the persisted list and posts on the event bus, so other
                    // observers refresh as well.
                    SuspensionStore.getInstance().remove(itemToRemove.matchId);
                    items.remove(itemToRemove);
                }
            }
            final View rootView = llItemsRoot.getChildAt(tag.position);
            Animation animation = AnimationUtils.loadAnimation(this, AnimRes2.pop_hide_right);
            animation.setAnimationListener(new Animation.AnimationListener()
            {
                private void removeChildView(RemovalTag tag)
                {
                    llItemsRoot.removeViewAt(tag.position);
                }

                @Override
                public void onAnimationStart(Animation animation)
                {

                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // The detach is posted, so the child leaves the layout after the current
                    // animation pass finishes rather than inside its own callback.
                    llItemsRoot.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            removeChildView(tag);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });
            rootView.startAnimation(animation);
        } catch (Exception e){
            Log.e("BBC", "remove: ", e);
        }
    }

    /**
     * Sets the status (qj) and score (qh) of a match row. The checks go in this order: finished
     * items show getStatusText and no score; state "3" or code "100" shows the ended label plus
     * "host-guest", such as "2-1"; state "2" shows only the score; state "1" shows the start time.
     * Other states leave both views untouched.
     */
    private void bindItemView(View view, SuspensionItem item)
    {
        TextView tvStatus = view.findViewById(IdRes2.qj);
        TextView tvScore = view.findViewById(IdRes2.qh);
        tvScore.setTypeface(FontLoader.getDefaultTypeface());

        if(!item.isFinished()){
            if(item.isOver()){
                tvStatus.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.VISIBLE);
                tvStatus.setText("已结束");
                tvScore.setText(item.getHostScore() + "-" + item.getGuestScore());

            }else if(item.isStarted()){
                tvStatus.setVisibility(View.GONE);
                tvScore.setVisibility(View.VISIBLE);
                tvScore.setText(item.getHostScore() + "-" + item.getGuestScore());
            }else if(item.isCountingDown()){
                tvStatus.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.GONE);
                tvStatus.setText(formatStartTime(item));
            }
        }else{
            tvStatus.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.GONE);
            tvStatus.setText(item.getStatusText());
        }



    }

    private HandlerThread queryThread;
    // True while queryTask keeps reposting itself. Only touched on the UI thread.
    private boolean ticking;
    /**
     * At most one ticker thread per screen. Once created it is never recreated, even after
     * stopQuery. A stopped ticker is posted again on the existing thread.
     */
    private void startQuery(){
        if(ticking){
            return;
        }
        ticking = true;
        if(queryThread == null){
            queryThread = new HandlerThread("QueryMatchTaskThread");
            queryThread.start();
            queryHandler = new Handler(queryThread.getLooper());
        }
        // A delay of 0 runs the first tick as soon as the thread's looper takes it.
        queryHandler.postDelayed(queryTask,0);
    }
    /**
     * Both fields are null if startQuery never ran, hence the checks.
     */
    private void stopQuery(){
        if(queryHandler != null){
            queryHandler.removeCallbacksAndMessages(null);
        }
        if(queryThread != null){
            queryThread.quit();
        }
    }

    /**
     * Runs on queryThread but does all its work on the UI thread, because it reads items and
     * writes views. Each tick visits match rows that are not over, started or finished. It writes
     * an HH:MM:SS countdown into rows 0 to 24 h from endTime and rebinds the others. Inside the
     * lambda, this is the enclosing Runnable, so the repost schedules queryTask itself.
     */
    private final Runnable queryTask = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                // takes the result of the last checked match; stays set when no match was checked
                int eSize = 1;
                int countdownFound = 0;
                try
                {
                    int length = items.size();
                    for (int i = 0; i < length; i++)
                    {
                        SuspensionItem item = items.get(i);
                        // Skips types 4 and 5, using the same test as isMatch in initViewModel.
                        if(!((item.getType() > 3 && item.getType() <= 5 ? false : true))){
                            continue;
                        }
                        if(item.isOver() || item.isStarted()|| item.isFinished()){
                            continue;
                        }
                        //距离比赛开始秒数
                        long d = (item.getEndTime() - (new Date().getTime()))/1000;

                        View view = llItemsRoot.getChildAt(i);
                        // d is in whole seconds. For example, 3,725 s gives dH=1, dM=2, dS=5 and
                        // the text 01:02:05. Since d is below 86,400, the hours always stay below
                        // 24.
                        if(d >= 0 && d < 86400){

                            TextView  tvState = view.findViewById(IdRes2.qj);
                            //距离比赛开始小时数
                            long dH = d/3600;
                            String hStr = "";
                            if(dH < 10){
                                hStr = "0"+dH;
                            }else{
                                hStr = String.valueOf(dH);
                            }
                            //距离比赛开始分钟数
                            long dM = (d-dH*60*60)/60;
                            String mStr = "";
                            if(dM < 10){
                                mStr = "0"+dM;
                            }else{
                                mStr = String.valueOf(dM);
                            }
                            //距离比赛开始秒数
                            long dS = d-dH*60*60-dM*60;
                            String msStr = "";
                            if(dS < 10){
                                msStr = "0"+dS;
                            }else{
                                msStr = String.valueOf(dS);
                            }

                            String dSS = hStr + ":" + mStr+ ":" + msStr;
                            tvState.setText(buildCountdownText(dSS));

                            countdownFound = 1;

                        }else{
                            // Outside the window, a row still in state "1" falls back to the
                            // static start time from bindItemView.
                            if(item.isCountingDown()){
                                bindItemView(view,item);
                            }
                        }
                        eSize = countdownFound;
                    }
                } catch (Exception e){
                    Log.e("BBC", "run: ", e);
                }finally {
                    // Reached even after an exception, in which case eSize holds what the last row
                    // checked before the exception set.
                    if(eSize != 0){
                        queryHandler.postDelayed(this,1000);
                    }else{
                        ticking = false;
                    }
                }
            });

        }
    };

    /**
     * The fixed label uses a skin-dependent color and the time uses color_ff4343.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing onto text appended after it.
     */
    private SpannableStringBuilder buildCountdownText(String timeLabel) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString label = new SpannableString(
                "距离比赛开始时间  "
        );
        label.setSpan(
                new ForegroundColorSpan(
                        ColorUtils.getColor(
                                this,
                                ColorResources.skin_20242D_B3FFFFFF
                        )
                ),
                0,
                label.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        builder.append(label);

        SpannableString time = new SpannableString(timeLabel);
        time.setSpan(
                new ForegroundColorSpan(
                        getColor(ColorResources.color_ff4343)
                ),
                0,
                time.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        builder.append(time);

        return builder;
    }

    /**
     * endTime is in epoch milliseconds, the same scale as Date.getTime used elsewhere here.
     */
    private String formatStartTime(SuspensionItem item) {
        return DateUtils.formatMillis(item.getEndTime(), "yyyy-MM-dd HH:mm");
    }

    @Override
    protected void onViewClick(View view)
    {
        // Only the close icon qd carries a RemovalTag. Removing the last item finishes the screen
        // right after its slide-out starts.
        super.onViewClick(view);
        Object tag = view.getTag();
        if (view.getId() == IdRes2.qd && tag != null)
        {
            removeItem((RemovalTag) tag);
            if (items.size() == 0)
            {
                finish();
            }
        }
    }

    static class RemovalTag
    {
        String matchId;

        int position;

        public RemovalTag(int position, String matchId)
        {
            this.position = position;
            this.matchId = matchId;
        }
    }

    /**
     * Asks SuspensionWindowManager to show its floating view again. It stops only this screen's
     * ticker; the view model's poll thread stops when the view model is cleared.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        isShowing = false;
        SuspensionWindowManager.getInstance().revealFloatView();
        stopQuery();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Rebuilds the rows from the current store contents. The observers from initData are not
        // registered again.
        initViewModel();
    }
}
