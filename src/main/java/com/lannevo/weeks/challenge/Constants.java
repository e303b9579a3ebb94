/*
 * Shared constants: notification and click type codes, activity request codes, and date and time
 * formatters. The formatters are built once from the pattern strings, using the default locale at
 * class load.
 */
package com.lannevo.weeks.challenge;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class Constants {

    public static final int NOTIFICATION_TYPE_POPUP = 0x01;
    public static final int NOTIFICATION_TYPE_NOTIFICATION = 0x02;
    public static final String TIME_FORMAT_AM = "AM";
    public static final String TIME_FORMAT_PM = "PM";
    public static final String TIME_FORMAT_pm = "pm";
    public static final String TIME_FORMAT_am = "am";
    public static final int CLICK_TYPE_ROW = 0x01;
    public static final int CLICK_TYPE_BTN = 0x02;
    /**
     * Request codes for activities started for a result; they must differ so that returned results
     * can be told apart.
     */
    public static final int GOALACTIVITY_REQUEST_CODE =2;
    public static final int HOMEACTIVITY_REQUEST_CODE =3;
    /**
     * HH is the 24-hour clock but the pattern still ends with the "a" marker, whereas
     * showTimePattern uses the 12-hour hh.
     */
    private static String showTimePatternSeconds = "HH:mm:ss.SSS a";
    private static String showTimePattern = "hh:mm a";
    private static String showDatePattern = "dd/MM/yyyy";

    /**
     * SimpleDateFormat keeps mutable state, so these shared static instances must not be used from
     * several threads at once.
     */
    public static final DateFormat DATE_FORMAT_TIME = new SimpleDateFormat(showTimePattern);
    public static final DateFormat DATE_FORMAT_DATE = new SimpleDateFormat(showDatePattern);
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT_TIME = new SimpleDateFormat
            (showTimePattern);
    /**
     * Joins the date, abbreviated weekday and time with milliseconds into the shape dd/MM/yyyy,EEE
     * - HH:mm:ss.SSS a.
     */
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT_DATE_TIME = new SimpleDateFormat
            (showDatePattern+",EEE - "+
            showTimePatternSeconds);
    /**
     * "LLL" is the stand-alone abbreviated month name, followed by the two-digit day.
     */
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT_MONTH_DATE = new
            SimpleDateFormat("LLL dd");



}
