/*
 * Shows hot matches as an expandable list in which each AnchorHotInfoItem is a group row with
 * league, teams, score and current anchor, and its ChildAnchor entries become the child rows.
 * Title children show a count of live anchors, and the other children show a four-column grid
 * filled by a nested OnlineAnchorAdapter. Every count and bind reads the one anchorItems list,
 * which setDatas replaces before refreshing; until then getGroupCount reports zero and nothing is
 * bound. The ExpandableAdapter base drives holder creation, binding and the expand-icon rotation.
 */
package com.fenlelia.vip.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.anchor.AnchorHotInfoItem;
import com.fenlelia.vip.anchor.ChildAnchor;
import com.fenlelia.vip.common.widget.STCircleImageView;
import com.fenlelia.vip.main.widget.expand.ExpandableAdapter;

import app.res.LayoutIds;
import res.ViewIds;

import java.util.List;

import app.util.ImageLoader;

public class HotTeamAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {
    /**
     * This is the list reference passed to setDatas, stored as given; null means no groups.
     */
    private List<AnchorHotInfoItem> anchorItems;
    /**
     * Holds only the adapter created by the most recent grid bind; grids bound earlier keep their
     * own adapters.
     */
    private OnlineAnchorAdapter onlineAdapter = null;

    @Override
    protected void rotateExpandIcon(@NonNull ViewHolder holder,
                                    int groupPosition, long animationDuration, boolean expand) {
        // Turns the icon to 180 degrees when expanded and back to 0 when collapsed;
        // animationDuration is not passed to the animator.
        if (holder instanceof MatchHolder) {
            ((MatchHolder) holder).contentView.findViewById(ViewIds.expand_icon).animate().rotation(expand ? 180f : 0).start();
        }
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Returns 0 for a null list, a null group or a group without children, but an out-of-range
        // groupPosition still throws from get.
        if (anchorItems == null || anchorItems.get(groupPosition) == null || anchorItems.get(groupPosition).getChildAnchors() == null) {
            return 0;
        }
        return anchorItems.get(groupPosition).getChildAnchors().size();
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // title rows and anchor grid rows use separate view types
        if (anchorItems.get(groupPosition).getChildAnchors().get(childPosition).isTitle()) {
            // Both child types are negative, which keeps them apart from the group type 11111;
            // onCreateChildViewHolder maps -22222 to the grid holder and any other type, here
            // -11111, to the count holder.
            return -11111;
        } else {
            return -22222;
        }
    }

    @Override
    public int getGroupCount() {
        if (anchorItems != null) {
            return anchorItems.size();
        }
        return 0;
    }

    @Override
    public int getGroupViewType(int groupPosition) {
        // All groups share one view type, so every group row is inflated from item_hot_match into
        // a MatchHolder.
        return 11111;
    }

    @Override
    protected void onBindChildViewHolder(@NonNull ViewHolder baseHolder,
                                         int groupPosition, int childPosition, @NonNull List<?> payloads) {
        // Looked up before the payload check, so a bind that carries payloads still indexes the
        // list even though it then changes nothing.
        ChildAnchor childAnchor = anchorItems.get(groupPosition).getChildAnchors().get(childPosition);
        // Only full binds touch the views; a bind with payloads leaves the row as it was.
        if (payloads.isEmpty()) {
            if (baseHolder instanceof CountHolder) {
                CountHolder childHolder = (CountHolder) baseHolder;
                TextView tvContent = childHolder.contentView.findViewById(ViewIds.anchor_count);
                // For example, a title child whose anchor list holds 5 entries shows 5 followed by
                // the live-anchors suffix.
                tvContent.setText(childAnchor.getAnchorList().size() + "位主播在播");
            }
            if (baseHolder instanceof AnchorListHolder) {
                AnchorListHolder anchorHolder = (AnchorListHolder) baseHolder;
                RecyclerView recyclerView = anchorHolder.contentView.findViewById(ViewIds.anchor_list);
                // Each full bind creates a new four-column layout manager and a new adapter,
                // replacing whatever the recycled holder showed before.
                GridLayoutManager managerGrid = new GridLayoutManager(anchorHolder.itemView.getContext(), 4);
                recyclerView.setLayoutManager(managerGrid);

                onlineAdapter = new OnlineAnchorAdapter();
                onlineAdapter.setList(childAnchor.getAnchorList());
                recyclerView.setAdapter(onlineAdapter);
            }
        }
    }

    @Override
    protected void onBindGroupViewHolder(@NonNull ViewHolder baseHolder,
                                         int groupPosition, boolean expand, @NonNull List<?> payloads) {
        AnchorHotInfoItem hostTeam = anchorItems.get(groupPosition);
        if (payloads.isEmpty() && baseHolder instanceof MatchHolder) {
            MatchHolder holder = (MatchHolder) baseHolder;
            Context c = baseHolder.itemView.getContext();
            STCircleImageView leagueIcon = holder.contentView.findViewById(ViewIds.league_icon);
            STCircleImageView hostTeamIcon = holder.contentView.findViewById(ViewIds.host_team_icon);
            STCircleImageView guestTeamIcon = holder.contentView.findViewById(ViewIds.guest_team_icon);
            STCircleImageView anchorHead = holder.contentView.findViewById(ViewIds.anchor_head);
            TextView leagueName = holder.contentView.findViewById(ViewIds.league_name);
            TextView hostTeamName = holder.contentView.findViewById(ViewIds.host_team_name);
            TextView matchResult = holder.contentView.findViewById(ViewIds.match_result);
            TextView guestTeamName = holder.contentView.findViewById(ViewIds.guest_team_name);

            ImageLoader.displayUserAvatar(c, hostTeam.getLeagueLogo(), leagueIcon);
            ImageLoader.displayUserAvatar(c, hostTeam.getHostTeamLogo(), hostTeamIcon);
            ImageLoader.displayUserAvatar(c, hostTeam.getGuestTeamLogo(), guestTeamIcon);

            leagueName.setText(hostTeam.getLeagueName());
            hostTeamName.setText(hostTeam.getHostTeamName());
            guestTeamName.setText(hostTeam.getGuestTeamName());
            // The two scores are joined with a hyphen, so 2 and 1 display as 2-1.
            String result = hostTeam.getHostTeamScore() + "-" + hostTeam.getGuestTeamScore();
            matchResult.setText(result);
            // With no current anchor, anchorHead is cleared, so a recycled row shows no previous image.
            if (hostTeam.getCurrentAnchor() != null) {
                ImageLoader.displayUserAvatar(c, hostTeam.getCurrentAnchor().getHeadImageUrl(), anchorHead);
            } else {
                anchorHead.setImageDrawable(null);
            }
        }
    }

    public void setDatas(List<AnchorHotInfoItem> groups) {
        this.anchorItems = groups;
        // Every row is rebound; null is accepted and empties the list, because all counts check
        // for it.
        this.notifyDataSetChanged();
    }

    @Override
    @NonNull
    protected ViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // -22222 is the type for non-title children, so they get the anchor grid layout; any other
        // type gets the count layout.
        if (viewType == -22222) {
            View v = inflater.inflate(LayoutIds.item_anchor_list, parent, false);
            return new AnchorListHolder(v);
        } else {
            View v = inflater.inflate(LayoutIds.item_anchor_count, parent, false);
            return new CountHolder(v);
        }
    }

    @Override
    @NonNull
    protected ViewHolder onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(LayoutIds.item_hot_match, parent, false);
        return new MatchHolder(v);
    }

    @Override
    public boolean isGroupExpandable(int groupPosition) {
        // The group at position 0 cannot be expanded; every later group can.
        return groupPosition > 0;
    }

    /**
     * The holders keep only the inflated root, and the child views are found by id again on each
     * bind.
     */
    class CountHolder extends ExpandableAdapter.ViewHolder {
        public final View contentView;

        CountHolder(View contentView) {
            super(contentView);
            this.contentView = contentView;
        }
    }

    class AnchorListHolder extends ExpandableAdapter.ViewHolder {
        public final View contentView;

        AnchorListHolder(View contentView) {
            super(contentView);
            this.contentView = contentView;
        }
    }

    class MatchHolder extends ExpandableAdapter.ViewHolder {

        public final View contentView;

        MatchHolder(View contentView) {
            super(contentView);
            this.contentView = contentView;
        }
    }
}
