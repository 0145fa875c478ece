/*
 * Typed binding for the pf_chips_info layout. Both inflate overloads end in one DataBindingUtil
 * call with that layout id, and bind covers views that were inflated elsewhere.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfChipsInfoBinding extends PlainLayoutBinding {
  protected PfChipsInfoBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfChipsInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_chips_info, root, attachToRoot);
  }

  /**
   * Delegates with a null parent and attachToRoot false, so the returned root is not attached to
   * any container.
   */
  public static PfChipsInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfChipsInfoBinding bind(View view) {
    return (PfChipsInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_chips_info);
  }
}
