/*
 * Shows one challenge with money amounts: a header with its name, percentage, done and total
 * amounts, a list of its weeks, and a check control for the current week. onCreate reads the
 * challenge id, list position, name and currency from the Intent, loads the weeks from
 * DatabaseHelper, fills the header through setdata and works out currentWeekPos. Tapping relCheck
 * toggles that week's status through updatelist_itemdata, then setdata redraws the header from the
 * database. Menu actions delete or rename the challenge, switch the progress view mode, or open
 * WeekTableActivity. weekModels is the same list handed to WeekAdapter, so each change to it is
 * followed by an adapter notification.
 */
package com.lannevo.weeks.challenge.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lannevo.weeks.challenge.Ad_Global;
import com.lannevo.weeks.challenge.Adapter.WeekAdapter;
import com.lannevo.weeks.challenge.AppConstants;
import com.lannevo.weeks.challenge.AppPref;
import com.lannevo.weeks.challenge.Console;
import com.lannevo.weeks.challenge.Database.DatabaseHelper;
import com.lannevo.weeks.challenge.Model.DataModel;
import com.lannevo.weeks.challenge.Model.WeekModel;
import com.lannevo.weeks.challenge.R;
import com.lannevo.weeks.challenge.listener.RecyclerItemClick;

import java.util.ArrayList;
import java.util.List;

public class Week_DetailActivity extends AppCompatActivity implements RecyclerItemClick, View.OnClickListener {
    List<WeekModel> weekModels;
    int g_id;
    int position;
    String name;
    TextView gaol_name;
    TextView amount_gaol;
    DatabaseHelper db;
    WeekAdapter adapter;
    TextView txtWeek_id;
    TextView txtpercentage;
    TextView txttotalamount;
    RecyclerView recyclerView;
    /**
     * Despite the name, this holds the done amount from DataModel.getDone_goal, which is shown in
     * amount_gaol. totalAmount holds getTotal_goal and is shown in txttotalamount.
     */
    float totalAmount_goal = 0;
    float totalAmount = 0;
    ProgressBar simpleProgressBar;
    ImageView imagedone;
    private long startDate;
    private long endDate;
    private String currency;
    /**
     * Set only by a successful rename. onBackPressed turns it into RESULT_OK.
     */
    boolean flag;
    RelativeLayout relCheck;
    /**
     * Index into weekModels of the week the header and relCheck act on. It stays 0 when the
     * challenge has not started yet.
     */
    private int currentWeekPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week__detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        gaol_name = findViewById(R.id.goal_n);
        txtpercentage = findViewById(R.id.txtpercentage);
        amount_gaol = findViewById(R.id.amount_gaol);
        txttotalamount = findViewById(R.id.txttotalamount);
        txtWeek_id = findViewById(R.id.txtWeek_id);
        simpleProgressBar = findViewById(R.id.simpleProgressBar);
        imagedone = findViewById(R.id.imagedone);
        relCheck = findViewById(R.id.relCheck);
        // A missing extra falls back to id 0 and position -1. The position is only passed back to
        // the caller in onBackPressed.
        g_id = getIntent().getIntExtra("id", 0);
        position = getIntent().getIntExtra("pos", -1);
        name = getIntent().getStringExtra("name");
        currency = getIntent().getStringExtra("currency");
        gaol_name.setText(name);
        recyclerView = findViewById(R.id.recycle);
        db = new DatabaseHelper(this);
        weekModels = new ArrayList<>();
        // Rows are copied into a list that the adapter below shares, so later edits to weekModels
        // are what the list displays.
        weekModels.addAll(db.getweek_detail(g_id));
        setdata(g_id);
        adapter = new WeekAdapter(this, weekModels, g_id, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        relCheck.setOnClickListener(this);
        startDate = db.getStartDate(g_id);
        // A start date after today's midnight means the challenge has not begun. There is no
        // current week, so the label shows "X" and the not-done icon.
        if (startDate > AppConstants.getCurrentMidNightInMillis()) {
            txtWeek_id.setText("Week " + "X"+ " ");
            imagedone.setImageResource(R.drawable.done2);
        } else {
            currentWeekPos = getSelectionPos();
            // The label uses the week's own id, not the list index.
            txtWeek_id.setText("Week " + weekModels.get(currentWeekPos).getId());
            imagedone.setImageResource(weekModels.get(currentWeekPos).getStatus() == 1 ? R.drawable.done : R.drawable.done2);
        }
    }

    /**
     * The annotation silences the lint API-level check for android.icu.text.DecimalFormat, which
     * exists from API level 24.
     */
    @SuppressLint("NewApi")
    public void setdata(int g_id) {
        DataModel dataModel = db.displaydata_weekActivity(this, g_id);
        // The percentage string must hold a whole number. Integer.parseInt throws on a value such
        // as "12.5".
        simpleProgressBar.setProgress(Integer.parseInt(dataModel.getPercentage()));
        txtpercentage.setText(dataModel.getPercentage());
        totalAmount_goal = Float.parseFloat(dataModel.getDone_goal());
        totalAmount = Float.parseFloat(dataModel.getTotal_goal());
        // The pattern groups thousands and keeps two decimals, so 1234.5 becomes "1,234.50" before
        // getSymbolicPrice adds the currency.
        amount_gaol.setText(AppConstants.getSymbolicPrice(currency, new DecimalFormat("#,###,##0.00").format(totalAmount_goal)));
        txttotalamount.setText(AppConstants.getSymbolicPrice(currency, new DecimalFormat("#,###,##0.00").format(totalAmount)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.week_activity, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // These checks are separate ifs rather than else-ifs. An item id matches at most one of
        // them, and super is still called afterwards.
        if (id == R.id.delete) {
            delete();
        }
        if (id == R.id.edit)
        {
            edit();
        }
        if (id == R.id.show_mode) {
            showRadioDialog(this,"Progress View Mode");
        }

        if (id ==R.id.week_display)
        {
            Intent intent=new Intent(this,WeekTableActivity.class);
            intent.putExtra("week_id",g_id);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    public void delete() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.delete_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView ok = dialog.findViewById(R.id.buttonokdelete);
        TextView cancel = dialog.findViewById(R.id.buttoncanceldelete);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alarm for this challenge id is cancelled before its rows are deleted. The
                // shared list is then emptied so the adapter shows nothing before the screen
                // closes.
                Console.cancelAlarm(Week_DetailActivity.this, g_id);
                db.deletelist_item(g_id);
                weekModels.clear();
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                // flag is left unchanged here, so the result code sent back depends only on
                // whether a rename happened earlier.
                HomeActivity.datainserted = true;
                onBackPressed();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void edit() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.edit_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final EditText edittype_name = dialog.findViewById(R.id.edittype_name);
        TextView ok = dialog.findViewById(R.id.buttonoktype);
        TextView cancel = dialog.findViewById(R.id.buttoncanceltype);
        edittype_name.setText(name);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected. Any other text is saved as the new name.
                if (edittype_name.getText().toString().isEmpty()) {
                    Toast.makeText(Week_DetailActivity.this, "Empty field not allowed", Toast.LENGTH_SHORT).show();
                } else {
                    // update list item
                    db.update_name(edittype_name.getText().toString(), g_id);
                    Log.i("ggg", "onClick: " + edittype_name.getText().toString());
                    gaol_name.setText(edittype_name.getText());
                    HomeActivity.datainserted = true;
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                    // Marks the result as RESULT_OK so the caller receives the position of the
                    // renamed row.
                    flag = true;
                    onBackPressed();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * position indexes weekModels, and g_id is the challenge id passed to the database update.
     */
    private void updatelist_itemdata(int done, int position, int g_id) {
        WeekModel weekModel = weekModels.get(position);
        // The status is set on the object in the shared list and saved to the database under g_id.
        // notifyItemChanged then redraws only that row.
        weekModel.setStatus(done);
        // updating to local database
        db.updatelistitem_status(weekModel, g_id);
        weekModels.set(position, weekModel);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onBackPressed() {
        Intent in = new Intent();
        // The position is returned whether the result is OK or cancelled.
        in.putExtra("pos", position);
        if (flag) {
            setResult(RESULT_OK, in);
        } else {
            setResult(RESULT_CANCELED, in);
        }
        // The back-press ad hook runs before super.onBackPressed finishes the activity.
        Ad_Global.BackPressedAd();
        super.onBackPressed();
    }

    @Override
    public void onClick(int pos, int type) {
        // The first list click raises Ad_Global.adcount from 0 to 1. Higher values are left as
        // they are.
        if (Ad_Global.adcount == 0) {
            Ad_Global.adcount = 1;
        }
        // The icon is refreshed only after the start date, when currentWeekPos points at a real
        // current week. It reads whatever status the shared list holds after the click.
        if (startDate <= AppConstants.getCurrentMidNightInMillis()) {
            imagedone.setImageResource(weekModels.get(currentWeekPos).getStatus() == 1 ? R.drawable.done : R.drawable.done2);
        }
    }

    private int getSelectionPos() {
        endDate = db.getEndDate(g_id);
        Log.i("", "onCreate: endDate " + endDate);
        // While the challenge is still running, the database's current week id is turned into a
        // list index by subtracting one, so week id 3 becomes index 2. This relies on weekModels
        // holding weeks in id order starting at 1.
        if (endDate >= AppConstants.getCurrentMidNightInMillis()) {
            return db.getCurrentWeekId(g_id, AppConstants.getCurrentMidNightInMillis()) - 1;
        } else {
            // Once the end date has passed, the last week is treated as current.
            return weekModels.size() - 1;
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.relCheck) {
            if (startDate <= AppConstants.getCurrentMidNightInMillis()) {
                // The list scrolls to the current week, then its status flips between 1 and 0.
                // setdata runs after the database write so the percentage and amounts reflect the
                // new status.
                recyclerView.smoothScrollToPosition(currentWeekPos);
                // Tapping relCheck toggles the current week between status 1 and 0, then updates
                // the header and the done icon to match.
                if (weekModels.get(currentWeekPos).getStatus() == 1) {
                    updatelist_itemdata(0, currentWeekPos, g_id);
                } else {
                    updatelist_itemdata(1, currentWeekPos, g_id);
                }
                setdata(g_id);
                imagedone.setImageResource(weekModels.get(currentWeekPos).getStatus() == 1 ? R.drawable.done : R.drawable.done2);
            }
        }
    }
    public void showRadioDialog(final Context context, String Title) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_radio);
        // Not cancelable, so the dialog closes only through its Cancel or OK button.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        RadioButton radioWeek = dialog.findViewById(R.id.radioWeek);
        RadioButton radioGoal = dialog.findViewById(R.id.radioGoal);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        TextView cancel = dialog.findViewById(R.id.btnCancel);
        TextView submit = dialog.findViewById(R.id.btnOk);

        txtTitle.setText(Title);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The radio buttons start from the stored progress mode, so exactly one of them is checked
        // when the dialog opens.
        radioWeek.setChecked(AppPref.isProgressWeek(context));
        radioGoal.setChecked(!AppPref.isProgressWeek(context));

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any checked button other than radioWeek, including none, stores false for the
                // week mode.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioWeek) {
                    AppPref.setProgressWeek(context, true);
                } else {
                    AppPref.setProgressWeek(context, false);
                }
                // The header is redrawn right away, and datainserted is set so HomeActivity can
                // tell that the mode changed.
                setdata(g_id);
                HomeActivity.datainserted = true;
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
