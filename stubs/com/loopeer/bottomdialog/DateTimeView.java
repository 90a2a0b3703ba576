// Stand-in for the maker's bottom-dialog library (com.loopeer.bottomdialog), which can't be had:
// the date picker of DateTimeDialog, written from its caller. It wraps Android's DatePicker.
package com.loopeer.bottomdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;

/**
 * Picks a day; the time of day of the date it was given is kept. A min or max date of 0 means no
 * limit.
 */
public class DateTimeView extends FrameLayout implements DatePicker.OnDateChangedListener {

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(Calendar calendar);
    }

    private final DatePicker datePicker;
    private final Calendar current = Calendar.getInstance();
    private OnDateTimeChangedListener listener;

    public DateTimeView(Context context) {
        this(context, null);
    }

    public DateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        datePicker = new DatePicker(context);
        addView(datePicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setCurrentDate(current);
    }

    public void setCurrentDate(Calendar calendar) {
        current.setTimeInMillis(calendar.getTimeInMillis());
        datePicker.init(current.get(Calendar.YEAR), current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH), this);
    }

    public Calendar getCurrentDate() {
        Calendar calendar = (Calendar) current.clone();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar;
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        this.listener = listener;
    }

    public void setMinDate(long minDate) {
        if (minDate != 0) datePicker.setMinDate(minDate);
    }

    public void setMaxDate(long maxDate) {
        if (maxDate != 0) datePicker.setMaxDate(maxDate);
    }

    /** This stand-in picks a date in every mode. */
    public void setDateTimeMode(int mode) {
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (listener != null) listener.onDateTimeChanged(getCurrentDate());
    }
}
