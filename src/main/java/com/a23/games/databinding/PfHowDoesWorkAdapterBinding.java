/*
 * Typed binding for the pf_how_does_work_adapter layout. The one-argument inflate delegates to the
 * three-argument one, and bind wraps existing views using DataBindingUtil's default component.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfHowDoesWorkAdapterBinding extends PlainLayoutBinding {
  protected PfHowDoesWorkAdapterBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfHowDoesWorkAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_how_does_work_adapter, root, attachToRoot);
  }

  /**
   * Inflates without a parent, so a caller holding a container must attach the returned root
   * itself or use the three-argument overload.
   */
  public static PfHowDoesWorkAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfHowDoesWorkAdapterBinding bind(View view) {
    return (PfHowDoesWorkAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_how_does_work_adapter);
  }
}
