/*
 * Concrete PfUsernameSuggestionBlockBinding variant adding only a constructor that passes
 * component and root upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfUsernameSuggestionBlockBindingLandImpl extends PfUsernameSuggestionBlockBinding {
  public PfUsernameSuggestionBlockBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
