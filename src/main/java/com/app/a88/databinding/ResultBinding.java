/*
 * Binds the ten named children of R.layout.result to final fields: for banker and for player, a
 * card row, an open panel, a text, a value and a win image. inflate puts the layout under an
 * optional parent and passes its root to bind. bind resolves the ten ids in a fixed order and
 * builds the binding only if all are present, otherwise it throws a NullPointerException. Because
 * bind casts the root to ConstraintLayout, any view passed to it must be one.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

/**
 * Holds the views of R.layout.result. ResultCard inflates the layout into itself and binds itself,
 * so the root handed to bind is the ResultCard.
 */
public final class ResultBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, stored as is and handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankerValue;

  @NonNull
  public final LinearLayout bankercard;

  @NonNull
  public final ConstraintLayout bankeropen;

  @NonNull
  public final TextView bankertext;

  @NonNull
  public final ImageView bankerwin;

  @NonNull
  public final TextView playerValue;

  @NonNull
  public final LinearLayout playercard;

  @NonNull
  public final ConstraintLayout playeropen;

  @NonNull
  public final TextView playertext;

  @NonNull
  public final ImageView playerwin;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, which is what
   * justifies the NonNull marks on every field.
   */
  private ResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bankerValue,
      @NonNull LinearLayout bankercard, @NonNull ConstraintLayout bankeropen,
      @NonNull TextView bankertext, @NonNull ImageView bankerwin, @NonNull TextView playerValue,
      @NonNull LinearLayout playercard, @NonNull ConstraintLayout playeropen,
      @NonNull TextView playertext, @NonNull ImageView playerwin) {
    this.rootView = rootView;
    this.bankerValue = bankerValue;
    this.bankercard = bankercard;
    this.bankeropen = bankeropen;
    this.bankertext = bankertext;
    this.bankerwin = bankerwin;
    this.playerValue = playerValue;
    this.playercard = playercard;
    this.playeropen = playeropen;
    this.playertext = playertext;
    this.playerwin = playerwin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is detached and the caller must add getRoot() to
   * a container itself.
   */
  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, and attaching is done here with addView instead. Asked
   * to attach, LayoutInflater returns the parent rather than the inflated root, and bind would
   * then search under the wrong view.
   */
  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached only on request.
    View root = inflater.inflate(R.layout.result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Ten lookups in the order of the fields. A null result skips all the lookups that follow it.
    missingId: {
      id = R.id.bankerValue;
      TextView bankerValue = ViewBindings.findChildViewById(rootView, id);
      if (bankerValue == null) {
        break missingId;
      }

      id = R.id.bankercard;
      LinearLayout bankercard = ViewBindings.findChildViewById(rootView, id);
      if (bankercard == null) {
        break missingId;
      }

      id = R.id.bankeropen;
      ConstraintLayout bankeropen = ViewBindings.findChildViewById(rootView, id);
      if (bankeropen == null) {
        break missingId;
      }

      id = R.id.bankertext;
      TextView bankertext = ViewBindings.findChildViewById(rootView, id);
      if (bankertext == null) {
        break missingId;
      }

      id = R.id.bankerwin;
      ImageView bankerwin = ViewBindings.findChildViewById(rootView, id);
      if (bankerwin == null) {
        break missingId;
      }

      id = R.id.playerValue;
      TextView playerValue = ViewBindings.findChildViewById(rootView, id);
      if (playerValue == null) {
        break missingId;
      }

      id = R.id.playercard;
      LinearLayout playercard = ViewBindings.findChildViewById(rootView, id);
      if (playercard == null) {
        break missingId;
      }

      id = R.id.playeropen;
      ConstraintLayout playeropen = ViewBindings.findChildViewById(rootView, id);
      if (playeropen == null) {
        break missingId;
      }

      id = R.id.playertext;
      TextView playertext = ViewBindings.findChildViewById(rootView, id);
      if (playertext == null) {
        break missingId;
      }

      id = R.id.playerwin;
      ImageView playerwin = ViewBindings.findChildViewById(rootView, id);
      if (playerwin == null) {
        break missingId;
      }

      // All ten views were found, but the root cast can still throw a ClassCastException if the
      // root is not a ConstraintLayout.
      return new ResultBinding((ConstraintLayout) rootView, bankerValue, bankercard, bankeropen,
          bankertext, bankerwin, playerValue, playercard, playeropen, playertext, playerwin);
    }
    // id holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the package:type/entry name from getResourceName, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
