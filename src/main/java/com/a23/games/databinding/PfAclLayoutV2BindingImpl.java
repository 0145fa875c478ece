/*
 * Concrete pf_acl_layout_v2 binding with no members beyond a constructor forwarding component and
 * root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAclLayoutV2BindingImpl extends PfAclLayoutV2Binding {
  public PfAclLayoutV2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
