/*
 * Shows each DataModel goal as a RecyclerView card with its name, start and end dates, price,
 * percentage, remaining weeks and a progress bar. Dates, price and percentage are stored as
 * strings and are parsed during each bind before they are shown. Tapping a card starts
 * Week_DetailActivity for a result and passes it the goal's id, name, list position and currency.
 * The adapter reads the caller's list directly, so the row count and the click data come from that
 * same list.
 */
package com.lannevo.weeks.challenge.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevo.weeks.challenge.Activity.HomeActivity;
import com.lannevo.weeks.challenge.Activity.Week_DetailActivity;
import com.lannevo.weeks.challenge.AppConstants;
import com.lannevo.weeks.challenge.Constants;
import com.lannevo.weeks.challenge.Model.DataModel;
import com.lannevo.weeks.challenge.R;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.Myholder> {
    /**
     * This is the caller's list, not a copy; getItemCount and the click handler both read it
     * directly.
     */
    List<DataModel> dataModelArrayList;
    /**
     * Scratch value overwritten on every bind; it only ever holds the price of the row bound last.
     */
    float totalAmount=0;
    /**
     * Kept as an Activity rather than a Context because startActivityForResult is an Activity
     * method.
     */
    private Activity context;

    public HomeAdapter(Activity context, List<DataModel> dataModelArrayList) {
        this.dataModelArrayList = dataModelArrayList;
        this.context = context;
    }


    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview, parent, false);
        return new HomeAdapter.Myholder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull final Myholder myholder, @SuppressLint("RecyclerView") final int position) {
        final DataModel dataModel = dataModelArrayList.get(position);

        myholder.name.setText(dataModel.getName());
        // The start and end dates must be numeric strings; an empty or non-numeric value makes
        // Long.parseLong throw and the bind fails.
        myholder.start_d.setText(AppConstants.getFormattedDate(Long.parseLong(dataModel.getStartdate()), Constants.DATE_FORMAT_DATE));
        myholder.end_d.setText(AppConstants.getFormattedDate(Long.parseLong(dataModel.getLastdate()), Constants.DATE_FORMAT_DATE));
        // The price string is parsed to a float, so a non-numeric price throws here in the same
        // way.
        totalAmount=Float.parseFloat(dataModel.getPrice());

        // The pattern groups thousands and keeps two decimals, so 1234.5 becomes "1,234.50", which
        // getSymbolicPrice then combines with the currency.
        myholder.price.setText(AppConstants.getSymbolicPrice(dataModel.getCurrency(),new DecimalFormat("#,###,##0.00").format(totalAmount)));
        myholder.percentage.setText(dataModel.getPercentage());
        myholder.remain_week.setText(dataModel.getRemain_week());
        // The percentage must be a whole-number string: "40" both displays and sets the bar to 40,
        // but "40.5" would display on the line above and then throw here.
        myholder.simpleProgressBar.setProgress(Integer.parseInt(dataModel.getPercentage()));

        myholder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, Week_DetailActivity.class);
                // The id and name are read again from the list at the position captured at bind
                // time, while the currency comes from the model captured when the row was bound.
                i.putExtra("id",dataModelArrayList.get(position).getId());
                i.putExtra("name",dataModelArrayList.get(position).getName());
                i.putExtra("pos",position);
                i.putExtra("currency",dataModel.getCurrency());
                // The result comes back to the activity under WEEK_DETAIL_REQUEST_CODE.
                context.startActivityForResult(i,HomeActivity.WEEK_DETAIL_REQUEST_CODE);
            }
        });

    }
    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binds only set values.
     */
    class Myholder extends RecyclerView.ViewHolder {
        @SuppressLint("WrongViewCast")
        TextView name, per_wek, start_d, end_d, price,percentage,remain_week;
        RelativeLayout relative;
        ProgressBar simpleProgressBar;

        public Myholder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.goal_name);
            per_wek = itemView.findViewById(R.id.week);
            start_d = itemView.findViewById(R.id.start_date);
            end_d = itemView.findViewById(R.id.end_date);
            price = itemView.findViewById(R.id.goal_amount);
            percentage = itemView.findViewById(R.id.percentage);
            remain_week = itemView.findViewById(R.id.remain_week);
            relative = itemView.findViewById(R.id.relative);
            simpleProgressBar = itemView.findViewById(R.id.simpleProgressBar);
        }
    }
}
