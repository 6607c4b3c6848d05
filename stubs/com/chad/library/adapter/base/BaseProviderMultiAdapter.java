// Replacement for BaseRecyclerViewAdapterHelper 3.x (not served): one item provider per view type.
package com.chad.library.adapter.base;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final SparseArray<BaseItemProvider<Object>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter() {
        super(0);
    }

    protected abstract int getItemType(@NonNull List<? extends T> data, int position);

    @SuppressWarnings("unchecked")
    public void addItemProvider(@NonNull BaseItemProvider<?> provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), (BaseItemProvider<Object>) provider);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A view type with no registered provider gives null here, so a NullPointerException
        // follows, where the library throws IllegalStateException.
        return providers.get(viewType).getLayoutId();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        providers.get(holder.getItemViewType()).convert(holder, item);
    }
}
