package listener;

import androidx.annotation.Nullable;

import com.fenlelia.vip.common.widget.picker.base.BaseDatePickerView;

import java.util.Date;

/**
 * Called with the picked date; the Date argument may be null, the int fields always arrive.
 */
public interface OnDatePickedListener {

    /**
     * on date picked.
     *
     * @param picker picker
     * @param year   year
     * @param month  month
     * @param day    day
     * @param date   date
     */
    void onDatePicked(BaseDatePickerView picker, int year, int month, int day, @Nullable Date date);


}
