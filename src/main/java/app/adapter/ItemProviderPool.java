/*
 * Keeps one item provider per view type in a sparse array keyed by the provider's own view type;
 * getProviders hands out that same live array.
 */
package app.adapter;

import android.util.SparseArray;

import provider.ItemProvider;

public class ItemProviderPool {
    private SparseArray<ItemProvider> providers;

    public ItemProviderPool() {
        providers = new SparseArray<>();
    }

    public SparseArray<ItemProvider> getProviders() {
        return providers;
    }

    public void addProvider(ItemProvider provider) {
        if (provider == null) {
            throw new ItemProviderNullException("ItemProvider can not be null");
        }
        int viewType=provider.getViewType();
        // The first provider for a view type wins, and later ones with the same type are dropped
        // without error.
        if (providers.get(viewType) ==null) {
            providers.put(viewType, provider);
        }
    }

}
