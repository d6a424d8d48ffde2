/*
 * Binds the rmap_changetable layout to its ConstraintLayout root and a single ViewMap child from
 * the mapFolder package. inflate builds the tree and passes it to bind. bind finds the ViewMap by
 * R.id.mapView and throws with that id's name if it is absent.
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
import com.app.a88.mapFolder.ViewMap;

public final class RmapChangetableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewMap mapView;

  private RmapChangetableBinding(@NonNull ConstraintLayout rootView, @NonNull ViewMap mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmapChangetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmapChangetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is added to it afterward,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.rmap_changetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmapChangetableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.mapView;
      // findChildViewById is generic, so the result is assigned straight to ViewMap. A view with
      // this id that is not a ViewMap would fail here with a ClassCastException.
      ViewMap mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new RmapChangetableBinding((ConstraintLayout) rootView, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
