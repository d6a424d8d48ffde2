/*
 * Binds the chip_class layout to an ImageView and a TextView under a ConstraintLayout root. The
 * binding is created through inflate or bind and fails as soon as either id is absent.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

public final class ChipClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chip;

  @NonNull
  public final TextView chipsText;

  /**
   * Both children must already have been found by bind.
   */
  private ChipClassBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chip,
      @NonNull TextView chipsText) {
    this.rootView = rootView;
    this.chip = chip;
    this.chipsText = chipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so bind receives the layout root.
    View root = inflater.inflate(R.layout.chip_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With two lookups, a missing chip stops before chipsText is checked. The message then names
    // chip even if chipsText is absent too.
    missingId: {
      id = R.id.chip;
      ImageView chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.chipsText;
      TextView chipsText = ViewBindings.findChildViewById(rootView, id);
      if (chipsText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ChipClassBinding((ConstraintLayout) rootView, chip, chipsText);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
