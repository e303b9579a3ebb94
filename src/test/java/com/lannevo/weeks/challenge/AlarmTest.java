/*
 * Exercises the goal reminder alarms and the notifications they raise, using Robolectric's shadow
 * alarm manager to read what Console and the broadcast receivers schedule. Each test saves goals
 * through TestSupport and sets the reminder preferences in AppPref. It then inspects trigger times
 * and repeat intervals, or fires an alarm and reads the notification it posts. Alarms are matched
 * to goals by the "alarmRequestCode" extra, which equals the goal id. Tests that count alarms
 * clear the schedule first, so counts start from zero.
 */
package com.lannevo.weeks.challenge;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lannevo.weeks.challenge.Activity.HomeActivity;
import com.lannevo.weeks.challenge.Database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Console's reminder alarms and the receivers: jobs 14 to 16.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * One day and one hour in milliseconds; the hour is slack for a daylight saving shift inside a
     * trigger window.
     */
    private static final long DAY = AlarmManager.INTERVAL_DAY;
    private static final long HOUR = AlarmManager.INTERVAL_HOUR;
    private Context ctx;
    private DatabaseHelper db;
    /**
     * Shadow of the application's alarm manager; it records every set and cancel, so tests can
     * list, peek at and fire alarms.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        db = new DatabaseHelper(ctx);
        alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Cancels each recorded alarm through the real manager so the shadow drops it; rounds and
     * broadcast tests call this first so their counts include only alarms set afterwards.
     */
    private void clearAlarms() {
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm old : alarms.getScheduledAlarms()) am.cancel(old.operation);
    }

    private Calendar at(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    /**
     * Fires the alarm's broadcast, then idles the main looper so the receiver runs and posts its
     * notification. The notification is looked up by id, which callers pass as the goal id or the
     * alarm's request code, and a missing one fails the test.
     */
    private Notification fire(ScheduledAlarm alarm, int code) {
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(code);
        assertNotNull("no notification " + code, n);
        return n;
    }

    /**
     * String.valueOf turns a missing title into "null", so the equality checks fail instead of
     * throwing.
     */
    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void dailyAlarmRepeatsAtTheChosenHour() {
        int id = TestSupport.saveGoal("Car", -10);
        // false picks the daily repeat; the weekly test passes true.
        AppPref.setNotificationStartDate(ctx, false);
        AppPref.setNotificationTime(ctx, "08 AM");
        long now = System.currentTimeMillis();
        Console.setreciveralarm(ctx, id);
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar t = at(alarm.triggerAtTime);
        assertEquals(8, t.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, t.get(Calendar.MINUTE));
        // The next 8 AM is later than now and at most a day away, plus an hour for a clock change.
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + DAY + HOUR); // + DST shift
        assertEquals(DAY, alarm.interval);

        // Rescheduling the same goal at 9 PM must replace its alarm, not add a second one.
        AppPref.setNotificationTime(ctx, "09 PM");
        Console.setreciveralarm(ctx, id);
        List<ScheduledAlarm> forGoal = TestSupport.alarmsFor(id);
        assertEquals(1, forGoal.size());
        assertEquals(21, at(forGoal.get(0).triggerAtTime).get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void weeklyAlarmFallsOnTheGoalStartWeekday() {
        int id = TestSupport.saveGoal("Car", -10);
        AppPref.setNotificationStartDate(ctx, true);
        AppPref.setNotificationTime(ctx, "08 AM");
        long now = System.currentTimeMillis();
        // Called twice to show that a repeat call still leaves a single alarm for the goal.
        Console.setreciveralarm(ctx, id);
        Console.setreciveralarm(ctx, id);
        List<ScheduledAlarm> forGoal = TestSupport.alarmsFor(id);
        assertEquals(1, forGoal.size());
        ScheduledAlarm alarm = forGoal.get(0);
        Calendar t = at(alarm.triggerAtTime);
        // The goal started 10 days ago, so the reminder repeats on that start date's weekday and
        // first fires within the next 7 days.
        assertEquals(at(db.getStartDate(id)).get(Calendar.DAY_OF_WEEK), t.get(Calendar.DAY_OF_WEEK));
        assertEquals(8, t.get(Calendar.HOUR_OF_DAY));
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + 7 * DAY + HOUR);
        assertEquals(7 * DAY, alarm.interval);
    }

    @Test
    public void firedGoalAlarmNotifiesWithGoalNameAndOpensHome() {
        int id = TestSupport.saveGoal("Holiday", -3);
        Console.setreciveralarm(ctx, id);
        // The goal id doubles as the notification id.
        Notification n = fire(TestSupport.alarmsFor(id).get(0), id);
        assertEquals("Holiday", title(n));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());

        // A second goal's alarm fires afterwards, yet the first notification's intent must still
        // carry taskid equal to the first goal, so the two goals' pending intents don't share
        // extras.
        int other = TestSupport.saveGoal("Car", -3);
        Console.setreciveralarm(ctx, other);
        fire(TestSupport.alarmsFor(other).get(0), other);
        assertEquals(id, shadowOf(n.contentIntent).getSavedIntent().getIntExtra("taskid", 0));
    }

    @Test
    public void bootAndUpdateRestoreEveryGoalAlarm() {
        int a = TestSupport.saveGoal("Car", -3);
        int b = TestSupport.saveGoal("Bike", -5);
        // Both the boot broadcast and the app update broadcast must rebuild exactly one alarm per
        // saved goal.
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            clearAlarms();
            ctx.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(action, 1, TestSupport.alarmsFor(a).size());
            assertEquals(action, 1, TestSupport.alarmsFor(b).size());
        }
    }

    @Test
    public void firstLaunchAndDailySetThe3And24HourReminders() {
        // Round 0 sets the first launch flag and round 1 the daily flag; each must schedule two
        // one-shot reminders, 3 and 24 hours ahead.
        for (int round = 0; round < 2; round++) {
            clearAlarms();
            long now = System.currentTimeMillis();
            if (round == 0) AppPref.setFirstLaunch(ctx, true);
            else AppPref.setDAILY(ctx, true);
            assertEquals(2, alarms.getScheduledAlarms().size());
            assertReminder(now + 3 * HOUR);
            assertReminder(now + 24 * HOUR);
        }
        // The earliest scheduled alarm is the 3 hour reminder; its own request code names the
        // notification, whose title must be the app name.
        ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        int code = shadowOf(first.operation).getSavedIntent().getIntExtra("alarmRequestCode", 0);
        assertEquals(ctx.getString(R.string.app_name), title(fire(first, code)));
    }

    private void assertReminder(long expected) {
        for (ScheduledAlarm a : alarms.getScheduledAlarms()) {
            // Allows a minute between the expected time and the scheduled trigger; a match must
            // have interval 0, so it does not repeat.
            if (Math.abs(a.triggerAtTime - expected) <= 60_000L) {
                assertEquals(0, a.interval);
                return;
            }
        }
        throw new AssertionError("no one-shot alarm near " + expected);
    }
}
