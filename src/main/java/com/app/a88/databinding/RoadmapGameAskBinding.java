/*
 * Binds the eight views of R.layout.roadmap_game_ask, a text button and three hint images per
 * side, to final fields so callers reach them without repeated lookups. inflate creates the
 * layout, optionally adds it to a parent, and passes its root to bind. bind either finds all eight
 * ids under that root or throws a NullPointerException. Nothing here sets text or images on these
 * views; filling them is left to whoever holds the binding.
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

/**
 * Holds the views of R.layout.roadmap_game_ask: the two ask buttons and, for each side, the three
 * derived-road hints. It is bound through the include roadask of roadgame.
 */
public final class RoadmapGameAskBinding implements ViewBinding {
  /**
   * The view passed to bind, after the cast to ConstraintLayout. A root of any other type fails
   * that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankerAsk;

  @NonNull
  public final ImageView bankerBigeyeAsk;

  @NonNull
  public final ImageView bankerCoAsk;

  @NonNull
  public final ImageView bankerSmallAsk;

  @NonNull
  public final TextView playerAsk;

  @NonNull
  public final ImageView playerBigeyeAsk;

  @NonNull
  public final ImageView playerCoAsk;

  @NonNull
  public final ImageView playerSmallAsk;

  /**
   * Private, so a binding only comes from bind, where each argument has already been checked
   * against null.
   */
  private RoadmapGameAskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bankerAsk,
      @NonNull ImageView bankerBigeyeAsk, @NonNull ImageView bankerCoAsk,
      @NonNull ImageView bankerSmallAsk, @NonNull TextView playerAsk,
      @NonNull ImageView playerBigeyeAsk, @NonNull ImageView playerCoAsk,
      @NonNull ImageView playerSmallAsk) {
    this.rootView = rootView;
    this.bankerAsk = bankerAsk;
    this.bankerBigeyeAsk = bankerBigeyeAsk;
    this.bankerCoAsk = bankerCoAsk;
    this.bankerSmallAsk = bankerSmallAsk;
    this.playerAsk = playerAsk;
    this.playerBigeyeAsk = playerBigeyeAsk;
    this.playerCoAsk = playerCoAsk;
    this.playerSmallAsk = playerSmallAsk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent, the root's layout_width and layout_height have nothing to
   * be resolved against, and the root is not added anywhere.
   */
  @NonNull
  public static RoadmapGameAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true ends in a NullPointerException at addView. Attaching is
   * done here rather than by the inflater so that bind gets the layout's own root.
   */
  @NonNull
  public static RoadmapGameAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached only on request.
    View root = inflater.inflate(R.layout.roadmap_game_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapGameAskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The eight ids are tried in the order below. Breaking out on a null view skips every lookup
    // after it, so views later in the order are never checked.
    missingId: {
      id = R.id.bankerAsk;
      TextView bankerAsk = ViewBindings.findChildViewById(rootView, id);
      if (bankerAsk == null) {
        break missingId;
      }

      id = R.id.bankerBigeyeAsk;
      ImageView bankerBigeyeAsk = ViewBindings.findChildViewById(rootView, id);
      if (bankerBigeyeAsk == null) {
        break missingId;
      }

      id = R.id.bankerCoAsk;
      ImageView bankerCoAsk = ViewBindings.findChildViewById(rootView, id);
      if (bankerCoAsk == null) {
        break missingId;
      }

      id = R.id.bankerSmallAsk;
      ImageView bankerSmallAsk = ViewBindings.findChildViewById(rootView, id);
      if (bankerSmallAsk == null) {
        break missingId;
      }

      id = R.id.playerAsk;
      TextView playerAsk = ViewBindings.findChildViewById(rootView, id);
      if (playerAsk == null) {
        break missingId;
      }

      id = R.id.playerBigeyeAsk;
      ImageView playerBigeyeAsk = ViewBindings.findChildViewById(rootView, id);
      if (playerBigeyeAsk == null) {
        break missingId;
      }

      id = R.id.playerCoAsk;
      ImageView playerCoAsk = ViewBindings.findChildViewById(rootView, id);
      if (playerCoAsk == null) {
        break missingId;
      }

      id = R.id.playerSmallAsk;
      ImageView playerSmallAsk = ViewBindings.findChildViewById(rootView, id);
      if (playerSmallAsk == null) {
        break missingId;
      }

      // Every lookup succeeded, and the constructor receives the views in field order.
      return new RoadmapGameAskBinding((ConstraintLayout) rootView, bankerAsk, bankerBigeyeAsk,
          bankerCoAsk, bankerSmallAsk, playerAsk, playerBigeyeAsk, playerCoAsk, playerSmallAsk);
    }
    // id holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, carrying the resource name of the id
    // that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
