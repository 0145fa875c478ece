/*
 * Concrete pf_addcash_layout_v2 binding with no members of its own; its constructor forwards
 * component and root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashLayoutV2BindingImpl extends PfAddcashLayoutV2Binding {
  public PfAddcashLayoutV2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
