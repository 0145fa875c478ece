/*
 * Concrete PfMyReferralsBinding that only forwards the component and root view to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfMyReferralsBindingImpl extends PfMyReferralsBinding {
  public PfMyReferralsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
