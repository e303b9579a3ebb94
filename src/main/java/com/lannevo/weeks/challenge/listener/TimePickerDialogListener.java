/*
 * Callback interface through which a picked time is delivered as a long value.
 */
package com.lannevo.weeks.challenge.listener;

public interface TimePickerDialogListener {
    void onTimeChanged(long time);
}
