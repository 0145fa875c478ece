/*
 * Typed binding for pf_change_username. inflate builds the view tree from that layout id through
 * DataBindingUtil, while bind attaches to a view the caller already inflated.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfChangeUsernameBinding extends PlainLayoutBinding {
  protected PfChangeUsernameBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfChangeUsernameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_change_username, root, attachToRoot);
  }

  public static PfChangeUsernameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses DataBindingUtil's default component; the cast throws ClassCastException if the result is
   * not a PfChangeUsernameBinding.
   */
  public static PfChangeUsernameBinding bind(View view) {
    return (PfChangeUsernameBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_change_username);
  }
}
