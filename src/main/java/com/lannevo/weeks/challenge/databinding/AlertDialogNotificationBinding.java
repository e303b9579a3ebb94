package com.lannevo.weeks.challenge.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Binding for alert_dialog_notification: the views with ids, no variables.
 */
public abstract class AlertDialogNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioWeek;

  @NonNull
  public final RadioButton radioGoal;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  protected AlertDialogNotificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView txtTitle, RadioGroup radioGroup, RadioButton radioWeek, RadioButton radioGoal, Spinner spinner, TextView btnCancel, TextView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
    this.radioGroup = radioGroup;
    this.radioWeek = radioWeek;
    this.radioGoal = radioGoal;
    this.spinner = spinner;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }
}
