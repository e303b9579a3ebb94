package com.lannevo.weeks.challenge;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.lannevo.weeks.challenge.Adapter.CustomSpinnerAdapter;
import com.lannevo.weeks.challenge.listener.DatePickerDialogListener;
import com.lannevo.weeks.challenge.listener.RecyclerItemClick;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Static helpers the screens share: money and date text, today's midnight, the date picker and
 * the custom spinner.
 */
public class AppConstants {

    /**
     * The currency symbol goes before the amount, e.g. "$" and "520.00" give "$520.00".
     */
    public static String getSymbolicPrice(String currency, String price) {
        return currency + price;
    }

    public static String getFormattedDate(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * Today at 00:00:00.000 local time. Week dates are stored in this form, so they can be
     * compared with it exactly.
     */
    public static long getCurrentMidNightInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Opens on shownDate; minDate holds the picker only when useMinDate is set. The listener gets
     * the picked day at 00:00:00.000 local time.
     */
    public static void showDatePickerDialog(Context context, long shownDate, long minDate, boolean useMinDate, final DatePickerDialogListener listener) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(shownDate);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                listener.onDateChanged(picked.getTimeInMillis());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (useMinDate) {
            dialog.getDatePicker().setMinDate(minDate);
        }
        dialog.show();
    }

    /**
     * The row whose value equals selectedValue starts selected and shown. Each selection, the
     * first one at layout included, marks only that row selected and is passed to the listener.
     */
    public static void showCustomSpinner(Context context, Spinner spinner, final ArrayList<DataRowModel> list, String selectedValue, final RecyclerItemClick listener) {
        spinner.setAdapter(new CustomSpinnerAdapter(context, list));
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue().equals(selectedValue)) {
                list.get(i).setSelected(true);
                spinner.setSelection(i);
            }
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(i == position);
                }
                listener.onClick(position, (int) id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public static int getSelectedPosition(ArrayList<DataRowModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }
}
