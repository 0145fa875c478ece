package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What every binding here shares: its layout has no variables and no expressions, so there is
 * nothing to execute or observe, and binding ties the binding to its root view.
 */
public abstract class PlainLayoutBinding extends ViewDataBinding {
  protected PlainLayoutBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
