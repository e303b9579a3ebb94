package com.lannevo.weeks.challenge;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.lannevo.weeks.challenge.Activity.DisclosurActivity1;
import com.lannevo.weeks.challenge.Activity.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartAsksConsentThenOpensTerms() {
        ActivityController<Splash_Activity> controller = Robolectric.buildActivity(Splash_Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.btnYes).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DisclosurActivity1.class.getName(), next.getComponent().getClassName());
    }
}
