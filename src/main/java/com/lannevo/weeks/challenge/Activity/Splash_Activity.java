/*
 * Shows a full-screen splash, settles ad consent, then either shows one interstitial ad or waits
 * briefly before opening the next screen. onCreate starts a 15-second fallback timer and calls
 * fornpa. The consent callback in fornpa sets Ad_Global.npaflag, or asks the user through
 * showDialog, and then calls afternpa, which loads an ad or schedules a 3-second hop. All paths
 * share the Ad_Show flag: the delayed tasks and onAdLoaded act only while it is true, and
 * GoToMainScreen clears it. Whichever path reaches navigation first wins, and later ones do
 * nothing.
 */
package com.lannevo.weeks.challenge.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lannevo.weeks.challenge.Ad_Global;
import com.lannevo.weeks.challenge.AppPref;
import com.lannevo.weeks.challenge.R;
import com.lannevo.weeks.challenge.listener.TwoButtonDialogListener;

import java.lang.ref.WeakReference;

public class Splash_Activity extends Activity {
    /**
     * Shared gate between the delayed tasks and the ad listener. True lets a queued task navigate
     * or a loaded ad show. False means navigation already ran, an ad is on screen, or the consent
     * dialog is waiting.
     */
    boolean Ad_Show = true;
    private InterstitialAd interstitialAd;
    Splash_Activity splash_activity;
    Context context;
    private WeakReference<Splash_Activity> splash_activityWeakReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Both window settings come before setContentView, because a window feature cannot be
            // requested once content has been set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash);
            splash_activity = this;
            Ad_Global.storetime(this);
            splash_activityWeakReference=new WeakReference<>(splash_activity);
            // Fallback: if Ad_Show is still true after 15 seconds, this opens the next screen even
            // if consent or the ad never answered.
            new Handler().postDelayed(new MainScreenDelayTask(), 15000);
            // context must be assigned before fornpa runs, because every ConsentInformation call
            // in it reads this field.
            context = Splash_Activity.this;
            fornpa();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void fornpa() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = Ad_Global.publisherIds;
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d("consentStatus",""+consentStatus.toString());
                Log.d("conse",""+ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown());
                // Stored consent is consulted only when the request location is in the EEA or
                // unknown. Everywhere else ads are requested as personalized.
                if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                    if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                        Ad_Global.npaflag = false;
                        afternpa();
                    }
                    if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
                        Ad_Global.npaflag = true;
                        afternpa();
                    }
                    // With no consent recorded, Ad_Show is cleared so the 15-second fallback
                    // cannot leave while the dialog is open. The dialog is shown only if the
                    // activity is still alive and not finishing.
                    if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.UNKNOWN) {
                       Ad_Show=false;
                        try {
                            if(splash_activityWeakReference.get() != null && !splash_activityWeakReference.get().isFinishing()) {
                                showDialog();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } else {
                    Ad_Global.npaflag = false;
                    afternpa();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // If the consent lookup fails, Ad_Global.setnpa decides npaflag and the ad flow
                // continues anyway.
                Ad_Global.setnpa(Splash_Activity.this);
                afternpa();
            }
        });
    }

    public void afternpa() {
        // Once the shown-ad counter exceeds Ad_Global.showcount, no ad is loaded. For example, a
        // count of 3 against a showcount of 2 skips the ad and navigates after 3 seconds through
        // MainScreenDelayTask.
        if (AppPref.getCount(this) > Ad_Global.showcount) {
            Ad_Show = true;
            new Handler().postDelayed(new MainScreenDelayTask(), 3000);
        } else if (Ad_Global.npaflag) {
            Log.d("NPA", "" + Ad_Global.npaflag);
            Bundle extras = new Bundle();
            // The "npa" = "1" network extra asks AdMob for a non-personalized ad.
            extras.putString("npa", "1");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(Ad_Global.AD_Full);
            interstitialAd.loadAd(adRequest);
            // Setting Ad_Show here lets onAdLoaded show the ad, even if the consent dialog had
            // cleared the flag earlier.
            Ad_Show = true;
            interstitialAd.setAdListener(new InterstitialListener());
        } else {
            Log.d("NPA", "" + Ad_Global.npaflag);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(Ad_Global.AD_Full);
            interstitialAd.loadAd(adRequest);
            Ad_Show = true;
            interstitialAd.setAdListener(new InterstitialListener());
        }
    }

    private void GoToMainScreen() {
        try {
            // Cleared first so any delayed task still queued finds Ad_Show false and does nothing,
            // which prevents a second launch.
            Ad_Show = false;
            // Users who have not accepted the terms go to the disclosure screen instead of home.
            if (AppPref.IsTermsAccept(this)) {
                startActivity(new Intent(this, HomeActivity.class));
            } else {
                startActivity(new Intent(this, DisclosurActivity1.class));
            }
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showDialog() {
        Ad_Global.showPersonalizeDialog(true, Splash_Activity.this, getString(R.string.app_name), getString(R.string.app_description1), getString(R.string.app_description2), getString(R.string.app_description3), new TwoButtonDialogListener() {
            @Override
            public void onCancel() {
                // Declining the consent dialog finishes the splash without opening any other
                // screen.
                finish();
            }

            @Override
            public void onOk(boolean status) {
                if (status) {
                    // The user's choice is stored in ConsentInformation, then setnpa derives
                    // npaflag from it before afternpa loads the ad.
                    ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
                } else {
                    ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                }
                Ad_Global.setnpa(Splash_Activity.this);
                afternpa();
            }
        });
    }

    class InterstitialListener extends AdListener {
        @Override
        public void onAdLoaded() {
            if (interstitialAd.isLoaded()) {
                // Ad_Show is cleared before show() so the 15-second fallback cannot navigate while
                // the ad is on screen. The incremented counter feeds the showcount check in
                // afternpa on later launches.
                if (Ad_Show) {
                    Ad_Show = false;
                    AppPref.setCount(Splash_Activity.this, AppPref.getCount(Splash_Activity.this) + 1);
                    interstitialAd.show();
                }
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // After a failed load, the app waits 3 seconds and then navigates, unless another path
            // has already cleared Ad_Show.
            new Handler().postDelayed(new AdFailedFallbackTask(), 3000);
        }

        @Override
        public void onAdClosed() {
            // Closing the ad is the normal exit once an ad has been displayed.
            GoToMainScreen();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        class AdFailedFallbackTask implements Runnable {

            @Override
            public void run() {
                if (Ad_Show)
                {
                    GoToMainScreen();
                }
            }
        }
    }

    class MainScreenDelayTask implements Runnable {

        @Override
        public void run() {
            if (Ad_Show) {
                GoToMainScreen();
            }
        }
    }
}
