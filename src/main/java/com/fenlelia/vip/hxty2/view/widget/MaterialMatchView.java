/*
 * Shows a vertical list of matches inside an inflated layout, along with a single result icon for
 * the whole list. initView runs from every constructor: it binds the RecyclerView to a
 * MatchAdapter and, when a row is tapped, opens a match screen using that row's match id and the
 * type last passed to setMatchData. setMatchData replaces the rows and decides the icon's
 * visibility from the status code and the isOpenResult flag. Each row shows shortened league and
 * team names and a formatted time. It also shows either a score or "vs", depending on the match
 * status.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.hxty2.model.entity.MaterialConfigUtil;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

import app.link.MatchNavigator;

public class MaterialMatchView extends FrameLayout {

  private MatchAdapter adapter;
  /**
   * Navigation uses "1" until setMatchData supplies a type.
   */
  private String matchType = "1";
  private String resultCode;
  private ImageView resultIcon;
  private boolean showResult;

  public MaterialMatchView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public MaterialMatchView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public MaterialMatchView(@NonNull Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(LayoutRes2.view_material_match, this, true);
    RecyclerView recycler = findViewById(IdRes2.match_list);
    resultIcon = findViewById(IdRes2.result_icon);
    // With nested scrolling off, the list does not scroll on its own inside a scrolling parent.
    recycler.setNestedScrollingEnabled(false);
    recycler.setLayoutManager(new LinearLayoutManager(context));
    recycler.setAdapter(adapter = new MatchAdapter());
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // If the cast fails or the position is out of range, data stays null and the tap is
        // ignored.
        MaterialData.MaterialMatchData data = null;
        try {
          data = (MaterialData.MaterialMatchData) adapter.getData().get(position);
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (data != null) {
          // The match id and type are parsed with NumberUtils.parseInt; matchType is read when the
          // row is tapped, not when it was bound.
          MatchNavigator.openMatchTabWithName(getContext(),
              NumberUtils.parseInt(data.getMatchId()),
              NumberUtils.parseInt(matchType), "有料");
        }
      }
    });
  }

  /**
   * 设置赛事信息
   *
   * @param type   赛事类型
   * @param status 赛果状态：0 无
   */
  public void setMatchData(List<MaterialData.MaterialMatchData> matchs, String type,
                           String status, boolean isOpenResult) {
    if (adapter == null) return;
    // A null list becomes empty, so setNewData clears all rows instead of keeping old ones.
    if (matchs == null) {
      matchs = new ArrayList<>();
    }
    showResult = isOpenResult;
    resultCode = status;
    matchType = type;
    adapter.setNewData(matchs);
    // Only the exact string "0" means no result; any other value, including null, goes on to the
    // icon lookup.
    boolean hasStatus = !"0".equals(status);
    if (resultIcon != null) {
      if (!hasStatus) {
        resultIcon.setVisibility(GONE);
      } else {
        resultIcon.setVisibility(VISIBLE);
        // The status is mapped to a drawable through MaterialConfigUtil; a non-positive id hides
        // the icon even though a status exists.
        @DrawableRes int iconRes = MaterialConfigUtil.getProphecyResultIcon(status);
        if (iconRes > 0) {
          resultIcon.setBackgroundResource(iconRes);
        } else {
          resultIcon.setVisibility(GONE);
        }
      }
      // When isOpenResult is false, the icon ends up hidden whatever the status produced above.
      if (!isOpenResult) {
        resultIcon.setVisibility(GONE);
        return;
      }
    }
  }

  private class MatchAdapter
      extends BaseQuickAdapter<MaterialData.MaterialMatchData, BaseViewHolder> {
    public MatchAdapter() {
      super(LayoutRes2.item_material_match);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialData.MaterialMatchData item,
                           int position) {
      if (item == null) return;

      String leagueName = item.getLeagueName();
      // The league name goes through StringUtils.truncate with a limit of 4, and the team names
      // with a limit of 5.
      helper.setText(IdRes2.league_name, StringUtils.truncate(leagueName, 4));
      helper.setText(IdRes2.host_team_name, StringUtils.truncate(item.getHostTeamName(), 5));
      helper.setText(IdRes2.guest_team_name, StringUtils.truncate(item.getGuestTeamName(), 5));
      // matchTime is parsed as a long and formatted with the pattern "MM-dd HH:mm".
      helper.setText(IdRes2.match_time, DateUtils.formatTime(NumberUtils.parseLong(item.getMatchTime()),
          "MM-dd HH:mm"));

      // Status 2 or 3 shows the parsed score, for example host "2" and guest "1" become "2-1";
      // every other status shows "vs".
      if (3 == item.getMatchStatus()
          || 2 == item.getMatchStatus()) {
        //展示比分
        helper.setText(IdRes2.match_score, NumberUtils.parseInt(item.getHostTeamScore()) +
            "-" + NumberUtils.parseInt(item.getGuestTeamScore()));
        // setVisibleGone switches between VISIBLE and GONE, so only one of score or "vs" takes up
        // space.
        helper.setVisibleGone(IdRes2.match_score, true);
        helper.setVisibleGone(IdRes2.match_vs, false);
      } else {
        //展示vs
        helper.setText(IdRes2.match_vs, "vs");
        helper.setVisibleGone(IdRes2.match_score, false);
        helper.setVisibleGone(IdRes2.match_vs, true);
      }
    }
  }
}
