/*
 * Covers the settings screen, reached from Home's menu. The reminder dialog stores its choices in
 * AppPref and reschedules every saved goal's alarm. The ad privacy option stores the consent
 * status and sets Ad_Global.npaflag.
 */
package com.lannevo.weeks.challenge;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.lannevo.weeks.challenge.Activity.HomeActivity;
import com.lannevo.weeks.challenge.Activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 12 and 13: the settings screen, opened from Home's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Clicks Home's settings menu item and builds SettingActivity from the intent Home started.
     */
    private static SettingActivity openSettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.setting);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void reminderSettingsAreStoredAndMoveEveryAlarm() {
        // One goal started 10 days ago and one starts today; both alarms must move.
        int first = TestSupport.saveGoal("Car", -10);
        int second = TestSupport.saveGoal("Bike", 0);
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.notification_day).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idled so that posted work from showing the dialog runs before its views are changed.
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) dialog.findViewById(R.id.radioWeek)).setChecked(true);
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing weekly and spinner position 5 is expected to store weekly reminders at "10 PM".
        dialog.findViewById(R.id.btnOk).performClick();

        assertTrue(AppPref.isNotificationStartDate(RuntimeEnvironment.getApplication()));
        assertEquals("10 PM", AppPref.getNotificationTime(RuntimeEnvironment.getApplication()));
        for (int id : new int[]{first, second}) {
            ShadowAlarmManager.ScheduledAlarm alarm = TestSupport.alarmsFor(id).get(0);
            Calendar trigger = Calendar.getInstance();
            trigger.setTimeInMillis(alarm.triggerAtTime);
            // 10 PM is hour 22, repeating every 7 days.
            assertEquals(22, trigger.get(Calendar.HOUR_OF_DAY));
            assertEquals(7 * AlarmManager.INTERVAL_DAY, alarm.interval);
        }
    }

    @Test
    public void adPrivacyChoiceIsStored() {
        // Ad_Global.npaflag is static and outlives a test, so it is reset before checking that No
        // sets it.
        Ad_Global.npaflag = false;
        SettingActivity settings = openSettings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.adsetting).getVisibility());
        settings.findViewById(R.id.linChangeAddPrivacy).performClick();
        // No in the privacy dialog must store non-personalized consent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(settings).getConsentStatus());
        assertTrue(Ad_Global.npaflag);
    }
}
