/*
 * Finds regions in a binarized image by matching the widths of alternating black and white runs in
 * a row against a pattern, then tracing how far up and down that match extends. detectMatrix
 * drives findPatterns, which calls findCandidates repeatedly. findCandidates runs findEdgePoints
 * once for the row pattern and once for the column pattern, and findEdgePoints calls scanRun per
 * row, which scores each window with patternVariance. Each candidate is an eight-slot point array
 * filled through the index tables. If nothing is found, the image is rotated 180 degrees and
 * searched once more.
 */
package scan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

public final class PatternFinder {

  /**
   * Slot positions in the eight-point result that receive the row pass's and the column pass's
   * four edge points, in the order top-left, top-right, bottom-left, bottom-right.
   */
  private static final int[] rowIndexes = {};
  private static final int[] colIndexes = {};

  /**
   * Relative run widths that scanRun must match in a row for the row and column passes; the first
   * width is for set pixels, and the colours alternate from there.
   */
  private static final int[] rowPattern = {};
  private static final int[] colPattern = {};

  /**
   * Copies point i to slot indexes[i]; only as many points are copied as indexes has entries.
   */
  private static void copyPoints(ResultPoint[] foundPoints, ResultPoint[] points, int[] indexes) {
    for (int i = 0; i < indexes.length; i++) {
      foundPoints[indexes[i]] = points[i];
    }
  }

  /**
   * getBlackMatrix throws NotFoundException when no matrix can be produced. isCamera chooses
   * between stopping at the first candidate and chaining through several.
   */
  public static DetectorResult detectMatrix(BinaryBitmap bitmapSource, Map<DecodeHintType, ?> hints, boolean isCamera)
      throws NotFoundException {

    BitMatrix bits = bitmapSource.getBlackMatrix();
    List<ResultPoint[]> points = findPatterns(isCamera, bits);

    if (points.isEmpty()) {
      // retry on the image turned upside down
      bits = bits.clone();
      bits.rotate180();
      points = findPatterns(isCamera, bits);
    }
    
    // After a retry the result carries the rotated copy, so its points are in rotated coordinates.
    return new DetectorResult(bits, points);
  }

  /**
   * Collects candidates, each searched from a start row and column; in camera mode the next search
   * starts at the candidate's slot 2 point, or at slot 4 when slot 2 is empty. A miss right after
   * a hit restarts at column 0, five rows below the lowest slot 1 or slot 3 point found so far.
   * Two misses in a row end the search, and a miss before any hit ends it at once.
   */
  private static List<ResultPoint[]> findPatterns(boolean isCamera, BitMatrix bits) {
    List<ResultPoint[]> points = new ArrayList<>();
    boolean uplThrough = false;
    int y = 0;
    int x = 0;
    while (y < bits.getHeight()) {
      ResultPoint[] upl = findCandidates(bits, y, x);
      // Empty slots 0 and 3 are taken to mean no candidate at this start.
      if (upl[0] == null && upl[3] == null) {
        if (!uplThrough) {
          break;
        }
        // continue below the lowest pattern found so far
        uplThrough = false;
        for (ResultPoint[] found : points) {
          if (found[1] != null) {
            y = (int) Math.max(y, found[1].getY());
          }
          if (found[3] != null) {
            y = Math.max(y, (int) found[3].getY());
          }
        }
        y += 5;
        x = 0;
        continue;
      }
      uplThrough = true;
      points.add(upl);
      if (!isCamera) {
        break;
      }
      ResultPoint next;
      if (upl[2] != null) {
        x = (int) upl[2].getX();
        next = upl[2];
      } else {
        x = (int) upl[4].getX();
        next = upl[4];
      }
      y = (int) next.getY();
    }
    return points;
  }

  /**
   * Scans row fixedExtent from start toward end, counting alternating runs into maxCounts, which
   * is the caller's buffer and is overwritten. Once every counter is filled, each colour change
   * tests the window; a failing window drops its first two runs, moves start past them and keeps
   * counting. In 1/256 units, 204 caps any single run's error at 204/256 of a unit width, and 107
   * is the largest accepted average. Returns {first column, last column} of the first window that
   * passes, or null.
   */
  private static int[] scanRun(BitMatrix bits, int start, int fixedExtent, int end, boolean blackStart,
      int[] pattern, int[] maxCounts) {
    int i;
    int[] counts = maxCounts;
    i = 0;
    int[] patternCounts = counts;
    Arrays.fill(patternCounts, 0, patternCounts.length, 0);
    int itr, len;
    itr = start;
    len = pattern.length;
    // allow the start to drift left by up to three set pixels
    for (int d = 0; d < 3; ++d) {
      // The drift continues only while the pixel is set and the column is above 0, so start never
      // goes below 0.
      if (bits.get(itr, fixedExtent) && itr > 0) {
        itr--;
      } else {
        break;
      }
    }
    start = itr;
    int i1 = start;
    for (; i1 < end; i1++) {
      // The current run continues while the pixel's value differs from blackStart; any other pixel
      // ends the run and flips blackStart.
      if (bits.get(i1, fixedExtent) ^ blackStart) {
        counts[i]++;
      } else {
        if (i == len - 1) {
          if (patternVariance(counts, pattern, 204) < 107) {
            return new int[] { start, i1 };
          }
          // Sliding window, for example: when counts {3,1,2,1,3} fail, start moves 4 columns right
          // and counting resumes as {2,1,3,0,0} with i at the fourth counter, which the next lines
          // set to 1.
          start += counts[0] + counts[1];
          System.arraycopy(counts, 2, counts, 0, len - 2);
          counts[len - 2] = 0;
          counts[len - 1] = 0;
          i--;
        } else {
          i++;
        }
        counts[i] = 1;
        blackStart = !blackStart;
      }
    }
    // A window whose counters are all filled when the scan reaches end is tested once more; its
    // end is reported as end - 1, the last column read.
    if (i == len - 1) {
      if (patternVariance(counts, pattern, 204) < 107) {
        return new int[] { start, i1 - 1 };
      }
    }
    return null;
  }

  /**
   * Searches rows from y downward in steps of 5 until scanRun matches, then climbs back up one row
   * at a time to the topmost matching row. From the row below it walks down while each match stays
   * within 5 columns of the previous one at both ends. Returns the top-left, top-right,
   * bottom-left and bottom-right points, or four nulls when nothing matched or bottom is less than
   * 10 rows below the top.
   */
  private static ResultPoint[] findEdgePoints(BitMatrix bits, int fMax, int xMax, int y, int x,
      int[] basePattern) {
    ResultPoint[] edges = new ResultPoint[4];
    boolean foundIt = false;
    int[] measuredPattern = new int[basePattern.length];
    int[] startRun = null;
    int[] endRun;
    for (; y < fMax; y += 5) {
      startRun = scanRun(bits, x, y, xMax, false, basePattern, measuredPattern);
      if (startRun != null) {
        foundIt = true;
        break;
      }
    }
    if (foundIt) {
      // move up while the pattern is still found
      while (y > 0) {
        endRun = scanRun(bits, x, --y, xMax, false, basePattern, measuredPattern);
        if (endRun == null) {
          y++;
          break;
        }
        startRun = endRun;
      }
      edges[0] = new ResultPoint(startRun[0], y);
      edges[1] = new ResultPoint(startRun[1], y);
    }
    int bottom = y + 1;
    if (foundIt) {
      x = (int) edges[0].getX();
      int xr = (int) edges[1].getX();
      int stopCount = 0;
      // move down, tolerating a limited number of rows that miss the pattern
      for (; bottom < fMax; bottom++) {
        startRun = scanRun(bits, x, bottom, xMax, false, basePattern, measuredPattern);
        if (startRun != null && Math.abs(x - startRun[0]) < 5 && Math.abs(xr - startRun[1]) < 5) {
          stopCount = 0;
          x = startRun[0];
          xr = startRun[1];
        } else {
          if (stopCount > 25) {
            break;
          }
          stopCount++;
        }
      }
      // Backs off to the last row that matched. For example, with the last match at row 40 and
      // misses from row 41 on, the loop breaks at row 67 with stopCount 26, and 67 - 27 gives 40;
      // the same arithmetic applies when the loop stops at the image height.
      bottom -= stopCount + 1;
      edges[2] = new ResultPoint(x, bottom);
      edges[3] = new ResultPoint(xr, bottom);
    }
    if (bottom - y < 10) {
      for (int i = 0; i < 4; i++) {
        edges[i] = null;
      }
    }
    return edges;
  }

  /**
   * Runs the row pass from (x, y) and copies its four points into the slots named by rowIndexes;
   * if that fills slot 4, the column pass starts from that point instead. The column pass's points
   * go to the colIndexes slots, and slots neither table names stay null.
   */
  private static ResultPoint[] findCandidates(BitMatrix bits, int y, int x) {
    int fMax = bits.getHeight();
    int xMax = bits.getWidth();
    ResultPoint[] result = new ResultPoint[8];
    copyPoints(result, findEdgePoints(bits, fMax, xMax, y, x, rowPattern), rowIndexes);
    if (result[4] != null) {
      x = (int) result[4].getX();
      y = (int) result[4].getY();
    }
    copyPoints(result, findEdgePoints(bits, fMax, xMax, y, x, colPattern), colIndexes);
    return result;
  }

  // values are fixed-point with 8 fractional bits
  private static int patternVariance(int[] counters, int[] pattern, int maxIndividualVariance) {
    // Scales the expected widths to the measured total. For example, counters {3,3} against
    // pattern {1,2} give a total of 6, a unit width of (6<<8)/3 = 512 and a cap of 204*512>>8 =
    // 408; each run is off by 256 (768 against 512 and 1024), the total variance is 512, and 512/6
    // = 85, which scanRun accepts since it is under 107.
    int numCounters = counters.length;
    int total = 0;
    int patternLength = 0;
    for (int i = 0; i < numCounters; i++) {
      total += counters[i];
      patternLength += pattern[i];
    }
    // A window narrower than one pixel per pattern unit is rejected outright.
    if (total < patternLength) {
      return Integer.MAX_VALUE;
    }
    int unitBarWidth = (total << 8) / patternLength;
    maxIndividualVariance = (maxIndividualVariance * unitBarWidth) >> 8;

    int totalVariance = 0;
    for (int x = 0; x < numCounters; x++) {
      int counter = counters[x] << 8;
      int scaledPattern = pattern[x] * unitBarWidth;
      int variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
      // One run off by more than the cap rejects the whole window, whatever the average.
      if (variance > maxIndividualVariance) {
        return Integer.MAX_VALUE;
      }
      totalVariance += variance;
    }
    return totalVariance / total;
  }
}
