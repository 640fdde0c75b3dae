/*
 * Feeds a TableList with grouped reward tasks, one row per RewardTaskGroup, showing its reward, a
 * completion button and step progress. replaceItems swaps the whole list and refreshes. getView
 * rebinds a possibly recycled row from the item at its position and wires its click to the
 * GoToListener stored by addGoToListener. Only one listener is kept; a later call replaces the
 * earlier one.
 */
package com.fenlelia.vip.mission;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import app.data2.RewardTaskGroup;
import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.widget.HeaderAdapter;
import text.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class MissionItemAdapter extends HeaderAdapter {
    private List<RewardTaskGroup> items = new ArrayList<>();

    /**
     * Picks the suffix shown after the reward amount from the numeric reward type: 1 and 3 have
     * their own labels, and every other value gets the default one.
     */
    private String typeLabel(int _taskTypeId) {
        switch (_taskTypeId) {
            case 1:
                return "球钻";
            case 3:
                return "现金";
            default:
                return "球票";
        }
    }

    public void addGoToListener(GoToListener goToListener) {
        this.goToListener = goToListener;
    }

    public interface GoToListener{
        void onGoTo(RewardTaskGroup item);
    }

    private GoToListener goToListener;

    @Override
    public RewardTaskGroup getItem(int i) {
        return items.get(i);
    }

    /**
     * The adapter copies the given elements into its own list, so later changes to the caller's
     * list do not show until the next call; null or empty leaves no rows.
     */
    public void replaceItems(List<RewardTaskGroup> list) {
        items.clear();
        if(list != null && !list.isEmpty()){
            items.addAll(list);
        }else{
            items.addAll(new ArrayList<>());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes2.item_mission_task,viewGroup,false);
        }
        final RewardTaskGroup item = items.get(i);
        TextView rewardCenter = view.findViewById(IdRes2.reward_text);
        // Reward types "1" and "3" are stored in cents
        rewardCenter.setText("+" + ValueUtils.trimTrailingZeros((item.getRewardTypeId().equals("1") || item.getRewardTypeId().equals("3")) ? NumberUtils.parseFloat(item.getRewardAmount())/100F+"" : item.getRewardAmount()) + typeLabel(NumberUtils.parseInt(item.getRewardTypeId())));
        View lineBottom = view.findViewById(IdRes2.bottom_line);
        // The divider is hidden on the last row only.
        lineBottom.setVisibility((i < (items.size() - 1)) ? View.VISIBLE : View.GONE);
        TextView tvButton = view.findViewById(IdRes2.action_button);
        // A group counts as done when step equals stepSum; background, text color and label all
        // switch on that same test.
        tvButton.setBackground(ContextCompat.getDrawable(viewGroup.getContext(),item.getStep() == item.getStepSum() ? DrawableIds.done_button_bg : DrawableIds.todo_button_bg));
        tvButton.setTextColor(item.getStep() == item.getStepSum() ? 0xFFCA713E : 0xFFCF312D);
        tvButton.setText(item.getStep() == item.getStepSum() ? "已完成" : "去完成");
        TextView title = view.findViewById(IdRes2.title_text);
        SpannableStringBuilder headTitleBuilder = new SpannableStringBuilder();
        headTitleBuilder.append(item.getGroupName());
        // A zero stepSum leaves the title as the bare group name; otherwise 2 of 3 shows as
        // "Name(2/3)" with the step colored.
        if(item.getStepSum() != 0){
            headTitleBuilder.append("(");
            headTitleBuilder.append(SpanUtils.createColorSpan(String.valueOf(item.getStep()),0xFFFFE450));
            headTitleBuilder.append("/");
            headTitleBuilder.append(String.valueOf(item.getStepSum()));
            headTitleBuilder.append(")");
        }
        title.setText(headTitleBuilder);
        // The listener is reset on every bind, so a recycled view always reports the item it
        // currently shows; with no listener set, taps do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(goToListener != null){
                    goToListener.onGoTo(item);
                }
            }
        });
        return view;
    }
}
