package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for the Android-PickerView library: a date picker (a framework DatePicker) in a dialog.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable, OnTimeSelectListener listener) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.listener = listener;
        datePicker = new DatePicker(context);
        root.addView(datePicker);
    }

    /** Delivers the chosen day (at midnight) to onTimeSelect. */
    @Override
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        listener.onTimeSelect(calendar.getTime(), null);
    }
}
