/*
 * Provides the danmu settings panel of a live stream player, with text size, opacity and display
 * style controls. Listeners on these controls are registered only in attach(), because each one
 * sends the new value to the ControlWrapper and also saves it in SharedPreferenceUtil. On play
 * state 1 the saved values are loaded back into the controls, which fires those listeners again,
 * and the panel is hidden. showSetting() opens the panel, and a tap on the backdrop closes it.
 * Player states 10 and 11 resize the panel and show or hide the style row.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IDanmuSettingComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.dueeeke.videoplayer.util.SharedPreferenceUtil;

import res.DimenRes;
import res.IdRes;
import res.LayoutRes;

public class AnchorDanmuSettingView extends FrameLayout implements IDanmuSettingComponent {


    private ControlWrapper mControlWrapper;
    private LinearLayout mTitleContainer;
    /**
     * Content area that absorbs taps, and the style row that only player state 11 shows.
     */
    private ViewGroup layoutContent,layoutDanmuStyle;
    /**
     * The text size group and the danmu style group, which both map checked ids to stored integer
     * codes.
     */
    private RadioGroup radioGroup,rgDanmuStyle;
    private SeekBar seekBar;
    private TextView tvProgress;

    public AnchorDanmuSettingView(@NonNull Context context) {
        this(context, null);
    }

    public AnchorDanmuSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorDanmuSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.anchor_danmu_setting_view, this, true);
        mTitleContainer = findViewById(IdRes.danmu_title_container);

        layoutContent = findViewById(IdRes.layout_content);
        layoutDanmuStyle = findViewById(IdRes.layout_danmu_style);

        seekBar = findViewById(IdRes.seek_bar);
        radioGroup = findViewById(IdRes.rg_text_size);
        rgDanmuStyle = findViewById(IdRes.rg_danmu_style);
        tvProgress = findViewById(IdRes.tv_progress);

        // A tap on the panel's backdrop closes it, while taps inside layoutContent are caught by
        // its own empty handler.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });

        // 拦截内容区域的点击，避免点击内容时关闭设置面板
        layoutContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Needs mControlWrapper, since every listener calls it, so attach() runs this rather than the
     * constructor.
     */
    private void init(){
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                // The stored code does not follow size order: small 9sp is saved as 1, medium 12sp
                // as 0, large 15sp as 2; setTextSize() reverses this mapping.
                int vl = 0;
                if (checkedRadioButtonId == IdRes.rb_text_small) {
                    mControlWrapper.setDanmuTextSize(PlayerUtils.sp2px(getContext(), 9));
                    vl = 1;
                }  else if (checkedRadioButtonId == IdRes.rb_text_medium) {
                    mControlWrapper.setDanmuTextSize(PlayerUtils.sp2px(getContext(), 12));
                    vl = 0;
                }else if (checkedRadioButtonId == IdRes.rb_text_large) {
                    mControlWrapper.setDanmuTextSize(PlayerUtils.sp2px(getContext(), 15));
                    vl = 2;
                }
                // Saved even when no known id is checked, in which case the code stays 0.
                SharedPreferenceUtil.getInstance(getContext()).putInt("key_danmu_text_size",vl);
            }
        });

        rgDanmuStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                // Hide maps to flag 2, full to 1 and normal to 0, the same codes that
                // setDanmuByTag() and initDanmuStyle() use.
                if (checkedRadioButtonId == IdRes.rb_danmu_hide) {
                    setDanmuByTag(2);
                }else if(checkedRadioButtonId == IdRes.rb_danmu_full) {
                    setDanmuByTag(1);
                }else if(checkedRadioButtonId == IdRes.rb_danmu_normal){
                    setDanmuByTag(0);
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvProgress.setText(progress+"%");
                // Progress is a transparency percentage: 30 gives an alpha of (100 - 30) / 100 =
                // 0.7, and 0 gives full opacity.
                mControlWrapper.setDanmuAlpha((100 - progress) * 1f / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saved only when the drag ends, so intermediate values are applied live but not
                // persisted.
                SharedPreferenceUtil.getInstance(getContext())
                        .putInt("key_danmu_alpha", seekBar.getProgress());
            }
        });
    }

    /**
     * Any flag other than 1 or 2 selects normal; checking the radio button runs the style listener
     * when the selection changes.
     */
    private void initDanmuStyle(int flag){
        if(rgDanmuStyle == null){
            return ;
        }

        int id = IdRes.rb_danmu_normal;
        if(flag == 2){
            id = IdRes.rb_danmu_hide;
        }else if(flag == 1){
            id = IdRes.rb_danmu_full;
        }
        rgDanmuStyle.check(id);
    }

    /**
     * Flags 0 and 1 both show danmu and differ only in the max line count, 2 versus 0; flag 2
     * hides it. Any other flag is still saved and reported to the wrapper.
     */
    private void setDanmuByTag(int flag) {
        try {
            if(flag == 0){
                mControlWrapper.showDanmu();
                mControlWrapper.setDanmuMaxLines(2);
            } else if (flag == 1) {
                mControlWrapper.showDanmu();
                mControlWrapper.setDanmuMaxLines(0);
            } else if (flag == 2) {
                mControlWrapper.hideDanmu();
            }
            SharedPreferenceUtil.getInstance(getContext()).putInt("key_danmu_swictch",flag);
            mControlWrapper.onDanmuStateChange(flag);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reverses the text size code: 1 is small, 2 is large, and anything else, including 0, is
     * medium.
     */
    private void setTextSize(int vl) {
        if(radioGroup == null){
            return;
        }
        int id = IdRes.rb_text_medium;
        if(vl == 1){
            id = IdRes.rb_text_small;
        }else if(vl == 2){
            id = IdRes.rb_text_large;
        }
        radioGroup.check(id);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
        // Listeners are added again on every attach; the setOn... methods replace the previous
        // ones rather than stacking them.
        init();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // On state 1 the saved settings are restored; check() and setProgress() fire the
        // listeners, which apply the settings to the wrapper again.
        switch (playState) {
            case 1:
                setTextSize(SharedPreferenceUtil.getInstance(getContext()).getInt("key_danmu_text_size"));
                int alpha = SharedPreferenceUtil.getInstance(getContext())
                        .getInt("key_danmu_alpha");
                seekBar.setProgress(alpha);
                initDanmuStyle(SharedPreferenceUtil.getInstance(getContext())
                        .getInt("key_danmu_swictch"));
                break;

        }

        // State 1 passes through both switches, so the panel restores its settings and is then
        // hidden.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // State 11 shows the style row, sets the title container to WRAP_CONTENT and the seek bar
        // to dp_145; state 10 hides the row, sets MATCH_PARENT and uses dp_173.
        switch (playerState) {
            case 10:
            case 11:
                try {
                    ViewGroup.LayoutParams sl = seekBar.getLayoutParams();
                    ViewGroup.LayoutParams rl = mTitleContainer.getLayoutParams();
                    float width = 0;
                    if(playerState == 11){
                        layoutDanmuStyle.setVisibility(VISIBLE);
                        rl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        width = getResources().getDimension(DimenRes.dp_145);
                    }else{
                        layoutDanmuStyle.setVisibility(GONE);
                        rl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        width = getResources().getDimension(DimenRes.dp_173);
                    }
                    sl.width = (int) width;
                    mTitleContainer.setLayoutParams(rl);
                    seekBar.setLayoutParams(sl);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void adjustView(int screenMode, int color) {
        // The value named color is used as padding: on the left for mode 0, on the right for mode
        // 8, and cleared for mode 1.
        if (screenMode == 1) {
            mTitleContainer.setPadding(0, 0, 0, 0);
        } else if (screenMode == 0) {
            mTitleContainer.setPadding(color, 0, 0, 0);
        } else if (screenMode == 8) {
            mTitleContainer.setPadding(0, 0, color, 0);
        }
    }

    @Override
    public void show(Animation showAnim) {

    }

    @Override
    public void hide(Animation hideAnim) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void showSetting(boolean isPortrait) {
        // Brought to front only when opened, so it draws above the other components; passing false
        // just hides it.
        if(isPortrait){
            bringToFront();
        }
        setVisibility(isPortrait ? VISIBLE : GONE);
    }

    @Override
    public void onDanmuStateChange(int flag) {
        // Syncs the radio group with a style change made elsewhere, without saving it.
        initDanmuStyle(flag);
    }
}
