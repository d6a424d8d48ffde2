/*
 * Holds typed references to the views of the showcard layout so callers can reach them without
 * repeated lookups. Callers get an instance from one of the two inflate methods, which build the
 * view tree and pass its root to bind, or by calling bind directly on a tree that already exists.
 * bind resolves every child ID in a fixed order. It either returns a binding whose fields are all
 * filled, or throws on the first ID it cannot find. The root must be a LinearLayout, and getRoot
 * returns it as given.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

public final class ShowcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankerValue;

  @NonNull
  public final ImageView bankerbg;

  @NonNull
  public final ImageView bankercar1;

  @NonNull
  public final ImageView bankercar2;

  @NonNull
  public final ImageView bankercar3;

  @NonNull
  public final LinearLayout bankercard;

  @NonNull
  public final ConstraintLayout bankeropen;

  @NonNull
  public final TextView bankertext;

  @NonNull
  public final TextView playerValue;

  @NonNull
  public final ImageView playerbg;

  @NonNull
  public final ImageView playercar1;

  @NonNull
  public final ImageView playercar2;

  @NonNull
  public final ImageView playercar3;

  @NonNull
  public final ConstraintLayout playercard;

  @NonNull
  public final ConstraintLayout playeropen;

  @NonNull
  public final TextView playertext;

  /**
   * Only bind calls this constructor, and only after every reference has been checked as non-null,
   * so the public fields never hold null.
   */
  private ShowcardBinding(@NonNull LinearLayout rootView, @NonNull TextView bankerValue,
      @NonNull ImageView bankerbg, @NonNull ImageView bankercar1, @NonNull ImageView bankercar2,
      @NonNull ImageView bankercar3, @NonNull LinearLayout bankercard,
      @NonNull ConstraintLayout bankeropen, @NonNull TextView bankertext,
      @NonNull TextView playerValue, @NonNull ImageView playerbg, @NonNull ImageView playercar1,
      @NonNull ImageView playercar2, @NonNull ImageView playercar3,
      @NonNull ConstraintLayout playercard, @NonNull ConstraintLayout playeropen,
      @NonNull TextView playertext) {
    this.rootView = rootView;
    this.bankerValue = bankerValue;
    this.bankerbg = bankerbg;
    this.bankercar1 = bankercar1;
    this.bankercar2 = bankercar2;
    this.bankercar3 = bankercar3;
    this.bankercard = bankercard;
    this.bankeropen = bankeropen;
    this.bankertext = bankertext;
    this.playerValue = playerValue;
    this.playerbg = playerbg;
    this.playercar1 = playercar1;
    this.playercar2 = playercar2;
    this.playercar3 = playercar3;
    this.playercard = playercard;
    this.playeropen = playeropen;
    this.playertext = playertext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies the root's layout params
    // and attaching happens separately below; if attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.showcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the first missing view and skips all later lookups; for example, if bankerbg is
    // absent, bankercar1 is never searched and the message names bankerbg.
    missingId: {
      id = R.id.bankerValue;
      TextView bankerValue = ViewBindings.findChildViewById(rootView, id);
      if (bankerValue == null) {
        break missingId;
      }

      id = R.id.bankerbg;
      ImageView bankerbg = ViewBindings.findChildViewById(rootView, id);
      if (bankerbg == null) {
        break missingId;
      }

      id = R.id.bankercar1;
      ImageView bankercar1 = ViewBindings.findChildViewById(rootView, id);
      if (bankercar1 == null) {
        break missingId;
      }

      id = R.id.bankercar2;
      ImageView bankercar2 = ViewBindings.findChildViewById(rootView, id);
      if (bankercar2 == null) {
        break missingId;
      }

      id = R.id.bankercar3;
      ImageView bankercar3 = ViewBindings.findChildViewById(rootView, id);
      if (bankercar3 == null) {
        break missingId;
      }

      id = R.id.bankercard;
      LinearLayout bankercard = ViewBindings.findChildViewById(rootView, id);
      if (bankercard == null) {
        break missingId;
      }

      id = R.id.bankeropen;
      ConstraintLayout bankeropen = ViewBindings.findChildViewById(rootView, id);
      if (bankeropen == null) {
        break missingId;
      }

      id = R.id.bankertext;
      TextView bankertext = ViewBindings.findChildViewById(rootView, id);
      if (bankertext == null) {
        break missingId;
      }

      id = R.id.playerValue;
      TextView playerValue = ViewBindings.findChildViewById(rootView, id);
      if (playerValue == null) {
        break missingId;
      }

      id = R.id.playerbg;
      ImageView playerbg = ViewBindings.findChildViewById(rootView, id);
      if (playerbg == null) {
        break missingId;
      }

      id = R.id.playercar1;
      ImageView playercar1 = ViewBindings.findChildViewById(rootView, id);
      if (playercar1 == null) {
        break missingId;
      }

      id = R.id.playercar2;
      ImageView playercar2 = ViewBindings.findChildViewById(rootView, id);
      if (playercar2 == null) {
        break missingId;
      }

      id = R.id.playercar3;
      ImageView playercar3 = ViewBindings.findChildViewById(rootView, id);
      if (playercar3 == null) {
        break missingId;
      }

      id = R.id.playercard;
      ConstraintLayout playercard = ViewBindings.findChildViewById(rootView, id);
      if (playercard == null) {
        break missingId;
      }

      id = R.id.playeropen;
      ConstraintLayout playeropen = ViewBindings.findChildViewById(rootView, id);
      if (playeropen == null) {
        break missingId;
      }

      id = R.id.playertext;
      TextView playertext = ViewBindings.findChildViewById(rootView, id);
      if (playertext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout,
      // and it runs only after all child lookups have succeeded.
      return new ShowcardBinding((LinearLayout) rootView, bankerValue, bankerbg, bankercar1,
          bankercar2, bankercar3, bankercard, bankeropen, bankertext, playerValue, playerbg,
          playercar1, playercar2, playercar3, playercard, playeropen, playertext);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
