/*
 * Wraps the bet_view layout with seven typed child references under a ConstraintLayout root.
 * inflate builds the tree without attaching, optionally adds it to the given parent, and passes
 * the root to bind. bind resolves each id in field order and only then calls the private
 * constructor.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;
import com.app.a88.view.WinAnim;

public final class BetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both this field and chipsgroups are nested ConstraintLayout children found by id; neither is
   * the root.
   */
  @NonNull
  public final ConstraintLayout betshow;

  @NonNull
  public final AppCompatTextView betvalue;

  @NonNull
  public final AppCompatImageView chip;

  @NonNull
  public final ConstraintLayout chipsgroups;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView pl;

  /**
   * The view found under this id is cast to WinAnim, so the layout must declare that class under
   * winAnim.
   */
  @NonNull
  public final WinAnim winAnim;

  /**
   * Stores the views exactly as bind found them; no view is created or changed here.
   */
  private BetViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout betshow,
      @NonNull AppCompatTextView betvalue, @NonNull AppCompatImageView chip,
      @NonNull ConstraintLayout chipsgroups, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView pl, @NonNull WinAnim winAnim) {
    this.rootView = rootView;
    this.betshow = betshow;
    this.betvalue = betvalue;
    this.chip = chip;
    this.chipsgroups = chipsgroups;
    this.label = label;
    this.pl = pl;
    this.winAnim = winAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper LayoutParams while
    // still returning the layout root for bind.
    View root = inflater.inflate(R.layout.bet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id set to the
    // view that was not found.
    missingId: {
      id = R.id.betshow;
      ConstraintLayout betshow = ViewBindings.findChildViewById(rootView, id);
      if (betshow == null) {
        break missingId;
      }

      id = R.id.betvalue;
      AppCompatTextView betvalue = ViewBindings.findChildViewById(rootView, id);
      if (betvalue == null) {
        break missingId;
      }

      id = R.id.chip;
      AppCompatImageView chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.chipsgroups;
      ConstraintLayout chipsgroups = ViewBindings.findChildViewById(rootView, id);
      if (chipsgroups == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.pl;
      AppCompatTextView pl = ViewBindings.findChildViewById(rootView, id);
      if (pl == null) {
        break missingId;
      }

      // This is the last lookup. A miss here means all six earlier views were present.
      id = R.id.winAnim;
      WinAnim winAnim = ViewBindings.findChildViewById(rootView, id);
      if (winAnim == null) {
        break missingId;
      }

      return new BetViewBinding((ConstraintLayout) rootView, betshow, betvalue, chip, chipsgroups,
          label, pl, winAnim);
    }
    // Builds the message from the resource name of the last id tried, which is the one that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
