package com.lannevo.weeks.challenge;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lannevo.weeks.challenge.Database.DatabaseHelper;
import com.lannevo.weeks.challenge.receiver.AlarmReceiver;

import java.util.Calendar;

/**
 * Reminder alarms. Each goal's alarm uses the goal id as its request code; the first-launch
 * reminders use negative codes, which no goal id takes.
 */
public class Console {
    static final int REMIND_3_HOUR_CODE = -3;
    static final int REMIND_24_CODE = -24;

    /**
     * Repeats at the stored notification time: weekly on the goal's start weekday from its start
     * date when AppPref.isNotificationStartDate is set, else daily. The first trigger is the next
     * such time after now; setting it again replaces the goal's earlier alarm.
     */
    public static void setreciveralarm(Context context, int goalId) {
        DatabaseHelper db = new DatabaseHelper(context);
        String time = AppPref.getNotificationTime(context);
        int hour = Integer.parseInt(time.substring(0, 2)) % 12;
        if (time.endsWith(Constants.TIME_FORMAT_PM)) {
            hour += 12;
        }
        Calendar trigger = Calendar.getInstance();
        int field = Calendar.DAY_OF_YEAR;
        if (AppPref.isNotificationStartDate(context)) {
            trigger.setTimeInMillis(db.getStartDate(goalId));
            field = Calendar.WEEK_OF_YEAR;
        }
        trigger.set(Calendar.HOUR_OF_DAY, hour);
        trigger.set(Calendar.MINUTE, 0);
        trigger.set(Calendar.SECOND, 0);
        trigger.set(Calendar.MILLISECOND, 0);
        while (trigger.getTimeInMillis() <= System.currentTimeMillis()) {
            trigger.add(field, 1);
        }
        long interval = field == Calendar.WEEK_OF_YEAR ? AlarmManager.INTERVAL_DAY * 7 : AlarmManager.INTERVAL_DAY;
        getAlarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, trigger.getTimeInMillis(), interval, getPendingIntent(context, goalId, db.getGoalName(goalId)));
    }

    public static void cancelAlarm(Context context, int goalId) {
        PendingIntent pendingIntent = getPendingIntent(context, goalId, null);
        getAlarmManager(context).cancel(pendingIntent);
        pendingIntent.cancel();
    }

    public static void remind3hour(Context context) {
        setReminder(context, REMIND_3_HOUR_CODE, 3);
    }

    public static void remind24(Context context) {
        setReminder(context, REMIND_24_CODE, 24);
    }

    private static void setReminder(Context context, int requestCode, int hours) {
        long triggerAt = System.currentTimeMillis() + hours * AlarmManager.INTERVAL_HOUR;
        getAlarmManager(context).set(AlarmManager.RTC_WAKEUP, triggerAt, getPendingIntent(context, requestCode, context.getString(R.string.app_name)));
    }

    private static PendingIntent getPendingIntent(Context context, int requestCode, String title) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("alarmRequestCode", requestCode);
        intent.putExtra("alarmRequestGoalName", title);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
