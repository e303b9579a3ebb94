/*
 * Holds direct references to the five views of the row_custom_spinner_item layout and the current
 * DataRowModel, and offers static factories that inflate that layout or attach to a view already
 * inflated from it. Every factory ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.row_custom_spinner_item, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The abstract setRowModel is filled in by
 * RowCustomSpinnerItemBindingImpl, which stores mRowModel and pushes the model's label and value
 * into the two text views.
 */
package com.lannevo.weeks.challenge.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevo.weeks.challenge.DataRowModel;
import com.lannevo.weeks.challenge.R;

public abstract class RowCustomSpinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleValue;

  /**
   * Written only through setRowModel and null until a model is set, so getRowModel may return
   * null.
   */
  @Bindable
  protected DataRowModel mRowModel;

  /**
   * Views arrive already resolved from the layout; _localFieldCount is how many observable objects
   * the subclass may watch, and RowCustomSpinnerItemBindingImpl passes 1, for the row model.
   */
  protected RowCustomSpinnerItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArrow, ImageView imgDown, LinearLayout linMain,
      TextView textTitle, TextView textTitleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgDown = imgDown;
    this.linMain = linMain;
    this.textTitle = textTitle;
    this.textTitleValue = textTitleValue;
  }

  public abstract void setRowModel(@Nullable DataRowModel rowModel);

  @Nullable
  public DataRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowCustomSpinnerItemBinding)DataBindingUtil.<RowCustomSpinnerItemBinding>inflate(inflater, R.layout.row_custom_spinner_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return (RowCustomSpinnerItemBinding)DataBindingUtil.<RowCustomSpinnerItemBinding>inflate(inflater, R.layout.row_custom_spinner_item, null, false, bindingComponent);
  }

  public static RowCustomSpinnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a row_custom_spinner_item layout, since the layout id given here
   * decides which binding is built for it.
   */
  public static RowCustomSpinnerItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowCustomSpinnerItemBinding)bind(bindingComponent, view, R.layout.row_custom_spinner_item);
  }
}
