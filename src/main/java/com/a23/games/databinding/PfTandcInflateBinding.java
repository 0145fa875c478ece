/*
 * Typed handle for the pf_tandc_inflate layout that resolves three views once, at construction,
 * and keeps them in final fields. Inflation goes through DataBindingUtil by layout id; bind wraps
 * an existing view from that layout.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfTandcInflateBinding extends PlainLayoutBinding {
  /**
   * Set once in the constructor and never updated, so they point at the views present in root at
   * binding time.
   */
  public final LinearLayout rowLayout;
  public final TextView titleTv;
  public final View dividerView;

  protected PfTandcInflateBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
    // Runs after the base constructor has tagged root; findViewById returns null for an id absent
    // from the inflated layout, so each field may be null.
    rowLayout = root.findViewById(R.id.row_layout);
    titleTv = root.findViewById(R.id.title_tv);
    dividerView = root.findViewById(R.id.divider_view);
  }

  public static PfTandcInflateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_tandc_inflate, root, attachToRoot);
  }

  public static PfTandcInflateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfTandcInflateBinding bind(View view) {
    return (PfTandcInflateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_tandc_inflate);
  }
}
