/*
 * Bundles one bottom-tab entry: its title and icon resource ids, its container, icon and title
 * views, the Fragment it shows, its index and whether it is selected. Only titleId and drawableId
 * carry explicit JSON names; the other fields hold live Android objects. Every accessor is a plain
 * read or write, so keeping checked and position consistent across tabs is up to the caller.
 */
package com.fenlelia.vip1.app.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.google.gson.annotations.SerializedName;

public class BotTab {
    private LinearLayout botLl;
    private boolean checked;
    private Fragment fragment;
    private ImageView iconIv;
    
    /**
     * Index of this tab among its siblings, as supplied by the caller; this class does not
     * validate it.
     */
    private int position;

    private TextView titleTv;
    
    /**
     * Root view of the tab, passed as the constructor's third argument separately from the botLl
     * container.
     */
    private View view;

    @SerializedName("titleId")
    private int titleId;

    @SerializedName("drawableId")
    private int drawableId;


    /**
     * Leaves every reference null, checked false, and position, titleId and drawableId 0, so
     * getters return null until the setters run.
     */
    public BotTab() {
    }

    /**
     * Four of the arguments are views of different types in a fixed order (view, linearLayout,
     * imageView, textView), and view is stored last, so passing them in the wrong order assigns
     * the wrong widget to a field.
     */
    public BotTab(@StringRes int titleRes, @DrawableRes int drawableRes, View view, LinearLayout linearLayout, ImageView imageView, TextView textView, Fragment fragment, int position, boolean checked) {
        this.titleId = titleRes;
        this.drawableId = drawableRes;
        this.botLl = linearLayout;
        this.iconIv = imageView;
        this.titleTv = textView;
        this.fragment = fragment;
        this.position = position;
        this.checked = checked;
        this.view = view;
    }

    public LinearLayout getBotLl() {
        return this.botLl;
    }

    public int getDrawableId() {
        return this.drawableId;
    }

    public Fragment getFragment() {
        return this.fragment;
    }

    public ImageView getIconIv() {
        return this.iconIv;
    }

    public int getPosition() {
        return this.position;
    }

    public int getTitleId() {
        return this.titleId;
    }

    public TextView getTitleTv() {
        return this.titleTv;
    }

    public View getView() {
        return this.view;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setBotLl(LinearLayout linearLayout) {
        this.botLl = linearLayout;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setIconIv(ImageView imageView) {
        this.iconIv = imageView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setTitleTv(TextView textView) {
        this.titleTv = textView;
    }

    public void setView(View view) {
        this.view = view;
    }
}
