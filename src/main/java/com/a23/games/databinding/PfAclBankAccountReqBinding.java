/*
 * Abstract binding type for pf_acl_bank_account_req without view fields; the static factories
 * inflate or bind through DataBindingUtil and return this type.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAclBankAccountReqBinding extends PlainLayoutBinding {
  protected PfAclBankAccountReqBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * DataBindingUtil's generic result is cast to this type here, so a binding of another class
   * fails with ClassCastException.
   */
  public static PfAclBankAccountReqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_acl_bank_account_req, root, attachToRoot);
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place the detached
   * root.
   */
  public static PfAclBankAccountReqBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing view with the default component; the cast requires that view to come from
   * this layout.
   */
  public static PfAclBankAccountReqBinding bind(View view) {
    return (PfAclBankAccountReqBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_acl_bank_account_req);
  }
}
