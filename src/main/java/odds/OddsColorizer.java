package odds;

import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Marks odds that moved since the last bind of the same match and odds type: computeColors compares
 * the three new values with the ones saved by saveOdds (and its other names), giving red for a rise,
 * green for a fall and 0 for no change; applyColor tints the text's background with that colour and
 * reset (and its other names) clears it.
 */
public class OddsColorizer {
    private static final int RISE = 0xFFFF4343;
    private static final int FALL = 0xFF16A854;

    private final Map<String, String[]> last = new HashMap<>();

    private static String key(int matchId, int type) {
        return matchId + "_" + type;
    }

    public int[] computeColors(int matchId, int type, String first, String second, String third) {
        String[] now = {first, second, third};
        String[] before = last.get(key(matchId, type));
        int[] colors = new int[3];
        for (int i = 0; before != null && i < 3; i++) {
            colors[i] = compare(before[i], now[i]);
        }
        return colors;
    }

    private static int compare(String before, String now) {
        try {
            int c = Double.compare(Double.parseDouble(now), Double.parseDouble(before));
            return c > 0 ? RISE : c < 0 ? FALL : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void saveOdds(int matchId, int type, String first, String second, String third) {
        last.put(key(matchId, type), new String[]{first, second, third});
    }

    public void recordOdds(int matchId, int type, String first, String second, String third) {
        saveOdds(matchId, type, first, second, third);
    }

    public void refresh(int matchId, int type, String first, String second, String third) {
        saveOdds(matchId, type, first, second, third);
    }

    public void trackOdds(int matchId, int type, String first, String second, String third) {
        saveOdds(matchId, type, first, second, third);
    }

    public void sendOddsEvent(int matchId, int type, String first, String second, String third) {
        saveOdds(matchId, type, first, second, third);
    }

    public void applyColor(TextView view, int color) {
        if (view == null) {
            return;
        }
        if (color == 0) {
            reset(view);
        } else {
            view.setBackgroundColor(color & 0x33FFFFFF);
        }
    }

    public void setColor(TextView view, int color) {
        applyColor(view, color);
    }

    public void reset(TextView view) {
        if (view != null) {
            view.setBackground(null);
        }
    }

    public void resetColor(TextView view) {
        reset(view);
    }

    public void clearFlicker(TextView view) {
        reset(view);
    }

    public void stopAnimation(TextView view) {
        reset(view);
    }
}
