// Stand-in for the relocated BaseRecyclerViewAdapterHelper 3.x listener.OnItemChildLongClickListener.
package com.chad.library.adapternew.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseQuickAdapter;

public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
