/*
 * Gives typed access to the views of the chips layout so callers never search for them by ID
 * themselves. Both inflate overloads inflate R.layout.chips, attach it to a parent only on
 * request, and hand the root to bind. bind resolves six required children under that root and
 * builds the binding only when every one is found. The first absent ID aborts with a
 * NullPointerException naming it, so a returned binding holds non-null references to all of its
 * views.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;
import com.app.a88.chips.ChipClass;
import com.app.a88.chips.ChipSelected;

public final class ChipsBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chipRv;

  @NonNull
  public final AppCompatImageView chipsArrowDown;

  @NonNull
  public final AppCompatImageView chipsArrowUp;

  @NonNull
  public final ChipClass curChips;

  @NonNull
  public final TextView curText;

  @NonNull
  public final ChipSelected cuschipsselected;

  private ChipsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView chipRv,
      @NonNull AppCompatImageView chipsArrowDown, @NonNull AppCompatImageView chipsArrowUp,
      @NonNull ChipClass curChips, @NonNull TextView curText,
      @NonNull ChipSelected cuschipsselected) {
    this.rootView = rootView;
    this.chipRv = chipRv;
    this.chipsArrowDown = chipsArrowDown;
    this.chipsArrowUp = chipsArrowUp;
    this.curChips = curChips;
    this.curText = curText;
    this.cuschipsselected = cuschipsselected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params
    // without attaching; attaching is left to addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Every failed lookup breaks out of this block with id still set to the ID just tried. For
    // example, if only chips_arrow_up is absent, chipRv and chips_arrow_down succeed, id is
    // R.id.chips_arrow_up at the break, and the later views are never looked up.
    missingId: {
      id = R.id.chipRv;
      RecyclerView chipRv = ViewBindings.findChildViewById(rootView, id);
      if (chipRv == null) {
        break missingId;
      }

      id = R.id.chips_arrow_down;
      AppCompatImageView chipsArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (chipsArrowDown == null) {
        break missingId;
      }

      id = R.id.chips_arrow_up;
      AppCompatImageView chipsArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (chipsArrowUp == null) {
        break missingId;
      }

      id = R.id.cur_chips;
      ChipClass curChips = ViewBindings.findChildViewById(rootView, id);
      if (curChips == null) {
        break missingId;
      }

      id = R.id.cur_text;
      TextView curText = ViewBindings.findChildViewById(rootView, id);
      if (curText == null) {
        break missingId;
      }

      id = R.id.cuschipsselected;
      ChipSelected cuschipsselected = ViewBindings.findChildViewById(rootView, id);
      if (cuschipsselected == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ChipsBinding((ConstraintLayout) rootView, chipRv, chipsArrowDown, chipsArrowUp,
          curChips, curText, cuschipsselected);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
