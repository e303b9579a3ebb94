/*
 * Supplies a Spinner with rows built from a list of DataRowModel through data binding. The closed
 * spinner uses row_custom_spinner_item and the open dropdown uses row_custom_spinner_item_open.
 * Both kinds of row get the model's image on imgArrow and the model itself as rowModel. Every call
 * inflates a fresh binding and leaves convertView untouched.
 */
package com.lannevo.weeks.challenge.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lannevo.weeks.challenge.DataRowModel;
import com.lannevo.weeks.challenge.R;
import com.lannevo.weeks.challenge.databinding.RowCustomSpinnerItemBinding;
import com.lannevo.weeks.challenge.databinding.RowCustomSpinnerItemOpenBinding;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private final Context context;
    /**
     * Holds the caller's list by reference, so the count and the items always follow that same
     * list object.
     */
    private ArrayList<DataRowModel> list;
    public CustomSpinnerAdapter(Context context, ArrayList<DataRowModel> text1) {
        this.context = context;
        list = text1;
    }

    @Override
    public int getCount(){
        return list.size();
    }

    @Override
    public Object getItem(int position){
        return list.get(position);
    }

    @Override
    public long getItemId(int position){
        // The id is just the position, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent){
       // The dropdown row uses the "open" layout, while getView uses the closed one; both fill the
       // same imgArrow and rowModel.
       RowCustomSpinnerItemOpenBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.row_custom_spinner_item_open,parent,false);
        binding.imgArrow.setImageResource(list.get(position).getImgResId());
        binding.setRowModel(list.get(position));
        // Runs the bindings now rather than on the next frame, so the returned view already shows
        // the model's values when the spinner measures it.
        binding.executePendingBindings();
        return  binding.getRoot();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        RowCustomSpinnerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.row_custom_spinner_item,parent,false);
        binding.imgArrow.setImageResource(list.get(position).getImgResId());
        binding.setRowModel(list.get(position));
        binding.executePendingBindings();
        return  binding.getRoot();
    }
}
