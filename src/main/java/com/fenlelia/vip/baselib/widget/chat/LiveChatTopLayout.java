/*
 * Builds the chat toolbar: text, color and horn icons, a color picker panel that can be hidden,
 * and a barrage strip that shows a selected pack's rank, name, count and three decorative images.
 * The constructor inflates the layout, binds the views, wires the color adapter and then puts the
 * bar into its default text state. The three tab methods all begin with resetIcons and
 * clearColorSelection, so each starts from the same icon state with no color marked. setTextColors
 * refills colorList in place and then notifies the adapter, which was built over that same list.
 * selectedColorIndex carries the last picked position across these refills.
 */
package com.fenlelia.vip.baselib.widget.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.base.adapter.LiveChatColorAdapter;
import com.fenlelia.vip.baselib.data.match.ChatTxtColor;
import com.fenlelia.vip.baselib.data.match.LivePackData;

import app.resources2.ColorResources;
import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StringRes2;
import app.ui2.RankIconMapper;
import app.util.ImageLoader;

import skin.ColorUtils;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveChatTopLayout extends LinearLayout {
    /**
     * Adapter over colorList; its item clicks drive the whole color-selection flow in initViews.
     */
    private LiveChatColorAdapter colorAdapter;
    private RecyclerView recyclerView;

    /**
     * Closes only the picker panel and leaves the icon tint and the marked entry as they are;
     * resetIcons calls it, so every tab switch and setColorMode also close the panel.
     */
    public void hideColorPanel() {
        if (this.colorPanel != null){
            this.colorPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the entry the user picked, and only for entries whose status is "1". It runs before
     * the bar retints its own icon.
     */
    public interface OnChatColorItemSelectListener {
        void onColorSelected(ChatTxtColor.ColorList color);
    }

    private RelativeLayout colorPanel;
    private ImageView textIcon;
    private ImageView colorIcon;
    private ImageView hornIcon;
    private TextView hornShowView;
    private TextView barrageInfoView;
    private View barrageEmptyView;
    private LinearLayout barrageInfoLayout;
    private TextView barrageNameText;
    private TextView barrageRankText;
    private ImageView barrageLeftImage;
    private ImageView barrageBottomImage;
    private ImageView barrageRightImage;
    private View barrageInfoDivider;
    private View barrageView;
    /**
     * Passed to the adapter at construction; setTextColors clears and refills it in place, so the
     * adapter sees new data after notifyDataSetChanged.
     */
    private List<ChatTxtColor.ColorList> colorList = new ArrayList<>();
    private OnChatColorItemSelectListener colorSelectListener;
    /**
     * True when the last list given to setTextColors has at least one entry with a non-empty
     * nobility value; it is passed to the adapter as its checked flag.
     */
    protected boolean hasNobilityColor = false;
    /**
     * -1 means no choice. A successful pick sets it, clearColorSelection resets it to -1, and
     * setTextColors marks that entry again while the index is still within the new list.
     */
    private int selectedColorIndex = -1; // 储存上次被选中的index
    /**
     * While true, resetBarrageInfo and setSelectBarrage return at once and leave the barrage strip
     * untouched.
     */
    private boolean barrageLocked = false;

    public void onBarrageCleared() {
    }

    public LiveChatTopLayout(Context context) {
        this(context, null);
    }

    public LiveChatTopLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors end here, so initViews runs during construction and the view
     * fields are bound before any public method can be called.
     */
    public LiveChatTopLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * Inflates with attachToRoot true, so the layout's children hang directly under this
     * LinearLayout and the findViewById calls below search them.
     */
    protected void initViews() {
        // 加载布局 - 使用当前类作为父容器
        LayoutInflater.from(getContext())
                .inflate(LayoutRes2.layout_live_chat_top, this, true);

        colorPanel = findViewById(IdRes2.color_panel);
        recyclerView = findViewById(IdRes2.color_recycler);
        textIcon = findViewById(IdRes2.text_icon);
        colorIcon = findViewById(IdRes2.color_icon);
        hornIcon = findViewById(IdRes2.horn_icon);
        hornShowView = findViewById(IdRes2.horn_show);
        barrageInfoView = findViewById(IdRes2.barrage_info);
        barrageEmptyView = findViewById(IdRes2.barrage_empty);
        barrageView = findViewById(IdRes2.barrage);
        barrageInfoLayout = findViewById(IdRes2.barrage_info_layout);
        barrageNameText = findViewById(IdRes2.barrage_name);
        barrageLeftImage = findViewById(IdRes2.barrage_left);
        barrageBottomImage = findViewById(IdRes2.barrage_bottom);
        barrageRightImage = findViewById(IdRes2.barrage_right);
        barrageRankText = findViewById(IdRes2.barrage_rank);
        barrageInfoDivider = findViewById(IdRes2.barrage_info_divider);

        // 初始化 RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The colors scroll in a single horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // 初始化 Adapter
        colorAdapter = new LiveChatColorAdapter(colorList);

        // A usable entry (status "1") notifies the listener, retints the color icon, becomes the
        // only marked entry, is remembered in selectedColorIndex and closes the panel. Any other
        // entry changes nothing and only shows a toast, and only when its nobility text is
        // non-empty.
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Ignores positions at or past the list size, since setTextColors can replace the
                // list with a shorter one.
                if (position < colorList.size()) {

                    ChatTxtColor.ColorList colorList1 = colorList.get(position);

                    String nobility = colorList1.getNobility();
                    // 颜色可用
                    if ("1".equals(colorList1.getStatus())) {
                        if (colorSelectListener != null){
                            colorSelectListener.onColorSelected(colorList1);
                        }
                        // Tints the color icon with this entry's value; an unparsable value falls
                        // back to the rank icon for its nobility.
                        setColorMode(colorList1.getValue(), nobility);
                        //清除item上的选中
                        for (ChatTxtColor.ColorList colorList2 : colorList){
                            colorList2.setClick(false);
                        }
                        colorList.get(position).setClick(true);
                        selectedColorIndex = position;
                        // A full refresh, because both the previously marked row and the new one
                        // change.
                        colorAdapter.notifyDataSetChanged();
                        hideColorPanel();
                    } else {
                        // For a blocked color the toast is the nobility text followed by the hint
                        // string, e.g. nobility "Duke" gives "Duke" plus the hint.
                        if (!TextUtils.isEmpty(nobility)) ToastUtils.show(nobility + getContext().getString(StringRes2.nobility_color_hint));
                    }

                }
            }
        });

        // 设置 RecyclerView 的 Adapter
        recyclerView.setAdapter(colorAdapter);
        // Starts in the text tab, with no color chosen and the barrage strip empty.
        selectDefaultTab();
    }

    // ---------- 外部 API：切换状态 & 设置点击回调 ----------

    public void resetIcons() {
        // Sets the base drawables: the text and horn icons get their unselected images and the
        // color icon gets its select image. It also hides the horn label and closes the panel.
        // setImageResource does not clear a color filter, so callers apply the tint they want
        // after this.
        if (textIcon != null) {
            textIcon.setImageResource(DrawableIds.ic_chat_text_un_select);
        }
        if (colorIcon != null) {
            colorIcon.setImageResource(DrawableIds.ic_chat_color_select);
        }
        if (hornIcon != null) {
            hornIcon.setImageResource(DrawableIds.ic_chat_horn_un_select);
        }
        if (hornShowView != null) {
            hornShowView.setVisibility(GONE);
        }
        hideColorPanel();
    }

    /**
     * Returns the strip to its empty look. Rank and name are cleared and hidden, each image is
     * given an empty URL, the detail row and divider are hidden, and the placeholder and info text
     * are shown. This exactly reverses the visibility changes made by setSelectBarrage.
     */
    public void resetBarrageInfo() {
        if (barrageLocked){
            return;
        }
        if (barrageRankText != null){
            barrageRankText.setText("");
            barrageRankText.setVisibility(GONE);
        }
        if (barrageNameText != null){
            barrageNameText.setText("");
            barrageNameText.setVisibility(GONE);
        }
        if (barrageLeftImage != null) {
            ImageLoader.displayUrlNoFade(getContext(),"", barrageLeftImage);
        }
        if (barrageBottomImage != null) {
            ImageLoader.displayUrlNoFade(getContext(),"", barrageBottomImage);
        }
        if (barrageRightImage != null) {
            ImageLoader.displayUrlNoFade(getContext(),"", barrageRightImage);
        }

        if (barrageInfoLayout != null) {
            barrageInfoLayout.setVisibility(GONE);
        }
        if (barrageInfoDivider != null) {
            barrageInfoDivider.setVisibility(GONE);
        }
        if (barrageEmptyView != null){
            barrageEmptyView.setVisibility(VISIBLE);
        }
        if (barrageInfoView != null){
            barrageInfoView.setVisibility(VISIBLE);
        }
    }

    /**
     * 清除颜色列表中的选择状态
     */
    public void clearColorSelection() {
        // Also forgets the remembered index, so a later setTextColors will not mark that entry
        // again. The loop and refresh run only when the adapter holds data.
        selectedColorIndex = -1;
        if (colorAdapter != null && colorAdapter.getData() != null && !colorAdapter.getData().isEmpty()){
            List<ChatTxtColor.ColorList> data = colorAdapter.getData();
            for (int i = 0; i < data.size(); i++){
                data.get(i).setClick(false);
            }
            colorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Color tab: reset icons, apply the grey tint to the color icon and clear any marked color.
     * Unlike the other two tab methods, it leaves the barrage strip as it is.
     */
    public void selectColorTab() {
        resetIcons();
        if (colorIcon != null) {
            colorIcon.setColorFilter(ColorUtils.getColor(getContext(), ColorResources.color_BFA6A6));
        }
        clearColorSelection();
    }

    /**
     * Delegates to showColorPanel, which opens the panel only when colors are loaded.
     */
    public void showColorPanelIfHasColors() {
        showColorPanel();
    }

    /**
     * Resets the icons and the barrage strip, then tints the color icon with colorStr, e.g.
     * "#FF0000". Color.parseColor throws on null or unknown text; in that case the catch shows the
     * rank icon for nobility and leaves the previous filter in place.
     */
    public void setColorMode(String colorStr, String nobility) {

        resetIcons();
        resetBarrageInfo();
        if (colorIcon != null) {
            try {
                colorIcon.setColorFilter(Color.parseColor(colorStr));
                colorIcon.setImageResource(DrawableIds.ic_chat_color_select);
            } catch (Exception e) {
                colorIcon.setImageResource(RankIconMapper.getRankIcon(nobility));
            }
        }
    }


    /**
     * Same reset as the default tab, then the horn icon gets its selected image and the horn label
     * is shown.
     */
    public void selectBarrageTab() {
        resetIcons();
        if (colorIcon != null) {
            colorIcon.setColorFilter(ColorUtils.getColor(getContext(), ColorResources.color_BFA6A6));
        }
        clearColorSelection();
        resetBarrageInfo();
        if (hornIcon != null) {
            hornIcon.setImageResource(DrawableIds.ic_chat_horn_select);
        }
        if (hornShowView != null) {
            hornShowView.setVisibility(VISIBLE);
        }
    }

    /**
     * Used at construction: a full reset with the grey tint, no marked color and an empty barrage
     * strip, then the text icon gets its selected image.
     */
    public void selectDefaultTab() {
        resetIcons();
        if (colorIcon != null) {
            colorIcon.setColorFilter(ColorUtils.getColor(getContext(), ColorResources.color_BFA6A6));
        }
        clearColorSelection();
        resetBarrageInfo();
        if (textIcon != null) {
            textIcon.setImageResource(DrawableIds.ic_chat_text_select);
        }
    }
    /**
     * Opens the panel only when colorList has entries, so an empty picker is never shown.
     */
    public void showColorPanel() {
        if (colorList != null && colorList.size() > 0 ) {
            if (colorPanel != null) {
                colorPanel.setVisibility(VISIBLE);
            }
        }

    }

    // 各按钮点击回调
    public void setOnBarrageClickListener(OnClickListener listener) {
        // A null listener is ignored instead of clearing the current one; the color, horn, horn
        // label and text setters below behave the same way.
        if (barrageView != null && listener != null) {
            barrageView.setOnClickListener(listener);
        }
    }

    /**
     * Replaces any earlier callback. Unlike the click setters, passing null here turns the
     * callback off.
     */
    public void setOnChatColorItemSelectListener(OnChatColorItemSelectListener listener) {
        this.colorSelectListener = listener;
    }

    public void setOnColorClickListener(OnClickListener listener) {
        if (colorIcon != null && listener != null) {
            colorIcon.setOnClickListener(listener);
        }
    }

    public void setOnHornClickListener(OnClickListener listener) {
        if (hornIcon != null && listener != null) {
            hornIcon.setOnClickListener(listener);
        }
    }
    public void setOnHornShowClickListener(OnClickListener listener) {
        if (hornShowView != null && listener != null) {
            hornShowView.setOnClickListener(listener);
        }
    }

    public void setOnTextClickListener(OnClickListener listener) {
        if (textIcon != null && listener != null) {
            textIcon.setOnClickListener(listener);
        }
    }

    /**
     * 选中彩色弹幕时显示详情信息
     */
    public void setSelectBarrage(LivePackData data) {
        // Skipped entirely while barrageLocked is set. data must not be null, because its getters
        // are called without a check.
        if (barrageLocked){
            return;
        }
        LivePackData entity = data;
        // The rank label is "V" followed by the sorted value, e.g. sorted 3 gives "V3".
        String rankString = "V" + entity.getSorted();
        if (barrageRankText != null){
            barrageRankText.setText(rankString);
            barrageRankText.setVisibility(VISIBLE);
        }
        // The bottom image width starts at the dp_40 minimum and grows to the measured name width.
        int maxWidth = (int) getResources().getDimension(DimenRes.dp_40);

        if (barrageNameText != null){
            String name = entity.getName();
            // Names longer than 8 chars are cut to 8 plus "...", e.g. "ABCDEFGHIJ" with count 2
            // becomes "ABCDEFGH...x2".
            if (!TextUtils.isEmpty(name) && name.length() > 8){
                name = name.substring(0, 8) + "...";
            }
            String nameStr = name + "x" + entity.getCount();
            barrageNameText.setText(nameStr);
            barrageNameText.setVisibility(VISIBLE);
            // Measured with the TextView's own paint, so the bottom image below spans the rendered
            // name whenever the name is wider than the minimum.
            int width = (int) barrageNameText.getPaint().measureText(nameStr);
            if (width > maxWidth) {
                maxWidth = width;
            }
        }

        if (barrageLeftImage != null){
            ImageLoader.displayUrlNoFade(getContext(),entity.getColorBarrageLeftUrl(), barrageLeftImage);
        }

        if (barrageBottomImage != null){
            // Relies on the layout params the image got from inflation. The width is set before
            // the picture loads.
            ViewGroup.LayoutParams layoutParams = barrageBottomImage.getLayoutParams();
            layoutParams.width = maxWidth;
            barrageBottomImage.setLayoutParams(layoutParams);
            ImageLoader.displayUrlNoFade(getContext(),entity.getColorBarrageBottomUrl(), barrageBottomImage);
        }
        if (barrageRightImage != null){
            ImageLoader.displayUrlNoFade(getContext(),entity.getColorBarrageRightUrl(), barrageRightImage);
        }

        // Shows the detail row and divider and hides the placeholder and info text, the reverse of
        // resetBarrageInfo.
        if (barrageInfoLayout != null) {
            barrageInfoLayout.setVisibility(VISIBLE);
        }
        if (barrageInfoDivider != null) {
            barrageInfoDivider.setVisibility(VISIBLE);
        }
        if (barrageEmptyView != null){
            barrageEmptyView.setVisibility(GONE);
        }
        if (barrageInfoView != null){
            barrageInfoView.setVisibility(GONE);
        }
    }

    /**
     * Null or empty input is ignored and the current colors stay. Otherwise the entries themselves
     * are changed: every mark is cleared and the remembered index is marked again if it is in
     * range. For example, a pick at index 2 survives a refill with 3 or more entries but is
     * dropped with 2.
     */
    public void setTextColors(List<ChatTxtColor.ColorList> colorList1) {
        if (null == colorList1 || colorList1.isEmpty()) return;

        hasNobilityColor = false;
        for (int i = 0; i < colorList1.size(); i++) {
            ChatTxtColor.ColorList entity = colorList1.get(i);
            if (!TextUtils.isEmpty(entity.getNobility())){
                hasNobilityColor = true;
                break;
            }
        }
        colorAdapter.setChecked(hasNobilityColor);
        for (ChatTxtColor.ColorList colorList2 : colorList1){
            colorList2.setClick(false);
        }
        try {
            // 恢复上次选中的颜色
            if (selectedColorIndex != -1 && selectedColorIndex < colorList1.size()) {
                colorList1.get(selectedColorIndex).setClick(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The copy and refresh happen only when the RecyclerView has an adapter, which initViews
        // sets during construction.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            // 确保colorList已经初始化
            if (this.colorList == null) {
                this.colorList = new ArrayList<>();
            } else {
                this.colorList.clear();
            }

            // 添加所有颜色数据
            this.colorList.addAll(colorList1);

            // 通知适配器更新
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

}
