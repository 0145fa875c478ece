/*
 * Second concrete pf_addcash_limits_details_layout binding, same as the Impl class, forwarding
 * only component and root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashLimitsDetailsLayoutBindingLandImpl extends PfAddcashLimitsDetailsLayoutBinding {
  public PfAddcashLimitsDetailsLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
