package ui.view;

/**
 * Title:索引变化监听器接口
 */
public interface IndexChangeListener {
    /**
     * 索引发生变化时回调
     * @param oldIndex 旧的索引值
     * @param newIndex 新的索引值
     */
    void onIndexChanged(int oldIndex, int newIndex);
}
