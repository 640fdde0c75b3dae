/*
 * Flattens groups and their children into one RecyclerView list, in which each expanded group row
 * is followed by its child rows. locate maps a list position back to a group and child by walking
 * the groups in order, and the view types and binds go through it. A tap on a bound group row
 * calls toggle, which updates the expanded set, notifies the inserted or removed child range and
 * asks the subclass to rotate its icon. View types seen on group rows are recorded so that
 * onCreateViewHolder can tell group holders from child holders.
 */
package com.fenlelia.vip.main.widget.expand;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of groups, each a row that a tap opens or closes (when the group is expandable) to show
 * its child rows below it. Subclasses give the counts, view types, holders and bindings.
 */
public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final long ANIMATION_DURATION = 300L;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds group indexes, so an open state follows the index rather than the group's data.
     */
    private final Set<Integer> expanded = new HashSet<>();
    /**
     * Filled by getItemViewType as group rows are seen; a type value that also appears here is
     * routed to the group holder factory.
     */
    private final Set<Integer> groupViewTypes = new HashSet<>();

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract int getGroupViewType(int groupPosition);

    public abstract int getChildViewType(int groupPosition, int childPosition);

    public abstract boolean isGroupExpandable(int groupPosition);

    @NonNull
    protected abstract VH onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType);

    @NonNull
    protected abstract VH onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void onBindGroupViewHolder(@NonNull VH holder, int groupPosition, boolean expand, @NonNull List<?> payloads);

    protected abstract void onBindChildViewHolder(@NonNull VH holder, int groupPosition, int childPosition, @NonNull List<?> payloads);

    protected abstract void rotateExpandIcon(@NonNull VH holder, int groupPosition, long animationDuration, boolean expand);

    public boolean isExpanded(int groupPosition) {
        return expanded.contains(groupPosition);
    }

    /** {group, child} of a list position; child is -1 for the group row itself. */
    private int[] locate(int position) {
        // Example: group 0 is open with 2 children and group 1 is closed. Position 0 gives {0,-1},
        // positions 1 and 2 give {0,0} and {0,1}, and position 3 gives {1,-1}; a position past the
        // end gives {-1,-1}.
        int row = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            if (row == position) return new int[]{g, -1};
            row++;
            int children = isExpanded(g) ? getChildCount(g) : 0;
            if (position < row + children) return new int[]{g, position - row};
            row += children;
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) count += 1 + (isExpanded(g) ? getChildCount(g) : 0);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            int type = getGroupViewType(at[0]);
            // Recorded here because RecyclerView asks for a view type before it creates a holder
            // for that type.
            groupViewTypes.add(type);
            return type;
        }
        return getChildViewType(at[0], at[1]);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return groupViewTypes.contains(viewType) ? onCreateGroupViewHolder(parent, viewType)
                : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, java.util.Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        int[] at = locate(position);
        if (at[1] >= 0) {
            onBindChildViewHolder(holder, at[0], at[1], payloads);
            return;
        }
        int group = at[0];
        onBindGroupViewHolder(holder, group, isExpanded(group), payloads);
        // The listener reads the holder's position at tap time rather than capturing it now,
        // because rows shift as groups open and close.
        holder.itemView.setOnClickListener(v -> toggle(holder));
    }

    private void toggle(VH holder) {
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION means the holder no longer maps to an adapter row, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        int group = locate(position)[0];
        if (group < 0 || !isGroupExpandable(group)) return;
        int children = getChildCount(group);
        boolean expand = !isExpanded(group);
        if (expand) {
            expanded.add(group);
            // Children sit right after the group row, so the range starts at position + 1; a group
            // at 3 with 2 children inserts rows 4 and 5.
            notifyItemRangeInserted(position + 1, children);
        } else {
            expanded.remove(group);
            notifyItemRangeRemoved(position + 1, children);
        }
        rotateExpandIcon(holder, group, ANIMATION_DURATION, expand);
    }
}
