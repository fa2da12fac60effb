/*
 * Shows two platform dialogs, a birthday date picker and a single-choice list, and reports the
 * choice only through a listener once the user picks.
 */
package com.sylelio.doukou.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 选择器：生日（日期）和单项选择
 */
public class PickCityUtil {

    public interface OnDateSelectListener {
        void onDateSelect(Date date);
    }

    public interface OnSingleSelectListener {
        void onSelect(int index, String selected);
    }

    //current为"yyyy-MM-dd"，为空或无法解析时从今天开始
    public static void showBirthdayTimePickView(Context context, String current, OnDateSelectListener listener) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(current)) {
            try {
                // A string that does not parse leaves the calendar at the current moment.
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(current));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // clear() drops the time of day, so the reported Date is local midnight of the picked
            // day. Months are 0-based in both DatePicker and Calendar, so the month passes through
            // unchanged.
            picked.clear();
            picked.set(year, month, dayOfMonth);
            listener.onDateSelect(picked.getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Future dates cannot be selected.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    public static void showSinglePickView(Context context, List<String> items, int defaultIndex, OnSingleSelectListener listener) {
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(items.toArray(new String[0]), defaultIndex, (dialog, which) -> {
                    // The dialog closes before the listener runs. which serves both as the
                    // reported index and to read the chosen text from items.
                    dialog.dismiss();
                    listener.onSelect(which, items.get(which));
                })
                .show();
    }
}
