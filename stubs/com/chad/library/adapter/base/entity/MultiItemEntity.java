// Stand-in for BaseRecyclerViewAdapterHelper 2.x entity.MultiItemEntity: an item that names its row type.
// It extends the relocated 3.x MultiItemEntity so that the same items fit the relocated 3.x adapters too.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity extends com.chad.library.adapternew.base.entity.MultiItemEntity {
    int getItemType();
}
