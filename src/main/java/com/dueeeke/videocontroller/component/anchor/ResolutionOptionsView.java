/*
 * Shows a panel of resolution choices in a three-column grid and reports taps to an
 * OnDefinitionClickListener. The options live in resolutionList, which setResolutionList,
 * setSelectResolution and setCurrentDefinition change in place before refreshing the adapter. A
 * tap on an entry that is not already selected forwards its name but changes no selection itself;
 * selection flags change only through setSelectResolution or setCurrentDefinition, the latter also
 * informing the controller's observable. showResolutionOptions opens the panel above other
 * components, while the close icon, the mask and play states -1 and 0 hide the view.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videocontroller.ControllerResolution;
import com.dueeeke.videocontroller.ResolutionRcvAdapter;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

import res.DimenRes;
import res.IdRes;
import res.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 分辨率选项
 */
public class ResolutionOptionsView extends FrameLayout implements IControlComponent {
    private OnDefinitionClickListener definitionListener;
    /**
     * Never reassigned; entries are only appended and their selection flags changed.
     */
    private List<ControllerResolution> resolutionList = new ArrayList<>();
    private ControlWrapper mControlWrapper;
    private RecyclerView containerRcv;
    private ResolutionRcvAdapter rcvAdapter;
    private ImageView closeIv;
    private RelativeLayout resolutionOptionsRl;

    public ResolutionOptionsView(@NonNull Context context) {
        this(context, null);
    }

    public ResolutionOptionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Adds 0.5 so the int casts at the call sites round; 16dp at density 3.0 gives 48.5, cast to
     * 48 pixels.
     */
    private float dp2px(float dpValue) {
        return (dpValue * getResources().getDisplayMetrics().density + 0.5F);
    }

    private void init(){
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.dkplayer_layout_resolution_options, this, true);
        containerRcv=findViewById(IdRes.resolution_container_rcv);
        closeIv=findViewById(IdRes.resolution_close);
        resolutionOptionsRl=findViewById(IdRes.resolution_options_rl);
        FrameLayout maskView=findViewById(IdRes.resolution_mask);

        initRecyclerView();

        closeIv.setOnClickListener(v -> {
            setVisibility(View.GONE);
        });

        maskView.setOnClickListener(v -> {
            setVisibility(View.GONE);
        });
    }

    private void initRecyclerView(){
        rcvAdapter = new ResolutionRcvAdapter(getContext(), resolutionList);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),3);
        containerRcv.setLayoutManager(gridLayoutManager);
        containerRcv.setAdapter(rcvAdapter);
        // Row and column spacing are both 16dp, giving equal gaps in each direction.
        containerRcv.addItemDecoration(new GridSpaceItemDecoration(3,(int) dp2px(16),(int) dp2px(16)));

        rcvAdapter.setOnResolutionItemClickListener(position -> {
            // Forwarded only when a listener is set and the position indexes a non-null entry;
            // taps on the entry already selected are ignored, and the listener's boolean result is
            // not used.
            if (definitionListener != null && resolutionList!=null &&resolutionList.size()>position ) {
                ControllerResolution consoleResolution =resolutionList.get(position);
                if(consoleResolution ==null){
                    return;
                }

                if(!consoleResolution.isSelectStatus()){
                    definitionListener.onChangeDefinition(consoleResolution.getName());
                }
            }
        });
    }

    public void setOnDefinitionClickListener(OnDefinitionClickListener definitionListener) {
        this.definitionListener = definitionListener;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper=controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case -1:
            case 0:
                // States -1 and 0 close the whole view; every other state leaves it as it is.
                setVisibility(View.GONE);
                break;
            default:
               break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void adjustView(int orientation, int val) {
        // Orientation 1 makes the panel fill the view and shows the close icon; orientation 0
        // docks a dp_300-wide panel at the end edge and hides the icon, leaving the mask to close
        // it. Other values keep the current layout.
        if(orientation == 1){
            //竖屏全屏
            FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            resolutionOptionsRl.setLayoutParams(layoutParams);
            closeIv.setVisibility(View.VISIBLE);
      }else if(orientation == 0){
            //横屏全屏
            int width = (int) getResources().getDimension(DimenRes.dp_300);
            FrameLayout.LayoutParams layoutParams = new LayoutParams(width, LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.END;
            resolutionOptionsRl.setLayoutParams(layoutParams);
            closeIv.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing, so the controller's show and hide leave this view alone; only
     * showResolutionOptions, the close icon, the mask and onPlayStateChanged change its
     * visibility.
     */
    @Override
    public void show(Animation anim) {

    }

    @Override
    public void hide(Animation anim) {

    }

    /**
     * Appends rather than replaces, so a second call adds its entries after the existing ones;
     * null is ignored.
     */
    public void setResolutionList(@Nullable List<ControllerResolution> consoleResolutions){
        if(consoleResolutions==null){
            return;
        }

        resolutionList.addAll(consoleResolutions);
        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
    }

    public void setSelectResolution(String definition) {
        if (TextUtils.isEmpty(definition)) {
            return;
        }

        // Every entry is cleared first and then each one whose name matches is marked, so if names
        // repeat, all matches end up selected; an empty or null definition changes nothing.
        for (ControllerResolution consoleResolution : resolutionList) {
            consoleResolution.setSelectStatus(false);
            if (definition.equals(consoleResolution.getName())) {
                consoleResolution.setSelectStatus(true);
            }
        }

        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Like setSelectResolution but skips null entries and passes the definition to the
     * controller's observable for each match; with no matching name every entry is deselected and
     * nothing is reported.
     */
    public void setCurrentDefinition(String definition) {
        if (TextUtils.isEmpty(definition)) {
            return;
        }

        if (resolutionList != null) {
            for (ControllerResolution consoleResolution : resolutionList) {
                if (consoleResolution != null) {
                    boolean isSelectStatus = definition.equals(consoleResolution.getName());
                    consoleResolution.setSelectStatus(isSelectStatus);
                    if (isSelectStatus) {
                        if (mControlWrapper != null && mControlWrapper.getObservable() != null) {
                            mControlWrapper.getObservable().onDefinitionChange(definition);
                        }
                    }
                }
            }

            if (rcvAdapter != null) {
                rcvAdapter.notifyDataSetChanged();
            }
        }
    }

    public void showResolutionOptions(boolean isShow) {
        if(isShow){
            // Brought to the front so the panel draws over sibling components.
            bringToFront();
            setVisibility(View.VISIBLE);
            resolutionOptionsRl.setVisibility(View.VISIBLE);
            if(mControlWrapper!=null){
                //隐藏控制栏信息
                mControlWrapper.hideInner();
            }
        }else{
            // Hides only the inner panel; the outer view and its mask keep their current
            // visibility.
            resolutionOptionsRl.setVisibility(View.GONE);
        }
    }

    /**
     * 分辨率修改弹出事件监听回调
     */
    public interface OnDefinitionClickListener {
        /**
         * Receives the name of the tapped, unselected resolution.
         */
        boolean onChangeDefinition(String name);
    }

    private static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int mSpanCount;
        private int mColumnSpacing;
        private int mRowSpacing;

        /**
         * @param spanCount     列数
         * @param rowSpacing    行间距
         * @param columnSpacing 列间距
         */
        private GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
            this.mSpanCount = spanCount;
            this.mRowSpacing = rowSpacing;
            this.mColumnSpacing = columnSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Spreads the column gap so every item gives up the same total width: with spanCount 3
            // and spacing 48px, columns 0, 1 and 2 get left/right offsets of 0/32, 16/16 and 32/0,
            // leaving 48px between neighbours. Items from the second row on get the row spacing
            // above them.
            int position = parent.getChildAdapterPosition(view);
            int column = position % mSpanCount;

            outRect.left = column * mColumnSpacing / mSpanCount;//列序号*列间距/列数
            outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
            if (position >= mSpanCount) {
                outRect.top = mRowSpacing;
            }
        }
    }
}
