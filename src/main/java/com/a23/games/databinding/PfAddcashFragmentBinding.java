/*
 * Binding type for pf_addcash_fragment that exposes sixteen views of the layout as public final
 * fields, each looked up once by id when the binding is constructed. Callers then read these
 * fields instead of searching the view tree. The static factories inflate or bind through
 * DataBindingUtil and cast to this type, so each concrete subclass gets the same lookups.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAddcashFragmentBinding extends PlainLayoutBinding {
  public final EditText amountET;
  public final LinearLayout suggestionsLayout;
  public final TextView minChip;
  public final TextView maxChip;
  public final TextView minMaxText;
  public final TextView detailsText;
  public final TextView gstBonusInfoText;
  /**
   * Typed as plain View, so the layout may use any view class for this id without a cast failure.
   */
  public final View bonusCodeInputLayout;
  public final EditText bonusCodeET;
  /**
   * Typed as TextView although named a button; Button extends TextView, so either class works in
   * the layout.
   */
  public final TextView applyButton;
  public final TextView removeBonusButton;
  public final TextView bonusCodeErrorText;
  /**
   * Must be a Button or subclass in every layout variant, or construction throws
   * ClassCastException.
   */
  public final Button submitButton;
  public final TextView retryButton;
  public final TextView refreshButton;
  public final TextView playNowButton;

  protected PfAddcashFragmentBinding(Object bindingComponent, View root) {
    // The superclass constructor runs before any lookup. Each findViewById searches root and its
    // descendants and returns null when the inflated variant lacks that id, leaving the field null
    // for the binding's whole life, so callers must allow for that.
    super(bindingComponent, root);
    // findViewById is generic, so each assignment casts to the field's declared type; a view of
    // the wrong class fails here, while the binding is being built.
    amountET = root.findViewById(R.id.amountET);
    suggestionsLayout = root.findViewById(R.id.suggestionsLayout);
    minChip = root.findViewById(R.id.minChip);
    maxChip = root.findViewById(R.id.maxChip);
    minMaxText = root.findViewById(R.id.minMaxText);
    detailsText = root.findViewById(R.id.detailsText);
    gstBonusInfoText = root.findViewById(R.id.gstBonusInfoText);
    bonusCodeInputLayout = root.findViewById(R.id.bonusCodeInputLayout);
    bonusCodeET = root.findViewById(R.id.bonusCodeET);
    applyButton = root.findViewById(R.id.applyButton);
    removeBonusButton = root.findViewById(R.id.removeBonusButton);
    bonusCodeErrorText = root.findViewById(R.id.bonusCodeErrorText);
    submitButton = root.findViewById(R.id.submitButton);
    retryButton = root.findViewById(R.id.retryButton);
    refreshButton = root.findViewById(R.id.refreshButton);
    playNowButton = root.findViewById(R.id.playNowButton);
  }

  public static PfAddcashFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Generic inference casts DataBindingUtil's result to this type, so another binding class
    // throws ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.pf_addcash_fragment, root, attachToRoot);
  }

  public static PfAddcashFragmentBinding inflate(LayoutInflater inflater) {
    // Null parent and false give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  public static PfAddcashFragmentBinding bind(View view) {
    // Default component plus an explicit cast; the field lookups then run against this view's
    // subtree.
    return (PfAddcashFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_addcash_fragment);
  }
}
