/*
 * Settings screen with two dialogs. The notification row opens a dialog whose choice is saved
 * through AppPref.setNotificationStartDate: true for the week button, false otherwise. The same
 * dialog saves a reminder time, then sets the alarm again for every goal id the database returns.
 * Inside the EEA, or when the location is unknown, an ad-privacy row is shown, and its dialog
 * stores personalised or non-personalised consent. The time spinner and the OK handler share
 * spinnerList, so setTimePicker must fill it before OK reads the selected position.
 */
package com.lannevo.weeks.challenge.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.lannevo.weeks.challenge.Ad_Global;
import com.lannevo.weeks.challenge.AppConstants;
import com.lannevo.weeks.challenge.AppPref;
import com.lannevo.weeks.challenge.Console;
import com.lannevo.weeks.challenge.DataRowModel;
import com.lannevo.weeks.challenge.Database.DatabaseHelper;
import com.lannevo.weeks.challenge.R;
import com.lannevo.weeks.challenge.databinding.ActivitySettingBinding;
import com.lannevo.weeks.challenge.listener.RecyclerItemClick;
import com.lannevo.weeks.challenge.listener.TwoButtonDialogListener;

import java.util.ArrayList;

public class SettingActivity extends AppCompatActivity {
    LinearLayout notification_day,notification_time;
    private ActivitySettingBinding binding;
    private ArrayList<DataRowModel> spinnerList;
    private LinearLayout adsetting;
    private LinearLayout linChangeAddPrivacy;
    int position=0;
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        notification_day = findViewById(R.id.notification_day);
        adsetting = findViewById(R.id.adsetting);
        // Created once here. fillSpinnerList clears and refills this same list each time the
        // dialog opens, so saving reads the rows the open spinner shows.
        spinnerList = new ArrayList<>();

        notification_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRadioDialog(SettingActivity.this, "Notification Setting");
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Ad privacy settings are only offered inside the EEA or when the location is unknown
        if (ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown()) {
            // The row is made visible and given a click listener only in this case. Otherwise it
            // keeps the visibility the layout gives it.
            adsetting.setVisibility(View.VISIBLE);
            linChangeAddPrivacy = findViewById(R.id.linChangeAddPrivacy);
            linChangeAddPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog(SettingActivity.this);
                }
            });
        }
    }

    /**
     * Cancel finishes the whole settings screen, not just the dialog. OK stores PERSONALIZED for
     * the yes button and NON_PERSONALIZED for the other, then calls Ad_Global.setnpa after the
     * status is stored.
     */
    private void showDialog(final Context context) {

        Ad_Global.showPersonalizeDialog(false, context, getString(R.string.app_name), getString(R.string.app_description1), getString(R.string.app_description2), getString(R.string.app_description3), new TwoButtonDialogListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onOk(boolean isFromYesButton) {
                if (isFromYesButton) {
                    ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
                } else {
                    ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                }
                Log.d("consentStatus onOk===", "" + ConsentInformation.getInstance(context).getConsentStatus());
                Ad_Global.setnpa(context);
            }
        });
    }

    /**
     * Refills spinnerList and shows it with the stored notification time as the initial value. The
     * click callback is empty, so the chosen time is read back only when OK is pressed.
     */
    private void setTimePicker(Spinner spinner) {
        fillSpinnerList();
        AppConstants.showCustomSpinner(SettingActivity.this, spinner, spinnerList, AppPref.getNotificationTime(SettingActivity.this), new RecyclerItemClick() {
            @Override
            public void onClick(int position, int OpenPos) {
            }
        });
    }

    /**
     * Six fixed times. Only the value is set, so these rows carry no label. Saving writes one of
     * these six strings into AppPref.
     */
    private void fillSpinnerList() {
        spinnerList.clear();
        DataRowModel obj = new DataRowModel();
        obj.setValue("08 AM");
        spinnerList.add(obj);
        DataRowModel o1 = new DataRowModel();
        o1.setValue("09 AM");
        spinnerList.add(o1);
        DataRowModel o2 = new DataRowModel();
        o2.setValue("10 AM");
        spinnerList.add(o2);
        DataRowModel o3 = new DataRowModel();
        o3.setValue("08 PM");
        spinnerList.add(o3);
        DataRowModel o4 = new DataRowModel();
        o4.setValue("09 PM");
        spinnerList.add(o4);
        DataRowModel o5 = new DataRowModel();
        o5.setValue("10 PM");
        spinnerList.add(o5);

    }

    /**
     * The dialog is not cancelable, so it closes only through Cancel or OK. The radio buttons
     * start from the stored setting: radioWeek when isNotificationStartDate is true, radioGoal
     * otherwise.
     */
    public void showRadioDialog(final Context context, String title) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_notification);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        RadioButton radioWeek = dialog.findViewById(R.id.radioWeek);
        RadioButton radioGoal = dialog.findViewById(R.id.radioGoal);
        final RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView btnOk = dialog.findViewById(R.id.btnOk);
        final Spinner spinner = dialog.findViewById(R.id.spinner);
        txtTitle.setText(title);
        setTimePicker(spinner);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        radioWeek.setChecked(AppPref.isNotificationStartDate(context));
        radioGoal.setChecked(!AppPref.isNotificationStartDate(context));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int selectedId = radioGroup.getCheckedRadioButtonId();
                    // Any checked id other than radioWeek, including no selection at all, stores
                    // false.
                    if (selectedId ==R.id.radioWeek){
                        AppPref.setNotificationStartDate(context, true);
                    }else {
                        AppPref.setNotificationStartDate(context, false);
                    }
                    // Must run after setTimePicker has filled spinnerList, since the selected
                    // position indexes into that list.
                    AppPref.setNotificationTime(context, spinnerList.get(AppConstants.getSelectedPosition(spinnerList)).getValue());
                    // Reschedule the reminder alarm of every goal with the new settings
                    DatabaseHelper databaseHelper = new DatabaseHelper(context);
                    // Each id returned by getallgoalid gets its alarm set again, so goals already
                    // saved are scheduled after the new values are stored.
                    ArrayList<Integer> goalIds = databaseHelper.getallgoalid();
                    for (int i = 0; i < goalIds.size(); i++) {
                        Console.setreciveralarm(context, goalIds.get(i));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A failure to show the dialog is printed rather than thrown, so the settings screen stays
        // open.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
