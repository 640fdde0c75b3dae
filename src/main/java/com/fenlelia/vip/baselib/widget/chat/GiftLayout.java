/*
 * Shows a chat gift panel with two tabs: gifts and pack items. Each list is split into pages of 8
 * items, and each page is a 4-column RecyclerView grid inside a BannerView. New data arrives
 * through setGiftsData and setPacksData, which make the first item pending. Tapping an item, or
 * calling commitSelection, moves the highlight, which lives in the shared selectedGift/pendingGift
 * and selectedPack/pendingPack fields. Every recycler registered by the page binders is then
 * refreshed. Action buttons are debounced by posting re-enable runnables on a Handler, and
 * release() stops that. Balances are shown as text and parsed back from that text.
 */
package com.fenlelia.vip.baselib.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ChannelConfig;
import app.common.TouchFeedback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.Gift;
import com.fenlelia.vip.baselib.data.match.LivePackData;
import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.baselib.utils.ImageUrlUtils;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.pingerx.banner.BannerView;

import skin.ColorUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.util.DisplayUtils;
import app.util.StringUtils;

import app.resources2.ColorResources;
import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StringRes2;

import banner.BinderProvider;
import banner.ItemBinder;

import density.DensityUtils;

/**
 * 礼物面板。
 */
public class GiftLayout extends FrameLayout {
    /**
     * 背包项。
     */
    class PackAdapter extends BaseMultiItemQuickAdapter<LivePackData, BaseViewHolder> {
        /**
         * Only used to ignore clicks while the host Activity is finishing. Glide loads use the
         * base adapter's mContext.
         */
        private Context context;

        /**
         * Registers the pack cell layout for item type 0.
         */
        public PackAdapter(Context context, List<LivePackData> mlist) {
            super(mlist);
            this.context = context;
            addItemType(0, LayoutRes2.item_gift_pack);
        }

        @Override
        protected void convert(BaseViewHolder helper, final LivePackData item, int position) {
            // Picks the icon, then builds the name label and the price or remaining text, then
            // wires the click, long-press and touch handlers for the cell.
            ImageView giftIcon = helper.getView(IdRes2.iv_gift);
            if (item.isSelected()) {
                helper.getView(IdRes2.rl_item).setBackgroundResource(DrawableIds.bg_gift_selected);
                //礼物是否动态图
                if (1 != item.getArticleType()) {
                    // Items whose article type is not 1 show only their static logo, whether or
                    // not they are selected.
                    Glide.with(mContext).load(item.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(giftIcon);
                } else {
                    // A selected type-1 item plays its animation only when the URL contains ".gif"
                    // or ".GIF". For example, "a.GIF" loads the animation, while "a.webp" or an
                    // empty URL falls back to the logo.
                    Glide.with(mContext).load(
                            (!TextUtils.isEmpty(item.getAnimationUrl()) && (item.getAnimationUrl().contains(".gif") || item.getAnimationUrl().contains(".GIF"))) ?
                                    item.getAnimationUrl() :
                                    item.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into((ImageView) helper.getView(IdRes2.iv_gift));
                }
            } else {
                helper.getView(IdRes2.rl_item).setBackgroundColor(Color.TRANSPARENT);
                if (1 != item.getArticleType()) {
                    Glide.with(mContext).load(item.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(giftIcon);
                } else {
                    // An unselected type-1 item loads the URL that ImageUrlUtils.firstNonEmpty
                    // picks from the animation and image URLs.
                    Glide.with(mContext).load(
                            ImageUrlUtils.firstNonEmpty(item.getAnimationUrl(), item.getImgUrl())).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into((ImageView) helper.getView(IdRes2.iv_gift));
                }
            }
            SpannableStringBuilder sb = new SpannableStringBuilder();
            String name = item.getName();
            // Names longer than 4 characters keep their first 4 characters plus "...". getName()
            // must not return null here, or the length check throws.
            if (name.length() > 4) {
                sb.append(name.substring(0, 4) + "...");
            } else {
                sb.append(name);
            }
            if (item.getArticleType() == 1) {
                // Only type-1 items with more than one unit show a count. Because start and end
                // are measured after the append, the red span covers exactly the suffix. For
                // example, the 2-character name "玫瑰" plus " X3个" gives a length of 6, so the span
                // is 2..6.
                if (item.getCount() > 1) {
                    String count = " X" + item.getCount() + "个";
                    sb.append(count);
                    int start = sb.length() - count.length();
                    int end = sb.length();
                    sb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d2d")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            ((TextView) helper.getView(IdRes2.tv_name)).setText(sb);

            // Starts from the pack_remaining text. Type 1 clears it and shows a price instead, and
            // the other types append to it.
            SpannableStringBuilder sb1 = new SpannableStringBuilder(mContext.getString(StringRes2.pack_remaining));
            if (item.getArticleType() == 1) {
                // Gift type 1 shows the raw price in the ticket unit. Other gift types show the
                // price formatted by StringUtils.formatCentsCompact in the money unit.
                if (item.getGiftType() == 1) {
                    sb1.clear();
                    sb1.append(item.getPrice() + mContext.getString(StringRes2.ticket_unit));
                } else {
                    sb1.clear();
                    sb1.append(StringUtils.formatCentsCompact(item.getPrice()) + mContext.getString(StringRes2.money_unit));
                }
            } else if (item.getArticleType() == 2) {
                // Types 2 and 5 append the remaining count with the "个" suffix.
                sb1.append(item.getCount() + "个");
            } else if (item.getArticleType() == 5) {
                sb1.append(item.getCount() + "个");
            } else {
                // Every other type shows days left: the end date parsed with the given pattern
                // minus the current time, converted by DateUtils.getDaysCount.
                sb1.append(DateUtils.getDaysCount(DateUtils.parseTime(item.getEndDate(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()) + "天");
                if (item.getUserStatus() == 1) {
                    sb1.append(" 使用中");
                    // " 使用中" is four characters, a space plus three. The span from length-3 to
                    // length colours only the three characters and leaves the space uncoloured.
                    sb1.setSpan(new ForegroundColorSpan(Color.parseColor("#19bf00")), sb1.length() - 3, sb1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            ((TextView) helper.getView(IdRes2.tv_price)).setText(sb1);
            // Clears both the selected and the pending flags so that only the tapped pack stays
            // highlighted. It then refreshes every pack page, and calls showPackPage so the action
            // button matches the new item's type and status.
            helper.getView(IdRes2.rl_item).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        if (activity.isFinishing()) {
                            return;
                        }
                    }

                    if (selectedPack != null) {
                        selectedPack.setSelected(false);
                    }

                    if (pendingPack != null) {
                        pendingPack.setSelected(false);
                    }

                    item.setSelected(true);
                    selectedPack = item;
                    notifyPackAdapters();
                    showPackPage();
                }
            });


            // Shows the description tip only for an item that is already selected. Returning false
            // leaves the long press unconsumed.
            helper.getView(IdRes2.rl_item).setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (item.isSelected()) {
                        showTip(v, item.getArticleDesc());
                    }
                    return false;
                }
            });

            // Hides the tip on finger up or cancel, so it is visible only while the press lasts.
            // Returning false lets the click and long-click handling still run.
            helper.getView(IdRes2.rl_item).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        tipText.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 礼物Item。
     */
    class GiftAdapter extends BaseMultiItemQuickAdapter<Gift, BaseViewHolder> {
        /**
         * Only used to ignore clicks while the host Activity is finishing.
         */
        private Context context;

        public GiftAdapter(Context context, List<Gift> mlist) {
            super(mlist);
            this.context = context;
            addItemType(0, LayoutRes2.item_gift);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Gift item, int position) {
            // A selected gift plays its animation when the URL contains ".gif" or ".GIF".
            // Otherwise, like an unselected gift, it loads the URL picked by
            // ImageUrlUtils.firstNonEmpty.
            if (item.isSelected()) {
                helper.getView(IdRes2.rl_item).setBackgroundResource(DrawableIds.bg_gift_selected);
                //礼物是否动态图
                if (!TextUtils.isEmpty(item.getAnimationUrl()) && (item.getAnimationUrl().contains(".gif") || item.getAnimationUrl().contains(".GIF"))) {
                    Glide.with(mContext).load(item.getAnimationUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into((ImageView) helper.getView(IdRes2.iv_gift));
                } else {
                    Glide.with(mContext).load(ImageUrlUtils.firstNonEmpty(item.getAnimationUrl(), item.getImgUrl())).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into((ImageView) helper.getView(IdRes2.iv_gift));
                }
            } else {
                helper.getView(IdRes2.rl_item).setBackgroundColor(Color.TRANSPARENT);
                Glide.with(mContext).load(ImageUrlUtils.firstNonEmpty(item.getAnimationUrl(), item.getImgUrl())).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) helper.getView(IdRes2.iv_gift));
            }

            // Uses the same 4-character truncation as pack names, so getName() must be non-null.
            String name = item.getName();
            if (name.length() > 4) {
                name = name.substring(0, 4) + "...";
            }

            ((TextView) helper.getView(IdRes2.tv_name)).setText(name);

            // Type-1 gifts are priced in integral with the ticket unit. All others show getPrice()
            // formatted by formatCentsCompact in the money unit.
            if (item.getType() == 1) {
                ((TextView) helper.getView(IdRes2.tv_price)).setText(item.getIntegral() + mContext.getString(StringRes2.ticket_unit));
            } else {
                ((TextView) helper.getView(IdRes2.tv_price)).setText(StringUtils.formatCentsCompact(item.getPrice()) + mContext.getString(StringRes2.money_unit));
            }

            // Clears the selected and pending flags, marks this gift and refreshes every gift
            // page. Unlike the pack click, it leaves the tab and the buttons unchanged.
            helper.getView(IdRes2.rl_item).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        if (activity.isFinishing()) {
                            return;
                        }
                    }

                    if (selectedGift != null) {
                        selectedGift.setSelected(false);
                    }

                    if (pendingGift != null) {
                        pendingGift.setSelected(false);
                    }

                    item.setSelected(true);
                    selectedGift = item;

                    notifyGiftAdapters();
                }
            });
        }
    }

    /**
     * Binds one banner page, a list of up to 8 gifts, to a 4-column grid. It records the page's
     * RecyclerView in giftRecyclers so selection changes reach every page. The contains check
     * stops a rebound view from being listed twice. update is empty, so page content is set only
     * in bind.
     */
    class GiftPageBinder implements ItemBinder<List<Gift>> {
        @Override
        public int getLayoutId() {
            return LayoutRes2.layout_gift_page;
        }

        @Override
        public void bind(@Nullable View view, List<Gift> item) {
            RecyclerView rv = (RecyclerView) view;
            if (!giftRecyclers.contains(rv)) {
                giftRecyclers.add(rv);
            }
            rv.setAdapter(new GiftAdapter(view.getContext(), item));
            rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }

        @Override
        public void update(View view, int position, List<Gift> item) {

        }
    }

    /**
     * Does the same for pack pages, registering each grid in packRecyclers so notifyPackAdapters
     * reaches it.
     */
    class PackPageBinder implements ItemBinder<List<LivePackData>> {
        @Override
        public int getLayoutId() {
            return LayoutRes2.layout_gift_page;
        }

        @Override
        public void bind(@Nullable View view, List<LivePackData> item) {
            RecyclerView rv = (RecyclerView) view;
            if (!packRecyclers.contains(rv)) {
                packRecyclers.add(rv);
            }
            rv.setAdapter(new PackAdapter(view.getContext(), item));
            rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }

        @Override
        public void update(View view, int position, List<LivePackData> item) {

        }
    }

    private RelativeLayout giftTabArea;
    private RelativeLayout rlPack;
    private FrameLayout tipContainer;
    private TextView tipText;
    private RelativeLayout packContainer;
    private TextView giftTab;
    /**
     * Holds the view found by the gift tab line id; showGiftPage and showPackPage toggle it to
     * mark the active tab.
     */
    private View giftPage;
    private TextView packTab;
    /**
     * Holds the view found by the pack tab line id, toggled opposite to giftPage.
     */
    private View packPage;
    private BannerView<List<Gift>> giftBanner;
    private BannerView<List<LivePackData>> packBanner;
    private LinearLayout emptyPackView;
    private TextView sendGiftButton;
    private TextView useButton;
    private TextView cancelButton;
    private TextView packSendButton;
    private TextView ticketText;
    private TextView moneyText;
    private RelativeLayout dismissArea;
    /**
     * Floating-text views whose left margin the layout listeners in initViews keep aligned with
     * the ticket and money labels.
     */
    private FlowLikeView ticketFlowView;
    private FlowLikeView moneyFlowView;


    /**
     * Each runnable is created once and kept, so handler.removeCallbacks can match the same
     * instance and a new tap restarts the delay instead of queueing a second re-enable.
     */
    private ViewEnableRunnable sendEnabler;
    private ViewEnableRunnable packSendEnabler;
    private ViewPairEnableRunnable useButtonsEnabler;

    /**
     * selectedGift is the highlighted gift that the send button passes on. pendingGift is the
     * first gift of the latest data and becomes selected only in commitSelection.
     */
    private Gift selectedGift;
    private Gift pendingGift;
    /**
     * Same roles for pack items. setPacksData and removePack may replace or clear selectedPack.
     */
    private LivePackData selectedPack;
    private LivePackData pendingPack;

    private OnClickListener dismissListener;
    private OnTicketClickListener ticketClickListener;
    private OnMoneyClickListener moneyClickListener;
    private OnGiftSendListener giftSendListener;
    private OnGiftSendListener packSendGiftListener;
    private OnPackActionListener packUseListener;
    private OnPackActionListener packCancelListener;

    /**
     * Filled by the page binders and cleared just before each setPages, so only the pages of the
     * current data are refreshed.
     */
    private List<RecyclerView> giftRecyclers = new ArrayList<>();
    private List<RecyclerView> packRecyclers = new ArrayList<>();

    /**
     * Set to null by release(). Every post checks for null first, so after release the debounce
     * re-enables are no longer scheduled.
     */
    private Handler handler = new Handler();

    /**
     * 背包数据。
     */
    private List<LivePackData> packs = new ArrayList<>();

    /**
     * Every constructor inflates and wires the panel through initViews.
     */
    public GiftLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public GiftLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GiftLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Turns a price string into display text. Null or empty gives "0", whole numbers drop the
     * fraction ("12.0" gives "12"), and other values get two decimals ("12.5" gives "12.50").
     * Unparseable input is logged and gives "0".
     */
    private static String formatPrice(String price) {
        String result = "";
        DecimalFormat dformat = null;

        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        try {
            double priceDouble = Double.parseDouble(price);
            if (priceDouble == (long) priceDouble) {//整数
                return (long) priceDouble + "";
            } else {
                dformat = new DecimalFormat("0.00");
                result = dformat.format(priceDouble);
                if (TextUtils.isEmpty(result)) {
                    return "0";
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    private void initViews() {
        // Attaches the inflated layout to this view, so the findViewById calls below search it.
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_gift, this, true);
        giftTabArea = findViewById(IdRes2.rl_gift);
        rlPack = findViewById(IdRes2.rl_pack);
        tipContainer = findViewById(IdRes2.fl_tip);
        tipText = findViewById(IdRes2.tv_tip);
        packContainer = findViewById(IdRes2.rl_pack_container);
        giftTab = findViewById(IdRes2.tv_gift_tab);
        giftPage = findViewById(IdRes2.v_gift_tab_line);
        packTab = findViewById(IdRes2.tv_pack_tab);
        packPage = findViewById(IdRes2.v_pack_tab_line);
        giftBanner = findViewById(IdRes2.banner_gift);
        packBanner = findViewById(IdRes2.banner_pack);
        emptyPackView = findViewById(IdRes2.ll_pack_empty);
        sendGiftButton = findViewById(IdRes2.tv_send_gift);
        useButton = findViewById(IdRes2.tv_use);
        cancelButton = findViewById(IdRes2.tv_cancel);
        packSendButton = findViewById(IdRes2.tv_pack_send);
        ticketText = findViewById(IdRes2.tv_ticket);
        moneyText = findViewById(IdRes2.tv_money);
        // Placeholder balances shown until setTicket and setMoney are called. getTicket and
        // getMoney read them as 0.
        ticketText.setText("球票0");
        moneyText.setText("球钻0");
        dismissArea = findViewById(IdRes2.rl_dismiss);
        ticketFlowView = findViewById(IdRes2.flow_ticket);
        moneyFlowView = findViewById(IdRes2.flow_money);
        // When recharge is not shown, the money icon and text are dimmed to half opacity, and
        // onMoneyClick also ignores taps.
        boolean rechargeShown = ChannelConfig.INSTANCE.isRechargeShown();
        if (!rechargeShown) {
            findViewById(IdRes2.iv_money).setAlpha(0.5f);
            moneyText.setAlpha(0.5f);
        }
        // The runnables must exist before setSendBtSelected(false), which posts sendEnabler. That
        // call leaves the send button in its disabled look, enabled again after 400 ms.
        sendEnabler = new ViewEnableRunnable(sendGiftButton);
        packSendEnabler = new ViewEnableRunnable(packSendButton);
        useButtonsEnabler = new ViewPairEnableRunnable(useButton, cancelButton);
        setSendBtSelected(false);

        giftTabArea.setOnClickListener(view -> onGiftTabClick(view));
        // Runs the gift tab listener once so the panel opens on the gift page. This also triggers
        // the vibration in onGiftTabClick.
        giftTabArea.performClick();
        rlPack.setOnClickListener(view -> onPackTabClick(view));
        sendGiftButton.setOnClickListener(view -> onSendGiftClick(view));
        TouchFeedback.INSTANCE.enableTouchShock(sendGiftButton);
        packSendButton.setOnClickListener(view -> onPackSendClick(view));
        useButton.setOnClickListener(view -> onUseClick(view));
        cancelButton.setOnClickListener(view -> onCancelClick(view));
        ticketText.setOnClickListener(view -> onTicketClick(view));
        moneyText.setOnClickListener(view -> onMoneyClick(view));
        dismissArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onClick(v);
                }
            }
        });
        // Sets ticketFlowView's left margin to ticketText's x position in the window. It
        // recomputes only when the label width changes or is still 0, so steady layouts do not
        // reset the params.
        ticketText.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            private int lastWidth = 0;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int w = ticketText.getWidth();
                if (w != lastWidth || lastWidth == 0) {
                    lastWidth = w;
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    int startPoint = location[0];
                    FrameLayout.LayoutParams params = (LayoutParams) ticketFlowView.getLayoutParams();
                    params.leftMargin = startPoint;
                    ticketFlowView.setLayoutParams(params);
                }
            }
        });
        // Does the same alignment for moneyFlowView against moneyText.
        moneyText.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            private int lastWidth = 0;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int w = moneyText.getWidth();
                if (w != lastWidth || lastWidth == 0) {
                    lastWidth = w;
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    int startPoint = location[0];
                    FrameLayout.LayoutParams params = (LayoutParams) moneyFlowView.getLayoutParams();
                    params.leftMargin = startPoint;
                    moneyFlowView.setLayoutParams(params);
                }
            }
        });
    }

    private void onGiftTabClick(View clickedView) {
        TouchFeedback.INSTANCE.vibrate();
        showGiftPage();
    }

    private void onPackTabClick(View clickedView) {
        TouchFeedback.INSTANCE.vibrate();
        showPackPage();
    }

    /**
     * Passes selectedGift as is, which is null until a gift is tapped or committed. There is no
     * debounce here; setSendGiftProBtSelected provides one.
     */
    private void onSendGiftClick(View clickedView) {
        if (giftSendListener != null) {
            giftSendListener.onSend(selectedGift);
        }
    }

    /**
     * Does nothing without a listener or a selected pack. Otherwise it disables the pack send
     * button for 1000 ms and sends the Gift returned by selectedPack.replaceGift().
     */
    private void onPackSendClick(View clickedView) {
        if (packSendGiftListener != null) {
            if (selectedPack == null) {
                return;
            }
            packSendButton.setEnabled(false);

            if (handler != null) {
                handler.removeCallbacks(packSendEnabler);
                handler.postDelayed(packSendEnabler, 1000);
            }

            packSendGiftListener.onSend(selectedPack.replaceGift());
        }
    }

    /**
     * Use and cancel share one runnable, so both buttons are disabled together and both come back
     * after 1000 ms.
     */
    private void onUseClick(View clickedView) {
        if (packUseListener != null) {
            if (selectedPack == null) {
                return;
            }
            useButton.setEnabled(false);
            cancelButton.setEnabled(false);

            if (handler != null) {
                handler.removeCallbacks(useButtonsEnabler);
                handler.postDelayed(useButtonsEnabler, 1000);
            }

            packUseListener.onAction(selectedPack);
        }
    }

    /**
     * Mirrors onUseClick but reports to the cancel listener. It requires a listener and a selected
     * pack.
     */
    private void onCancelClick(View clickedView) {
        if (packCancelListener != null) {
            if (selectedPack == null) {
                return;
            }
            useButton.setEnabled(false);
            cancelButton.setEnabled(false);

            if (handler != null) {
                handler.removeCallbacks(useButtonsEnabler);
                handler.postDelayed(useButtonsEnabler, 1000);
            }
            packCancelListener.onAction(selectedPack);
        }
    }

    private void onTicketClick(View clickedView) {
        if (ticketClickListener != null) {
            ticketClickListener.onTicketClick();
        }
    }

    /**
     * Taps on the money label are ignored when recharge is not shown, even if a listener is set.
     */
    private void onMoneyClick(View clickedView) {
        if (!ChannelConfig.INSTANCE.isRechargeShown()) {
            return;
        }
        if (moneyClickListener != null) {
            moneyClickListener.onMoneyClick();
        }
    }

    /**
     * Drops the first two characters, the label prefix, before parsing. For example, "球钻12.5"
     * gives "12.5", which is 12.5. Text of 2 characters or fewer is parsed whole, and any parse
     * failure is logged and gives 0.
     */
    private double parseMoney(String money) {
        String moneyStr = money;
        if (money.length() > 2) {
            moneyStr = money.substring(2);
        }
        double moneyD = 0;
        try {
            moneyD = Double.valueOf(moneyStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return moneyD;
    }

    /**
     * Uses the same prefix skip, but parses an int. "球票30" gives 30, while "球票1.5" fails to parse
     * and gives 0.
     */
    private int parseTicket(String ticket) {
        String ticketStr = ticket;
        if (ticket.length() > 2) {
            ticketStr = ticket.substring(2);
        }
        int ticketInt = 0;
        try {
            ticketInt = Integer.valueOf(ticketStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ticketInt;
    }

    /**
     * Shows the gift indicator and banner, hides the pack container and all three pack buttons,
     * then swaps the tab colours.
     */
    private void showGiftPage() {
        giftPage.setVisibility(VISIBLE);
        packPage.setVisibility(INVISIBLE);
        giftBanner.setVisibility(VISIBLE);

        //礼包隐藏
        packContainer.setVisibility(GONE);
        useButton.setVisibility(GONE);
        cancelButton.setVisibility(GONE);
        packSendButton.setVisibility(GONE);

        packTab.setTextColor(ColorUtils.getColor(getContext(), ColorResources.color_301313));
        giftTab.setTextColor(ColorUtils.getColor(getContext(), ColorResources.color_theme_color));

        sendGiftButton.setVisibility(VISIBLE);
    }

    /**
     * Hides all three pack buttons first, then shows at most one. With no packs, none is shown.
     * With no selection or a type-1 selection, the send button is shown. Otherwise the cancel
     * button is shown when the pack is in use (status 1), and the use button when it is not.
     */
    private void showPackPage() {
        packPage.setVisibility(VISIBLE);
        giftPage.setVisibility(INVISIBLE);
        giftBanner.setVisibility(GONE);

        //礼包显示
        packContainer.setVisibility(VISIBLE);

        useButton.setVisibility(GONE);
        cancelButton.setVisibility(GONE);
        packSendButton.setVisibility(GONE);

        //送出按钮Gone
        sendGiftButton.setVisibility(GONE);

        giftTab.setTextColor(ColorUtils.getColor(getContext(), ColorResources.color_301313));
        packTab.setTextColor(ColorUtils.getColor(getContext(), ColorResources.color_theme_color));

        if (packs.isEmpty()) {
            return;
        }
        if (selectedPack == null) {
            packSendButton.setVisibility(VISIBLE);
        } else {
            if (selectedPack.getArticleType() == 1) {
                packSendButton.setVisibility(VISIBLE);
            } else {
                if (selectedPack.getUserStatus() == 1) {
                    cancelButton.setVisibility(VISIBLE);
                } else {
                    useButton.setBackgroundResource(DrawableIds.bg_button_normal);
                    useButton.setVisibility(VISIBLE);
                }
            }
        }


    }

    /**
     * Places the tip so its text ends 4 dp inside the item's right edge. For example, an item at
     * x=100 with width 80, text width 60 and 4 dp=8 px gives a left margin of 112. The top is the
     * item's y relative to tipContainer, moved up half the item height and back down 4 dp.
     */
    private void showTip(View v, String tip) {
        if (TextUtils.isEmpty(tip)) {
            return;
        }

        tipText.setVisibility(VISIBLE);
        tipText.setText(tip);

        int[] packLocation = new int[2];
        int[] containerLocation = new int[2];
        v.getLocationOnScreen(packLocation);
        tipContainer.getLocationOnScreen(containerLocation);

        float tipWidth = tipText.getPaint().measureText(tip);

        int startPoint = packLocation[0] + v.getWidth() - (int) (tipWidth) - DisplayUtils.dpToPx(4.0F);
        int topPoint = packLocation[1] - containerLocation[1] - v.getHeight() / 2 + DisplayUtils.dpToPx(4.0F);

        FrameLayout.LayoutParams params = (LayoutParams) tipText.getLayoutParams();
        params.setMargins(startPoint, topPoint, 0, 0);
        tipText.setLayoutParams(params);
    }

    /**
     * Rebuilds every registered gift page so the highlight change shows on all pages. Errors are
     * logged and the loop stops.
     */
    private void notifyGiftAdapters() {
        try {
            for (RecyclerView rv : giftRecyclers) {
                if (rv != null && rv.getAdapter() != null) {
                    rv.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same for pack pages.
     */
    private void notifyPackAdapters() {
        try {
            for (RecyclerView rv : packRecyclers) {
                if (rv != null && rv.getAdapter() != null) {
                    rv.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 1 targets the ticket view, and any other value targets the money view. Eight leading
     * spaces are added, and the area passed is the label's width plus 10 dp and its height.
     */
    public void showFlowText(String text, int type) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        FlowLikeView flowLikeView;
        if (type == 1) {
            flowLikeView = ticketFlowView;
            text = "        " + text;
            flowLikeView.showFloatingText(text, ticketText.getWidth() + DensityUtils.dp2px(getContext(), 10.0F), ticketText.getHeight());
        } else {
            flowLikeView = moneyFlowView;
            text = "        " + text;
            flowLikeView.showFloatingText(text, moneyText.getWidth() + DensityUtils.dp2px(getContext(), 10.0F), moneyText.getHeight());
        }

    }

    /**
     * Drops every pending callback, including queued re-enables. After this, any button disabled
     * by a later call stays disabled.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Remembers the current pack page and resets the in-use status of packs matching both type and
     * id. It then rebuilds the pages and returns to that page. A copy is passed because
     * setPacksData clears packs first. Exceptions are swallowed.
     */
    public void clearPackUse(String articleId, int articleType) {
        try {
            int itemIndex = -1;
            if (packBanner.getViewPager() != null) {
                itemIndex = packBanner.getViewPager().getCurrentItem();
            }

            if (!packs.isEmpty()) {
                List<LivePackData> packDataList = new ArrayList<>();
                for (LivePackData livePackData : packs) {
                    if ((articleType == livePackData.getArticleType()) && (articleId.equals(livePackData.getArticleId()))) {
                        livePackData.setUserStatus(0);
                    }
                    packDataList.add(livePackData);
                }
                setPacksData(packDataList);
            }

            if (-1 != itemIndex) {
                packBanner.getViewPager().setCurrentItem(itemIndex);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Promotes the pending items to selected and refreshes both lists. Without a pending item, the
     * old selection loses its highlight, but the field still refers to it. pending is not cleared,
     * so repeating the call reselects the same item.
     */
    public void commitSelection() {
        if (selectedGift != null) {
            selectedGift.setSelected(false);
        }
        if (pendingGift != null) {
            pendingGift.setSelected(true);
            selectedGift = pendingGift;
        }
        notifyGiftAdapters();
        if (selectedPack != null) {
            selectedPack.setSelected(false);
        }
        if (pendingPack != null) {
            pendingPack.setSelected(true);
            selectedPack = pendingPack;
        }
        notifyPackAdapters();
    }

    /**
     * Finds the first pack with this id. A count above 1 is decremented; otherwise the pack is
     * removed and selectedPack is cleared, whichever pack was selected. The pages are rebuilt even
     * when no id matched.
     */
    public void removePack(String articleId) {
        try {
            int itemIndex = -1;
            if (packBanner.getViewPager() != null) {
                itemIndex = packBanner.getViewPager().getCurrentItem();
            }

            if (!packs.isEmpty()) {
                LivePackData livePackData2 = null;
                for (LivePackData livePackData : packs) {
                    if (livePackData.getArticleId().equals(articleId)) {
                        if (livePackData.getCount() > 1) {
                            livePackData.setCount(livePackData.getCount() - 1);
                        } else {
                            livePackData2 = livePackData;
                        }
                        break;
                    }
                }
                if (livePackData2 != null) {
                    packs.remove(livePackData2);
                    selectedPack = null;
                }
                setPacksData(new ArrayList<>(packs));
            }

            if (-1 != itemIndex) {
                // Steps back one page when the saved index is past the last pack page.
                // For example, saved index 2 with 2 pages goes to page 1.
                if (itemIndex > ListUtils.split(packs, 8).size() - 1) {
                    packBanner.getViewPager().setCurrentItem(--itemIndex);
                } else {
                    packBanner.getViewPager().setCurrentItem(itemIndex);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Keeps at most one in-use item per article type. For example, with type-3 items A and B,
     * markPackUsing("B", 3) sets A to 0 and B to 1, and other types are untouched. The current
     * page is restored afterwards.
     */
    public void markPackUsing(String articleId, int articleType) {
        try {
            int itemIndex = -1;
            if (packBanner.getViewPager() != null) {
                itemIndex = packBanner.getViewPager().getCurrentItem();
            }

            if (!packs.isEmpty()) {
                List<LivePackData> packDataList = new ArrayList<>();
                for (LivePackData livePackData : packs) {
                    if (articleType == livePackData.getArticleType()) {
                        if (articleId.equals(livePackData.getArticleId())) {
                            livePackData.setUserStatus(1);
                        } else {
                            livePackData.setUserStatus(0);
                        }
                    }
                    packDataList.add(livePackData);
                }
                setPacksData(packDataList);
            }

            if (-1 != itemIndex) {
                packBanner.getViewPager().setCurrentItem(itemIndex);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Reads the balance back from the displayed label, so it reflects the last setMoney call.
     */
    public double getMoney() {
        return parseMoney(moneyText.getText().toString());
    }

    public RelativeLayout getRlPack() {
        return rlPack;
    }

    /**
     * Reads the ticket count back from the displayed label.
     */
    public int getTicket() {
        return parseTicket(ticketText.getText().toString());
    }

    public void setDismissListener(OnClickListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setGiftSendClickListener(OnGiftSendListener giftSendListener) {
        this.giftSendListener = giftSendListener;
    }

    /**
     * Null is ignored and keeps the old pages. A non-empty list makes its first gift pending, but
     * it is not highlighted until commitSelection. The list is split into pages of 8, and the
     * recycler list is cleared because the binders re-register the new pages.
     */
    public void setGiftsData(List<Gift> itemList) {

        if (itemList == null) {
            return;
        }

        //默认选择第一个
        if (!itemList.isEmpty()) {
            pendingGift = itemList.get(0);
        }

        giftRecyclers.clear();
        giftBanner.setPages(ListUtils.split(itemList, 8), new BinderProvider<List<Gift>, ItemBinder<? super List<Gift>>>() {
            @Override
            public ItemBinder<? super List<Gift>> create() {
                return new GiftPageBinder();
            }
        });
    }

    public void setMoney(String money) {
        // Shows the money unit followed by formatPrice's text, which getMoney later parses after
        // skipping two characters.
        moneyText.setText(getContext().getString(StringRes2.money_unit) + formatPrice(money));
    }

    public void setOnMoneyClickListener(OnMoneyClickListener moneyClickListener) {
        this.moneyClickListener = moneyClickListener;
    }

    public void setOnPackCancelListener(OnPackActionListener packCancelListener) {
        this.packCancelListener = packCancelListener;
    }

    public void setOnPackUseListener(OnPackActionListener packUseListener) {
        this.packUseListener = packUseListener;
    }

    public void setOnTicketClickListener(OnTicketClickListener ticketClickListener) {
        this.ticketClickListener = ticketClickListener;
    }

    public void setPackSendGiftListener(OnGiftSendListener packSendGiftListener) {
        this.packSendGiftListener = packSendGiftListener;
    }

    /**
     * packs is cleared before the null check, so null empties the backing list but leaves the
     * views as they were. An empty list shows the empty view and hides the banner and every pack
     * button.
     */
    public void setPacksData(List<LivePackData> itemList) {
        packs.clear();

        if (itemList == null) {
            return;
        }

        if (itemList.isEmpty()) {
            emptyPackView.setVisibility(VISIBLE);
            packBanner.setVisibility(GONE);
            useButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            packSendButton.setVisibility(View.GONE);
        } else {
            packs.addAll(itemList);
            // The first pack becomes pending. An earlier selection is matched by articleId so the
            // highlight moves onto the new object. If there is no match, selectedPack keeps the
            // old object. showPackPage switches to the pack tab to refresh the buttons.
            pendingPack = packs.get(0);
            emptyPackView.setVisibility(GONE);
            packBanner.setVisibility(VISIBLE);
            if (selectedPack != null) {
                for (LivePackData pack : packs) {
                    if (pack.getArticleId().equals(selectedPack.getArticleId())) {
                        pack.setSelected(true);
                        selectedPack = pack;
                        break;
                    }
                }
                showPackPage();
            }

            packRecyclers.clear();
            packBanner.setPages(ListUtils.split(packs, 8), new BinderProvider<List<LivePackData>, ItemBinder<? super List<LivePackData>>>() {
                @Override
                public ItemBinder<? super List<LivePackData>> create() {
                    return new PackPageBinder();
                }
            });
        }
    }

    public void setRlPack(RelativeLayout rlPack) {
        this.rlPack = rlPack;
    }

    /**
     * true sets the send label and the selected background without touching enabled. false sets
     * the disabled label and background and disables the button for 400 ms.
     */
    public void setSendBtSelected(boolean selected) {
        if (sendGiftButton != null) {
            boolean canSend = sendGiftButton.isSelected();
            if (selected) {
                sendGiftButton.setText(getContext().getString(StringRes2.send_gift));
                sendGiftButton.setBackgroundResource(DrawableIds.bg_button_selected);
            } else {
                sendGiftButton.setText(getContext().getString(StringRes2.send_gift_disabled));
                sendGiftButton.setBackgroundResource(DrawableIds.bg_button_normal);

                sendGiftButton.setEnabled(false);
                if (handler != null) {
                    handler.removeCallbacks(sendEnabler);
                    handler.postDelayed(sendEnabler, 400);
                }
            }
        }
    }

    /**
     * Ignored while the button is already disabled. Otherwise it applies the disabled look and
     * disables the button for 2000 ms. After re-enabling, the disabled label stays until
     * setSendBtSelected(true).
     */
    public void setSendGiftProBtSelected(boolean selected) {
        if (sendGiftButton != null) {
            boolean canSend = sendGiftButton.isEnabled();

            if (!canSend) {
                return;
            }

            sendGiftButton.setText(getContext().getString(StringRes2.send_gift_disabled));
            sendGiftButton.setBackgroundResource(DrawableIds.bg_button_normal);

            sendGiftButton.setEnabled(false);

            if (handler != null) {
                handler.removeCallbacks(sendEnabler);
                handler.postDelayed(sendEnabler, 2000);
            }

        }
    }

    public void setTicket(String ticket) {
        // The label prefix must stay two characters long for getTicket to parse it back.
        ticketText.setText(getContext().getString(StringRes2.ticket_unit) + ticket);
    }

    /**
     * Re-enables one view when run. The button is set in the constructor.
     */
    private static class ViewEnableRunnable implements Runnable {
        private View view;

        private ViewEnableRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            if (view != null) {
                view.setEnabled(true);
            }
        }
    }

    /**
     * Re-enables both views, but only when both are non-null.
     */
    private static class ViewPairEnableRunnable implements Runnable {
        private View viewOne;
        private View viewTwo;

        public ViewPairEnableRunnable(View viewOne, View viewTwo) {
            this.viewOne = viewOne;
            this.viewTwo = viewTwo;
        }

        @Override
        public void run() {
            if (viewOne != null && viewTwo != null) {
                viewOne.setEnabled(true);
                viewTwo.setEnabled(true);
            }
        }
    }

    /**
     * Used both for the gift send button, which may pass null, and for pack sends, which pass
     * replaceGift().
     */
    public interface OnGiftSendListener {
        void onSend(Gift gift);
    }

    public interface OnPackActionListener {
        void onAction(LivePackData pack);
    }

    public interface OnMoneyClickListener {
        void onMoneyClick();
    }

    public interface OnTicketClickListener {
        void onTicketClick();
    }
}
