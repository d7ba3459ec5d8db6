// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (2.x is not served): an item that says its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
