/*
 * Abstract binding for layout lottie_anim that declares no view fields. Instances come only from
 * the static inflate overloads or from bind, each delegating to DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class LottieAnimBinding extends PlainLayoutBinding {
  protected LottieAnimBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static LottieAnimBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.lottie_anim, root, attachToRoot);
  }

  public static LottieAnimBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast throws ClassCastException if the view's binding is not a LottieAnimBinding.
   */
  public static LottieAnimBinding bind(View view) {
    return (LottieAnimBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lottie_anim);
  }
}
