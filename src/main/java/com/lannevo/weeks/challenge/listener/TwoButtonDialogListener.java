/*
 * Callback with two outcomes: onOk carrying a boolean flag, or onCancel carrying nothing.
 */
package com.lannevo.weeks.challenge.listener;

public interface TwoButtonDialogListener {
    void onOk(boolean positive);
    void onCancel();
}
