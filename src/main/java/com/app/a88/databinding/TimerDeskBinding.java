/*
 * Gives typed access to the views of R.layout.timer_desk. Both inflate overloads build the tree
 * and pass it to bind. bind finds the countdown text and then its background layout, and keeps
 * both with the root. timerbg is a ConstraintLayout found below the root, separate from the root
 * that getRoot returns.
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

/**
 * Holds the views of R.layout.timer_desk: the countdown text over its background.
 */
public final class TimerDeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gametimer;

  @NonNull
  public final ConstraintLayout timerbg;

  private TimerDeskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gametimer,
      @NonNull ConstraintLayout timerbg) {
    this.rootView = rootView;
    this.gametimer = gametimer;
    this.timerbg = timerbg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached only on request.
    View root = inflater.inflate(R.layout.timer_desk, parent, false);
    // A true attachToParent with a null parent throws here, so attaching callers must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerDeskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // gametimer is checked before timerbg, so when both are missing the message names gametimer.
      id = R.id.gametimer;
      TextView gametimer = ViewBindings.findChildViewById(rootView, id);
      if (gametimer == null) {
        break missingId;
      }

      id = R.id.timerbg;
      // The result is typed as ConstraintLayout, so the view with this id must be one.
      ConstraintLayout timerbg = ViewBindings.findChildViewById(rootView, id);
      if (timerbg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new TimerDeskBinding((ConstraintLayout) rootView, gametimer, timerbg);
    }
    // id still holds the id that failed, and getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
