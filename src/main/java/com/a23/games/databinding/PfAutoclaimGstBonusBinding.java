/*
 * Abstract binding type for pf_autoclaim_gst_bonus that declares no view fields; its static
 * factories inflate or bind the layout through DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAutoclaimGstBonusBinding extends PlainLayoutBinding {
  protected PfAutoclaimGstBonusBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * The generic return is cast to this type here, so a binding of a different class throws
   * ClassCastException.
   */
  public static PfAutoclaimGstBonusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_autoclaim_gst_bonus, root, attachToRoot);
  }

  /**
   * Passes a null parent and false, returning a detached root without parent layout params.
   */
  public static PfAutoclaimGstBonusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an already inflated view using the default component; the cast assumes the view came
   * from this layout.
   */
  public static PfAutoclaimGstBonusBinding bind(View view) {
    return (PfAutoclaimGstBonusBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_autoclaim_gst_bonus);
  }
}
