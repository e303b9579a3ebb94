package com.lannevo.weeks.challenge;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lannevo.weeks.challenge.Database.DatabaseHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps: a goal saved the way DisplayActivity saves it, and the rows a list shows.
 */
class TestSupport {
    /** A goal of 2000.25 a week in "$", starting daysFromToday days from today's midnight; its id. */
    static int saveGoal(String name, int daysFromToday) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(AppConstants.getCurrentMidNightInMillis());
        start.add(Calendar.DAY_OF_YEAR, daysFromToday);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.WEEK_OF_YEAR, 51);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertWeek_chalange(name, 2000.25f, start.getTimeInMillis(), end.getTimeInMillis(), "$");
        return db.getHighestID();
    }

    /** Lays the list out tall enough for every row and returns row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** The scheduled alarms whose broadcast carries this request code. */
    static List<ShadowAlarmManager.ScheduledAlarm> alarmsFor(int requestCode) {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> found = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("alarmRequestCode", 0) == requestCode) {
                found.add(alarm);
            }
        }
        return found;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
