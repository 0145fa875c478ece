/*
 * Concrete KycBottomGuaranteesTextBinding subclass; its constructor only passes the component and
 * root view to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class KycBottomGuaranteesTextBindingImpl extends KycBottomGuaranteesTextBinding {
  public KycBottomGuaranteesTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
