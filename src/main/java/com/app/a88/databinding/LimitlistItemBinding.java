/*
 * Gives typed access to the two text views of R.layout.limitlist_item. Both inflate overloads
 * build the tree and pass it to bind, which looks up maxBet and then minBet and wraps them with
 * the root. A row missing either view throws, and no partly filled binding can exist.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

/**
 * Holds the views of R.layout.limitlist_item: the minimum and maximum of one bet limit.
 */
public final class LimitlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maxBet;

  @NonNull
  public final TextView minBet;

  private LimitlistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView maxBet,
      @NonNull TextView minBet) {
    this.rootView = rootView;
    this.maxBet = maxBet;
    this.minBet = minBet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped and the row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached only on request.
    View root = inflater.inflate(R.layout.limitlist_item, parent, false);
    // A true attachToParent with a null parent throws here, so attaching callers must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitlistItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.maxBet;
      // maxBet is checked before minBet, so when both are missing the message names maxBet.
      TextView maxBet = ViewBindings.findChildViewById(rootView, id);
      if (maxBet == null) {
        break missingId;
      }

      id = R.id.minBet;
      TextView minBet = ViewBindings.findChildViewById(rootView, id);
      if (minBet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LimitlistItemBinding((LinearLayout) rootView, maxBet, minBet);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
