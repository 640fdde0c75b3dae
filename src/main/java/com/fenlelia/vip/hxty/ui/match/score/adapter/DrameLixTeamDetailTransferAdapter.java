/*
 * Binds a transfer list with two row kinds. Type-1 header rows show a labelled total fee and a
 * direction word. Type-2 rows show one player's picture, name, position, height, weight, transfer
 * type, counterpart team, date and fee. Both kinds build their fee text through getFeeString,
 * which picks the label and colour from the transfer type and returns HTML for Html.fromHtml.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.PlayerTransferIn;

import java.util.List;

import app.util.ImageLoader;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class DrameLixTeamDetailTransferAdapter extends BaseMultiItemQuickAdapter<PlayerTransferIn,BaseViewHolder> {

    public DrameLixTeamDetailTransferAdapter(@Nullable List<PlayerTransferIn> data) {
        super(data);
        addItemType(1, LayoutRes2.item_transfer_month);
        addItemType(2, LayoutRes2.item_transfer_player);

    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerTransferIn item, int position) {
        Log.d("打印转会球员记录",item.getTransferType()+"&&&&"+item.getItemType());
        switch (item.getItemType()){
            case 1:
                helper.<TextView>getView(IdRes2.tv_month_fee).setText(Html
                        .fromHtml(getFeeString(item,item.getItemType())));
                // The header at adapter position 0 gets the "来自" label, and every later header
                // gets "去往".
                helper.<TextView>getView(IdRes2.tv_direction).setText(position==0?"来自":"去往");


                break;
            default:
                ImageLoader.displayUrlNoFade(mContext,item.getPlayerPicUrl(),helper.getView(IdRes2.iv_player_pic));

                String name = item.getPlayerCnName();
                // Names longer than 7 characters are cut to 7 plus "...", so a 9-character name
                // shows its first 7 characters and an ellipsis. Team aliases below follow the same
                // rule at 5.
                if (!TextUtils.isEmpty(name)&&name.length()>7){
                    name = name.substring(0,7)+"...";
                }
                helper.<TextView>getView(IdRes2.tv_name).setText(name);
                // Builds position/height/weight, using "-" for each empty part but keeping the
                // units, so an empty height gives "-cm".
                String str = TextUtils.isEmpty(item.getPlayerPosition())?"-":item.getPlayerPosition();
                str=str+"/";
                str=str+(TextUtils.isEmpty(item.getPlayerHeight())?"-cm":item.getPlayerHeight()+"cm") ;
                str=str+"/";
                str=str+(TextUtils.isEmpty(item.getPlayerWeight())?"-kg":item.getPlayerWeight()+"kg");
                helper.<TextView>getView(IdRes2.tv_player_info).setText(str);

                helper.<TextView>getView(IdRes2.tv_type_name).setText(item.getTypeName());
                String teamName = item.getTransferTeamCnAlias();
                if (!TextUtils.isEmpty(teamName)&&teamName.length()>5){
                    teamName = teamName.substring(0,5)+"...";
                }
                helper.<TextView>getView(IdRes2.tv_transfer_team).setText(teamName);

                // Keeps only the text before the first space of the start time and drops the rest.
                helper.<TextView>getView(IdRes2.tv_start_time).setText(item.getStartTime().split(" ")[0]);
                helper.<TextView>getView(IdRes2.tv_transfer_fee).setText(Html.fromHtml(getFeeString(item,item.getItemType())));



                break;
        }

    }

    /**
     * Transfer type 1 gives the "转入" prefix and a red fee; any other type gives "转出" and green.
     * The prefix is added only for type-1 rows. The fee is printed with one decimal, or as "-"
     * when null, followed by the unit when it is non-null, so fee 12.0 with unit "M" on a player
     * row gives a red "12.0M".
     */
    String getFeeString(PlayerTransferIn item,int type){
        String content = "";
        if (item.getTransferType() == 1) {
            content = (type == 1 ? "<font  color=#959db0>转入</font>" : "") + "<font color=#ff4343>" + (item.getTransferFee() != null ? String.format("%.1f", item.getTransferFee()) : "-") + (item.getTransferFeeUnit() != null ? item.getTransferFeeUnit() : "") + "</font>";

        } else {
            content = (type == 1 ? "<font color=#959db0>转出</font>" : "") + "<font color=#009900>" + (item.getTransferFee() != null ? String.format("%.1f", item.getTransferFee()) : "-") + (item.getTransferFeeUnit() != null ? item.getTransferFeeUnit() : "") + "</font>";

        }
        return content;
    }


}
