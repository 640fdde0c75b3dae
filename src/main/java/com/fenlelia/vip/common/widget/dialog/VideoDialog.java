/*
 * Builds a choice sheet with up to three options plus a bottom action, each with its own
 * VideoSelectListener. Callers set the title, labels, listeners and selected index before the
 * dialog is first shown. onCreate then finds the views, applies the stored state through
 * refreshViews, wires the clicks and writes the option labels. State changed after onCreate is
 * only stored and is not pushed to the views. Clicking an option only calls its listener; the
 * dialog does not dismiss itself.
 */
package com.fenlelia.vip.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

public class VideoDialog extends Dialog {

    private TextView titleView;
    /**
     * Options one to three are row containers that receive the clicks; option four is the bottom
     * text view.
     */
    private View optionOneView, optionTwoView,optionThreeView;
    private TextView optionFourView;
    private ImageView optionOneIcon,optionTwoIcon,optionThreeIcon;
    private TextView  optionOneText,optionTwoText,optionThreeText;

    private VideoSelectListener optionOneListener;
    private VideoSelectListener optionTwoListener;
    private VideoSelectListener optionThreeListener;
    private VideoSelectListener optionFourListener;

    /**
     * Set by the setters and applied in onCreate; a null label passed to a setter keeps the
     * previous value.
     */
    private String title, optionOneLabel, optionTwoLabel,optionThreeLabel,  optionFourLabel;
    /**
     * Index of the highlighted option: 0, 1 or 2 show that option's icon and mark its text
     * selected, while -1 or any other value highlights none.
     */
    private int selectedIndex = -1;


    public VideoDialog(Context context) {
        super(context, StyleRes.VideoDialog);
    }

    /**
     * 刷新已有数据
     */
    private void refreshViews() {
        // Title and bottom label are written only when non-null, so the layout text stays
        // otherwise. Icons are only ever made visible here and never hidden, so the unselected
        // ones keep their layout visibility.
        if(title!=null) {
            titleView.setText(title);
        }

        if(optionFourLabel!=null){
            optionFourView.setText(optionFourLabel);
        }

        switch (selectedIndex) {
            case 0:
                optionOneIcon.setVisibility(View.VISIBLE);
                setSelectedView(optionOneText);
                break;
            case 1:
                optionTwoIcon.setVisibility(View.VISIBLE);
                setSelectedView(optionTwoText);
                break;
            case 2:
                optionThreeIcon.setVisibility(View.VISIBLE);
                setSelectedView(optionThreeText);
                break;

            default:
                break;
        }
    }

    private void bindClicks() {
        // The lambdas forward to private click methods, each of which does nothing when its
        // listener is missing.
        optionOneView.setOnClickListener(v -> onOptionOneClick(v));

        optionTwoView.setOnClickListener(v -> onOptionTwoClick(v));
        optionThreeView.setOnClickListener(v -> onOptionThreeClick(v));
        optionFourView.setOnClickListener(v -> onOptionFourClick(v));
    }


    private void findViews() {
        titleView = findViewById(IdRes2.tv_title);

        optionOneView = findViewById(IdRes2.layout_option_one);
        optionTwoView = findViewById(IdRes2.layout_option_two);
        optionThreeView = findViewById(IdRes2.layout_option_three);
        optionFourView = findViewById(IdRes2.tv_dialog_bottom);

        optionOneText=findViewById(IdRes2.tv_option_one);
        optionTwoText=findViewById(IdRes2.tv_option_two);
        optionThreeText=findViewById(IdRes2.tv_option_three);

        optionOneIcon=findViewById(IdRes2.iv_option_one);
        optionTwoIcon=findViewById(IdRes2.iv_option_two);
        optionThreeIcon=findViewById(IdRes2.iv_option_three);
        optionOneIcon=findViewById(IdRes2.iv_option_one);
        optionTwoIcon=findViewById(IdRes2.iv_option_two);
        optionThreeIcon=findViewById(IdRes2.iv_option_three);
    }


    private void onOptionOneClick(View v) {
        if(optionOneListener!=null) optionOneListener.onSelect();

    }

    private void onOptionTwoClick(View v) {
        if(optionTwoListener!=null) optionTwoListener.onSelect();

    }
    private void onOptionThreeClick(View v) {
        if(optionThreeListener!=null) optionThreeListener.onSelect();
    }

    private void onOptionFourClick(View v) {
        if(optionFourListener!=null) optionFourListener.onSelect();
    }



    private void setSelectedView(View v) {

         // Clears the selected state on all three option texts before setting it on the given
         // view, so after each call from refreshViews exactly one option text is selected.
         optionOneText.setSelected(false);
        optionTwoText.setSelected(false);
        optionThreeText.setSelected(false);
       v.setSelected(true);
    }

    /**
     * A null label keeps the previous one, but the listener is replaced even when null, which
     * turns the bottom click into a no-op.
     */
    public void setOptionFour(String label,VideoSelectListener listener) {
        if(label!=null)this.optionFourLabel =label;
        this.optionFourListener=listener;
    }


    public void setSelectedIndex(int index){
        this.selectedIndex=index;
    }


    public void setOptionOne(String label,VideoSelectListener listener) {

        if(label!=null)this.optionOneLabel =label;
        this.optionOneListener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_video);
        // Only outside taps are ignored; back still closes the dialog because it stays cancelable.
        setCanceledOnTouchOutside(false);
        findViews();
        // refreshViews uses the views found by findViews, so findViews must run first.
        refreshViews();
        bindClicks();
        // Options one and two are always labelled, even with a null label. Option three is made
        // visible only for a non-empty label and otherwise keeps its layout visibility.
        optionOneText.setText(optionOneLabel);
        optionTwoText.setText(optionTwoLabel);
        if(!TextUtils.isEmpty(optionThreeLabel)){
            optionThreeView.setVisibility(View.VISIBLE);
            optionThreeText.setText(optionThreeLabel);
        }

    }

    public void setOptionThree(String label,VideoSelectListener listener) {
        if(label!=null)this.optionThreeLabel =label;
        this.optionThreeListener =listener;
    }

    /**
     * Takes a String, so it overloads Dialog's setTitle rather than overriding it; the value is
     * only stored and is shown in onCreate.
     */
    public void setTitle(String s) {
        this.title=s;

    }


    public void setOptionTwo(String label,VideoSelectListener listener) {
        if(label!=null)this.optionTwoLabel =label;
        this.optionTwoListener =listener;
    }


    public interface VideoSelectListener {
        void onSelect();
    }




    @Override
    public void show() {

        // Adds nothing to Dialog.show; the first show triggers onCreate, which applies the stored
        // state.
        super.show();
    }
}
