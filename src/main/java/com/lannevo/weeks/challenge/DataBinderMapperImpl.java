/*
 * Resolves layout resource ids and binding tags to the binding classes of five layouts.
 * getDataBinder first maps the resource id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the root view's tag before constructing the matching binding. getLayoutId and
 * convertBrIdToString do reverse lookups through the two inner tables. Unknown layouts give null
 * or 0, and collectDependencies adds the data-binding library's base adapters mapper.
 */
package com.lannevo.weeks.challenge;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lannevo.weeks.challenge.databinding.ActivitySettingBindingImpl;
import com.lannevo.weeks.challenge.databinding.AlertDialogNotificationBindingImpl;
import com.lannevo.weeks.challenge.databinding.AlertDialogRadioBindingImpl;
import com.lannevo.weeks.challenge.databinding.RowCustomSpinnerItemBindingImpl;
import com.lannevo.weeks.challenge.databinding.RowCustomSpinnerItemOpenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which the > 0
   * check treats as unknown.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 1;
  private static final int LAYOUT_ALERTDIALOGNOTIFICATION = 2;
  private static final int LAYOUT_ALERTDIALOGRADIO = 3;
  private static final int LAYOUT_ROWCUSTOMSPINNERITEM = 4;
  private static final int LAYOUT_ROWCUSTOMSPINNERITEMOPEN = 5;
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_notification, LAYOUT_ALERTDIALOGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_radio, LAYOUT_ALERTDIALOGRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_spinner_item, LAYOUT_ROWCUSTOMSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_spinner_item_open, LAYOUT_ROWCUSTOMSPINNERITEMOPEN);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table maps to 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag says which layout variant was inflated, so a view without one cannot be matched
      // and fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSETTING: {
          // Only the "_0" tag is accepted for each layout; any other tag throws instead of
          // returning a mismatched binding.
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGNOTIFICATION: {
          if ("layout/alert_dialog_notification_0".equals(tag)) {
            return new AlertDialogNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGRADIO: {
          if ("layout/alert_dialog_radio_0".equals(tag)) {
            return new AlertDialogRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCUSTOMSPINNERITEM: {
          if ("layout/row_custom_spinner_item_0".equals(tag)) {
            return new RowCustomSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_custom_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCUSTOMSPINNERITEMOPEN: {
          if ("layout/row_custom_spinner_item_open_0".equals(tag)) {
            return new RowCustomSpinnerItemOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_custom_spinner_item_open is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids match the ones in BR; an unknown id yields null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the data-binding library's own mapper, so bindings it knows are resolved as well.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 5 is only an initial size; four ids are stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "rowModel");
      sKeys.put(2, "viewType");
      sKeys.put(3, "selected");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Keys are the same tag strings that getDataBinder checks, so the two lookups stay
      // consistent.
      sKeys.put("layout/activity_setting_0", com.lannevo.weeks.challenge.R.layout.activity_setting);
      sKeys.put("layout/alert_dialog_notification_0", com.lannevo.weeks.challenge.R.layout.alert_dialog_notification);
      sKeys.put("layout/alert_dialog_radio_0", com.lannevo.weeks.challenge.R.layout.alert_dialog_radio);
      sKeys.put("layout/row_custom_spinner_item_0", com.lannevo.weeks.challenge.R.layout.row_custom_spinner_item);
      sKeys.put("layout/row_custom_spinner_item_open_0", com.lannevo.weeks.challenge.R.layout.row_custom_spinner_item_open);
    }
  }
}
