/*
 * Binds the counts block of R.layout.table_ks to final fields. These are seven text views for the
 * banker, player, tie and pair counts and the two titles, plus the two pair rows. inflate creates
 * the layout and passes its root to bind. bind checks each of the nine ids under that root and
 * returns a binding only if none is absent, otherwise it throws a NullPointerException. A binding
 * refers only to the tree it was bound from, so binding another tree yields a separate object.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

/**
 * Holds the views of R.layout.table_ks, the result counts of a lobby or change-desk row. It is
 * bound through the include tableKs of table_item and changetable_item.
 */
public final class TableKsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the view it gets to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two row layouts differ in capitalisation, tableBankerPairKs and tablePlayerpairKs, because
   * their ids tableBankerPair_ks and tablePlayerpair_ks do. Field names drop the underscore and
   * raise the letter after it.
   */
  @NonNull
  public final LinearLayout tableBankerPairKs;

  @NonNull
  public final TextView tableKsBanker;

  @NonNull
  public final TextView tableKsBankerPair;

  @NonNull
  public final TextView tableKsBankerTitle;

  @NonNull
  public final TextView tableKsPlayer;

  @NonNull
  public final TextView tableKsPlayerPair;

  @NonNull
  public final TextView tableKsPlayerTitle;

  @NonNull
  public final TextView tableKsTie;

  @NonNull
  public final LinearLayout tablePlayerpairKs;

  /**
   * Takes the nine views in the order bind finds them. Being private, it can only be reached
   * through bind and its null checks.
   */
  private TableKsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tableBankerPairKs, @NonNull TextView tableKsBanker,
      @NonNull TextView tableKsBankerPair, @NonNull TextView tableKsBankerTitle,
      @NonNull TextView tableKsPlayer, @NonNull TextView tableKsPlayerPair,
      @NonNull TextView tableKsPlayerTitle, @NonNull TextView tableKsTie,
      @NonNull LinearLayout tablePlayerpairKs) {
    this.rootView = rootView;
    this.tableBankerPairKs = tableBankerPairKs;
    this.tableKsBanker = tableKsBanker;
    this.tableKsBankerPair = tableKsBankerPair;
    this.tableKsBankerTitle = tableKsBankerTitle;
    this.tableKsPlayer = tableKsPlayer;
    this.tableKsPlayerPair = tableKsPlayerPair;
    this.tableKsPlayerTitle = tableKsPlayerTitle;
    this.tableKsTie = tableKsTie;
    this.tablePlayerpairKs = tablePlayerpairKs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the result unattached. Add getRoot() to a container to show it.
   */
  @NonNull
  public static TableKsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, or addView throws a NullPointerException. Passing
   * false with a parent still gives the root layout params built for that parent.
   */
  @NonNull
  public static TableKsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached only on request.
    View root = inflater.inflate(R.layout.table_ks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableKsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Nine checks in field order. Each break leaves id at the view that was not found and skips
    // the rest.
    missingId: {
      id = R.id.tableBankerPair_ks;
      LinearLayout tableBankerPairKs = ViewBindings.findChildViewById(rootView, id);
      if (tableBankerPairKs == null) {
        break missingId;
      }

      id = R.id.tableKsBanker;
      TextView tableKsBanker = ViewBindings.findChildViewById(rootView, id);
      if (tableKsBanker == null) {
        break missingId;
      }

      id = R.id.tableKsBankerPair;
      TextView tableKsBankerPair = ViewBindings.findChildViewById(rootView, id);
      if (tableKsBankerPair == null) {
        break missingId;
      }

      id = R.id.tableKsBankerTitle;
      TextView tableKsBankerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableKsBankerTitle == null) {
        break missingId;
      }

      id = R.id.tableKsPlayer;
      TextView tableKsPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tableKsPlayer == null) {
        break missingId;
      }

      id = R.id.tableKsPlayerPair;
      TextView tableKsPlayerPair = ViewBindings.findChildViewById(rootView, id);
      if (tableKsPlayerPair == null) {
        break missingId;
      }

      id = R.id.tableKsPlayerTitle;
      TextView tableKsPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableKsPlayerTitle == null) {
        break missingId;
      }

      id = R.id.tableKsTie;
      TextView tableKsTie = ViewBindings.findChildViewById(rootView, id);
      if (tableKsTie == null) {
        break missingId;
      }

      id = R.id.tablePlayerpair_ks;
      LinearLayout tablePlayerpairKs = ViewBindings.findChildViewById(rootView, id);
      if (tablePlayerpairKs == null) {
        break missingId;
      }

      // The root cast is the last point of failure: a root that is not a ConstraintLayout throws a
      // ClassCastException here even with all nine children present.
      return new TableKsBinding((ConstraintLayout) rootView, tableBankerPairKs, tableKsBanker,
          tableKsBankerPair, tableKsBankerTitle, tableKsPlayer, tableKsPlayerPair,
          tableKsPlayerTitle, tableKsTie, tablePlayerpairKs);
    }
    // id holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message comes from the same Resources as the root view, in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
