package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAddcashFragmentBinding extends PlainLayoutBinding {
  protected PfAddcashFragmentBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfAddcashFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_addcash_fragment, root, attachToRoot);
  }

  public static PfAddcashFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfAddcashFragmentBinding bind(View view) {
    return (PfAddcashFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_addcash_fragment);
  }
}
