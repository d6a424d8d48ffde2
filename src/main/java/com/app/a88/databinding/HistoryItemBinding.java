/*
 * Gives typed access to the views of the history_item layout, whose root is a LinearLayout that
 * holds eight AppCompatTextView fields and a nested ConstraintLayout. inflate creates the tree and
 * delegates to bind. bind resolves the nine views by id in a fixed order, and it either builds the
 * binding or throws a NullPointerException that names the first id it could not find. The binding
 * stores only these references and returns the LinearLayout root from getRoot.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

/**
 * The private constructor and final fields mean each instance is tied to one inflated tree for its
 * whole life.
 */
public final class HistoryItemBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, unlike the other dialog bindings in this package, which use a
   * ConstraintLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView counts;

  @NonNull
  public final AppCompatTextView detailedBtn;

  @NonNull
  public final AppCompatTextView mday;

  @NonNull
  public final AppCompatTextView sumOrderPoint;

  @NonNull
  public final AppCompatTextView sumPointed;

  @NonNull
  public final AppCompatTextView sumxmOrderd;

  @NonNull
  public final AppCompatTextView xj;

  @NonNull
  public final AppCompatTextView xmf;

  @NonNull
  public final ConstraintLayout yxbg;

  private HistoryItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView counts,
      @NonNull AppCompatTextView detailedBtn, @NonNull AppCompatTextView mday,
      @NonNull AppCompatTextView sumOrderPoint, @NonNull AppCompatTextView sumPointed,
      @NonNull AppCompatTextView sumxmOrderd, @NonNull AppCompatTextView xj,
      @NonNull AppCompatTextView xmf, @NonNull ConstraintLayout yxbg) {
    this.rootView = rootView;
    this.counts = counts;
    this.detailedBtn = detailedBtn;
    this.mday = mday;
    this.sumOrderPoint = sumOrderPoint;
    this.sumPointed = sumPointed;
    this.sumxmOrderd = sumxmOrderd;
    this.xj = xj;
    this.xmf = xmf;
    this.yxbg = yxbg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root is inflated detached and without layout params built
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with false gives the root layout params from that parent and leaves adding
    // it to the flag check below.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id records the most recent lookup, so the first absent view ends the block and is the one
    // reported. For example, if counts resolves but detailedBtn does not, detailedBtn is named,
    // and mday through yxbg are skipped.
    missingId: {
      id = R.id.counts;
      AppCompatTextView counts = ViewBindings.findChildViewById(rootView, id);
      if (counts == null) {
        break missingId;
      }

      id = R.id.detailedBtn;
      AppCompatTextView detailedBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailedBtn == null) {
        break missingId;
      }

      id = R.id.mday;
      AppCompatTextView mday = ViewBindings.findChildViewById(rootView, id);
      if (mday == null) {
        break missingId;
      }

      id = R.id.sumOrderPoint;
      AppCompatTextView sumOrderPoint = ViewBindings.findChildViewById(rootView, id);
      if (sumOrderPoint == null) {
        break missingId;
      }

      id = R.id.sumPointed;
      AppCompatTextView sumPointed = ViewBindings.findChildViewById(rootView, id);
      if (sumPointed == null) {
        break missingId;
      }

      id = R.id.sumxmOrderd;
      AppCompatTextView sumxmOrderd = ViewBindings.findChildViewById(rootView, id);
      if (sumxmOrderd == null) {
        break missingId;
      }

      id = R.id.xj;
      AppCompatTextView xj = ViewBindings.findChildViewById(rootView, id);
      if (xj == null) {
        break missingId;
      }

      id = R.id.xmf;
      AppCompatTextView xmf = ViewBindings.findChildViewById(rootView, id);
      if (xmf == null) {
        break missingId;
      }

      id = R.id.yxbg;
      // yxbg must be a ConstraintLayout or a subclass of it; the generic lookup casts on
      // assignment and throws a ClassCastException for any other class.
      ConstraintLayout yxbg = ViewBindings.findChildViewById(rootView, id);
      if (yxbg == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a layout with any other top view fails here even if
      // all nine children exist.
      return new HistoryItemBinding((LinearLayout) rootView, counts, detailedBtn, mday,
          sumOrderPoint, sumPointed, sumxmOrderd, xj, xmf, yxbg);
    }
    // Converting the id to its resource name makes the exception readable, since the raw integer
    // id alone does not say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
