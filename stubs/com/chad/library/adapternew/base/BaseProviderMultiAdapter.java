// Stand-in for the relocated BaseRecyclerViewAdapterHelper 3.x BaseProviderMultiAdapter: each row type is
// drawn by a registered provider (addItemProvider); getItemType(data, position) names the row's type.
package com.chad.library.adapternew.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.provider.BaseItemProvider;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter(List<T> data) {
        super(0, data);
    }

    public BaseProviderMultiAdapter() {
        this(null);
    }

    protected abstract int getItemType(@NonNull List<? extends T> data, int position);

    public void addItemProvider(BaseItemProvider<T> provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    protected BaseItemProvider<T> getItemProvider(int viewType) {
        return providers.get(viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemProvider<T> provider = providers.get(viewType);
        if (provider == null) throw new IllegalStateException("ViewType: " + viewType + " has no provider; call addItemProvider() first");
        return createBaseViewHolder(parent, provider.getLayoutId());
    }

    @Override
    protected void bindViewClickListener(BaseViewHolder holder, int viewType) {
        super.bindViewClickListener(holder, viewType);
        BaseItemProvider<T> provider = providers.get(viewType);
        // Only a row click is passed to the provider here. The library also passes long clicks and
        // the provider's own child view ids to it.
        if (provider == null || getOnItemClickListener() != null) return;
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (position >= 0) provider.onClick(holder, v, getData().get(position), position);
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        BaseItemProvider<T> provider = providers.get(holder.getItemViewType());
        // A view type with no provider is skipped silently here, while the library fails on it.
        if (provider != null) provider.convert(holder, item);
    }
}
