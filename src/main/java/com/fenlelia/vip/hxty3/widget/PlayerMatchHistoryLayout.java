/*
 * Shows a player's match records as a vertical list and hides the whole layout when there are
 * none. The constructors inflate the layout and wire up the RecyclerView. setData then takes the
 * records from a PlayerDetailInfoData, creates the adapter on first use and replaces its contents
 * on each call.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.hxty3.model.PlayerDetailInfoData;
import com.fenlelia.vip.hxty3.model.PlayerDetailMatchRecord;
import com.fenlelia.vip.hxty3.ui.adapter.PlayerMatchRecordAdapter;

import java.util.List;

import res.LayoutIds;
import app.res2.ViewIds;

public class PlayerMatchHistoryLayout extends RelativeLayout {

  private RecyclerView recyclerView;
  private PlayerMatchRecordAdapter adapter;

  public PlayerMatchHistoryLayout(Context context) {
    super(context);
    initView();
  }

  public PlayerMatchHistoryLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public PlayerMatchHistoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    LayoutInflater.from(getContext()).inflate(LayoutIds.layout_player_match_history, this);
    // setData uses this field directly, so the inflated layout has to contain a view with this id.
    recyclerView = findViewById(ViewIds.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  public void setData(PlayerDetailInfoData playerDetailInfoData) {
    if (playerDetailInfoData == null) {
      // A null argument is swapped for a newly constructed object, so reading matchRecord below
      // cannot throw.
      playerDetailInfoData = new PlayerDetailInfoData();
    }
    List<PlayerDetailMatchRecord> dataList = playerDetailInfoData.matchRecord;
    // The adapter is built once and kept, so later calls reuse it instead of attaching a new one.
    if (adapter == null) {
      adapter = new PlayerMatchRecordAdapter();
      recyclerView.setAdapter(adapter);
    }
    // Old records are cleared first, so each call shows only the latest list and never appends to
    // the previous one.
    adapter.getData().clear();
    if (dataList == null || dataList.isEmpty()) {
      adapter.notifyDataSetChanged();
      setVisibility(GONE);
    } else {
      setVisibility(VISIBLE);
      adapter.addData(dataList);
    }
  }
}
