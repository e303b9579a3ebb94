/*
 * Fills a read-only table with one row per WeekModel. Each row shows a serial number, "Week" plus
 * the model's id, a formatted date, a formatted saved amount and "Yes" or "No" for deposited. Date
 * and price strings are parsed during each bind, as in the other adapters. Rows have no click
 * handling.
 */
package com.lannevo.weeks.challenge.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.icu.text.DecimalFormat;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevo.weeks.challenge.AppConstants;
import com.lannevo.weeks.challenge.Constants;
import com.lannevo.weeks.challenge.Database.DatabaseHelper;
import com.lannevo.weeks.challenge.Model.WeekModel;
import com.lannevo.weeks.challenge.R;

import java.util.List;

public class WeekTableAdapter extends RecyclerView.Adapter<WeekTableAdapter.Myholder> {

    List<WeekModel> weekAdapterList;
    private Context context;
    float totalAmount=0;
    DatabaseHelper db;
    int index;

    public WeekTableAdapter(Context context, List<WeekModel> weekAdapterList) {
        this.weekAdapterList = weekAdapterList;
        this.context = context;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weektableitem, parent, false);
        return new WeekTableAdapter.Myholder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull final Myholder myholder, @SuppressLint("RecyclerView") final int position) {
        db = new DatabaseHelper(context);
        final WeekModel model = weekAdapterList.get(position);
        // The period label comes from the model id, so id 3 shows "Week 3".
        myholder.txtperiod.setText("Week "+model.getId());
        myholder.txtdate.setText(AppConstants.getFormattedDate(Long.parseLong(model.getDate()), Constants.DATE_FORMAT_DATE));
        // The price string must parse as a float; the pattern then shows two decimals with
        // thousands grouping, so 50 becomes "50.00".
        totalAmount=Float.parseFloat(model.getPrice());
        myholder.txtsaved.setText(AppConstants.getSymbolicPrice(model.getCurrency(),
                new DecimalFormat("#,###,##0.00").format(totalAmount)));
        myholder.txtdeposited.setText(String.valueOf(model.getStatus()));
        // Status 1 shows "Yes" and any other value shows "No", replacing the numeric text set just
        // above.
        if (model.getStatus() == 1) {
            myholder.txtdeposited.setText("Yes");
        } else {
            myholder.txtdeposited.setText("No");
        }
        // Counts up to the model id and sets the text on each pass, so the last text equals the
        // id: id 4 sets "1", "2", "3", then "4". With an id of 0 or less the loop never runs and
        // txtsr_no keeps its earlier text.
        int index = 0;
        while (index < model.getId()){
            myholder.txtsr_no.setText("" + (++index));
        }
    }
    @Override
    public int getItemCount() {
        return weekAdapterList.size();
    }

    class Myholder extends RecyclerView.ViewHolder {
        TextView txtsr_no,txtperiod,txtsaved,txtdate,txtdeposited;
        public Myholder(View itemView) {
            super(itemView);
            txtsr_no = itemView.findViewById(R.id.txtsr_no);
            txtperiod = itemView.findViewById(R.id.txtperiod);
            txtsaved = itemView.findViewById(R.id.txtsaved);
            txtdate = itemView.findViewById(R.id.txtdate);
            txtdeposited = itemView.findViewById(R.id.txtdeposited);
        }
    }
}
