/*
 * Binds each WeekModel to a row with its id, formatted date, formatted price and a checkbox.
 * Tapping the checkbox saves the new status through DatabaseHelper and redraws the row. The tap
 * then sets the static HomeActivity.datainserted flag and lifts Ad_Global.adcount from 0 to 1.
 * When the context is a Week_DetailActivity, the tap next calls its setdata(g_id). The last step
 * passes the row's position and its saved status to the RecyclerItemClick callback.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.lannevo.weeks.challenge.Activity.HomeActivity;
import com.lannevo.weeks.challenge.Activity.Week_DetailActivity;
import com.lannevo.weeks.challenge.Ad_Global;
import com.lannevo.weeks.challenge.AppConstants;
import com.lannevo.weeks.challenge.Constants;
import com.lannevo.weeks.challenge.Database.DatabaseHelper;
import com.lannevo.weeks.challenge.Model.WeekModel;
import com.lannevo.weeks.challenge.R;
import com.lannevo.weeks.challenge.listener.RecyclerItemClick;

import java.util.List;

/**
 * Lists the weeks of one goal (g_id), each with a checkbox marking it deposited (status 1) or
 * not (status 0).
 */
public class WeekAdapter  extends RecyclerView.Adapter<WeekAdapter.Myholder> {
    /**
     * Shared with the caller; updatelist_itemdata changes the status on these same model objects.
     */
    List<WeekModel> weekAdapterList;
    private Context context;
    float totalAmount=0;
    /**
     * Every database update in updatelist_itemdata is written under this goal id.
     */
    int g_id;
    /**
     * Replaced with a new DatabaseHelper on every bind; clicks use whichever instance was assigned
     * last.
     */
    DatabaseHelper db;
    /**
     * Called on every checkbox tap, so it must not be null.
     */
    private RecyclerItemClick itemClick;

    public WeekAdapter(Context context, List<WeekModel> weekAdapterList, int g_id, RecyclerItemClick itemClick) {
        this.weekAdapterList = weekAdapterList;
        this.g_id = g_id;
        this.context = context;
        this.itemClick = itemClick;
    }

    /**
     * Sets the status in memory, writes it to the database under g_id, then redraws the row. db
     * is assigned only in onBindViewHolder, so this relies on a bind having happened, which a
     * click on a bound row implies.
     */
    private void updatelist_itemdata(int status, int position, int g_id) {
        WeekModel model = weekAdapterList.get(position);
        model.setStatus(status);
        db.updatelistitem_status(model,g_id);
        // setStatus already changed the model in place, so this stores the same object back at the
        // same index.
        weekAdapterList.set(position,model);

        // Rebinds just this row, so the checkbox is drawn again from the status that was just
        // saved.
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weekitem,parent,false);
        return new Myholder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull final Myholder myholder, @SuppressLint("RecyclerView") final int position) {
        db = new DatabaseHelper(context);
        final WeekModel model = weekAdapterList.get(position);
        myholder.id.setText(String.valueOf(model.getId()));
        myholder.date.setText(AppConstants.getFormattedDate(Long.parseLong(model.getDate()), Constants.DATE_FORMAT_DATE));
        totalAmount=Float.parseFloat(model.getPrice());
        myholder.price.setText(AppConstants.getSymbolicPrice(model.getCurrency(),new DecimalFormat("#,###,##0.00").format(totalAmount)));
        // Only status 1 shows as checked; 0 and any other value show as unchecked.
        if (model.getStatus() == 1) {
            myholder.done_data.setChecked(true);
        } else {
            myholder.done_data.setChecked(false);
        }
        // The listener is replaced on every bind, so a recycled holder acts only for the position
        // it was last bound to.
        myholder.done_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Static flag raised on every tap, whether the box was checked or unchecked.
                HomeActivity.datainserted = true;
                // Moves adcount from 0 to 1 only; any other value is left as it is.
                if (Ad_Global.adcount==0){
                    Ad_Global.adcount=1;
                }
                // The CheckBox has already toggled before onClick runs, so isChecked gives the new
                // state: a checked box saves 1 and an unchecked box saves 0.
                if ( ((CheckBox)view).isChecked()) {
                    updatelist_itemdata(1,position,g_id);
                }else{
                    updatelist_itemdata(0,position,g_id);
                }
                // Order matters: the status is saved first, then setdata(g_id) runs, then the
                // callback fires.
                if (context instanceof Week_DetailActivity){
                    ((Week_DetailActivity)context).setdata(g_id);

                }
                // Reads the status after the update, so the callback receives the value just
                // saved: 1 or 0.
                itemClick.onClick(position,weekAdapterList.get(position).getStatus());
            }
        });

    }
    @Override
    public int getItemCount() {
        return weekAdapterList.size();
    }

    class Myholder extends RecyclerView.ViewHolder {
        TextView id,date,price;
        CheckBox done_data;
        public Myholder(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.week_id);
            date = itemView.findViewById(R.id.date);
            price = itemView.findViewById(R.id.goal_amount);
            done_data = itemView.findViewById(R.id.done_data);
        }}
}
