/*
 * Builds a listing section with a horizontal strip of hot anchors under an optional title and, for
 * some layout types, a two-column grid of rookie anchors with a more link. The layout type given
 * to the first constructor decides at inflation whether the rookie grid and its adapter exist.
 * Callers then push data through setHotGroup and wire clicks through the setter methods, which
 * ignore a null listener or a missing adapter.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotGroup;
import com.fenlelia.vip.baselib.data.live.data.entity.TitleInfo;
import com.fenlelia.vip.main.anchor.adapter.AnchorsAdapter;
import com.fenlelia.vip.main.ui.adapter.AnchorHotAdapter;

import app.support.SupportResources;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class AnchorHotLayout extends FrameLayout{

    /**
     * Set only by the context-and-type constructor; the XML constructors leave it null, so those
     * instances always take the hidden-rookie path.
     */
    private String layoutType;

    private RecyclerView hotRecycler;
    private RecyclerView rookieRecycler;
    private View headerView;
    private View rookieLayout;
    private View titleLayout;
    private ImageView rookieIcon;
    private TextView rookieNameText;
    private TextView moreText;

    private TextView rookieTitleText;
    private View titleIcon;
    private TextView titleNameText;

    private AnchorHotAdapter hotAdapter;
    private AnchorsAdapter rookieAdapter;

    public AnchorHotLayout(@NonNull Context context, String type) {
        super(context);
        this.layoutType = type;
        initViews();
    }

    public AnchorHotLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AnchorHotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.anchor_hot_layout, this, true);
        headerView = this.findViewById(ViewIds.header_view);
        hotRecycler = this.findViewById(ViewIds.hot_recycler);
        titleLayout = this.findViewById(ViewIds.title_layout);
        rookieTitleText = this.findViewById(ViewIds.rookie_title_text);
        ImageView tagImageView = this.findViewById(ViewIds.tag_image);

        // The title views live inside titleLayout, and the rookie header reuses the same ids
        // inside rookieLayout, so each lookup is scoped to its parent to get the right instance.
        titleNameText = titleLayout.findViewById(ViewIds.title_name);
        titleIcon = titleLayout.findViewById(ViewIds.title_icon);
        rookieLayout = this.findViewById(ViewIds.rookie_layout);
        rookieRecycler = this.findViewById(ViewIds.rookie_recycler);

        rookieIcon = rookieLayout.findViewById(ViewIds.title_icon);
        rookieNameText = rookieLayout.findViewById(ViewIds.title_name);
        moreText = rookieLayout.findViewById(ViewIds.more_text);

        moreText.setVisibility(View.VISIBLE);
        rookieNameText.setText("新秀主播");
        // The rookie header icon is set as the image with its background cleared, whereas
        // setHotGroup sets the hot title icon as a background.
        rookieIcon.setImageResource(SupportResources.getImageResId("14"));
        rookieIcon.setBackgroundResource(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotRecycler.setLayoutManager(layoutManager);

        hotAdapter = new AnchorHotAdapter(getContext());
        hotRecycler.setAdapter(hotAdapter);

        // Types "1", "2" and "7" get the rookie grid; every other type, null included, leaves
        // rookieAdapter null and hides the rookie views.
        if ("1".equals(layoutType) || "2".equals(layoutType) || "7".equals(layoutType)) {
            rookieRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rookieAdapter = new AnchorsAdapter(new ArrayList<>());
            rookieRecycler.setAdapter(rookieAdapter);
        } else {
            hideRookieViews();
        }

    }

    private void hideRookieViews() {
        rookieLayout.setVisibility(View.GONE);
        rookieRecycler.setVisibility(View.GONE);
        moreText.setVisibility(View.GONE);

        // For type "14", the separate rookie title text gets the rookie label; it is not among the
        // views hidden above.
        if ("14".equals(layoutType)) {
            rookieTitleText.setText("新秀主播");
        }
    }

    public void setHotGroup(AnchorHotGroup group) {
        // A null group or an empty hot list hides the whole header. Otherwise the title is updated
        // only when a TitleInfo is present, so the previous title is kept when it is absent.
        if (group == null || group.getHots() == null || group.getHots().isEmpty()) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            TitleInfo titleInfo= group.getTitleInfo();
            if(titleInfo != null){
                titleIcon.setBackgroundResource(titleInfo.getResId());
                titleNameText.setText(titleInfo.getName());
            }

            hotAdapter.setNewData(group.getHots());
        }
    }

    public void setRookieList(List<AnchorInfo> list) {
        if (list != null && !list.isEmpty()) {
        }
        rookieLayout.setVisibility(View.GONE);
    }

    public void setMoreOnClickListener(OnClickListener listener) {
        if (moreText != null) {
            moreText.setOnClickListener(listener);
        }
    }


    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        if (listener != null && hotAdapter != null) {
            hotAdapter.setOnItemClickListener(listener);
        }
    }

    public void setRookieOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // Without a rookie grid rookieAdapter is null, so for those layout types this call does
        // nothing.
        if (listener != null && rookieAdapter != null) {
            rookieAdapter.setOnItemClickListener(listener);
        }
    }

    /**
     * 设置标题栏是否显示
     */
    public void setTitleLayoutVisible(boolean show) {
        titleLayout.setVisibility(show?VISIBLE:GONE);
    }
}
