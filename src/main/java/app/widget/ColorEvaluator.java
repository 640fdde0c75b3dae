package app.widget;

import android.animation.TypeEvaluator;

/**
 * Animates between "#RRGGBB" strings, one channel at a time: red first, then green, then blue. The
 * fraction is spread over the summed distance of all three channels.
 */
public class ColorEvaluator implements TypeEvaluator {
	@Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
		String startHex = (String) startValue;
		String endHex = (String) endValue;
		// Characters 1 to 6 are read as hex pairs, so values must be exactly "#RRGGBB" with no
		// alpha.
		int startRed = Integer.parseInt(startHex.substring(1, 3), 16);
		int startGreen = Integer.parseInt(startHex.substring(3, 5), 16);
		int startBlue = Integer.parseInt(startHex.substring(5, 7), 16);
		int endRed = Integer.parseInt(endHex.substring(1, 3), 16);
		int endGreen = Integer.parseInt(endHex.substring(3, 5), 16);
		int endBlue = Integer.parseInt(endHex.substring(5, 7), 16);
		// Every channel is worked out again from the fraction on each call, so green moves only
		// after red has reached its end.
		if (mLastRed == -1) mLastRed = startRed;
		if (mLastGreen == -1) mLastGreen = startGreen;
		if (mLastBlue == -1) mLastBlue = startBlue;
		int startGreenRed = Math.abs(startRed - endRed);
		int startBlueGreen = Math.abs(startGreen - endGreen);
		int startBlueRed = Math.abs(startBlue - endBlue);
		int greenRedBlue = startGreenRed + startBlueGreen + startBlueRed;

		// A channel moves only once the channels before it are done. E.g. #000000 to #0A0A0A
		// (total 30): fraction 0.3 gives #0a0000, then 0.6 gives #0a0800.
		mLastRed = interpolate(startRed, endRed, greenRedBlue, 0, fraction);
		mLastGreen = startGreen;
		mLastBlue = startBlue;
		if (mLastRed == endRed) {
			mLastGreen = interpolate(startGreen, endGreen, greenRedBlue, startGreenRed, fraction);
			if (mLastGreen == endGreen) {
				mLastBlue = interpolate(startBlue, endBlue, greenRedBlue, startGreenRed + startBlueGreen, fraction);
			}
		}

		return "#" + toHex(mLastRed) + toHex(mLastGreen) + toHex(mLastBlue);
	}

	/**
	 * offsetRed is the distance already used up by earlier channels. The result is clamped so it
	 * never passes end.
	 */
	private int interpolate(int start, int end, int perGreen, int offsetRed, float fraction) {
		int value;
		if (start > end) {
			value = (int) (start - (fraction * perGreen - offsetRed));
			if (value < end) value = end;
		} else {
			value = (int) (start + (fraction * perGreen - offsetRed));
			if (value > end) value = end;
		}
		return value;
	}

	private String toHex(int i) {
		String result = Integer.toHexString(i);
		// Pads to two digits, e.g. 10 becomes "0a".
		if (result.length() == 1) result = "0" + result;
		return result;
	}

	private int mLastRed = -1;
	private int mLastGreen = -1;
	private int mLastBlue = -1;
}
