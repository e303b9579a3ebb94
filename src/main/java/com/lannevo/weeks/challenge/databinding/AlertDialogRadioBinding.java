package com.lannevo.weeks.challenge.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Binding for alert_dialog_radio: the views with ids, no variables.
 */
public abstract class AlertDialogRadioBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioWeek;

  @NonNull
  public final RadioButton radioGoal;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  protected AlertDialogRadioBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView txtTitle, RadioGroup radioGroup, RadioButton radioWeek, RadioButton radioGoal, TextView btnCancel, TextView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
    this.radioGroup = radioGroup;
    this.radioWeek = radioWeek;
    this.radioGoal = radioGoal;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }
}
