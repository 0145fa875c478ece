/*
 * Abstract binding for layout gst_bonus_apply_anim_dialog that declares no view fields. Its static
 * factories either inflate the layout or attach to an already inflated view, and both paths go
 * through DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class GstBonusApplyAnimDialogBinding extends PlainLayoutBinding {
  protected GstBonusApplyAnimDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static GstBonusApplyAnimDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.gst_bonus_apply_anim_dialog, root, attachToRoot);
  }

  public static GstBonusApplyAnimDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast throws ClassCastException if the binding found for this view is of another type.
   */
  public static GstBonusApplyAnimDialogBinding bind(View view) {
    return (GstBonusApplyAnimDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gst_bonus_apply_anim_dialog);
  }
}
