/*
 * Concrete PfRealTimeCommunicationDialogBinding whose constructor passes the data-binding
 * component and root view unchanged to its parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfRealTimeCommunicationDialogBindingImpl extends PfRealTimeCommunicationDialogBinding {
  public PfRealTimeCommunicationDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
