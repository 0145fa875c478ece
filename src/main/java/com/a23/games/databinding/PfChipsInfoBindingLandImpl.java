/*
 * Further concrete PfChipsInfoBinding; its constructor only forwards the component and root view
 * upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfChipsInfoBindingLandImpl extends PfChipsInfoBinding {
  public PfChipsInfoBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
