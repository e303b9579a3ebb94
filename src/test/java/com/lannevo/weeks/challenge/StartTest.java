/*
 * Follows app start. When no consent is stored, Splash_Activity shows the consent dialog, stores
 * the answer and sets Ad_Global.npaflag from it. After a delay it opens the terms screen, or Home
 * once the terms are accepted; the terms screen stores acceptance and moves to Home. Time is
 * advanced on the main looper, so the delay can be bounded. A daily counter in AppPref, reset by
 * Ad_Global.storetime on a new date, decides whether the splash builds an interstitial ad.
 */
package com.lannevo.weeks.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.lannevo.weeks.challenge.Activity.DisclosurActivity1;
import com.lannevo.weeks.challenge.Activity.HomeActivity;
import com.lannevo.weeks.challenge.Activity.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 to 3: the start through the splash, the consent question and the terms screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Builds, starts and resumes the splash and runs its posted work, so the consent dialog or
     * flag is in place on return.
     */
    private static Splash_Activity startSplash() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * Moves the looper clock forward by the given seconds and returns the class name of the next
     * started activity, or null if none was started; each call takes that started intent off the
     * queue.
     */
    private static String nextScreen(Activity activity, int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static ConsentStatus storedConsent() {
        return ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).getConsentStatus();
    }

    @Test
    public void firstStartAsksConsentThenOpensTerms() {
        Splash_Activity splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Yes stores personalized consent and clears the flag.
        dialog.findViewById(R.id.btnYes).performClick();
        assertEquals(ConsentStatus.PERSONALIZED, storedConsent());
        assertFalse(Ad_Global.npaflag);
        // Nothing starts within 2 seconds but the terms screen starts within 4, so the splash
        // waits more than 2 and at most 4 seconds.
        assertNull(nextScreen(splash, 2));
        assertEquals(DisclosurActivity1.class.getName(), nextScreen(splash, 2));
        // The splash finishes once it hands over.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentNoStoresNonPersonalizedAndGoesOn() {
        // The static flag is reset so the test can see No set it.
        Ad_Global.npaflag = false;
        Splash_Activity splash = startSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        assertEquals(ConsentStatus.NON_PERSONALIZED, storedConsent());
        assertTrue(Ad_Global.npaflag);
        assertEquals(DisclosurActivity1.class.getName(), nextScreen(splash, 4));
    }

    @Test
    public void consentCancelClosesSplash() {
        Splash_Activity splash = startSplash();
        // Cancel closes the splash, and even 20 seconds later no screen starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(nextScreen(splash, 20));
    }

    @Test
    public void storedConsentSetsNpaFlagWithoutAsking() {
        ConsentInformation consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
        // With consent already stored, the splash asks nothing and takes the flag from the stored
        // status.
        consent.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        Splash_Activity splash = startSplash();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Ad_Global.npaflag);
        assertEquals(DisclosurActivity1.class.getName(), nextScreen(splash, 4));

        // A second splash with personalized consent clears the flag again.
        consent.setConsentStatus(ConsentStatus.PERSONALIZED);
        startSplash();
        assertFalse(Ad_Global.npaflag);
    }

    @Test
    public void acceptedTermsOpenHomeAndNoAdPastDailyCount() throws Exception {
        AppPref.setIsTermsAccept(RuntimeEnvironment.getApplication(), true);
        AppPref.setStoreDate(RuntimeEnvironment.getApplication(), AppConstants.getFormattedDate(new Date().getTime(), Constants.DATE_FORMAT_DATE));
        // The count is one past the daily limit for today, so the splash must not build an
        // interstitial.
        AppPref.setCount(RuntimeEnvironment.getApplication(), Ad_Global.showcount + 1);
        Splash_Activity splash = startSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // interstitialAd is a private field read by reflection; null means no ad was built.
        Field interstitial = Splash_Activity.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);
        assertNull(interstitial.get(splash));
        assertEquals(HomeActivity.class.getName(), nextScreen(splash, 4));
    }

    @Test
    public void dayCountResetsOnlyOnNewDay() {
        // A past stored date makes storetime reset the count to 0 and store today's date.
        AppPref.setStoreDate(RuntimeEnvironment.getApplication(), "01/01/2000");
        AppPref.setCount(RuntimeEnvironment.getApplication(), 5);
        Ad_Global.storetime(RuntimeEnvironment.getApplication());
        assertEquals(0, AppPref.getCount(RuntimeEnvironment.getApplication()));
        assertEquals(AppConstants.getFormattedDate(new Date().getTime(), Constants.DATE_FORMAT_DATE), AppPref.getdate(RuntimeEnvironment.getApplication()));
        // On the same day storetime keeps the count.
        AppPref.setCount(RuntimeEnvironment.getApplication(), 4);
        Ad_Global.storetime(RuntimeEnvironment.getApplication());
        assertEquals(4, AppPref.getCount(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void acceptingTermsOpensHome() {
        DisclosurActivity1 terms = Robolectric.buildActivity(DisclosurActivity1.class).setup().get();
        // Accepting stores the terms flag, starts Home and finishes the terms screen.
        terms.findViewById(R.id.btnAccept).performClick();
        assertTrue(AppPref.IsTermsAccept(RuntimeEnvironment.getApplication()));
        assertEquals(HomeActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(terms.isFinishing());
    }
}
