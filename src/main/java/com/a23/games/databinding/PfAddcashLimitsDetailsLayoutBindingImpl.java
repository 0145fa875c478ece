/*
 * Concrete pf_addcash_limits_details_layout binding adding nothing; its constructor forwards
 * component and root to the abstract parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashLimitsDetailsLayoutBindingImpl extends PfAddcashLimitsDetailsLayoutBinding {
  public PfAddcashLimitsDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
