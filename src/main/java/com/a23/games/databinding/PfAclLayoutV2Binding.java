/*
 * Abstract binding type for pf_acl_layout_v2 with no view fields; its factories route inflation
 * and binding through DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAclLayoutV2Binding extends PlainLayoutBinding {
  protected PfAclLayoutV2Binding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * Generic inference casts the returned binding to this type, throwing ClassCastException if
   * another class comes back.
   */
  public static PfAclLayoutV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_acl_layout_v2, root, attachToRoot);
  }

  /**
   * Null parent and false: the root is returned unattached and without parent layout params.
   */
  public static PfAclLayoutV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Default component, explicit cast; valid only for a view inflated from this layout.
   */
  public static PfAclLayoutV2Binding bind(View view) {
    return (PfAclLayoutV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_acl_layout_v2);
  }
}
