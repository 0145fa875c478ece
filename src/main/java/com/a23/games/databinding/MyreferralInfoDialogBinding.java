/*
 * Abstract binding for layout myreferral_info_dialog with no view fields. Its inflate and bind
 * factories hand the layout id to DataBindingUtil, which creates or finds the concrete binding.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class MyreferralInfoDialogBinding extends PlainLayoutBinding {
  protected MyreferralInfoDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static MyreferralInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.myreferral_info_dialog, root, attachToRoot);
  }

  /**
   * Inflates with a null parent and false, so the caller attaches the returned root.
   */
  public static MyreferralInfoDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MyreferralInfoDialogBinding bind(View view) {
    return (MyreferralInfoDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.myreferral_info_dialog);
  }
}
