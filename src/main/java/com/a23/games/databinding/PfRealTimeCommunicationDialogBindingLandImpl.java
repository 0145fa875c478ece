/*
 * Another concrete PfRealTimeCommunicationDialogBinding; its constructor adds nothing and forwards
 * the data-binding component and root view upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfRealTimeCommunicationDialogBindingLandImpl extends PfRealTimeCommunicationDialogBinding {
  public PfRealTimeCommunicationDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
