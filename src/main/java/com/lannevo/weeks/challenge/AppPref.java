/*
 * Provides static getters and setters over one private SharedPreferences file named by MyPref.
 * Each method opens the file through the application context, so any Context can be passed. Every
 * setter writes with commit, which stores the value to disk before returning. setFirstLaunch and
 * setDAILY also call Console to schedule the 24-hour and three-hour reminders, so they do more
 * than store a value. Defaults differ per key and are noted at each getter.
 */
package com.lannevo.weeks.challenge;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class AppPref {
    /**
     * Key strings inside the preference file; renaming one leaves values stored under the old key
     * unread.
     */
    static final String IS_NOTIFICATION_START_DATE = "IS_NOTIFICATION_START_DATE";
    static final String IS_PROGRESS_WEEK = "IS_PROGRESS_WEEK";
    /**
     * Name of the single preferences file that every method here shares.
     */
    static final String MyPref = "userPref";
    static final String NOTIFICATION_TIME = "NOTIFICATION_TIME";
    static final String IS_TERMS_ACCEPT = "IS_TERMS_ACCEPT";
    static final String IS_FIRST_LUNCH = "IS_FIRST_LUNCH";
    static final String Count = "Count";
    static final String storeDate = "Store_Date";
    static final String IS_DAILY = "IS_DAILY";

    /**
     * Returns false until setIsTermsAccept(context, true) has been stored.
     */
    public static boolean IsTermsAccept(Context context)
    {
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return sharedpreferences.getBoolean(IS_TERMS_ACCEPT,false);
    }

    /**
     * commit blocks until the write is done, and its boolean result is ignored.
     */
    public static void setIsTermsAccept(Context context,boolean flag)
    {
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(IS_TERMS_ACCEPT, flag);
        editor.commit();
    }
    /**
     * Reads whatever string setStoreDate stored; no format is enforced, so readers must parse what
     * the writer supplied.
     */
    public static String getdate(Context context){
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return sharedpreferences.getString(storeDate,"");
    }
    public static void setStoreDate(Context context,String date){
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(storeDate, date);
        editor.commit();
    }
    /**
     * Defaults to 0 when setCount has never run.
     */
    public static int getCount(Context context){
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return sharedpreferences.getInt(Count,0);
    }
    public static void setCount(Context context,int count){
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(Count, count);
        editor.commit();
    }

    /**
     * Defaults to false, so a fresh install reads false until setFirstLaunch stores true.
     */
    public static boolean isFirstLaunch(Context context)
    {
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return sharedpreferences.getBoolean(IS_FIRST_LUNCH,false);
    }

    /**
     * Runs both Console reminder schedulers on every call, whatever flag is passed.
     */
    public static void setFirstLaunch(Context context,boolean flag)
    {
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(IS_FIRST_LUNCH, flag);
        editor.commit();
        Console.remind24(context);
        Console.remind3hour(context);
    }

    /**
     * Defaults to true, so daily reminders count as on until setDAILY(context, false) is stored.
     */
    public static boolean isDAILY(Context context)
    {
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return sharedpreferences.getBoolean(IS_DAILY,true);
    }

    /**
     * Reminders are scheduled only when flag is true; false only stores the value.
     */
    public static void setDAILY(Context context,boolean flag)
    {
        Log.d("isDaily","setDaily"+flag);
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(IS_DAILY, flag);
        editor.commit();
        if(flag){
            Console.remind24(context);
            Console.remind3hour(context);
        }
    }

    /**
     * Stored as free text in the shape of the "08 PM" default, so any parser must expect that
     * shape.
     */
    public static String getNotificationTime(Context context)
    {
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return sharedpreferences.getString(NOTIFICATION_TIME, "08 PM");// 8 is Deafult.
    }
    public static void setNotificationTime(Context context,String time)
    {
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(NOTIFICATION_TIME, time);
        editor.commit();
    }

    /**
     * Stores the progress-week switch; isProgressWeek reads it with a default of true.
     */
    public static void setProgressWeek(Context context,boolean flag) {
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(IS_PROGRESS_WEEK, flag);
        editor.commit();

    }

    public static boolean isProgressWeek(Context context) {
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return sharedpreferences.getBoolean(IS_PROGRESS_WEEK,true);
    }

    /**
     * The matching reader, isNotificationStartDate, defaults to false.
     */
    public static void setNotificationStartDate(Context context,boolean flag) {
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(IS_NOTIFICATION_START_DATE, flag);
        editor.commit();

    }

    public static boolean isNotificationStartDate(Context context) {
        SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return sharedpreferences.getBoolean(IS_NOTIFICATION_START_DATE,false);
    }
}
