/*
 * A second concrete pf_acl_bank_account_req binding, same as the Impl class, whose constructor
 * only forwards arguments.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAclBankAccountReqBindingLandImpl extends PfAclBankAccountReqBinding {
  public PfAclBankAccountReqBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
