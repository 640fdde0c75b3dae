/*
 * Binds rows of half-time/full-time outcome counts into a list, using one item layout. Each bind
 * sizes the row's table to a seventh of the screen width. Rows whose host/guest type is "3" show
 * each table cell's tag as its text. Other rows fill six counts and a label built from the type
 * and the match size.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter.chat;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.MatchHalfFullInfoBean;

import java.util.List;

import app.util.ScreenUtils;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class AnaBBHalfFullAdapter extends BaseMultiItemQuickAdapter<MatchHalfFullInfoBean, BaseViewHolder> {
    private boolean showDraw;
    public AnaBBHalfFullAdapter(List<MatchHalfFullInfoBean> data, boolean showDraw) {
        super(data);
        this.showDraw=showDraw;
        // The item layout is registered under item type 0, the type each bean must report to be
        // bound with it.
        addItemType(0, LayoutRes2.item_bb_half_full);
    }
    @Override
    protected void convert(BaseViewHolder helper, MatchHalfFullInfoBean item, int position) {
        var table = (LinearLayout) helper.getView(IdRes2.ll_half_full_table);
        var layoutParams = table.getLayoutParams();
        // Integer division: a 1080-pixel-wide screen gives 1080 / 7 = 154 pixels.
        layoutParams.width = ScreenUtils.getScreenWidth(table.getContext()) / 7;
        table.setLayoutParams(layoutParams);
        // Every child of the table must be a TextView whose tag is a CharSequence or null, or the
        // casts throw.
        if(TextUtils.equals(item.getHostGuestType(),"3")){
            for (int i = 0; i < table.getChildCount(); i++) {
                var tv = (TextView) table.getChildAt(i);
                tv.setText((CharSequence)tv.getTag());
            }
        }else {
            // Types "0", "1" and "2" map to "总", "主" and "客"; any other value, null included,
            // keeps "全场". For example, type "1" with a match size of 12 gives "主(12)".
            var position1 = "全场";
            if (TextUtils.equals(item.getHostGuestType(), "0")) {
                position1 = "总";
            } else if (TextUtils.equals(item.getHostGuestType(), "1")) {
                position1 = "主";
            } else if (TextUtils.equals(item.getHostGuestType(), "2")) {
                position1 = "客";
            }
            helper.setText(IdRes2.tv_win_win, "" + item.getWinAndWin());
            helper.setText(IdRes2.tv_win_lose, "" + item.getWinAndLose());
            helper.setText(IdRes2.tv_draw_win, "" + item.getDrawAndWin());
            helper.setText(IdRes2.tv_draw_lose, "" + item.getDrawAndLose());
            helper.setText(IdRes2.tv_lose_win, "" + item.getLoseAndWin());
            helper.setText(IdRes2.tv_lose_lose, "" + item.getLoseAndLose());
            if(showDraw){
                helper.setText(IdRes2.tv_half_full_type, position1 + "(" + item.getMatchSize() + ")");
            }else{
                helper.setText(IdRes2.tv_half_full_type, position1 + "(" + item.getMatchSize() + ")");
            }
        }
    }
}
