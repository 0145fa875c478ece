/*
 * Concrete pf_addcash_layout_v2 binding behaving like the Impl class; its constructor only
 * forwards component and root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashLayoutV2BindingSw600dpLandImpl extends PfAddcashLayoutV2Binding {
  public PfAddcashLayoutV2BindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
