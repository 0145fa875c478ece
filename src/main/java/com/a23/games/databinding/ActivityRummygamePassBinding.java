/*
 * Binds the activity_rummygame_pass layout. The static inflate overloads create the view and its
 * binding together, while bind attaches a binding to a view that already exists.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class ActivityRummygamePassBinding extends PlainLayoutBinding {
  protected ActivityRummygamePassBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static ActivityRummygamePassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_rummygame_pass, root, attachToRoot);
  }

  public static ActivityRummygamePassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRummygamePassBinding bind(View view) {
    // The cast narrows the result of the inherited three-argument bind; the layout id ties the
    // view to activity_rummygame_pass.
    return (ActivityRummygamePassBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_rummygame_pass);
  }
}
