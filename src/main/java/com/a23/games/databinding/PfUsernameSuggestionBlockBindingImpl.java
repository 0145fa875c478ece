/*
 * Concrete PfUsernameSuggestionBlockBinding whose constructor forwards component and root to the
 * base, which tags the root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfUsernameSuggestionBlockBindingImpl extends PfUsernameSuggestionBlockBinding {
  public PfUsernameSuggestionBlockBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
