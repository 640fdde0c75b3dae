/*
 * Binds each CsMap row of a match's map list. It picks a map picture by testing the map name
 * against a chain of decoded substrings, then fills the win rates, win counts and map title.
 * Finally it shows at most one ban, pick or decider marker, on the home or the guest side,
 * according to getBpTeam(). All work happens in convert, once per bound row, and nothing carries
 * over between rows except the context handed to the constructor.
 */
package com.fenlelia.vip.hxty3.ui.adapter.cs;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.cs.CsMap;

import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import codec.StringDecoder;

public class CsMapRcvAdapter extends BaseQuickAdapter<CsMap, BaseViewHolder> {
    private Context context;
    /**
     * 构造函数
     *
     * @param context context
     */
    public CsMapRcvAdapter(Context context) {
        // The single layout item_match_cs_map is inflated for every row; BaseQuickAdapter supplies
        // the holder and calls convert.
        super(LayoutIds.item_match_cs_map);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CsMap map, int i) {
        // Null entries are skipped. Otherwise the ternary chain below tests the name in order and
        // the first decoded substring it contains wins, so a name containing two of them gets the
        // earlier picture, and a name matching none falls to ic_cs_map_default.
        if (map == null) {
            return;
        }
        ((ImageView) holder.getView(ViewIds.iv_map)).setImageResource(
                map.getMapName().contains(StringDecoder.decode("", "")) ? DrawableRes2.ic_cs_map_1 :
                        map.getMapName().contains(StringDecoder.decode("", "")) ? DrawableRes2.ic_cs_map_2 :
                                map.getMapName().contains(StringDecoder.decode("", "")) ? DrawableRes2.ic_cs_map_3 :
                                        map.getMapName().contains(StringDecoder.decode("", "")) ? DrawableRes2.ic_cs_map_4 :
                                                map.getMapName().contains(StringDecoder.decode("", "")) ? DrawableRes2.ic_cs_map_5 :
                                                        map.getMapName().contains(StringDecoder.decode("", "")) ? DrawableRes2.ic_cs_map_6 :
                                                                map.getMapName().contains(StringDecoder.decode("", "")) ? DrawableRes2.ic_cs_map_7 :
                                                                        map.getMapName().contains(StringDecoder.decode("", "")) ? DrawableRes2.ic_cs_map_8 :
                                                                                DrawableRes2.ic_cs_map_default
        );
        // Appending a string turns each value into text whatever its type, so setText receives a
        // CharSequence rather than something it could read as a resource id.
        holder.setText(ViewIds.tv_home_rate, map.getHostWinnerRate() + StringDecoder.decode("", ""));
        holder.setText(ViewIds.tv_home_win_total, map.getHostWinnerNum() + StringDecoder.decode("", ""));
        holder.setText(ViewIds.tv_guest_rate, map.getAwayWinnerRate() + StringDecoder.decode("", ""));
        holder.setText(ViewIds.tv_guest_win_total, map.getAwayWinnerNum() + StringDecoder.decode("", ""));
        holder.setText(ViewIds.tv_map_name, map.getMapName() + StringDecoder.decode("", "") + map.getMapEnName() + StringDecoder.decode("", ""));

        // bpTeam 1 puts the marker on the guest icon and 2 on the home icon, showing ban when
        // getBanPick() is 1 and pick for any other value; 3 shows the decider picture on the guest
        // icon; any other value, such as 0, hides both. Every case sets both icons' visibility, so
        // a recycled row loses its old marker.
        switch (map.getBpTeam()) {
            case 1:
                holder.setVisible(ViewIds.iv_guest, true);
                holder.setVisible(ViewIds.iv_home, false);
                holder.setImageResource(ViewIds.iv_guest, (map.getBanPick() != 1) ? DrawableRes2.ic_map_pick : DrawableRes2.ic_map_ban);
                break;
            case 2:
                holder.setVisible(ViewIds.iv_guest, false);
                holder.setVisible(ViewIds.iv_home, true);
                holder.setImageResource(ViewIds.iv_home, (map.getBanPick() != 1) ? DrawableRes2.ic_map_pick : DrawableRes2.ic_map_ban);
                break;
            case 3:
                holder.setVisible(ViewIds.iv_guest, true);
                holder.setVisible(ViewIds.iv_home, false);
                holder.setImageResource(ViewIds.iv_guest, DrawableRes2.ic_map_decider);
                break;
            default:
                holder.setVisible(ViewIds.iv_guest, false);
                holder.setVisible(ViewIds.iv_home, false);
                break;
        }
    }
}
