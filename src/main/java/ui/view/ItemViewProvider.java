package ui.view;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Title:条目视图提供器接口
 * 继承TextProvider，增加获取条目视图的方法
 */
public interface ItemViewProvider extends TextProvider {
    /**
     * 通过index获取该条目的视图
     * @param position 条目对应的索引
     * @return 条目视图
     */
    View getItemView(int position);

    /**
     * 将视图绑定到条目
     * @param itemView 条目视图
     * @param position 条目对应的索引
     * @param footerView 底部区域的视图
     */
    default void bindItemView(@NonNull View itemView, int position, View footerView) {
    }

    /**
     * 获取底部视图
     * @param index 条目对应的索引
     * @return 底部视图
     */
    View getFooterView(int index);
}
