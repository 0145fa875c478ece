/*
 * Abstract binding type for pf_addcash_layout_v2 with no view fields; its factories inflate or
 * bind through DataBindingUtil and cast to this type.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAddcashLayoutV2Binding extends PlainLayoutBinding {
  protected PfAddcashLayoutV2Binding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * Generic inference casts the result to this type, so another binding class here throws
   * ClassCastException.
   */
  public static PfAddcashLayoutV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_addcash_layout_v2, root, attachToRoot);
  }

  /**
   * No parent, no attach: the caller gets a detached root without parent layout params.
   */
  public static PfAddcashLayoutV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the default component; the cast assumes the view came from this layout.
   */
  public static PfAddcashLayoutV2Binding bind(View view) {
    return (PfAddcashLayoutV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_addcash_layout_v2);
  }
}
