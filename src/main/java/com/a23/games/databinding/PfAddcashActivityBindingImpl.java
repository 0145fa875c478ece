/*
 * Concrete pf_addcash_activity binding with no members of its own; its constructor forwards
 * component and root upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashActivityBindingImpl extends PfAddcashActivityBinding {
  public PfAddcashActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
