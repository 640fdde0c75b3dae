/*
 * Resolves colour, colour-list and drawable resource ids through ContextCompat, and styles
 * TextViews. Every lookup goes through ctx, so a null context falls back to the initial
 * application. The many same-shaped variants each forward, with no extra work, to one of getColor,
 * getColorStateList, getDrawable or setSkinTextColor. Nothing is cached, so each result reflects
 * the resources at call time.
 */
package skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Colours, colour lists and drawables of the current skin, read from resources (a context's when
 * given, else the app's), and the text style + colour pair that skinned TextViews get.
 */
public final class ColorUtils {
    private static final ColorUtils INSTANCE = new ColorUtils();

    private ColorUtils() {
    }

    public static ColorUtils getInstance() {
        return INSTANCE;
    }

    /** The resources are read on each call, so there is nothing to load ahead. */
    public static void init() {
    }

    /**
     * A non-null context is used as given, so an activity's theme and configuration apply; null
     * picks the initial application instead.
     */
    private static Context ctx(Context context) {
        return context != null ? context : android.app.AppGlobals.getInitialApplication();
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(ctx(context), colorRes);
    }

    public static int getColor(int colorRes) {
        return getColor(null, colorRes);
    }

    /**
     * Returns the resolved colour value, not an id, exactly as getColor(colorRes) does.
     */
    public static int getColorRes(int colorRes) {
        return getColor(null, colorRes);
    }

    public static int getAppColor(int colorRes) {
        return getColor(null, colorRes);
    }

    public static int getSkinColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static int getColorFromContext(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(ctx(context), colorRes);
    }

    public static ColorStateList createColorStateList(Context context, int colorRes) {
        return getColorStateList(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(ctx(context), drawableRes);
    }

    public static Drawable getTintedDrawable(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }

    public Drawable getDrawable(int drawableRes) {
        return getDrawable(null, drawableRes);
    }

    public Drawable getPlaceholder(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }

    /** Light unless the app runs in night mode. */
    public boolean isLightMode() {
        // Passing null reads the application's configuration, never an activity's.
        Context c = ctx(null);
        // The mask keeps only the night bits: uiMode 0x21 (normal type, night yes) & 0x30 gives
        // 0x20, so this returns false; night undefined, or no application, counts as light.
        return c == null || (c.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
    }

    /** Gives the TextView the text style, then the skin's text colour. */
    public static void setSkinTextColor(TextView view, int styleRes, int colorRes) {
        // The style goes first because a text appearance can carry its own text colour; setting
        // the colour list afterwards lets the skin colour win. The view must not be null.
        view.setTextAppearance(styleRes);
        view.setTextColor(getColorStateList(view.getContext(), colorRes));
    }

    /**
     * This and the six methods below share one signature and simply delegate, so changing
     * setSkinTextColor changes all seven.
     */
    public static void setTextSkin(TextView view, int styleRes, int colorRes) {
        setSkinTextColor(view, styleRes, colorRes);
    }

    public static void applyTextSkin(TextView view, int styleRes, int colorRes) {
        setSkinTextColor(view, styleRes, colorRes);
    }

    public static void applySkinTextColor(TextView view, int styleRes, int colorRes) {
        setSkinTextColor(view, styleRes, colorRes);
    }

    public static void applySkinText(TextView view, int styleRes, int colorRes) {
        setSkinTextColor(view, styleRes, colorRes);
    }

    public static void applyTextStyle(TextView view, int styleRes, int colorRes) {
        setSkinTextColor(view, styleRes, colorRes);
    }

    public static void setTextAppearance(TextView view, int styleRes, int colorRes) {
        setSkinTextColor(view, styleRes, colorRes);
    }

    public static void setTextColor(TextView view, int styleRes, int colorRes) {
        setSkinTextColor(view, styleRes, colorRes);
    }
}
