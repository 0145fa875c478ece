/*
 * Concrete PkLbWinningsBinding whose constructor forwards component and root to the base, which
 * tags the root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PkLbWinningsBindingLandImpl extends PkLbWinningsBinding {
  public PkLbWinningsBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
