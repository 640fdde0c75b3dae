/*
 * A holder that wraps or inflates an item view and builds a ViewHelper on it. findView, setText,
 * hideView, showView and setImageResource go through that ViewHelper. The constructor runs in this
 * order: the ViewHelper, then the context, then the click listeners, then the init(context) hook.
 * getItem is resolved afresh on every call: it reads the owner RecyclerView by reflection, finds
 * the section adapter and section position, and bounds-checks against BaseRecyclerAdapter.getSize.
 * Subclasses supply bindData and may override the click hooks.
 */
package com.fenlelia.vip.baselib.base.recycler;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.lang.reflect.Field;

import views.ViewHelper;

/**
 * Base holder that finds its item through the adapter of the RecyclerView it is attached to (under a
 * DelegateAdapter, through the section adapter that holds its position), and forwards clicks on the
 * item view to onItemClick and onItemLongClick.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context = null;
    private ViewHelper viewHelper;

    public BaseViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        // This must come before setupListeners, because init(context) runs from there and an
        // override may already use findView or setText.
        viewHelper = new ViewHelper(itemView);
        this.context = context;
        setupListeners(context);
    }

    public BaseViewHolder(Context context, ViewGroup parent, @LayoutRes int itemLayoutResId) {
        // When context is null, the parent's context is used instead. attachToRoot is false
        // because RecyclerView attaches the item view itself.
        this(context, LayoutInflater.from(context != null ? context : parent.getContext())
                .inflate(itemLayoutResId, parent, false));
    }

    /**
     * This method's own T is the adapter type the caller expects. The cast is unchecked, so a
     * wrong type fails only where the result is used.
     */
    private <T extends RecyclerView.Adapter<?>> T getBoundAdapter() {
        RecyclerView recyclerView = getOwnerRecyclerView();
        if (recyclerView == null) {
            return null;
        }
        if (recyclerView.getAdapter() instanceof DelegateAdapter) {
            // When the lookup finds no section for the position, this returns null.
            Pair<?, DelegateAdapter.Adapter> section = ((DelegateAdapter) recyclerView.getAdapter()).findAdapterByPosition(getAdapterPosition());
            return section == null ? null : (T) section.second;
        }

        return (T) recyclerView.getAdapter();
    }

    /**
     * The position in the adapter getBoundAdapter() returns: under a DelegateAdapter, in its section.
     */
    private int getBoundPosition() {
        RecyclerView recyclerView = getOwnerRecyclerView();
        if (recyclerView != null && recyclerView.getAdapter() instanceof DelegateAdapter) {
            // The global position becomes an offset inside its section. If the first section holds
            // 4 items, global position 6 is offset 2 in the next section.
            return ((DelegateAdapter) recyclerView.getAdapter()).findOffsetPosition(getAdapterPosition());
        }
        return getAdapterPosition();
    }

    // ViewHolder does not expose its owner RecyclerView, so it is read via reflection
    private RecyclerView getOwnerRecyclerView() {
        try {
            // This reads RecyclerView.ViewHolder's private owner field. If it can't be read, the
            // method returns null; getItem is then null and clicks do nothing.
            Field field = RecyclerView.ViewHolder.class.getDeclaredField("mOwnerRecyclerView");
            field.setAccessible(true);
            return (RecyclerView) field.get(this);
        } catch (Exception e) {
            return null;
        }
    }

    private void setupListeners(Context context) {
        // A click looks the item up at click time instead of keeping the bound one, so it follows
        // moves and removals.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItem() != null) {
                    onItemClick(getItem());
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getItem() != null) {
                    onItemLongClick(getItem());
                }
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
        // init runs inside this constructor, before a subclass's own field initializers. Overrides
        // must therefore not depend on subclass fields.
        init(context);
    }

    protected void init(Context context) {
    }

    public Context getContext() {
        return context;
    }

    public T getItem() {
        T t = null;
        RecyclerView.Adapter adapter = getBoundAdapter();
        int position = getBoundPosition();
        // Null when detached, or when the holder's adapter is not a BaseRecyclerAdapter, or when
        // the position is unavailable or not below the item count.
        if (adapter == null
                || !(adapter instanceof BaseRecyclerAdapter)
                || position < 0
                || position >= ((BaseRecyclerAdapter) adapter).getSize()) {
            return null;
        }
        // This unchecked cast assumes the section adapter holds items of this holder's T.
        BaseRecyclerAdapter<T> recyclerAdapter = (BaseRecyclerAdapter<T>) adapter;
        t = recyclerAdapter.getItem(position);
        return t;
    }

    protected int getAdapterItemCount() {
        int count = 0;
        RecyclerView.Adapter adapter = getBoundAdapter();
        if (adapter == null
                || !(adapter instanceof BaseRecyclerAdapter)) {
            count = 0;
        } else {
            // Under a DelegateAdapter this counts only this holder's section, not the whole list.
            count = ((BaseRecyclerAdapter) adapter).getSize();
        }
        return count;
    }

    public int getCurrentPosition() {
        // This is the global position across all sections, unlike getBoundPosition. It is -1 while
        // no position is available.
        return getAdapterPosition();
    }

    public <T extends View> T findView(@IdRes int id) {
        return viewHelper.findView(id);
    }

    public abstract void bindData(T item);

    /**
     * This class registers itself as a listener on no view. To receive ids here, a subclass must
     * set the holder as a child view's click listener.
     */
    public void onViewClick(int id) {
    }

    protected void onItemClick(T item) {
    }

    protected void onItemLongClick(T item) {
    }

    public void hideView(@IdRes int id) {
        viewHelper.hideView(id);

    }

    public void setImageResource(ImageView imageView, @DrawableRes int id) {
        viewHelper.setImageResource(imageView, id);
    }

    @Override
    public void onClick(View v) {
        onViewClick(v.getId());
    }

    public void setText(@IdRes int textViewId, CharSequence charSequence) {
        viewHelper.setText(textViewId, charSequence);

    }

    public boolean setViewSelected(int viewId, boolean selected) {
        View view = findView(viewId);
        view.setSelected(selected);
        // The result is the selected state read back from the view after setting it.
        return view.isSelected();
    }

    public void showView(@IdRes int id) {
        viewHelper.showView(id);
    }
}
