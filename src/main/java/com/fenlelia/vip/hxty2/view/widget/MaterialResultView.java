/*
 * Shows a match result as text with coloured icons. setText hides the view for empty text.
 * Otherwise it picks one of three layouts: a one-character result, a two-sided result, or the
 * r_centered string. It fills the matching text view and tints the chosen icon or icons through
 * colorFor. A task posted at construction pulls the two side icons together by giving them
 * negative padding of half the view width.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

public class MaterialResultView extends FrameLayout {

    /**
     * These are the icon tints. colorFor picks red, blue or green for the win, draw and loss
     * strings, and gray for any other text.
     */
    private int colorRed=Color.parseColor("#ff5d5d");
    private int colorBlue=Color.parseColor("#3ca5ff");
    private int colorGreen=Color.parseColor("#559b05");
    private int colorGray= Color.parseColor("#bbbbbb");
    private ImageView leftIcon;
    private ImageView rightIcon;
    private ImageView centerIcon;
    private TextView singleText;
    private TextView multiText;



    /**
     * The comparison uses equals, so text must be non-null; setText only passes the whole text or
     * a single character of it.
     */
    private int colorFor(String text) {
        int col = colorGray;
        if(text.equals(ResourceUtils.getString(StringRes2.r_win))){
            col =  colorRed;
        }else if(text.equals(ResourceUtils.getString(StringRes2.r_draw))){
            col = colorBlue;
        }else if(text.equals(ResourceUtils.getString(StringRes2.r_loss))){
            col = colorGreen;
        }
        return col;
    }
    public MaterialResultView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MaterialResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MaterialResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_match_score, this,true);
        leftIcon =  findViewById(IdRes2.ivScoreLeft);
        rightIcon =  findViewById(IdRes2.ivScoreRight);
        centerIcon =  findViewById(IdRes2.ivScoreCenter);
        singleText = findViewById(IdRes2.txtScoreSingle);
        multiText =  findViewById(IdRes2.txtScoreMulti);
        // Shift the side icons by half the width so they meet in the middle
        post(new Runnable() {
            @Override
            public void run() {
               // The posted task runs after the view has been laid out, so getWidth returns the
               // real width. For a 200 px wide view, the left icon gets -100 px right padding and
               // the right icon gets -100 px left padding. The width is read only once, so later
               // size changes are not reapplied.
               leftIcon.setPadding(0, 0, (int) -(MaterialResultView.this.getWidth()/2f), 0);
               rightIcon.setPadding((int) -(MaterialResultView.this.getWidth()/2f), 0, 0, 0);

            }
        });
    }

    private void setMultiTextSize(float size){
        multiText.setTextSize(size);
    }
    private void setSingleTextSize(float size){
        singleText.setTextSize(size);
    }
    public void setText(String text){
        // Null or empty text hides the whole view and leaves the children as they were.
        if(TextUtils.isEmpty(text)){
            setVisibility(GONE);
            return;
        }else{
            setVisibility(VISIBLE);
        }
        TextView txt;
        ImageView icon;
        // A one-character result uses the single text view and the centre icon, and the icon is
        // tinted by that character.
        if(text.length()==1) {
            multiText.setVisibility( GONE);
            singleText.setVisibility( VISIBLE);
            centerIcon.setVisibility( VISIBLE);
            leftIcon.setVisibility( GONE);
            rightIcon.setVisibility(GONE);
            txt=singleText;
            txt.setText(text);
            icon=centerIcon;
        }else if (!ResourceUtils.getString(StringRes2.r_centered).equals(text)) {
            multiText.setVisibility( VISIBLE);
            singleText.setVisibility( GONE);
            centerIcon.setVisibility( GONE);
            leftIcon.setVisibility( VISIBLE);
            rightIcon.setVisibility( VISIBLE);
            icon=rightIcon;
            txt=multiText;
            txt.setText(text);
            // Here the text has at least two characters, because empty and one-character texts are
            // handled above. Only the first two characters decide the colours: for a text XY, the
            // left icon takes colorFor(X), and text becomes Y so that the right icon takes
            // colorFor(Y) below.
            char[] charArray = text.toCharArray();
            leftIcon.setColorFilter(colorFor(String.valueOf(charArray[0])));
            text=String.valueOf(charArray[1]);
        }else{
            // The r_centered string goes into the multi text view but uses the centre icon, which
            // is tinted by colorFor of the whole string.
            multiText.setVisibility( VISIBLE);
            singleText.setVisibility( GONE);
            centerIcon.setVisibility( VISIBLE);
            leftIcon.setVisibility( GONE);
            rightIcon.setVisibility( GONE);
            txt=multiText;
            icon=centerIcon;
            txt.setText(text);
        }
        // icon and text were set by whichever branch ran, so this single call tints either the
        // centre icon or the right icon.
        icon.setColorFilter(colorFor(text));
    }
}
