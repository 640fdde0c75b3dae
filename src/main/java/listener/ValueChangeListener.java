package listener;

import androidx.annotation.Nullable;

/**
 * Reports all three columns together; any value may be null, while every index is always passed.
 */
public interface ValueChangeListener<T> {


    /**
     * 三列选中的值变化时触发
     *
     * @param leftIndex   左边选中的选项
     * @param leftValue   左边
     * @param centerIndex 中间
     * @param centerValue 中间
     * @param rightIndex  右边
     * @param rightValue  右边
     */
    void onValuesChanged(int leftIndex, @Nullable T leftValue,
                         int centerIndex, @Nullable T centerValue,
                         int rightIndex, @Nullable T rightValue);



}
