package com.lannevo.weeks.challenge;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * One row of a custom spinner: the label and value the row layouts bind, an optional image
 * (0 = none) and whether it is the selected row, which the open row paints.
 */
public class DataRowModel extends BaseObservable {
    private String label;
    private String value;
    private int imgResId;
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getImgResId() {
        return imgResId;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }
}
