/*
 * Concrete pf_acl_bank_account_req binding that adds nothing; its constructor forwards component
 * and root to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAclBankAccountReqBindingImpl extends PfAclBankAccountReqBinding {
  public PfAclBankAccountReqBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
