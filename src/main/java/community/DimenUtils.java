/*
 * Converts dp values to pixels by passing them to DensityUtils.
 */
package community;

import com.fenlelia.vip.baselib.utils.DensityUtils;

/**
 * 尺寸转换
 */
public class DimenUtils {

    public static float dpToPx(float dp) {
        return DensityUtils.dpToPx(dp);
    }
}
