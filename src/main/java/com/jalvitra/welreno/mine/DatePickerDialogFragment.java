/*
 * Dialog fragment that wraps a DatePicker. The caller seeds the start date with setCalendar and
 * registers a listener with setDateChangedListener before the view is created. Confirm sends the
 * picker's current date to that listener and then dismisses the dialog, while cancel only
 * dismisses it. Months are 0-based, as in Calendar and DatePicker.
 */
package com.jalvitra.welreno.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.jalvitra.welreno.R;
import com.welreno.ydlcommon.BaseDialogFragment;

import java.util.Calendar;

public class DatePickerDialogFragment extends BaseDialogFragment implements DatePicker.OnDateChangedListener{
    DatePicker dp_birthday;
    /**
     * Defaults to the current date, so the picker opens on today when setCalendar is never called.
     */
    Calendar calendar  = Calendar.getInstance();
    DatePicker.OnDateChangedListener dateChangedListener;
    int year;
    int month;
    int day;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_date_picker, container, false);
        dp_birthday = (DatePicker) view.findViewById(R.id.dp_birthday);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_sure).setOnClickListener(v -> {
            if (dateChangedListener != null){
                // Reads the date straight from the picker rather than from the year/month/day
                // fields, and the listener is called only on confirm.
                dateChangedListener.onDateChanged(dp_birthday,dp_birthday.getYear(),dp_birthday.getMonth(),dp_birthday.getDayOfMonth());
            }
            dismiss();
        });
        init();
        return view;
    }

    /**
     * Must be called before onCreateView, because init reads the calendar only there. For example,
     * setCalendar(1990, 0, 15) opens the picker on 15 January 1990.
     */
    public void setCalendar(int year,int month,int day){
        this.year =year;
        this.month = month;
        this.day =day;
        calendar.set(year,month,day);
    }

    public void setDateChangedListener(DatePicker.OnDateChangedListener onDateChangedListener){
        this.dateChangedListener = onDateChangedListener;
    }

    void init(){
        // Registers this fragment as the picker's own listener, so the fields follow each scroll
        // while the external listener sees only the confirmed date.
        dp_birthday.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),this);
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.month = monthOfYear;
        this.day = dayOfMonth;
    }
}
