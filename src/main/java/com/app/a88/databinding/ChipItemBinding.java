/*
 * Binds the chip_item layout to a ChipClass child and a ChipSelected child under a
 * ConstraintLayout root. Both are found by id, each is cast to its declared class, and the first
 * absent one is reported by id.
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
import com.app.a88.chips.ChipClass;
import com.app.a88.chips.ChipSelected;

public final class ChipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The found view is cast to ChipClass, so bind fails with ClassCastException if the id sits on
   * another view type.
   */
  @NonNull
  public final ChipClass chipscalss;

  /**
   * The same rule applies here: the view under this id must be a ChipSelected.
   */
  @NonNull
  public final ChipSelected selected;

  private ChipItemBinding(@NonNull ConstraintLayout rootView, @NonNull ChipClass chipscalss,
      @NonNull ChipSelected selected) {
    this.rootView = rootView;
    this.chipscalss = chipscalss;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching is done separately below.
    View root = inflater.inflate(R.layout.chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // chipscalss is checked first, so when both views are absent the error names chipscalss.
    missingId: {
      id = R.id.chipscalss;
      ChipClass chipscalss = ViewBindings.findChildViewById(rootView, id);
      if (chipscalss == null) {
        break missingId;
      }

      id = R.id.selected;
      ChipSelected selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Reached only when both lookups have succeeded.
      return new ChipItemBinding((ConstraintLayout) rootView, chipscalss, selected);
    }
    // Reports the resource name of whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
