/*
 * Binds the roadgame layout, which nests two other bindings alongside a ViewMap: gameks is wrapped
 * as RoadmapGameKsBinding and roadask as RoadmapGameAskBinding. bind finds each nested layout's
 * root view by id and hands it to that binding's own bind. Callers therefore reach the inner views
 * through the nested objects rather than through fields of this class.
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

public final class RoadgameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoadmapGameKsBinding gameks;

  @NonNull
  public final ViewMap mapView;

  @NonNull
  public final RoadmapGameAskBinding roadask;

  private RoadgameBinding(@NonNull ConstraintLayout rootView, @NonNull RoadmapGameKsBinding gameks,
      @NonNull ViewMap mapView, @NonNull RoadmapGameAskBinding roadask) {
    this.rootView = rootView;
    this.gameks = gameks;
    this.mapView = mapView;
    this.roadask = roadask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.roadgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadgameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.gameks;
      View gameks = ViewBindings.findChildViewById(rootView, id);
      if (gameks == null) {
        break missingId;
      }
      // The nested bind runs before mapView and roadask are looked up. Any exception it throws is
      // not caught here, so it leaves this method without the missing-id message below.
      RoadmapGameKsBinding binding_gameks = RoadmapGameKsBinding.bind(gameks);

      id = R.id.mapView;
      ViewMap mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.roadask;
      View roadask = ViewBindings.findChildViewById(rootView, id);
      if (roadask == null) {
        break missingId;
      }
      // As with gameks, the inner binding is built from the found view, and only its wrapper is
      // passed to the constructor.
      RoadmapGameAskBinding binding_roadask = RoadmapGameAskBinding.bind(roadask);

      return new RoadgameBinding((ConstraintLayout) rootView, binding_gameks, mapView, binding_roadask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
