package ui.view;

/**
 * Title:文本提供器接口
 */
public interface TextProvider {
    /**
     * 通过index获取该条目的文本
     * @param position 条目对应的索引
     * @return 条目显示的文本
     */
    String getLabel(int position);
}
