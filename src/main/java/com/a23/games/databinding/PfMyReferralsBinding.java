/*
 * Typed binding for the pf_my_referrals layout. DataBindingUtil either inflates that layout or
 * binds a view already inflated from it, and returns it typed.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfMyReferralsBinding extends PlainLayoutBinding {
  protected PfMyReferralsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfMyReferralsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_my_referrals, root, attachToRoot);
  }

  /**
   * Delegates with a null parent, so the returned root is not attached to anything and
   * attachToRoot has no effect.
   */
  public static PfMyReferralsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfMyReferralsBinding bind(View view) {
    return (PfMyReferralsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_my_referrals);
  }
}
