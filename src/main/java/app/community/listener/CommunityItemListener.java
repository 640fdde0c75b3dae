/*
 * Abstract hooks for community list items: binding a bean at a position, and handling item clicks.
 */
package app.community.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class CommunityItemListener<T> {

    public abstract void onItemBound(T bean,int position);
    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
