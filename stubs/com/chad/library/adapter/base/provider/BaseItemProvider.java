// Replacement for BaseRecyclerViewAdapterHelper 3.x (not served): the view of one item type.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemProvider<T> {

    /**
     * Held strongly here, whereas the library's provider keeps its adapter in a WeakReference.
     */
    private BaseProviderMultiAdapter<?> adapter;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(@NonNull BaseViewHolder helper, T item);

    public void setAdapter(BaseProviderMultiAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public BaseProviderMultiAdapter<?> getAdapter() {
        return adapter;
    }

    public Context getContext() {
        return adapter.getContext();
    }
}
