package com.lannevo.weeks.challenge.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding for activity_setting: the views with ids, no variables.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout notificationDay;

  @NonNull
  public final LinearLayout adsetting;

  @NonNull
  public final LinearLayout linChangeAddPrivacy;

  protected ActivitySettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, LinearLayout notificationDay, LinearLayout adsetting, LinearLayout linChangeAddPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.notificationDay = notificationDay;
    this.adsetting = adsetting;
    this.linChangeAddPrivacy = linChangeAddPrivacy;
  }
}
