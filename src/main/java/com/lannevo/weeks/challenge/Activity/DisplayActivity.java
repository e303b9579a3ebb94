/*
 * Shows a weekly savings goal passed in through intent extras, works out two totals for a 52-week
 * run, and lets the user save it. onCreate reads the extras into fields, fills the views and wires
 * the save button. The save handler writes the goal through DatabaseHelper, schedules an alarm for
 * the highest stored id and then calls onBackPressed. The flag field is the only link between the
 * two: onBackPressed reports RESULT_OK only after a successful save, and RESULT_CANCELED
 * otherwise, including from the toolbar arrow.
 */
package com.lannevo.weeks.challenge.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannevo.weeks.challenge.Ad_Global;
import com.lannevo.weeks.challenge.AppConstants;
import com.lannevo.weeks.challenge.Console;
import com.lannevo.weeks.challenge.Database.DatabaseHelper;
import com.lannevo.weeks.challenge.R;

public class DisplayActivity extends AppCompatActivity {

    TextView total_pic, name, week, txtstart_date, txtend_date;
    Button btnSave;
    TextView total_rs;
    DatabaseHelper database;
    public static DecimalFormat decimalFormat;
    int total_amounts;
    /**
     * Epoch milliseconds parsed from the extras and passed unchanged to insertWeek_chalange.
     */
    Long start_milli, last_milli;
    String start_date, end_date, goal_name, per_week;
    float totalAmount = 0; //result for 2nd Textview of Total
    float per_week_amt = 0;
    private String selectedCurrency;

    /**
     * Set true only after a successful insert; onBackPressed reads it to choose the result code.
     */
    boolean flag;


    /**
     * NewApi is suppressed because the android.icu DecimalFormat used below exists only from API
     * level 24.
     */
    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        Toolbar toolbar = findViewById(R.id.toolbar); //attaching the layout to the toolbar object
        setSupportActionBar(toolbar); //setting the actionbar to toolbar
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Catches only NumberFormatException from parsing the weekly amount or the millisecond
        // extras. If a parse fails, the remaining steps are skipped, including attaching the save
        // listener, so the button then does nothing.
        try {
            database = new DatabaseHelper(DisplayActivity.this);
            total_pic = findViewById(R.id.total_pic);
            Bundle b = getIntent().getExtras(); //fetch data

            name = findViewById(R.id.goal_name); //specify the location of object
            week = findViewById(R.id.week);
            txtstart_date = findViewById(R.id.date);
            btnSave = findViewById(R.id.btnSave);
            total_rs = findViewById(R.id.total_rs);
            txtend_date = findViewById(R.id.end_date);

            // Without extras the fields keep their defaults, so per_week_amt stays 0 and both
            // totals are computed from zero.
            if (b != null) {
                //extract the data by using the helper method
                goal_name = b.getCharSequence("name").toString();//name is the key which we specified in prev activity.
                name.setText(goal_name);
                per_week = b.getCharSequence("week").toString();
                selectedCurrency = b.getCharSequence("selectedCurrency").toString();
                per_week_amt = Float.parseFloat(per_week);
                week.setText(AppConstants.getSymbolicPrice(selectedCurrency, per_week));
                start_date = b.getCharSequence("start_d").toString();
                txtstart_date.setText(start_date);
                end_date = b.getCharSequence("end_date").toString();
                txtend_date.setText(end_date);
                start_milli = Long.parseLong(b.getCharSequence("start_milli").toString());
                last_milli = Long.parseLong(b.getCharSequence("end_milli").toString());
            }
            // Flat total is the weekly amount times 52, so 10 per week gives 520.00.
            total_pic.setText(AppConstants.getSymbolicPrice(selectedCurrency, new DecimalFormat("#,###,##0.00").format(per_week_amt * 52.0)));

            // sum of the weekly deposits, growing by one weekly amount each week over 52 weeks
            for (int i = 1; i <= 52; i++) {
                // Adds 1x, 2x, up to 52x the weekly amount, which is 1378 times it in all; 10 per
                // week gives 13780.00 before grouping separators.
                totalAmount += i * per_week_amt;

            }
            total_rs.setText(AppConstants.getSymbolicPrice(selectedCurrency, new DecimalFormat("#,###,##0.00").format(totalAmount)));
            Log.i("kkk", "onCreate: " + total_rs);


            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A false return does nothing, so the activity stays open and flag stays
                    // false.
                    if (database.insertWeek_chalange(goal_name, per_week_amt, start_milli, last_milli, selectedCurrency) == true) {
                        try {
                            Ad_Global.isAdded = true;
                            // getHighestID is taken as the id of the row just inserted, so the
                            // alarm is set for the newest goal.
                            DatabaseHelper databaseHelper=new DatabaseHelper(DisplayActivity.this);
                            Console.setreciveralarm(getApplicationContext(),databaseHelper.getHighestID());
                            // Static flag on HomeActivity, set together with flag.
                            HomeActivity.datainserted=true;
                            flag=true;
                            onBackPressed();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        catch (NumberFormatException nfe){
            nfe.printStackTrace();
        }

    }

    /**
     * The toolbar arrow and the save path both end here, so the result is set before
     * super.onBackPressed finishes the activity.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        if(flag)
        setResult(RESULT_OK,returnIntent);
        else
            setResult(RESULT_CANCELED,returnIntent);
        super.onBackPressed();
    }
}
