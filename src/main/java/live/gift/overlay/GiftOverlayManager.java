/*
 * Drives the gift and notice overlays of a live room: attachTo stacks four full-size containers on
 * a parent, the enqueue methods feed five queues, and each queue is drained by its own Handler and
 * Runnable, which shows one item, animates it in and out and then schedules the next. Banner items
 * may start several animations at once, and runningBannerCount holds the banner queue's head until
 * all of them have ended. Row gifts from one sender merge into combos whose counts are drawn as
 * digit images and reported on LiveEventBus. attachTo must run before any enqueue call has an
 * effect, and release stops every queue and clears the views.
 */
package live.gift.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.fenlelia.vip.baselib.data.Gift;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.svgalib.EmptySvgaCallback;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SvgaDrawable;
import com.zalmebex.sncomponent.svgalib.SvgaParser;
import com.zalmebex.sncomponent.svgalib.SvgaVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.state.AppGlobals;
import app.support.NobleIcons;
import app.support2.ScreenUtil;
import app.strings.StringConstants;
import app.message.MessageStrings;
import app.util.ImageLoader;
import text.SpanUtils;

public class GiftOverlayManager {
    /**
     * Parent handed to attachTo; release calls removeAllViews on it, which drops every child it
     * holds, not only the four containers.
     */
    private RelativeLayout rootLayout;
    /**
     * Top-most container, added last in attachTo; it holds the speaker and reward marquees.
     */
    private FrameLayout overlayContainer;
    /**
     * Vertical list of entry notices, kept to three children by showEnterGift.
     */
    private LinearLayout enterContainer;
    /**
     * Holds the lucky package, big marquee, big banner and big launch views; it is package-visible
     * so LuckyPkgSlideRunnable can check it.
     */
    FrameLayout bannerContainer;
    /**
     * Vertical list of row gifts, kept to four children by showRowGift; enqueueRow also reads the
     * text views of its children to merge combos.
     */
    private LinearLayout rowContainer;
    /**
     * Each of these views is created once and reused; every show call removes it from its
     * container and adds it again, which puts it last and so drawn above its siblings.
     */
    private View bigMarqueeView;
    private View bigBannerView;
    private View speakerView;
    private View rewardView;
    View luckyPkgView;
    private SVGAImageView bigLaunchView;
    /**
     * Tag set on views of gifts sent by the current user, so the capping logic in showEnterGift
     * and showRowGift can keep them on top.
     */
    private final String topTag ="TAG_TOP";
    /**
     * Top margin of the big banner, stored by attachTo.
     */
    private int bannerTopMargin;
    /**
     * Counts the banner animations started for the head of bannerQueue that have not ended yet,
     * plus one held by showNextBanner while it starts them.
     * The head is removed only when QueueReleaseCallback brings this back to zero.
     */
    private int runningBannerCount= 0;
    /**
     * Set by attachTo; every enqueue method does nothing until it is true.
     */
    private boolean attached= false;
    private List<Gift> enterQueue = new ArrayList<>();
    /**
     * The head stays in this list while it is on screen and is removed only by
     * QueueReleaseCallback; enqueueBanner keeps the list at about ten entries.
     */
    private List<Gift> bannerQueue = new ArrayList<>(15);
    private List<Gift> rowQueue = new ArrayList<>();
    private List<Gift> speakerQueue = new ArrayList<>();
    private List<Gift> rewardQueue = new ArrayList<>();
    /**
     * Each Handler uses the no-argument constructor, so it runs on the looper of the thread that
     * creates the manager. release sets them to null, which makes the enqueue guards reject later
     * gifts.
     */
    private Handler enterHandler = new Handler();
    private Handler bannerHandler = new Handler();
    private Handler rowHandler = new Handler();
    private Handler speakerHandler = new Handler();
    private Handler rewardHandler = new Handler();
    /**
     * Created in attachTo; each one shows the head of its queue and is posted again by its own
     * completion path.
     */
    private Runnable enterRunnable;
    private Runnable bannerRunnable;
    private Runnable rowRunnable;
    private Runnable speakerRunnable;
    private Runnable rewardRunnable;
    /**
     * State of the current user's combo: time and id of the last self-sent row gift, how many
     * repeats came within 500 ms of each other, and a random id shared by every gift of one combo.
     */
    private long lastSelfGiftTime = 0;
    private String lastSelfGiftId=null;
    private int comboCount=0;
    private String comboId;
    /**
     * Shared parser obtained in attachTo; while it is null, entry gifts skip SVGA loading.
     */
    private SvgaParser svgaParser;
    /**
     * Last value given to setContentAlpha; views shown later read it to start hidden or shown.
     */
    private boolean contentVisible=true;
    /**
     * Set false only when showNextRow finds the row queue empty; enqueueRow then reposts
     * rowRunnable even when more than one gift is queued.
     */
    private boolean rowRunning=true;
    /**
     * Milliseconds an entry notice rests before sliding out; stayTime plays the same role for row
     * gifts and the big banner.
     */
    private final int enterStayTime=4200;
    private final int stayTime=2000;
    /**
     * Read once at construction; slideAcross scales its duration by it, and the marquees start
     * just past it.
     */
    int screenWidth=ScreenUtil.getScreenWidth();
    /**
     * Parsed SVGA entities keyed by noble key or mount URL, filled by the parse callbacks in
     * showEnterGift and cleared by release.
     */
    private Map<String,SvgaVideoEntity> svgaCache=new HashMap<>();

    public GiftOverlayManager() {
    }

    /**
     * Builds the containers on parent only once; later calls are ignored while attached is true.
     * Children are added in the order row, banner, enter, overlay, so later containers draw over
     * earlier ones. The three margins place the row list, the enter list and the big banner.
     */
    public void attachTo(RelativeLayout parent, int enterTopMargin, int bannerMargin, int rowTopMargin) {
        if (parent != null && !attached) {
            rootLayout = parent;
            overlayContainer = new FrameLayout(AppGlobals.getContext());
            rowContainer = new LinearLayout(AppGlobals.getContext());
            bannerContainer = new FrameLayout(AppGlobals.getContext());
            enterContainer = new LinearLayout(AppGlobals.getContext());
            //列表礼物
            RelativeLayout.LayoutParams rowParams;
            // The row list fills the parent and starts rowTopMargin below its top.
            rowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rowContainer.setOrientation(LinearLayout.VERTICAL);
            // LayoutTransition animates the remaining rows moving when a row is inserted or
            // removed.
            rowContainer.setLayoutTransition(new LayoutTransition());
            rowParams.topMargin = rowTopMargin;
            parent.addView(rowContainer, rowParams);

            //大飘屏，底部大横幅，大动画，幸运礼物
            RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Clipping is off so that banner children, including spring overshoot, can draw past
            // the container bounds.
            bannerContainer.setClipChildren(false);
            parent.addView(bannerContainer, bannerParams);
            //底部栏距离顶部距离
            bannerTopMargin = bannerMargin;


            RelativeLayout.LayoutParams enterParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            enterContainer.setOrientation(LinearLayout.VERTICAL);
            enterContainer.setLayoutTransition(new LayoutTransition());
            enterParams.topMargin = enterTopMargin;
            parent.addView(enterContainer, enterParams);

            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            overlayContainer.setClipChildren(false);
            parent.addView(overlayContainer, overlayParams);


            // Each Runnable only forwards to its showNext method; keeping it in a field lets
            // release cancel it with removeCallbacks.
            enterRunnable = new Runnable() {
                @Override
                public void run() {
                    showNextEnter();
                }
            };

            bannerRunnable = new Runnable() {
                @Override
                public void run() {
                    showNextBanner();
                }
            };
            rowRunnable = new Runnable() {
                @Override
                public void run() {
                    showNextRow();
                }
            };
            speakerRunnable = new Runnable() {
                @Override
                public void run() {
                    showNextSpeaker();
                }
            };
            rewardRunnable = new Runnable() {
                @Override
                public void run() {
                    showNextReward();
                }
            };

            // The parser comes from a shared holder and is initialized with the application
            // context before attached is set.
            SvgaParser.Holder holder = SvgaParser.HOLDER;
            svgaParser=holder.getParser();
            holder.getParser().init(AppGlobals.getContext());
            attached = true;
        }
    }
    /**
     * 入场礼物队列
     */
    public void enqueueEnter(Gift gift) {
        // A gift whose sender id equals the current user's uid is marked self, which makes
        // showEnterGift put it first. Only the gift that brings the list to size one posts the
        // runnable, after 800 ms; later gifts wait for showNextEnter to repost.
        if (attached && enterQueue != null && enterHandler != null && enterRunnable != null && gift != null) {
            UserInfo userInfo = UserSession.getUserInfo();
            //设置selfStatus
            if (userInfo != null && !TextUtils.isEmpty(gift.getSenderId()) && gift.getSenderId().equals(String.valueOf(userInfo.getUid()))) {
                gift.setSelfStatus(true);
            }
            enterQueue.add(gift);
            if(enterQueue.size() == 1){
                enterHandler.postDelayed(enterRunnable,800);
            }
        }
    }

    /**
     * 隐藏/显示
     */
    public void setContentAlpha(boolean alpha) {
        View view;
        boolean visible;
        // True sets alpha 1 and false sets alpha 0 on the enter and row containers and on the big
        // banner, big launch and speaker views that exist now. The views stay laid out and keep
        // animating, and contentVisible carries the choice to views shown later.
        if (alpha) {
            view = enterContainer;
            if (view != null) {
                view.setAlpha(1.0F);
            }

            view = rowContainer;
            if (view != null) {
                view.setAlpha(1.0F);
            }

            view = bigBannerView;
            if (view != null) {
                view.setAlpha(1.0F);
            }

            view = bigLaunchView;
            if (view != null) {
                view.setAlpha(1.0F);
            }

            view = speakerView;
            if (view != null) {
                view.setAlpha(1.0F);
            }

            visible = true;
        } else {
            view = enterContainer;
            if (view != null) {
                view.setAlpha(0.0F);
            }

            view = rowContainer;
            if (view != null) {
                view.setAlpha(0.0F);
            }

            view = bigBannerView;
            if (view != null) {
                view.setAlpha(0.0F);
            }

            view = bigLaunchView;
            if (view != null) {
                view.setAlpha(0.0F);
            }

            view = speakerView;
            if (view != null) {
                view.setAlpha(0.0F);
            }

            visible = false;
        }

        contentVisible = visible;

    }

    /**
     * Release manager's queues and remove views from containers.
     */
    public void release() {
        // Cancels pending runnables and nulls each handler and runnable, so the enqueue guards and
        // the reposting in completion callbacks stop. It then empties the containers, removes all
        // children of rootLayout, and clears the five queues and the SVGA cache.
        if (enterHandler != null) {
            enterHandler.removeCallbacks(enterRunnable);
            enterRunnable = null;
            enterHandler = null;
        }
        if (bannerHandler != null) {
            bannerHandler.removeCallbacks(bannerRunnable);
            bannerRunnable = null;
            bannerHandler = null;
        }
        if (rowHandler != null) {
            rowHandler.removeCallbacks(rowRunnable);
            rowRunnable = null;
            rowHandler = null;
        }
        if (speakerHandler != null) {
            speakerHandler.removeCallbacks(speakerRunnable);
            speakerRunnable = null;
            speakerHandler = null;
        }
        if (rewardHandler != null) {
            rewardHandler.removeCallbacks(rewardRunnable);
            rewardRunnable = null;
            rewardHandler = null;
        }
        //背景清理
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bigMarqueeView = null;
            bigBannerView = null;
            luckyPkgView=null;
            bigLaunchView=null;
        }
        if (overlayContainer != null) {
            overlayContainer.removeAllViews();
            speakerView=null;
            rewardView=null;
        }
        if (rootLayout != null) {
            rootLayout.removeAllViews();
            enterContainer=null;
            bannerContainer=null;
            rowContainer=null;
            overlayContainer=null;
        }

        if (enterQueue != null) {
            enterQueue.clear();
        }
        if (bannerQueue != null) {
            bannerQueue.clear();
        }
        if (rowQueue != null) {
            rowQueue.clear();
        }
        if (speakerQueue != null) {
            speakerQueue.clear();
        }
        if (rewardQueue != null) {
            rewardQueue.clear();
        }
        if (svgaCache != null) {
            svgaCache.clear();
        }
    }


    /**
     * Marks self gifts as enqueueEnter does, then caps the queue. Once ten are waiting, index 1 is
     * dropped and never index 0, because the head is still on screen and QueueReleaseCallback
     * removes it when it ends. For example, with 10 queued the second is dropped and the new gift
     * brings the count back to 10. Only the gift that brings the size to one posts bannerRunnable,
     * at once.
     */
    public void enqueueBanner(Gift gift){
        if (attached && bannerQueue != null && bannerHandler != null && bannerRunnable != null && gift != null) {
            UserInfo userInfo = UserSession.getUserInfo();
            //设置selfStatus
            if (userInfo != null && !TextUtils.isEmpty(gift.getSenderId()) && gift.getSenderId().equals(String.valueOf(userInfo.getUid()))) {
                gift.setSelfStatus(true);
            }

            //最大礼物数量，超过时移除
            if(bannerQueue.size()>=10){
                //默认不删除第一个
                bannerQueue.remove(1);
            }
            bannerQueue.add(gift);

            if(bannerQueue.size() == 1){
                bannerHandler.post(bannerRunnable);
            }
        }

    }

    /**
     * Gifts from others either merge into a row that is still counting up or join rowQueue; the
     * current user's gifts build combos when repeated within 500 ms. The runnable is posted when
     * this call leaves exactly one gift queued and no combo is running, or when showNextRow
     * stopped earlier with rowRunning false.
     */
    public void enqueueRow(Gift gift) {
        if (attached && rowQueue != null && rowHandler != null && rowRunnable != null && gift != null&&rowContainer!=null) {
            // set selfStatus based on current user info if sender matches
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null && !TextUtils.isEmpty(gift.getSenderId()) && gift.getSenderId().equals(String.valueOf(userInfo.getUid()))) {
                gift.setSelfStatus(true);
            }
            // One timestamp serves both the 500 ms combo test and the update of lastSelfGiftTime.
            long timestamp = System.currentTimeMillis();
            if(!gift.isSelfStatus()){
                if(!(rowContainer.getChildCount()==0)){
                    //列表礼物
                    if(rowContainer.getChildCount()>0){
                        boolean isSome=false;
                        int alpha = rowContainer.getChildCount();
                        //同一发送者的礼物，连击
                        for(int closeItem = 0;closeItem<alpha;closeItem++){
                            View itemSvga = rowContainer.getChildAt(closeItem);
                            TextView giftIdTag = (TextView)itemSvga.findViewById(IdRes2.fr);
                            TextView senderIdTag = (TextView)itemSvga.findViewById(IdRes2.fe);
                            TextView currentTag = (TextView)itemSvga.findViewById(IdRes2.f4);
                            TextView totalTag = (TextView)itemSvga.findViewById(IdRes2.fk);
                            String giftId = giftIdTag.getText().toString().trim();
                            String senderId = senderIdTag.getText().toString().trim();
                            // A child with empty id texts makes the method return, so the gift is
                            // neither merged nor queued.
                            if(!TextUtils.isEmpty(giftId)&&!TextUtils.isEmpty(senderId)){
                                if(giftId.equals(gift.getId())&&senderId.equals(gift.getSenderId())){
                                    String currentNumText = currentTag.getText().toString().trim();
                                    String totalNumText = totalTag.getText().toString().trim();
                                    int currentNum = NumberUtils.parseInt(currentNumText);
                                    int totalState = NumberUtils.parseInt(totalNumText);
                                    // A row still counting (IdRes2.f4 above IdRes2.fk) gets this
                                    // gift's count added to its total, and the end check in
                                    // animateComboCount keeps counting. A finished row with the
                                    // same ids still ends the search but is not merged, so the
                                    // gift is queued.
                                    if (currentNum>totalState){
                                        //同个人连续送，并且属于同礼物，连击
                                        bumpRewardCount(gift,itemSvga);
                                        isSome=true;
                                    }
                                    break;
                                }

                            }else {
                                return;
                            }
                        }
                        if(!isSome){
                            rowQueue.add(gift);
                        }
                    }
                }else {
                    rowQueue.add(gift);
                }
            }else {
                // A self gift within 500 ms of the previous self gift and with the same id, or no
                // id, continues the combo. Example: sends at 0, 300 and 600 ms give comboCount 0,
                // 1, 2 and cbCount 1, 2, 3; the first one went to rowQueue, and the next two only
                // update the top row.
                if(timestamp-lastSelfGiftTime<=500&&(TextUtils.isEmpty(gift.getId())||gift.getId().equals(lastSelfGiftId))){
                    //连击计数
                    comboCount++;
                    if (TextUtils.isEmpty(comboId)) {
                        comboId = UUID.randomUUID().toString();
                    }
                    //设置cbId,连击为相同
                    gift.setCbId(comboId);
                    //设置连击数量
                    gift.setCbCount(comboCount+1);
                    View itemSvga = rowContainer.getChildAt(0);
                    TextView senderIdTag=itemSvga==null?null:(TextView)itemSvga.findViewById(IdRes2.fe);
                    TextView giftIdTag=itemSvga==null?null:(TextView)itemSvga.findViewById(IdRes2.fr);
                    String senderId = senderIdTag==null?"":senderIdTag.getText().toString().trim();
                    String giftId = giftIdTag==null?"":giftIdTag.getText().toString().trim();
                    //每十个礼物推送一次
                    if (comboCount%10 == 0){
                        Gift pushGift=new Gift();
                        pushGift.setId(gift.getId());
                        pushGift.setType(gift.getType());
                        pushGift.setCbCount(10);
                        pushGift.setPackageGIft(gift.isPackageGIft());
                        pushGift.setCurrentCbCount(comboCount+1);
                        pushGift.setArticleId(gift.getArticleId());
                        LiveEventBus.get("KEY_ANIM_CB_TEN", Gift.class).post(pushGift);

                    }
                    // The digits are redrawn only when the top row holds this sender and gift,
                    // which is where showRowGift puts self gifts; otherwise only the counters
                    // change.
                    if(!TextUtils.isEmpty(senderId)&&senderId.equals(gift.getSenderId())&&!TextUtils.isEmpty(giftId)&&giftId.equals(gift.getId())){
                        LinearLayout singleGiftContainer = (LinearLayout)itemSvga.findViewById(IdRes2.f0);
                        animateGiftCount(gift, singleGiftContainer,itemSvga);
                    }
                }else {
                    // A new or late self gift starts a fresh row with count 1 and resets the
                    // combo.
                    gift.setCbCount(1);
                    rowQueue.add(gift);
                    //与前面礼物不同,连击重置
                    comboCount=0;
                    comboId=null;
                }

                lastSelfGiftTime = timestamp;
                lastSelfGiftId=gift.getId();
            }
            // && binds tighter than ||: while comboCount is above zero only the rowRunning branch
            // can start the loop.
            if (rowQueue.size() == 1&&comboCount==0||(rowQueue.size()>0&&!rowRunning)){
                rowHandler.post(rowRunnable);
                rowRunning=true;
            }
        }
    }

    /**
     * Speaker notices run one at a time: the first one queued starts the runnable, and
     * onSpeakerDone removes it and schedules the next.
     */
    public void enqueueSpeaker(Gift gift) {
        if (attached && speakerQueue != null && speakerRunnable != null && speakerHandler != null && gift != null) {
            speakerQueue.add(gift);
            if (speakerQueue.size() == 1) {
                speakerHandler.post(speakerRunnable);
            }
        }
    }

    /**
     * Same scheme as enqueueSpeaker, finished through onRewardDone.
     */
    public void enqueueReward(Gift gift) {
        if (attached && rewardQueue != null && rewardRunnable != null && rewardHandler != null && gift != null) {
            rewardQueue.add(gift);
            if (rewardQueue.size() == 1) {
                rewardHandler.post(rewardRunnable);
            }
        }
    }

/**
 * Completion hook passed down the animation chain; QueueReleaseCallback and the speaker and reward
 * lambdas use it to advance their queues.
 */
interface EndCallback { void onFinished(); }

    /**
     * Inflates a fresh entry row, starts its noble and mount SVGA animations, places it in
     * enterContainer under the three-item cap and slides it in once it is laid out.
     */
    private void showEnterGift(Gift session){
        if (enterContainer != null && session != null) {
            View view;
            view = LayoutInflater.from(AppGlobals.getContext()).inflate(LayoutRes2.mc1, enterContainer, false);

            TextView senderText = view.findViewById(IdRes2.fm);
            TextView numText = view.findViewById(IdRes2.ft);
            SVGAImageView mGiftMountSvga= view.findViewById(IdRes2.fy);
            SVGAImageView mGiftNobleSvga= view.findViewById(IdRes2.f9);
            //清除svga动画
            mGiftNobleSvga.c();
            mGiftMountSvga.c();
            numText.setText("骑着 "+ session.getMountName()+" 驾临");
            senderText.setText(session.isSelfStatus()?"我": StringUtils.ellipsize(session.getSenderName(),4));
            //发送者名称用黄色字体
            senderText.setTextColor(Color.rgb(255, 237, 0));
            numText.setTextColor(Color.rgb(255, 255, 255));
            //使用内存缓存，加速
            String nobleKey= NobleIcons.getKey(session.getNobleLevel());
            SvgaVideoEntity nobleEntity = svgaCache.get(nobleKey);
            //显示贵族动画
            if(nobleEntity!=null){
                SvgaDrawable drawable = new SvgaDrawable(nobleEntity);
                mGiftNobleSvga.setImageDrawable(drawable);
                mGiftNobleSvga.startAnimation();
            }else {
                if (svgaParser!=null){
                    try {
                        svgaParser.parseByKey(nobleKey, new SvgaParser.SvgaParseCallback() {
                            @Override
                            public void onParsed(SvgaVideoEntity videoEntity) {
                                svgaCache.put(nobleKey, videoEntity);
                                if (mGiftNobleSvga == null) {
                                    return;
                                }
                                SvgaDrawable drawable = new SvgaDrawable(videoEntity);
                                mGiftNobleSvga.setImageDrawable(drawable);
                                mGiftNobleSvga.startAnimation();
                            }

                            @Override
                            public void onError() {

                            }
                        });
                        mGiftNobleSvga.setCallback(new EmptySvgaCallback(){
                            @Override
                            public void onFinished() {
                                super.onFinished();
                                if (mGiftNobleSvga == null) {
                                    return;
                                }
                                mGiftNobleSvga.stopAnimation(true);
                            }
                        });
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            //使用内存缓存，加速
            String mountUrl = session.getMountUrl();
            SvgaVideoEntity mountEntity = svgaCache.get(mountUrl);
            //显示坐骑svga动画,使用内存缓存，加速
            if(mountEntity!=null){
                SvgaDrawable drawable = new SvgaDrawable(mountEntity);
                mGiftMountSvga.setImageDrawable(drawable);
                mGiftMountSvga.startAnimation();
            }else {
                // Mount animations load only from URLs ending in .svg or .svga; an empty URL or
                // any other ending leaves the mount view blank.
                if (svgaParser!=null&&!TextUtils.isEmpty(mountUrl)&&(mountUrl.endsWith(".svg")||mountUrl.endsWith(".svga"))){
                    try {
                        svgaParser.parseFromUrl(new URL(mountUrl), new SvgaParser.SvgaParseCallback() {
                            @Override
                            public void onParsed(SvgaVideoEntity videoEntity) {
                                svgaCache.put(mountUrl, videoEntity);
                                if (mGiftMountSvga == null) {
                                    return;
                                }
                                SvgaDrawable drawable = new SvgaDrawable(videoEntity);
                                mGiftMountSvga.setImageDrawable(drawable);
                                mGiftMountSvga.startAnimation();
                            }

                            @Override
                            public void onError() {

                            }
                        });
                        mGiftMountSvga.setCallback(new EmptySvgaCallback(){
                            @Override
                            public void onFinished() {
                                super.onFinished();
                                if (mGiftMountSvga == null) {
                                    return;
                                }
                                mGiftMountSvga.stopAnimation(true);
                            }
                        });
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            // The container alpha is reapplied here so that a notice added while hidden stays
            // hidden.
            if (contentVisible) {
                enterContainer.setAlpha(1f);
            } else {
                enterContainer.setAlpha(0f);
            }
            //首次添加，透明
            view.setVisibility(View.INVISIBLE);
            // The view is added invisible; slideInFromEdge makes it visible when its animation
            // starts.
            int childCount = enterContainer.getChildCount();
            //自己标识，插在首位
            if(session.isSelfStatus()){
                view.setTag(topTag);
                if(childCount>=3){
                    //超出最大数量，移除最后一个
                    recycleChild(childCount - 1);
                }
                enterContainer.addView(view,0);
            }else {
                if (childCount>=3) {
                    View topMoveView = enterContainer.getChildAt(0);
                    if (topMoveView!=null) {
                        if (topTag.equals(topMoveView.getTag())) {
                            recycleChild(1);
                        }else {
                            recycleChild(0);
                        }
                    }
                }
                enterContainer.addView(view);
            }
            // Posting waits for layout so that slideInLuckyPkg can read real widths.
            view.post(() -> slideInLuckyPkg(view));
        }
    }

    /**
     * Shows and removes the head, then reposts itself every 800 ms. The run after the queue
     * empties returns without reposting, and the next gift that brings the queue to size one
     * starts it again.
     */
    private void showNextEnter() {
        List<Gift> queue = enterQueue;
        if (queue == null || queue.isEmpty()) {
            return;
        }
        Gift gift = enterQueue.get(0);
        showEnterGift(gift);
        enterQueue.remove(0);
        enterHandler.postDelayed(enterRunnable, 800);
    }



    /**
     * Counts one running banner animation and fills the reused package view with badges and text,
     * then leaves it invisible with the text gone. After layout, growLuckyPkgWidth widens it and
     * LuckyPkgSlideRunnable slides it across, ending with onEnd.
     */
    private void showLuckyPackage(Gift gift,EndCallback onEnd) {
        if(bannerContainer!=null&&gift!=null){
            runningBannerCount++;
            if(luckyPkgView==null){
                luckyPkgView = LayoutInflater.from(bannerContainer.getContext()).inflate(LayoutRes2.mcs, bannerContainer, false);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                lp.topMargin = luckyPkgView.getResources().getDimensionPixelSize(DimenRes.dp_32);
                luckyPkgView.setLayoutParams(lp);
            }else {
                // Removing and then adding again puts the reused view last in bannerContainer,
                // above the others.
                bannerContainer.removeView(luckyPkgView);
            }
            bannerContainer.addView(luckyPkgView);
            ViewGroup.LayoutParams params = luckyPkgView.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
            }
            // Width is reset to wrap content each time because growLuckyPkgWidth widened it for
            // the previous text.
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            luckyPkgView.setLayoutParams(params);


            ImageView ldrImg = (ImageView) luckyPkgView.findViewById(IdRes2.v9);
            ImageView noble = (ImageView) luckyPkgView.findViewById(IdRes2.vm);
            ImageView nobleLevel = (ImageView) luckyPkgView.findViewById(IdRes2.vy);
            ImageView wealthNum = (ImageView) luckyPkgView.findViewById(IdRes2.v5);
            ImageView lpkg = (ImageView) luckyPkgView.findViewById(IdRes2.v7);
            TextView numLessTag = (TextView) luckyPkgView.findViewById(IdRes2.u4);
            numLessTag.setText(StringConstants.text85);
            luckyPkgView.findViewById(IdRes2.lx).setOnClickListener(v -> openAnchorRoom(gift));
            // Anchors show the IdRes2.v9 image, plus a level image when its URL is set. Others
            // show a noble icon when NobleIcons returns a positive id, and a wealth image when its
            // URL is set.
            if (gift.isAnchor()) {
                nobleLevel.setVisibility(View.GONE);
                wealthNum.setVisibility(View.GONE);
                ldrImg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(gift.getAnchorLevelUrl())) {
                    noble.setVisibility(View.VISIBLE);
                    ImageLoader.displayNoPlaceholder(luckyPkgView.getContext(), gift.getAnchorLevelUrl(), noble);
                } else {
                    noble.setVisibility(View.GONE);
                }
            } else {
                ldrImg.setVisibility(View.GONE);
                noble.setVisibility(View.GONE);
                int resId = NobleIcons.getIconRes(gift.getNobleLevel());
                if (resId > 0) {
                    nobleLevel.setVisibility(View.VISIBLE);
                    nobleLevel.setImageResource(resId);
                } else {
                    nobleLevel.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(gift.getWealthImgUrl())) {
                    wealthNum.setVisibility(View.VISIBLE);
                    ImageLoader.displayNoPlaceholder(luckyPkgView.getContext(), gift.getWealthImgUrl(), wealthNum);
                } else {
                    wealthNum.setVisibility(View.GONE);
                }
            }

            SpannableStringBuilder textSpannable;
            // Status 1 picks the envelope wording and hides IdRes2.v7; any other value uses the
            // gift wording and shows it.
            if (gift.getLuckyPkgStatus() == 1) {
                textSpannable = buildLuckyText(gift);
                lpkg.setVisibility(View.GONE);
            } else {
                textSpannable = buildGiftText(gift);
                lpkg.setVisibility(View.VISIBLE);
            }
            numLessTag.setText(textSpannable);

            //默认不显示，设置内容后和动画展开
            numLessTag.setVisibility(View.GONE);
            // The text stays gone so the first layout measures the view without it;
            // growLuckyPkgWidth adds the text width afterwards.
            luckyPkgView.setVisibility(View.INVISIBLE);

            //展开后加入移动动画
            luckyPkgView.post(() -> growLuckyPkgWidth(numLessTag, onEnd));
        }
    }

    /**
     * Elastic ease-out: 2^(-10t)·sin((t-0.1)·2π/0.4)+1. At t=0 the sine is sin(-π/2), giving 0; at
     * t=1 it gives about 1.001. In between it overshoots 1 with shrinking swings, which makes the
     * combo digits pop.
     */
    private static float easeOutElastic(float input) {
        return (float)(Math.pow(2,-10f*input)*Math.sin((input-0.1d)*(Math.PI*2)/0.4d)+1);
    }

    /**
     * Same curve as easeOutElastic, used by animateComboCount.
     */
    private static float easeOutElasticCopy(float input) {
        return (float)(Math.pow(2,-10f*input)*Math.sin((input-0.1d)*(Math.PI*2)/0.4d)+1);
    }

    /**
     * t to the fourth power: a slow start and a fast finish, so 0.5 maps to 0.0625.
     */
    private static float easeInPow4(float input) {
        return (float)Math.pow(input,4);
    }

    /**
     * Names longer than seven characters become StringUtils.truncate(name, 5) plus three dots;
     * names of seven or fewer stay whole, and null or empty gives an empty string.
     */
    private String truncateName(String name) {
        if (TextUtils.isEmpty(name)) return "";
        return name.length() > 7 ?
                StringUtils.truncate(name, 5) + "..." : name;
    }

    /**
     * True only when senderId is non-empty and equals the current user's uid as text. Without a
     * user or uid the comparison string is empty, which a non-empty id never matches.
     */
    private boolean isSelfSender(String senderId) {
        if (TextUtils.isEmpty(senderId)) {
            return false;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        String selfId = (userInfo != null && userInfo.getUid() != null) ? userInfo.getUid() + "" : "";
        return senderId.equals(selfId);
    }

    /**
     * Builds the sender-and-amount line for a package that is not an envelope: the sender, or 我
     * for the current user, then the amount from getNum with "0" for null, both in yellow.
     */
    private SpannableStringBuilder buildGiftText(Gift gift) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String sentNum = ValueUtils.nullToDefault(gift.getNum(), "0");

        // The else-if below both assigns the truncated name and tests it; its body is empty, so an
        // empty name just leaves prefix empty.
        String prefix;
        if (isSelfSender(gift.getSenderId())) {
            prefix = "我";
        } else if (TextUtils.isEmpty(prefix = truncateName(gift.getSenderName()))){

        }

        builder.append(SpanUtils.createColorSpan(prefix,Color.parseColor("#ffed00")))
                .append("获得")
                .append(SpanUtils.createColorSpan(sentNum,Color.parseColor("#ffed00")))
                .append(MessageStrings.goalMessage);

        return builder;
    }

    /**
     * Wording depends on the sender kind and the amount. Amounts that parse below 100 give a short
     * invitation with the name and a trailing colon; amounts of 100 and above name the value with
     * 球钻. So num 50 gives the short form, and num 250 gives the long one with 250球钻. Envelope type
     * 1 selects EnvelopeLabels.typeOne, and any other type selects typeDefault.
     */
    private SpannableStringBuilder buildLuckyText(Gift gift) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String tail;
        String prefix;
        if (gift.isAnchor()) {
            String sentNum = ValueUtils.nullToDefault(gift.getNum(), "0");
            tail = gift.getEnvelopeType() == 1 ? EnvelopeLabels.typeOne :
                    EnvelopeLabels.typeDefault;
            if (NumberUtils.parseDouble(sentNum) < 100) {
                // The current user sees 我 in place of the anchor name.
                prefix = isSelfSender(gift.getSenderId()) ? "我" :
                        truncateName(gift.getAnchorName());
                if (!TextUtils.isEmpty(prefix)) prefix += ":";
                builder.append("主播")
                        .append(SpanUtils.createColorSpan(prefix,Color.parseColor("#ffed00")))
                        .append("发送一个" + tail + ",")
                        .append(SpanUtils.createColorSpan("快来领取吧！",Color.parseColor("#ffed00")));
            }else {
                prefix = truncateName(gift.getAnchorName());
                builder.append("主播")
                        .append(SpanUtils.createColorSpan(prefix,Color.parseColor("#ffed00")))
                        .append("在自己的直播间发送一个价值")
                        .append(SpanUtils.createColorSpan(sentNum + "球钻",Color.parseColor("#ffed00")))
                        .append("的"+ tail + "，")
                        .append(SpanUtils.createColorSpan(MessageStrings.cornerMessage,Color.parseColor("#ffed00")));
            }

        } else {
            String sentNum = ValueUtils.nullToDefault(gift.getNum(), "0");
            tail = gift.getEnvelopeType() == 1 ? EnvelopeLabels.typeOne :
                    EnvelopeLabels.typeDefault;
            if (NumberUtils.parseDouble(sentNum) < 100) {
                prefix = isSelfSender(gift.getSenderId()) ? "我" :
                        truncateName(gift.getSenderName());
                if (!TextUtils.isEmpty(prefix)) prefix += ":";
                builder.append(SpanUtils.createColorSpan(prefix,Color.parseColor("#ffed00")))
                        .append("发送一个" + tail + ",")
                        .append(SpanUtils.createColorSpan("快来领取吧！",Color.parseColor("#ffed00")));
            }else {
                // The long form names both the sender and the anchor, each shortened by
                // truncateName.
                prefix = truncateName(gift.getSenderName());
                builder.append(SpanUtils.createColorSpan(prefix,Color.parseColor("#ffed00")))
                        .append("在主播！")
                        .append(SpanUtils.createColorSpan(truncateName(gift.getAnchorName()),Color.parseColor("#ffed00")))
                        .append("直播间发送一个价值")
                        .append(SpanUtils.createColorSpan(sentNum + "球钻",Color.parseColor("#ffed00")))
                        .append("的"+ tail + "，")
                        .append(SpanUtils.createColorSpan(MessageStrings.cornerMessage,Color.parseColor("#ffed00")));
            }
        }
        return builder;
    }


    /**
     * Makes the text visible, then widens the view by the text's measured width; a 200 px view
     * with text measuring 350 px becomes 550 px. The slide is posted so it runs after the new
     * layout.
     */
    private void growLuckyPkgWidth(TextView contentView, EndCallback onEnd) {
        if (bannerContainer == null || luckyPkgView == null) return;
        contentView.setVisibility(View.VISIBLE);
        // measure the current width and the text width
        int startWidth = luckyPkgView.getWidth();
        int contentWidth = (int) contentView.getPaint().measureText(contentView.getText().toString());

        // widen the view to fit the text
        final ViewGroup.LayoutParams lp = luckyPkgView.getLayoutParams();
        lp.width = startWidth + contentWidth;
        luckyPkgView.setLayoutParams(lp);

        // after layout, slide across
        luckyPkgView.post(new LuckyPkgSlideRunnable(this,onEnd));
    }

    /**
     * Slides an entry row from the container's right edge to its centre: a 1080 px container and a
     * 600 px row give 1080 to 240. The row then rests for enterStayTime before slideOutAndRemove.
     */
    private void slideInLuckyPkg(View prentice) {
        View bg = enterContainer;
        if (bg != null) {
            int canvasWidth = bg.getWidth();
            int viewWidth = prentice.getWidth();
            // start from right edge to horizontal center
            float from = canvasWidth;
            float to =  (canvasWidth - viewWidth) / 2f;
            slideInFromEdge(prentice,from,to,true, enterStayTime,null);
        }
    }

    /**
     * After freeTime ms it moves target from currentX to minus its own width in 200 ms, then
     * removes it from the container that holds it and calls onEnd. All three containers are tried
     * because the enter, banner and row paths share this method.
     */
    private void slideOutAndRemove(View target, float currentX, int freeTime,EndCallback onEnd) {
        if (target == null) return;
        // Ending at minus the view's width moves it one full width left of its laid-out position.
        ObjectAnimator trans = ObjectAnimator.ofFloat(target, "translationX", currentX, -target.getWidth() * 1f);
        trans.setDuration(200);
        trans.setStartDelay((long) freeTime);
        trans.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //移除该视图
                if (enterContainer != null) {
                    enterContainer.removeView(target);
                }
                if (bannerContainer != null) {
                    bannerContainer.removeView(target);
                }
                if (rowContainer != null) {
                    rowContainer.removeView(target);
                }

                if (onEnd != null) onEnd.onFinished();
            }
        });
        trans.start();
    }

    /**
     * The 1 ms ObjectAnimator only jumps the view to toX and makes it visible when it starts; the
     * visible motion is the spring that follows.
     */
    private void slideInFromEdge(View view, float fromX, float toX,boolean slideOut, int dissolveTime, EndCallback onEnd) {
        if (view == null) return;
        ObjectAnimator trans = ObjectAnimator.ofFloat(view, "translationX", fromX, toX);
        trans.setDuration(1);
        trans.addListener(new AnimatorListenerAdapter() {
            private void finishSpring(boolean slideOut, View view, float toX, int dissolveTime,EndCallback onEnd, DynamicAnimation unused, boolean canceled, float touchX, float velocityX) {
                if (slideOut) {
                    // after slide in, wait then slide out
                    slideOutAndRemove(view, toX, dissolveTime,onEnd);
                } else {
                    if (onEnd != null) onEnd.onFinished();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if(view!=null){
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The spring starts at translation 0 with velocity 2000 and settles on toX;
                // damping 0.2 with stiffness 1500 makes it bounce several times. On end,
                // slideOutAndRemove takes over after dissolveTime, or onEnd runs.
                final SpringAnimation springAnim = new SpringAnimation(view, DynamicAnimation.TRANSLATION_X, toX);
                springAnim.getSpring().setStiffness(1500.0f);
                springAnim.getSpring().setDampingRatio(0.2f);
                springAnim.setStartValue(0f);
                springAnim.setStartVelocity(1000 *2);
                springAnim.addEndListener((dynam, canceled, value, velocity) -> this.finishSpring(slideOut, view, toX, dissolveTime,onEnd, dynam, canceled, value, velocity));
                springAnim.start();
            }
        });
        trans.start();
    }

    /**
     * Linear slide at a fixed speed relative to screen width, 3500 ms per screen width travelled.
     * With screenWidth 1080, start 1080 and end -815, the distance is 1895 px and the duration
     * about 6141 ms. It starts after 500 ms and shows the view only when it begins moving.
     */
    final void slideAcross(View view, float startX, float toX,EndCallback onEnd) {
        long duration = (long) (Math.abs(toX-startX)/screenWidth*3500);
        ObjectAnimator trans = ObjectAnimator.ofFloat(view, "translationX", startX, toX);
        trans.setDuration(duration);
        trans.setStartDelay(500);
        trans.setInterpolator(new LinearInterpolator());
        trans.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (onEnd != null) onEnd.onFinished();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if(view!=null){
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        trans.start();


    }

    /**
     * Counts one running banner animation and fills the reused marquee view. After layout it
     * slides the view from the screen's right edge until it is fully past the left edge plus a
     * dp_5 gap.
     */
    private void showBigMarquee(Gift session,EndCallback onEnd) {
        if (bannerContainer != null && session != null) {
            //业务加1
            runningBannerCount++;
            if (bigMarqueeView == null) {
                bigMarqueeView= View.inflate(AppGlobals.getContext(), LayoutRes2.mc3, null);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                lp.topMargin = bigMarqueeView.getResources().getDimensionPixelSize(DimenRes.dp_32);
                bigMarqueeView.setLayoutParams(lp);

            } else {
                bannerContainer.removeView(bigMarqueeView);
            }
            ImageView senderHeader = bigMarqueeView.findViewById(IdRes2.fx);
            LinearLayout bgLayout = bigMarqueeView.findViewById(IdRes2.ff);
            TextView senderText = bigMarqueeView.findViewById(IdRes2.fw);
            TextView receiveText = bigMarqueeView.findViewById(IdRes2.f3);
            TextView actionText = bigMarqueeView.findViewById(IdRes2.fq);
            TextView hasActionText = bigMarqueeView.findViewById(IdRes2.f1);

            int nobleLevel = session.getNobleLevel();

            // Background and texts depend on the noble level and on isOpenNobleForMarquee, which
            // switches to the noble-opening wording and hides the IdRes2.fx image.
            int bgDrawableId = NobleIcons.getMarqueeBackgroundRes(nobleLevel);
            bgLayout.setBackgroundResource(bgDrawableId);
            ImageLoader.displayNoPlaceholder(bigMarqueeView.getContext(), session.getAnimationUrl(), senderHeader);
            receiveText.setText(session.getReceiverName());

            senderText.setText(session.isSelfStatus()?"我":session.getSenderName());
            senderText.setTextColor(Color.rgb(255, 237, 0));
            receiveText.setTextColor(Color.rgb(255, 237, 0));

            actionText.setTextColor(Color.rgb(255,255,255));
            hasActionText.setTextColor(Color.rgb(255,255,255));
            if (session.isOpenNobleForMarquee()) {
                senderHeader.setVisibility(View.GONE);
                actionText.setText("在");
                hasActionText.setText("的直播间开通了"+NobleIcons.getNobleName(session.getNobleLevel())+"贵族");
                actionText.setTextColor(Color.rgb(255,255,255));
                hasActionText.setTextColor(Color.rgb(255,255,255));
            } else {
                senderHeader.setVisibility(View.VISIBLE);
                actionText.setText("送给主播 ");
                hasActionText.setText("一个" + session.getName());

            }
            bgLayout.setOnClickListener(v -> onBigMarqueeClick(session,v));
            //首次添加，透明
            bigMarqueeView.setVisibility(View.INVISIBLE);
            //添加进去，计算出宽度
            bannerContainer.addView(bigMarqueeView);

            // viewWidthOrScreen falls back to twice the screen width if the view has no width yet,
            // so the slide still ends off screen.
            bigMarqueeView.post(() -> {
                if(bannerContainer!=null&&bigMarqueeView!=null){
                    float distanceNum = ResourceUtils.toPixels(DimenRes.dp_5);
                    float startX = screenWidth;
                    float endX = -(viewWidthOrScreen(bigMarqueeView)+distanceNum);
                    slideAcross(bigMarqueeView,startX,endX,onEnd);
                }
            });

        }
    }

    /**
     * Counts one running banner animation and fills the reused banner at bannerTopMargin. After
     * layout it springs the banner in from the container's right edge.
     */
    private void showBigBanner(Gift session, EndCallback onEnd) {
        if (bannerContainer != null && session != null) {
            //业务加1
            runningBannerCount++;
            if (bigBannerView == null) {
                bigBannerView = View.inflate(AppGlobals.getContext(), LayoutRes2.mcq, null);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                lp.topMargin = bannerTopMargin;
                bigBannerView.setLayoutParams(lp);
            } else {
                bannerContainer.removeView(bigBannerView);
            }
            View showBg = bigBannerView.findViewById(IdRes2.fz);
            ImageView senderHeader = bigBannerView.findViewById(IdRes2.fv);
            TextView senderText = bigBannerView.findViewById(IdRes2.fw);
            TextView hasActionText = bigBannerView.findViewById(IdRes2.ft);
            ImageView animationUrl = bigBannerView.findViewById(IdRes2.fx);
            ImageView nobleLevel = bigBannerView.findViewById(IdRes2.fa);

            int bgDrawableId = NobleIcons.getBackgroundRes(session.getNobleLevel(), true);
            showBg.setBackgroundResource(bgDrawableId);

            ImageLoader.displayUserAvatar(bigBannerView.getContext(), session.getSenderHeaderUrl(), senderHeader);
            hasActionText.setText("送出" + session.getName());
            ImageLoader.displayNoPlaceholder(bigBannerView.getContext(), session.getAnimationUrl(), animationUrl);
            nobleLevel.setImageResource(NobleIcons.getIconRes(session.getNobleLevel()));

            senderText.setText(session.isSelfStatus()?"我":session.getSenderName());
            senderText.setTextColor(Color.rgb(255, 237, 0));
            // The banner is reused, so its alpha is reapplied from contentVisible on every show.
            if(contentVisible){
                bigBannerView.setAlpha(1f);
            }else {
                bigBannerView.setAlpha(0f);
            }

            //首次添加，透明
            bigBannerView.setVisibility(View.INVISIBLE);
            //添加进去，计算出宽度
            bannerContainer.addView(bigBannerView);

            bigBannerView.post(() -> {
                if(bigBannerView!=null&&bannerContainer!=null){
                    int fromX = bannerContainer.getWidth();
                    // slideInWithSpring receives this dp_8 pixel size as its resting translationX
                    // and stayTime as the pause before sliding out, so the banner rests 2000 ms
                    // near the left edge.
                    int dissolveTime = bigBannerView.getResources().getDimensionPixelSize(DimenRes.dp_8);
                    slideInWithSpring(bigBannerView,fromX,dissolveTime,true, stayTime,onEnd);
                }
            });

        }
    }

    /**
     * A click on the marquee background goes through openAnchorRoom.
     */
    private void onBigMarqueeClick(Gift session,View view) {
        openAnchorRoom(session);
    }

    /**
     * Runs a 500 ms slide from fromX to toX on the easeInPow4 curve, so most of the travel happens
     * at the end. A spring then starts from toX - 20 with velocity 2000 and bounces the view onto
     * toX. With slideOut the view later leaves through slideOutAndRemove after dissolveTime;
     * otherwise onEnd runs right after the spring.
     */
    private void slideInWithSpring(View view, float fromX, float toX, boolean slideOut,int dissolveTime,  EndCallback onEnd) {
        if (view == null) return;
        ObjectAnimator trans = ObjectAnimator.ofFloat(view, "translationX", fromX, toX);
        trans.setDuration(500);
        trans.setInterpolator((Interpolator) t -> GiftOverlayManager.easeInPow4(t));
        trans.addListener(new AnimatorListenerAdapter() {
            private void finishSpring(boolean slideOut, View view, float toX, int dissolveTime,EndCallback onEnd, DynamicAnimation unused, boolean canceled, float touchX, float velocityX) {
                if (slideOut) {
                    // after slide in, wait then slide out
                    slideOutAndRemove(view, toX, dissolveTime,onEnd);
                } else {
                    if (onEnd != null) onEnd.onFinished();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                final SpringAnimation springAnim = new SpringAnimation(view, DynamicAnimation.TRANSLATION_X, toX);
                springAnim.getSpring().setStiffness(1500.0f);
                springAnim.getSpring().setDampingRatio(0.2f);
                springAnim.setStartValue(toX - 20f);
                springAnim.setStartVelocity(1000.0f * 2f);
                springAnim.addEndListener((dynam, canceled, value, velocity) -> this.finishSpring(slideOut, view, toX, dissolveTime,onEnd, dynam, canceled, value, velocity));
                springAnim.start();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if(view!=null){
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        trans.start();

    }

    /**
     * Plays a full-screen SVGA from getBigAnimationUrl. An empty URL, or one not ending in .svg or
     * .svga, returns before the running count is raised, so no end callback is owed. A finish, a
     * parse error or a thrown exception each remove the view and call onEnd, which releases the
     * banner count.
     */
    private void showBigLaunch(Gift session, EndCallback onEnd) {
        if (bannerContainer != null && session != null) {
            String animurl = session.getBigAnimationUrl();
            if (TextUtils.isEmpty(animurl)) {
                return;
            }
            if (!animurl.endsWith(".svg")&&!animurl.endsWith(".svga")) {
                return;
            }
            //业务加1
            runningBannerCount++;
            if (bigLaunchView == null) {
                bigLaunchView=new SVGAImageView(AppGlobals.getContext());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                );
                bigLaunchView.setLayoutParams(lp);
            } else {
                bannerContainer.removeView(bigLaunchView);
            }

            if(contentVisible){
                bigLaunchView.setAlpha(1f);
            }else {
                bigLaunchView.setAlpha(0f);
            }
            bigLaunchView.c();
            try {
                svgaParser.parseFromUrl(new URL(animurl), new SvgaParser.SvgaParseCallback() {
                    @Override
                    public void onParsed(SvgaVideoEntity videoEntity) {
                        SvgaDrawable drawable = new SvgaDrawable(videoEntity);
                        if (bigLaunchView == null) {
                            return;
                        }
                        bigLaunchView.setImageDrawable(drawable);
                        bigLaunchView.startAnimation();
                    }

                    @Override
                    public void onError() {

                        // On a parse error the view is removed and onEnd releases the banner
                        // count, so the queue does not wait for a finish that never comes.
                        if (bannerContainer != null) {
                            bannerContainer.removeView(bigLaunchView);
                        }
                        if (onEnd != null) onEnd.onFinished();
                    }
                });
                // The finish callback removes the view and calls onEnd before stopping the
                // animation; bigLaunchView stays referenced for reuse.
                bigLaunchView.setCallback(new EmptySvgaCallback(){
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        if (bannerContainer != null) {
                            bannerContainer.removeView(bigLaunchView);
                        }
                        if (onEnd != null) onEnd.onFinished();

                        if (bigLaunchView == null) {
                            return;
                        }
                        bigLaunchView.stopAnimation(true);
                    }
                });
                // The view is added only after the callbacks are set. If URL construction or
                // parsing throws first, the catch removes the view and ends the item.
                bannerContainer.addView(bigLaunchView);
            } catch (Exception e2) {
                e2.printStackTrace();
                if(bannerContainer!=null){
                    bannerContainer.removeView(bigLaunchView);
                }
                if (onEnd != null) onEnd.onFinished();
            }

        }
    }


    /**
     * Inflates a new row and writes the sender id, gift id and cbCount into its text views for
     * enqueueRow and the combo counters to read. It then inserts the row under the four-row cap
     * and slides it in after layout.
     */
    private void showRowGift(Gift gift) {
        if (rowContainer != null && gift != null) {
            View view = View.inflate(AppGlobals.getContext(), LayoutRes2.mcm, null);
            FrameLayout act_info_color_bg = view.findViewById(IdRes2.fz);
            ImageView avatar = view.findViewById(IdRes2.fv);
            TextView nickTv = view.findViewById(IdRes2.fw);
            TextView nobleName = view.findViewById(IdRes2.ft);
            ImageView giftUrl = view.findViewById(IdRes2.fx);
            TextView senderId = view.findViewById(IdRes2.fe);
            TextView giftId = view.findViewById(IdRes2.fr);
            TextView cbIdTv=view.findViewById(IdRes2.f4);
            ImageView noble = view.findViewById(IdRes2.fa);
            LinearLayout comboContainer = view.findViewById(IdRes2.f0);

            //贵族等级
            int mNobleLevel = gift.getNobleLevel();
            int mNobleDrawableResId = NobleIcons.getBackgroundRes(mNobleLevel, false);
            act_info_color_bg.setBackgroundResource(mNobleDrawableResId);
            //头像
            ImageLoader.displayUserAvatar(view.getContext(), gift.getSenderHeaderUrl(), avatar);

            //其他数据
            nobleName.setText("送出" + gift.getName());
            ImageLoader.displayNoPlaceholder(view.getContext(), gift.getAnimationUrl(), giftUrl);
            senderId.setText(gift.getSenderId());
            giftId.setText(gift.getId());
            cbIdTv.setText(String.valueOf(gift.getCbCount()));

            int mNobleIconResId = NobleIcons.getIconRes(gift.getNobleLevel());
            noble.setImageResource(mNobleIconResId);

            //发送者名称用黄色字体
            nickTv.setText(gift.isSelfStatus()?"我":gift.getSenderName());
            nickTv.setTextColor(Color.rgb(255, 237, 0));

            // Alpha applies to the whole list, so a row added while hidden does not show.
            if(contentVisible){
                rowContainer.setAlpha(1f);
            }else {
                rowContainer.setAlpha(0f);
            }

            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
            //底部间距
            int bottomMarginValue = view.getResources().getDimensionPixelSize(DimenRes.dp_10);
            params.bottomMargin =  bottomMarginValue;

            //首次添加，透明
            view.setVisibility(View.INVISIBLE);
            view.setLayoutParams(params);
            int childCount = rowContainer.getChildCount();

            // Self rows go to index 0 and push out the last row once four are shown. Other rows at
            // four remove index 0, or the first non-self row when index 0 is self, and are dropped
            // if every row is self. For example, [self, a, b, c] plus d gives [self, b, c, d].
            boolean addItem;
            //自己标识，插在首位
            if(gift.isSelfStatus()){
                view.setTag(topTag);
                if(childCount>=4){
                    //超出最大礼物数量，移除最后一个
                    rowContainer.removeViewAt(childCount - 1);
                }
                //添加自己
                rowContainer.addView(view,0);
            }else {
                addItem=false;
                if (childCount>=4) {
                    View topMoveView = rowContainer.getChildAt(0);
                    if (topMoveView!=null) {
                        //首位是自己时，向后找第一个不是自己的删除，找到才添加
                        if (topTag.equals(topMoveView.getTag())) {
                            for (int i = 1; i < childCount; i++) {
                                if(!topTag.equals(rowContainer.getChildAt(i).getTag())){
                                    rowContainer.removeViewAt(i);
                                    addItem=true;
                                    break;
                                }
                            }
                        } else {
                            //直接删除第一个
                            rowContainer.removeViewAt(0);
                            addItem=true;
                        }
                    }
                    if (addItem){
                        rowContainer.addView(view);
                    }
                } else{
                    rowContainer.addView(view);
                }
            }

            // Posted so the slide reads the laid-out container width.
            view.post(() -> {
                //进场移动
                slideInRow(view, comboContainer,gift);
            });

        }
    }

    /**
     * Springs the row from the container width to the dp_8 offset without sliding out; the count
     * animation starts once it settles, and the count animation later slides it out.
     */
    private void slideInRow(View prentice,LinearLayout comboContainer, Gift session) {
        View bg = rowContainer;
        if (bg == null) {
            return;
        }
        int canvasWidth = bg.getWidth();
        slideInWithSpring(prentice,canvasWidth, prentice.getResources().getDimensionPixelSize(DimenRes.dp_8),false,stayTime,()->{
            animateSpeakerCount(comboContainer, session,prentice);
        });
    }

    /**
     * Adds the gift's cbCount to the total in the row's IdRes2.f4 text: a total of 5 and a gift of
     * 2 make 7, which the end check in animateComboCount then counts up to.
     */
    private void bumpRewardCount(Gift session, View prentice) {
        if (session != null && prentice != null) {
            TextView countTv = prentice.findViewById(IdRes2.f4);
            String countTVStr = countTv.getText().toString().trim();
            int currentNum = NumberUtils.parseInt(countTVStr);
            currentNum+=session.getCbCount();
            countTv.setText(String.valueOf(currentNum));
        }
    }

    /**
     * Raises runningBannerCount once before starting the item's animations and drops it with a
     * final QueueReleaseCallback, so an animation that ends synchronously cannot reach zero early.
     * For a marquee plus a banner the count goes 0, 1 for the hold, 3; releasing the hold gives 2,
     * and each end gives 1 then 0, which removes the head and runs the next item 500 ms later. An
     * item that starts nothing is removed at once by the final release.
     */
    private void showNextBanner() {
        List<Gift> queue = this.bannerQueue;
        if (queue == null || queue.isEmpty()) {
            return;
        }
        Gift session = queue.get(0);
        // A null head is removed without touching the running count.
        if (session == null) {
            queue.remove(0);
            return;
        }
        runningBannerCount++;
        // Lucky packages show alone; other items may run the marquee, banner and launch together,
        // each with its own QueueReleaseCallback.
        if (session.isLuckyPkg()) {
            showLuckyPackage(session,new QueueReleaseCallback());
        } else {
            if(session.isOpenBigMarquee()){
                showBigMarquee(session,new QueueReleaseCallback());
            }
            if(session.isOpenBigBanner()){
                showBigBanner(session,new QueueReleaseCallback());
            }
            if(session.isOpenBigLaunch()){
                showBigLaunch(session,new QueueReleaseCallback());
            }
        }
        new QueueReleaseCallback().onFinished();
    }

    /**
     * Shows one row per 800 ms tick and keeps ticking while gifts wait; an empty queue clears
     * rowRunning, which lets enqueueRow restart the loop.
     */
    private void showNextRow() {
        List<Gift> queue = this.rowQueue;
        if (queue == null || queue.isEmpty()) {
            rowRunning=false;
            return;
        }

        // While a combo runs (comboCount above zero), a self gift at the head is held back and the
        // second gift is shown and removed instead; with only the self gift queued, the tick
        // passes without showing anything.
        Gift session = queue.get(0);
        if (session == null) {
            queue.remove(0);
        } else if(session.isSelfStatus()&&comboCount>0){
            //连击进行中，跳过首位自己的礼物
            int size = queue.size();
            if (size > 1) {
                session = queue.get(1);
                if (session != null) {
                    showRowGift(session);
                }
                queue.remove(1);
            }
        }else {
            showRowGift(session);
            queue.remove(0);
        }

        rowHandler.postDelayed(rowRunnable, 800);
    }

    /**
     * Runs when a speaker marquee finishes: it removes the shown head and, if more are waiting and
     * release has not run, shows the next after 800 ms.
     */
    private void onSpeakerDone() {
        List<Gift> queue = this.speakerQueue;
        if (queue == null) {
            return;
        }
        if (!queue.isEmpty()) {
            queue.remove(0);
        }
        if (!queue.isEmpty() && speakerHandler != null && speakerRunnable != null) {
            speakerHandler.postDelayed(speakerRunnable, 800);
        }
    }

    /**
     * The head stays queued while it is shown, so enqueueSpeaker sees a size above one and does
     * not start a second marquee.
     */
    private void showNextSpeaker() {
        List<Gift> queue = this.speakerQueue;
        if (queue == null || queue.isEmpty()) {
            return;
        }
        Gift session = queue.get(0);
        if (session == null) {
            queue.remove(0);
            return;
        }
        showSpeakerMarquee(session, () -> onSpeakerDone());
    }

    /**
     * Same completion step as onSpeakerDone, for the reward queue.
     */
    private void onRewardDone() {
        List<Gift> queue = this.rewardQueue;
        if (queue == null) {
            return;
        }
        if (!queue.isEmpty()) {
            queue.remove(0);
        }
        if (!queue.isEmpty() && rewardHandler != null && rewardRunnable != null) {
            rewardHandler.postDelayed(rewardRunnable, 800);
        }
    }

    /**
     * Shows the reward head without removing it; onRewardDone removes it when the slide ends.
     */
    private void showNextReward() {
        List<Gift> queue = this.rewardQueue;
        if (queue == null || queue.isEmpty()) {
            return;
        }
        Gift session = queue.get(0);
        if (session == null) {
            queue.remove(0);
            return;
        }
        showRewardMarquee(session, () -> onRewardDone());
    }


    /**
     * Fills the reused reward view in overlayContainer at a dp_90 margin and slides it across the
     * screen. isLevelUpStatus picks the wealth level-up wording, background and optional wealth
     * image; otherwise the multiple and amount of a return reward are shown.
     */
    private void showRewardMarquee(Gift session,EndCallback onEnd) {
        if (overlayContainer != null && session != null) {
            if (rewardView == null) {
                rewardView = View.inflate(AppGlobals.getContext(), LayoutRes2.mc9, null);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                lp.topMargin = rewardView.getResources().getDimensionPixelSize(DimenRes.dp_90);
                rewardView.setLayoutParams(lp);
            } else {
                overlayContainer.removeView(rewardView);
            }
            FrameLayout showBg = rewardView.findViewById(IdRes2.f5);
            LinearLayout luckBg = rewardView.findViewById(IdRes2.ff);

            ImageView senderHeader = rewardView.findViewById(IdRes2.fv);
            TextView tvLuck = rewardView.findViewById(IdRes2.f2);
            TextView senderText = rewardView.findViewById(IdRes2.fw);
            TextView hasActionText = rewardView.findViewById(IdRes2.fq);
            TextView hasActionStr = rewardView.findViewById(IdRes2.f7);
            ImageView animationUrl = rewardView.findViewById(IdRes2.fs);

            ImageLoader.displayUserAvatar(rewardView.getContext(), session.getSenderHeaderUrl(), senderHeader);


            if (session.isLevelUpStatus()) {
                //财富等级升级
                luckBg.setBackgroundResource(app.res.DrawableIds.ldr);
                tvLuck.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(session.getWealthImgUrl())){
                    animationUrl.setVisibility(View.GONE);
                }else {
                    animationUrl.setVisibility(View.VISIBLE);
                    ImageLoader.displayNoPlaceholder(rewardView.getContext(), session.getWealthImgUrl(), animationUrl);
                }
                senderText.setText(session.getSenderName());
                hasActionText.setText("财富等级晋升到");
                hasActionStr.setText(session.getNum()+"级");
            } else {
                luckBg.setBackgroundResource(app.res.DrawableIds.lg1);
                tvLuck.setVisibility(View.GONE);
                animationUrl.setVisibility(View.GONE);
                senderText.setText(session.getSenderName());
                hasActionText.setText("通过赠送返奖礼物，获得"+session.getMultiple()+"倍返奖");
                hasActionStr.setText(session.getNum()+"球钻");
            }
            showBg.setOnClickListener(v-> {
                onRewardClick(session,v);
            });

            rewardView.setVisibility(View.INVISIBLE);
            overlayContainer.addView(rewardView);
            rewardView.post(() -> {
                if(overlayContainer!=null&&rewardView!=null){
                    float distanceNum = ResourceUtils.toPixels(DimenRes.dp_5);
                    float startX = screenWidth;
                    float endX = -(viewWidthOrScreen(rewardView)+distanceNum);
                    slideAcross(rewardView,startX,endX,onEnd);
                }
            });

        }
    }

    /**
     * The reward and speaker click handlers only forward to openAnchorRoom.
     */
    private void onRewardClick(Gift gift,View view) {
        openAnchorRoom(gift);
    }

    private void onSpeakerAvatarClick(Gift gift,View view) {
        openAnchorRoom(gift);
    }

    private void onSpeakerTextClick(Gift gift,View view) {
        openAnchorRoom(gift);
    }

    private void onSpeakerContentClick(Gift gift,View view) {
        openAnchorRoom(gift);
    }

    /**
     * Fills the reused speaker view at a dp_240 margin with the sender, the content text and
     * optional noble and wealth images. After layout it slides the view from the container's width
     * to three widths past the left edge.
     */
    private void showSpeakerMarquee(Gift session, EndCallback onEnd) {
        if (overlayContainer != null && session != null) {
            if (speakerView == null) {
                speakerView = View.inflate(AppGlobals.getContext(), LayoutRes2.mcy, null);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                lp.topMargin = speakerView.getResources().getDimensionPixelSize(DimenRes.dp_240);
                speakerView.setLayoutParams(lp);
            } else {
                overlayContainer.removeView(speakerView);
            }
            ImageView animationUrl = speakerView.findViewById(IdRes2.fx);
            ImageView senderHeader = speakerView.findViewById(IdRes2.fv);
            TextView itemName = speakerView.findViewById(IdRes2.ft);
            ImageView contentStr = speakerView.findViewById(IdRes2.fl);
            ImageView nobleLevel = speakerView.findViewById(IdRes2.f8);
            ImageView wealthNum = speakerView.findViewById(IdRes2.fi);
            TextView senderName = speakerView.findViewById(IdRes2.fw);
            ImageLoader.displayNoPlaceholder(speakerView.getContext(), session.getAnimationUrl(), animationUrl);
            ImageLoader.displayUserAvatar(speakerView.getContext(), session.getSenderHeaderUrl(), senderHeader);
            itemName.setText(session.getContentStr());

            int resId = NobleIcons.getIconRes(session.getNobleLevel());
            if (resId>0) {
                nobleLevel.setVisibility(View.VISIBLE);
                nobleLevel.setImageResource(resId);
            }else {
                nobleLevel.setVisibility(View.GONE);
            }
            if(TextUtils.isEmpty(session.getWealthImgUrl())){
                wealthNum.setVisibility(View.GONE);
            }else {
                wealthNum.setVisibility(View.VISIBLE);
                ImageLoader.displayNoPlaceholder(speakerView.getContext(), session.getWealthImgUrl(), wealthNum);
            }
            if(TextUtils.isEmpty(session.getSenderName())){
                senderName.setVisibility(View.GONE);
            }else {
                senderName.setVisibility(View.VISIBLE);
                senderName.setText(session.getSenderName()+"：");
            }
            if(contentVisible){
                speakerView.setAlpha(1f);
            }else {
                speakerView.setAlpha(0f);
            }
            animationUrl.setOnClickListener(v-> {
                onSpeakerAvatarClick(session,v);
            });

            itemName.setOnClickListener(v-> {
                onSpeakerTextClick(session,v);
            });
            contentStr.setOnClickListener(v->{
                onSpeakerContentClick(session,v);
            });
            speakerView.setVisibility(View.INVISIBLE);
            overlayContainer.addView(speakerView);
            speakerView.post(() -> {
                ViewGroup viewGroup = overlayContainer;
                if(viewGroup==null||speakerView==null){
                    return;
                }
                int viewWidth = viewGroup.getWidth();
                float startX;
                //viewGroup宽度计算偶尔为0
                if (viewWidth==0){
                    startX=screenWidth;
                }else {
                    startX = viewWidth;
                }
                // endX lies three times startX past zero, so 1080 gives -3240: 4320 px, which
                // slideAcross turns into 14000 ms on a 1080 px screen.
                float endX = -(3*startX);
                slideAcross(speakerView,startX,endX,onEnd);
            });

        }
    }

    /**
     * Starts the row's count animation only while the count container is empty, so a row already
     * showing digits is not restarted.
     */
    private void animateSpeakerCount(LinearLayout container, Gift session, View view) {
        // 连击数字尚未显示时开始计数动画
        if (container.getChildCount() == 0) {
            animateComboCount(session, container,view);
        }
    }


    /**
     * Redraws a self combo's count on the top row and pops it with the elastic scale. On end it
     * resets comboCount only if this gift belongs to the current combo and no self gift came in
     * the last 500 ms. It then posts KEY_ANIM_CB_END and slides the row out after stayTime.
     */
    private void animateGiftCount(Gift gift, LinearLayout giftCountLayout, View prenticeLayout) {
        if (gift == null || giftCountLayout == null || prenticeLayout == null) {
            return;
        }
        renderComboDigits(gift.getCbCount(), giftCountLayout);

        // The scale pivot sits a quarter of the way across and halfway down the container;
        // setFillAfter keeps the full size after the 350 ms.
        Animation anim = new ScaleAnimation(0f, 1f, 0f, 1f, giftCountLayout.getWidth() / 4f, giftCountLayout.getHeight() / 2f);
        anim.setDuration(350);
        anim.setFillAfter(true);
        anim.setInterpolator(t -> GiftOverlayManager.easeOutElastic(t));
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //连击结束，重置连击计数
                if (!TextUtils.isEmpty(comboId) && comboId.equals(gift.getCbId())
                        && System.currentTimeMillis() - lastSelfGiftTime > 500) {
                    comboCount = 0;
                }
                // The posted count stays in 1 to 10: 23 gives 3, 5 gives 5, and 20 gives 10 rather
                // than 0.
                int cbNum = gift.getCbCount() % 10;
                if (cbNum == 0 && gift.getCbCount() >= 10) {
                    cbNum = 10;
                }
                //连击结束通知，个数按10取余，整十时为10
                Gift pushGift=new Gift();
                pushGift.setId(gift.getId());
                pushGift.setType(gift.getType());
                pushGift.setCbCount(cbNum);
                pushGift.setPackageGIft(gift.isPackageGIft());
                pushGift.setArticleId(gift.getArticleId());
                pushGift.setCurrentCbCount(gift.getCbCount());
                pushGift.setCbStatus(true);
                LiveEventBus.get("KEY_ANIM_CB_END", Gift.class).post(pushGift);

                //连击结束进行底部礼物的消失
                slideOutAndRemove(prenticeLayout,prenticeLayout.getLeft(), stayTime,null);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        giftCountLayout.startAnimation(anim);
        giftCountLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Counts the row up by one per 350 ms pop: repeatCount is cbCount - 1, and the start and each
     * repeat add one to the IdRes2.fk text and redraw it, so cbCount 3 shows 1, 2, 3. When the
     * pops end, the row either counts on or slides out after stayTime.
     */
    private void animateComboCount(Gift gift, LinearLayout container, View prenticeLayout) {

        if (gift == null || container == null || prenticeLayout == null) {
            return;
        }
        TextView currentTv = prenticeLayout.findViewById(IdRes2.fk);
        TextView totalTv = prenticeLayout.findViewById(IdRes2.f4);
        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f, container.getWidth() / 4f, container.getHeight()/2f);
        animation.setDuration(350);
        animation.setFillAfter(true);
        // A cbCount of 0 or less still plays once, since the repeat count is clamped at 0.
        int s1 = gift.getCbCount()-1;
        animation.setRepeatCount(s1<0?0:s1);
        animation.setInterpolator(t -> GiftOverlayManager.easeOutElasticCopy(t));
        animation.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationStart(Animation animation) {
                String currentNumText1 = currentTv.getText().toString().trim();
                int pushNum1= NumberUtils.parseInt(currentNumText1);
                pushNum1+=1;
                currentTv.setText(String.valueOf(pushNum1));
                renderComboDigits(pushNum1, container);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                String totalNumText = totalTv.getText().toString().trim();
                String currentNumText = currentTv.getText().toString().trim();
                int totalNum = NumberUtils.parseInt(totalNumText);
                int currentNum = NumberUtils.parseInt(currentNumText);
                // bumpRewardCount can raise the IdRes2.f4 total during the animation; a total of 5
                // after reaching 3 runs again with cbCount 2.
                if (totalNum>currentNum) {
                    int s = totalNum-currentNum;
                    gift.setCbCount(s);
                    animateComboCount(gift,container,prenticeLayout);
                } else {
                    slideOutAndRemove(prenticeLayout,prenticeLayout.getLeft(), stayTime,null);

                }
                // For the current user's gift, a count of 1 at this point posts KEY_ANIM_CB_END
                // for a single item.
                if (gift.isSelfStatus() && gift.getCbCount() == 1) {
                    //推送业务
                    Gift pushGift=new Gift();
                    pushGift.setId(gift.getId());
                    pushGift.setType(gift.getType());
                    pushGift.setCbCount(1);
                    pushGift.setCurrentCbCount(1);
                    pushGift.setPackageGIft(gift.isPackageGIft());
                    pushGift.setArticleId(gift.getArticleId());
                    LiveEventBus.get("KEY_ANIM_CB_END", Gift.class).post(pushGift);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                String currentNumText = currentTv.getText().toString().trim();
                int pushNum= NumberUtils.parseInt(currentNumText);
                pushNum+=1;
                currentTv.setText(String.valueOf(pushNum));

                renderComboDigits(pushNum, container);
            }
        });
        container.startAnimation(animation);
        container.setVisibility(View.VISIBLE);


    }
    /**
     * Rebuilds the container as a dp_16 prefix image followed by one dp_20 image per decimal
     * digit, so 105 gives the prefix and images for 1, 0 and 5.
     */
    private void renderComboDigits(int current, LinearLayout container) {
        if (container == null) {
            return;
        }
        String text = String.valueOf(current);
        container.removeAllViews();
        ImageView wView = new ImageView(container.getContext());
        int wViewSize = container.getResources().getDimensionPixelSize(DimenRes.dp_16);
        LinearLayout.LayoutParams wLaParams = new LinearLayout.LayoutParams(wViewSize,wViewSize);
        wView.setLayoutParams(wLaParams);
        wView.setImageResource(app.res.DrawableIds.luj);
        container.addView(wView);
        for (int i = 0; i < text.length(); i++) {
            ImageView digitIv = new ImageView(container.getContext());
            int size = container.getResources().getDimensionPixelSize(DimenRes.dp_20);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            digitIv.setLayoutParams(layoutParams);
            char c = text.charAt(i);
            int digit = NumberUtils.parseInt(String.valueOf(c));
            @DrawableRes int resId = digitDrawable(digit);
            digitIv.setImageResource(resId);
            container.addView(digitIv);
        }
    }

    /**
     * Maps 0 to 9 to their drawables; any other value returns 0, which Android treats as no
     * resource.
     */
    @DrawableRes
    private int digitDrawable(int d) {
        switch (d) {
            case 0:
                return app.res.DrawableIds.lpk;
            case 1:
                return app.res.DrawableIds.lp0;
            case 2:
                return app.res.DrawableIds.lp8;
            case 3:
                return app.res.DrawableIds.lpi;
            case 4:
                return app.res.DrawableIds.lpl;
            case 5:
                return app.res.DrawableIds.lun;
            case 6:
                return app.res.DrawableIds.lu6;
            case 7:
                return app.res.DrawableIds.lud;
            case 8:
                return app.res.DrawableIds.lug;
            case 9:
                return app.res.DrawableIds.luc;
            default:
                return 0;
        }
    }

    /**
     * Removes the entry child at index only if it is in range, and stops its mount and noble SVGA
     * animations.
     */
    private void recycleChild(int index) {
        if (enterContainer != null && index >= 0 && index < enterContainer.getChildCount()) {
            View child = enterContainer.getChildAt(index);
            enterContainer.removeViewAt(index);
            if (child == null) {
                return;
            }
            //停止并清除坐骑、贵族动画
            SVGAImageView mountSvga = child.findViewById(IdRes2.fy);
            SVGAImageView nobleSvga = child.findViewById(IdRes2.f9);
            if (mountSvga != null) {
                mountSvga.stopAnimation(true);
            }
            if (nobleSvga != null) {
                nobleSvga.stopAnimation(true);
            }
        }
    }

    /**
     * Does nothing unless isEnableForward is true; otherwise it posts LiveParams with the anchor
     * id and flag 131072 on the KEY_START_LIVE_DETAILACTIVITY_ event.
     */
    private void openAnchorRoom(Gift gift) {
        if (gift != null && gift.isEnableForward()) {
            LiveParams params = new LiveParams();
            params.setAnchorId(gift.getAnchorId());
            params.setFlag(131072);
            LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(params);
        }
    }

    /**
     * Width used for off-screen slide ends; a null or not yet measured view yields twice
     * screenWidth, so the slide still clears the screen.
     */
    final int viewWidthOrScreen(View view) {
        if (view == null) {
            return screenWidth*2;
        }
        if (view.getWidth()==0){
            return screenWidth*2;
        }
        return view.getWidth();
    }

    /**
     * Each instance stands for one banner animation or for the hold in showNextBanner. Each call
     * lowers runningBannerCount, and the call that reaches zero removes the head and schedules the
     * next banner after 500 ms when one is waiting and release has not run.
     */
    private class QueueReleaseCallback implements EndCallback {
        @Override
        public void onFinished() {
            runningBannerCount--;
            //bannerContainer中的动画都播放完后，继续下一个
            if (bannerQueue != null && runningBannerCount == 0) {
                if (!bannerQueue.isEmpty()) {
                    bannerQueue.remove(0);
                }

                if (!bannerQueue.isEmpty() && bannerRunnable != null && bannerHandler != null) {
                    bannerHandler.postDelayed(bannerRunnable, 500);
                }

            }
        }
    }

}
