/*
 * Mutable holder of settings for a wheel picker dialog built on the pickerview library. Every
 * field is public with a default, and callers set what they need directly. Only the constructor
 * runs code, choosing the layout resource. References such as the context, listeners and decor
 * view start null until assigned.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import app.wheel.c_2;

public class PickerConfig {

    public boolean outsideCancelable = false, cancelable = false;
    public c_2 pickerType;
    public boolean dividerVisible = false;
    public boolean gravityCenter = false;
    public Context appContext;
    public boolean[] checkedFields = new boolean[]{true, true, true, false, false, false};
    public boolean lunar = false;
    public boolean cyclic = false;
    public boolean centerLabel = false;
    public int gravity = Gravity.CENTER;
    /**
     * The date bounds default to 0 until a caller sets them.
     */
    public int startYear, endYear;
    public int startMonth, endMonth;
    public int startDay, endDay;
    /**
     * Color defaults are packed ARGB ints; the leading 0xFF makes each one fully opaque.
     */
    public int textColorOut = 0xFF057DFF;
    public int textColorCenter = 0xFF057DFF;
    public int dividerColor = 0xFF000000;
    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorDivider = 0xFFF5F5F5;
    public int titleGravity = Gravity.CENTER;
    public String titleText, submitText, cancelButtonText, confirmText;
    public String labelText;
    public int itemTextSize = 18;
    public int centerTextSize = 18;
    public int backgroundColor = 0xFFA8A8A8;
    public int lineSpacingColor = 0xFF2A2A2A;
    public int dividerLineColor = 0xFFD5D5D5;
    public int titleColor = 0xFFFFFFFF;

    public float lineSpacingMultiplier = 1.6F;
    public boolean lineVisible = true;
    public boolean isCenterLabel = false;
    public Typeface typeface = Typeface.MONOSPACE;
    /**
     * Set only by the constructor, to a layout resource from the pickerview library.
     */
    public int layoutId;
    public ViewGroup decorView;
    public WheelView.DividerType wheelViewStyle = WheelView.DividerType.FILL;
    public int itemsVisible = 9;
    public boolean isDialog = false;
    public CustomListener customLayout;
    public String titleString;
    public OnTimeSelectListener timeListener;
    public View.OnClickListener confirmListener;

    /**
     * The int argument only picks layoutId; the pickerType field is not assigned here and stays
     * null.
     */
    public PickerConfig(int pickerType) {
        // 类型 1 用选项布局，其他用时间布局
        this.layoutId = pickerType == 1 ?
                com.bigkoo.pickerview.R.layout.pickerview_options : com.bigkoo.pickerview.R.layout.pickerview_time;
    }
}
