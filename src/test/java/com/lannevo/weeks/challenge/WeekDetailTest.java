/*
 * Drives the goal screen end to end under Robolectric. Each test saves a goal through TestSupport,
 * opens Home and taps its first row, then builds the goal screen from the intent that tap started.
 * Assertions check both the views and the database helper, so a change must show on screen and
 * also be stored. The Home controller kept by openGoal is reused by homeFirstRow, which must only
 * be called after openGoal. The expected amounts fit week n saving n times $2,000.25, which gives
 * $2,756,344.50 over 52 weeks.
 */
package com.lannevo.weeks.challenge;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lannevo.weeks.challenge.Activity.HomeActivity;
import com.lannevo.weeks.challenge.Activity.WeekTableActivity;
import com.lannevo.weeks.challenge.Activity.Week_DetailActivity;
import com.lannevo.weeks.challenge.Database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 7 to 11: a goal's weeks, opened from Home, and its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekDetailTest {
    /**
     * Uses the same application context as the activities, so it reads what their clicks wrote.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    /**
     * Set by openGoal and read by homeFirstRow; it is null until a goal screen has been opened.
     */
    private ActivityController<HomeActivity> home;

    /** Opens the goal screen the way a tap on Home's first row does. */
    private Week_DetailActivity openGoal() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.row((RecyclerView) home.get().findViewById(R.id.recycle), 0).findViewById(R.id.relative).performClick();
        // The row click only records the intent it started, so the goal screen is built from that
        // intent by hand.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        return Robolectric.buildActivity(Week_DetailActivity.class, intent).setup().get();
    }

    private static RecyclerView weeks(Week_DetailActivity detail) {
        return detail.findViewById(R.id.recycle);
    }

    private String homeFirstRow(int id) {
        // Pausing and resuming Home lets it reload its list, so edits made on the goal screen show
        // up.
        home.pause().resume();
        View row = TestSupport.row((RecyclerView) home.get().findViewById(R.id.recycle), 0);
        // Null when Home's list has no first row, as after the goal is deleted.
        return row == null ? null : TestSupport.text(row, id);
    }

    @Test
    public void weeksTickAndUpdateHeader() {
        int id = TestSupport.saveGoal("Car", 0);
        Week_DetailActivity detail = openGoal();
        assertEquals("Car", TestSupport.text(detail, R.id.goal_n));
        assertEquals("0", TestSupport.text(detail, R.id.txtpercentage));
        assertEquals("$0.00", TestSupport.text(detail, R.id.amount_gaol));
        assertEquals("$2,756,344.50", TestSupport.text(detail, R.id.txttotalamount));
        assertEquals("Week 1", TestSupport.text(detail, R.id.txtWeek_id));
        assertEquals(52, weeks(detail).getAdapter().getItemCount());
        View week2 = TestSupport.row(weeks(detail), 1);
        assertEquals("2", TestSupport.text(week2, R.id.week_id));
        assertEquals("$4,000.50", TestSupport.text(week2, R.id.goal_amount));

        // Ticking week 2 stores status 1 and adds $4,000.50. The percentage of 2 is 1 of 52 weeks
        // done (1.9 rounded); measured by amount it would round to 0.
        week2.findViewById(R.id.done_data).performClick();
        assertEquals(1, db.getweek_detail(id).get(1).getStatus());
        assertEquals("2", TestSupport.text(detail, R.id.txtpercentage));
        assertEquals("$4,000.50", TestSupport.text(detail, R.id.amount_gaol));

        // The header check toggles week 1 (index 0): $4,000.50 plus $2,000.25 gives $6,000.75, and
        // a second click sets its status back to 0.
        detail.findViewById(R.id.relCheck).performClick();
        assertEquals(1, db.getweek_detail(id).get(0).getStatus());
        assertEquals("$6,000.75", TestSupport.text(detail, R.id.amount_gaol));
        detail.findViewById(R.id.relCheck).performClick();
        assertEquals(0, db.getweek_detail(id).get(0).getStatus());
    }

    @Test
    public void currentWeekFollowsToday() {
        // Each goal is deleted before the next one is saved, so Home's first row is always the
        // goal just saved. The expected labels fit the second argument being a start offset in
        // days: a future start shows no week number, 10 days back is week 2, and 400 days back
        // stops at week 52.
        TestSupport.saveGoal("Later", 3);
        assertEquals("Week X ", TestSupport.text(openGoal(), R.id.txtWeek_id));
        db.deletelist_item(db.getHighestID());
        TestSupport.saveGoal("Running", -10);
        assertEquals("Week 2", TestSupport.text(openGoal(), R.id.txtWeek_id));
        db.deletelist_item(db.getHighestID());
        TestSupport.saveGoal("Over", -400);
        assertEquals("Week 52", TestSupport.text(openGoal(), R.id.txtWeek_id));
    }

    @Test
    public void renameStoresNameAndRefusesEmpty() {
        int id = TestSupport.saveGoal("Car", 0);
        Week_DetailActivity detail = openGoal();
        shadowOf(detail).clickMenuItem(R.id.edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edittype_name);
        // An empty name is refused with a toast and leaves the dialog open, so the same field can
        // be filled in and sent again.
        name.setText("");
        dialog.findViewById(R.id.buttonoktype).performClick();
        assertEquals("Empty field not allowed", ShadowToast.getTextOfLatestToast());
        name.setText("House");
        dialog.findViewById(R.id.buttonoktype).performClick();
        assertEquals("House", db.getweek_detail(id).get(0).getName());
        assertTrue(detail.isFinishing());
        assertEquals("House", homeFirstRow(R.id.goal_name));
    }

    @Test
    public void deleteRemovesGoalWeeksAndAlarm() {
        // An install that has made 60 goals before: ids past the 52 weeks of a goal.
        db.deletelist_item(TestSupport.saveGoal("Old", 0));
        // Raising the AUTOINCREMENT counter to 60 makes the next goal id 61. Deleting the first
        // goal leaves the table empty, so the new goal is Home's only row.
        db.getWritableDatabase().execSQL("UPDATE sqlite_sequence SET seq = ? WHERE name = ?", new Object[]{60, DatabaseHelper.TABLE_NAME});
        int id = TestSupport.saveGoal("Car", 0);
        assertEquals(61, id);
        // An alarm is set first so that the delete has one to cancel.
        Console.setreciveralarm(RuntimeEnvironment.getApplication(), id);
        Week_DetailActivity detail = openGoal();
        shadowOf(detail).clickMenuItem(R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonokdelete).performClick();
        assertTrue(db.getweek_detail(id).isEmpty());
        assertTrue(db.getallgoalid().isEmpty());
        assertTrue(TestSupport.alarmsFor(id).isEmpty());
        assertTrue(detail.isFinishing());
        assertNull(homeFirstRow(R.id.goal_name));
    }

    @Test
    public void progressModeByAmountIsStoredAndShown() {
        int id = TestSupport.saveGoal("Car", 0);
        // Week mode comes first: ticking only week 52 is 1 of 52 weeks, shown as 2.
        AppPref.setProgressWeek(RuntimeEnvironment.getApplication(), true);
        Week_DetailActivity detail = openGoal();
        View week52 = TestSupport.row(weeks(detail), 51);
        week52.findViewById(R.id.done_data).performClick();
        assertEquals("2", TestSupport.text(detail, R.id.txtpercentage));

        shadowOf(detail).clickMenuItem(R.id.show_mode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.radioGoal)).setChecked(true);
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(AppPref.isProgressWeek(RuntimeEnvironment.getApplication()));
        // By amount, week 52's $104,013.00 of $2,756,344.50 is 3.77%, shown as 4; Home shows the
        // same value after it reloads.
        assertEquals("4", TestSupport.text(detail, R.id.txtpercentage));
        assertEquals("4", homeFirstRow(R.id.percentage));
        // Changing the mode must not add a goal, so the newest id is still this one.
        assertEquals(id, db.getHighestID());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void weekTableListsAllWeeks() {
        int id = TestSupport.saveGoal("Car", 0);
        Week_DetailActivity detail = openGoal();
        shadowOf(detail).clickMenuItem(R.id.week_display);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(WeekTableActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra("week_id", 0));
        RecyclerView table = Robolectric.buildActivity(WeekTableActivity.class, intent).setup().get().findViewById(R.id.recycle);
        assertEquals(52, table.getAdapter().getItemCount());
        View first = TestSupport.row(table, 0);
        // The qualifiers give a 360dp-wide screen at xxhdpi (3x), which is 1080 px, so the first
        // row spans the full width.
        assertEquals(1080, first.getWidth());
        assertEquals("1", TestSupport.text(first, R.id.txtsr_no));
        assertEquals("Week 1", TestSupport.text(first, R.id.txtperiod));
        assertEquals("$2,000.25", TestSupport.text(first, R.id.txtsaved));
        assertEquals("No", TestSupport.text(first, R.id.txtdeposited));
        View week51 = TestSupport.row(table, 50);
        assertEquals("Week 51", TestSupport.text(week51, R.id.txtperiod));
        // Week 51 is 51 times $2,000.25.
        assertEquals("$102,012.75", TestSupport.text(week51, R.id.txtsaved));
    }
}
