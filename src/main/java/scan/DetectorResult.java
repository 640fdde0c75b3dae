/*
 * Immutable pairing of the bit matrix a detection ran on with the point groups found in it; the
 * points use that matrix's coordinates, which may be rotated.
 */
package scan;

import java.util.List;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

public final class DetectorResult {

  private final BitMatrix bits;
  private final List<ResultPoint[]> points;

  public DetectorResult(BitMatrix bits, List<ResultPoint[]> points) {
    this.bits = bits;
    this.points = points;
  }

  public BitMatrix getBits() {
    return bits;
  }

  public List<ResultPoint[]> getPoints() {
    return points;
  }

}
