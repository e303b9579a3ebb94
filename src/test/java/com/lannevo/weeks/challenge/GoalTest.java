/*
 * Drives the goal screens through Robolectric. Home's add button opens GoalAddActivity, whose form
 * checks a name, a weekly amount and a start date before starting DisplayActivity with those
 * values as string extras. The summary screen shows the totals, saves the goal with its 52 weeks
 * and a reminder, and returns RESULT_OK; the form then finishes and HomeActivity.datainserted is
 * set. Home's list is checked for a saved goal's row values, and for reloading after pause and
 * resume when that static flag is true. Saving goals, listing alarms and laying out rows come from
 * TestSupport.
 */
package com.lannevo.weeks.challenge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.lannevo.weeks.challenge.Activity.DisplayActivity;
import com.lannevo.weeks.challenge.Activity.GoalAddActivity;
import com.lannevo.weeks.challenge.Activity.HomeActivity;
import com.lannevo.weeks.challenge.Database.DatabaseHelper;
import com.lannevo.weeks.challenge.Model.DataModel;
import com.lannevo.weeks.challenge.Model.WeekModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 4 to 6: the goal list, the new goal form, and the summary that saves the goal.
 */
@RunWith(RobolectricTestRunner.class)
public class GoalTest {

    /**
     * Opens the form as a user would, by clicking Home's add button and building the activity from
     * the intent Home started; idling the looper lets posted setup work finish.
     */
    private static GoalAddActivity openForm() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnAdd).performClick();
        Intent form = shadowOf(home).getNextStartedActivity();
        GoalAddActivity activity = Robolectric.buildActivity(GoalAddActivity.class, form).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Sets a form field by view id; the view must be an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks tomorrow in the form's date picker; returns tomorrow's midnight. */
    private static long pickTomorrow(GoalAddActivity form) {
        // Tomorrow at midnight: the date the picker is set to and the value returned.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(AppConstants.getCurrentMidNightInMillis());
        day.add(Calendar.DAY_OF_YEAR, 1);
        // Clicking the start date field is expected to show a DatePickerDialog, which ShadowDialog
        // returns as the latest dialog.
        form.findViewById(R.id.start_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button hands the date to the form; the looper idle lets its listener run.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return day.getTimeInMillis();
    }

    /**
     * Fills in valid values, presses Next and returns the intent for the summary screen, or null
     * if the form refused.
     */
    private static Intent fillAndNext(GoalAddActivity form) {
        type(form, R.id.goal_name, "Bike");
        type(form, R.id.per_week_rs, "10");
        pickTomorrow(form);
        form.findViewById(R.id.btnNext).performClick();
        return shadowOf(form).getNextStartedActivity();
    }

    @Test
    public void formOpensSummaryWithItsValues() {
        GoalAddActivity form = openForm();
        type(form, R.id.goal_name, "Bike");
        type(form, R.id.per_week_rs, "10");
        long start = pickTomorrow(form);
        // The field shows the picked date in the app's date format.
        assertEquals(AppConstants.getFormattedDate(start, Constants.DATE_FORMAT_DATE), TestSupport.text(form, R.id.start_date));
        form.findViewById(R.id.btnNext).performClick();

        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), next.getComponent().getClassName());
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(start);
        // The end is 51 weeks after the start, so the first and last weeks make 52 in all.
        end.add(Calendar.WEEK_OF_YEAR, 51);
        assertEquals("Bike", next.getStringExtra("name"));
        assertEquals("10", next.getStringExtra("week"));
        assertEquals(String.valueOf(start), next.getStringExtra("start_milli"));
        assertEquals(String.valueOf(end.getTimeInMillis()), next.getStringExtra("end_milli"));
        assertEquals(AppConstants.getFormattedDate(end.getTimeInMillis(), Constants.DATE_FORMAT_DATE), next.getStringExtra("end_date"));
        // The currency extra is expected to be "$" even though no currency is picked here.
        assertEquals("$", next.getStringExtra("selectedCurrency"));
    }

    /**
     * The checks run in order (name, amount, start date), and each failure shows a toast and opens
     * nothing.
     */
    @Test
    public void formRefusesEachMissingValue() {
        GoalAddActivity form = openForm();
        type(form, R.id.per_week_rs, "10");
        form.findViewById(R.id.btnNext).performClick();
        assertEquals("Please enter your Goal", ShadowToast.getTextOfLatestToast());

        type(form, R.id.goal_name, "Bike");
        // Both "0" and a lone "." are refused as amounts.
        type(form, R.id.per_week_rs, "0");
        form.findViewById(R.id.btnNext).performClick();
        assertEquals("Please enter your Weekly saving amount", ShadowToast.getTextOfLatestToast());
        type(form, R.id.per_week_rs, ".");
        form.findViewById(R.id.btnNext).performClick();
        assertEquals("Please enter your Weekly saving amount", ShadowToast.getTextOfLatestToast());

        type(form, R.id.per_week_rs, "10");
        form.findViewById(R.id.btnNext).performClick();
        assertEquals("Please select your Start date", ShadowToast.getTextOfLatestToast());
        // After three refusals no activity has been started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void formKeepsPickedStartDateWhenRecreated() {
        ActivityController<GoalAddActivity> controller = Robolectric.buildActivity(GoalAddActivity.class).setup();
        type(controller.get(), R.id.goal_name, "Bike");
        type(controller.get(), R.id.per_week_rs, "10");
        long start = pickTomorrow(controller.get());
        // recreate destroys and rebuilds the activity as a configuration change does; the picked
        // start must survive, with the end date still matching end_milli.
        GoalAddActivity form = controller.recreate().get();
        form.findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(String.valueOf(start), next.getStringExtra("start_milli"));
        assertEquals(AppConstants.getFormattedDate(Long.parseLong(next.getStringExtra("end_milli")), Constants.DATE_FORMAT_DATE), next.getStringExtra("end_date"));
    }

    @Test
    public void summarySavesGoalWeeksAndReminder() {
        GoalAddActivity form = openForm();
        Intent summary = fillAndNext(form);
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, summary).setup().get();
        // At 10 a week over 52 weeks the flat total is 10 * 52 = 520, and the growing total is 10
        // * 1378 = 13780.
        assertEquals("$10", TestSupport.text(display, R.id.week));
        assertEquals("$520.00", TestSupport.text(display, R.id.total_pic));
        assertEquals("$13,780.00", TestSupport.text(display, R.id.total_rs));

        display.findViewById(R.id.btnSave).performClick();
        // A new helper reads the same database the summary wrote to.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        int id = db.getHighestID();
        ArrayList<WeekModel> weeks = db.getweek_detail(id);
        assertEquals(52, weeks.size());
        assertEquals("Bike", weeks.get(0).getName());
        // Saving also schedules exactly one reminder for the new goal id.
        assertEquals(1, TestSupport.alarmsFor(id).size());
        assertTrue(display.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(display).getResultCode());
        // Hands the summary's OK result to the form; the form must then finish and set the flag
        // Home reads on resume.
        shadowOf(form).receiveResult(summary, Activity.RESULT_OK, new Intent());
        assertTrue(form.isFinishing());
        assertTrue(HomeActivity.datainserted);
    }

    @Test
    public void homeListsGoalsAndRefreshesWhenToldTo() {
        // The goal starts today at 2000.25 a week, so the row's total is 2000.25 * 1378 =
        // 2756344.50.
        int id = TestSupport.saveGoal("Car", 0);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycle);
        // Lays the list out first so that row 0 exists.
        View row = TestSupport.row(list, 0);
        DataModel goal = new DatabaseHelper(RuntimeEnvironment.getApplication()).retrieve(RuntimeEnvironment.getApplication()).get(0);
        assertEquals("Car", TestSupport.text(row, R.id.goal_name));
        assertEquals(AppConstants.getFormattedDate(Long.parseLong(goal.getStartdate()), Constants.DATE_FORMAT_DATE), TestSupport.text(row, R.id.start_date));
        assertEquals(AppConstants.getFormattedDate(Long.parseLong(goal.getLastdate()), Constants.DATE_FORMAT_DATE), TestSupport.text(row, R.id.end_date));
        assertEquals("$2,756,344.50", TestSupport.text(row, R.id.goal_amount));
        assertEquals("0", TestSupport.text(row, R.id.percentage));
        assertEquals("52", TestSupport.text(row, R.id.remain_week));

        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Marks the first 13 weeks as done.
        for (WeekModel week : db.getweek_detail(id).subList(0, 13)) {
            week.setStatus(1);
            db.updatelistitem_status(week, id);
        }
        TestSupport.saveGoal("House", 0);
        // Setting the static flag makes Home reload its list on resume; pausing and then resuming
        // replays that.
        HomeActivity.datainserted = true;
        controller.pause().resume();
        row = TestSupport.row(list, 0);
        // Row 0 is expected to still be the Car goal, now at 13 of 52 weeks: 25 percent, 39 weeks
        // left and the bar at 25.
        assertEquals("25", TestSupport.text(row, R.id.percentage));
        assertEquals("39", TestSupport.text(row, R.id.remain_week));
        assertEquals(25, ((ProgressBar) row.findViewById(R.id.simpleProgressBar)).getProgress());
        // The House goal adds a second row.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
