/*
 * Collects a goal's name, weekly amount, start date and currency symbol, checks them, and passes
 * them as strings to DisplayActivity. Picking a start date in the date-picker dialog sets the
 * start and end times in milliseconds and the formatted end date. onSaveInstanceState and onCreate
 * carry those three values across recreation. When DisplayActivity returns RESULT_OK for request
 * code 102, this screen finishes too. Leaving by back, either the system button or the toolbar
 * arrow, also reports RESULT_OK to this screen's own caller.
 */
package com.lannevo.weeks.challenge.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lannevo.weeks.challenge.AppConstants;
import com.lannevo.weeks.challenge.Constants;
import com.lannevo.weeks.challenge.DataRowModel;
import com.lannevo.weeks.challenge.Database.DatabaseHelper;
import com.lannevo.weeks.challenge.R;
import com.lannevo.weeks.challenge.listener.DatePickerDialogListener;
import com.lannevo.weeks.challenge.listener.RecyclerItemClick;

import java.util.ArrayList;
import java.util.Calendar;

public class GoalAddActivity extends AppCompatActivity {
    /**
     * onActivityResult matches this code to recognise the return from DisplayActivity.
     */
    private static final int REQUEST_CODE = 102;
    private static DecimalFormat decimalFormat;
    Button next, view;
    EditText goal_name, per_week_rs, start_date;
    TextView start_d;
    DatabaseHelper databaseHelper;
    /**
     * endCalendar is reused for every pick. It is reset to the picked time before weeks are added,
     * so an earlier pick leaves no trace in the end date.
     */
    Calendar calendar,endCalendar;
    private Spinner spinner;
    private ArrayList<DataRowModel> spinnerList;
    /**
     * Both stay null until a date is picked. The date picker callback sets them together with the
     * start date text, and onCreate restores them with it, so a non-empty start date field means
     * both are set.
     */
    Long start_Milliseconds,end_milli;
    /**
     * Formatted with the same pattern as the start date text, and passed on unchanged as the
     * "end_date" extra.
     */
    String end_date;
    /**
     * Only the spinner's click callback changes this. The spinner reports its first selection at
     * layout, so it holds "$" from the start.
     */
    private String selectedCurrency = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        // The arrow goes through onBackPressed, so it reports RESULT_OK just as the system back
        // button does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        databaseHelper = new DatabaseHelper(this);
        goal_name = findViewById(R.id.goal_name);
        per_week_rs = findViewById(R.id.per_week_rs);
        start_date = findViewById(R.id.start_date);
        start_d = findViewById(R.id.start_d);
        next = findViewById(R.id.btnNext);

        spinner = findViewById(R.id.spinner);
        calendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        start_date.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard before the picker dialog opens over the field.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(start_date.getWindowToken(), 0);
                AppConstants.showDatePickerDialog(GoalAddActivity.this, System.currentTimeMillis(), System.currentTimeMillis(), false, new DatePickerDialogListener() {
                    @Override
                    public void onDateChanged(long millisecond) {
                        start_Milliseconds=millisecond;
                        start_date.setText(AppConstants.getFormattedDate(millisecond, Constants.DATE_FORMAT_DATE));
                        // The goal ends 51 weeks after the chosen start date
                        endCalendar.setTimeInMillis(millisecond);
                        // Each unit added to WEEK_OF_MONTH moves the time 7 days, so 51 units move
                        // it 357 days. The start week plus 51 more gives 52 weekly slots, and a
                        // Monday start ends on a Monday.
                        endCalendar.add(Calendar.WEEK_OF_MONTH, 51);
                        end_milli=endCalendar.getTimeInMillis();
                        end_date=AppConstants.getFormattedDate(endCalendar.getTimeInMillis(), Constants.DATE_FORMAT_DATE);
                    }
                });
            }
        });
        // When the screen is recreated, as on rotation, the start date field gets its text back,
        // so the picked times come back with it.
        if (savedInstanceState != null && savedInstanceState.containsKey("start_milli")) {
            // onSaveInstanceState writes the three keys together, so checking one of them is
            // enough. getLong returns a primitive long, which autoboxes into the Long fields.
            start_Milliseconds = savedInstanceState.getLong("start_milli");
            end_milli = savedInstanceState.getLong("end_milli");
            end_date = savedInstanceState.getString("end_date");
        }
        // Both calls need the views found above. AddData only attaches the Next button's listener,
        // so no checks run at this point.
        setCurrencyPicker();
        AddData();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written before a date is picked. The key stays absent, and onCreate then
        // leaves the fields null.
        if (start_Milliseconds != null) {
            outState.putLong("start_milli", start_Milliseconds);
            outState.putLong("end_milli", end_milli);
            outState.putString("end_date", end_date);
        }
    }

    /**
     * Fills spinnerList and hands it to the shared spinner helper with "$" as the initial value.
     * Each reported selection copies the chosen row's symbol, not its label, into
     * selectedCurrency.
     */
    private void setCurrencyPicker() {
        fillSpinnerList();
        AppConstants.showCustomSpinner(GoalAddActivity.this, spinner, spinnerList, "$", new RecyclerItemClick() {
            @Override
            public void onClick(int position, int OpenPos) {
                // The position indexes spinnerList, so it relies on the list filled just before
                // the helper was called.
                selectedCurrency = spinnerList.get(position).getValue();
            }
        });
    }

    /**
     * Builds a new list on each call with 39 rows. Each row's label is the name shown, and its
     * value is the symbol sent on. The first row's value is "$", the same as the initial value
     * setCurrencyPicker passes. Two rows carry the label Won, each with a different symbol.
     */
    private void fillSpinnerList() {
        spinnerList = new ArrayList<>();
        DataRowModel obj = new DataRowModel();
        obj.setLabel("USD ");
        obj.setValue("$");
        spinnerList.add(obj);
        DataRowModel obj1 = new DataRowModel();
        obj1.setLabel("INR");
        obj1.setValue("₹");
        spinnerList.add(obj1);
        DataRowModel obj2 = new DataRowModel();
        obj2.setLabel("Cent");
        obj2.setValue("¢");
        spinnerList.add(obj2);
        DataRowModel obj3 = new DataRowModel();
        obj3.setLabel("Pound");
        obj3.setValue("£");
        spinnerList.add(obj3);
        DataRowModel obj4 = new DataRowModel();
        obj4.setLabel("Yen");
        obj4.setValue("¥");
        spinnerList.add(obj4);
        DataRowModel obj5 = new DataRowModel();
        obj5.setLabel("Armenian Dram");
        obj5.setValue("֏");
        spinnerList.add(obj5);
        DataRowModel obj6 = new DataRowModel();
        obj6.setLabel("Afghani");
        obj6.setValue("؋");
        spinnerList.add(obj6);
        DataRowModel obj7 = new DataRowModel();
        obj7.setLabel("Bengali Rupee");
        obj7.setValue("৳");
        spinnerList.add(obj7);
        DataRowModel obj8 = new DataRowModel();
        obj8.setLabel("Thai Baht");
        obj8.setValue("฿");
        spinnerList.add(obj8);
        DataRowModel obj9 = new DataRowModel();
        obj9.setLabel("Khmer Riel");
        obj9.setValue("៛");
        spinnerList.add(obj9);
        DataRowModel obj10 = new DataRowModel();
        obj10.setLabel("Euro");
        obj10.setValue("€");
        spinnerList.add(obj10);
        DataRowModel obj11 = new DataRowModel();
        obj11.setLabel("Colon");
        obj11.setValue("₡");
        spinnerList.add(obj11);
        DataRowModel obj12 = new DataRowModel();
        obj12.setLabel("Cruzeiro");
        obj12.setValue("₢");
        spinnerList.add(obj12);
        DataRowModel obj13 = new DataRowModel();
        obj13.setLabel("Franc");
        obj13.setValue("₣");
        spinnerList.add(obj13);
        DataRowModel obj14 = new DataRowModel();
        obj14.setLabel("Lira");
        obj14.setValue("₤");
        spinnerList.add(obj14);
        DataRowModel obj15 = new DataRowModel();
        obj15.setLabel("Mill");
        obj15.setValue("₥");
        spinnerList.add(obj15);
        DataRowModel obj16 = new DataRowModel();
        obj16.setLabel("Naira");
        obj16.setValue("₦");
        spinnerList.add(obj16);
        DataRowModel obj17 = new DataRowModel();
        obj17.setLabel("Peseta");
        obj17.setValue("₧");
        spinnerList.add(obj17);
        DataRowModel obj18 = new DataRowModel();
        obj18.setLabel("Won");
        obj18.setValue("₩");
        spinnerList.add(obj18);
        DataRowModel obj19 = new DataRowModel();
        obj19.setLabel("New Sheqel");
        obj19.setValue("₪");
        spinnerList.add(obj19);
        DataRowModel obj20 = new DataRowModel();
        obj20.setLabel("Dong");
        obj20.setValue("₫");
        spinnerList.add(obj20);
        DataRowModel obj21 = new DataRowModel();
        obj21.setLabel("Kip");
        obj21.setValue("₭");
        spinnerList.add(obj21);
        DataRowModel obj22 = new DataRowModel();
        obj22.setLabel("Tugrik");
        obj22.setValue("₮");
        spinnerList.add(obj22);
        DataRowModel obj23 = new DataRowModel();
        obj23.setLabel("German Penny");
        obj23.setValue("₰");
        spinnerList.add(obj23);
        DataRowModel obj24 = new DataRowModel();
        obj24.setLabel("Peso");
        obj24.setValue("₱");
        spinnerList.add(obj24);
        DataRowModel obj25 = new DataRowModel();
        obj25.setLabel("Guarani");
        obj25.setValue("₲");
        spinnerList.add(obj25);
        DataRowModel obj26 = new DataRowModel();
        obj26.setLabel("Austral");
        obj26.setValue("₳");
        spinnerList.add(obj26);
        DataRowModel obj27 = new DataRowModel();
        obj27.setLabel("Hryvnia");
        obj27.setValue("₴");
        spinnerList.add(obj27);
        DataRowModel obj28 = new DataRowModel();
        obj28.setLabel("Cedi");
        obj28.setValue("₵");
        spinnerList.add(obj28);
        DataRowModel obj29 = new DataRowModel();
        obj29.setLabel("Livre Tournois");
        obj29.setValue("₶");
        spinnerList.add(obj29);
        DataRowModel obj30 = new DataRowModel();
        obj30.setLabel("Spesmilo");
        obj30.setValue("₷");
        spinnerList.add(obj30);
        DataRowModel obj31 = new DataRowModel();
        obj31.setLabel("Tenge");
        obj31.setValue("₸");
        spinnerList.add(obj31);
        DataRowModel obj32 = new DataRowModel();
        obj32.setLabel("Turkish Lira");
        obj32.setValue("₺");
        spinnerList.add(obj32);
        DataRowModel obj33 = new DataRowModel();
        obj33.setLabel("Manat");
        obj33.setValue("₼");
        spinnerList.add(obj33);
        DataRowModel obj34 = new DataRowModel();
        obj34.setLabel("Ruble");
        obj34.setValue("₽");
        spinnerList.add(obj34);
        DataRowModel obj35 = new DataRowModel();
        obj35.setLabel("Lari");
        obj35.setValue("₾");
        spinnerList.add(obj35);
        DataRowModel obj36 = new DataRowModel();
        obj36.setLabel("Bitcoin");
        obj36.setValue("₿");
        spinnerList.add(obj36);
        DataRowModel obj37 = new DataRowModel();
        obj37.setLabel("Rial");
        obj37.setValue("﷼");
        spinnerList.add(obj37);
        DataRowModel obj38 = new DataRowModel();
        obj38.setLabel("Won");
        obj38.setValue("￦");
        spinnerList.add(obj38);
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the starting activity whether or not a goal was passed on.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Only attaches the Next button's listener. On each tap the checks run in order: name, weekly
     * amount, start date. The first failure shows a toast, moves focus to that field and stops the
     * handler, so nothing is sent.
     */
    public void AddData() {
        next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String name = goal_name.getText().toString().trim();
                    String week_rs = per_week_rs.getText().toString().trim();
                    String start_d = start_date.getText().toString().trim();

                    // The text is trimmed first, so a name made only of spaces counts as empty.
                    if (name == null || name.isEmpty() || name.length() == 0 || name.equals("")) {
                        Toast.makeText(GoalAddActivity.this, getString(R.string.please_enter_your) + " Goal", Toast.LENGTH_LONG).show();
                        goal_name.requestFocus();
                        InputMethodManager mInputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // SHOW_FORCED raises the keyboard for the newly focused field, even though
                        // the tap came from a button.
                        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        return;
                    }
                    // A zero amount, or text that is not a number such as a lone ".", counts as
                    // missing.
                    double week_amount;
                    try {
                        // For example "50" gives 50.0 and passes, and "-5" gives -5.0 and also
                        // passes because it is not zero. An empty field throws here and ends at
                        // 0.0, so it fails the zero test as well as the emptiness tests.
                        week_amount = Double.parseDouble(week_rs);
                    } catch (NumberFormatException e) {
                        week_amount = 0.0;
                    }
                    if (week_rs == null || week_rs.isEmpty() || week_rs.length() == 0 || week_amount == 0.0) {
                        Toast.makeText(GoalAddActivity.this, getString(R.string.please_enter_your) + " Weekly saving amount", Toast.LENGTH_LONG).show();
                        per_week_rs.requestFocus();
                        InputMethodManager mInputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        return;
                    }
                    if (start_d == null || start_d.isEmpty() || start_d.length() == 0 || start_d.equals("")) {
                        Toast.makeText(GoalAddActivity.this, getString(R.string.please_enter_select_your) + " Start date", Toast.LENGTH_LONG).show();
                        // Focus moves to the date field without forcing the keyboard, since the
                        // date is entered through the picker.
                        start_date.requestFocus();
                        return;
                    }

                        Bundle bundle = new Bundle();
                        // The extras take the raw field text, not the trimmed copies checked
                        // above. Every value, the millisecond times included, is sent as a String.
                        bundle.putString("name", goal_name.getText().toString());
                        bundle.putString("week", per_week_rs.getText().toString());
                        bundle.putString("start_d", start_date.getText().toString());
                        bundle.putString("end_date", end_date);
                        // Safe to dereference only because a non-empty start date field means the
                        // picker callback, or the restored state, has set both millisecond fields.
                        bundle.putString("start_milli", start_Milliseconds.toString());
                        bundle.putString("end_milli", end_milli.toString());
                    // Carries the symbol, such as "$", not the label shown in the spinner.
                    bundle.putString("selectedCurrency", selectedCurrency);
                        Intent intent = new Intent(getApplicationContext(), DisplayActivity.class);
                        intent.putExtras(bundle);
                        // Started for a result so that onActivityResult can close this form once
                        // DisplayActivity reports RESULT_OK.
                        startActivityForResult(intent, REQUEST_CODE);

                }
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Main Acity", requestCode + " " + resultCode);
        // Any other request code or result, such as RESULT_CANCELED, leaves this form open with
        // its fields as entered.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }

    }
}
