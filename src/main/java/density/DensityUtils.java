package density;

/**
 * The name some callers use for DensityUtil; the conversions are DensityUtil's.
 */
public class DensityUtils extends DensityUtil {
}
