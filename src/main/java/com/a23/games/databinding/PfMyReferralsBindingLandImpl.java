/*
 * Second concrete PfMyReferralsBinding; its constructor forwards both arguments to the parent
 * unchanged.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfMyReferralsBindingLandImpl extends PfMyReferralsBinding {
  public PfMyReferralsBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
