/*
 * Shows a full-screen dialog with four areas: an animated header icon, a popup for a single gift,
 * a list of gifts with a confirm text, and a success panel with tips. onCreate sets the layout and
 * initViews binds the views, so the public methods that touch views need the dialog to have been
 * created first; showWithGifts calls show() before anything else for that reason. The gift list is
 * one list object shared with the adapter and refilled in place. Confirm and item status clicks go
 * to the single OnGetGiftClickListener, while other taps switch areas, open the detail web page or
 * dismiss.
 */
package com.fenlelia.vip.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.data.itemdata.LoginGift;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.common.api.WebPageUrls;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.main.gift.RegisterListAdapter;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SvgaDrawable;
import com.zalmebex.sncomponent.svgalib.SvgaParser;
import com.zalmebex.sncomponent.svgalib.SvgaVideoEntity;

import app.log.Logger;

import app.res.DimenRes;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StyleIds;
import res.ViewIds;

import app.state.AppGlobals;

import app.util.ImageLoader;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AnchorRegisterGiftDialog extends Dialog implements View.OnClickListener{


    private SVGAImageView iconSvgaView;
    private ImageView giftImageView;
    private SVGAImageView giftSvgaView;
    private FrameLayout successLayout;
    private FrameLayout listLayout;
    private FrameLayout giftPopupLayout;
    private RelativeLayout bgLayout;
    private RecyclerView recyclerView;
    private SvgaParser svgaParser;
    private RegisterListAdapter registerAdapter;
    /**
     * Handed to RegisterListAdapter in initViews, so it must be changed in place with clear and
     * addAll rather than replaced, or the adapter would keep showing the old list.
     */
    private List<LoginGift> gifts = new ArrayList<>();
    private TextView confirmText;
    private RelativeLayout bonusLayout;
    /**
     * Receives a gift from an item's status container, or null from the confirm text; only one
     * listener is kept, and a later setter call replaces it.
     */
    private OnGetGiftClickListener onGetGiftClickListener;
    private TextView tipsText;


    public AnchorRegisterGiftDialog(@NonNull Context context) {
        super(context, StyleIds.common_dialog);
    }

    private void initViews() {
        // 头部区域
        iconSvgaView = findViewById(ViewIds.mdr);
        ImageView closeView = findViewById(ViewIds.mgj);
        // Kept for loadIconSvga and showGift, which both return early if it is null.
        svgaParser = SvgaParser.instance.build();
        SvgaParser.instance.build().setContext(AppGlobals.getContext());

        // 登陆送彩金弹层
        giftPopupLayout = findViewById(ViewIds.mgz);
        giftSvgaView = findViewById(ViewIds.mga);
        giftImageView = findViewById(ViewIds.mgw);
        bonusLayout = findViewById(ViewIds.mgv);

        // 领彩金区域
        bgLayout = findViewById(ViewIds.mgb);
        listLayout = findViewById(ViewIds.mt7);
        confirmText = findViewById(ViewIds.mte);
        // The recycler and list detail text are looked up inside listLayout, and the success views
        // inside successLayout.
        recyclerView = listLayout.findViewById(ViewIds.mts);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        registerAdapter = new RegisterListAdapter(gifts);
        recyclerView.setAdapter(registerAdapter);
        TextView listDetailText = listLayout.findViewById(ViewIds.mtr);

        // 领取成功区域
        successLayout = findViewById(ViewIds.mt4);
        TextView successDetailText = successLayout.findViewById(ViewIds.mt8);
        tipsText = successLayout.findViewById(ViewIds.mt0);
        LinearLayout backLayout = successLayout.findViewById(ViewIds.mtk);

        // 添加点击监听
        closeView.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        successDetailText.setOnClickListener(this);
        listDetailText.setOnClickListener(this);
        giftPopupLayout.setOnClickListener(this);
        confirmText.setOnClickListener(this);

        // Needs registerAdapter, so it has to run after the adapter is created above.
        setItemClickListener();
    }

    /**
     * 加载svga活动图标
     */
    private void loadIconSvga() {
        if (null == svgaParser) return;
        try {
            // Parse failures are ignored: onError is empty and thrown exceptions are only printed,
            // leaving the header view without an animation.
            svgaParser.parseAsset("svga_activities_icon.svga", new SvgaParser.SvgaParseCallback() {
                @Override
                public void onComplete(SvgaVideoEntity videoItem) {
                    SvgaDrawable drawable = new SvgaDrawable(videoItem);
                    // The view is checked again because this callback runs only after parsing
                    // finishes.
                    if (null == iconSvgaView) return;
                    iconSvgaView.setImageDrawable(drawable);
                    iconSvgaView.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setItemClickListener() {
        registerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Belongs to this listener instance and is updated only when a click is accepted; with
            // clicks at 1000, 1400 and 1700 ms, the first and third pass and the second is
            // dropped.
            private long lastClickTime = 0;
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // 防止重复点击
                if ((System.currentTimeMillis() - lastClickTime) < 600L) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                // Only the status container forwards a click. The listener receives the gift at that
                // position or null.
                if (view.getId() == ViewIds.gift_status_container && onGetGiftClickListener != null) {
                    onGetGiftClickListener.onGetGiftClick(gifts.size() >= position ? gifts.get(position) : null);
                }
            }
        });
    }

    private void showTips() {
        // The text is fixed; the span offsets below are character indices into it, so editing the
        // text means recomputing them.
        SpannableString title = new SpannableString("小斗：“亲爱的飞扬竞技用户”\n" +
                "研发人员为了上新活动都快被运营折磨秃头啦！\n" +
                "活动期待值 99.99999999999%\n" +
                "即将呈现，敬请期待！ coming soon\n\n" +
                "小斗在透漏一个 小秘密！\n" +
                "球钻，贵族，喇叭，通通送送送！\n\n" +
                "感谢您的关注与支持！");
        ForegroundColorSpan colorSpanBlue = new ForegroundColorSpan(Color.parseColor("#ff8500"));
        // Sizes are in dip because the second argument is true; one range gets 13dip plus the
        // orange colour, the two other ranges 11dip.
        AbsoluteSizeSpan absoluteSizeSpanH1 = new AbsoluteSizeSpan(13,true);
        AbsoluteSizeSpan absoluteSizeSpanH2 = new AbsoluteSizeSpan(11,true);
        AbsoluteSizeSpan absoluteSizeSpanH3 = new AbsoluteSizeSpan(11,true);
        title.setSpan(colorSpanBlue,96,113, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setSpan(absoluteSizeSpanH1,96,113,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setSpan(absoluteSizeSpanH2,113,123,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setSpan(absoluteSizeSpanH3,0,96,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (null != tipsText){
            tipsText.setText(title);
        }
    }

    /**
     * Returns to the list with the success panel hidden, then picks background, confirm visibility
     * and height by login state: logged-in users get ld5, no confirm text and dp_294; others get
     * ld7, the confirm text and dp_334.
     */
    public void resetLayout() {
        listLayout.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        confirmText.setVisibility(View.VISIBLE);

        // The cast requires bgLayout's parent to be a LinearLayout; any other parent type would
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bgLayout.getLayoutParams();
        if (UserManager.isLoggedIn()) {
            bgLayout.setBackgroundResource(DrawableIds.ld5);
            confirmText.setVisibility(View.GONE);
            layoutParams.height = (int) getContext().getResources().getDimension(DimenRes.dp_294);
        } else {
            bgLayout.setBackgroundResource(DrawableIds.ld7);
            layoutParams.height = (int) getContext().getResources().getDimension(DimenRes.dp_334);
        }
        bgLayout.setLayoutParams(layoutParams);
    }

    /**
     * 注册登陆送彩金
     */
    public void showGifts(LoginGift gift, List<LoginGift> giftLists, String str){
        // The list is set first, so the popup appears over a list that already holds giftLists.
        setGifts(giftLists);
        showGift(gift,str);
    }

    /**
     * A null gift changes nothing. Otherwise the popup is shown and at most one of bonus layout,
     * animation or image is made visible; a gift that matches no branch leaves the popup shown
     * with all three hidden.
     */
    public void showGift(LoginGift gift,String str){
        if (gift == null){
            return;
        }
        giftPopupLayout.setVisibility(View.VISIBLE);
        giftImageView.setVisibility(View.GONE);
        giftSvgaView.setVisibility(View.GONE);
        bonusLayout.setVisibility(View.GONE);

        // Both gift.getPrizeType() and str must be non-null here, since equals is called on them.
        if (gift.getPrizeType().equals("3")&&str.equals("1")){
            bonusLayout.setVisibility(View.VISIBLE);
        }else if (!TextUtils.isEmpty(gift.getAppOpenImg())){

            String link = gift.getAppOpenImg();
            // Chooses by suffix: "a.svga" and "b.svg" go to the animation view, "c.png" goes to
            // the image loader.
            boolean isSvg = link.endsWith(".svga") || link.endsWith("svg");

            if (isSvg){
                try {
                    if (null == svgaParser) return;
                    // The view is made visible before parsing, so it stays visible but empty if
                    // loading fails; a malformed link throws inside the try and is only printed.
                    giftSvgaView.setVisibility(View.VISIBLE);
                    svgaParser.parseUrl(new URL(link), new SvgaParser.SvgaParseCallback() {
                        @Override
                        public void onComplete(SvgaVideoEntity videoItem) {
                            SvgaDrawable drawable = new SvgaDrawable(videoItem);
                            if (null == giftSvgaView) return;
                            giftSvgaView.setImageDrawable(drawable);
                            giftSvgaView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            Logger.warnInTag4("noble register_gift svg play error");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                giftImageView.setVisibility(View.VISIBLE);
                ImageLoader.displayNoPlaceholder(getContext(),link,giftImageView);
            }
        }
    }

    /**
     * 显示弹层
     */
    public void showWithGifts(List<LoginGift> giftLists) {
        // show() comes first because on the first call it runs onCreate, which creates the views
        // that resetLayout and setGifts use.
        show();
        resetLayout();
        // setGifts runs resetLayout again and restarts the header animation.
        setGifts(giftLists);
    }
    /**
     * 领取成功弹层
     */
    public void showSuccessPanel() {
        // Does nothing until both panels exist; the confirm text keeps whatever visibility
        // resetLayout last gave it.
        if (!(successLayout == null || listLayout == null)) {
            listLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
            showTips();
        }
    }

    /**
     * 设置礼物列表
     */
    public void setGifts(List<LoginGift> gifts) {
        // gifts must be non-null; its items are copied into the shared list, so later changes to
        // the caller's list are not shown.
        this.gifts.clear();
        this.gifts.addAll(gifts);
        registerAdapter.notifyDataSetChanged();
        // Every call also resets the layout to the list view and restarts loading the header
        // animation.
        resetLayout();
        loadIconSvga();
    }

    @Override
    public void onClick(View v) {
        if(v == null){ return;}

        int id = v.getId();

        // The close button first hides an open gift popup; only a press while the popup is hidden
        // dismisses the dialog.
        if (id == ViewIds.mgj) {
            if (giftPopupLayout.getVisibility() == View.VISIBLE) {
                giftPopupLayout.setVisibility(View.GONE);
            } else {
                dismiss();
            }
        } else if (id == ViewIds.mgz) {
            giftPopupLayout.setVisibility(View.GONE);
        } else if (id == ViewIds.mte ) {
            if (null != onGetGiftClickListener) {
                // The confirm text always sends null, unlike item clicks, which send a gift or
                // null.
                onGetGiftClickListener.onGetGiftClick(null);
            }
        } else if (id ==  ViewIds.mtk) {
            // Back from the success panel returns to the list.
            listLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
        } else if (id == ViewIds.mt8 ||id ==ViewIds.mtr){
                WebActivity.startWeb(getContext(), WebPageUrls.getLiveNoticeUrl(), "活动详情", true, -1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findViewById calls search it.
        setContentView(LayoutIds.moh);
        try {
            //宽度全屏
            setCanceledOnTouchOutside(false);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Both width and height are MATCH_PARENT so the dialog covers the whole window.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnGetBtClickListener(OnGetGiftClickListener onGetGiftClickListener) {
        this.onGetGiftClickListener = onGetGiftClickListener;
    }

    public interface OnGetGiftClickListener {
        void onGetGiftClick(LoginGift gift);
    }
}
