// Stand-in for the relocated BaseRecyclerViewAdapterHelper 3.x entity.MultiItemEntity: an item that
// names its row type.
package com.chad.library.adapternew.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
