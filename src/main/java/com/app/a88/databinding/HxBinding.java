/*
 * Binds the hx layout, whose root ConstraintLayout is exposed both through getRoot and as the
 * hxgroub field, plus two children, sjx and text. inflate builds the tree and passes it to bind.
 * bind looks up the children and fails on the first one it cannot find.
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

public final class HxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hxgroub;

  @NonNull
  public final View sjx;

  @NonNull
  public final TextView text;

  private HxBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout hxgroub,
      @NonNull View sjx, @NonNull TextView text) {
    this.rootView = rootView;
    this.hxgroub = hxgroub;
    this.sjx = sjx;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // hxgroub is the root itself rather than a looked-up child, so it needs no null check and is
      // the same object stored in rootView.
      ConstraintLayout hxgroub = (ConstraintLayout) rootView;

      id = R.id.sjx;
      // sjx is kept as a plain View, so no widget-specific type is required of it.
      View sjx = ViewBindings.findChildViewById(rootView, id);
      if (sjx == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new HxBinding((ConstraintLayout) rootView, hxgroub, sjx, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
