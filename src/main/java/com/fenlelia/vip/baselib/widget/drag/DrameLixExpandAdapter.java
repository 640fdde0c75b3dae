/*
 * Feeds a StickyExpandListview with a two-level list of DrameLixGroup rows and their DrameLix
 * children, and fills the pinned header that the list draws above the rows. setNewData replaces
 * the group list, and the get* methods read it by position, returning null or zero when a position
 * falls outside it. setEditMode shows or hides the select icons on children and on e-sport groups.
 * Groups flagged isESport get their own layout section with a name fallback, a date range and a
 * select icon, while other groups show a name, a logo, a child count and an expand arrow. Taps on
 * an editable select icon go to the OnChildSelectClickListener with the tapped positions.
 */
package com.fenlelia.vip.baselib.widget.drag;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.StickyExpandListview;

import skin.ColorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.ImageLoader;

import app.resources2.ColorResources;
import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.DrawableRes2;

/**
 * 联赛库联赛列表
 */
public class DrameLixExpandAdapter extends BaseExpandableListAdapter implements StickyExpandListview.HeaderAdapter {

    /**
     * The list view this adapter serves: its expanded state drives the arrow rotation and the
     * header state, and it is passed back as the first argument of every select callback.
     */
    private StickyExpandListview listview;
    /**
     * When true, the select icons on children and on e-sport groups are visible; it changes only
     * through setEditMode.
     */
    private boolean isEditMode;
    /**
     * Groups in display order; null until setNewData runs, which turns a null argument into an
     * empty list.
     */
    private List<DrameLixGroup> list;
    private Map<Long, ? extends DrameLix> flowMap;
    /**
     * The dp_30 dimension in pixels, read once and used as both width and height for every logo
     * load in this adapter.
     */
    private int dp_30;
    /**
     * Receives select-icon taps; while it is null, taps do nothing and no redraw follows.
     */
    private OnChildSelectClickListener onChildSelectClickListener;

    public void setOnChildSelectClickListener(OnChildSelectClickListener listener) {
        onChildSelectClickListener = listener;
    }

    /**
     * Keeps the list view for expansion queries and converts the logo size once, so binding rows
     * needs no resource lookups for it.
     */
    public DrameLixExpandAdapter(StickyExpandListview stickyExpandListview) {
        listview = stickyExpandListview;
        dp_30 = (int) ResourceUtils.getDimension(DimenRes.dp_30);
    }

    /**
     * For a child tap it gets the child position and id 0; for an e-sport group tap both the child
     * position and the id are -1.
     */
    public interface OnChildSelectClickListener {
        void onClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id);
    }

    @Override
    public void configureHeader(View view, int groupPosition, int childPosition, int headerState) {
        // A negative group position or a missing header view leaves the header untouched.
        if (groupPosition > -1 && null != view) {
            TextView title = view.findViewById(IdRes2.uc);
            ImageView logo = view.findViewById(IdRes2.ug);
            ImageView arrowIV = view.findViewById(IdRes2.uz);
            DrameLixGroup group = (DrameLixGroup) getGroup(groupPosition);
            // The arrow turns 180 degrees while the group is expanded and back to 0 when it is
            // collapsed, the same rule the plain group rows use.
            arrowIV.setRotation(listview.isGroupExpanded(groupPosition) ? 180 : 0);
            // getGroup gives null for a past-the-end position, in which case the title and logo
            // keep what they showed before.
            if (group != null) {
                title.setText(group.getCnName());
                ImageLoader.displayResizedWithPlaceholder(logo.getContext(), group.getLogo(), logo, DrawableRes2.mdp, dp_30, dp_30);
            }
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Both levels are bounds-checked, so an out-of-range group or a child past the end of its
        // group yields null instead of throwing.
        if (list != null && list.size() > groupPosition && groupPosition >= 0) {
            DrameLixGroup group = list.get(groupPosition);
            List<DrameLix> subList = group.getList();
            if (subList != null && subList.size() > childPosition) {
                return subList.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the child layout is only inflated when the list view
        // passes no view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.mg1, parent, false);
        }
        TextView nameTV = convertView.findViewById(IdRes2.uc);
        ImageView logo = convertView.findViewById(IdRes2.ug);
        ImageView select = convertView.findViewById(IdRes2.uj);
        // Icon visibility follows edit mode even when no child is found for the position.
        select.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        DrameLix data = (DrameLix) getChild(groupPosition, childPosition);
        if (data != null) {
            nameTV.setText(data.getCnName());
            ImageLoader.displayResizedWithPlaceholder(logo.getContext(), data.getLogo(), logo, DrawableRes2.mdp, dp_30, dp_30);
            // The selected state mirrors the follow flag before the drawable is chosen below.
            select.setSelected(data.isFollow());
            // A child that cannot be edited gets a non-clickable icon with the icon_bukeyichu
            // drawable, and no new click listener is attached.
            if (!(data).getIsEdit()) {
                select.setClickable(false);
                select.setImageDrawable(ColorUtils.getDrawable(logo.getContext(), DrawableIds.icon_bukeyichu));
            } else {
                select.setClickable(true);
                // Unfollowed children get the skin colour and the m8m icon; followed ones get the
                // colo_67B6FF colour and the my4 icon.
                if (!data.isFollow) {
                    nameTV.setTextColor(ColorUtils.getColor(nameTV.getContext(), ColorResources.skin_505B71_CCFFFFFF));
                    select.setImageDrawable(ColorUtils.getDrawable(logo.getContext(), DrawableIds.m8m));
                } else {
                    nameTV.setTextColor(ColorUtils.getColor(nameTV.getContext(), ColorResources.colo_67B6FF));
                    select.setImageDrawable(ColorUtils.getDrawable(logo.getContext(), DrawableIds.my4));
                }
                // The callback runs before notifyDataSetChanged, so the rows are rebound with
                // whatever follow state the callback has left on the data.
                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("", data.isFollow() + "");
                        if (onChildSelectClickListener != null) {
                            onChildSelectClickListener.onClick(listview, v, groupPosition, childPosition, 0);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A negative or out-of-range position, a null or empty list, or a null group all count as
        // zero children.
        if (groupPosition >= 0) {
            if (list != null && !list.isEmpty() && list.size() > groupPosition && list.get(groupPosition) != null) {
                List<DrameLix> subList = list.get(groupPosition).getList();
                return subList == null ? 0 : subList.size();
            }
        }
        return 0;
    }

    /**
     * Returns the list passed to setNewData itself, not a copy, so the caller sees the same object
     * the adapter reads.
     */
    public List<DrameLixGroup> getData() {
        return list;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // A position past the end gives null, which getGroupView and configureHeader treat as
        // nothing to bind.
        if (list != null && list.size() > groupPosition) {
            return list.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are their positions, as child ids are their positions within a group.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.mgy, parent, false);
        }
        DrameLixGroup group = (DrameLixGroup) getGroup(groupPosition);
        // With no group at this position, the row is returned without binding anything.
        if (group == null) {
            return convertView;
        }
        RelativeLayout normalLayout = convertView.findViewById(IdRes2.uo);
        ConstraintLayout eSportLayout = convertView.findViewById(IdRes2.uv);
        // Exactly one of the two sections is visible, and isESport decides which.
        normalLayout.setVisibility(group.isESport ? View.GONE : View.VISIBLE);
        eSportLayout.setVisibility(group.isESport ? View.VISIBLE : View.GONE);
        if (group.isESport) {
            // Fall back to the other names while the current one is empty
            String ename = group.getCnName();
            // The order tried is cnName, enName, cnAlias, then enAlias; for example, an empty
            // cnName and an enName of "X" show "X".
            if (TextUtils.isEmpty(ename)) {
                ename = group.enName;
            }
            if (TextUtils.isEmpty(ename)) {
                ename = group.cnAlias;
            }
            if (TextUtils.isEmpty(ename)) {
                ename = group.enAlias;
            }
            ImageView select = convertView.findViewById(IdRes2.uj);
            ImageView logo = convertView.findViewById(IdRes2.d6);
            TextView nameTV = convertView.findViewById(IdRes2.gl);
            TextView time = convertView.findViewById(IdRes2.f);
            nameTV.setText(ename);
            // An empty end time is shown as "?", so a group with start S and no end reads "S - ?".
            time.setText(group.startTime + " - " + (TextUtils.isEmpty(group.endTime) ? "?" : group.endTime));
            ImageLoader.displayResizedWithPlaceholder(nameTV.getContext(), group.logoUrl, logo, DrawableRes2.mdp, dp_30, dp_30);
            // The group select icon obeys edit mode just like the child icons.
            select.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

            select.setSelected(group.isFollow());
            // Same rule as for children: an uneditable group gets a fixed, non-clickable icon and
            // no new listener.
            if (!group.getIsEdit()) {
                select.setClickable(false);
                select.setImageDrawable(ColorUtils.getDrawable(nameTV.getContext(), DrawableIds.icon_bukeyichu));
            } else {
                select.setClickable(true);
                if (group.isFollow()) {
                    nameTV.setTextColor(ColorUtils.getColor(nameTV.getContext(), ColorResources.colo_67B6FF));
                    select.setImageDrawable(ColorUtils.getDrawable(nameTV.getContext(), DrawableIds.my4));
                } else {
                    nameTV.setTextColor(ColorUtils.getColor(nameTV.getContext(), ColorResources.skin_20242D_ccFFFFFF));
                    select.setImageDrawable(ColorUtils.getDrawable(nameTV.getContext(), DrawableIds.m8m));
                }
                // A group tap reports -1 as both child position and id, and unlike a child tap it
                // does not call notifyDataSetChanged here.
                select.setOnClickListener(v -> {
                    if (onChildSelectClickListener != null) {
                        onChildSelectClickListener.onClick(listview, v, groupPosition, -1, -1);
                    }
                });
            }
        } else {
            // Plain groups always set this background on the row.
            convertView.setBackgroundResource(DrawableIds.img_zlk_saishitoubu_bg_2_dark);
            TextView nameTV = convertView.findViewById(IdRes2.uc);
            ImageView logo = convertView.findViewById(IdRes2.ug);
            ImageView arrowIV = convertView.findViewById(IdRes2.uz);
            TextView numTV = convertView.findViewById(IdRes2.ub);
            arrowIV.setRotation(listview.isGroupExpanded(groupPosition) ? 180 : 0);
            nameTV.setText(group.getCnName());
            ImageLoader.displayResizedWithPlaceholder(logo.getContext(), group.getLogo(), logo, DrawableRes2.mdp, dp_30, dp_30);
            // The count label uses the group's list size; five children show "5个赛事".
            if (group.getList() != null) {
                numTV.setText(group.getList().size() + "个赛事");
            }
        }
        return convertView;
    }

    /**
     * Returns 0 when there is no group or the position is a collapsed group's own row, 2 on the
     * group's last child, and 1 otherwise. With 4 children, child 3 gives 2 and child 1 gives 1. A
     * group with no children gives 2 at child -1, because childCount - 1 is also -1 and that test
     * comes first.
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        final int childCount = getChildrenCount(groupPosition);
        if (groupPosition == -1) {
            return 0;
        } else if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1 && !listview.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected by the list view.
        return true;
    }

    public void setEditMode(boolean edit) {
        // Setting the value it already has does nothing, and with no data the flag is stored
        // without a redraw.
        if (isEditMode == edit) {
            return;
        }
        isEditMode = edit;
        if (list != null && !list.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Only stores the map; no redraw is triggered.
     */
    public void setMap(Map<Long, ? extends DrameLix> flowMap) {
        this.flowMap = flowMap;
    }

    public void setNewData(List<DrameLixGroup> newData) {
        // Null becomes an empty list, so later reads see zero groups, and the whole list is
        // redrawn either way.
        list = newData == null ? new ArrayList<>() : newData;
        notifyDataSetChanged();
    }

}
