/*
 * Holds references to the five views of the row_custom_spinner_item_open layout and the current
 * DataRowModel, with static factories that inflate that layout or attach to an existing view of
 * it. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * RowCustomSpinnerItemOpenBindingImpl supplies setRowModel and, besides showing label and value,
 * paints linMain according to the model's selected state.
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

public abstract class RowCustomSpinnerItemOpenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleValue;

  /**
   * A view with an id only; no binding in RowCustomSpinnerItemOpenBindingImpl writes to it.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Set only through setRowModel and null until then, so getRowModel may return null.
   */
  @Bindable
  protected DataRowModel mRowModel;

  /**
   * _localFieldCount is how many observable objects the subclass may watch;
   * RowCustomSpinnerItemOpenBindingImpl passes 1, for the row model.
   */
  protected RowCustomSpinnerItemOpenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArrow, LinearLayout linMain, TextView textTitle,
      TextView textTitleValue, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.linMain = linMain;
    this.textTitle = textTitle;
    this.textTitleValue = textTitleValue;
    this.viewBottom = viewBottom;
  }

  public abstract void setRowModel(@Nullable DataRowModel rowModel);

  @Nullable
  public DataRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static RowCustomSpinnerItemOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCustomSpinnerItemOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view; with
    // true, the inflated view is added to root at once.
    return (RowCustomSpinnerItemOpenBinding)DataBindingUtil.<RowCustomSpinnerItemOpenBinding>inflate(inflater, R.layout.row_custom_spinner_item_open, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowCustomSpinnerItemOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCustomSpinnerItemOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the caller must place getRoot() into a container.
    return (RowCustomSpinnerItemOpenBinding)DataBindingUtil.<RowCustomSpinnerItemOpenBinding>inflate(inflater, R.layout.row_custom_spinner_item_open, null, false, bindingComponent);
  }

  public static RowCustomSpinnerItemOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from row_custom_spinner_item_open, because the layout id passed here
   * chooses the binding that is built.
   */
  public static RowCustomSpinnerItemOpenBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (RowCustomSpinnerItemOpenBinding)bind(bindingComponent, view, R.layout.row_custom_spinner_item_open);
  }
}
