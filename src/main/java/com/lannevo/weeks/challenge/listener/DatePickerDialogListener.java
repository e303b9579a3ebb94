/*
 * Callback interface through which a picked date is delivered as a long value.
 */
package com.lannevo.weeks.challenge.listener;

public interface DatePickerDialogListener {
    void onDateChanged(long date);
}
