/*
 * Binds the count panel of R.layout.roadmap_game_ks, seven text views and two row layouts, to
 * final fields of one object. inflate builds the layout and passes its root to bind. bind resolves
 * each id under that root in turn and throws a NullPointerException as soon as one is absent, so
 * any binding that exists holds all nine views. Field names follow the ids with underscores
 * removed and the next letter raised, so banker_ks becomes bankerKs.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

/**
 * Holds the views of R.layout.roadmap_game_ks, the result counts beside the game road. It is bound
 * through the include gameks of roadgame.
 */
public final class RoadmapGameKsBinding implements ViewBinding {
  /**
   * The view passed to bind. The cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankerKs;

  @NonNull
  public final TextView bankerValue;

  @NonNull
  public final TextView bankerpairValue;

  @NonNull
  public final TextView playerKs;

  @NonNull
  public final TextView playerValue;

  @NonNull
  public final TextView playerpairValue;

  @NonNull
  public final LinearLayout roadbankerpair;

  @NonNull
  public final LinearLayout roadpalyerpair;

  @NonNull
  public final TextView tieValue;

  /**
   * Every argument comes from a lookup in bind that was checked against null first.
   */
  private RoadmapGameKsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bankerKs,
      @NonNull TextView bankerValue, @NonNull TextView bankerpairValue, @NonNull TextView playerKs,
      @NonNull TextView playerValue, @NonNull TextView playerpairValue,
      @NonNull LinearLayout roadbankerpair, @NonNull LinearLayout roadpalyerpair,
      @NonNull TextView tieValue) {
    this.rootView = rootView;
    this.bankerKs = bankerKs;
    this.bankerValue = bankerValue;
    this.bankerpairValue = bankerpairValue;
    this.playerKs = playerKs;
    this.playerValue = playerValue;
    this.playerpairValue = playerpairValue;
    this.roadbankerpair = roadbankerpair;
    this.roadpalyerpair = roadpalyerpair;
    this.tieValue = tieValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root comes back detached and gets no parent
   * layout params.
   */
  @NonNull
  public static RoadmapGameKsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater itself never attaches, so the view returned is the layout root. Had it attached,
   * it would return the parent, and bind would look up the ids under the wrong view.
   */
  @NonNull
  public static RoadmapGameKsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached only on request.
    View root = inflater.inflate(R.layout.roadmap_game_ks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapGameKsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups go in fixed field order, from banker_ks through tie_value, and nothing after a null
    // one is checked.
    missingId: {
      id = R.id.banker_ks;
      TextView bankerKs = ViewBindings.findChildViewById(rootView, id);
      if (bankerKs == null) {
        break missingId;
      }

      id = R.id.banker_value;
      TextView bankerValue = ViewBindings.findChildViewById(rootView, id);
      if (bankerValue == null) {
        break missingId;
      }

      id = R.id.bankerpair_value;
      TextView bankerpairValue = ViewBindings.findChildViewById(rootView, id);
      if (bankerpairValue == null) {
        break missingId;
      }

      id = R.id.player_ks;
      TextView playerKs = ViewBindings.findChildViewById(rootView, id);
      if (playerKs == null) {
        break missingId;
      }

      id = R.id.player_value;
      TextView playerValue = ViewBindings.findChildViewById(rootView, id);
      if (playerValue == null) {
        break missingId;
      }

      id = R.id.playerpair_value;
      TextView playerpairValue = ViewBindings.findChildViewById(rootView, id);
      if (playerpairValue == null) {
        break missingId;
      }

      id = R.id.roadbankerpair;
      LinearLayout roadbankerpair = ViewBindings.findChildViewById(rootView, id);
      if (roadbankerpair == null) {
        break missingId;
      }

      id = R.id.roadpalyerpair;
      LinearLayout roadpalyerpair = ViewBindings.findChildViewById(rootView, id);
      if (roadpalyerpair == null) {
        break missingId;
      }

      id = R.id.tie_value;
      TextView tieValue = ViewBindings.findChildViewById(rootView, id);
      if (tieValue == null) {
        break missingId;
      }

      // All nine lookups succeeded. The binding keeps references to these exact views, not to
      // copies.
      return new RoadmapGameKsBinding((ConstraintLayout) rootView, bankerKs, bankerValue,
          bankerpairValue, playerKs, playerValue, playerpairValue, roadbankerpair, roadpalyerpair,
          tieValue);
    }
    // id holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the failing id in the order were never looked up, so they may be missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
