package com.lannevo.weeks.challenge;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.InterstitialAd;
import com.lannevo.weeks.challenge.listener.TwoButtonDialogListener;

/**
 * Ad state the screens share: ids, the daily interstitial limit, the non-personalised flag and
 * the interstitial that HomeActivity loads.
 */
public class Ad_Global {
    public static String[] publisherIds = {"pub-0000000000000000"};
    public static String AD_Full = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Interstitials a day: the splash asks for none once AppPref's count is past it.
     */
    public static int showcount = 2;
    public static boolean npaflag = false;
    /**
     * Set after a goal is saved; HomeActivity shows its interstitial on resume and clears it.
     */
    public static boolean isAdded = false;
    /**
     * 1 once a week was changed on the goal screen; BackPressedAd shows the ad and resets it.
     */
    public static int adcount = 0;
    public static InterstitialAd interstitialAd;

    /**
     * On the first start of a new day, stores today's date and resets the day's ad count.
     */
    public static void storetime(Context context) {
        String today = AppConstants.getFormattedDate(System.currentTimeMillis(), Constants.DATE_FORMAT_DATE);
        if (!today.equals(AppPref.getdate(context))) {
            AppPref.setStoreDate(context, today);
            AppPref.setCount(context, 0);
        }
    }

    public static void setnpa(Context context) {
        npaflag = ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED;
    }

    /**
     * Yes gives onOk(true), No onOk(false), Cancel onCancel(); each closes the dialog. With
     * notCancelable set, back and outside touches can't close it.
     */
    public static void showPersonalizeDialog(boolean notCancelable, Context context, String title, String text1, String text2, String text3, final TwoButtonDialogListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.personalize_dialog);
        dialog.setCancelable(!notCancelable);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) dialog.findViewById(R.id.txtTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.txtDescription1)).setText(text1);
        ((TextView) dialog.findViewById(R.id.txtDescription2)).setText(text2);
        ((TextView) dialog.findViewById(R.id.txtDescription3)).setText(text3);
        dialog.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onOk(true);
            }
        });
        dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onOk(false);
            }
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onCancel();
            }
        });
        dialog.show();
    }

    public static void BackPressedAd() {
        if (adcount == 1) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            adcount = 0;
        }
    }
}
