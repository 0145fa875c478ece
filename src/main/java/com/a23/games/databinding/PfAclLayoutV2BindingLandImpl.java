/*
 * Concrete pf_acl_layout_v2 binding behaving exactly like the Impl class; its constructor only
 * forwards arguments.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAclLayoutV2BindingLandImpl extends PfAclLayoutV2Binding {
  public PfAclLayoutV2BindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
