/*
 * Binds the historysec_item layout, exposing its eight TextView children as final fields alongside
 * the ConstraintLayout root. The inflate overloads build the tree from R.layout.historysec_item
 * and then call bind. bind resolves the children in declaration order and stops at the first one
 * it cannot find. Code that already holds an inflated item view can call bind directly.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

public final class HistorysecItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is filled in bind from the R.id entry of the same name, letter case included.
   */
  @NonNull
  public final TextView Historygameid;

  @NonNull
  public final TextView betStyel;

  @NonNull
  public final TextView betamount;

  @NonNull
  public final TextView betdesk;

  @NonNull
  public final TextView bettime;

  @NonNull
  public final TextView gameresult;

  @NonNull
  public final TextView orderpoint;

  @NonNull
  public final TextView shoes;

  private HistorysecItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Historygameid, @NonNull TextView betStyel, @NonNull TextView betamount,
      @NonNull TextView betdesk, @NonNull TextView bettime, @NonNull TextView gameresult,
      @NonNull TextView orderpoint, @NonNull TextView shoes) {
    this.rootView = rootView;
    this.Historygameid = Historygameid;
    this.betStyel = betStyel;
    this.betamount = betamount;
    this.betdesk = betdesk;
    this.bettime = bettime;
    this.gameresult = gameresult;
    this.orderpoint = orderpoint;
    this.shoes = shoes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorysecItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorysecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The root joins the parent only through addView below, and only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.historysec_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorysecItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the same order as the constructor parameters. If, say, Historygameid and
    // betStyel exist but betamount does not, the block exits with id equal to R.id.betamount and
    // no later view is checked.
    missingId: {
      id = R.id.Historygameid;
      TextView Historygameid = ViewBindings.findChildViewById(rootView, id);
      if (Historygameid == null) {
        break missingId;
      }

      id = R.id.betStyel;
      TextView betStyel = ViewBindings.findChildViewById(rootView, id);
      if (betStyel == null) {
        break missingId;
      }

      id = R.id.betamount;
      TextView betamount = ViewBindings.findChildViewById(rootView, id);
      if (betamount == null) {
        break missingId;
      }

      id = R.id.betdesk;
      TextView betdesk = ViewBindings.findChildViewById(rootView, id);
      if (betdesk == null) {
        break missingId;
      }

      id = R.id.bettime;
      TextView bettime = ViewBindings.findChildViewById(rootView, id);
      if (bettime == null) {
        break missingId;
      }

      id = R.id.gameresult;
      TextView gameresult = ViewBindings.findChildViewById(rootView, id);
      if (gameresult == null) {
        break missingId;
      }

      id = R.id.orderpoint;
      TextView orderpoint = ViewBindings.findChildViewById(rootView, id);
      if (orderpoint == null) {
        break missingId;
      }

      id = R.id.shoes;
      TextView shoes = ViewBindings.findChildViewById(rootView, id);
      if (shoes == null) {
        break missingId;
      }

      return new HistorysecItemBinding((ConstraintLayout) rootView, Historygameid, betStyel,
          betamount, betdesk, bettime, gameresult, orderpoint, shoes);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
