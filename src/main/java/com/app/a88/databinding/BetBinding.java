/*
 * Gives typed access to the views of the bet layout: ten BetView children, two ConstraintLayout
 * children behind the cancel and confirm fields, and a plain View named line. The inflate
 * overloads create the tree from R.layout.bet and delegate to bind. bind resolves all thirteen ids
 * in sequence and throws on the first one that is absent. Nothing is cached, so each call to bind
 * builds a new object over the tree it is given; binding the same root twice yields two objects
 * that hold the same views.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;
import com.app.a88.bet.BetView;

public final class BetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BetView bankerView;

  @NonNull
  public final BetView bankerpairView;

  @NonNull
  public final BetView bear8;

  /**
   * Typed as ConstraintLayout rather than a button class. The layout entry for this id must be a
   * ConstraintLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout betCancelBtn;

  @NonNull
  public final ConstraintLayout betConfirmBtn;

  @NonNull
  public final BetView bigTiger;

  @NonNull
  public final BetView dragon7;

  /**
   * Declared as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final BetView playerView;

  @NonNull
  public final BetView playerpairView;

  @NonNull
  public final BetView smallTiger;

  @NonNull
  public final BetView super6View;

  @NonNull
  public final BetView tieView;

  /**
   * Parameter order must match the call in bind. Ten parameters share the BetView type, so
   * swapping two of them would still compile but would wire the wrong views to the fields.
   */
  private BetBinding(@NonNull ConstraintLayout rootView, @NonNull BetView bankerView,
      @NonNull BetView bankerpairView, @NonNull BetView bear8,
      @NonNull ConstraintLayout betCancelBtn, @NonNull ConstraintLayout betConfirmBtn,
      @NonNull BetView bigTiger, @NonNull BetView dragon7, @NonNull View line,
      @NonNull BetView playerView, @NonNull BetView playerpairView, @NonNull BetView smallTiger,
      @NonNull BetView super6View, @NonNull BetView tieView) {
    this.rootView = rootView;
    this.bankerView = bankerView;
    this.bankerpairView = bankerpairView;
    this.bear8 = bear8;
    this.betCancelBtn = betCancelBtn;
    this.betConfirmBtn = betConfirmBtn;
    this.bigTiger = bigTiger;
    this.dragon7 = dragon7;
    this.line = line;
    this.playerView = playerView;
    this.playerpairView = playerpairView;
    this.smallTiger = smallTiger;
    this.super6View = super6View;
    this.tieView = tieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, is used only to build the root's LayoutParams. Attaching happens on
    // the next lines, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so whichever lookup breaks out leaves its own id
    // behind for the error message.
    missingId: {
      id = R.id.bankerView;
      // The result is cast to BetView. A layout that declares a different class under this id
      // fails here at bind time, not later when the field is used.
      BetView bankerView = ViewBindings.findChildViewById(rootView, id);
      if (bankerView == null) {
        break missingId;
      }

      id = R.id.bankerpairView;
      BetView bankerpairView = ViewBindings.findChildViewById(rootView, id);
      if (bankerpairView == null) {
        break missingId;
      }

      id = R.id.bear8;
      BetView bear8 = ViewBindings.findChildViewById(rootView, id);
      if (bear8 == null) {
        break missingId;
      }

      id = R.id.betCancelBtn;
      ConstraintLayout betCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (betCancelBtn == null) {
        break missingId;
      }

      id = R.id.betConfirmBtn;
      ConstraintLayout betConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (betConfirmBtn == null) {
        break missingId;
      }

      id = R.id.bigTiger;
      BetView bigTiger = ViewBindings.findChildViewById(rootView, id);
      if (bigTiger == null) {
        break missingId;
      }

      id = R.id.dragon7;
      BetView dragon7 = ViewBindings.findChildViewById(rootView, id);
      if (dragon7 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.playerView;
      BetView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playerpairView;
      BetView playerpairView = ViewBindings.findChildViewById(rootView, id);
      if (playerpairView == null) {
        break missingId;
      }

      id = R.id.smallTiger;
      BetView smallTiger = ViewBindings.findChildViewById(rootView, id);
      if (smallTiger == null) {
        break missingId;
      }

      id = R.id.super6View;
      BetView super6View = ViewBindings.findChildViewById(rootView, id);
      if (super6View == null) {
        break missingId;
      }

      id = R.id.tieView;
      BetView tieView = ViewBindings.findChildViewById(rootView, id);
      if (tieView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null. The root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new BetBinding((ConstraintLayout) rootView, bankerView, bankerpairView, bear8,
          betCancelBtn, betConfirmBtn, bigTiger, dragon7, line, playerView, playerpairView,
          smallTiger, super6View, tieView);
    }
    // Example: if the layout has no tieView, every earlier lookup succeeds and id holds
    // R.id.tieView at the break. The exception message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
