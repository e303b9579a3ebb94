/*
 * Checks DatabaseHelper's goal and week tables directly. Before each test one goal of 10 a week is
 * inserted; the tests then read back its 52 week rows, mark weeks paid, compute progress and
 * delete the goal. Expected week dates come from weekDate, which steps the calendar by whole weeks
 * from the start.
 */
package com.lannevo.weeks.challenge;

import android.content.Context;

import com.lannevo.weeks.challenge.Database.DatabaseHelper;
import com.lannevo.weeks.challenge.Model.DataModel;
import com.lannevo.weeks.challenge.Model.WeekModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the goal and week tables that the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private Context ctx;
    private DatabaseHelper db;
    private long start;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        db = new DatabaseHelper(ctx);
        // Today's midnight, which is both the goal's start and week 1's date.
        start = AppConstants.getCurrentMidNightInMillis();
        // The end date is week 52's date, 51 weeks after the start.
        assertTrue(db.insertWeek_chalange("Car", 10, start, weekDate(52), "$"));
    }

    /**
     * Date of week n: the start plus n - 1 weeks, so weekDate(1) is the start itself.
     */
    private long weekDate(int week) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        c.add(Calendar.WEEK_OF_YEAR, week - 1);
        return c.getTimeInMillis();
    }

    /**
     * Finds a week by its id rather than its list position, since the list order is not asserted.
     */
    private WeekModel week(List<WeekModel> weeks, int id) {
        for (WeekModel w : weeks) if (w.getId() == id) return w;
        throw new AssertionError("no week " + id);
    }

    @Test
    public void goalGets52GrowingWeeklyDeposits() {
        int id = db.getHighestID();
        List<WeekModel> weeks = db.getweek_detail(id);
        assertEquals(52, weeks.size());
        double sum = 0;
        for (WeekModel w : weeks) {
            // Week n's deposit is 10 times n, so the total is 10 * (1 + ... + 52) = 10 * 1378 =
            // 13780.
            assertEquals(10.0 * w.getId(), Double.parseDouble(w.getPrice()), 0);
            sum += Double.parseDouble(w.getPrice());
        }
        assertEquals(13780, sum, 0);
        for (int n : new int[]{1, 2, 52}) {
            assertEquals("week " + n, weekDate(n), Long.parseLong(week(weeks, n).getDate()));
        }
    }

    @Test
    public void progressByWeeksAndByAmount() {
        int id = db.getHighestID();
        List<WeekModel> weeks = db.getweek_detail(id);
        for (int n = 1; n <= 13; n++) {
            WeekModel w = week(weeks, n);
            w.setStatus(1);
            // Each update must report exactly one row changed.
            assertEquals(1, db.updatelistitem_status(w, id));
        }

        // By weeks, 13 of 52 done is 25 percent, with 39 weeks left.
        AppPref.setProgressWeek(ctx, true);
        DataModel goal = db.retrieve(ctx).get(0);
        assertEquals("25", goal.getPercentage());
        assertEquals("39", goal.getRemain_week());
        assertEquals("13780.0", goal.getPrice());
        DataModel detail = db.displaydata_weekActivity(ctx, id);
        assertEquals("25", detail.getPercentage());
        // The paid amount is 10 * (1 + ... + 13) = 910 of 13780.
        assertEquals("910.0", detail.getDone_goal());
        assertEquals("13780.0", detail.getTotal_goal());

        // By amount, 910 / 13780 is about 6.6 percent, shown as "7".
        AppPref.setProgressWeek(ctx, false);
        assertEquals("7", db.retrieve(ctx).get(0).getPercentage());
        assertEquals("7", db.displaydata_weekActivity(ctx, id).getPercentage());
    }

    @Test
    public void currentWeekIsTheLatestWeekStarted() {
        int id = db.getHighestID();
        assertEquals(2, db.getCurrentWeekId(id, weekDate(2)));
        Calendar between = Calendar.getInstance();
        between.setTimeInMillis(weekDate(2));
        between.add(Calendar.DAY_OF_YEAR, 3);
        // Three days into week 2 is still week 2.
        assertEquals(2, db.getCurrentWeekId(id, between.getTimeInMillis()));
        between.setTimeInMillis(weekDate(52));
        between.add(Calendar.DAY_OF_YEAR, 1);
        // A day past week 52's date, which is the stored end date, gives 0.
        assertEquals(0, db.getCurrentWeekId(id, between.getTimeInMillis()));
    }

    @Test
    public void deleteRemovesGoalAndItsWeeks() {
        int id = db.getHighestID();
        assertTrue(db.deletelist_item(id));
        assertTrue(db.retrieve(ctx).isEmpty());
        assertTrue(db.getweek_detail(id).isEmpty());
    }
}
